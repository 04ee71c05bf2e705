/*
 * Fetches share info for the goods item held in the view params and hands it to the dialog as
 * LiveData. The request carries the goods id, the server's default country and a fixed "3". On
 * success the result is posted, and on failure nothing is posted.
 */
package sale.goods.share.dialog

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.ParamsViewModel
import app.config.server.ServerConfig
import app.net.subscriber.BaseSubscriber
import app.sale.api.GoodsRequests
import com.ixrotix.panda.market.ui.sale.goods.details.share.entity.GoodsShareBean
import com.ixrotix.panda.market.ui.sale.goods.details.share.entity.GoodsShareRequestParams
import com.ixrotix.panda.market.ui.sale.goods.details.share.entity.GoodsShareViewParams

class GoodsShareViewModel : ParamsViewModel<GoodsShareViewParams>() {
    fun loadShareData(): MutableLiveData<GoodsShareBean> {
        val goodsDetailsBean = getParams().goodsDetailsBean
        val params = GoodsShareRequestParams(goodsDetailsBean.goodsId,
            ServerConfig.getInstance().defaultCountry,
            "3")
        val liveData = MutableLiveData<GoodsShareBean>()
        triggerHelper.request(GoodsRequests.getGoodsShareInfo(params)).subscribe(object : BaseSubscriber<GoodsShareBean>(this) {
            override fun onSuccess(shareBean: GoodsShareBean) {
                // postValue accepts a call from any thread and delivers the value to observers on
                // the main thread.
                liveData.postValue(shareBean)
            }
        })
        return liveData
    }
}
