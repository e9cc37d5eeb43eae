package mobile.br.nlcompras.sincronizacao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.dao.PedidoDao;
import mobile.br.nlcompras.interfaces.Resultado;
import mobile.br.nlcompras.model.Parametro;
import mobile.br.nlcompras.model.Pedido;
import mobile.br.nlcompras.util.InternetUtil;

/**
 * Deletes an order. With the SincActivity constructor it shows the loading panel and a result
 * dialog, and the callback waits for OK.
 */
public class ExcluirPedidos extends AsyncTask<Pedido, Integer, Boolean> {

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
	public ExcluirPedidos(Activity contexto) {
		this.contexto = contexto;
		interacao = false;
	}

	/**
	 * Sets interacao, which makes the lifecycle methods cast contexto to SincActivity.
	 */
	public ExcluirPedidos(SincActivity contexto, Resultado onResultado) {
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
			((SincActivity) contexto).tvLoading.setText("Excluindo pedido...");
			((SincActivity) contexto).setComponentsEnabled(false);
		}
	}

	/**
	 * Metodo que faz o processamento em background
	 * 
	 * @param pedidos
	 *            - Pedido a ser excluido
	 */
	@Override
	protected Boolean doInBackground(Pedido... pedidos) {
		try {
			Pedido pedido = pedidos[0];
			PedidoDao pDao = new PedidoDao(contexto);
			InternetUtil iu = new InternetUtil(contexto);
			if (iu.excluirPedido(new ArrayList<Parametro>(), pedido.getNumero())) {
				pDao.apagar(pedido);
				return true;
			}
			return false;
		} catch (Exception e) {
			Log.e("Simples", "Excluir Pedido", e);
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
			// animation is only assigned in onPreExecute when interacao is true.
			animation.stop();
			((SincActivity) contexto).llContent.setEnabled(true);
			((SincActivity) contexto).llLoading.setVisibility(View.GONE);
			((SincActivity) contexto).setComponentsEnabled(true);
			AlertDialog.Builder dialog = new AlertDialog.Builder(contexto);
			dialog.setTitle(R.string.atencao).setMessage(
					result ? R.string.msg_pedido_excluido : R.string.msg_erro_excluir_pedido)
					.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Runs only after OK is tapped; dismissing the dialog another way
							// skips the callback.
							if (onResultado != null) {
								onResultado.onTaskResult(result);
							}
						}
					}).show();
		}
	}

}
