/*
 * Lists the clients read from PedidoClienteDao, narrows them with a text filter, and opens
 * AvaliacaoPedidoActivity for the tapped client. The list is reloaded each time onResume runs, so
 * coming back from another screen refreshes it. When the list is empty, the user can start a
 * Sincronizacao, whose callback calls onResume again to reload; declining closes the screen.
 * Background tasks such as ValidarVersaoAplicativo call setComponentsEnabled to lock these
 * controls while they run.
 */
package mobile.br.nlcompras.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.sql.SQLException;
import java.util.ArrayList;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.adapter.PesquisaClienteAdapter;
import mobile.br.nlcompras.dao.PedidoClienteDao;
import mobile.br.nlcompras.interfaces.Resultado;
import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.sincronizacao.SincActivity;
import mobile.br.nlcompras.sincronizacao.Sincronizacao;
import mobile.br.nlcompras.util.InternetUtil;

public class ClientePedidoActivity extends SincActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private EditText edtFiltro;
    private PesquisaClienteAdapter adapter;
    private ListView lvListaClientes;
    private Button btnAtualizar;

    @Override
    public void setComponentsEnabled(boolean enabled) {
        // The views are bound in onCreate, so this must not be called before then or it throws
        // NullPointerException.
        btnAtualizar.setEnabled(enabled);
        lvListaClientes.setEnabled(enabled);
        edtFiltro.setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_cliente_pedido);

        // A placeholder empty adapter exists from the start so the filter watcher has a target
        // before onResume loads data; it is not attached to the ListView.
        adapter = new PesquisaClienteAdapter(this, new ArrayList<Cliente>());

        edtFiltro = findViewById(R.id.edtFiltro);
        lvListaClientes = findViewById(R.id.lvListaClientes);
        btnAtualizar = findViewById(R.id.btnAtualizar);

        btnAtualizar.setOnClickListener(this);
        lvListaClientes.setOnItemClickListener(this);

        edtFiltro.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                // Filters whichever adapter the field holds at that moment, which onResume
                // replaces; typing before any data loads only filters the empty placeholder.
                adapter.getFilter().filter(s.toString());
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list items are cast to Cliente and passed whole as an extra, so Cliente must be
        // Parcelable or Serializable for putExtra to accept it.
        Cliente c = (Cliente) parent.getItemAtPosition(position);

        Intent i = new Intent(this, AvaliacaoPedidoActivity.class);
        i.putExtra("cliente", c);

        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PedidoClienteDao dao = null;
        try {
            // If the constructor throws, dao stays null, the query is skipped, and lista stays
            // null.
            dao = new PedidoClienteDao(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<Cliente> lista = null;

        try {
            if (dao != null)
                lista = dao.getClientes();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // getClientes gives no null list, so null means the DAO or the query failed.
        if (lista == null) {
            new AlertDialog.Builder(this).setTitle(R.string.atencao)
                    .setMessage(R.string.msg_erro_carregar_clientes)
                    .setNeutralButton(R.string.ok, null).show();
        } else if (lista.size() == 0) {
            new AlertDialog.Builder(this)
                    .setMessage("Não há dados para exibir!\nDeseja buscar uma atualização?")
                    .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            atualizar();
                        }
                    }).setNeutralButton("Não", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ClientePedidoActivity.this.finish();
                }
            }).show();
        } else {
            // Each resume builds a fresh adapter from the reloaded list, so text already in
            // edtFiltro is not reapplied to the new adapter.
            adapter = new PesquisaClienteAdapter(this, lista);
            lvListaClientes.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAtualizar:
                atualizar();
                break;
        }

    }

    private void atualizar() {
        // When verificaConexao returns 2, the internet error dialog is shown instead of syncing;
        // any other value starts the sync.
        if (new InternetUtil(this).verificaConexao() == 2) {
            new AlertDialog.Builder(this).setTitle(R.string.atencao)
                    .setMessage(R.string.msg_erro_internet)
                    .setNeutralButton(R.string.ok, null).show();
        } else {
            new Sincronizacao(this, new Resultado<Boolean>() {
                @Override
                public void onTaskResult(Boolean aBoolean) {
                    // Reloads through onResume whatever Boolean the sync reports, so the
                    // empty-list or load-error dialog appears again if the data is still missing.
                    onResume();
                }
            }).execute(true);
        }
    }
}
