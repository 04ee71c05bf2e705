/*
 * Shows a tab strip above a pager of recommendation fragments, with one tab and one page for each
 * bean in the list passed to bindData. Tabs and pager are kept in step in both directions:
 * ViewPagerTabListener moves the pager when a tab is picked, and TabLayoutPageListener picks the
 * tab when a page is swiped in. Each side first checks whether its target already matches, so the
 * two listeners do not keep setting each other. The selected tab's text is drawn larger and bold
 * on a background, and other tabs go back to plain text.
 */
package com.ixrotix.panda.market.widget.view.recycler

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.util.ListUtils
import com.ixrotix.panda.market.R
import app.ui.base.BaseView
import com.ixrotix.panda.market.ui.sale.home.recommend.entity.HomeRecommendBean
import com.ixrotix.panda.market.ui.sale.home.recommend.entity.HomeRecommendViewParams
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import androidx.fragment.app.FragmentStatePagerAdapter

class HomeRecommendLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val pageLimit = 5
    val vpHomeRecommend: ViewPager
    val tlHomeRecommend: TabLayout

    init {
        inflate(context, R.layout.constraint_product_recommend, this)
        vpHomeRecommend = findViewById<ViewPager>(R.id.vp_home_recommend)!!
        tlHomeRecommend = findViewById<TabLayout>(R.id.tl_home_recommend)!!
    }

    fun bindData(data: List<HomeRecommendBean>?, isChannelChanged: Boolean) {
        // The view is rebuilt only on a channel change or on the first bind. Otherwise the call
        // leaves the existing tabs and pages as they are, even if data differs.
        if (isChannelChanged || vpHomeRecommend.adapter == null) {

            populateTabs(data)

            // bindData can run many times, so old listeners are cleared first. Without this, each
            // rebuild would stack another listener onto the strip.
            tlHomeRecommend.clearOnTabSelectedListeners()
            tlHomeRecommend.addOnTabSelectedListener(ViewPagerTabListener(vpHomeRecommend))
            // TabLayout auto-selects the first tab while populateTabs adds it, and this listener
            // is attached only afterwards. Selecting tab 0 here therefore reaches onTabReselected,
            // which applies the selected style.
            tlHomeRecommend.getTabAt(0)?.select()

            // Keeps up to five pages on each side of the current one alive.
            vpHomeRecommend.offscreenPageLimit = pageLimit
            // The context must implement BaseView, or this cast throws.
            vpHomeRecommend.adapter = RecommendPagerAdapter(context as BaseView<*>, data)
            vpHomeRecommend.clearOnPageChangeListeners()
            vpHomeRecommend.addOnPageChangeListener(TabLayoutPageListener(tlHomeRecommend))
        }
    }

    private fun populateTabs(data: List<HomeRecommendBean>?) {
        tlHomeRecommend.removeAllTabs()
        data?.let {
            for (title in it) {
                val builder = tlHomeRecommend.newTab()
                val tab = TextView(context)
                // Inside this ConstraintLayout subclass, LayoutParams resolves to
                // ConstraintLayout.LayoutParams.
                tab.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                tab.text = title.mainTitle
                tab.setTextColor(ContextCompat.getColor(context, R.color.black_light))
                tab.textSize = 16f
                tab.gravity = Gravity.CENTER
                builder.customView = tab
                tlHomeRecommend.addTab(builder)
            }
        }
    }

    private class TabLayoutPageListener(private val tabLayout: TabLayout)
        : ViewPager.SimpleOnPageChangeListener() {

        override fun onPageSelected(position: Int) {
            // Selecting only a tab that is not already selected avoids a needless round trip
            // through ViewPagerTabListener.
            if (tabLayout.getTabAt(position)?.isSelected == false) {
                tabLayout.getTabAt(position)?.select()
            }
        }
    }


    private class RecommendPagerAdapter(private val baseView: BaseView<*>, private val recommendList: List<HomeRecommendBean>?)
        : FragmentStatePagerAdapter(baseView.fragmentManager2, 1) {

        override fun getItem(position: Int): Fragment {
            // Each page is built from a route string, with params wrapping the bean at the same
            // index as its tab.
            return baseView.progressHost.createFragmentWithParams("/app/ui/sale/home/recommend/HomeRecommendFragment", HomeRecommendViewParams(recommendList?.get(position)))
        }

        override fun getCount(): Int {
            return ListUtils.size(recommendList)
        }

    }


    private class ViewPagerTabListener(private val viewPager: ViewPager)
        : TabLayout.OnTabSelectedListener {

        // 更新tab样式
        private fun updateTabStyle(isSelected: Boolean, tab: TabLayout.Tab?) {
            // Only selection moves the pager, and only when it is not already on that page. A null
            // tab sends it to page 0.
            if (isSelected) {
                if (viewPager.currentItem != tab?.position) {
                    viewPager.currentItem = tab?.position ?: 0
                }
            }

            // This relies on every tab carrying the TextView that populateTabs set as its custom
            // view. Any other view, or a null tab, makes this cast throw.
            val textView = tab?.customView as TextView
            textView.textSize = if (isSelected) 18f else 16f
            textView.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // A resource id of 0 removes the background from unselected tabs.
            textView.setBackgroundResource(if (isSelected) R.drawable.shape_bg_base_f5f5f5_top_radius_6dp else 0)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            updateTabStyle(true, tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            updateTabStyle(false, tab)
        }

        @SensorsDataInstrumented
        override fun onTabSelected(tab: TabLayout.Tab?) {
            updateTabStyle(true, tab)
            // Reports the tab selection to the analytics SDK after the style update.
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
        }

    }

}
