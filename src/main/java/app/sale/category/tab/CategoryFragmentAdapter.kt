/*
 * Supplies a fixed list of fragments to a ViewPager2, one page per fragment in list order.
 */
package app.sale.category.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CategoryFragmentAdapter(
    fragmentActivity: FragmentActivity,
    fragmentList: List<Fragment>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Since getItemCount equals the list size, position stays below it and the modulo leaves
        // it unchanged, e.g. 2 % 3 = 2.
        val switchPosition = position % fragments.size
        return fragments[switchPosition]
    }

    val fragments: List<Fragment> by lazy { fragmentList }
}
