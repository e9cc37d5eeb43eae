/*
 * Sends every evaluated client order item stored on the device to the server in one request, and
 * removes those items locally once the server accepts it. doInBackground collects the items whose
 * status is not NAO_AVALIADO, serializes them with Gson and posts them. The loading panel of a
 * SincActivity is shown and hidden, and the Boolean is handed to the Resultado callback, only when
 * the callback constructor was used.
 */
package mobile.br.nlcompras.sincronizacao;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;

import mobile.br.nlcompras.dao.PedidoClienteDao;
import mobile.br.nlcompras.dao.PedidoItemClienteDao;
import mobile.br.nlcompras.interfaces.Resultado;
import mobile.br.nlcompras.model.Comprador;
import mobile.br.nlcompras.model.Parametro;
import mobile.br.nlcompras.model.PedidoAvaliacaoEnvio;
import mobile.br.nlcompras.model.PedidoItemCliente;
import mobile.br.nlcompras.util.InternetUtil;

public class EnviarPedidosAvaliados extends AsyncTask<Void, Integer, Boolean> {

    private Activity contexto;
    private Resultado onResultado;
    /**
     * True only for the SincActivity constructor; it guards every cast to SincActivity and every
     * use of animation, so the plain Activity constructor runs with no UI changes and no callback.
     */
    private boolean interacao;
    private Comprador comprador;
    AnimationDrawable animation;

    /**
     * Construtor da classe
     *
     * @param contexto - Contexto de onde a classe ta sendo chamada
     */
    public EnviarPedidosAvaliados(Activity contexto, Comprador comprador) {
        this.contexto = contexto;
        interacao = false;
        this.comprador = comprador;
    }

    public EnviarPedidosAvaliados(SincActivity contexto, Resultado onResultado, Comprador comprador) {
        this.contexto = contexto;
        this.interacao = true;
        this.onResultado = onResultado;
        this.comprador = comprador;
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
            // This is the frame animation that SincActivity.onCreate sets on imgLoading; keeping
            // it in the field lets onPostExecute stop the same instance.
            animation = (AnimationDrawable) ((SincActivity) contexto).imgLoading.getBackground();
            animation.start();
            ((SincActivity) contexto).tvLoading.setText("Enviando as avaliações...");
            ((SincActivity) contexto).setComponentsEnabled(false);
        }
    }

    /**
     * Metodo que faz o processamento em background
     */
    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            PedidoClienteDao pDao = new PedidoClienteDao(contexto);
            PedidoItemClienteDao picDao = new PedidoItemClienteDao(contexto);
            ArrayList<PedidoItemCliente> itens = picDao.getAll();
            ArrayList<PedidoAvaliacaoEnvio> envio = new ArrayList<>();

            for (PedidoItemCliente item : itens) {
                // Items still NAO_AVALIADO stay out of the payload and on the device; for example,
                // 3 stored items with 2 evaluated give a list of 2 entries.
                if(item.getStatus() != PedidoItemCliente.StatusItemPedidoCliente.NAO_AVALIADO) {
                    envio.add(item.getPedidoAvaliacaoEnvio());
                }
            }

            // With nothing evaluated there is nothing to send, so the task reports success without
            // any network call.
            if(envio.size() == 0) {
                return true;
            }

            Gson gson = new Gson();
            String dados = gson.toJson(envio);
            ArrayList<Parametro> parametros = new ArrayList<>();
            // The whole list goes as one JSON array under the single parameter pedidos, so the
            // server accepts or rejects all the items together.
            parametros.add(new Parametro("pedidos", dados));

            InternetUtil iu = new InternetUtil(contexto);
            if (iu.enviarPedidosAvaliados(parametros)) {
                // apagar os itens
                for (PedidoItemCliente item : itens) {
                    // The same filter over the same in-memory list deletes exactly the items that
                    // were sent, and leaves the unevaluated ones in place.
                    if(item.getStatus() != PedidoItemCliente.StatusItemPedidoCliente.NAO_AVALIADO) {
                        picDao.delete(item);
                    }
                }
                pDao.apagarPedidoAvaliado();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception, from the DAOs, Gson or the network, is logged and turns into false.
            Log.e("Simples", "Enviar Pedidos", e);
        }

        return false;
    }

    /**
     * Metodo chamado depois do processamento em background ser finalizado
     *
     * Repassa o resultado para a interface, se houver
     */
    @Override
    protected void onPostExecute(final Boolean result) {
        super.onPostExecute(result);
        if (interacao) {
            // animation was assigned in onPreExecute under the same interacao check.
            animation.stop();
            ((SincActivity) contexto).llContent.setEnabled(true);
            ((SincActivity) contexto).llLoading.setVisibility(View.GONE);
            ((SincActivity) contexto).setComponentsEnabled(true);

            if (onResultado != null) {
                onResultado.onTaskResult(result);
            }
        }
    }

}
