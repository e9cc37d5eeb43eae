package mobile.br.nlcompras.sincronizacao;

import android.app.Activity;
import android.os.AsyncTask;

import mobile.br.nlcompras.interfaces.Resultado;
import mobile.br.nlcompras.util.InternetUtil;

/**
 * Runs obterDadosServidor off the UI thread and hands the Boolean it returns to the optional
 * Resultado on the UI thread.
 */
public class BuscarDadosServidor extends AsyncTask<String, Integer, Boolean> {

	private Activity contexto;
	private Resultado onResultado;

	/**
	 * Construtor da classe
	 *
	 * @param contexto - Contexto de onde a classe está sendo chamada
	 */
	public BuscarDadosServidor(Activity contexto, Resultado onResultado) {
		this.contexto = contexto;
		this.onResultado = onResultado;
	}

	/**
	 * Metodo que e chamado pela classe ao inicializar a Async Task
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * Metodo que faz o processamento em background
	 *
     * @param c - Parametro repassado ao servidor
	 */
	@Override
	protected Boolean doInBackground(String... c) {
        InternetUtil iu = new InternetUtil(contexto);
        // Only the first string given to execute is used; calling execute with no arguments throws
        // here.
        return iu.obterDadosServidor(c[0]);
	}

	/**
	 * Metodo chamado depois do processamento em background ser finalizado
	 *
	 * Repassa o resultado para a interface, se houver
	 */
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

        // With no callback the result is simply dropped.
        if(onResultado != null) {
            onResultado.onTaskResult(result);
        }
	}

}
