/*
 * Hosts the order screen, a two-tab pager backed by PedidoViewModel, which is seeded from the
 * order and client passed in the launching intent. The activity only renders what the view model
 * emits: progress and default error dialogs through observe, closing through fecharPedido, and
 * typed alerts shown as dialogs. Observers are registered first, then the data is loaded, then the
 * views are set up, and the back key goes to the view model.
 */
package mobile.br.nlcompras.ui.pedido

import android.app.AlertDialog
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import mobile.br.nlcompras.R
import mobile.br.nlcompras.databinding.ActivityPedidoBinding
import mobile.br.nlcompras.model.Cliente
import mobile.br.nlcompras.model.Pedido
import mobile.br.nlcompras.util.BaseActivity

class PedidoActivity : BaseActivity() {

    private lateinit var binding: ActivityPedidoBinding
    private val viewModel : PedidoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPedidoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Listeners go up before iniciarDados runs, so states it produces have observers to handle
        // them.
        configurarObserver()
        carregarDados()
        configViews()
    }

    private fun configViews() {
        binding.viewPager.adapter = PedidoPageAdapter(supportFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.tabLayout.getTabAt(0)?.setIcon(R.drawable.pedido)
        binding.tabLayout.getTabAt(1)?.setIcon(R.drawable.compra)

        // Selecting, leaving or reselecting a tab all ask the view model to reload, so a tab shows
        // fresh items whenever the user moves between tabs.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) { viewModel.recarregarItens() }
            override fun onTabUnselected(tab: TabLayout.Tab?) { viewModel.recarregarItens() }
            override fun onTabReselected(tab: TabLayout.Tab?) { viewModel.recarregarItens() }
        })
    }

    private fun carregarDados() {
        val novo = intent.getBooleanExtra("novo", true)
        // Either extra may be absent, in which case null is passed on to iniciarDados.
        val cliente = intent.getParcelableExtra<Cliente?>("cliente")
        val pedido = intent.getParcelableExtra<Pedido?>("pedido")
        viewModel.iniciarDados(pedido, cliente)
    }

    private fun configurarObserver() {
        viewModel.observe(
            this,
            ::showProgressBar,
            ::hideProgressBar,
            ::exibirDialogErroPadrao
        )

        // Any emission closes the screen, whatever value it carries.
        viewModel.fecharPedido.observe(this) { finish() }

        viewModel.alertas.observe(this) { processarAlertas(it) }
    }

    /**
     * Only the order-in-progress alert asks for confirmation, where cancelling keeps the screen
     * open. The default-company alert closes the screen on OK, and a save failure leaves it open.
     */
    private fun processarAlertas(alerta: PedidoViewModel.TipoErroPedido) {
        when(alerta) {
            PedidoViewModel.TipoErroPedido.EMPRESA_PADRAO ->
                AlertDialog.Builder(this)
                    .setTitle(R.string.atencao)
                    .setMessage(R.string.falha_empresa_padrao)
                    .setNeutralButton(R.string.ok) { _, _ -> finish() }
                    .show()

            PedidoViewModel.TipoErroPedido.PEDIDO_NAO_FINALIZADO ->
                AlertDialog.Builder(this)
                    .setTitle(R.string.atencao)
                    .setMessage(R.string.pedido_em_andamento)
                    .setPositiveButton(R.string.prosseguir) { _, _ -> finish() }
                    .setNegativeButton(R.string.cancelar, null)
                    .show()

            PedidoViewModel.TipoErroPedido.FALHA_SALVAR_PEDIDO ->
                AlertDialog.Builder(this)
                    .setTitle(R.string.atencao)
                    .setMessage(R.string.falha_salvar_pedido)
                    .setNeutralButton(R.string.ok, null)
                    .show()

            else -> {}
        }
    }

    // Leaving is decided by the view model, which may raise an alert instead of closing
    override fun onBackPressed() {
        viewModel.validarSaida()
    }
}
