/*
 * Runs the product page of the order screen, with three lists: the family filter, the letter
 * filter and the order items. All three are driven by the activity-scoped PedidoViewModel. Setup
 * goes in this order: view binding, empty adapters, LiveData observers, then the all-families
 * button. View-model updates reach the adapters only through the observers, while family taps and
 * quantity changes go back to the view model. The letter filter is applied in the item adapter
 * alone and is not passed to the view model.
 */
package mobile.br.nlcompras.ui.pedido

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import mobile.br.nlcompras.adapter.FamiliaAdapter
import mobile.br.nlcompras.adapter.ListaAlfabeticaAdapter
import mobile.br.nlcompras.adapter.PedidoItemAdapter
import mobile.br.nlcompras.databinding.FragmentProdutoPedidoBinding
import mobile.br.nlcompras.dialog.DialogDigitarQuantidade
import mobile.br.nlcompras.model.FamiliaProduto
import mobile.br.nlcompras.model.PedidoItem

class ProdutoPedidoFragment : Fragment() {

    private lateinit var binding: FragmentProdutoPedidoBinding
    /**
     * Shared at activity scope, so quantities changed here are the ones FinalizacaoPedidoFragment
     * shows and saves.
     */
    private val sharedViewModel: PedidoViewModel by activityViewModels()

    private lateinit var familiaAdapter: FamiliaAdapter
    private lateinit var itemAdapter: PedidoItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This uses the fragment's own layoutInflater instead of the inflater argument and passes
        // no container, so the root is not attached here.
        binding = FragmentProdutoPedidoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configView()
        // Observers are set up after configView because their callbacks use the lateinit adapters
        // created there; a LiveData that already holds a value delivers it once the view lifecycle
        // is started.
        configurarObservers()
        configurarListeners()
    }

    private fun configView() {
        // The adapters start empty and are filled by the observers.
        familiaAdapter = FamiliaAdapter(listOf(), ::selecionarFamilia)
        with(binding.rvFiltroFamilia) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = familiaAdapter
        }

        with(binding.rvFiltroLetra) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ListaAlfabeticaAdapter(::selecionarLetra)
        }

        itemAdapter = PedidoItemAdapter(listOf(), ::digitarQuantidade, ::alterarQuantidade)
        with(binding.rvlistaProduto) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = itemAdapter
        }
    }

    private fun configurarObservers() {
        // Observing with viewLifecycleOwner stops the callbacks when the view is destroyed, so
        // they never touch a binding from an earlier view.
        sharedViewModel.familias.observe(viewLifecycleOwner) {
            familiaAdapter.atualizarFamilias(it)
        }

        // null (all families) clears the highlight.
        sharedViewModel.familiaSelecionada.observe(viewLifecycleOwner) {
            familiaAdapter.atualizarFamiliaSelecionada(it)
        }

        sharedViewModel.itens.observe(viewLifecycleOwner) {
            itemAdapter.atualizarItens(it)
        }
    }

    private fun configurarListeners() {
        binding.ivTodos.setOnClickListener {
            sharedViewModel.selecionarFamilia(null)
        }
    }

    private fun selecionarFamilia(familia: FamiliaProduto) {
        sharedViewModel.selecionarFamilia(familia)
    }

    private fun selecionarLetra(letra: String) {
        itemAdapter.atualizarFiltroLetra(letra)
    }

    private fun alterarQuantidade(item: PedidoItem, diferenca: Int, posicao: Int) {
        // The view model gets the change first, and then only the row at posicao is redrawn rather
        // than the whole list.
        sharedViewModel.alterarItem(item, diferenca)
        itemAdapter.notifyItemChanged(posicao)
    }

    private fun digitarQuantidade(item: PedidoItem, posicao: Int) {
        // The dialog hands back the difference from the shown quantity, the same as +1/-1.
        DialogDigitarQuantidade(requireContext(), item, posicao, ::alterarQuantidade).show()
    }
}
