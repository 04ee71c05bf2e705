/*
 * Turns page-track callbacks into a page_browse analytics event, sent only when the page actually
 * changed. The page and source names come from the pag and ref entries. Goods fields are added
 * only when pag equals one fixed page name.
 */
package app.json

import app.analytics.SensorsTracker
import app.tracker.PageTrackListener
import java.util.function.Consumer

internal class PageBrowseTracker : PageTrackListener {
    override fun onPageTrack(
        eventParams: HashMap<String, String>,
        pageIndex: Int,
        pageChange: Boolean,
    ) {
        if (pageChange) {
            SensorsTracker.getInstance().track("page_browse", Consumer { jsonBuilder ->
                jsonBuilder.putObject(
                    "page_name",
                    eventParams["pag"]
                )
                jsonBuilder.putObject(
                    "source_page_name",
                    eventParams["ref"]
                )

                addGoodsParams(jsonBuilder, eventParams)
            })
        }
    }

    private fun addGoodsParams(
        jsonBuilder: JsonBuilder,
        eventParams: HashMap<String, String>,
    ) {
        // Any other page, or a missing pag entry, skips the goods fields entirely. Keys missing on
        // the matching page are passed on as null.
        if ("商品详情页" != eventParams["pag"]) {
            return
        }
        jsonBuilder.putObject("goods_name", eventParams["goods_name"]) // 商品名称
        jsonBuilder.putObject("goods_id", eventParams["goods_id"]) // 商品ID
        jsonBuilder.putObject("source_special_type", eventParams["source_special_type"])
        jsonBuilder.putObject("special_topic_id", eventParams["special_topic_id"]) // 专题ID
        jsonBuilder.putObject(
            "source_special_topic_name",
            eventParams["source_special_topic_name"]
        ) // 来源专题名称
    }
}
