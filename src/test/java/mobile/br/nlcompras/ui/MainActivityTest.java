package mobile.br.nlcompras.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.TesteBase;

public class MainActivityTest extends TesteBase {

    private String aparelho = "aparelho-nivel3";

    @Override
    protected String imei() {
        return aparelho;
    }

    @Test
    public void primeiroInicioSincronizaEMostraOsBotoesDoNivel() throws Exception {
        MainActivity tela = iniciarSincronizado();
        assertEquals(View.VISIBLE, tela.findViewById(R.id.btnAvaliarPedidos).getVisibility());
        assertEquals(View.VISIBLE, tela.findViewById(R.id.btnPrevia).getVisibility());
    }
}
