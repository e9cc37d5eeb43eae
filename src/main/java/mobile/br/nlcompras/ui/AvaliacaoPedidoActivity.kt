/*
 * Shows a buyer the order items to evaluate and lets them approve, reject with a justification, or
 * edit each one. It works in two modes: all items of one client's orders, or a list of items for a
 * single product passed in the intent. onCreate reads the mode and loads the buyer and the
 * justifications, and onResume checks the approval deadline, reloads the items, totals their
 * weight and builds the adapter with editarPedido and atualizarStatus as callbacks. Each status
 * change is written through pDao at once, and the send button passes the client to
 * EnviarPedidosAvaliadosCliente and reloads the list on success.
 */
package mobile.br.nlcompras.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import mobile.br.nlcompras.R
import mobile.br.nlcompras.adapter.PedidoItemClienteAdapter
import mobile.br.nlcompras.dao.CompradorDao
import mobile.br.nlcompras.dao.JustificativaDao
import mobile.br.nlcompras.dao.PedidoClienteDao
import mobile.br.nlcompras.dao.PedidoItemClienteDao
import mobile.br.nlcompras.databinding.ActivityAvaliacaoPedidoBinding
import mobile.br.nlcompras.dialog.DialogRejeitarPedido
import mobile.br.nlcompras.interfaces.Resultado
import mobile.br.nlcompras.model.Cliente
import mobile.br.nlcompras.model.Comprador
import mobile.br.nlcompras.model.Justificativa
import mobile.br.nlcompras.model.PedidoItemCliente
import mobile.br.nlcompras.model.PedidoItemCliente.StatusItemPedidoCliente
import mobile.br.nlcompras.sincronizacao.EnviarPedidosAvaliadosCliente
import mobile.br.nlcompras.sincronizacao.SincActivity
import mobile.br.nlcompras.util.InternetUtil

class AvaliacaoPedidoActivity : SincActivity() {
    lateinit var binding: ActivityAvaliacaoPedidoBinding
    private lateinit var cliente: Cliente
    /**
     * In product mode this list comes from the intent and is kept across resumes; in client mode
     * onResume rebuilds it each time.
     */
    private lateinit var pedidos: MutableList<PedidoItemCliente>
    private lateinit var comprador: Comprador
    private lateinit var pDao: PedidoItemClienteDao
    private lateinit var justificativas: List<Justificativa>

    override fun setComponentsEnabled(enabled: Boolean) {
        binding.rvListaPedido.isEnabled = enabled
        binding.btnEnviar.isEnabled = enabled
    }

    /**
     * porProduto selects product mode, where cliente is never initialized; previa only hides the
     * approve-all button and is passed on to the adapter.
     */
    private var porProduto = false
    private var previa = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAvaliacaoPedidoBinding.inflate(layoutInflater)

        porProduto = intent.getBooleanExtra("porproduto", false)
        previa = intent.getBooleanExtra("previa", false)

        if (porProduto){
            if (previa) binding.btAprovarTodos.visibility = View.GONE
            // The send button is hidden in this mode because its handler reads cliente, which
            // stays uninitialized here.
            pedidos = intent.getParcelableArrayListExtra<PedidoItemCliente>("pedidos")!!
            binding.btnEnviar.visibility = View.GONE
        } else{
            cliente = intent.getParcelableExtra<Cliente>("cliente")!!
        }

        try {
            pDao = PedidoItemClienteDao(this)
            val compradorDao = CompradorDao(this)
            // first() throws when no buyer is stored; the catch below then leaves comprador
            // uninitialized, which onResume checks before loading.
            comprador = compradorDao.all.first()
            val jDao = JustificativaDao(this)
            justificativas = jDao.all
        }
        catch (e:Exception){
            Log.d("Avaliacao", "ObterDados: " + e.message, e)
            AlertDialog.Builder(this)
                .setTitle("Atenção")
                .setMessage("Falha ao obter dados!")
                .setNeutralButton("OK"){_, _ -> finish()}
                .show()
        }

        // The content and listeners are set even after a load failure, so the dialog appears over
        // the normal layout until OK closes the screen.
        addContentView(binding.root)
        configurarListener()
    }

    override fun onResume() {
        super.onResume()
        // Nothing to load when onCreate failed; its error dialog closes the screen.
        if (!::comprador.isInitialized) return

        if (!validarHorario()){
            binding.rvListaPedido.adapter = null
            return
        }

        try {
            if (!porProduto) {
                val pedidoClienteDao = PedidoClienteDao(this)
                // All items of all the client's orders become one flat list; for example, orders
                // with 3 and 2 items give 5 rows.
                pedidos = pedidoClienteDao.getByCliente(cliente.id).map { it.arrayItens }.flatten().toMutableList()
            }
            if (pedidos.isEmpty()){
                binding.rvListaPedido.adapter = null
                AlertDialog.Builder(this)
                    .setTitle("Atenção")
                    .setMessage("Não há dados para exibir!")
                    .setNeutralButton("OK"){_, _ -> finish()}
                    .show()
                return
            }

            binding.tvTitulo.text = if (porProduto) pedidos.first().produto.toString()
            else cliente.toString()

            // The weight is quantity times unit weight, summed over every item; for example, 2
            // units of 1.5 plus 4 units of 0.25 give 4.0.
            var pesoTotal = 0.0
            pedidos.forEach {
                pesoTotal += it.quantidade * it.produto.peso
            }

            binding.tvPesoTotal.text = "Peso Total: $pesoTotal"

            binding.rvListaPedido.layoutManager = LinearLayoutManager(this)
            // Level 3 passes true as the adapter's apenasEditavel flag; the adapter decides what
            // that flag changes.
            val apenasEditavel = comprador.nivel == 3
            binding.rvListaPedido.adapter = PedidoItemClienteAdapter(pedidos, apenasEditavel, ::editarPedido, ::atualizarStatus, previa)
        }
        catch (e:Exception){
            Log.d("Avaliacao", "ObterDados: " + e.message, e)
            AlertDialog.Builder(this)
                .setTitle("Atenção")
                .setMessage("Falha ao obter dados!")
                .setNeutralButton("OK"){_, _ -> finish()}
                .show()
        }
    }

    /**
     * Returns false once the buyer may no longer send, after clearing every local item through
     * deleteAll and showing a dialog whose OK closes the screen. A failed delete is only logged,
     * and the result is still false.
     */
    private fun validarHorario():Boolean{
        if (!comprador.podeEnviarPedido()){
            try{
                pDao.deleteAll()
                AlertDialog.Builder(this)
                    .setTitle("Atenção")
                    .setMessage("O horario de aprovação já foi ultrapassado!")
                    .setNeutralButton("OK"){ _, _ -> finish()}
                    .show()
            }
            catch (e:Exception){
                Log.d("Avaliacao", "ObterDados: " + e.message, e)
            }
            return false
        }

        return true
    }

    private fun configurarListener() {
        binding.btnEnviar.setOnClickListener {
            // Past the deadline, onResume runs validarHorario again, which clears the items and
            // closes the screen instead of sending.
            if (!comprador.podeEnviarPedido()){
                this.onResume()
                return@setOnClickListener
            }

            val con = InternetUtil(this).verificaConexao()
            // 2: sem conexão com a internet
            if (con == 2) {
                val dialog = android.app.AlertDialog.Builder(this)
                dialog.setTitle(R.string.atencao)
                    .setMessage(R.string.msg_erro_internet)
                    .setNeutralButton(R.string.ok, null)
                    .show()
            } else {
                val res = object : Resultado<Boolean> {
                    override fun onTaskResult(result: Boolean) {
                        // On success, onResume reloads the list from storage, so the rows show the
                        // stored state after the send.
                        if (result){
                            val dialog = AlertDialog.Builder(this@AvaliacaoPedidoActivity)
                            dialog.setTitle("Atenção")
                                .setMessage("Avaliação enviada com sucesso")
                                .setNeutralButton("OK"){ _, _ ->
                                    this@AvaliacaoPedidoActivity.onResume()
                                }
                                .show()
                        } else {
                            val dialog = AlertDialog.Builder(this@AvaliacaoPedidoActivity)
                            dialog.setTitle("Atenção")
                                .setMessage("Falha ao enviar avaliações")
                                .setNeutralButton("OK", null)
                                .show()

                        }
                    }
                }
                // Only reached in client mode, since the button is hidden when porProduto is set.
                EnviarPedidosAvaliadosCliente(this, res, comprador).execute(cliente)

            }

        }

        binding.btAprovarTodos.setOnClickListener {
            // The adapter first updates its own rows, then each item is set to ACEITO with its
            // justification cleared and saved, so the screen and storage agree.
            val adapter = binding.rvListaPedido.adapter as PedidoItemClienteAdapter
            adapter.aprovarTodos()

            adapter.getPedidos().forEach {
                it.status = PedidoItemCliente.StatusItemPedidoCliente.ACEITO
                it.justificativa = null
                atualizarPedido(it)
            }
        }

    }

    /**
     * A rejection needs a justification, so the item is changed only when the dialog goes ahead.
     * Cancel redraws the row from the unchanged item, and any other status is applied and saved at
     * once.
     */
    fun atualizarStatus(item: PedidoItemCliente, status:StatusItemPedidoCliente){
        if (status == StatusItemPedidoCliente.REJEITADO){
            val dialog = DialogRejeitarPedido(this, justificativas,
                acaoProsseguir = {
                    item.status = status
                    item.justificativa = it
                    atualizarPedido(item)
                    (binding.rvListaPedido.adapter as PedidoItemClienteAdapter).atualizarPedido(item)
                },
                acaoCancelar =   {
                    (binding.rvListaPedido.adapter as PedidoItemClienteAdapter).atualizarPedido(item)
                }
            )

            dialog.show()

        } else{
            item.status = status
            item.justificativa = null

            atualizarPedido(item)
            (binding.rvListaPedido.adapter as PedidoItemClienteAdapter).atualizarPedido(item)
        }
    }

    /**
     * Every status change goes through here, so each change is stored right away and does not wait
     * for the send button.
     */
    fun atualizarPedido(item: PedidoItemCliente){
        pDao.update(item)
    }

    /**
     * The row index travels with the item, so the result callback can replace that row without
     * searching the list.
     */
    fun editarPedido(item: PedidoItemCliente, index: Int){
        var intent = Intent(this, EditarPedidoAvaliado::class.java)
        intent.putExtra("pedido_item", item)
        intent.putExtra("index", index)
        editarPedidoCallback.launch(intent)
    }

    /**
     * Registered as a field initializer, so the launcher exists before onCreate, as the result API
     * requires. Only the adapter row is replaced here; this callback does not call pDao.
     */
    var editarPedidoCallback: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){
            result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val item = result.data?.getParcelableExtra<PedidoItemCliente>("pedido_item")
                val index = result.data?.getIntExtra("index", -1)

                // A missing index comes back as the default -1, and a missing item as null; both
                // leave the list untouched.
                if (item != null && index != null && index > -1){
                    val adapter = binding.rvListaPedido.adapter as PedidoItemClienteAdapter
                    adapter.atualizarPedido(item, index)
                }
            }
    }
}
