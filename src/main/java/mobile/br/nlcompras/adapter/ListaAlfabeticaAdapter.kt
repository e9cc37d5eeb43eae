/*
 * Shows the letters A to Z as a single-choice index in which at most one letter is marked in red.
 * Each tap goes through atualizarSelecionado, which clears the old mark, reports the new choice or
 * an empty string to selecionar, and marks the new letter. Only the changed positions are
 * notified.
 */
package mobile.br.nlcompras.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import mobile.br.nlcompras.R
import mobile.br.nlcompras.databinding.ItemAlfabetoBinding

class ListaAlfabeticaAdapter(private val selecionar: (String) -> Unit) : RecyclerView.Adapter<ListaAlfabeticaAdapter.ViewHolder>() {


    /**
     * Built once with 26 entries, and the items are changed in place rather than replaced.
     */
    private var lista: List<ItemLetra> = ('A'..'Z').toList().map { ItemLetra(it.toString()) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(lista[position])
    }

    override fun getItemCount(): Int = lista.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAlfabetoBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemAlfabetoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemLetra) {
            binding.tvLetra.text = item.letra
            if (item.selecionado) {
                binding.tvLetra.setTextColor(ContextCompat.getColor(itemView.context, R.color.vermelho))
            } else {
                binding.tvLetra.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey))
            }

            binding.tvLetra.setOnClickListener {
                atualizarSelecionado(item.letra)
            }
        }
    }

    fun removerSelecao() {
        atualizarSelecionado("")
    }

    /**
     * Tapping "C" with nothing marked reports "C". Tapping "C" again unmarks it, reports "" and
     * stops early. Tapping "F" while "C" is marked moves the mark to "F". When called from
     * removerSelecao, the empty letra differs from any marked letter, so "" is reported and no
     * letter matches it to be marked.
     */
    private fun atualizarSelecionado(letra: String) {
        val indiceSelecionado = lista.indexOfFirst { it.selecionado }

        if (indiceSelecionado > -1) {
            lista[indiceSelecionado].selecionado = false
            notifyItemChanged(indiceSelecionado)

            if (lista[indiceSelecionado].letra != letra) {
                selecionar(letra)
            } else {
                // Clicking the selected letra again clears the selection
                selecionar("")
                return
            }
        } else {
            selecionar(letra)
        }

        val indice = lista.indexOfFirst { it.letra == letra }

        if (indice > -1) {
            lista[indice].selecionado = true
            notifyItemChanged(indice)
        }
    }

    inner class ItemLetra(val letra: String, var selecionado: Boolean = false)
}
