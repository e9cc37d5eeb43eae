package mobile.br.nlcompras.sincronizacao;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.util.List;

import mobile.br.nlcompras.interfaces.Resultado;
import mobile.br.nlcompras.model.HistoricoPedido;
import mobile.br.nlcompras.util.InternetUtil;

/**
 * Fetches order history of the given type and period and passes the list to the callback, or null
 * when the call throws.
 */
public class ObterHistoricoPedidos extends AsyncTask<String, Integer, List<HistoricoPedido>> {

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
	public ObterHistoricoPedidos(Activity contexto) {
		this.contexto = contexto;
		interacao = false;
	}

	public ObterHistoricoPedidos(SincActivity contexto, Resultado onResultado) {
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
			animation = (AnimationDrawable) ((SincActivity) contexto).imgLoading.getBackground();
			animation.start();
			((SincActivity) contexto).tvLoading.setText("Buscando dados...");
			((SincActivity) contexto).setComponentsEnabled(false);
		}
	}

	/**
	 * Metodo que faz o processamento em background
	 * 
	 * @param params
	 *            - Parametros da busca do historico
	 */
	@Override
	protected List<HistoricoPedido> doInBackground(String... params) {
		try {
            InternetUtil iu = new InternetUtil(contexto);
            // execute must get three strings in this order; fewer throw here and are caught,
            // giving null.
            String tipoHistorico = params[0];
            String dataInicio = params[1];
            String dataFim = params[2];
            return iu.obterHistoricoPedido(tipoHistorico, dataInicio, dataFim);
		} catch (Exception e) {
			Log.e("Simples", "Obter historico", e);
		}
		// null signals an exception, so the callback must accept null as well as a list.
		return null;
	}

	/**
	 * Metodo chamado depois do processamento em background ser finalizado
	 * 
	 * Repassa o resultado para a interface, se houver
	 */
	@Override
	protected void onPostExecute(final List<HistoricoPedido> result) {
		super.onPostExecute(result);
		// In the Activity-only mode nothing is done on completion and the result is lost.
		if (interacao) {
			animation.stop();
			((SincActivity) contexto).llContent.setEnabled(true);
			((SincActivity) contexto).llLoading.setVisibility(View.GONE);
			((SincActivity) contexto).setComponentsEnabled(true);
			// No dialog here; the callback fires as soon as the loading panel is hidden.
			if (onResultado != null) {
				onResultado.onTaskResult(result);
			}
		}
	}

}
