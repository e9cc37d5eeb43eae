/*
 * Shows the order-finalization screen with a four-column grid of negotiation dates and a list of
 * order items, both fed from the activity-scoped PedidoViewModel. Observers on the view model's
 * date list, selected date and summary rebuild or update the two RecyclerViews. Tapping a date
 * sends it back to the view model, which echoes the selection through dataNegociacaoSelecionada.
 * The save button asks for confirmation before calling salvarPedido.
 */
package mobile.br.nlcompras.ui.pedido

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.util.Date
import mobile.br.nlcompras.R
import mobile.br.nlcompras.adapter.DataAdapter
import mobile.br.nlcompras.adapter.PedidoItemResumoAdapter
import mobile.br.nlcompras.databinding.FragmentFinalizacaoPedidoBinding
import mobile.br.nlcompras.model.PedidoItem

class FinalizacaoPedidoFragment : Fragment() {

    private lateinit var binding: FragmentFinalizacaoPedidoBinding
    /**
     * activityViewModels gives every fragment of the same activity one shared instance, so dates
     * and items set on earlier steps are visible here.
     */
    private val sharedViewModel: PedidoViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFinalizacaoPedidoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configView()
        configurarObservers()
        configurarListeners()
    }

    private fun configurarListeners() {
        binding.btSalvar.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.atencao)
                .setMessage(R.string.confirmacao_envio_pedido)
                .setPositiveButton(R.string.sim) { _, _ ->
                    sharedViewModel.salvarPedido()
                }
                .setNegativeButton(R.string.nao, null)
                .show()
        }
    }

    private fun configurarObservers() {

        // Observers are bound to viewLifecycleOwner, so they stop with the view and never touch a
        // binding whose view is gone.
        sharedViewModel.datasNegociacao.observe(viewLifecycleOwner) {
            processarDataNegociacao(it)
        }

        sharedViewModel.dataNegociacaoSelecionada.observe(viewLifecycleOwner){
            processarDataNegociacaoSelecionada(it)
        }

        sharedViewModel.resumo.observe(viewLifecycleOwner) {
            processarItensPedidos(it)
        }
    }

    private fun configView() {
        // Installs an empty DataAdapter so rvDatas already has an adapter before any dates arrive.
        processarDataNegociacao(listOf())
    }

    private fun processarDataNegociacao(datas: List<Date>) {
        with(binding.rvDatas) {
            layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
            adapter = DataAdapter(datas, ::selecionarDataNegociacao)

            // A new adapter starts with no date marked, so the current selection is reapplied;
            // otherwise replacing the date list would drop the highlight.
            val data = sharedViewModel.dataNegociacaoSelecionada.value
            if (data != null) {
                (adapter as DataAdapter).atualizarDataNegociada(data)
            }
        }
    }

    private fun processarItensPedidos(pedidos: List<PedidoItem>) {
        // Items with quantity 0.0 or less are left out of the summary; quantities [2.0, 0.0] show
        // only the first item.
        val itens = pedidos.filter {
            it.quantidade > 0.0
        }
        with(binding.rvProdutos) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = PedidoItemResumoAdapter(itens)
        }
    }

    private fun processarDataNegociacaoSelecionada(data : Date){
        (binding.rvDatas.adapter as? DataAdapter)?.atualizarDataNegociada(data)
    }

    /**
     * Only forwards the tapped date to the view model; the highlight changes when the
     * selected-date observer fires.
     */
    private fun selecionarDataNegociacao(item: Date) {
        sharedViewModel.atualizarDataNegociacao(item)
    }
}
