package mobile.br.nlcompras.sincronizacao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.dao.PedidoDao;
import mobile.br.nlcompras.dao.PedidoItemDao;
import mobile.br.nlcompras.interfaces.Resultado;
import mobile.br.nlcompras.model.Parametro;
import mobile.br.nlcompras.model.Pedido;
import mobile.br.nlcompras.util.InternetUtil;

/**
 * The Activity-only constructor runs silently: no loading panel, no dialog, and no callback, since
 * onResultado is only set by the SincActivity constructor.
 */
public class EnviarPedidos extends AsyncTask<Pedido, Integer, Boolean> {

	private Activity contexto;
	private Resultado onResultado;
	private boolean interacao;
	AnimationDrawable animation;

	/**
	 * Construtor da classe
	 * 
	 * @param contexto
	 *            - Contexto de onde a classe ta sendo chamada
	 */
	public EnviarPedidos(Activity contexto) {
		this.contexto = contexto;
		interacao = false;
	}

	/**
	 * Sets interacao, so onPreExecute and onPostExecute will cast contexto to SincActivity; only
	 * this constructor guarantees that cast holds.
	 */
	public EnviarPedidos(SincActivity contexto, Resultado onResultado) {
		this.contexto = contexto;
		this.interacao = true;
		this.onResultado = onResultado;
	}

	/**
	 * Metodo que e chamado pela classe ao inicializar a Async Task
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (interacao) {
			((SincActivity) contexto).pbLoading.setVisibility(View.INVISIBLE);
			((SincActivity) contexto).llLoading.setVisibility(View.VISIBLE);
			// The cast relies on SincActivity.onCreate setting R.drawable.animacao as the
			// background of imgLoading.
			animation = (AnimationDrawable) ((SincActivity) contexto).imgLoading.getBackground();
			animation.start();
			((SincActivity) contexto).tvLoading.setText("Enviando os dados...");
			((SincActivity) contexto).setComponentsEnabled(false);
		}
	}

	/**
	 * Metodo que faz o processamento em background
	 * 
	 * @param pedidos
	 *            - Pedidos a serem enviados
	 */
	@Override
	protected Boolean doInBackground(Pedido... pedidos) {
		try {
			PedidoDao pDao = new PedidoDao(contexto);
			PedidoItemDao pedidoItemDao = new PedidoItemDao(contexto);
			InternetUtil iu = new InternetUtil(contexto);
			boolean todos = true;
			// Each order is sent as EnvioPedidoWork sends it, and deleted locally (with its items)
			// only once the server accepts it.
			for (Pedido pedido : pDao.getAll()) {
				ArrayList<Parametro> parametros = new ArrayList<>();
				parametros.add(new Parametro("pedido", new Gson().toJson(pedido.getPedidoEnvio())));
				if (iu.enviarPedido(parametros)) {
					pDao.apagar(pedido);
					pedidoItemDao.apagarItensPedido(pedido.getId());
				} else {
					todos = false;
				}
			}
			return todos;
		} catch (Exception e) {
			Log.e("Simples", "Enviar Pedidos", e);
		}

		return false;
	}

	/**
	 * Metodo chamado depois do processamento em background ser finalizado
	 * 
	 * Exibe a mensagem com o resultado e, ao confirmar, repassa o resultado
	 * para a interface
	 */
	@Override
	protected void onPostExecute(final Boolean result) {
		super.onPostExecute(result);
		if (interacao) {
			// animation is only assigned in onPreExecute under the same interacao check, so this
			// call must stay inside it.
			animation.stop();
			((SincActivity) contexto).llContent.setEnabled(true);
			((SincActivity) contexto).llLoading.setVisibility(View.GONE);
			((SincActivity) contexto).setComponentsEnabled(true);
			AlertDialog.Builder dialog = new AlertDialog.Builder(contexto);
			dialog.setTitle(R.string.atencao).setMessage(
					result ? R.string.msg_pedido_enviado : R.string.msg_erro_enviar_pedido)
					.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The callback runs only when the user taps OK. Closing the dialog
							// another way, such as with Back, skips it.
							if (onResultado != null) {
								onResultado.onTaskResult(result);
							}
						}
					}).show();
		}
	}

}
