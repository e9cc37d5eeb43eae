/*
 * Checks InternetUtil against the server that TesteBase provides. In the first test, an order sent
 * as JSON comes back from the status query. A cancellation sent by order number then reaches the
 * server carrying the device's imei, and that order's status turns to CANCELADO. In the second
 * test, a server that refuses the order, or one that is stopped, makes the send methods return
 * false and makes the status query return null.
 */
package mobile.br.nlcompras.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;

import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.model.Parametro;
import mobile.br.nlcompras.model.PedidoEnvio;
import mobile.br.nlcompras.model.PedidoItemEnvio;
import mobile.br.nlcompras.model.Status;

public class InternetUtilTest extends TesteBase {

    /**
     * The order number sent in the JSON, expected back in the status list and in the recorded
     * cancellation.
     */
    private static final long NUMERO = 2025011500301L;

    /** The parameters of an order of buyer 3 (this device's) for client 101, as the app sends it. */
    private static ArrayList<Parametro> pedido(String json) {
        ArrayList<Parametro> params = new ArrayList<>();
        // The whole order travels as one parameter named pedido, so a test can pass unparseable
        // text here to get a refusal.
        params.add(new Parametro("pedido", json));
        return params;
    }

    private static String pedidoJson() {
        ArrayList<PedidoItemEnvio> itens = new ArrayList<>();
        itens.add(new PedidoItemEnvio(1001, 7, null));
        return new Gson().toJson(new PedidoEnvio(1, NUMERO, 101, 2, "3", "20250115", null, itens));
    }

    @Test
    public void statusDoPedidoEnviadoECancelamento() {
        InternetUtil iu = new InternetUtil(app);
        assertTrue(iu.enviarPedido(pedido(pedidoJson())));
        // Exactly one status is expected, so the server must hold no other order for this device
        // when the test starts.
        Status[] status = iu.consultarStatus(new ArrayList<>());
        assertEquals(1, status.length);
        assertEquals(NUMERO, status[0].getNumero());
        assertEquals("RECEBIDO", status[0].getStatus());

        ArrayList<Parametro> cancelar = new ArrayList<>();
        cancelar.add(new Parametro("numero", "" + NUMERO));
        assertTrue(iu.enviarCancelamentos(cancelar));
        assertEquals(1, servidor.cancelamentos().size());
        assertEquals("" + NUMERO, servidor.cancelamentos().get(0).get("numero").getAsString());
        // Only numero was put in the list, so this checks that enviarCancelamentos adds the
        // device's imei itself.
        assertEquals(imei(), servidor.cancelamentos().get(0).get("imei").getAsString());
        assertEquals("CANCELADO", iu.consultarStatus(new ArrayList<>())[0].getStatus());
    }

    @Test
    public void semRespostaOKNadaEEnviado() {
        InternetUtil iu = new InternetUtil(app);
        // the server refuses an order it cannot read
        assertFalse(iu.enviarPedido(pedido("{nao e json")));
        // A refused order must leave nothing stored on the server.
        assertTrue(servidor.pedidos().isEmpty());
        // a stopped server: sending fails and the status is unknown
        servidor.parar();
        assertFalse(iu.enviarPedido(pedido(pedidoJson())));
        // Even an empty list reports false when the server does not answer.
        assertFalse(iu.enviarCancelamentos(new ArrayList<>()));
        // Null, not an empty array, marks the status as unknown.
        assertNull(iu.consultarStatus(new ArrayList<>()));
    }
}
