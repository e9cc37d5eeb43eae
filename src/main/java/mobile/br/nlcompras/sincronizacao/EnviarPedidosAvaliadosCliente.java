/*
 * Sends the evaluated items of one client's orders to the server in one request, and deletes them
 * on the device once the server accepts it. doInBackground walks that client's orders and their
 * items, building the payload and a parallel list of the items being sent. The UI steps in
 * onPreExecute and onPostExecute and the callback run only when the SincActivity constructor was
 * used.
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
import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.Comprador;
import mobile.br.nlcompras.model.Parametro;
import mobile.br.nlcompras.model.PedidoAvaliacaoEnvio;
import mobile.br.nlcompras.model.PedidoCliente;
import mobile.br.nlcompras.model.PedidoItemCliente;
import mobile.br.nlcompras.util.InternetUtil;

public class EnviarPedidosAvaliadosCliente extends AsyncTask<Cliente, Integer, Boolean> {

    private Activity contexto;
    private Resultado onResultado;
    private boolean interacao;
    private Comprador comprador;
    AnimationDrawable animation;

    public EnviarPedidosAvaliadosCliente(Activity contexto, Comprador comprador) {
        this.contexto = contexto;
        interacao = false;
        this.comprador = comprador;
    }

    public EnviarPedidosAvaliadosCliente(SincActivity contexto, Resultado onResultado, Comprador comprador) {
        this.contexto = contexto;
        this.interacao = true;
        this.onResultado = onResultado;
        this.comprador = comprador;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (interacao) {
            ((SincActivity) contexto).pbLoading.setVisibility(View.INVISIBLE);
            ((SincActivity) contexto).llLoading.setVisibility(View.VISIBLE);
            animation = (AnimationDrawable) ((SincActivity) contexto).imgLoading.getBackground();
            animation.start();
            ((SincActivity) contexto).tvLoading.setText("Enviando as avaliações...");
            ((SincActivity) contexto).setComponentsEnabled(false);
        }
    }

    @Override
    protected Boolean doInBackground(Cliente... c) {
        try {
            // Only the first Cliente is used; calling execute with none throws here, and the catch
            // turns that into false.
            Cliente cliente = c[0];
            PedidoClienteDao pDao = new PedidoClienteDao(contexto);
            PedidoItemClienteDao piDao = new PedidoItemClienteDao(contexto);

            ArrayList<PedidoCliente> pedidos = pDao.getByCliente(cliente.getId());

            ArrayList<PedidoAvaliacaoEnvio> envio = new ArrayList<>();
            ArrayList<PedidoItemCliente> listaItens = new ArrayList<>();
            for (PedidoCliente ped : pedidos) {
                for (PedidoItemCliente item : ped.getArrayItens()) {
                    // listaItens and envio grow together, so listaItens holds exactly the items
                    // whose evaluations go into the payload; for example, two orders with 2 and 1
                    // evaluated items give three entries in each.
                    if(item.getStatus() != PedidoItemCliente.StatusItemPedidoCliente.NAO_AVALIADO) {
                        listaItens.add(item);
                        envio.add(item.getPedidoAvaliacaoEnvio());
                    }
                }
            }

            // With no evaluated items no request is made, and the task still reports success.
            if(envio.size() == 0) {
                return true;
            }

            Gson gson = new Gson();
            String dados = gson.toJson(envio);
            ArrayList<Parametro> parametros = new ArrayList<>();
            parametros.add(new Parametro("pedidos", dados));

            InternetUtil iu = new InternetUtil(contexto);
            // Items are deleted only after the server accepts; on a false answer they stay stored,
            // so a later run picks them up again.
            if (iu.enviarPedidosAvaliados(parametros)) {
                // apagar os itens
                for (PedidoItemCliente item : listaItens) {
                    piDao.delete(item);
                }
                pDao.apagarPedidoAvaliado();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Exceptions are logged and reported as false; any item already deleted before the
            // exception stays deleted.
            Log.e("Simples", "Enviar Pedidos", e);
        }

        return false;
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        super.onPostExecute(result);
        if (interacao) {
            // animation was assigned in onPreExecute under the same interacao check.
            animation.stop();
            ((SincActivity) contexto).llContent.setEnabled(true);
            ((SincActivity) contexto).llLoading.setVisibility(View.GONE);
            ((SincActivity) contexto).setComponentsEnabled(true);

            // This is reached only through the SincActivity constructor; with the other
            // constructor onResultado stays null.
            if (onResultado != null) {
                onResultado.onTaskResult(result);
            }
        }
    }

}
