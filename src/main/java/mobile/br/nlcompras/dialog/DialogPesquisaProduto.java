/*
 * Shows a modal search list of Produto records, loaded once from ProdutoDao while the dialog is
 * built, with a text box that filters the list on each edit. Tapping a row hands that Produto to
 * the PesquisaProduto callback and closes the dialog. The adapter field links loading and
 * filtering: it stays null until the load succeeds, so typing has no effect before then.
 */
package mobile.br.nlcompras.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.sql.SQLException;
import java.util.ArrayList;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.adapter.ProdutoAdapter;
import mobile.br.nlcompras.dao.ProdutoDao;
import mobile.br.nlcompras.interfaces.PesquisaProduto;
import mobile.br.nlcompras.model.Produto;

public class DialogPesquisaProduto extends Dialog implements
        AdapterView.OnItemClickListener {

    private Context contexto;
    private PesquisaProduto pesquisaProduto;
    private EditText edtFiltro;
    private ListView lvResultado;
    private ProdutoAdapter adapter;

    public DialogPesquisaProduto(Context context, PesquisaProduto pesqP) {
        super(context);
        this.contexto = context;
        setContentView(R.layout.dialog_pesquisa);
        pesquisaProduto = pesqP;
        // Touches outside do not close it; only a pick or the alert's Ok ends the dialog.
        setCanceledOnTouchOutside(false);
        setTitle("Pesquisar Fornecedor");

        edtFiltro = findViewById(R.id.edtFiltro);
        lvResultado = findViewById(R.id.lvResultado);

        lvResultado.setOnItemClickListener(this);

        edtFiltro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs through the adapter's Filter with the complete current text after
                // every change.
                if (adapter != null)
                    adapter.getFilter().filter(s.toString());
            }
        });

        // Loading happens synchronously in the constructor, after the views and listeners are set
        // up.
        Carregar();
    }

    /**
     * SQL errors are only printed. A failed DAO or getAll leaves Lista null, which leads to the
     * alert below.
     */
    private void Carregar() {
        ProdutoDao DAO = null;

        try {
            DAO = new ProdutoDao(contexto);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<Produto> Lista = null;

        try {
            if (DAO != null)
                Lista = (ArrayList<Produto>) DAO.getAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // An empty but non-null list skips the alert and simply shows no rows.
        if (Lista == null) {
            new AlertDialog.Builder(contexto)
                    .setMessage("Não há dados para exibir!")
                    .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ok closes this search dialog together with the alert.
                            dismiss();
                        }
                    })
                    .show();
        } else {
            adapter = new ProdutoAdapter(contexto, Lista);
            lvResultado.setAdapter(adapter);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position >= 0) {
            // The Produto is fetched through the ListView, so it is whatever the adapter supplies
            // for that position.
            Produto prod = (Produto) lvResultado.getItemAtPosition(position);
            pesquisaProduto.produtoSelecionado(prod);
            dismiss();
        }

    }

}
