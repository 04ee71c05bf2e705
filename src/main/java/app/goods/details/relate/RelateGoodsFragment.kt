/*
 * Shows the related goods on the goods details screen as one swipeable pager: the collocation list
 * pages come first, then the similar list pages. On each onShow it observes the fragment's view
 * model. Every emitted model reports to the activity's GoodsDetailsViewModel whether anything is
 * present, and when something is, the fragment rebuilds the pages, adapter, header and indicators.
 * The header is the two-tab bar tabTwo when both kinds exist, and a plain title otherwise; tabOne
 * and tabThree serve as per-page dot indicators for the collocation and similar groups. The tab
 * listener and the page listener drive each other, and selectedPosition, lastPosition and
 * userSelecting keep them from looping or jumping to the wrong page.
 */
package app.goods.details.relate

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.TabPagerBinding
import app.fragment.TrackedFragment
import app.goods.details.viewmodel.GoodsDetailsViewModel
import app.util.ListUtils
import app.util.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.goods.details.relate.entity.CommonRelateGoodsViewParams
import com.ixrotix.panda.market.ui.sale.goods.details.relate.entity.GoodsDetailsRelateModel

/**
 * 关联商品Fragment
 */
class RelateGoodsFragment : TrackedFragment<CommonRelateGoodsViewParams, RelateGoodsViewModel>() {

    override fun getContainerViewResId(): Int = 20044

    override fun getViewModelClass(): Class<RelateGoodsViewModel> = RelateGoodsViewModel::class.java

    private var pagerAdapter: RelateGoodsPagerAdapter? = null

    private var _binding: TabPagerBinding? = null

    /**
     * Number of collocation pages, set by buildFragments; pages 0 up to collocationCount − 1
     * belong to the collocation group.
     */
    private var collocationCount = 0

    /**
     * Number of similar pages; they occupy positions collocationCount onward.
     */
    private var similarCount = 0

    /**
     * Page count of the current model, also used as the pager's offscreen limit.
     */
    private var totalPageCount = 0
    /**
     * Page selected before the current one, compared in onPageSelected to detect a swipe back out
     * of the similar group; reset to 0 on every rebind.
     */
    private var lastPosition = 0

    // 选中状态记录 -1表示未选中
    private var selectedPosition = -1

    // 为true时选中标签不切换页面
    private var userSelecting = false

    /**
     * Resets both counts, then turns every collocation entry and after it every similar entry into
     * one list page, so the position alone tells the group. With 2 collocation and 3 similar
     * entries, pages 0–1 are collocation, pages 2–4 are similar, and totalPageCount becomes 5. A
     * list that ListUtils reports as empty adds no page and leaves its count at 0.
     */
    fun buildFragments(goodsDetailsRelateModel: GoodsDetailsRelateModel): List<Fragment> {
        val pagerFragments = mutableListOf<Fragment>()
        collocationCount = 0
        similarCount = 0
        if (ListUtils.isNotEmpty(goodsDetailsRelateModel.collocationGoodsList)) {
            collocationCount = goodsDetailsRelateModel.collocationGoodsList.size
            goodsDetailsRelateModel.collocationGoodsList.forEach { relateGoodsListViewParams ->
                pagerFragments.add(
                    progressHost.createFragmentWithParams(
                        "/app/ui/sale/goods/details/relate/list/RelateGoodsListFragment",
                        relateGoodsListViewParams
                    )
                )
            }
        }
        if (ListUtils.isNotEmpty(goodsDetailsRelateModel.similarGoodsList)) {
            similarCount = goodsDetailsRelateModel.similarGoodsList.size
            goodsDetailsRelateModel.similarGoodsList.forEach { relateGoodsListViewParams ->
                pagerFragments.add(
                    progressHost.createFragmentWithParams(
                        "/app/ui/sale/goods/details/relate/list/RelateGoodsListFragment",
                        relateGoodsListViewParams
                    )
                )
            }
        }
        totalPageCount = pagerFragments.size
        return pagerFragments
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Each header tab gets a TextView as its custom view; updateTabStyle casts customView back to
     * TextView, so this view type has to stay.
     */
    private fun createTab(tabText: Int): TabLayout.Tab {
        val tab = binding.tabTwo.newTab()
        tab.customView = TextView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            text = context.getString(tabText)
            setTextColor(ContextCompat.getColor(context, R.color.C_111111))
            textSize = 16f
            gravity = Gravity.CENTER
        }
        return tab
    }

    /**
     * Called only when both groups exist, so tab 0 stands for collocation and tab 1 for similar.
     */
    private fun setupTabs() {
        val relateTitleArray = intArrayOf(
            R.string.goods_comm_lottery_detail_collocation,
            R.string.goods_comm_lottery_similar_title
        )
        // Adding the first tab to an empty TabLayout already selects it, before the listener below
        // is registered.
        binding.tabTwo.addTab(createTab(relateTitleArray[0]))
        binding.tabTwo.addTab(createTab(relateTitleArray[1]))

        // 注册标签选择监听器
        binding.tabTwo.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The select() call at the end targets tab 0, which is already selected, so the event
            // arrives here as a reselection. Because selectedPosition is still −1 after a rebind,
            // the check passes: tab 0 is styled bold and the pager is moved to page 0.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 重复选择过滤
                if (selectedPosition == tab?.position ?: 0) return

                selectedPosition = tab?.position ?: 0
                updateTabStyle(true, tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Ignores a selection of the position already recorded; otherwise records it and
                // lets updateTabStyle move the pager and restyle the tab.
                if (selectedPosition == tab?.position ?: 0) return

                selectedPosition = tab?.position ?: 0
                updateTabStyle(true, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(false, tab)
            }
        })

        // 设置初始选中状态
        binding.tabTwo.getTabAt(0)?.select()
    }

    /**
     * Runs for every non-empty emitted model, so it first clears the old listeners, tabs and
     * selection state. Without this, listeners and indicator dots from an earlier model would pile
     * up next to the new ones.
     */
    private fun bindRelateModel(relateModel: GoodsDetailsRelateModel) {
        binding.viewPager.clearOnPageChangeListeners()
        binding.tabTwo.clearOnTabSelectedListeners()
        binding.tabTwo.removeAllTabs()
        binding.tabOne.removeAllTabs()
        binding.tabThree.removeAllTabs()
        selectedPosition = -1
        lastPosition = 0
        val pagerFragments = buildFragments(relateModel)
        pagerAdapter = RelateGoodsPagerAdapter(this, pagerFragments)
        binding.viewPager.adapter = pagerAdapter
        // An offscreen limit equal to the page count keeps every list page attached while swiping.
        binding.viewPager.offscreenPageLimit = totalPageCount

        // 初始化标签显示逻辑
        updateTitleVisibility()

        // 初始化指示器
        setupCollocationIndicator()
        setupSimilarIndicator()

        // Added last, after tabs and indicators exist. From then on, page changes keep the
        // indicators and the header tab in step with the pager.
        binding.viewPager.addOnPageChangeListener(createPageChangeListener())
    }

    /**
     * 设置搭配指示器
     */
    private fun setupCollocationIndicator() {
        // Dots are built only for a group with more than one page, one tab per page. tabOne starts
        // shown with its first dot selected, because page 0 is a collocation page whenever
        // collocationCount > 0.
        if (collocationCount > 1) {
            for (i in 1..collocationCount) {
                binding.tabOne.addTab(binding.tabOne.newTab())
            } // 如果有搭配商品，显示第一个导航指示器
            ViewUtils.show(binding.tabOne)
            binding.tabOne.getTabAt(0)?.select()
        }
    }

    /**
     * 更新指示器显示
     */
    private fun updateIndicators(position: Int) {
        // 1. 优先处理搭配指示器
        if (collocationCount > 1 && position < collocationCount) {
            // Only a group with more than one page has dots, and only the group holding the
            // current position is shown.
            ViewUtils.show(binding.tabOne) // 显示搭配指示器
            ViewUtils.hide(binding.tabThree) // 强制隐藏相似指示器
            binding.tabOne.getTabAt(position)?.select()
        } else {
            // INVISIBLE keeps the indicator's space in the layout while hiding it.
            binding.tabOne.visibility = View.INVISIBLE
        }

        // 2. 再处理相似指示器
        if (similarCount > 1 && position >= collocationCount) {
            ViewUtils.show(binding.tabThree) // 显示相似指示器
            ViewUtils.hide(binding.tabOne) // 强制隐藏搭配指示器
            // Similar pages follow the collocation pages, so the dot index is offset: with
            // collocationCount 2, position 3 selects tabThree's dot 1.
            binding.tabThree.getTabAt(position - collocationCount)?.select()
        } else {
            binding.tabThree.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置相似指示器
     */
    private fun setupSimilarIndicator() {
        if (similarCount > 1) {
            for (i in 1..similarCount) {
                binding.tabThree.addTab(binding.tabThree.newTab())
            }
            // Shown at start only when every page is a similar page; otherwise updateIndicators
            // reveals it once the pager reaches the similar group.
            if (similarCount == totalPageCount) {
                ViewUtils.show(binding.tabThree)
                binding.tabThree.getTabAt(0)?.select()
            }
        }
    }

    /**
     * 初始化数据
     */
    fun initData(argsBundle: Bundle) {
        // Uses the fragment as lifecycle owner. Every model reports its visibility, but only a
        // model with at least one non-empty list rebuilds the views, so an empty model leaves the
        // previous pager as it was.
        viewModel.fetchRelateGoods().observe(this, object : Observer<GoodsDetailsRelateModel> {
            override fun onChanged(relateModel: GoodsDetailsRelateModel) {
                val isRelateVisible = ListUtils.isNotEmpty(relateModel.collocationGoodsList) ||
                        ListUtils.isNotEmpty(relateModel.similarGoodsList)
                setRelateVisible(isRelateVisible)
                if (isRelateVisible) {
                    bindRelateModel(relateModel)
                }
            }
        })
    }

    /**
     * 初始化视图
     */
    override fun onShow(argsBundle: Bundle) {
        initData(argsBundle)
    }

    /**
     * 更新标签显示
     */
    private fun updateTitleVisibility() {
        // The header depends on the page counts, so this must run after buildFragments. With a
        // single group, the title names whichever group is non-empty; bindRelateModel runs only
        // when at least one is.
        if (collocationCount > 0 && similarCount > 0) {
            // 同时存在 → 显示Tab
            ViewUtils.show(binding.tabTwo)
            ViewUtils.hide(binding.titleText)
            setupTabs()
        } else {
            // 仅单类型 → 显示文本
            ViewUtils.hide(binding.tabTwo)
            ViewUtils.show(binding.titleText)
            binding.titleText.text = context?.getString(
                if (collocationCount > 0) R.string.goods_comm_lottery_detail_collocation
                else R.string.goods_comm_lottery_similar_title
            )
        }
    }

    /**
     * 创建页面切换监听器
     */
    private fun createPageChangeListener(): ViewPager.SimpleOnPageChangeListener {
        return object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
                // True for any page in the similar group; with collocationCount 0, every page
                // qualifies. When tabTwo has no tabs, getTabAt returns null and only the
                // indicators change.
                if (position > collocationCount - 1) {
                    // Selecting tab 1 makes updateTabStyle move to page collocationCount. After a
                    // forward swipe from the last collocation page, that is already the current
                    // page, so the pager stays put.
                    var customView = binding.tabTwo.getTabAt(1)
                    if (customView != null && !customView.isSelected) {
                        binding.tabTwo.getTabAt(1)?.select()
                    }
                } else {
                    // Example: with collocationCount 3, a swipe from page 3 to page 2 sets
                    // userSelecting, and the pager stays on page 2. Any other arrival in the
                    // collocation group while tab 1 is selected lets updateTabStyle jump to page
                    // 0.
                    var customView = binding.tabTwo.getTabAt(0)
                    if (customView != null && !customView.isSelected) {
                        // 从相似商品第一页滑回搭配商品最后一页时，选中标签不切换页面
                        userSelecting = (lastPosition - position == 1 && lastPosition == collocationCount)
                        binding.tabTwo.getTabAt(0)?.select()
                    }
                    // 重置状态
                    userSelecting = false
                }
                // Stored after handling so the next event can compare against it.
                lastPosition = position
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TabPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding once the view is gone; the binding getter throws from here until
        // the next onCreateView.
        _binding = null
    }

    /**
     * Writes to the status data of the GoodsDetailsViewModel scoped to the host activity, so any
     * observer sharing that activity sees the result. Nothing happens when the fragment has no
     * activity or getStatusData returns null.
     */
    private fun setRelateVisible(visible: Boolean) {
        activity?.let {
            ViewModelProvider(it).get(GoodsDetailsViewModel::class.java)
                .run {
                    getStatusData()?.value = visible
                }
        }
    }

    /**
     * 更新标签样式
     */
    private fun updateTabStyle(isSelected: Boolean, tab: TabLayout.Tab?) {
        // A newly selected tab moves the pager, without animation, to the first page of its group:
        // page 0 for tab 0, page collocationCount for tab 1. userSelecting suppresses the move
        // during the swipe back handled in onPageSelected.
        if (isSelected && !userSelecting) {
            binding.viewPager.setCurrentItem(
                if ((tab?.position ?: 0) == 0) 0 else collocationCount,
                false
            )
        }
        // 更新标签样式
        (tab?.customView as TextView).apply {
            // Selected tabs are bold with a status background; unselected tabs lose both, so the
            // two calls always come in pairs.
            typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setBackgroundResource(if (isSelected) R.drawable.name_status_bg else 0)
        }
    }
}
