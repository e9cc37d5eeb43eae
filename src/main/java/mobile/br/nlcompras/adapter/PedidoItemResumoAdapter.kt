/*
 * Displays a read-only summary of order items, one row per item with padded quantity, product and
 * total weight; the list is fixed at construction, and there are no click handlers or update
 * methods.
 */
package mobile.br.nlcompras.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobile.br.nlcompras.databinding.ItemPedidoItemResumoBinding
import mobile.br.nlcompras.model.PedidoItem
import mobile.br.nlcompras.util.StringUtil

class PedidoItemResumoAdapter(private val lista: List<PedidoItem>): RecyclerView.Adapter<PedidoItemResumoAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemPedidoItemResumoBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: PedidoItem){

            val produto = item.produto

            // Unlike PedidoItemAdapter, quantidade is not passed through toInt(), so any decimal
            // part stays in the text given to preencher.
            binding.tvQuantidade.text = "Quant.: ${StringUtil.preencher("${item.quantidade}", '0', 3, false)}"

            binding.tvProduto.text = produto.toString()

            // Total weight is quantity times unit weight, so 3 items of 1.5 show 4.5 Kg.
            binding.tvPeso.text = "Peso: ${item.quantidade * produto.peso} Kg"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = ItemPedidoItemResumoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(lista[position])
    }

    override fun getItemCount(): Int {
        return lista.size
    }

}
