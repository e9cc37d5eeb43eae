package mobile.br.nlcompras;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import mobile.br.nlcompras.ui.MainActivity;
import stubs.Aparelho;
import stubs.ServidorStub;

/**
 * What the tests share: the server stand-in on loopback for each test, a device prepared as the
 * start prepares it (permissions, Android ID, battery), and waits for the app's background tasks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TesteBase {

    protected ServidorStub servidor;
    protected Application app;

    /** The device id, so the buyer (and its nivel) the server knows the device by. */
    protected String imei() {
        return "aparelho-nivel3";
    }

    @Before
    public void prepararAparelho() throws Exception {
        servidor = Aparelho.prepararAparelho(imei());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void pararServidor() {
        servidor.parar();
    }

    /** Runs the main looper (and so the results of background tasks) until the condition holds. */
    protected static void esperar(BooleanSupplier condicao) {
        long fim = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) return;
            assertTrue("tempo esgotado", System.currentTimeMillis() < fim);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for a dialog other than the one given to show, and returns it. */
    protected static Dialog esperarDialogo(Dialog anterior) {
        esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != anterior
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a person reads in a view tree (a dialog's or a screen's). */
    protected static String textos(View v) {
        StringBuilder sb = new StringBuilder();
        juntar(v, sb);
        return sb.toString();
    }

    private static void juntar(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) juntar(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    protected static String textos(Dialog d) {
        return textos(d.getWindow().getDecorView());
    }

    /** Lays a view out (a list: every row, bound to its current item). */
    protected static void dispor(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 20000);
    }

    /** The first row of a list that shows the text, once laid out. */
    protected static View linha(RecyclerView rv, String texto) {
        dispor(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (textos(rv.getChildAt(i)).contains(texto)) return rv.getChildAt(i);
        }
        throw new AssertionError(texto + " fora da lista: " + textos(rv));
    }

    /** Presses a dialog button (android.R.id.button1 positive, button2 negative, button3 neutral). */
    protected static void tocar(Dialog d, int botao) {
        Button b = d.findViewById(botao);
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as a user does; the first sync runs and its OK is pressed. */
    protected MainActivity iniciarSincronizado() {
        MainActivity tela = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog ok = esperarDialogo(null);
        assertTrue(textos(ok), textos(ok).contains(app.getString(R.string.msg_carga_ok)));
        tocar(ok, android.R.id.button3);
        return tela;
    }
}
