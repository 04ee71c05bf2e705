/*
 * Pages the related-goods pager through a fixed fragment list given at construction; the position
 * maps straight to the list index, and the count is the list size.
 */
package app.goods.details.relate

import androidx.fragment.app.Fragment
import app.ui.base.BaseView
import androidx.fragment.app.FragmentStatePagerAdapter

class RelateGoodsPagerAdapter(iBaseView: BaseView<*>, fragmentList: List<Fragment>) :
    FragmentStatePagerAdapter(
        iBaseView.getFragmentManager2()
    ) {

    private val fragments by lazy {
        fragmentList
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
