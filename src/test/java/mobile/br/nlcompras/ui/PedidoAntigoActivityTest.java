/*
 * Robolectric tests for the screen that makes a one-product order for a client. Each test starts
 * from synced data and uses preencher to type a quantity and a negotiation date. It then taps a
 * save button and checks whether the screen finished, what the local order tables hold and what
 * the test server received. resultado reads the order the screen hands back, and daqui builds
 * dd/MM/yyyy dates relative to today. preencher, daqui and vazio are public static, so
 * PedidoActivityTest reuses them.
 */
package mobile.br.nlcompras.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.dao.ClienteDao;
import mobile.br.nlcompras.dao.PedidoDao;
import mobile.br.nlcompras.dao.PedidoItemDao;
import mobile.br.nlcompras.dao.ProdutoDao;
import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.Pedido;
import mobile.br.nlcompras.model.PedidoItem;
import mobile.br.nlcompras.model.Produto;

public class PedidoAntigoActivityTest extends TesteBase {

    @Test
    public void salvarEEnviarPoeOPedidoCompletoNoServidor() throws Exception {
        iniciarSincronizado();
        String negociacao = daqui(1);
        // Client 101 and product 1001 come from the synced data, and daqui(1) is tomorrow, a date
        // the screen accepts; the rejection test shows today and 30 days ahead are refused.
        PedidoAntigoActivity tela = preencher(app, 101, 1001, "3", negociacao);
        tela.findViewById(R.id.btnSalvarEnviar).performClick();
        assertTrue(tela.isFinishing());
        // the saved order handed back crosses a Parcel, as it does on its way to the caller
        assertEquals(Pedido.StatusPedido.ABERTO, resultado(tela).getStatus());

        PedidoDao pedidos = new PedidoDao(app);
        // The screen has already finished when the upload happens, so the test waits until the
        // server holds exactly one order and the local order table is empty at the same moment.
        esperar(() -> servidor.pedidos().size() == 1 && vazio(pedidos));
        JsonObject pedido = servidor.pedidos().get(0);
        String hoje = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The expected number is today's yyyyMMdd followed by 003 and 001, joined as text and then
        // parsed, which gives 14 digits; the 003 block matches buyer id 3 checked below.
        assertEquals(Long.parseLong(hoje + "003" + "001"), pedido.get("numero").getAsLong());
        assertEquals(101, pedido.get("idCliente").getAsLong());
        assertEquals("3", pedido.get("idComprador").getAsString());
        assertEquals(2, pedido.get("idEmpresa").getAsLong());
        assertEquals(hoje, pedido.get("data").getAsString());
        assertEquals(negociacao, pedido.get("dataNegociacao").getAsString());
        assertEquals(1, pedido.getAsJsonArray("itens").size());
        JsonObject item = pedido.getAsJsonArray("itens").get(0).getAsJsonObject();
        assertEquals(1001, item.get("idProduto").getAsLong());
        assertEquals(3.0, item.get("quantidade").getAsDouble(), 0);
        assertEquals("1", item.get("idClassificacao").getAsString());
    }

    @Test
    public void pedidoAbertoDeNovoMostraOProdutoESalvaAQuantidadeNova() throws Exception {
        iniciarSincronizado();
        PedidoAntigoActivity tela = preencher(app, 101, 1001, "3", daqui(1));
        tela.findViewById(R.id.btnSalvar).performClick();
        Pedido salvo = resultado(tela);
        // Reopening passes novo false with the saved order and its product, so the save below must
        // update that order rather than add a second one, as the count of 1 checks.
        Intent i = new Intent(app, PedidoAntigoActivity.class).putExtra("novo", false).putExtra("pedido", salvo)
                .putExtra("produto", (Produto) new ProdutoDao(app).getByCod(1001));
        PedidoAntigoActivity aberta = Robolectric.buildActivity(PedidoAntigoActivity.class, i).setup().get();
        assertFalse(aberta.isFinishing());
        assertTrue(((TextView) aberta.findViewById(R.id.tvProduto)).getText().toString().contains("Banana Prata"));
        ((EditText) aberta.findViewById(R.id.edtQtde)).setText("5");
        ((EditText) aberta.findViewById(R.id.edtDataSaida)).setText(daqui(1));
        aberta.findViewById(R.id.btnSalvar).performClick();
        assertTrue(aberta.isFinishing());
        assertEquals(1, new PedidoDao(app).getAll().size());
        List<PedidoItem> itens = new PedidoItemDao(app).getItensPedido(salvo.getId());
        assertEquals(1, itens.size());
        assertEquals(5.0, itens.get(0).getQuantidade(), 0);
    }

    @Test
    public void dataForaDoPrazoOuQuantidadeZeroNaoSalvam() throws Exception {
        iniciarSincronizado();
        String dataInvalida = "Informe uma data de negociação válida";
        // Each row holds a quantity, a date and a piece of the expected warning: today and 30 days
        // ahead fail the date check, and quantity 0 with a valid date fails the quantity check.
        String[][] casos = {{"3", daqui(0), dataInvalida}, {"3", daqui(30), dataInvalida},
                {"0", daqui(1), app.getString(R.string.msg_qtd_invalida)}};
        // anterior is the last dialog seen and is handed to esperarDialogo to look past it; each
        // warning then becomes the next baseline, so one case's warning can't pass for the next
        // case's.
        Dialog anterior = ShadowDialog.getLatestDialog();
        for (String[] caso : casos) {
            PedidoAntigoActivity tela = preencher(app, 101, 1001, caso[0], caso[1]);
            tela.findViewById(R.id.btnSalvarEnviar).performClick();
            Dialog aviso = esperarDialogo(anterior);
            assertTrue(caso[1] + ": " + textos(aviso), textos(aviso).contains(caso[2]));
            assertFalse(tela.isFinishing());
            anterior = aviso;
        }
        assertTrue(new PedidoDao(app).getAll().isEmpty());
        assertTrue(servidor.pedidos().isEmpty());
    }

    @Test
    public void quantidadeEDataQueNaoSaoNumerosNaoDerrubamATela() throws Exception {
        iniciarSincronizado();
        // A lone dot for the quantity and letters for the date check that unparseable input does
        // not crash the screen: the date picker still opens and the save stops at the quantity
        // error.
        PedidoAntigoActivity tela = preencher(app, 101, 1001, ".", "ab/cd/efgh");
        tela.findViewById(R.id.ibData).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        tela.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Informe a quantidade", ((EditText) tela.findViewById(R.id.edtQtde)).getError());
        assertFalse(tela.isFinishing());
        assertTrue(new PedidoDao(app).getAll().isEmpty());
    }

    /** The screen opened for a client and a product of the synced data, with quantity and date typed. */
    public static PedidoAntigoActivity preencher(Application app, long cliente, long produto, String qtde,
                                                 String data) throws Exception {
        // The casts give the getByCod results their model types for putExtra; unlike the reopening
        // test, no novo extra is set here.
        Intent i = new Intent(app, PedidoAntigoActivity.class)
                .putExtra("cliente", (Cliente) new ClienteDao(app).getByCod(cliente))
                .putExtra("produto", (Produto) new ProdutoDao(app).getByCod(produto));
        PedidoAntigoActivity tela = Robolectric.buildActivity(PedidoAntigoActivity.class, i).setup().get();
        ((EditText) tela.findViewById(R.id.edtQtde)).setText(qtde);
        ((EditText) tela.findViewById(R.id.edtDataSaida)).setText(data);
        return tela;
    }

    /** The order in the screen's result, written to a Parcel and read back. */
    private static Pedido resultado(PedidoAntigoActivity tela) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(shadowOf(tela).getResultIntent().getParcelableExtra("pedido"), 0);
        // setDataPosition(0) rewinds the parcel so the read starts where the write began, and
        // recycle hands it back once the order has been read.
        parcel.setDataPosition(0);
        Pedido pedido = parcel.readParcelable(Pedido.class.getClassLoader());
        parcel.recycle();
        return pedido;
    }

    /** dd/MM/yyyy of today plus some days. */
    public static String daqui(int dias) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over months and years, so one day after a month's last day is the
        // first of the next month.
        c.add(Calendar.DATE, dias);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    /**
     * Turns getAll's checked exception into a RuntimeException so the check fits inside the
     * condition lambdas given to esperar, here and in PedidoActivityTest.
     */
    public static boolean vazio(PedidoDao pedidos) {
        try {
            return pedidos.getAll().isEmpty();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
