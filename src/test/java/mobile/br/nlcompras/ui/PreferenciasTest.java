/*
 * Robolectric tests of the settings screen, opened through MainActivity's configuration button.
 * One test sets the prefHoraFimExp time to 00:00 through its dialog. It then checks the date
 * InternetUtil asks for and that data synced earlier today is fetched again. The other cancels and
 * then confirms clearing the data, and checks that the tables empty and the next start syncs
 * again. tocarPreferencia opens a preference's dialog by clicking its list row and waits past the
 * last dialog seen.
 */
package mobile.br.nlcompras.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.dao.ClienteDao;
import mobile.br.nlcompras.dao.CompradorDao;
import mobile.br.nlcompras.dao.ConfiguracaoDao;
import mobile.br.nlcompras.dao.EmpresaDao;
import mobile.br.nlcompras.dao.GenericDao;
import mobile.br.nlcompras.dao.PedidoItemClienteDao;
import mobile.br.nlcompras.dao.ProdutoDao;
import mobile.br.nlcompras.dao.ProdutoEstoqueDao;
import mobile.br.nlcompras.model.Configuracao;
import mobile.br.nlcompras.util.InternetUtil;

public class PreferenciasTest extends TesteBase {

    @Test
    public void horarioLimiteDefinidoEhOQueOAppLe() throws Exception {
        MainActivityTest.longeDaMeiaNoite();
        Preferencias pref = abrirPreferencias(iniciarSincronizado());
        Dialog horario = tocarPreferencia(pref, "prefHoraFimExp");
        horario.findViewById(R.id.btAlterar).performClick();
        TimePickerDialog relogio = (TimePickerDialog) esperarDialogo(horario);
        // updateTime(0, 0) sets the picker to midnight, and button1, the positive button, confirms
        // it, which writes 00:00 into the dialog's label.
        relogio.updateTime(0, 0);
        tocar(relogio, android.R.id.button1);
        assertEquals("00:00", ((TextView) horario.findViewById(R.id.tvHora)).getText().toString());
        horario.findViewById(R.id.btConfirmar).performClick();

        // past today's cut-off, the load asked for is tomorrow's
        Calendar amanha = Calendar.getInstance();
        amanha.add(Calendar.DATE, 1);
        // Calendar months are zero-based, hence the +1, and neither month nor day is zero-padded,
        // so month index 2 with day 5 must read as -3-5.
        assertEquals(amanha.get(Calendar.YEAR) + "-" + (amanha.get(Calendar.MONTH) + 1) + "-" + amanha.get(Calendar.DATE),
                new InternetUtil(app).getData());

        // data synced today before the passed cut-off is stale: the next start syncs again
        ConfiguracaoDao dao = new ConfiguracaoDao(app);
        Configuracao config = (Configuracao) dao.getByCod(1L);
        Calendar inicioDoDia = Calendar.getInstance();
        inicioDoDia.set(Calendar.HOUR_OF_DAY, 0);
        inicioDoDia.set(Calendar.MINUTE, 0);
        // Only the hour and minute are reset, so the stamp falls in the first minute of today,
        // earlier than now.
        config.setUltimaAtualizacao(inicioDoDia.getTime());
        dao.update(config);
        iniciarSincronizado();
        // Two confirmations: one from the first synced start and one from this second start.
        assertEquals(2, servidor.confirmacoes().size());
    }

    @Test
    public void limparDadosConfirmadoEsvaziaAsTabelasEOProximoInicioSincroniza() throws Exception {
        Preferencias pref = abrirPreferencias(iniciarSincronizado());
        GenericDao[] tabelas = {new ConfiguracaoDao(app), new CompradorDao(app), new EmpresaDao(app),
                new ClienteDao(app), new ProdutoDao(app), new ProdutoEstoqueDao(app)};
        // button2 is the negative button, so cancelling leaves every table filled, as the loop
        // below checks.
        tocar(tocarPreferencia(pref, "prefLimparDados"), android.R.id.button2);
        for (GenericDao t : tabelas) assertTrue(t.getAll().size() > 0);
        Dialog confirmacao = tocarPreferencia(pref, "prefLimparDados");
        assertTrue(textos(confirmacao).contains(app.getString(R.string.msg_confirma_limpar_dados)));
        tocar(confirmacao, android.R.id.button1);
        for (GenericDao t : tabelas) assertEquals(0, t.getAll().size());
        iniciarSincronizado();
        assertEquals(2, servidor.confirmacoes().size());
        // the buyer is new again: the orders to evaluate hold the load's 7 items once
        assertEquals(7, new PedidoItemClienteDao(app).getAll().size());
    }

    private Preferencias abrirPreferencias(MainActivity tela) {
        tela.findViewById(R.id.btnConfiguracao).performClick();
        // The settings activity is built from the Intent that the button click started.
        return Robolectric.buildActivity(Preferencias.class, shadowOf(tela).getNextStartedActivity()).setup().get();
    }

    /** Taps a preference's row in the settings list and returns the dialog it opens. */
    private static Dialog tocarPreferencia(Preferencias pref, String chave) {
        Dialog anterior = ShadowDialog.getLatestDialog();
        // The preference's order is used as its list position, which holds only while the list
        // shows the preferences in that order with no rows before them.
        pref.getListView().performItemClick(null, pref.findPreference(chave).getOrder(), 0);
        return esperarDialogo(anterior);
    }
}
