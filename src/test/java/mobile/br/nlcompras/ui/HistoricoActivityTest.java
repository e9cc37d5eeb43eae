/*
 * Tests the history screen, which shows what the server holds for the buyer in a period: orders
 * sent and item approvals. The helper creates one of each through the app's own send paths, then
 * opens the history from the main screen. filtrar fills and applies the filter dialog; lista waits
 * for the adapter that answer brings and lays the RecyclerView out so each row becomes a child
 * whose text can be read. The tests cover the period and type filters, an invalid date, an empty
 * period and the date picker's fallback.
 */
package mobile.br.nlcompras.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.dao.ClienteDao;
import mobile.br.nlcompras.dao.CompradorDao;
import mobile.br.nlcompras.dao.PedidoItemClienteDao;
import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.Comprador;
import mobile.br.nlcompras.model.Parametro;
import mobile.br.nlcompras.model.PedidoEnvio;
import mobile.br.nlcompras.model.PedidoItemCliente;
import mobile.br.nlcompras.model.PedidoItemEnvio;
import mobile.br.nlcompras.sincronizacao.EnviarPedidosAvaliados;
import mobile.br.nlcompras.util.InternetUtil;
import mobile.br.nlcompras.util.StringUtil;

public class HistoricoActivityTest extends TesteBase {

    /**
     * Number of the order the helper sends; rows are matched by it.
     */
    private static final long NUMERO = 2025011500301L;

    /**
     * Through the app: an order of 7 Banana Prata dated 15/01/2025 (InternetUtil.enviarPedido), and
     * today the approval of the Alface Crespa item of order 2025001000102 (EnviarPedidosAvaliados).
     * Then opens the history from the main screen.
     */
    private HistoricoActivity historicoComDadosNoServidor() throws Exception {
        MainActivity tela = iniciarSincronizado();
        // The first buyer and the first client of the synced load send the order.
        Comprador comprador = new CompradorDao(app).getAll().get(0);
        Cliente cliente = (Cliente) new ClienteDao(app).getAll().get(0);
        ArrayList<PedidoItemEnvio> itens = new ArrayList<>();
        itens.add(new PedidoItemEnvio(1001, 7, null));
        // The order date goes as a yyyyMMdd string, so it lands on 15/01/2025 whatever day the
        // test runs.
        PedidoEnvio pedido = new PedidoEnvio(1, NUMERO, cliente.getId(), comprador.getIdEmpresaPadrao(),
                comprador.getId() + "", "20250115", null, itens);
        ArrayList<Parametro> params = new ArrayList<>();
        params.add(new Parametro("pedido", new Gson().toJson(pedido)));
        // enviarPedido returns true when the server took the order.
        assertTrue(new InternetUtil(app).enviarPedido(params));

        PedidoItemClienteDao itemDao = new PedidoItemClienteDao(app);
        // Marking the product 3001 item ACEITO gives EnviarPedidosAvaliados exactly one evaluation
        // to send.
        for (PedidoItemCliente item : itemDao.getAll()) {
            if (item.getProduto().getId() == 3001) {
                item.setStatus(PedidoItemCliente.StatusItemPedidoCliente.ACEITO);
                itemDao.update(item);
            }
        }
        new EnviarPedidosAvaliados(tela, comprador).execute();
        // The send runs asynchronously, so the test waits until the server has recorded it before
        // opening the history.
        esperar(() -> servidor.avaliacoes().size() == 1);

        tela.findViewById(R.id.btnHistorico).performClick();
        return Robolectric.buildActivity(HistoricoActivity.class, shadowOf(tela).getNextStartedActivity())
                .setup().get();
    }

    /** Opens the filter dialog, fills it and presses Aplicar; returns the filter dialog. */
    private static Dialog filtrar(HistoricoActivity tela, String inicio, String fim, int tipo) {
        tela.findViewById(R.id.btPesquisar).performClick();
        // Right after the click the latest dialog is the filter dialog.
        Dialog filtro = ShadowDialog.getLatestDialog();
        ((EditText) filtro.findViewById(R.id.etDataInicio)).setText(inicio);
        ((EditText) filtro.findViewById(R.id.etDataFinal)).setText(fim);
        ((Spinner) filtro.findViewById(R.id.spTipo)).setSelection(tipo);
        filtro.findViewById(R.id.btAplicar).performClick();
        return filtro;
    }

    /** Waits for the list the answer puts on screen and returns its rows' texts. */
    private static String lista(HistoricoActivity tela, RecyclerView.Adapter<?> anterior) {
        RecyclerView rv = tela.findViewById(R.id.rvLista);
        // A new answer is told apart from the one already shown by its adapter: passing null waits
        // for the first, passing the current one waits for a replacement.
        esperar(() -> rv.getAdapter() != null && rv.getAdapter() != anterior);
        // RecyclerView creates rows only during layout; a 1000 by 4000 size gives room for every
        // row, which the next line checks.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        assertEquals(rv.getAdapter().getItemCount(), rv.getChildCount());
        return textos(rv);
    }

    private static String amanha() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow as the end date so that today's approval lies within the period.
        return StringUtil.DateToStr(c.getTime());
    }

    @Test
    public void filtroMostraOQueOServidorTemNoPeriodo() throws Exception {
        HistoricoActivity tela = historicoComDadosNoServidor();
        // Type 0 takes both kinds: the order created and the approval made.
        filtrar(tela, "15/01/2025", amanha(), 0);
        String linhas = lista(tela, null);
        assertTrue(linhas, linhas.contains("Nº: " + NUMERO + "|Banana Prata|Qtd.: 7.0|Filial Norte|"));
        assertTrue(linhas, linhas.contains("Data pedido: 15/01/2025 "));
        // The approval date is the run's date, so only its label is checked.
        assertTrue(linhas, linhas.contains("Data aprovação: "));
        assertTrue(linhas, linhas.contains("Nº: 2025001000102|Alface Crespa|Qtd.: 40.0|Matriz Centro|"));
        assertEquals(2, ((RecyclerView) tela.findViewById(R.id.rvLista)).getAdapter().getItemCount());
    }

    @Test
    public void dataInvalidaTipoEPeriodoFiltram() throws Exception {
        HistoricoActivity tela = historicoComDadosNoServidor();
        RecyclerView rv = tela.findViewById(R.id.rvLista);

        // an impossible date: its message, the filter stays open and no request starts
        Dialog filtro = filtrar(tela, "31/02/2025", amanha(), 0);
        Dialog aviso = esperarDialogo(filtro);
        assertTrue(textos(aviso), textos(aviso).contains("data inicio inválida"));
        assertTrue(filtro.isShowing());
        // The loading view stays hidden and the list never gets an adapter: no request was made.
        assertEquals(View.GONE, tela.llLoading.getVisibility());
        assertNull(rv.getAdapter());
        tocar(aviso, android.R.id.button3);
        // The filter dialog stays open after the warning and is closed by hand before the next
        // filter.
        filtro.dismiss();

        // "Criados por mim" leaves the approval out, "Aprovados por mim" the order
        // (the answer reaches the screen only when the main looper runs, so the adapter is still the old one)
        filtrar(tela, "15/01/2025", amanha(), 1);
        String linhas = lista(tela, rv.getAdapter());
        assertTrue(linhas, linhas.contains("Banana Prata") && !linhas.contains("Alface Crespa"));
        filtrar(tela, "15/01/2025", amanha(), 2);
        // Each call passes the adapter now shown, so it waits for the answer to this filter.
        linhas = lista(tela, rv.getAdapter());
        assertTrue(linhas, linhas.contains("Alface Crespa") && !linhas.contains("Banana Prata"));

        // a period with nothing on the server: its message and an empty list
        filtrar(tela, "16/01/2025", "16/01/2025", 0);
        // An empty answer shows its own message and an adapter with no rows.
        Dialog vazio = esperarDialogo(aviso);
        assertTrue(textos(vazio), textos(vazio).contains("Não há dados no período informado"));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void dataForaDoFormatoAbreOCalendarioEmHoje() throws Exception {
        HistoricoActivity tela = historicoComDadosNoServidor();
        tela.findViewById(R.id.btPesquisar).performClick();
        Dialog filtro = ShadowDialog.getLatestDialog();
        ((EditText) filtro.findViewById(R.id.etDataInicio)).setText("15-01-2025");
        // A start date typed as "15-01-2025" does not fit the expected format, so the calendar
        // opens on today instead.
        filtro.findViewById(R.id.ibDataInicio).performClick();
        DatePicker calendario = ((DatePickerDialog) esperarDialogo(filtro)).getDatePicker();
        Calendar hoje = Calendar.getInstance();
        assertEquals(hoje.get(Calendar.YEAR), calendario.getYear());
        assertEquals(hoje.get(Calendar.MONTH), calendario.getMonth());
        assertEquals(hoje.get(Calendar.DAY_OF_MONTH), calendario.getDayOfMonth());
    }
}
