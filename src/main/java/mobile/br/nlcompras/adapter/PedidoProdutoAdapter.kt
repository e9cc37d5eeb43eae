/*
 * A RecyclerView adapter that shows grouped product orders, one row each, with stock for the
 * order's company, quantities, total weight and optional approve/reject controls. Rows are always
 * bound from listaExibicao. The filter rebuilds listaExibicao from the full lista by product id or
 * description. In preview mode the approval, edit, classification, company and order-count views
 * are hidden. Changes from the callbacks come back through atualizarPedido, which writes the new
 * object into both lists and refreshes that row.
 */
package mobile.br.nlcompras.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import mobile.br.nlcompras.databinding.ItemPedidoProdutoAvaliacaoBinding
import mobile.br.nlcompras.model.PedidoItemCliente.StatusItemPedidoCliente
import mobile.br.nlcompras.model.PedidoProdutoAgrupado

class PedidoProdutoAdapter(
    private val lista: MutableList<PedidoProdutoAgrupado>,
    private val verDetalhes: (pedido: PedidoProdutoAgrupado) -> Unit,
    private val editarPedido: (pedido: PedidoProdutoAgrupado) -> Unit,
    private val avaliarPedido: (pedido: PedidoProdutoAgrupado, status: StatusItemPedidoCliente) -> Unit,
    private val previa: Boolean
) : RecyclerView.Adapter<PedidoProdutoAdapter.ViewHolder>(), Filterable {
    /**
     * At first this is the same list object as lista, so a write to one shows in the other. After
     * the first filter result it is a separate ArrayList.
     */
    private var listaExibicao: MutableList<PedidoProdutoAgrupado> = lista

    inner class ViewHolder(private val binding: ItemPedidoProdutoAvaliacaoBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(pedido: PedidoProdutoAgrupado) {
            binding.root.setOnClickListener {
                verDetalhes(pedido)
            }

            val produto = pedido.produto
            var estoque = 0.0
            // Keeps the last entry whose company matches the order's company, and stays 0.0 when
            // none matches.
            for(pe in produto.arrayEstoque) {
                if(pe.empresa.id == pedido.empresa.id)
                    estoque = pe.quantidade
            }
            binding.tvEstoque.text = "Estoque: $estoque"
            binding.tvEstoque.visibility = View.VISIBLE
            binding.tvPedidos.text = "Pedidos: ${pedido.qtdPedidos}"
            binding.tvQuantidade.text = "Qtd.Orig.: ${pedido.quantidadeOriginal}"
            binding.tvQuantidadeAprovada.text = "Qtd.Aprov.: ${pedido.quantidade}"
            binding.tvEmpresa.text = pedido.empresa.toString()
            binding.tvProduto.text = pedido.produto.toString()
            binding.tvClassificacao.text = "Classificação: ${pedido.classificacao?.descricao ?: "-"}"
            // Uses the approved quantity, not the original one. For example, peso 2.5 and
            // quantidade 4 show 10.0.
            binding.tvPeso.text = "Peso total: ${pedido.produto.peso * pedido.quantidade}"

            if(previa) {
                binding.ckAprovar.visibility = View.GONE
                binding.ckReprovar.visibility = View.GONE
                binding.ivEditar.visibility = View.GONE
                binding.tvClassificacao.visibility = View.GONE
                binding.tvEmpresa.visibility = View.GONE
                binding.tvPedidos.visibility = View.GONE
            }
            else {
                binding.tvClassificacao.visibility = View.VISIBLE
                binding.tvEmpresa.visibility = View.VISIBLE
                binding.tvPedidos.visibility = View.VISIBLE

                binding.ckAprovar.apply {
                    // The listener is cleared before isChecked is set. Otherwise setting the
                    // checkbox on a recycled holder would fire avaliarPedido for the wrong item.
                    setOnCheckedChangeListener(null)
                    isChecked = pedido.status == StatusItemPedidoCliente.ACEITO
                    // Unchecking reports NAO_AVALIADO only while this item's status is ACEITO. A
                    // checkbox cleared in any other state sends nothing.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked)
                            avaliarPedido(pedido, StatusItemPedidoCliente.ACEITO)
                        else if (pedido.status == StatusItemPedidoCliente.ACEITO)
                            avaliarPedido(pedido, StatusItemPedidoCliente.NAO_AVALIADO)
                    }
                }

                binding.ckReprovar.apply {
                    setOnCheckedChangeListener(null)
                    isChecked = pedido.status == StatusItemPedidoCliente.REJEITADO
                    // Mirrors the approve box for REJEITADO. The two boxes do not clear each other
                    // here; any such sync depends on the avaliarPedido handler and
                    // atualizarPedido.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked)
                            avaliarPedido(pedido, StatusItemPedidoCliente.REJEITADO)
                        else if (pedido.status == StatusItemPedidoCliente.REJEITADO)
                            avaliarPedido(pedido, StatusItemPedidoCliente.NAO_AVALIADO)
                    }
                }

                binding.ivEditar.setOnClickListener {
                    editarPedido.invoke(pedido)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPedidoProdutoAvaliacaoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listaExibicao[position])
    }

    override fun getItemCount(): Int {
        return listaExibicao.size
    }

    fun atualizarPedido(pedido: PedidoProdutoAgrupado) {
        // Rows are matched on product id, classification id and company id. Two null
        // classifications count as equal. The item must already be in both lists, because
        // indexOfFirst returns -1 when nothing matches.
        val index = lista.indexOfFirst { it.produto.id == pedido.produto.id && it.classificacao?.id == pedido.classificacao?.id && it.empresa.id == pedido.empresa.id }
        lista[index] = pedido
        val indexExibicao = listaExibicao.indexOfFirst { it.produto.id == pedido.produto.id && it.classificacao?.id == pedido.classificacao?.id && it.empresa.id == pedido.empresa.id }
        listaExibicao[indexExibicao] = pedido
        // Uses the display index, since that is the position the RecyclerView knows.
        notifyItemChanged(indexExibicao)
    }

    /**
     * Returns the filtered view, not the full lista.
     */
    val pedidos: List<PedidoProdutoAgrupado> get() = listaExibicao

    override fun getFilter() = object : Filter() {
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Swaps in the new ArrayList from performFiltering and redraws every row.
            listaExibicao = results.values as MutableList<PedidoProdutoAgrupado>
            notifyDataSetChanged()
        }

        // Always scans the full lista, so narrowing or widening a query both work from the
        // complete data. An empty query matches every item, since any string contains "".
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            val filteredArray = ArrayList<PedidoProdutoAgrupado>()
            val query = constraint.toString().lowercase()

            for (i in 0 until lista.size) {
                val produto = lista[i].produto

                // search content on ArrayList
                if (produto.id.toString().contains(query) || produto.descricao.lowercase().contains(query)) {
                    filteredArray.add(lista[i])
                }
            }
            results.count = filteredArray.size
            results.values = filteredArray
            return results
        }
    }
}
