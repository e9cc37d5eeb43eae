package mobile.br.nlcompras.ui.pedido

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the order screen: 0 is the product page, 1 the finalization page. PedidoActivity sets
 * the tab icons by these indexes.
 */
class PedidoPageAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> ProdutoPedidoFragment()
        else -> FinalizacaoPedidoFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> "Produtos"
        else -> "Finalizar"
    }
}
