/*
 * Handles the page's share/setClipboard call. It parses the JSON params into
 * CopyTextH5ParamsModel, passes the content to ClipboardHelper for copying and replies with code
 * 1.
 */
package app.webview.protocol.handler

import android.webkit.WebView
import app.barcode.ClipboardHelper
import app.webview.handler.ProtocolHandler
import app.ui.base.BaseView
import app.webview.handler.WebViewHandler
import com.alibaba.fastjson.JSON
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.CopyTextH5ParamsModel
import webview.protocol.callback.ProtocolCallback

class ClipboardCopyProtocol(
    baseView: BaseView<*>,
    webView: WebView,
    protocolAction: ProtocolCallback
) : WebViewHandler(baseView, webView, protocolAction) {

    override fun getProtocolName(): String {
        return "share/setClipboard"
    }

    override fun execute(
        protocolModel: ProtocolModel,
        protocolServiceMap: Map<String, ProtocolHandler>
    ): BaseH5ResponseModel {
        val copyModel =
            JSON.parseObject(protocolModel.params, CopyTextH5ParamsModel::class.java)
        // The safe call passes null content instead of throwing when parsing yields no model.
        ClipboardHelper.copyText(baseView, copyModel?.content)
        // Code 1 is returned whenever copyText returns; no outcome of the copy is checked.
        return BaseH5ResponseModel(1)
    }
}
