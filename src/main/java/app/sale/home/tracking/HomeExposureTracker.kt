/*
 * Builds tracking events for the home page. Two View extensions report the exposure of an advert
 * slot or a goods item through expose, tagged with a module name and the page name. trackCellClick
 * maps a clicked Tangram cell's type to a click event name.
 */
package app.sale.home.tracking

import android.view.View
import app.exposure.expose
import app.tracking.TrackEvents
import app.util.JsonUtils
import app.util.StringUtils
import com.ixrotix.panda.market.ui.sale.home.main.entity.AdTrackEventBean
import com.tmall.wireless.tangram.structure.BaseCell

/**
 * 功能：首页曝光事件追踪
 */
object HomeExposureTracker {

    @JvmStatic
    fun View.sendHomeExposureData(position: Int, moduleName: String, bean: AdTrackEventBean?) {
        expose(position) {
            it.put("module_name", moduleName)
            // bean?.advertsId is null when no bean is passed.
            it.put("adverts_id", bean?.advertsId)
            it.put("page_name", "首页")
        }
    }

    @JvmStatic
    fun View.sendHomeGoodsExposureData(position: Int, moduleName: String, goodsId: Long) {
        expose(position) {
            it.put("module_name", moduleName)
            it.put("goods_id", goodsId)
            it.put("page_name", "首页")
        }
    }

    @JvmStatic
    fun trackCellClick(cell: BaseCell<*>) {
        // The cell's adBuriedPoint parameter is parsed as JSON. A cell without a parsable value or
        // without a type sends nothing.
        val pointBean = JsonUtils.parseObject(cell.optStringParam("adBuriedPoint"), AdTrackEventBean::class.java)
        if (pointBean == null || cell.stringType == null) return
        // Cell types not listed below are ignored.
        when (cell.stringType) {
            "cell_topic_scrollable", "cell_topic" -> {
                TrackEvents.trackAdClick("home_magnetic_sheet_click", pointBean)
            }
            "cell_shortcut" -> {
                TrackEvents.trackAdClick("home_jingang_click", pointBean)
            }
            "cell_normal_topic" -> {
                TrackEvents.trackAdClick("home_recommend_click", pointBean)
            }
            "cell_flash_sale_title" -> {
                TrackEvents.trackAdClick("home_seckill_click", pointBean)
            }
            "cell_image" -> {
                // Images are told apart by their parent: inside a banner they count as carousel
                // clicks, and anywhere else as middle ad clicks.
                val parentCellType = cell.parent.stringType
                if (StringUtils.isEqual(parentCellType, "banner")) {
                    TrackEvents.trackAdClick("home_carousel_click", pointBean)
                } else {
                    TrackEvents.trackAdClick("home_middle_ads_click", pointBean)
                }
            }
        }
    }
}
