/*
 * Tests the two search dialogs against the data the first sync loads. Each test opens a dialog,
 * narrows the list through the filter box, and taps the single remaining row. It then checks that
 * the callback received that entity and that the dialog closed.
 */
package mobile.br.nlcompras.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.Produto;
import mobile.br.nlcompras.ui.MainActivity;

public class DialogPesquisaTest extends TesteBase {

    /** Types the filter and waits for the list to show that many rows. */
    private static ListView digitar(Dialog d, String texto, int linhas) {
        ((EditText) d.findViewById(R.id.edtFiltro)).setText(texto);
        ListView lv = d.findViewById(R.id.lvResultado);
        // Filtering does not finish within setText, so the test waits on the adapter's count
        // instead of reading it at once.
        esperar(() -> lv.getAdapter().getCount() == linhas);
        return lv;
    }

    /** Taps the list's first row as a person does; returns what the row showed. */
    private static String tocarPrimeira(ListView lv) {
        // A ListView creates its child rows only after measure and layout, so getChildAt(0) would
        // be null without them.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1000, 2000);
        String linha = textos(lv.getChildAt(0));
        // performItemClick goes through the ListView's item click listener, the same path a real
        // tap takes.
        lv.performItemClick(lv.getChildAt(0), 0, lv.getItemIdAtPosition(0));
        return linha;
    }

    @Test
    public void fornecedorFiltraPorRazaoECodigoEEntregaOEscolhido() throws Exception {
        MainActivity tela = iniciarSincronizado();
        List<Cliente> escolhidos = new ArrayList<>();
        DialogPesquisaFornecedor d = new DialogPesquisaFornecedor(tela, escolhidos::add);
        d.show();
        assertEquals(5, ((ListView) d.findViewById(R.id.lvResultado)).getAdapter().getCount());
        // LTDA leaves 3 of the 5 suppliers; 103 then replaces the text and matches on the code.
        digitar(d, "LTDA", 3);
        ListView lv = digitar(d, "103", 1);
        assertTrue(escolhidos.isEmpty());
        assertEquals("103|Restaurante Sabor da Terra Ltda|", tocarPrimeira(lv));
        assertEquals(1, escolhidos.size());
        assertEquals(103, escolhidos.get(0).getId());
        assertEquals("Restaurante Sabor da Terra Ltda", escolhidos.get(0).getRazao_social());
        assertFalse(d.isShowing());
    }

    @Test
    public void produtoFiltraPorDescricaoECodigoEEntregaOEscolhido() throws Exception {
        MainActivity tela = iniciarSincronizado();
        List<Produto> escolhidos = new ArrayList<>();
        DialogPesquisaProduto d = new DialogPesquisaProduto(tela, escolhidos::add);
        d.show();
        assertEquals(8, ((ListView) d.findViewById(R.id.lvResultado)).getAdapter().getCount());
        // A number filters on the product code and leaves 3 of the 8; TOMATE then replaces it and
        // leaves one.
        digitar(d, "100", 3);
        ListView lv = digitar(d, "TOMATE", 1);
        assertEquals("2003 - Tomate Italiano|", tocarPrimeira(lv));
        assertEquals(1, escolhidos.size());
        assertEquals(2003, escolhidos.get(0).getId());
        assertEquals("Tomate Italiano", escolhidos.get(0).getDescricao());
        assertFalse(d.isShowing());
    }
}
