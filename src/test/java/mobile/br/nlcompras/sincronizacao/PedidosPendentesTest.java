/*
 * Tests how an order saved on the device reaches and leaves the server. guardarPedido fills and
 * saves an order through PedidoAntigoActivity for client 102 and product 1003 with quantity 4, and
 * enviar posts it the way the app does. The tests check that resuming MainActivity sends stored
 * orders and removes them locally. They also check that ExcluirPedidos deletes on both sides,
 * fails for an order the server lacks, and, when given a callback, shows a notice.
 */
package mobile.br.nlcompras.sincronizacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.dao.PedidoDao;
import mobile.br.nlcompras.model.Parametro;
import mobile.br.nlcompras.model.Pedido;
import mobile.br.nlcompras.ui.MainActivity;
import mobile.br.nlcompras.ui.PedidoAntigoActivity;
import mobile.br.nlcompras.ui.PedidoAntigoActivityTest;
import mobile.br.nlcompras.util.InternetUtil;

public class PedidosPendentesTest extends TesteBase {

    @Test
    public void pedidoGuardadoVaiAoServidorQuandoATelaPrincipalVolta() throws Exception {
        MainActivity tela = iniciarSincronizado();
        Instrumentation inst = InstrumentationRegistry.getInstrumentation();
        // The main screen is paused before the order is saved, so the resume below is what
        // triggers the send.
        inst.callActivityOnPause(tela);
        Pedido guardado = guardarPedido();
        // Saving alone does not send the order.
        assertTrue(servidor.pedidos().isEmpty());

        inst.callActivityOnResume(tela);
        PedidoDao pedidos = new PedidoDao(app);
        // The send runs in the background; the wait checks both that the server got the order and
        // that the local copy was removed.
        esperar(() -> servidor.pedidos().size() == 1 && locais(pedidos).isEmpty());
        JsonObject pedido = servidor.pedidos().get(0);
        // The numero sent is the one stored locally, and the item fields match what was typed.
        assertEquals(guardado.getNumero(), pedido.get("numero").getAsLong());
        assertEquals(102, pedido.get("idCliente").getAsLong());
        JsonObject item = pedido.getAsJsonArray("itens").get(0).getAsJsonObject();
        assertEquals(1003, item.get("idProduto").getAsLong());
        assertEquals(4.0, item.get("quantidade").getAsDouble(), 0);
    }

    @Test
    public void excluirApagaOPedidoNoServidorENoAparelho() throws Exception {
        MainActivity tela = iniciarSincronizado();
        Pedido pedido = guardarPedido();
        assertTrue(enviar(pedido));
        assertEquals(1, servidor.pedidos().size());

        // get() blocks until the background task finishes and returns its Boolean result.
        assertTrue(new ExcluirPedidos(tela).execute(pedido).get());
        assertTrue(servidor.pedidos().isEmpty());
        assertTrue(new PedidoDao(app).getAll().isEmpty());
    }

    @Test
    public void excluirPedidoQueOServidorNaoTemFalhaENaTelaAvisaOExcluido() throws Exception {
        MainActivity tela = iniciarSincronizado();
        Pedido pedido = guardarPedido();
        // Without a prior send the server has no such order, so the delete fails and the local
        // order is kept.
        assertFalse(new ExcluirPedidos(tela).execute(pedido).get());
        assertEquals(1, new PedidoDao(app).getAll().size());

        assertTrue(enviar(pedido));
        Boolean[] resultado = {null};
        Dialog anterior = ShadowDialog.getLatestDialog();
        // The callback form reports its result to the lambda; the test reads that result after
        // pressing the notice's OK.
        new ExcluirPedidos(tela, r -> resultado[0] = (Boolean) r).execute(pedido);
        Dialog aviso = esperarDialogo(anterior);
        assertTrue(textos(aviso), textos(aviso).contains(app.getString(R.string.msg_pedido_excluido)));
        tocar(aviso, android.R.id.button3);
        assertEquals(Boolean.TRUE, resultado[0]);
        assertTrue(servidor.pedidos().isEmpty());
    }

    /** An order saved without sending on the order screen, as the app keeps it until it is sent. */
    private Pedido guardarPedido() throws Exception {
        PedidoAntigoActivity tela = PedidoAntigoActivityTest.preencher(app, 102, 1003, "4", PedidoAntigoActivityTest.daqui(1));
        tela.findViewById(R.id.btnSalvar).performClick();
        // Saving finishes the order screen, and exactly one order is then stored.
        assertTrue(tela.isFinishing());
        List<Pedido> locais = new PedidoDao(app).getAll();
        assertEquals(1, locais.size());
        return locais.get(0);
    }

    /** Puts the order on the server by the app's own call, as EnviarPedidos sends it. */
    private boolean enviar(Pedido pedido) {
        ArrayList<Parametro> parametros = new ArrayList<>();
        parametros.add(new Parametro("pedido", new Gson().toJson(pedido.getPedidoEnvio())));
        return new InternetUtil(app).enviarPedido(parametros);
    }

    private static List<Pedido> locais(PedidoDao pedidos) {
        try {
            return pedidos.getAll();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
