/*
 * Shows a category screen: a horizontal strip and a five-column grid of top-level categories, plus
 * a swipe-disabled ViewPager2 holding one child fragment per category. Categories arrive through
 * the view model's LiveData, observed in onShow, and flow through setCategoryData, showCategories,
 * setupViewPager and setCategoryLists. Both lists share one model list, so a position means the
 * same category in the strip, the grid and the pager. selectCategory is the single path that moves
 * all three, whether triggered by list clicks, the activity-scoped BadgeViewModel or a category id
 * lookup. Every method that calls getBinding must run between onCreateView and onDestroyView.
 */
package app.sale.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams
import com.ixrotix.panda.market.ui.sale.category.entity.CategoryListModel
import com.ixrotix.panda.market.ui.sale.category.entity.bean.CategoryBean
import com.ixrotix.panda.market.ui.sale.category.entity.bean.CategoryListBean
import com.ixrotix.panda.market.ui.sale.category.first.entity.FirstCategoryViewParams
import com.ixrotix.panda.market.ui.sale.home.main.entity.DynamicDiscountBean
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean
import com.ixrotix.panda.market.ui.sale.search.entity.SearchViewParams

import app.activity.LiveDataBus
import app.binding.PromoBinding
import app.fragment.TrackedFragment
import app.main.nav.BadgeViewModel
import app.sale.category.tab.CategoryAnimAdapter
import app.sale.category.tab.CategoryFragmentAdapter
import app.sale.category.tab.CategorySelectAdapter
import app.tracking.TrackEvents
import app.util.ListUtils
import app.util.ViewUtils

class CategoryFragment : TrackedFragment<DefaultViewParams, CategoryViewModel>() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: PromoBinding? = null
    private val firstCategoryAdapter: CategoryAnimAdapter by lazy {
        CategoryAnimAdapter()
    }
    private val subAdapter: CategorySelectAdapter by lazy {
        CategorySelectAdapter()
    }
    private fun getBinding() = binding!!
    /**
     * Stays null until the first non-empty category list arrives, and selectCategory treats null
     * as zero pages, so it ignores every position until then.
     */
    private var pagerAdapter: CategoryFragmentAdapter? = null
    // Set once the user closes the top panel, so it stays hidden when categories reload
    private var userClicked:Boolean = false

    override fun isLoginRequired() = true
    override fun getTitle2() = "分类页"
    override fun getContainerViewResId() = 20041
    override fun getViewModelClass() = CategoryViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PromoBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any getBinding call throws, including from observers that are still
        // registered.
        binding = null
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            // Only starts a reload; the result reaches the screen through the LiveData observer
            // registered in onShow.
            R.id.btn_action -> {
                viewModel.loadCategories()
            }
            R.id.divider_view -> {
                progressHost.showFragmentWithDefaults(
                    "/app/ui/account/coupon/valid/dialog/ValidCouponDialogFragment"
                )
            }
            R.id.tag_text, R.id.subtitle_text -> {
                // Recorded so that showCategories keeps the panel hidden when categories load
                // again.
                userClicked = true
                ViewUtils.hide(getBinding().topLayout)
            }
            R.id.discount_view -> {
                progressHost.navigateWithCallback(
                    "/app/ui/sale/search/SearchActivity",
                    SearchViewParams()
                ) { postcard ->
                    postcard.withOptionsCompat(
                        activity?.let {
                            // Shares tagText with the search screen under the name
                            // "etSearchTitle"; when activity is null, the options passed are null.
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                it,
                                getBinding().tagText,
                                "etSearchTitle"
                            )
                        }
                    )
                }
            }
            R.id.icon_image -> {
                ViewUtils.show(getBinding().topLayout)
            }
        }
    }

    override fun onSaveState(argsBundle: Bundle) {
        // Registers the click listeners that route into onViewClick, then bus and badge observers
        // bound to this fragment's lifecycle.
        bindClickListeners(
            getBinding().tagText,
            getBinding().subtitleText,
            getBinding().dividerView,
            getBinding().iconImage,
            getBinding().discountView,
            getBinding().includedView.button
        )
        LiveDataBus.get("key_home_location_changed", PortalBean::class.java)
            .observe(this) {
                viewModel.loadCategories()
            }
        LiveDataBus.get("key_discount_promo", DynamicDiscountBean::class.java)
            .observeSticky(this) {
                getBinding().discountView.setDiscountStatus(it)
            }
        // BadgeViewModel is scoped to the activity, so other fragments of that activity can change
        // its count, and each value is used directly as a category position.
        activity?.let { ViewModelProvider(it).get(BadgeViewModel::class.java) }
            ?.count?.observe(
            this
        ) { selectCategory(it) }
    }

    override fun onRestoreState(argsBundle: Bundle) {
        initFirstCategoryList()
        initSubCategoryList()
    }

    override fun onShow(argsBundle: Bundle) {
        // Wraps the lambda in FunctionObserver so that each emitted CategoryBean, including null,
        // reaches setCategoryData.
        viewModel.getCategoryLiveData().observe(this, FunctionObserver { bean: CategoryBean? ->
            setCategoryData(
                bean
            )
        })
        viewModel.loadCategories()
    }

    override fun onHide(argsBundle: Bundle) {
        onShow(argsBundle)
    }

    /**
     * A null bean shows the included layout, which holds the reload button, while a non-null bean
     * hides it and shows the data.
     */
    private fun setCategoryData(bean: CategoryBean?) {
        if (bean != null) {
            ViewUtils.hide(getBinding().includedView.rootLayout)
            showCategories(bean)
        } else {
            ViewUtils.show(getBinding().includedView.rootLayout)
        }
    }

    private fun showCategories(categoryBean: CategoryBean) {
        // An empty or missing list changes nothing, so the previous pager and lists stay on
        // screen.
        if (ListUtils.isNotEmpty(categoryBean.categoryList)) {
            ViewUtils.show(getBinding().subtitleText)
            val categoryList = categoryBean.categoryList
            setupViewPager(categoryList)
            setCategoryLists(categoryBean)
            // Does nothing if position 0 is already the selected position in the strip adapter.
            selectCategory(0)
            ViewUtils.setVisible(!userClicked, getBinding().topLayout)
            // The activity-scoped timestamp value is treated as a category id and resolved to a
            // position by scrollToCategoryId.
            activity?.let { ViewModelProvider(it).get(BadgeViewModel::class.java) }
                ?.timestamp?.observe(
                this
            ) { id: Long? -> scrollToCategoryId(id) }
        }
    }

    private fun setupViewPager(categoryListBeans: List<CategoryListBean>) {
        activity?.let { activity ->
            val fragments: List<Fragment> =
                createCategoryFragments(categoryListBeans)
            pagerAdapter = CategoryFragmentAdapter(activity, fragments)
            val pager2 = getBinding().pager
            pager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            pager2.adapter = pagerAdapter
            // The limit equals the page count, so every category page is kept alive, and disabling
            // swipes means only selectCategory changes the page.
            pager2.offscreenPageLimit = categoryListBeans.size
            pager2.isUserInputEnabled = false
        }
    }

    private fun createCategoryFragments(categoryListBeans: List<CategoryListBean>): MutableList<Fragment> {
        val fragments: MutableList<Fragment> = ArrayList()
        for (i in categoryListBeans.indices) {
            val bean = categoryListBeans[i]
            // Each page gets its id, its children, its index and the total count; for example, the
            // third of five categories gets index 2 and size 5.
            val fragment = progressHost.createFragmentWithParams(
                "/app/ui/sale/category/first/FirstCategoryFragment",
                FirstCategoryViewParams(
                    bean.categoryId,
                    bean.childCategory,
                    i,
                    categoryListBeans.size
                )
            )
            fragments.add(fragment)
        }
        return fragments
    }

    private fun setCategoryLists(categoryBean: CategoryBean) {
        // Both adapters receive the same list instance, which keeps their positions aligned with
        // the pager pages built from the same categoryList.
        val listModels: MutableList<CategoryListModel> = categoryBean.categoryList.map { CategoryListModel(it) }.toMutableList()
        firstCategoryAdapter.setNewInstance(listModels)
        subAdapter.setNewInstance(listModels)
    }

    private fun initFirstCategoryList() {
        val recyclerView = getBinding().itemList
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerView.adapter = firstCategoryAdapter
        firstCategoryAdapter
            .setOnItemClickListener { _, _, position: Int ->
                selectCategory(position)
            }
    }

    private fun initSubCategoryList() {
        val recyclerView = getBinding().myList
        // Five columns, so for example 12 categories fill three rows, the last one holding two.
        recyclerView.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        recyclerView.adapter = subAdapter
        subAdapter
            .setOnItemClickListener { _, _, position: Int ->
                selectCategory(
                    position
                )
                // Hides the panel without setting userClicked, so the next category load shows it
                // again.
                ViewUtils.hide(getBinding().topLayout)
            }
    }

    private fun selectCategory(position: Int) {
        // Skips reselecting the current position, which also keeps repeated badge or id events
        // from re-tracking the same click.
        if (firstCategoryAdapter.selectedPosition == position) {
            return
        }
        // Upper bound check against the page count; with 4 pages, position 4 or higher is ignored.
        if ((pagerAdapter?.itemCount ?: 0) > position) {
            firstCategoryAdapter.selectedPosition = position
            subAdapter.selectedPosition = position
            getBinding().pager.setCurrentItem(position, false)
            // Scrolling the strip is left to the view model, which receives the RecyclerView and
            // the target position.
            viewModel.scrollToCategory(getBinding().itemList, position)
            val bean = firstCategoryAdapter.getItem(position).categoryListBean
            // A tracking event fires only when the selection actually changes.
            TrackEvents.trackFirstCategoryClick(bean.categoryName)
        }
    }

    /**
     * A null id, or an id that matches no model, selects nothing; a match is resolved to its
     * position with indexOf and then passed to selectCategory.
     */
    private fun scrollToCategoryId(getLong: Long?){
        firstCategoryAdapter.data.forEach{ categoryListModel ->
            categoryListModel.categoryListBean?.let {
                val eId = it.categoryId
                if (getLong != null && eId == getLong) {
                    selectCategory(firstCategoryAdapter.data.indexOf(categoryListModel))
                }
            }
        }
    }
}
