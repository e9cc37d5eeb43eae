package mobile.br.nlcompras.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.SQLException;
import java.util.ArrayList;

import mobile.br.nlcompras.adapter.ProdutoAdapter;
import mobile.br.nlcompras.dao.ProdutoClienteDao;
import mobile.br.nlcompras.dao.ProdutoDao;
import mobile.br.nlcompras.databinding.DialogPesquisaBinding;
import mobile.br.nlcompras.model.Cliente;
import mobile.br.nlcompras.model.Produto;

/**
 * Product picker opened for a result. Lists the products of the "cliente" extra, or every product
 * when it is absent, filters them as the user types, and returns the tapped one in "produto".
 */
public class ProdutoActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener {

    private DialogPesquisaBinding binding;
    private ProdutoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPesquisaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.lvResultado.setOnItemClickListener(this);

        binding.edtFiltro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s.toString());
            }
        });

        carregar();
    }

    /**
     * A read failure is only logged and leaves the list empty.
     */
    private void carregar() {
        Cliente cliente = getIntent().getParcelableExtra("cliente");
        ArrayList<Produto> lista;

        try {
            if (cliente != null) {
                lista = new ProdutoClienteDao(this).obterProdutosPorCliente(cliente);
            } else {
                lista = (ArrayList<Produto>) new ProdutoDao(this).getAll();
            }
        } catch (SQLException e) {
            Log.e("ProdutoActivity", "carregar produtos", e);
            lista = new ArrayList<>();
        }

        adapter = new ProdutoAdapter(this, lista);
        binding.lvResultado.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read through the ListView, so the position refers to the filtered list.
        Produto produto = (Produto) parent.getItemAtPosition(position);

        Intent i = new Intent();
        i.putExtra("produto", produto);
        setResult(RESULT_OK, i);
        finish();
    }
}
