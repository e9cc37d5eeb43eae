/*
 * Checks that pressing Atualizar on the main screen reloads every local table from the server's
 * load and that the server records a confirmation for it. Fifteen tables are emptied, the sync
 * runs, its success dialog is closed, and each table's row count is compared with the count at the
 * same index. Last, the confirmation bodies collected by the test server are read to check the
 * device id and the load's codmov.
 */
package mobile.br.nlcompras.sincronizacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.dao.ClassificacaoDao;
import mobile.br.nlcompras.dao.ClassificacaoProdutoDao;
import mobile.br.nlcompras.dao.ClienteDao;
import mobile.br.nlcompras.dao.CompradorDao;
import mobile.br.nlcompras.dao.CompradoresDao;
import mobile.br.nlcompras.dao.EmpresaDao;
import mobile.br.nlcompras.dao.FamiliaProdutoDao;
import mobile.br.nlcompras.dao.GenericDao;
import mobile.br.nlcompras.dao.JustificativaDao;
import mobile.br.nlcompras.dao.PedidoClienteDao;
import mobile.br.nlcompras.dao.PedidoItemClienteDao;
import mobile.br.nlcompras.dao.PreviaPedidoClienteDao;
import mobile.br.nlcompras.dao.ProdutoClienteDao;
import mobile.br.nlcompras.dao.ProdutoDao;
import mobile.br.nlcompras.dao.ProdutoEstoqueDao;
import mobile.br.nlcompras.dao.UnidadeDao;
import mobile.br.nlcompras.ui.MainActivity;

public class SincronizacaoTest extends TesteBase {

    @Test
    public void atualizarImportaCadaArquivoDaCargaEConfirmaNoServidor() throws Exception {
        MainActivity tela = iniciarSincronizado();
        // tabelas and linhas are parallel arrays: the count at index i belongs to the DAO at index
        // i, so adding or moving a table means editing both in the same place.
        GenericDao[] tabelas = {new CompradorDao(app), new CompradoresDao(app), new EmpresaDao(app),
                new ClienteDao(app), new FamiliaProdutoDao(app), new ProdutoDao(app), new ProdutoClienteDao(app),
                new ProdutoEstoqueDao(app), new UnidadeDao(app), new ClassificacaoDao(app),
                new ClassificacaoProdutoDao(app), new PedidoClienteDao(app), new PedidoItemClienteDao(app),
                new PreviaPedidoClienteDao(app), new JustificativaDao(app)};
        // rows of stubs/dados for nivel 3: the buyer and all three buyers, empresas, clientes, familias,
        // produtos, produto_cliente, estoque, unidades, the 3 classificacao ids and their 7 product
        // links, pedidos_avaliacao with their 7 items, previa, justificativas
        int[] linhas = {1, 3, 2, 5, 3, 8, 17, 7, 4, 3, 7, 3, 7, 3, 3};
        // Emptying every table first makes the counts below come only from the click's load, not
        // from the one iniciarSincronizado already stored.
        for (GenericDao t : tabelas) t.deleteAll();

        // Read before the click so that codmov can be bounded between this reading and the one
        // taken after the sync.
        long antes = System.currentTimeMillis();
        tela.findViewById(R.id.btnAtualizar).performClick();
        Dialog ok = esperarDialogo(ShadowDialog.getLatestDialog());
        assertTrue(textos(ok), textos(ok).contains(app.getString(R.string.msg_carga_ok)));
        // button3 is the dialog's neutral button, the only one the success message is closed with
        // here.
        tocar(ok, android.R.id.button3);

        for (int i = 0; i < tabelas.length; i++) {
            // The DAO's simple class name is the failure message, so a wrong count names its
            // table.
            assertEquals(tabelas[i].getClass().getSimpleName(), linhas[i], tabelas[i].getAll().size());
        }
        // the server confirmed this load: the second confirmation carries the codmov it was asked with
        List<JsonObject> confirmacoes = servidor.confirmacoes();
        // Two confirmations: the one from the start sync and the one from the click, which is why
        // index 1 is read.
        assertEquals(2, confirmacoes.size());
        assertEquals("aparelho-nivel3", confirmacoes.get(1).get("imei").getAsString());
        long codmov = confirmacoes.get(1).get("codmov").getAsLong();
        // codmov is checked as a millisecond time taken during the click: with antes 1000 and a
        // reading of 1010 afterwards, a codmov of 1005 passes and 999 fails.
        assertTrue(codmov >= antes && codmov <= System.currentTimeMillis());
    }
}
