/*
 * Shows order items in a RecyclerView, keeping the full list in lista and the rows actually shown
 * in listaExibicao. atualizarItens and atualizarFiltroLetra each store their input and then
 * rebuild listaExibicao through atualizarFiltros, so a new list keeps the current letter filter
 * and a new letter applies to the current list. Row clicks and the plus and minus buttons only
 * call the callbacks; the adapter never changes quantities itself.
 */
package mobile.br.nlcompras.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobile.br.nlcompras.databinding.ItemPedidoItemBinding
import mobile.br.nlcompras.model.PedidoItem
import mobile.br.nlcompras.util.StringUtil

class PedidoItemAdapter(private var lista: List<PedidoItem>, private val verDetalhes: (PedidoItem, Int) -> Unit,
                        private val alterarQuantidade: (PedidoItem, Int, Int) -> Unit): RecyclerView.Adapter<PedidoItemAdapter.ViewHolder>() {

    /**
     * Starts as the same list object as lista, which matches the empty filter; later values come
     * from atualizarFiltros.
     */
    private var listaExibicao = lista
    private var filtroLetra = ""
    inner class ViewHolder(val binding: ItemPedidoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: PedidoItem, posicao: Int){
            // posicao is the index in the filtered list, not in lista, so callbacks must not use
            // it to index the full list while a letter filter is active.
            binding.clBase.setOnClickListener { verDetalhes(item, posicao) }

            binding.btMais.setOnClickListener { alterarQuantidade(item, 1, posicao)}
            binding.btMenos.setOnClickListener { alterarQuantidade(item, -1, posicao) }

            val produto = item.produto

            // toInt() drops any fractional part before the text is padded by StringUtil.preencher,
            // so a quantity of 2.7 is passed on as "2".
            binding.tvQuantidade.text = StringUtil.preencher((item.quantidade.toInt()).toString(), '0', 3, false)
            binding.tvProduto.text = produto.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = ItemPedidoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listaExibicao[position], position)
    }

    override fun getItemCount(): Int {
        return listaExibicao.size
    }

    fun atualizarFiltroLetra(letra: String){
        filtroLetra = letra;
        atualizarFiltros()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun atualizarItens(novaLista: List<PedidoItem>) {
        lista = novaLista
        atualizarFiltros()
    }

    // Filtro vazio exibe todos; caso contrário, só produtos cuja descrição começa com a letra
    @SuppressLint("NotifyDataSetChanged")
    private fun atualizarFiltros(){
        listaExibicao = lista.filter {
            (filtroLetra == "" || it.produto.descricao.startsWith(filtroLetra, true))
        }
        notifyDataSetChanged()
    }
}
