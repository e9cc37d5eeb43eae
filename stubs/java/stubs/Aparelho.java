package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import mobile.br.nlcompras.ui.MainActivity;
import mobile.br.nlcompras.util.InternetUtil;

/**
 * Stand-in for the Android device: Robolectric is the host. It starts the server stand-in (or
 * uses the one named by -Dservidor=<base url>), points the app at it (the base and, on the same
 * host, the admin path that names the device's server), plays the device's part
 * (granted permissions, an Android ID, a battery level) and launches MainActivity as a user
 * would, pressing OK on the dialogs the first sync shows. It prints what the screen shows and
 * draws it to target/aparelho/main.png. Run by the README's start command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Aparelho {

    /** Grants the permissions, sets the device id and the battery level; starts the server if none is named. */
    public static ServidorStub prepararAparelho(String imei) throws Exception {
        ServidorStub servidor = null;
        String base = System.getProperty("servidor", "");
        if (base.isEmpty()) {
            servidor = ServidorStub.iniciar(0, new File("stubs/dados"));
            InternetUtil.urlBase = servidor.getUrlBase();
            InternetUtil.urlAdmin = servidor.getUrlAdmin();
        } else {
            InternetUtil.urlBase = base;
            InternetUtil.urlAdmin = URI.create(base).resolve(ServidorStub.CAMINHO_ADMIN).toString();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, imei);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        return servidor;
    }

    /** Lets the main looper and the background tasks run until no task is left or the time is up. */
    public static void aguardar(long milissegundos) throws InterruptedException {
        long fim = System.currentTimeMillis() + milissegundos;
        while (System.currentTimeMillis() < fim) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void iniciar() throws Exception {
        ServidorStub servidor = prepararAparelho(System.getProperty("aparelho", "aparelho-nivel3"));
        try {
            MainActivity tela = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 40; i++) {
                aguardar(500);
                Dialog dialogo = ShadowDialog.getLatestDialog();
                if (dialogo != null && dialogo.isShowing()) {
                    System.out.println("Diálogo: " + textos(dialogo.getWindow().getDecorView(), new StringBuilder()));
                    Button ok = dialogo.findViewById(android.R.id.button3);
                    if (ok == null) break;
                    ok.performClick();
                } else if (i > 4) {
                    break;
                }
            }
            aguardar(500);
            View raiz = tela.getWindow().getDecorView();
            System.out.println("Título: " + tela.getTitle());
            System.out.println("Tela: " + textos(raiz, new StringBuilder()));
            Bitmap imagem = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
            raiz.draw(new Canvas(imagem));
            File png = new File("target/aparelho/main.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream saida = new FileOutputStream(png)) {
                imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
            }
            System.out.println("Imagem da tela: " + png.getAbsolutePath());
        } finally {
            if (servidor != null) servidor.parar();
        }
    }

    /** The texts of the visible views, in order: what a person reads on the screen. */
    private static StringBuilder textos(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return sb;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(v instanceof Button ? "[" + ((TextView) v).getText() + "] " : ((TextView) v).getText() + " | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textos(((ViewGroup) v).getChildAt(i), sb);
        }
        return sb;
    }
}
