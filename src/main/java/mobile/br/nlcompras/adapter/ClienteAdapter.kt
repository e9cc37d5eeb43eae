/*
 * Shows a list of clients in a RecyclerView and narrows it by a text query through Android's
 * Filter mechanism. The full list passed in stays fixed, while listaExibicao holds what is
 * actually bound. getFilter computes matches against the full list, and publishResults swaps
 * listaExibicao and redraws every row. Tapping a row hands its Cliente to the selecionar callback.
 */
package mobile.br.nlcompras.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import mobile.br.nlcompras.databinding.ActivityClienteAdapterBinding
import mobile.br.nlcompras.model.Cliente

class ClienteAdapter(private val lista: List<Cliente>,
                       private val selecionar: (Cliente) -> Unit) : RecyclerView.Adapter<ClienteAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the full list and is replaced only by publishResults, so positions and the item
     * count refer to this list rather than to lista.
     */
    private var listaExibicao : List<Cliente> = lista

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listaExibicao[position])
    }

    override fun getItemCount(): Int = listaExibicao.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ActivityClienteAdapterBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ActivityClienteAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cliente: Cliente) {
            binding.tvCodigo.text = cliente.codigo.toString()
            binding.tvCliente.text = cliente.razao_social

            binding.root.setOnClickListener {
                selecionar(cliente)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                val resultado: ArrayList<Cliente> = arrayListOf()

                // Matching ignores case on both names: for query "ab", a razao_social of "ABC
                // Ltda" matches, and id 1234 matches query "23". An empty query is contained in
                // every string, so it keeps all clients.
                val query = constraint.toString().lowercase()

                for (i in 0 until lista.count()) {
                    val cliente = lista[i]

                    if (cliente.id.toString().contains(query) || cliente.razao_social.lowercase().contains(query) || cliente.fantasia.lowercase().contains(query)) {
                        resultado.add(cliente)
                    }
                }

                results.count = resultado.count()
                results.values = resultado

                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                listaExibicao = results.values as List<Cliente>
                notifyDataSetChanged()
            }
        }
    }
}
