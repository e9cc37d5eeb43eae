/*
 * Backs an order-entry screen: iniciarDados loads an existing order or builds a new one for the
 * first stored buyer, then fills six negotiation dates and the client's product list. Products are
 * shown through a family filter as fresh PedidoItem rows whose quantities come from itensPedido,
 * which holds the items entered so far. alterarItem updates that list and recarregarItens
 * publishes it as the summary. salvarPedido writes the order, its items and the buyer's
 * incremented sequence, queues a network-bound upload job and signals the screen to close, while
 * failures and an unfinished exit are reported through alertas.
 */
package mobile.br.nlcompras.ui.pedido

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import mobile.br.nlcompras.dao.CompradorDao
import mobile.br.nlcompras.dao.EmpresaDao
import mobile.br.nlcompras.dao.PedidoDao
import mobile.br.nlcompras.dao.PedidoItemDao
import mobile.br.nlcompras.dao.ProdutoClienteDao
import mobile.br.nlcompras.model.Cliente
import mobile.br.nlcompras.model.Comprador
import mobile.br.nlcompras.model.Empresa
import mobile.br.nlcompras.model.FamiliaProduto
import mobile.br.nlcompras.model.Pedido
import mobile.br.nlcompras.model.PedidoItem
import mobile.br.nlcompras.model.Produto
import mobile.br.nlcompras.util.BaseViewModel
import mobile.br.nlcompras.util.SingleLiveEvent
import mobile.br.nlcompras.util.StringUtil
import mobile.br.nlcompras.work.EnvioPedidoWork

class PedidoViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Alert kinds sent through alertas: EMPRESA_PADRAO when the default company is not found for a
     * new order, FALHA_SALVAR_PEDIDO from any failure in salvarPedido, PEDIDO_NAO_FINALIZADO when
     * leaving with items still entered.
     */
    enum class TipoErroPedido{
        EMPRESA_PADRAO,
        FALHA_SALVAR_PEDIDO,
        PEDIDO_NAO_FINALIZADO
    }

    var alterado  : Boolean = false
        private set
    /**
     * Set only by iniciarDados; salvarPedido before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var comprador : Comprador

    /**
     * Client's products sorted by description, set by obterProdutos; selecionarFamilia before
     * iniciarDados throws because carregarItens reads it.
     */
    private lateinit var produtos : List<Produto>
    /**
     * Entered items; the source for the summary, for saving and for the exit check in
     * validarSaida.
     */
    private var itensPedido : MutableList<PedidoItem> = mutableListOf<PedidoItem>()

    private val _pedido = MutableLiveData<Pedido>()
    /**
     * Rows for the selected family, rebuilt on each selection.
     */
    private val _itens = MutableLiveData(emptyList<PedidoItem>())
    private val _resumo = MutableLiveData(emptyList<PedidoItem>())
    private val _datasNegociacao = MutableLiveData(emptyList<Date>())
    private val _dataNegociacaoSelecionada = MutableLiveData<Date>()
    private val _familias = MutableLiveData(emptyList<FamiliaProduto>())
    private val _familiaSelecionada = MutableLiveData<FamiliaProduto>()

    val pedido = _pedido as LiveData<Pedido>
    val itens = _itens as LiveData<List<PedidoItem>>
    val resumo = _resumo as LiveData<List<PedidoItem>>
    val datasNegociacao = _datasNegociacao as LiveData<List<Date>>
    val familias = _familias as LiveData<List<FamiliaProduto>>
    val familiaSelecionada = _familiaSelecionada as LiveData<FamiliaProduto>
    val dataNegociacaoSelecionada = _dataNegociacaoSelecionada as LiveData<Date>

    val alertas = SingleLiveEvent<PedidoViewModel.TipoErroPedido>()
    val fecharPedido = SingleLiveEvent<Unit>()


    fun iniciarDados(ped: Pedido?, cli: Cliente?) {
        // Runs once per ViewModel: a later call, such as after the screen is recreated, keeps the
        // order already loaded and ignores its arguments.
        if (_pedido.value == null) {
            // Uses the first stored buyer, for a loaded order too; an empty buyer table throws here.
            comprador = CompradorDao(getApplication()).all[0]
            if (ped != null) {
                _pedido.value = ped
                itensPedido = ped.itens.toMutableList()
            } else {
                var empresaPadrao : Empresa? = null
                // A failed cast or no company matching idEmpresaPadrao lands in the catch; the new
                // order is still built after the alert, with a null empresa.
                try {
                    empresaPadrao = (EmpresaDao(getApplication()).all as ArrayList<Empresa?>)
                            .first { x -> x!!.id == comprador.idEmpresaPadrao }!!
                } catch (e: Exception) {
                    Log.d("PedidoViewModel", e.message, e)
                    alertas.value = TipoErroPedido.EMPRESA_PADRAO
                }
                val dataPedido = obterData(comprador)
                var novoPedido = Pedido()
                novoPedido.cliente = cli
                novoPedido.compradorOrigem = comprador.id.toString()
                // One past the buyer's stored sequence; the sequence itself only advances in
                // salvarPedido after the order and items are written.
                novoPedido.id = comprador.sequenciaPedido + 1L
                novoPedido.numero = gerarNumeroPedido(
                        dataPedido,
                        novoPedido.id,
                        novoPedido.compradorOrigem
                )
                novoPedido.empresa = empresaPadrao
                novoPedido.dataPedido = dataPedido
                _pedido.value = novoPedido
            }
            // Both need comprador, set above; obterProdutos also fills produtos before
            // selecionarFamilia reads it.
            preencherDataNegociacao()
            obterProdutos()
        }
    }

    private fun obterProdutos() {
        _pedido.value?.let {
            var dao = ProdutoClienteDao(getApplication())
            produtos = dao.obterProdutosPorCliente(it.cliente).sortedBy { x->x.descricao }
            // One family per id, in the order each first appears in the sorted products; the null
            // selection then shows every product.
            _familias.value = produtos.map { x-> x.familia }.distinctBy { x-> x.id }
            selecionarFamilia(null)
        }
    }

    fun atualizarDataNegociacao(data: Date){
        _pedido.value?.also {
            // Stored as dd/MM/yyyy, unlike dataPedido, which is yyyyMMdd.
            it.dataNegociacao = SimpleDateFormat("dd/MM/yyyy").format(data)
        }
        _dataNegociacaoSelecionada.value = data
    }

    private fun carregarItens() {
        var produtosFiltrados = if(_familiaSelecionada.value != null){
            produtos.filter { p -> p.familia.id == _familiaSelecionada.value!!.id }
        } else{
            produtos
        }
        // Each row is a new PedidoItem; quantity and classification come from the matching entry
        // in itensPedido, otherwise zero and the client's default classification.
        val itens = produtosFiltrados.map { x->
            val item = PedidoItem()
            item.produto = x
            val existente = itensPedido.firstOrNull { p->p.produto.id == x.id }
            if (existente == null) {
                item.quantidade = 0.0
                item.classificacao = _pedido.value!!.cliente.classificacaoPadrao
            } else {
                item.quantidade = existente.quantidade
                item.classificacao = existente.classificacao
            }
            item.pedido = _pedido.value
            item
        }
        _itens.value = itens
    }

    private fun preencherDataNegociacao() {
        _pedido.value?.also {pedido ->
            val cal = Calendar.getInstance()
            val sf = SimpleDateFormat("yyyyMMdd")
            // For order day D the list is D+1 to D+6, or D+2 to D+7 when the buyer cannot send;
            // for a new order D is itself already tomorrow in that case, as obterData sets it.
            cal.time = sf.parse(pedido.dataPedido)
            val lista = mutableListOf<Date>()
            val podeEnviar = comprador.podeEnviarPedido()
            if (!podeEnviar) {
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }

            for (i in 1..6) {
                cal.add(Calendar.DAY_OF_MONTH, 1)
                lista.add(cal.time)
            }
            _datasNegociacao.value = lista
            // Only an order without a negotiation date gets the earliest one, so a loaded order
            // keeps its own.
            if (pedido.dataNegociacao.isNullOrEmpty()){
                atualizarDataNegociacao(lista[0])
            }
        }
    }

    // Número = ano + comprador (3 dígitos) + sequência do pedido (6 dígitos)
    private fun gerarNumeroPedido(data: String, id: Long, idComprador: String): Long {
        // Year is the first four characters of the yyyyMMdd date; per the comment above, buyer 7
        // and id 42 give the year followed by 007 and 000042.
        val anoPedido = data.substring(0, 4)
        return (anoPedido + StringUtil.preencher("" + idComprador, '0', 3, false) +
                StringUtil.preencher("" + id, '0', 6, false)).toLong()
    }

    private fun obterData(comprador: Comprador): String {
        val data: Date
        val calendar = Calendar.getInstance()
        val fmt = SimpleDateFormat("yyyyMMdd")
        // Today, moved to tomorrow when the buyer cannot send orders now.
        if (!comprador.podeEnviarPedido()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        data = calendar.time
        return fmt.format(data)
    }

    fun alterarItem(pedidoItem: PedidoItem, quantidadeAlteracao: Int) {
        // A change that would make the quantity negative is ignored.
        if (pedidoItem.quantidade + quantidadeAlteracao >= 0) {
            val itemAlterado = _itens.value
                    ?.firstOrNull { x -> x.produto.id == pedidoItem.produto.id }
            itemAlterado?.also {
                // The row in _itens is changed in place and _itens is not reassigned, so its
                // observers get no new value from this call.
                it.quantidade += quantidadeAlteracao
                // itensPedido holds each product at most once, as the item last changed, and only
                // while its quantity is non-zero.
                itensPedido.removeIf{x-> x.produto.id == pedidoItem.produto.id}
                if (pedidoItem.quantidade != 0.0) {
                    itensPedido.add(it)
                }
            }
        }
    }

    fun selecionarFamilia(familia: FamiliaProduto?){
        _familiaSelecionada.value = familia
        carregarItens()
    }

    fun recarregarItens() {
        // Changes made by alterarItem reach the summary only through this call.
        _resumo.value = itensPedido.sortedBy { x-> x.produto.descricao }
    }

    fun salvarPedido() {
        try {
            val pDao = PedidoDao(getApplication())
            val piDao = PedidoItemDao(getApplication())
            // Steps run in order: order, items, buyer sequence, upload job, close signal; a
            // failure skips the rest.
            try {
                pDao.salvar(_pedido.value)
                piDao.insereItens(_pedido.value!!.id, itensPedido)
                comprador.sequenciaPedido += 1
                CompradorDao(getApplication()).update(comprador)
                enviarPedido(_pedido.value!!.id)
                fecharPedido.call()
            } catch (e: Exception) {
                // Deletes the items and the order written above; if that also fails the alert is
                // still raised.
                try {
                    piDao.apagarItensPedido(_pedido.value!!.id)
                    pDao.apagar(_pedido.value)
                    Log.e("salvar pedido", e.message, e)
                    alertas.value = TipoErroPedido.FALHA_SALVAR_PEDIDO
                } catch (e: Exception) {
                    Log.e("salvar pedido", e.message, e)
                    alertas.value = TipoErroPedido.FALHA_SALVAR_PEDIDO
                }
            }
        } catch (e: Exception) {
            Log.e("salvar pedido", e.message, e)
            alertas.value = TipoErroPedido.FALHA_SALVAR_PEDIDO
        }
    }

    fun enviarPedido(id: Long) {
        // The job waits for a network connection; EnvioPedidoWork receives the order id under the
        // key idPedido.
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build()
        var uploadWorkRequest = OneTimeWorkRequest
                .Builder(EnvioPedidoWork::class.java)
                .setInputData(workDataOf("idPedido" to id))
                .setConstraints(constraints)
                .build()
        WorkManager.getInstance(getApplication()).enqueue(uploadWorkRequest)
    }

    fun validarSaida() {
        // With any item entered, leaving is blocked by an alert; with none, the screen is told to
        // close.
        if (itensPedido.any()) {
            alertas.value = TipoErroPedido.PEDIDO_NAO_FINALIZADO
        } else {
            fecharPedido.call()
        }
    }


}
