/*
 * Tests the order evaluation flow on a level 2 device: main screen, then the client list, then the
 * evaluation screen of client 101, where items are approved, rejected with a justification or
 * edited before sending. abrirAvaliacao and viaSistema are shared with EditarPedidoAvaliadoTest.
 * Each started intent is recorded by Robolectric rather than launched, so the tests build the next
 * activity themselves from it, after a round trip through a Parcel. Results are checked on three
 * sides: the rows on screen, the evaluations the test server received, and what the DAOs still
 * hold afterwards.
 */
package mobile.br.nlcompras.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.dao.PedidoClienteDao;
import mobile.br.nlcompras.dao.PedidoItemClienteDao;
import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.PedidoItemCliente;
import mobile.br.nlcompras.model.PedidoItemCliente.StatusItemPedidoCliente;

public class AvaliacaoPedidoActivityTest extends TesteBase {

    /**
     * Number of client 101's order. Every evaluation sent must carry it, and item() uses it to
     * pick that order's items.
     */
    static final long PEDIDO_101 = 2025001000101L;

    /**
     * Level 2 is needed: the main screen shows Avaliar Pedidos only for level 2 or higher.
     */
    @Override
    protected String imei() {
        return "aparelho-nivel2";
    }

    @Test
    public void avaliacaoPorClienteChegaAoServidorESaiDoAparelho() throws Exception {
        AvaliacaoPedidoActivity tela = abrirAvaliacao(iniciarSincronizado(), 101);
        RecyclerView rv = tela.findViewById(R.id.rvListaPedido);

        linha(rv, "1001 - Banana Prata").findViewById(R.id.ckAprovar).performClick();

        linha(rv, "2001 - Batata Inglesa").findViewById(R.id.ckReprovar).performClick();
        // Marking Reprovar does not reject at once; it opens the justification dialog, and the
        // item's state depends on which button closes it.
        Dialog rejeitar = esperarDialogo(null);
        ((Spinner) rejeitar.findViewById(R.id.spJustificativa)).setSelection(1);
        // Prosseguir confirms with the justification at spinner position 1, which reaches the
        // server as idJustificativa "2".
        rejeitar.findViewById(R.id.btnProsseguir).performClick();

        linha(rv, "2003 - Tomate Italiano").findViewById(R.id.ivEditar).performClick();
        // The edit screen is started for a result, so the request code and intent are taken from
        // the shadow and the activity is built by hand.
        ShadowActivity.IntentForResult edicao = shadowOf(tela).getNextStartedActivityForResult();
        EditarPedidoAvaliado editar = Robolectric.buildActivity(EditarPedidoAvaliado.class, viaSistema(edicao.intent)).setup().get();
        ((EditText) editar.findViewById(R.id.edtQtde)).setText("6");
        editar.findViewById(R.id.btnEnvioPost).performClick();
        assertTrue(editar.isFinishing());
        // The edit's result is handed back by hand, also through a Parcel; only after this does
        // the row show the new quantity.
        shadowOf(tela).receiveResult(edicao.intent, shadowOf(editar).getResultCode(), viaSistema(shadowOf(editar).getResultIntent()));
        View editada = linha(rv, "2003 - Tomate Italiano");
        // Saving a new quantity also marks the row approved, as the Aprovar checkbox below shows.
        assertTrue(textos(editada), textos(editada).contains("Qtd.Aprov.: 6.0"));
        assertTrue(((CheckBox) editada.findViewById(R.id.ckAprovar)).isChecked());

        tela.findViewById(R.id.btnEnviar).performClick();
        Dialog ok = esperarDialogo(rejeitar);
        assertTrue(textos(ok), textos(ok).contains("Avaliação enviada com sucesso"));

        // Keyed by product id, so the order in which the server stores them does not matter. A
        // second evaluation of the same product would replace the first and make the size check
        // fail.
        Map<Long, JsonObject> enviadas = new HashMap<>();
        for (JsonObject a : servidor.avaliacoes()) {
            assertEquals(PEDIDO_101, a.get("numero").getAsLong());
            enviadas.put(a.get("idProduto").getAsLong(), a);
        }
        assertEquals(3, enviadas.size());
        assertTrue(enviadas.get(1001L).get("aprovado").getAsBoolean());
        // An approved item carries no idJustificativa key at all, not an empty one.
        assertFalse(enviadas.get(1001L).has("idJustificativa"));
        assertFalse(enviadas.get(2001L).get("aprovado").getAsBoolean());
        assertEquals("2", enviadas.get(2001L).get("idJustificativa").getAsString());
        assertTrue(enviadas.get(2003L).get("aprovado").getAsBoolean());
        assertEquals(6.0, enviadas.get(2003L).get("quantidade").getAsDouble(), 0);
        // The edited item sends the new quantity 6 and keeps the ordered quantity 8 as
        // quantidadeOriginal.
        assertEquals(8.0, enviadas.get(2003L).get("quantidadeOriginal").getAsDouble(), 0);

        // After sending, only order 101 is removed from the device: order 2025001000102 and its
        // items stay, 4 item rows in all.
        assertEquals(4, new PedidoItemClienteDao(app).getAll().size());
        assertFalse(new PedidoClienteDao(app).pedidoExiste(PEDIDO_101));
        assertTrue(new PedidoClienteDao(app).pedidoExiste(2025001000102L));
    }

    @Test
    public void rejeicaoCanceladaDeixaOItemComoEstava() throws Exception {
        AvaliacaoPedidoActivity tela = abrirAvaliacao(iniciarSincronizado(), 101);
        RecyclerView rv = tela.findViewById(R.id.rvListaPedido);

        // sem avaliação: cancelar não rejeita
        linha(rv, "2001 - Batata Inglesa").findViewById(R.id.ckReprovar).performClick();
        // Cancelling with the item still unevaluated must leave both boxes unchecked and the
        // stored status NAO_AVALIADO.
        Dialog rejeitar = esperarDialogo(null);
        rejeitar.findViewById(R.id.btnCancelar).performClick();
        assertFalse(rejeitar.isShowing());
        View batata = linha(rv, "2001 - Batata Inglesa");
        assertFalse(((CheckBox) batata.findViewById(R.id.ckReprovar)).isChecked());
        assertEquals(StatusItemPedidoCliente.NAO_AVALIADO, item(2001).getStatus());

        // aprovado: cancelar a rejeição o mantém aprovado, sem justificativa
        batata.findViewById(R.id.ckAprovar).performClick();
        // The row is fetched again after each click because the list may have rebound its views.
        linha(rv, "2001 - Batata Inglesa").findViewById(R.id.ckReprovar).performClick();
        rejeitar = esperarDialogo(rejeitar);
        rejeitar.findViewById(R.id.btnCancelar).performClick();
        batata = linha(rv, "2001 - Batata Inglesa");
        assertTrue(((CheckBox) batata.findViewById(R.id.ckAprovar)).isChecked());
        assertFalse(((CheckBox) batata.findViewById(R.id.ckReprovar)).isChecked());
        // Cancelling the rejection of an approved item keeps it ACEITO and stores no
        // justification.
        assertEquals(StatusItemPedidoCliente.ACEITO, item(2001).getStatus());
        assertNull(item(2001).getJustificativa());
    }

    @Test
    public void filtroDeClientesPorTexto() throws Exception {
        MainActivity main = iniciarSincronizado();
        main.findViewById(R.id.btnAvaliarPedidos).performClick();
        ClientePedidoActivity tela = Robolectric.buildActivity(ClientePedidoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView lista = tela.findViewById(R.id.lvListaClientes);
        EditText filtro = tela.findViewById(R.id.edtFiltro);
        // Client 101's screen lists three clients before any filter.
        assertEquals(3, lista.getAdapter().getCount());

        filtro.setText("PADARIA");
        // The filter is applied asynchronously, so each check waits for the adapter count instead
        // of reading it at once.
        esperar(() -> lista.getAdapter().getCount() == 1);
        // "PADARIA" finds "Padaria Pão Dourado ME", so the match ignores case; the row text is its
        // fields joined by "|".
        assertEquals("102|Padaria Pão Dourado ME|", textos(lista.getAdapter().getView(0, null, lista)));

        filtro.setText("103");
        // Digits match the client code: "103" leaves only client 103.
        esperar(() -> lista.getAdapter().getCount() == 1 && ((Cliente) lista.getItemAtPosition(0)).getId() == 103);

        filtro.setText("xyz");
        esperar(() -> lista.getAdapter().getCount() == 0);

        // An empty filter brings back all three clients.
        filtro.setText("");
        esperar(() -> lista.getAdapter().getCount() == 3);
    }

    /** From the main screen: Avaliar Pedidos, then the client's row in ClientePedidoActivity. */
    static AvaliacaoPedidoActivity abrirAvaliacao(MainActivity main, long codigoCliente) {
        main.findViewById(R.id.btnAvaliarPedidos).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        // Checking the target class first makes a wrong navigation fail here, not inside
        // buildActivity.
        assertEquals(ClientePedidoActivity.class.getName(), i.getComponent().getClassName());
        ClientePedidoActivity clientes = Robolectric.buildActivity(ClientePedidoActivity.class, i).setup().get();
        ListView lista = clientes.findViewById(R.id.lvListaClientes);
        // Every row is scanned, and a row is clicked only when its Cliente id equals
        // codigoCliente.
        for (int p = 0; p < lista.getAdapter().getCount(); p++) {
            if (((Cliente) lista.getItemAtPosition(p)).getId() == codigoCliente) {
                lista.performItemClick(lista.getAdapter().getView(p, null, lista), p, lista.getItemIdAtPosition(p));
            }
        }
        // The click only records the intent for AvaliacaoPedidoActivity; it is built and set up
        // here.
        Intent avaliacao = shadowOf(clientes).getNextStartedActivity();
        return Robolectric.buildActivity(AvaliacaoPedidoActivity.class, viaSistema(avaliacao)).setup().get();
    }

    /** The intent as another activity gets it from the system: written to a Parcel and read back. */
    static Intent viaSistema(Intent i) {
        Parcel p = Parcel.obtain();
        try {
            i.writeToParcel(p, 0);
            // Rewinds to the start so the read sees what was just written; without it the read
            // would begin at the end of the data.
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            // In finally, so the Parcel is recycled even when writing or reading throws.
            p.recycle();
        }
    }

    /**
     * Linear scan for the item of order 101 with this product; returns null when none matches, and
     * the callers then fail on getStatus.
     */
    private PedidoItemCliente item(long idProduto) throws Exception {
        for (PedidoItemCliente i : new PedidoItemClienteDao(app).getAll()) {
            if (i.getPedidoCliente().getNumero() == PEDIDO_101 && i.getProduto().getId() == idProduto) return i;
        }
        return null;
    }
}
