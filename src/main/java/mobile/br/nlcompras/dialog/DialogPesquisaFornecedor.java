/*
 * Shows a modal search list of Cliente records, loaded once from ClienteDao while the dialog is
 * built, with a text box that filters the list as the user types. Tapping a row passes that
 * Cliente to the PesquisaCliente callback and closes the dialog. The adapter field is shared
 * between the load and the text watcher: it stays null until loading succeeds, so typing does
 * nothing before then.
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
import mobile.br.nlcompras.adapter.PesquisaClienteAdapter;
import mobile.br.nlcompras.dao.ClienteDao;
import mobile.br.nlcompras.interfaces.PesquisaCliente;
import mobile.br.nlcompras.model.Cliente;

public class DialogPesquisaFornecedor extends Dialog implements AdapterView.OnItemClickListener {

    private Context contexto;
    private PesquisaCliente pesquisaCliente;
    private EditText edtFiltro;
    private ListView lvResultado;
    private PesquisaClienteAdapter adapter;

    public DialogPesquisaFornecedor(Context context, PesquisaCliente pesqf) {
        super(context);
        this.contexto = context;
        setContentView(R.layout.dialog_pesquisa);
        pesquisaCliente = pesqf;
        // Touches outside do not close it; the dialog ends on a pick or on the alert's Ok.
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
                // Filtering runs through the adapter's Filter after each edit, using the whole
                // current text.
                if (adapter != null)
                    adapter.getFilter().filter(s.toString());
            }
        });

        // Loading runs on the calling thread, inside the constructor, after the views and
        // listeners are wired.
        Carregar();
    }

    /**
     * SQL errors are only printed. A failed DAO or getAll leaves Lista null, which leads to the
     * alert below.
     */
    private void Carregar() {
        ClienteDao DAO = null;

        try {
            DAO = new ClienteDao(contexto);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<Cliente> Lista = null;

        try {
            if (DAO != null)
                Lista = (ArrayList<Cliente>) DAO.getAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // A list that is empty but not null skips the alert and leaves an empty ListView.
        if (Lista == null) {
            new AlertDialog.Builder(contexto)
                    .setMessage("Não há dados para exibir!")
                    .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ok closes this search dialog as well, not only the alert.
                            dismiss();
                        }
                    })
                    .show();
        } else {
            adapter = new PesquisaClienteAdapter(contexto, Lista);
            lvResultado.setAdapter(adapter);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position >= 0) {
            // The item is read back through the ListView, so it is whatever the adapter returns
            // for that position.
            Cliente cli = (Cliente) lvResultado.getItemAtPosition(position);
            pesquisaCliente.clienteSelecionado(cli);
            dismiss();
        }

    }

}
