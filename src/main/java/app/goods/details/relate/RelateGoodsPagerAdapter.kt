package app.goods.details.relate

import androidx.fragment.app.Fragment
import app.ui.base.BaseView
import f.o.a.p

class RelateGoodsPagerAdapter(iBaseView: BaseView<*>, fragmentList: List<Fragment>) :
    p(
        iBaseView.getFragmentManager2()
    ) {

    private val fragments by lazy {
        fragmentList
    }

    /**
     * Positions index fragmentList directly, so the list order is the page order.
     */
    override fun a(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
