/*
 * Shows a buyer's pending order items grouped by product, classification and company, and lets the
 * buyer accept or reject each group, approve all of them, or send the evaluations. onCreate opens
 * the DAOs, takes the first stored buyer and the justification list. Then onResume checks the
 * approval time, loads the rows from the preview table or the item table, groups them and binds a
 * fresh adapter. Status changes go through atualizarStatus, which saves each item with
 * atualizarPedido and redraws the group row. Child screens start through the launcher registered
 * in the initializer, and coming back triggers onResume's reload.
 */
package mobile.br.nlcompras.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import mobile.br.nlcompras.R
import mobile.br.nlcompras.adapter.PedidoProdutoAdapter
import mobile.br.nlcompras.dao.CompradorDao
import mobile.br.nlcompras.dao.JustificativaDao
import mobile.br.nlcompras.dao.PedidoItemClienteDao
import mobile.br.nlcompras.dao.PreviaPedidoClienteDao
import mobile.br.nlcompras.databinding.ActivityProdutoPedidoBinding
import mobile.br.nlcompras.dialog.DialogRejeitarPedido
import mobile.br.nlcompras.interfaces.Resultado
import mobile.br.nlcompras.model.Comprador
import mobile.br.nlcompras.model.Justificativa
import mobile.br.nlcompras.model.PedidoItemCliente
import mobile.br.nlcompras.model.PedidoProdutoAgrupado
import mobile.br.nlcompras.sincronizacao.EnviarPedidosAvaliados
import mobile.br.nlcompras.sincronizacao.SincActivity
import mobile.br.nlcompras.util.InternetUtil

class ProdutoPedidoActivity : SincActivity() {
    lateinit var binding: ActivityProdutoPedidoBinding
    /**
     * When true, the screen is read-only: the title changes, the send and approve-all buttons are
     * hidden, and every method that writes or opens the editor returns at once.
     */
    private var previa = false
    private lateinit var pvDao: PreviaPedidoClienteDao
    private lateinit var pDao: PedidoItemClienteDao
    private lateinit var comprador: Comprador
    private lateinit var justificativas: List<Justificativa>
    lateinit var callback: ActivityResultLauncher<Intent>

    /**
     * Registering in the initializer happens before the activity starts, which the Activity Result
     * API requires. Whatever the child screen returns, the list is reloaded from the database by
     * onResume, which the system runs when this screen comes back.
     */
    init {
        callback =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            }
    }

    /**
     * Switches the list, the approve-all button and the send button together, so all three are on
     * or all three are off.
     */
    override fun setComponentsEnabled(enabled: Boolean) {
        binding.btAprovarTodos.isEnabled = enabled
        binding.rvListaProduto.isEnabled = enabled
        binding.btnEnviar.isEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProdutoPedidoBinding.inflate(layoutInflater)

        // The mode is read before loading, because onResume chooses the source table by it.
        previa = intent.getBooleanExtra("previa", false)
        if (previa) {
            binding.tvTitulo.text = "Previa de Pedidos"
            binding.btnEnviar.visibility = View.GONE
            binding.btAprovarTodos.visibility = View.GONE
        }

        try {
            pvDao = PreviaPedidoClienteDao(this)
            pDao = PedidoItemClienteDao(this)
            val cdao = CompradorDao(this)
            val lista = cdao.all
            // first() throws when no buyer is stored, which lands in the catch below. comprador
            // then stays uninitialized, and onResume checks for that.
            comprador = lista.first()
            justificativas = JustificativaDao(this).all
        } catch (ex: Exception) {
            Log.d("Avaliacao", "ObterDados: ${ex.message}", ex)
            AlertDialog.Builder(this)
                .setTitle("Atenção")
                .setMessage("Falha ao obter dados!")
                .setNeutralButton("OK") { _, _ -> finish() }.show()
        }

        addContentView(binding.root)
        configurarListener()
    }

    override fun onResume() {
        super.onResume()
        // Nothing to load when onCreate failed; its error dialog closes the screen.
        if (!::comprador.isInitialized) return

        // On false, validarHorario has already deleted the pending items and opened its closing
        // dialog. Clearing the adapter leaves no stale rows that could be tapped.
        if (!validarHorario()) {
            binding.rvListaProduto.adapter = null
            return
        }

        try {
            // Preview rows are converted to PedidoItemCliente, so the grouping and the adapter
            // work with one type in both modes.
            val lista = if (previa) {
                pvDao.all.map { it.toPedidoItemCliente() }
            } else {

                pDao.all
            }

            val pedidos = gerarPedidosProdutoAgrupadoList(lista)

            if (pedidos.isEmpty()) {
                binding.rvListaProduto.adapter = null
                AlertDialog.Builder(this)
                    .setTitle("Atenção")
                    .setMessage("Não há dados para exibir!")
                    .setNeutralButton("OK") { _, _ -> finish() }.show()
                return
            }

            // A new adapter is built on every resume, so changes saved by the detail or edit
            // screens show up when this screen returns.
            binding.rvListaProduto.layoutManager = LinearLayoutManager(this)
            val adapter = PedidoProdutoAdapter(
                pedidos,
                this::verDetalhes,
                this::editarPedido,
                this::atualizarStatus,
                previa
            )
            binding.rvListaProduto.adapter = adapter
        } catch (ex: Exception) {
            Log.d("Avaliacao", "ObterDados: ${ex.message}", ex)
            AlertDialog.Builder(this)
                .setTitle("Atenção")
                .setMessage("Falha ao obter dados!")
                .setNeutralButton("OK") { _, _ -> finish() }.show()
        }
    }

    fun atualizarStatus(
        pedido: PedidoProdutoAgrupado,
        status: PedidoItemCliente.StatusItemPedidoCliente
    ) {
        if (previa) return
        // A rejection needs a justification chosen in DialogRejeitarPedido. The first callback
        // sets the status and justification on every item in the group and saves each one. The
        // second callback only redraws the row and leaves the status unchanged.
        if (status == PedidoItemCliente.StatusItemPedidoCliente.REJEITADO) {
            val dialog = DialogRejeitarPedido(this, justificativas, { justificativa: Justificativa ->
                pedido.status = status
                pedido.pedidos.forEach {
                    it.status = status
                    it.justificativa = justificativa
                    atualizarPedido(it)
                }
                (binding.rvListaProduto.adapter as PedidoProdutoAdapter).atualizarPedido(pedido)
            }) {
                (binding.rvListaProduto.adapter as PedidoProdutoAdapter).atualizarPedido(pedido)
            }
            dialog.show()
        } else {
            // Any other status clears the justification, so an item that was rejected before does
            // not keep its old reason.
            pedido.status = status
            pedido.pedidos.forEach {
                it.status = status
                it.justificativa = null
                atualizarPedido(it)
            }
            (binding.rvListaProduto.adapter as PedidoProdutoAdapter).atualizarPedido(pedido)
        }
    }

    /**
     * The guard is repeated here because approve-all calls this for each item directly.
     */
    fun atualizarPedido(item: PedidoItemCliente) {
        if (previa) return
        pDao.update(item)
    }

    fun editarPedido(pedido: PedidoProdutoAgrupado) {
        if (previa) return
        val i = Intent(this, EditarPedidoAvaliado::class.java)
        // The cast picks the Parcelable overload of putExtra. It throws ClassCastException unless
        // PedidoProdutoAgrupado implements Parcelable.
        i.putExtra("pedido", pedido as Parcelable)
        i.putExtra("porproduto", true)
        callback.launch(i)
    }

    fun verDetalhes(pedido: PedidoProdutoAgrupado) {
        val i = Intent(this, AvaliacaoPedidoActivity::class.java)
        // The cast picks the Serializable overload. It succeeds only when the list object at run
        // time is serializable.
        i.putExtra("pedidos", pedido.pedidos as Serializable)
        i.putExtra("porproduto", true)
        i.putExtra("previa", previa)
        callback.launch(i)
    }

    private fun configurarListener() {
        binding.edtFiltro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The adapter is null after an empty load or an expired approval time, and then
                // typing does nothing.
                binding.rvListaProduto.adapter?.let {
                    (binding.rvListaProduto.adapter as PedidoProdutoAdapter).filter.filter(s.toString())
                }
            }
        })

        binding.btnEnviar.setOnClickListener {
            // When the time has expired, onResume runs validarHorario, which deletes the pending
            // items and closes the screen instead of sending.
            if (!comprador.podeEnviarPedido()) {
                onResume()
                return@setOnClickListener
            }
            val tipoConexao = InternetUtil(this).verificaConexao()
            // Only the value 2 blocks sending and shows the error dialog. Any other value starts
            // the upload.
            if (tipoConexao == 2) {
                android.app.AlertDialog.Builder(this).setTitle(R.string.atencao)
                    .setMessage(R.string.msg_erro_internet)
                    .setNeutralButton(R.string.ok, null).show()
            } else {
                val resultado: Resultado<Boolean> = object : Resultado<Boolean> {
                    // After a successful send, pressing OK calls onResume, so the list is rebuilt
                    // from the database.
                    override fun onTaskResult(enviado: Boolean) {
                        if (enviado) {
                            AlertDialog.Builder(this@ProdutoPedidoActivity)
                                .setTitle("Atenção")
                                .setMessage("Avaliação enviada com sucesso").setNeutralButton("OK") { _, _ ->
                                    onResume()
                                }.show()
                        } else {
                            AlertDialog.Builder(this@ProdutoPedidoActivity)
                                .setTitle("Atenção")
                                .setMessage("Falha ao enviar avaliações")
                                .setNeutralButton("OK", null).show()
                        }

                    }
                }
                // The result reaches the activity through resultado, which picks the success or
                // failure dialog.
                EnviarPedidosAvaliados(this, resultado, comprador).execute()
            }
        }
        binding.btAprovarTodos.setOnClickListener {
            val adapter = binding.rvListaProduto.adapter as PedidoProdutoAdapter
            // Each item is set to ACEITO, its justification is cleared and it is saved. Then the
            // group gets the same status and its row is redrawn.
            adapter.pedidos.forEach {
                it.pedidos.forEach { p ->
                    p.status = PedidoItemCliente.StatusItemPedidoCliente.ACEITO
                    p.justificativa = null
                    atualizarPedido(p)
                }
                it.status = PedidoItemCliente.StatusItemPedidoCliente.ACEITO
                adapter.atualizarPedido(it)
            }
        }
    }

    /**
     * For each item, a linear search looks for a group with the same product id, classification id
     * and company id, where a null classification matches only null. For example, items A/c1/e1,
     * A/c1/e1 and A/null/e1 give two groups, the first holding two items. Groups keep the order in
     * which their key first appears.
     */
    private fun gerarPedidosProdutoAgrupadoList(lista: List<PedidoItemCliente>): MutableList<PedidoProdutoAgrupado> {
        val retorno = ArrayList<PedidoProdutoAgrupado>()
        lista.forEach { pedido ->
            val index = retorno.indexOfFirst {
                it.produto.id == pedido.produto.id &&
                        it.classificacao?.id == pedido.classificacao?.id &&
                        it.empresa.id == pedido.pedidoCliente.empresa.id
            }
            if (index == -1) {
                // A new group copies its key fields from the first item that has that key.
                retorno.add(PedidoProdutoAgrupado().apply {
                    produto = pedido.produto
                    empresa = pedido.pedidoCliente.empresa
                    classificacao = pedido.classificacao
                    AddPedido(pedido)
                }
                )
            } else {
                retorno[index].AddPedido(pedido)
            }
        }
        return retorno
    }

    // Once the approval time has passed, pending items are discarded and the screen closes
    private fun validarHorario(): Boolean {
        if (!comprador.podeEnviarPedido()) {
            try {
                // Only the item table is cleared, not the preview table. If the delete throws, the
                // error is just logged and the method still returns false.
                pDao.deleteAll()
                AlertDialog.Builder(this)
                    .setTitle("Atenção")
                    .setMessage("O horario de aprovação já foi ultrapassado!").setNeutralButton("OK") { _, _ ->
                        finish()
                    }.show()
            } catch (ex: Exception) {
                Log.d("Avaliacao", "ObterDados: ${ex.message}", ex)
            }
            return false
        }
        return true
    }
}
