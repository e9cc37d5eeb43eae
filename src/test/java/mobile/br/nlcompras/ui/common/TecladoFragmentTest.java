/*
 * Checks the numeric keypad fragment on a bare activity. Before configurarCampoTexto it writes
 * nowhere; after it, digits and the decimal key fill the field with at most one comma, and Limpar
 * empties it.
 */
package mobile.br.nlcompras.ui.common;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;

public class TecladoFragmentTest extends TesteBase {

    @Test
    public void teclasEscrevemNoCampoComUmaSoVirgulaELimpam() {
        // a screen with a quantity field and the keypad below it
        AppCompatActivity tela = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout raiz = new LinearLayout(tela);
        EditText campo = new EditText(tela);
        FrameLayout lugar = new FrameLayout(tela);
        // The container needs an id so the fragment transaction can place the keypad in it.
        lugar.setId(View.generateViewId());
        raiz.addView(campo);
        raiz.addView(lugar);
        tela.setContentView(raiz);
        TecladoFragment teclado = new TecladoFragment();
        // commitNow attaches the fragment synchronously, so its buttons can be found right away.
        tela.getSupportFragmentManager().beginTransaction().add(lugar.getId(), teclado).commitNow();

        // not yet told its field, the keypad writes nowhere
        tela.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btn9).performClick();
        assertEquals("", campo.getText().toString());

        teclado.configurarCampoTexto(campo);
        // Keys 1, 2, comma, comma, 0, 5 give 12,05: the second comma press adds nothing, and the
        // cursor ends after the fifth character.
        int[] teclas = {R.id.FrmPedidoInserirProdutosPCom0_btn1, R.id.FrmPedidoInserirProdutosPCom0_btn2,
                R.id.FrmPedidoInserirProdutosPCom0_btnDigito, R.id.FrmPedidoInserirProdutosPCom0_btnDigito,
                R.id.FrmPedidoInserirProdutosPCom0_btn0, R.id.FrmPedidoInserirProdutosPCom0_btn5};
        for (int t : teclas) tela.findViewById(t).performClick();
        assertEquals("12,05", campo.getText().toString());
        assertEquals(5, campo.getSelectionStart());

        tela.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btnLimpar).performClick();
        assertEquals("", campo.getText().toString());
    }
}
