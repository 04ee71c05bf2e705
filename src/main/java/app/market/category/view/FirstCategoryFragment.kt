/*
 * Shows one category page as two linked lists: a side list of second-level categories and a main
 * list of goods, flattened so each category's goods follow one another. onResume asks the view
 * model to load the category, and onShow observes firstCategoryLiveData so each result reaches
 * setData, which refills both adapters and resets sorting. Tapping a side entry scrolls the main
 * list to that category's start. Scrolling the main list marks and centers the matching side
 * entry. Pulling past either end writes the neighbouring page index into the activity's
 * BadgeViewModel.
 */
package app.market.category.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.LiveDataBus
import app.barcode.ReportHelper
import app.binding.RefreshListBinding2
import app.main.nav.BadgeViewModel
import app.ui.sale.category.goods.CategoryGoodsAdapter
import app.ui.goods.cart.GoodsCartHelper
import app.util.ListUtils
import com.ixrotix.panda.market.R
import app.fragment.TrackedFragment
import com.ixrotix.panda.market.ui.sale.category.entity.SecondCategoryModel
import com.ixrotix.panda.market.ui.sale.category.entity.bean.FirstCategoryBean
import com.ixrotix.panda.market.ui.sale.category.first.entity.FirstCategoryViewParams
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import androidx.lifecycle.ViewModelProvider

/**
 * 一级分类页
 */
class FirstCategoryFragment:TrackedFragment<FirstCategoryViewParams,FirstCategoryViewModel>() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding accessor throws outside that
     * window.
     */
    private var _binding: RefreshListBinding2? = null
    private val binding get() = _binding!!
    private val firstAdapter by lazy {
        CategoryGoodsAdapter()
    }
    private val secondAdapter by lazy {
        SecondCategoryAdapter()
    }
    /**
     * 1 means comprehensive order, while 2 and 3 are the two price orders; it starts at 0 and
     * setData resets it to 1.
     */
    private var sortMode = 0

    /**
     * Wires both RecyclerViews to their adapters.
     */
    override fun onRestoreState(argsBundle: Bundle) {
        initSecondCategoryList()
        initFirstCategoryList()
    }

    /**
     * Registers the click, scroll and refresh listeners; login and logout events only redraw the
     * goods rows, without reloading data.
     */
    override fun onSaveState(argsBundle: Bundle) {
        bindClickListeners(binding.content, binding.subtitleText)
        setScrollListener()
        setRefreshListeners()
        LiveDataBus.get("key_login_success", Any::class.java).observe(this@FirstCategoryFragment) {
            firstAdapter.notifyDataSetChanged()
        }
        LiveDataBus.get("key_log_out", Any::class.java).observe(this@FirstCategoryFragment) {
            firstAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Finds a category's first row in the flattened list: the goods counts of all earlier
     * categories plus one row per earlier category. With goods counts 3, 5, 2 and selectedIndex 2,
     * it gives 3 + 5 + 2 = 10. With no loaded value, it returns selectedIndex.
     */
    private fun computeGoodsOffset(selectedIndex: Int): Int {
        var offset = 0
        for (i in 0 until selectedIndex) {
            val firstCategoryBean = viewModel.firstCategoryLiveData.value
            if (firstCategoryBean != null) {
                offset += firstCategoryBean.categoryList[i].goodsList.size
            }
        }
        return offset + selectedIndex
    }

    private fun applyFirstCategory(firstCategoryBean: FirstCategoryBean) {
        firstAdapter.currency = firstCategoryBean.currency
        firstAdapter.setNewInstance(viewModel.flattenCategories(firstCategoryBean))
    }

    private fun initFirstCategoryList() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context2)
            adapter = firstAdapter
        }
        firstAdapter.run {
            // Only GoodsBean rows open the details screen; other row types ignore taps.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position)!!
                if (item is GoodsBean) {
                    progressHost.navigateWithParams(
                        "/app/ui/sale/goods/details/GoodsDetailsActivity",
                        GoodsDetailsViewParams(item.goodsId, item.goodsName)
                    )
                }
            }
            // The rank tag reports the deep link only when hotSellRank is non-null; the minus icon
            // lowers the cart count.
            addChildClickViewIds(R.id.cart_add_icon, R.id.cart_minus_icon, R.id.cart_place, R.id.tv_goods_rank)
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position)!!
                if (item is GoodsBean) {
                    when (view.id) {
                        R.id.cart_add_icon -> addGoodsToCart(item)
                        R.id.cart_minus_icon -> onFavoriteClick(item)
                        R.id.tv_goods_rank -> item.hotSellRank?.run {
                            ReportHelper.report(this@FirstCategoryFragment, deepLink)
                        }
                        R.id.cart_place -> addGoodsToCart(item)
                    }
                }
            }
        }
    }

    /**
     * A null entity is ignored.
     */
    private fun onFavoriteClick(entity: GoodsBean?) {
        entity?.let {
            GoodsCartHelper.decreaseCartCount(this, it)
        }
    }

    private fun initSecondCategoryList() {
        binding.secondaryRecyclerView.run {
            layoutManager = LinearLayoutManager(context2)
            adapter = secondAdapter
        }
        secondAdapter.setOnItemClickListener { _, _, position ->
            selectSecondCategory(position)
        }
    }

    /**
     * Does nothing if the index is already selected or no goods are loaded. When setData passes
     * the index that is already selected, no scroll or label update happens here, so setData sets
     * the label itself afterwards.
     */
    private fun selectSecondCategory(index: Int) {
        if (secondAdapter.selectedPosition == index) {
            return
        }
        if (ListUtils.isEmpty(firstAdapter.data)) {
            return
        }
        secondAdapter.selectedPosition = index
        binding.emptyText.text = secondAdapter.getItem(secondAdapter.selectedPosition).secondCategoryName
        binding.recyclerView.run {
            viewModel.scrollToPosition(this, computeGoodsOffset(index))
        }
    }

    /**
     * Maps a main-list adapter position to the index of its side-list category. Out-of-range
     * positions or rows with no matching category give 0.
     */
    private fun getRecyclerViewPosition(adapterPosition: Int): Int {
        if (adapterPosition >= firstAdapter.itemCount || adapterPosition < 0) {
            return 0
        }
        val item = firstAdapter.getItem(adapterPosition)
        val index = secondAdapter.data.firstOrNull {
            matchesCategory(it, item)
        } ?: return 0
        return secondAdapter.data.indexOf(index)
    }

    /**
     * A row matches by category id, read from secondCategoryId on category rows and from
     * secondaryCategoryId on goods rows.
     */
    private fun matchesCategory(item: SecondCategoryModel, any: Any?) = when (any) {
        is SecondCategoryModel -> item.secondCategoryId == any.secondCategoryId
        is GoodsBean -> item.secondCategoryId == any.secondaryCategoryId
        else -> false
    }

    private fun setScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reacts only when the list stops or the user drags it, not while it is settling,
                // so a programmatic scroll updates the selection only once it ends.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    return
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                if (ListUtils.isEmpty(firstAdapter.data)) {
                    return
                }
                // The topmost visible row decides which category is highlighted.
                val position = layoutManager.findFirstVisibleItemPosition()
                //当前滑动一级条目对应二级分类的下标
                val realCategoryNamePosition = getRecyclerViewPosition(position)
                secondAdapter.selectedPosition = realCategoryNamePosition
                binding.emptyText.text = secondAdapter.getItem(secondAdapter.selectedPosition).secondCategoryName

                //如果当前滑动的一级条目对应二级分类的下标对应的position没有显示在屏幕上
                if (binding.secondaryRecyclerView.getChildAt(realCategoryNamePosition) == null) {
                    return
                }
                binding.secondaryRecyclerView.run {
                    viewModel.scrollToCenter(this, realCategoryNamePosition, getChildAt(realCategoryNamePosition))
                }
            }
        })
    }

    /**
     * Fills the side list from the names passed in params, so it has entries before the network
     * data arrives.
     */
    private fun setSecondCategories() {
        val categories = params.childCategory.map {
            SecondCategoryModel(it.categoryId, it.categoryName)
        }

        secondAdapter.setNewInstance(categories.toMutableList())
        binding.emptyText.text = secondAdapter.getItem(secondAdapter.selectedPosition).secondCategoryName
    }

    /**
     * Both handlers close the gesture at once. Pulling down moves to the previous page and pulling
     * up moves to the next, but only with goods loaded and not at an end. With listSize 5,
     * position 0 cannot go back and position 4 cannot go forward.
     */
    private fun setRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh(0, true, false)
            if (ListUtils.isEmpty(firstAdapter.data)) return@setOnRefreshListener
            if (params.position > 0) {
                activity?.let {
                    ViewModelProvider(it).get(BadgeViewModel::class.java)
                }?.count?.value = params.position - 1
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            binding.refreshLayout.finishLoadMore(0, true, false)
            if (ListUtils.isEmpty(firstAdapter.data)) return@setOnLoadMoreListener
            if (params.position < params.listSize - 1) {
                activity?.let {
                    ViewModelProvider(it).get(BadgeViewModel::class.java)
                }?.count?.value = params.position + 1
            }
        }
    }

    /**
     * Also runs when the fragment is hidden, because onHide delegates here.
     */
    override fun onShow(argsBundle: Bundle) {
        updateRefreshState()
        setSecondCategories()
        viewModel.firstCategoryLiveData.observe(this) {
            setData(it)
        }
    }

    override fun onHide(argsBundle: Bundle) = onShow(argsBundle)

    /**
     * Disables pull-down on the first page and pull-up on the last, matching the bounds checked in
     * setRefreshListeners.
     */
    private fun updateRefreshState() {
        binding.refreshLayout.setEnableRefresh(params.position != 0)
        binding.refreshLayout.setEnableLoadMore(params.position != params.listSize - 1)
    }

    override fun getViewModelClass(): Class<FirstCategoryViewModel> {
        return FirstCategoryViewModel::class.java
    }

    /**
     * The layout container id the base class uses for this fragment.
     */
    override fun getContainerViewResId(): Int {
        return 20042
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this._binding = RefreshListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    /**
     * Reloads on every visible resume, which pushes a new value through firstCategoryLiveData to
     * setData.
     */
    override fun onResume() {
        super.onResume()
        if (this.isHidden) {
            return
        }
        viewModel.loadCategory(params.categoryId)
    }

    /**
     * Tapping the price control toggles between modes 2 and 3. From 0 or 1, the first tap gives 2.
     */
    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.title_text -> sortBy(1)
            R.id.category_price_layout -> {
                val sortMode = if (this.sortMode == 2) 3 else 2
                sortBy(sortMode)
            }
        }
    }

    /**
     * 切换排序模式
     *
     * @param sortMode 排序状态：1：综合，2、3：按价格排序（点击价格在两者间切换）
     */
    private fun sortBy(sortMode: Int) {
        // After the goods list is rebuilt, it scrolls back to the start of the currently selected
        // category, so the user stays on the same section.
        this.sortMode = sortMode
        updateSortIcons(sortMode)
        when (this.sortMode) {
            1 -> applyFirstCategory(viewModel.getNormalCategoryBean())
            2 -> applyFirstCategory(viewModel.getSortedCategory(true))
            3 -> applyFirstCategory(viewModel.getSortedCategory(false))
        }
        binding.recyclerView.run {
            viewModel.scrollToPosition(this, computeGoodsOffset(secondAdapter.selectedPosition))
        }
    }

    /**
     * The subtitle view is selected only in mode 1 and the title view in every other mode. The
     * arrow icon comes from the view model for the mode.
     */
    private fun updateSortIcons(sortMode: Int) {
        binding.subtitleText.isSelected = sortMode == 1
        binding.titleText.isSelected = sortMode != 1
        val imageRes = viewModel.getIconRes(sortMode)
        binding.image.setImageResource(imageRes)
    }

    /**
     * A null entity is ignored. Otherwise the item goes to the cart helper with a null second
     * argument.
     */
    private fun addGoodsToCart(entity: GoodsBean?) {
        entity?.run {
            GoodsCartHelper.tryAddCartItem(this@FirstCategoryFragment, null, this)
        }
    }

    private fun setData(firstCategoryBean: FirstCategoryBean?) {
        // A null value or empty category list leaves the current lists as they are.
        if (firstCategoryBean === null || ListUtils.isEmpty(firstCategoryBean.categoryList)) {
            return
        }
        secondAdapter.setNewInstance(viewModel.toSecondCategoryModels(firstCategoryBean))

        // New data always starts in comprehensive order, whatever sort the user picked before.
        sortMode = 1
        updateSortIcons(1)
        firstAdapter.currency = firstCategoryBean.currency
        firstAdapter.setNewInstance(viewModel.flattenCategories(firstCategoryBean))
        selectSecondCategory(0)
        secondAdapter.getItemOrNull(secondAdapter.selectedPosition)?.let { binding.emptyText.text = it.secondCategoryName }
    }
}
