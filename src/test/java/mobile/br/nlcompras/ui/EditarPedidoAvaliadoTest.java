/*
 * Tests the edit screen of one evaluated item, reached from client 101's evaluation through
 * AvaliacaoPedidoActivityTest's helpers. One test picks another product through ProdutoActivity in
 * selection mode, hands the result back and checks that the saved item keeps the old product as
 * produtoAnterior. The other checks that a quantity with no number is refused on the field and
 * keeps the screen open.
 */
package mobile.br.nlcompras.ui;

import static mobile.br.nlcompras.ui.AvaliacaoPedidoActivityTest.PEDIDO_101;
import static mobile.br.nlcompras.ui.AvaliacaoPedidoActivityTest.abrirAvaliacao;
import static mobile.br.nlcompras.ui.AvaliacaoPedidoActivityTest.viaSistema;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.dao.PedidoItemClienteDao;
import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.PedidoItemCliente;

public class EditarPedidoAvaliadoTest extends TesteBase {

    /**
     * Level 2 device, the lowest level for which the evaluation screens can be reached.
     */
    @Override
    protected String imei() {
        return "aparelho-nivel2";
    }

    @Test
    public void produtoEscolhidoEmProdutoActivityVoltaParaAEdicao() throws Exception {
        EditarPedidoAvaliado tela = editarBanana();

        // Tapping the product name opens ProdutoActivity for a result, with the selection flag and
        // the order's client as extras.
        tela.findViewById(R.id.tvProduto).performClick();
        ShadowActivity.IntentForResult escolha = shadowOf(tela).getNextStartedActivityForResult();
        assertEquals(ProdutoActivity.class.getName(), escolha.intent.getComponent().getClassName());
        assertTrue(escolha.intent.getBooleanExtra("selecionar", false));
        // The client travels as a Parcelable extra, read back here to check it is client 101.
        assertEquals(101, ((Cliente) escolha.intent.getParcelableExtra("cliente")).getId());

        ProdutoActivity produtos = Robolectric.buildActivity(ProdutoActivity.class, viaSistema(escolha.intent)).setup().get();
        ListView lista = produtos.findViewById(R.id.lvResultado);
        // Client 101 is offered four products before the filter.
        assertEquals(4, lista.getAdapter().getCount());
        ((EditText) produtos.findViewById(R.id.edtFiltro)).setText("GALA");
        // "GALA" matches "Maçã Gala"; the filter is applied asynchronously, so the count is
        // awaited.
        esperar(() -> lista.getAdapter().getCount() == 1);
        assertEquals("1002 - Maçã Gala|", textos(lista.getAdapter().getView(0, null, lista)));
        lista.performItemClick(lista.getAdapter().getView(0, null, lista), 0, lista.getItemIdAtPosition(0));
        // In selection mode a row click ends ProdutoActivity at once with RESULT_OK.
        assertTrue(produtos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(produtos).getResultCode());

        shadowOf(tela).receiveResult(escolha.intent, Activity.RESULT_OK, viaSistema(shadowOf(produtos).getResultIntent()));
        assertEquals("1002 - Maçã Gala", ((TextView) tela.findViewById(R.id.tvProduto)).getText().toString());
        Spinner classificacao = tela.findViewById(R.id.spClassificacao);
        // After the product change the classification spinner holds only the new product's one
        // classification, already selected.
        assertEquals(1, classificacao.getCount());
        assertEquals("Extra", classificacao.getSelectedItem().toString());

        tela.findViewById(R.id.btnEnvioPost).performClick();
        PedidoItemCliente salvo = null;
        // The saved item is found by produtoAnterior 1001, since its produto is now 1002; if none
        // matched, salvo stays null and the next line throws.
        for (PedidoItemCliente i : new PedidoItemClienteDao(app).getAll()) {
            if (i.getPedidoCliente().getNumero() == PEDIDO_101 && i.getProdutoAnterior().getId() == 1001) salvo = i;
        }
        assertEquals(1002, salvo.getProduto().getId());
    }

    @Test
    public void quantidadeSemNumeroMostraErroNoCampo() throws Exception {
        EditarPedidoAvaliado tela = editarBanana();
        EditText qtde = tela.findViewById(R.id.edtQtde);
        // "." is not a number: saving must put the error on the field and leave the screen open
        // with its button still enabled for another try.
        qtde.setText(".");
        tela.findViewById(R.id.btnEnvioPost).performClick();
        assertEquals("Informe a quantidade", qtde.getError().toString());
        assertFalse(tela.isFinishing());
        assertTrue(tela.findViewById(R.id.btnEnvioPost).isEnabled());
    }

    /** Client 101's evaluation, then the edit of its Banana Prata item. */
    private EditarPedidoAvaliado editarBanana() {
        // The evaluation of client 101 is opened and the edit icon of its Banana Prata row is
        // clicked; the recorded intent then starts the edit screen.
        AvaliacaoPedidoActivity avaliacao = abrirAvaliacao(iniciarSincronizado(), 101);
        linha(avaliacao.findViewById(R.id.rvListaPedido), "1001 - Banana Prata").findViewById(R.id.ivEditar).performClick();
        return Robolectric.buildActivity(EditarPedidoAvaliado.class,
                viaSistema(shadowOf(avaliacao).getNextStartedActivityForResult().intent)).setup().get();
    }
}
