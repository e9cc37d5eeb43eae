package mobile.br.nlcompras.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.dao.ConfiguracaoDao;
import mobile.br.nlcompras.model.Configuracao;
import mobile.br.nlcompras.util.InternetUtil;

public class MainActivityTest extends TesteBase {

    @Test
    public void primeiroInicioSincronizaEMostraOsBotoesDoNivel() throws Exception {
        for (int nivel = 1; nivel <= 3; nivel++) {
            // each device is a first run: its buyer's load is synced, from the server the admin
            // path named, before the buttons show
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "aparelho-nivel" + nivel);
            new ConfiguracaoDao(app).deleteAll();
            InternetUtil.urlBase = "http://outro.invalid/nlcompras";
            MainActivity tela = iniciarSincronizado();
            assertEquals(nivel, MainActivity.comprador.getNivel());
            assertEquals(nivel >= 2 ? View.VISIBLE : View.GONE, tela.findViewById(R.id.btnAvaliarPedidos).getVisibility());
            assertEquals(nivel == 3 ? View.VISIBLE : View.GONE, tela.findViewById(R.id.btnPrevia).getVisibility());
        }
        assertEquals(3, servidor.confirmacoes().size());
        // the admin path is asked once a day: the later starts take the stored address
        assertEquals(List.of("aparelho-nivel1"), servidor.consultasAdmin());
        // the server publishes the app's own version: no update was offered
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(textos(d).contains(app.getString(R.string.msg_atualizacao_necessaria)));
        }
    }

    @Test
    public void aparelhoDesconhecidoTerminaNoErroDeCargaComACausa() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "aparelho-desconhecido");
        MainActivity tela = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog erro = esperarDialogo(null);
        assertTrue(textos(erro), textos(erro).contains(app.getString(R.string.msg_carga_erro)));
        tocar(erro, android.R.id.button3);
        Dialog causa = esperarDialogo(erro);
        assertTrue(textos(causa), textos(causa).contains("Causa: java.lang.RuntimeException: Comprador não autorizado"));
        tocar(causa, android.R.id.button3);
        assertNull(new ConfiguracaoDao(app).getByCod(1L));
        // not updated: the screen's actions offer the sync instead
        tela.findViewById(R.id.btnHistorico).performClick();
        Dialog oferta = esperarDialogo(causa);
        assertTrue(textos(oferta), textos(oferta).contains(app.getString(R.string.msg_nao_atualizado)));
    }

    @Test
    public void dadosDeHojeDepoisDoHorarioLimiteValemEDeOntemNao() throws Exception {
        longeDaMeiaNoite();
        iniciarSincronizado();
        // today's cut-off 00:00 has passed, but the data was synced after it: a new start does not sync
        app.getSharedPreferences("mobile.br.nlcompras_preferences", Context.MODE_PRIVATE).edit()
                .putString("prefHoraFimExp", "00:00").commit();
        Dialog anterior = ShadowDialog.getLatestDialog();
        MainActivity tela = Robolectric.buildActivity(MainActivity.class).setup().get();
        esperar(() -> tela.llLoading.getVisibility() == View.GONE);
        assertSame(anterior, ShadowDialog.getLatestDialog());
        assertEquals(1, servidor.confirmacoes().size());
        // data synced yesterday is stale
        ConfiguracaoDao dao = new ConfiguracaoDao(app);
        Configuracao config = (Configuracao) dao.getByCod(1L);
        Calendar ontem = Calendar.getInstance();
        ontem.add(Calendar.DATE, -1);
        config.setUltimaAtualizacao(ontem.getTime());
        dao.update(config);
        iniciarSincronizado();
        assertEquals(2, servidor.confirmacoes().size());
    }

    @Test
    public void versaoMaisNovaPublicadaMostraODialogoDeAtualizacao() throws Exception {
        File apk = publicarVersaoNova(new Signature("0a0b0c"));
        ActivityController<MainActivity> tela = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog d = esperarDialogo(null);
        assertTrue(textos(d), textos(d).contains(app.getString(R.string.msg_atualizacao_necessaria)));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(apk.toPath()));
        assertEquals(0, servidor.confirmacoes().size());
        // the installer's failure comes back as a new intent: the toast names its status and message
        tela.newIntent(new Intent(MainActivity.PACKAGE_INSTALLED_ACTION)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_STORAGE)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "sem espaço"));
        assertEquals("Install failed! 6, sem espaço", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pacoteComOutraAssinaturaEhRecusado() throws Exception {
        File apk = publicarVersaoNova(new Signature("0d0e0f"));
        // no update dialog: the start goes on to the sync
        iniciarSincronizado();
        assertFalse(apk.exists());
    }

    /**
     * Publishes version 2 and plays the device's part: the installed app is signed with 0a0b0c,
     * and the downloaded NewApp.apk reads as this package signed with the given signature.
     */
    private File publicarVersaoNova(Signature assinatura) throws Exception {
        File pacote = new File(app.getFilesDir(), "versao2.apk");
        Files.write(pacote.toPath(), new byte[]{1, 2, 3});
        servidor.publicarVersao(2, pacote);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b0c")};
        PackageInfo baixado = new PackageInfo();
        baixado.packageName = app.getPackageName();
        baixado.signatures = new Signature[]{assinatura};
        File apk = new File(app.getExternalFilesDir("apps"), "NewApp.apk");
        pm.setPackageArchiveInfo(apk.getPath(), baixado);
        return apk;
    }

    /** The cut-off rules compare times of one day: keep clear of its first and last minute. */
    static void longeDaMeiaNoite() throws InterruptedException {
        while (true) {
            Calendar c = Calendar.getInstance();
            int minuto = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
            if (minuto > 0 && minuto < 23 * 60 + 59) return;
            Thread.sleep(1000);
        }
    }
}
