/*
 * Displays past purchase orders as read-only rows showing number, quantity, company, product and
 * one date. No click handling is attached.
 */
package mobile.br.nlcompras.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import mobile.br.nlcompras.databinding.ItemHistoricoBinding
import mobile.br.nlcompras.model.HistoricoPedido
import mobile.br.nlcompras.util.StringUtil

class HistoricoAdapter(private val lista: List<HistoricoPedido>) : RecyclerView.Adapter<HistoricoAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(lista[position])
    }

    override fun getItemCount(): Int = lista.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHistoricoBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemHistoricoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pedido: HistoricoPedido) {
            // Number and quantity are prefixed with short labels, so numero 15 renders as "Nº:
            // 15".
            binding.tvPedido.text = "Nº: ${pedido.numero}"
            binding.tvQuantidade.text = "Qtd.: ${pedido.quantidade}"
            binding.tvEmpresa.text = pedido.empresa
            binding.tvProduto.text = pedido.produto

            // tipo picks which date is shown. A value of 1 shows the order date, and any other
            // value shows the approval date with its own label. Both are formatted by
            // StringUtil.DateTimeToStr.
            if (pedido.tipo == 1) {
                val data = StringUtil.DateTimeToStr(pedido.dataPedido)
                binding.tvData.text = "Data pedido: ${data}"
            } else {
                val data = StringUtil.DateTimeToStr(pedido.dataAprovacao)
                binding.tvData.text = "Data aprovação: ${data}"
            }
        }
    }
}
