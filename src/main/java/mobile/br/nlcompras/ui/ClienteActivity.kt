/*
 * Builds the client list screen. onCreate inflates the view binding, reads every Cliente through
 * ClienteDao into a ClienteAdapter, and then wires the filter box to that adapter's filter. A tap
 * on a row reaches selecionarCliente through the function reference given to the adapter. It then
 * starts PedidoActivity with the chosen client and the novo flag set.
 */
package mobile.br.nlcompras.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import mobile.br.nlcompras.adapter.ClienteAdapter
import mobile.br.nlcompras.dao.ClienteDao
import mobile.br.nlcompras.databinding.ActivityClienteBinding
import mobile.br.nlcompras.model.Cliente
import mobile.br.nlcompras.ui.pedido.PedidoActivity

/**
 * Lists the stored clients, filtered by the text in edtFiltro. Tapping a client opens a new order
 * for it.
 */
class ClienteActivity : AppCompatActivity() {

    private lateinit var binding: ActivityClienteBinding
    private lateinit var adapter: ClienteAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClienteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter must exist before the listener is registered, because the text watcher reads
        // the lateinit adapter that only carregarClientes assigns.
        carregarClientes()
        configurarListener()
    }

    private fun carregarClientes() {
        // A read failure is only logged and leaves the list empty.
        val clientes = try {
            ClienteDao(this).all as List<Cliente>
        } catch (e: Exception) {
            Log.e("ClienteActivity", "carregar clientes", e)
            emptyList<Cliente>()
        }

        adapter = ClienteAdapter(clientes, ::selecionarCliente)
        binding.rvLista.layoutManager = LinearLayoutManager(this)
        binding.rvLista.adapter = adapter
    }

    private fun configurarListener() {
        binding.edtFiltro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // This runs after every edit with the whole current text, not only the changed
                // characters.
                adapter.filter.filter(s.toString())
            }
        })
    }

    private fun selecionarCliente(cliente: Cliente) {
        val i = Intent(this, PedidoActivity::class.java)
        // The extra keys cliente and novo must match the ones PedidoActivity reads.
        i.putExtra("cliente", cliente)
        i.putExtra("novo", true)
        startActivity(i)
    }
}
