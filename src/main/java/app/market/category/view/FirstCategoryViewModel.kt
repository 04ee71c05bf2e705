/*
 * Loads a first-level category with its goods and exposes it through LiveData, keeping the loaded
 * bean as the unsorted baseline that price sorting copies from. loadCategory must succeed before
 * getSortedCategory or getNormalCategoryBean is called, since both read the lateinit field it
 * sets. flattenCategories and toSecondCategoryModels turn a bean into adapter rows and tab models,
 * and the scroll helpers move a RecyclerView to a chosen row.
 */
package app.market.category.view

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.viewmodel.ParamsViewModel
import app.http.callback.ErrorAction
import app.net.subscriber.BaseObserver
import app.sale.api.GoodsRequests
import app.ui.base.BaseView
import app.util.MathUtils
import app.util.NumberUtils
import app.util.StringUtils
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.category.entity.SecondCategoryModel
import com.ixrotix.panda.market.ui.sale.category.entity.bean.FirstCategoryBean
import com.ixrotix.panda.market.ui.sale.category.entity.bean.SecondCategoryBean
import com.ixrotix.panda.market.ui.sale.category.first.entity.FirstCategoryViewParams
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import java.util.stream.Collectors

class FirstCategoryViewModel : ParamsViewModel<FirstCategoryViewParams>() {

    /**
     * Unsorted baseline; reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var priceNormalCategoryBean: FirstCategoryBean

    private val categoryLiveData by lazy { MutableLiveData<FirstCategoryBean>() }


    fun loadCategory(id: Long) {
        // HideLoadingAction shows a non-cancelable progress indicator while the request runs.
        postResult(HideLoadingAction)
        triggerHelper.request(GoodsRequests.getGoodsByFirstCategory(id))
            .subscribe(
                object : BaseObserver<FirstCategoryBean>(this) {
                    override fun afterNext(
                        isError: Boolean,
                        t: FirstCategoryBean?,
                        tr: Throwable?
                    ) {
                        // Runs for success and failure alike, and ShowErrorAction hides the
                        // progress indicator.
                        postResult(ShowErrorAction)
                    }

                    override fun onSuccess(value: FirstCategoryBean) {
                        categoryLiveData.postValue(value)
                        // Later sorts copy from this bean, so switching sort order never loses the
                        // original order.
                        priceNormalCategoryBean = value
                    }
                }
            )
    }

    /**
     * The first group gets no header row, and every later group is preceded by one; groups A(a1,
     * a2) and B(b1) give [a1, a2, header B, b1].
     */
    fun flattenCategories(firstCategoryBean: FirstCategoryBean): MutableList<Any> {
        val itemModels: MutableList<Any> = ArrayList()
        val categoryList = firstCategoryBean.categoryList
        val size = categoryList.size
        for (i in 0 until size) {
            // 不等于第一个 高代表前面有二级分类 则把id加入集合
            if (i != 0) {
                val secondCategoryId = categoryList[i].secondCategoryId
                val categoryName = categoryList[i].secondCategoryName
                itemModels.add(SecondCategoryModel(secondCategoryId, categoryName))
            }
            itemModels.addAll(categoryList[i].goodsList)
        }
        return itemModels
    }


    fun getSortedCategory(isHigh: Boolean): FirstCategoryBean {
        return sortCategoriesByPrice(priceNormalCategoryBean, isHigh)
    }

    fun getNormalCategoryBean(): FirstCategoryBean {
        return priceNormalCategoryBean
    }

    /**
     * Builds a new bean with new goods lists, leaving src's lists in their original order.
     */
    private fun sortCategoriesByPrice(
        src: FirstCategoryBean,
        isHigh: Boolean
    ): FirstCategoryBean {
        val dst = FirstCategoryBean()
        dst.currency = src.currency
        val categoryList = src.categoryList
        val tmpList = ArrayList<SecondCategoryBean>(categoryList.size)
        val size = categoryList.size
        for (i in 0 until size) {
            val bean = SecondCategoryBean()
            bean.secondCategoryId = categoryList[i].secondCategoryId
            bean.secondCategoryName = categoryList[i].secondCategoryName
            // The price difference is multiplied by 100 and truncated to Int, so 10.50 vs 10.49
            // gives 1, but a difference of 0.002 gives 0 and the pair keeps its order.
            val newGoodList = src.categoryList[i].goodsList.stream().sorted(
                Comparator { preGoodsBean, latterGoodsBean ->
                    (compareGoods(preGoodsBean, latterGoodsBean, isHigh) * 100).toInt()
                }
            ).collect(Collectors.toList())
            bean.goodsList = newGoodList
            tmpList.add(bean)
        }
        dst.categoryList = tmpList
        return dst
    }

    // 有现价时用现价，否则用原价比较
    private fun compareGoods(preGoodsBean: GoodsBean, latterGoodsBean: GoodsBean, isHigh: Boolean): Double {
        val prePrice = if (StringUtils.isNotEmpty(preGoodsBean.price)) preGoodsBean.price else preGoodsBean.originalPrice
        val latterPrice = if (StringUtils.isNotEmpty(latterGoodsBean.price)) latterGoodsBean.price else latterGoodsBean.originalPrice
        return if (isHigh) {
            comparePrice(prePrice, latterPrice)
        } else comparePrice(latterPrice, prePrice)
    }


    private fun comparePrice(price1: String, price2: String): Double {
        return MathUtils.subtract(NumberUtils.parseDouble(price1), NumberUtils.parseDouble(price2))
    }

    val firstCategoryLiveData: MutableLiveData<FirstCategoryBean>
        get() = categoryLiveData


    /**
     * For a 1080-pixel list and a 200-pixel item, offset is 440, which places the item's start 440
     * pixels in and centres it.
     */
    fun scrollToCenter(rv: RecyclerView, position: Int, view: View) {
        //计算居中需要偏移的距离
        val offset = (rv.width - view.width) / 2
        //通过LayoutManager移动到指定position
        val layoutManager: RecyclerView.LayoutManager? = rv.layoutManager
        if (layoutManager is LinearLayoutManager) {
            //将指定的position移到第一个可以看到的view（firstView）的位置，然后再外层滑动到前面再指定滑到偏移距离的位置
            layoutManager.scrollToPositionWithOffset(position, offset)
        }
    }

    /**
     * A position of -1 or a missing layout manager makes this a no-op.
     */
    fun scrollToPosition(rv: RecyclerView, position: Int) {
        if (position == -1) {
            return
        }
        if (rv.layoutManager == null) {
            return
        }

        rv.scrollToPosition(position)
        val layoutManager: RecyclerView.LayoutManager? = rv.layoutManager
        // Pins the item to the start edge, where scrollToPosition alone would only make it
        // visible.
        if (layoutManager is LinearLayoutManager) {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
    }

    fun toSecondCategoryModels(data: FirstCategoryBean): MutableList<SecondCategoryModel> {
        return data.categoryList.map {
            SecondCategoryModel(it.secondCategoryId, it.secondCategoryName)
        }.toMutableList()
    }

    /**
     * Counts other than 2 or 3, including 0 and negatives, use the one-item icon.
     */
    fun getIconRes(groupNum: Int) =
        when (groupNum) {
            2 -> R.drawable.icon_two_item
            3 -> R.drawable.icon_three_item
            else -> R.drawable.icon_one_item
        }

    object HideLoadingAction : ErrorAction {
        override fun handle(view: BaseView<*>) {
            view.progressDelegate.showCancelable(false)
        }
    }

    object ShowErrorAction : ErrorAction {
        override fun handle(view: BaseView<*>) {
            view.progressDelegate.hide()
        }
    }
}
