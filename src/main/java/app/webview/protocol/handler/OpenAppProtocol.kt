/*
 * Handles the page's native/openApp call by launching another installed app by package name.
 * execute parses the params and rejects a blank packageName with a parameter error. openApp then
 * asks the PackageManager for that package's launch intent and starts it, replying 1 after
 * launching and 2 when no intent exists.
 */
package app.webview.protocol.handler

import android.webkit.WebView
import app.ui.base.BaseView
import app.util.StringUtils
import app.webview.handler.ProtocolHandler
import app.webview.handler.WebViewHandler
import com.alibaba.fastjson.JSON
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.OpenAppProtocolParamsModel
import app.h5.protocol.H5ProtocolError
import webview.protocol.callback.ProtocolCallback
import webview.protocol.error.ProtocolException

class OpenAppProtocol(
    baseView: BaseView<*>,
    webView: WebView,
    protocolAction: ProtocolCallback
) : WebViewHandler(baseView, webView, protocolAction) {
    @Throws(ProtocolException::class)
    override fun execute(
        protocolModel: ProtocolModel,
        protocolServiceMap: Map<String, ProtocolHandler>
    ): BaseH5ResponseModel {

        val openAppModel =
            JSON.parseObject(protocolModel.params, OpenAppProtocolParamsModel::class.java)
        // Throwing here, before any PackageManager lookup, reports PROTOCOL_PARAMS_ERROR to the
        // caller instead of a launch result code.
        if (StringUtils.isBlank(openAppModel.packageName)) {
            throw ProtocolException(H5ProtocolError.PROTOCOL_PARAMS_ERROR)
        }
        return openApp(openAppModel)
    }

    fun openApp(model: OpenAppProtocolParamsModel): BaseH5ResponseModel {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which leads to the code 2 reply.
        val launchIntent = baseView.activityCtx
            .packageManager.getLaunchIntentForPackage(model.packageName)

        // 2 tells the page that no launchable app was found for the package
        return if (launchIntent == null) {
            BaseH5ResponseModel(2)
        } else {
            baseView.activityCtx.startActivity(launchIntent)
            BaseH5ResponseModel(1)
        }
    }

    override fun getProtocolName(): String {
        return "native/openApp"
    }
}
