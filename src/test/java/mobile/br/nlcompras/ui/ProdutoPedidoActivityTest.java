/*
 * Robolectric tests of the screen that lists client-order items grouped by product for evaluation,
 * opened from MainActivity either to evaluate or to preview. The tests approve everything and
 * send, and check that the preview and its detail screen are read-only. They add orders through
 * importar to see how rows group by product, classification and company. They also check that both
 * evaluation screens warn and close when no buyer is stored. Sent evaluations are read from the
 * test server's avaliacoes list, and local state from the client-order DAOs.
 */
package mobile.br.nlcompras.ui;

import static mobile.br.nlcompras.ui.AvaliacaoPedidoActivityTest.viaSistema;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.dao.ClienteDao;
import mobile.br.nlcompras.dao.CompradorDao;
import mobile.br.nlcompras.dao.PedidoClienteDao;
import mobile.br.nlcompras.dao.PedidoItemClienteDao;
import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.PedidoCliente;
import mobile.br.nlcompras.model.PedidoItemCliente;
import mobile.br.nlcompras.model.PedidoItemCliente.StatusItemPedidoCliente;
import mobile.br.nlcompras.model.importacao.PedidoClienteImp;

public class ProdutoPedidoActivityTest extends TesteBase {

    @Test
    public void aprovarTodosEEnviarPorProduto() throws Exception {
        ProdutoPedidoActivity tela = abrir(iniciarSincronizado(), R.id.btnAvaliarPedidos);
        RecyclerView rv = tela.findViewById(R.id.rvListaProduto);
        // The synced load has seven items, each shown as its own product row before any extra
        // orders are added.
        assertEquals(7, rv.getAdapter().getItemCount());

        tela.findViewById(R.id.btAprovarTodos).performClick();
        // The rows are laid out first because findViewHolderForAdapterPosition returns a holder
        // only for bound positions.
        dispor(rv);
        for (int p = 0; p < 7; p++) {
            assertTrue(((CheckBox) rv.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.ckAprovar)).isChecked());
        }
        Dialog anterior = ShadowDialog.getLatestDialog();
        tela.findViewById(R.id.btnEnviar).performClick();
        Dialog ok = esperarDialogo(anterior);
        assertTrue(textos(ok), textos(ok).contains("Avaliação enviada com sucesso"));

        // Each evaluation becomes a numero:idProduto key in a set, so the order in which they
        // arrive doesn't matter.
        Set<String> enviadas = new HashSet<>();
        for (JsonObject a : servidor.avaliacoes()) {
            assertTrue(a.get("aprovado").getAsBoolean());
            enviadas.add(a.get("numero").getAsLong() + ":" + a.get("idProduto").getAsLong());
        }
        assertEquals(Set.of("2025001000101:1001", "2025001000101:2001", "2025001000101:2003",
                "2025001000102:3001", "2025001000102:2003", "2025001000103:1003", "2025001000103:2002"), enviadas);
        // After a successful send, both local client-order tables are empty.
        assertEquals(0, new PedidoItemClienteDao(app).getAll().size());
        assertEquals(0, new PedidoClienteDao(app).getAll().size());
    }

    @Test
    public void previaListaAsLinhasAgrupadasSomenteLeitura() throws Exception {
        ProdutoPedidoActivity tela = abrir(iniciarSincronizado(), R.id.btnPrevia);
        assertEquals("Previa de Pedidos", ((TextView) tela.findViewById(R.id.tvTitulo)).getText().toString());
        // Preview hides sending and approve-all, and each row hides its approve, reject and edit
        // controls.
        assertEquals(View.GONE, tela.findViewById(R.id.btnEnviar).getVisibility());
        assertEquals(View.GONE, tela.findViewById(R.id.btAprovarTodos).getVisibility());
        RecyclerView rv = tela.findViewById(R.id.rvListaProduto);
        // Three grouped rows, each found by its code-and-name label and carrying its original
        // quantity.
        assertEquals(3, rv.getAdapter().getItemCount());
        for (String[] previa : new String[][]{{"1002 - Maçã Gala", "7.0"}, {"3001 - Alface Crespa", "30.0"},
                {"1001 - Banana Prata", "3.0"}}) {
            View v = linha(rv, previa[0]);
            assertTrue(textos(v), textos(v).contains("Qtd.Orig.: " + previa[1]));
            for (int id : new int[]{R.id.ckAprovar, R.id.ckReprovar, R.id.ivEditar}) {
                assertEquals(View.GONE, v.findViewById(id).getVisibility());
            }
        }

        // o detalhe da linha também é só leitura
        linha(rv, "1002 - Maçã Gala").performClick();
        // The detail screen's launch is a started-for-result intent, passed through viaSistema
        // before the detail activity is built from it.
        Intent detalhe = viaSistema(shadowOf(tela).getNextStartedActivityForResult().intent);
        AvaliacaoPedidoActivity itens = Robolectric.buildActivity(AvaliacaoPedidoActivity.class, detalhe).setup().get();
        assertEquals(View.GONE, itens.findViewById(R.id.btnEnviar).getVisibility());
        assertEquals(View.GONE, itens.findViewById(R.id.btAprovarTodos).getVisibility());
        // The detail row with original quantity 7.0 belongs to order 2025001000201, matching the
        // 7.0 of the Maçã Gala group.
        View item = linha(itens.findViewById(R.id.rvListaPedido), "Qtd.Orig.: 7.0");
        assertTrue(textos(item), textos(item).contains("Nº: 2025001000201"));
        for (int id : new int[]{R.id.ckAprovar, R.id.ckReprovar, R.id.ivEditar}) {
            assertEquals(View.GONE, item.findViewById(id).getVisibility());
        }
    }

    @Test
    public void agrupaMesmoProdutoClassificacaoEEmpresa() throws Exception {
        MainActivity main = iniciarSincronizado();
        // dois pedidos a mais, gravados como a carga grava: 2003/Extra na Matriz (como o pedido 102) e 1001/Extra na Filial
        importar("{numero:2025001000104,codigoCliente:104,idEmpresa:1,itens:[{idProduto:2003,quantidade:4.0,idClassificacao:1}]}");
        importar("{numero:2025001000105,codigoCliente:105,idEmpresa:2,itens:[{idProduto:1001,quantidade:2.0,idClassificacao:1}]}");
        ProdutoPedidoActivity tela = abrir(main, R.id.btnAvaliarPedidos);
        RecyclerView rv = tela.findViewById(R.id.rvListaProduto);
        // Eight rows: order 104 shares product 2003, classification 1 and company 1 with order 102
        // and joins its row, while order 105 is for company 2 and opens a new Banana Prata row.
        assertEquals(8, rv.getAdapter().getItemCount());

        // The 10.0 total is order 104's 4.0 added to order 102's 6.0; the three lookups after this
        // one are there only to confirm that those rows exist.
        View tomateExtra = linha(rv, "Tomate Italiano|Pedidos: 2|1 - Matriz Centro|Classificação: Extra|Qtd.Orig.: 10.0");
        linha(rv, "Tomate Italiano|Pedidos: 1|1 - Matriz Centro|Classificação: Segunda|Qtd.Orig.: 8.0");
        linha(rv, "Banana Prata|Pedidos: 1|1 - Matriz Centro|Classificação: Extra|Qtd.Orig.: 10.0");
        linha(rv, "Banana Prata|Pedidos: 1|2 - Filial Norte|Classificação: Extra|Qtd.Orig.: 2.0");

        // rejeitado e depois aprovado, o grupo aprova os itens de todos os seus pedidos, e só eles, sem justificativa
        Dialog anterior = ShadowDialog.getLatestDialog();
        tomateExtra.findViewById(R.id.ckReprovar).performClick();
        // Rejecting opens a dialog that btnProsseguir moves past, and that dialog becomes the
        // baseline, so the success dialog after the send is awaited beyond it.
        anterior = esperarDialogo(anterior);
        anterior.findViewById(R.id.btnProsseguir).performClick();
        linha(rv, "Tomate Italiano|Pedidos: 2|1 - Matriz Centro").findViewById(R.id.ckAprovar).performClick();
        for (PedidoItemCliente i : new PedidoItemClienteDao(app).getAll()) {
            long numero = i.getPedidoCliente().getNumero();
            // Only the group's items, product 2003 in orders 102 and 104, must end ACEITO, and
            // every other item must stay NAO_AVALIADO.
            boolean doGrupo = i.getProduto().getId() == 2003 && (numero == 2025001000102L || numero == 2025001000104L);
            assertEquals(numero + ":" + i.getProduto().getId(), doGrupo ? StatusItemPedidoCliente.ACEITO
                    : StatusItemPedidoCliente.NAO_AVALIADO, i.getStatus());
        }
        tela.findViewById(R.id.btnEnviar).performClick();
        esperarDialogo(anterior);
        // Only the two approved items are sent, and the earlier rejection leaves no justification
        // on them.
        assertEquals(2, servidor.avaliacoes().size());
        for (JsonObject a : servidor.avaliacoes()) {
            assertTrue(a.get("aprovado").getAsBoolean());
            assertFalse(a.toString(), a.has("idJustificativa"));
        }
    }

    @Test
    public void semCompradorAsTelasDeAvaliacaoAvisamEFecham() throws Exception {
        MainActivity main = iniciarSincronizado();
        main.findViewById(R.id.btnAvaliarPedidos).performClick();
        // The product screen's intent is taken from a normal launch before the buyers are deleted,
        // so the missing buyer is the only difference.
        Intent porProduto = shadowOf(main).getNextStartedActivity();
        Intent porCliente = new Intent(app, AvaliacaoPedidoActivity.class)
                .putExtra("cliente", (Cliente) new ClienteDao(app).getByCod(101));
        new CompradorDao(app).deleteAll();
        Dialog aviso = ShadowDialog.getLatestDialog();
        // Each warning becomes the baseline for the next screen's warning.
        aviso = fechaComAviso(Robolectric.buildActivity(ProdutoPedidoActivity.class, porProduto).setup().get(), aviso);
        fechaComAviso(Robolectric.buildActivity(AvaliacaoPedidoActivity.class, porCliente).setup().get(), aviso);
    }

    private static Dialog fechaComAviso(Activity tela, Dialog anterior) {
        Dialog aviso = esperarDialogo(anterior);
        assertTrue(textos(aviso), textos(aviso).contains("Falha ao obter dados!"));
        // button3, the neutral button, dismisses the warning, after which the screen must be
        // finishing.
        tocar(aviso, android.R.id.button3);
        assertTrue(tela.isFinishing());
        return aviso;
    }

    private ProdutoPedidoActivity abrir(MainActivity main, int botao) {
        main.findViewById(botao).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        // Confirms that the clicked button launched ProdutoPedidoActivity before building that
        // activity from its intent.
        assertEquals(ProdutoPedidoActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(ProdutoPedidoActivity.class, i).setup().get();
    }

    private void importar(String json) throws Exception {
        // The order is inserted before its items, and each item is written through the item DAO.
        PedidoCliente pedido = new Gson().fromJson(json, PedidoClienteImp.class).toPedidoCliente(0);
        new PedidoClienteDao(app).insert(pedido);
        for (PedidoItemCliente i : pedido.getArrayItens()) new PedidoItemClienteDao(app).insert(i);
    }
}
