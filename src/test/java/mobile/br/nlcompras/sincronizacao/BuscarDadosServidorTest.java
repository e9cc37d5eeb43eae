package mobile.br.nlcompras.sincronizacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import mobile.br.nlcompras.TesteBase;
import mobile.br.nlcompras.util.InternetUtil;

public class BuscarDadosServidorTest extends TesteBase {

    private Boolean buscar(Activity tela) {
        List<Boolean> resultado = new ArrayList<>();
        new BuscarDadosServidor(tela, r -> resultado.add((Boolean) r)).execute(imei());
        esperar(() -> !resultado.isEmpty());
        return resultado.get(0);
    }

    @Test
    public void enderecoDadoPeloServidorViraUrlBaseUmaVezPorDia() {
        Activity tela = Robolectric.buildActivity(Activity.class).setup().get();
        String base = servidor.getUrlBase();
        InternetUtil.urlBase = "http://outro.invalid/nlcompras";
        assertTrue(buscar(tela));
        assertEquals(base, InternetUtil.urlBase);

        // the same day the address comes from the preferences: the stopped server is not asked
        servidor.parar();
        InternetUtil.urlBase = "http://outro.invalid/nlcompras";
        assertTrue(buscar(tela));
        assertEquals(base, InternetUtil.urlBase);
    }
}
