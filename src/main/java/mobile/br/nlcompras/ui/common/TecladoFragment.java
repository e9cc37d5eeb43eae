/*
 * Numeric on-screen keypad that writes into an EditText supplied from outside. onViewCreated looks
 * up twelve buttons in the inflated layout and registers the fragment itself as their click
 * listener. Every press therefore goes through onClick, which maps the view id to appending a
 * digit, appending a comma or clearing the field. The target field is shared state set by
 * configurarCampoTexto, and until it is set every key press is ignored. Each edit rewrites the
 * whole text and then moves the cursor to its end.
 */
package mobile.br.nlcompras.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import mobile.br.nlcompras.R;

public class TecladoFragment extends Fragment implements View.OnClickListener {

    private Button btn0;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private Button btn5;
    private Button btn6;
    private Button btn7;
    private Button btn8;
    private Button btn9;
    private Button btnDigito;
    private Button btnLimpar;
    /**
     * Target field. It is null until configurarCampoTexto is called, and every handler checks for
     * null before touching it.
     */
    private EditText editConteudo;

    /**
     * Empty public no-argument constructor, which the Android framework needs to re-create the
     * fragment.
     */
    public TecladoFragment(){

    }

    /**
     * May be called before or after the view exists, since the handlers read the field only at
     * click time. A later call replaces the target.
     */
    public void configurarCampoTexto(EditText campo) {
        this.editConteudo = campo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_teclado, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All twelve ids must exist in fragment_teclado. Otherwise findViewById returns null and
        // the setOnClickListener calls below would throw.
        this.btn0 = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btn0);
        this.btn1 = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btn1);
        this.btn2 = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btn2);
        this.btn3 = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btn3);
        this.btn4 = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btn4);
        this.btn5 = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btn5);
        this.btn6 = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btn6);
        this.btn7 = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btn7);
        this.btn8 = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btn8);
        this.btn9 = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btn9);
        this.btnDigito = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btnDigito);
        this.btnLimpar = view.findViewById(R.id.FrmPedidoInserirProdutosPCom0_btnLimpar);

        // One shared listener serves every key, and onClick tells the keys apart by view id.
        this.btn0.setOnClickListener(this);
        this.btn1.setOnClickListener(this);
        this.btn2.setOnClickListener(this);
        this.btn3.setOnClickListener(this);
        this.btn4.setOnClickListener(this);
        this.btn5.setOnClickListener(this);
        this.btn6.setOnClickListener(this);
        this.btn7.setOnClickListener(this);
        this.btn8.setOnClickListener(this);
        this.btn9.setOnClickListener(this);
        this.btnDigito.setOnClickListener(this);
        this.btnLimpar.setOnClickListener(this);
    }

    @Override
    public void onClick (View Componente){

        // A click from a view whose id matches none of the branches falls through the whole chain
        // and does nothing.
        if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btn0)
            BotaoTecladoVirtual(0);
        else if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btn1)
            BotaoTecladoVirtual(1);
        else if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btn2)
            BotaoTecladoVirtual(2);
        else if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btn3)
            BotaoTecladoVirtual(3);
        else if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btn4)
            BotaoTecladoVirtual(4);
        else if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btn5)
            BotaoTecladoVirtual(5);
        else if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btn6)
            BotaoTecladoVirtual(6);
        else if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btn7)
            BotaoTecladoVirtual(7);
        else if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btn8)
            BotaoTecladoVirtual(8);
        else if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btn9)
            BotaoTecladoVirtual(9);
        else if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btnDigito)
            BotaoTecladoVirtual();
        else if (Componente.getId() == R.id.FrmPedidoInserirProdutosPCom0_btnLimpar){
            if (this.editConteudo != null){
                this.editConteudo.setText("");
            }
        }
    }

    /**
     * Appends the decimal comma at most once. For example, "12" becomes "12," with the cursor at
     * 3, while text that already holds a comma, such as "1,5", is left unchanged.
     */
    private void BotaoTecladoVirtual(){
        if (this.editConteudo != null){
            String qtd = this.editConteudo.getText().toString();
            if (!qtd.contains(",")){
                this.editConteudo.setText(String.format("%s,",qtd));
                // The new text is exactly one character longer than qtd, so qtd.length() + 1 is
                // its end.
                this.editConteudo.setSelection(qtd.length() + 1);
            }
        }
    }

    /**
     * Appends one digit at the end of the text wherever the cursor was. For example, "12" with
     * digit 5 gives "125" and puts the cursor at 3.
     */
    private void BotaoTecladoVirtual(int digito){
        if (this.editConteudo != null){
            String qtd = this.editConteudo.getText().toString();
            this.editConteudo.setText(String.format("%s%d", qtd, digito));
            // A single digit formatted with %d adds exactly one character, so qtd.length() + 1 is
            // the end of the new text.
            this.editConteudo.setSelection(qtd.length() + 1);
        }
    }
}
