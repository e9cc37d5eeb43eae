/*
 * Lists a client's order items for review in a RecyclerView, letting the user approve or reject
 * each one with two checkboxes and open an item for editing. The adapter only reports choices:
 * avaliarPedido receives the item and the requested status, and editarPedido the item and its
 * position. Callers write results back with atualizarPedido, which replaces the entry in the
 * mutable list and redraws that row. exibirEstoque adds stock, classification, company and order
 * number to each row, while previa hides the review controls for a read-only preview.
 */
package mobile.br.nlcompras.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobile.br.nlcompras.databinding.ItemPedidoAvaliacaoBinding
import mobile.br.nlcompras.model.PedidoItemCliente

class PedidoItemClienteAdapter(private val lista: MutableList<PedidoItemCliente>,
                               private val exibirEstoque: Boolean,
                               private val editarPedido: (PedidoItemCliente, Int) -> Unit,
                               private val avaliarPedido: (PedidoItemCliente, PedidoItemCliente.StatusItemPedidoCliente) -> Unit,
                               private val previa: Boolean): RecyclerView.Adapter<PedidoItemClienteAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPedidoAvaliacaoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PedidoItemCliente, index: Int){

            // Stock is the quantity of the arrayEstoque entry whose company id matches the order's
            // company; with several matches the last one wins, and with none it stays 0.0.
            if (exibirEstoque) {
                val produto = item.produto

                var estoque: Double = 0.0
                for (pe in produto.arrayEstoque)
                    if (pe.empresa.id == item.pedidoCliente.empresa.id)
                        estoque = pe.quantidade

                binding.tvEstoque.text = "Estoque: $estoque"
                binding.tvEstoque.visibility = View.VISIBLE
                binding.tvClassificacao.visibility = View.VISIBLE;
                binding.tvEmpresa.visibility = View.VISIBLE
                binding.tvPedido.visibility = View.VISIBLE
            }
            else {
                binding.tvEstoque.visibility = View.GONE
                binding.tvClassificacao.visibility = View.GONE;
                binding.tvEmpresa.visibility = View.GONE
                binding.tvPedido.visibility = View.GONE
            }

            binding.tvPedido.text = "Nº: ${item.pedidoCliente.numero}"
            binding.tvQuantidade.text = "Qtd.Orig.: ${item.quantidadeOriginal}"
            binding.tvQuantidadeAprovada.text = "Qtd.Aprov.: ${item.quantidade}"
            binding.tvEmpresa.text = item.pedidoCliente.empresa.toString()
            binding.tvProduto.text = item.produto.toString()
            binding.tvClassificacao.text = "Classificação: ${item.classificacao?.descricao ?: "-"}"
            // Weight is unit weight times approved quantity, so a product of 2.5 with quantity 4
            // shows 10.0.
            binding.tvPeso.text = "Peso total: ${item.produto.peso * item.quantidade}"

            // Runs after the exibirEstoque branch, so in preview mode the classification is hidden
            // even when stock details are shown.
            if (previa){
                binding.ckAprovar.visibility = View.GONE
                binding.ckReprovar.visibility = View.GONE
                binding.ivEditar.visibility = View.GONE
                binding.tvClassificacao.visibility = View.GONE
                binding.tvProduto.visibility = View.GONE
                binding.tvQuantidadeAprovada.visibility = View.GONE
            } else {
                binding.ckAprovar.apply {
                    // The old listener is removed before isChecked is set; otherwise restoring the
                    // state of a recycled row would fire the previous listener and call
                    // avaliarPedido with a status the user never chose.
                    setOnCheckedChangeListener(null)
                    isChecked = item.status == PedidoItemCliente.StatusItemPedidoCliente.ACEITO
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            avaliarPedido(item, PedidoItemCliente.StatusItemPedidoCliente.ACEITO)
                        } else {
                            // Unchecking returns the item to NAO_AVALIADO only while its status is
                            // still ACEITO; if the status has already changed, for example to
                            // REJEITADO, no callback is made.
                            if (item.status == PedidoItemCliente.StatusItemPedidoCliente.ACEITO) {
                                avaliarPedido(
                                    item,
                                    PedidoItemCliente.StatusItemPedidoCliente.NAO_AVALIADO
                                )
                            }
                        }
                    }
                }

                binding.ckReprovar.apply {
                    setOnCheckedChangeListener(null)
                    isChecked = item.status == PedidoItemCliente.StatusItemPedidoCliente.REJEITADO
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            avaliarPedido(
                                item,
                                PedidoItemCliente.StatusItemPedidoCliente.REJEITADO
                            )
                        } else {
                            if (item.status == PedidoItemCliente.StatusItemPedidoCliente.REJEITADO) {
                                avaliarPedido(
                                    item,
                                    PedidoItemCliente.StatusItemPedidoCliente.NAO_AVALIADO
                                )
                            }
                        }
                    }
                }

                // index is the adapter position at bind time, which callers can pass back to
                // atualizarPedido to skip the search.
                binding.ivEditar.setOnClickListener { editarPedido(item, index) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = ItemPedidoAvaliacaoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PedidoItemClienteAdapter.ViewHolder, position: Int) {
        holder.bind(lista[position], position)
    }

    override fun getItemCount(): Int {
        return lista.size;
    }

    fun atualizarPedido(pedido: PedidoItemCliente, index: Int? = null) {
        // With no index, the row is found by product id plus order number; if nothing matches, i
        // is -1 and the assignment throws IndexOutOfBoundsException.
        val i = index ?: lista.indexOfFirst {
            it.produto.id == pedido.produto.id && it.pedidoCliente.numero == pedido.pedidoCliente.numero
        }
        lista[i] = pedido
        notifyItemChanged(i)
    }

    /**
     * Sets every item's status to ACEITO in place without calling avaliarPedido, then redraws all
     * rows so the approve checkboxes show it.
     */
    fun aprovarTodos(){
        for (pedido in lista)
            pedido.status = PedidoItemCliente.StatusItemPedidoCliente.ACEITO

        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects every status change and
     * replacement made through this adapter.
     */
    fun getPedidos() : List<PedidoItemCliente>{
        return lista
    }
}
