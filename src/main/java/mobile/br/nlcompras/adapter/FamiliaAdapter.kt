/*
 * Lists product families with an icon and a description, and highlights the selected one. Both the
 * list and the selection can be replaced from outside through atualizarFamilias and
 * atualizarFamiliaSelecionada, and each of these redraws all rows. A tap only reports the family
 * through selecionar, so moving the highlight is left to the caller.
 */
package mobile.br.nlcompras.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import mobile.br.nlcompras.R
import mobile.br.nlcompras.databinding.ItemFamiliaProdutoBinding
import mobile.br.nlcompras.model.FamiliaProduto
import mobile.br.nlcompras.util.StringUtil

class FamiliaAdapter(private var lista: List<FamiliaProduto>,
                     private val selecionar: (FamiliaProduto) -> Unit) : RecyclerView.Adapter<FamiliaAdapter.ViewHolder>() {

    private var familiaSelecionada: FamiliaProduto? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(lista[position])
    }

    override fun getItemCount(): Int = lista.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFamiliaProdutoBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemFamiliaProdutoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FamiliaProduto) {
            if (familiaSelecionada != null) {
                // Selection is matched by id, so after atualizarFamilias a new list that contains
                // a family with an equal id keeps its highlight.
                if (familiaSelecionada?.id == item.id) {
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

            binding.tvDescricao.text = item.descricao

            // Decodes the family's stored image text, and when that yields null the bundled
            // logo_menu drawable is shown instead.
            val imagem = StringUtil.StrToBitmap(item.imagem) ?: BitmapFactory.decodeResource(itemView.context.resources, R.drawable.logo_menu)
            binding.ivIcone.setImageBitmap(imagem)
        }
    }

    /**
     * Passing null clears the highlight, so every row goes back to the accent colour.
     */
    fun atualizarFamiliaSelecionada(item: FamiliaProduto?) {
        familiaSelecionada = item
        notifyDataSetChanged()
    }

    fun atualizarFamilias(itens: List<FamiliaProduto>) {
        lista = itens
        notifyDataSetChanged()
    }
}
