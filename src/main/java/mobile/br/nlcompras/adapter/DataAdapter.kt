/*
 * Lays out a row of dates for the user to pick from and highlights the one last passed to
 * atualizarDataNegociada. A click only reports the date through selecionar. The caller must call
 * atualizarDataNegociada for the highlight to move, and that call rebinds every row.
 */
package mobile.br.nlcompras.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date

import mobile.br.nlcompras.R
import mobile.br.nlcompras.databinding.ItemDataNegociacaoBinding

class DataAdapter(private var lista: List<Date>,
                  private val selecionar: (Date) -> Unit) : RecyclerView.Adapter<DataAdapter.ViewHolder>() {

    /**
     * Stays null until a date is chosen, and while it is null every row uses the accent colour.
     */
    private var dataAtual: Date? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(lista[position])
    }

    override fun getItemCount(): Int = lista.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDataNegociacaoBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemDataNegociacaoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Date) {
            if (dataAtual != null) {
                // Compares exact milliseconds, so the same calendar day at a different time of day
                // is not highlighted.
                if (dataAtual?.time == item.time) {
                    binding.clBase.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                } else {
                    binding.clBase.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
                }
            } else {
                binding.clBase.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
            }

            binding.root.setOnClickListener {
                selecionar(item)
            }

            // Takes the day name from the default locale and strips any "-feira" suffix, so
            // "segunda-feira" shows as "segunda".
            binding.tvFeira.text = SimpleDateFormat("EEEE").format(item.time).replace("-feira", "")
            binding.tvData.text = SimpleDateFormat("dd MMM").format(item.time)
        }
    }

    fun atualizarDataNegociada(item: Date) {
        dataAtual = item
        notifyDataSetChanged()
    }
}
