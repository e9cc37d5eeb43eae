/*
 * Robolectric tests of the order screen, reached from MainActivity through Pedido avulso, the
 * client search and the client row. Saving queues an upload in WorkManager, which runs here on a
 * synchronous executor. The tests release the upload through the test driver, then check what the
 * server received, the local order table and the sequence numbering. Other cases cover invalid
 * quantities, the family and letter filters and a refused upload that stays queued. They also
 * cover an order already sent by MainActivity, a default company that doesn't exist, and the view
 * model changing a loaded order's quantity.
 */
package mobile.br.nlcompras.ui.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.dao.CompradorDao;
import mobile.br.nlcompras.dao.PedidoDao;
import mobile.br.nlcompras.model.Comprador;
import mobile.br.nlcompras.model.PedidoItem;
import mobile.br.nlcompras.ui.ClienteActivity;
import mobile.br.nlcompras.ui.MainActivity;
import mobile.br.nlcompras.ui.PedidoAntigoActivityTest;
import mobile.br.nlcompras.util.InternetUtil;
import mobile.br.nlcompras.work.EnvioPedidoWork;

public class PedidoActivityTest extends TesteBase {

    @Before
    public void iniciarWorkManager() {
        // the factory keeps the Application of the first test that made a view model
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        // With a SynchronousExecutor, the test WorkManager runs released work on the calling
        // thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    @Test
    public void pedidoDoClienteSalvoVaiAoServidorPeloEnvioEnfileirado() throws Exception {
        MainActivity main = iniciarSincronizado();
        PedidoActivity tela = abrirPedido(main, "bom pre");
        RecyclerView produtos = tela.findViewById(R.id.rvlistaProduto);
        linha(produtos, "Banana Prata").findViewById(R.id.btMais).performClick();
        linha(produtos, "Banana Prata").findViewById(R.id.btMais).performClick();
        // Two plus taps give the banana 2, the tomato gets 5 typed into the quantity dialog, and
        // the third plus, under Frutas, brings the banana to 3.
        Dialog qtd = digitar(linha(produtos, "Tomate Italiano"), "5");
        qtd.findViewById(R.id.btnSalvar).performClick();
        // mudada sob a família Frutas, a quantidade da banana é a que fica
        linha(tela.findViewById(R.id.rvFiltroFamilia), "Frutas").performClick();
        linha(produtos, "Banana Prata").findViewById(R.id.btMais).performClick();
        tela.findViewById(R.id.ivTodos).performClick();
        // Quantities are shown zero-padded to three digits, so 3 reads as 003.
        assertTrue(textos(linha(produtos, "Banana Prata")).contains("003"));
        assertTrue(textos(linha(produtos, "Tomate Italiano")).contains("005"));

        String resumo = salvar(tela, qtd);
        assertTrue(resumo, resumo.contains("Banana Prata|Quant.: 3.0") && resumo.contains("Tomate Italiano") && !resumo.contains("Batata"));
        assertTrue(tela.isFinishing());
        assertEquals(1, new PedidoDao(app).getAll().size());
        WorkInfo envio = envio();
        // The upload stays ENQUEUED, with nothing sent, until the test driver marks its
        // constraints as met.
        assertEquals(WorkInfo.State.ENQUEUED, envio.getState());
        assertTrue(servidor.pedidos().isEmpty());

        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(envio.getId());
        esperar(() -> envio().getState() == WorkInfo.State.SUCCEEDED);
        assertEquals(1, servidor.pedidos().size());
        JsonObject pedido = servidor.pedidos().get(0);
        // número = ano + comprador 003 + a sequência seguinte à do comprador (7); negociação = a primeira data oferecida (amanhã)
        Calendar data = Calendar.getInstance();
        // year × 10^9 + 3000008 puts the year before nine digits, 003000008: buyer 003, then
        // sequence 8 padded to six digits.
        assertEquals(data.get(Calendar.YEAR) * 1000000000L + 3000008L, pedido.get("numero").getAsLong());
        assertEquals(8, pedido.get("sequenciaPedido").getAsLong());
        data.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(data.getTime()), pedido.get("dataNegociacao").getAsString());
        assertEquals(101, pedido.get("idCliente").getAsLong());
        assertEquals(2, pedido.get("idEmpresa").getAsLong());
        Map<Long, Double> itens = new HashMap<>();
        for (JsonElement i : pedido.getAsJsonArray("itens")) {
            itens.put(i.getAsJsonObject().get("idProduto").getAsLong(), i.getAsJsonObject().get("quantidade").getAsDouble());
        }
        // Only the two products that were touched are sent: banana 1001 at 3 and tomato 2003 at 5.
        assertEquals(Map.of(1001L, 3.0, 2003L, 5.0), itens);
        // After a successful upload, the local order is removed.
        assertTrue(new PedidoDao(app).getAll().isEmpty());

        // o próximo é o 9; depois de Atualizar o servidor devolve a sequência 9, e o seguinte é o 10, sem substituir nenhum
        assertEquals(9, pedirBanana(main));
        main.findViewById(R.id.btnAtualizar).performClick();
        // button3, the neutral button, closes the dialog that Atualizar shows.
        tocar(esperarDialogo(ShadowDialog.getLatestDialog()), android.R.id.button3);
        assertEquals(10, pedirBanana(main));
        // Three orders received in all: the first one, then sequences 9 and 10.
        assertEquals(3, servidor.pedidos().size());
    }

    @Test
    public void quantidadeInvalidaMenosNoZeroFiltrosEEnvioRecusado() throws Exception {
        PedidoActivity tela = abrirPedido(iniciarSincronizado(), "bom pre");
        RecyclerView produtos = tela.findViewById(R.id.rvlistaProduto);
        // "abc" digitado: aviso, e a quantidade não muda
        Dialog qtd = digitar(linha(produtos, "Banana Prata"), "abc");
        qtd.findViewById(R.id.btnSalvar).performClick();
        Dialog aviso = esperarDialogo(qtd);
        assertTrue(textos(aviso).contains(app.getString(R.string.msg_qtd_invalida)));
        tocar(aviso, android.R.id.button3);
        qtd.findViewById(R.id.btnCancelar).performClick();
        // -1 no zero é ignorado
        linha(produtos, "Banana Prata").findViewById(R.id.btMenos).performClick();
        assertTrue(textos(linha(produtos, "Banana Prata")).contains("000"));

        // a família e depois a letra estreitam a lista
        assertEquals(4, produtos.getAdapter().getItemCount());
        linha(tela.findViewById(R.id.rvFiltroFamilia), "Frutas").performClick();
        assertEquals(2, produtos.getAdapter().getItemCount());
        linha(tela.findViewById(R.id.rvFiltroLetra), "M").findViewById(R.id.tvLetra).performClick();
        assertEquals(1, produtos.getAdapter().getItemCount());
        linha(produtos, "Maçã Gala").findViewById(R.id.btMais).performClick();

        // o servidor recusa: o envio fica para depois e o pedido continua no aparelho
        salvar(tela, aviso);
        // Pointing urlBase at the /recusado path makes the server refuse the upload.
        InternetUtil.urlBase = servidor.getUrlBase() + "/recusado";
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(envio().getId());
        // At least one run that ends back in ENQUEUED means the work asked to retry rather than
        // failing.
        esperar(() -> envio().getRunAttemptCount() >= 1 && envio().getState() == WorkInfo.State.ENQUEUED);
        assertTrue(servidor.pedidos().isEmpty());
        assertEquals(1, new PedidoDao(app).getAll().size());
    }

    @Test
    public void pedidoJaEnviadoPelaTelaPrincipalEncerraOEnvioEnfileirado() throws Exception {
        MainActivity main = iniciarSincronizado();
        salvarBanana(main);
        // de volta à tela principal, que envia os pedidos guardados
        ReflectionHelpers.callInstanceMethod(main, "onResume");
        PedidoDao pedidos = new PedidoDao(app);
        esperar(() -> servidor.pedidos().size() == 1 && PedidoAntigoActivityTest.vazio(pedidos));
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(envio().getId());
        esperar(() -> envio().getState() == WorkInfo.State.SUCCEEDED);
        // The queued upload still succeeds afterwards, and the server holds one order, not two.
        assertEquals(1, servidor.pedidos().size());
    }

    @Test
    public void empresaPadraoQueNaoExisteAvisaEFechaOPedido() throws Exception {
        MainActivity main = iniciarSincronizado();
        CompradorDao compradores = new CompradorDao(app);
        Comprador comprador = compradores.getAll().get(0);
        // 99 is set as the buyer's default company, a company id the test expects the order screen
        // to reject.
        comprador.setIdEmpresaPadrao(99);
        compradores.update(comprador);
        Dialog anterior = ShadowDialog.getLatestDialog();
        PedidoActivity tela = abrirPedido(main, "bom pre");
        Dialog aviso = esperarDialogo(anterior);
        assertTrue(textos(aviso), textos(aviso).contains(app.getString(R.string.falha_empresa_padrao)));
        tocar(aviso, android.R.id.button3);
        assertTrue(tela.isFinishing());
    }

    @Test
    public void pedidoCarregadoGuardaAQuantidadeMudada() throws Exception {
        iniciarSincronizado();
        PedidoAntigoActivityTest.preencher(app, 101, 1001, "3", PedidoAntigoActivityTest.daqui(1))
                .findViewById(R.id.btnSalvar).performClick();
        PedidoViewModel modelo = new PedidoViewModel(app);
        modelo.iniciarDados(new PedidoDao(app).getAll().get(0), null);
        PedidoItem banana = null;
        for (PedidoItem i : modelo.getItens().getValue()) if (i.getProduto().getId() == 1001) banana = i;
        assertEquals(3.0, banana.getQuantidade(), 0);
        // alterarItem adds 2 to the loaded 3, and after recarregarItens the summary holds the
        // single item at 5.
        modelo.alterarItem(banana, 2);
        modelo.recarregarItens();
        assertEquals(1, modelo.getResumo().getValue().size());
        assertEquals(5.0, modelo.getResumo().getValue().get(0).getQuantidade(), 0);
    }

    /** MainActivity (synced) → Pedido avulso → the client found by the filter → its order screen. */
    private PedidoActivity abrirPedido(MainActivity main, String filtro) {
        main.findViewById(R.id.btnPedidoAvulso).performClick();
        ClienteActivity clientes = Robolectric.buildActivity(ClienteActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView lista = clientes.findViewById(R.id.rvLista);
        ((EditText) clientes.findViewById(R.id.edtFiltro)).setText(filtro);
        // The test waits until the filter leaves a single client row.
        esperar(() -> lista.getAdapter().getItemCount() == 1);
        linha(lista, "Mercado Bom Preço").performClick();
        PedidoActivity tela = Robolectric.buildActivity(PedidoActivity.class,
                shadowOf(clientes).getNextStartedActivity()).setup().get();
        // Laying out the decor view binds the product rows so linha can find them.
        dispor(tela.getWindow().getDecorView());
        return tela;
    }

    /** One Banana Prata for the client, saved and sent; the sequence the server received. */
    private long pedirBanana(MainActivity main) {
        salvarBanana(main);
        int recebidos = servidor.pedidos().size();
        // Every unfinished upload has its constraints released, because uploads from earlier
        // orders may still be waiting.
        for (WorkInfo w : envios()) {
            if (!w.getState().isFinished()) WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(w.getId());
        }
        // The count taken before saving picks out the newly received order.
        esperar(() -> servidor.pedidos().size() == recebidos + 1);
        JsonObject pedido = servidor.pedidos().get(recebidos);
        // The number must be the year, buyer 003 and the sent sequence, so sequence 9 gives year ×
        // 10^9 + 3000009.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) * 1000000000L + 3000000L
                + pedido.get("sequenciaPedido").getAsLong(), pedido.get("numero").getAsLong());
        return pedido.get("sequenciaPedido").getAsLong();
    }

    /** One Banana Prata for the client, saved (its upload queued). */
    private void salvarBanana(MainActivity main) {
        PedidoActivity tela = abrirPedido(main, "bom pre");
        linha(tela.findViewById(R.id.rvlistaProduto), "Banana Prata").findViewById(R.id.btMais).performClick();
        // The last dialog on screen is the baseline, so the confirmation awaited is a new one.
        salvar(tela, ShadowDialog.getLatestDialog());
    }

    /** Finalizar tab, Salvar, Sim; returns what the summary listed. */
    private String salvar(PedidoActivity tela, Dialog anterior) {
        ((TabLayout) tela.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 is Finalizar; its summary list is laid out before its text is read.
        RecyclerView resumo = tela.findViewById(R.id.rvProdutos);
        dispor(resumo);
        String itens = textos(resumo);
        tela.findViewById(R.id.btSalvar).performClick();
        Dialog confirmacao = esperarDialogo(anterior);
        assertTrue(textos(confirmacao).contains(app.getString(R.string.confirmacao_envio_pedido)));
        tocar(confirmacao, android.R.id.button1);
        return itens;
    }

    private static Dialog digitar(View linha, String texto) {
        Dialog anterior = ShadowDialog.getLatestDialog();
        // Tapping the row's clBase opens the quantity dialog, which is awaited past the last
        // dialog seen.
        linha.findViewById(R.id.clBase).performClick();
        Dialog qtd = esperarDialogo(anterior);
        ((EditText) qtd.findViewById(R.id.edtQtde)).setText(texto);
        return qtd;
    }

    /** The upload queued for the order. */
    private WorkInfo envio() {
        List<WorkInfo> lista = envios();
        // Fails unless exactly one upload carries the tag, which catches an order queued twice.
        assertEquals(1, lista.size());
        return lista.get(0);
    }

    private List<WorkInfo> envios() {
        try {
            // Uploads are tagged with EnvioPedidoWork's class name; get blocks on the returned
            // future, and its checked exceptions are rethrown unchecked.
            return WorkManager.getInstance(app).getWorkInfosByTag(EnvioPedidoWork.class.getName()).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
