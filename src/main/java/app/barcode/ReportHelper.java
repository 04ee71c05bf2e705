/*
 * Forwards a scanned barcode to the web bridge on the main thread, as long as the view is still
 * active and the barcode is non-empty.
 */
package app.barcode;

import app.thread.main.MainThreadPoster;
import app.ui.base.BaseView;
import app.util.StringUtils;
import webview.bridge.CommonBridgeHandler;

public final class ReportHelper {
    public static void report(BaseView<?> context, String barcode) {
        if (context == null || !context.isActive() || !StringUtils.isNotEmpty(barcode)) {
            return;
        }
        MainThreadPoster.Companion.getInstance().runOnMainThread(() -> {
            // This is checked again because the view may stop being active between posting and
            // running.
            if (!context.isActive()) {
                return;
            }
            CommonBridgeHandler commonBridgeHandler = new CommonBridgeHandler(context);
            commonBridgeHandler.getProtocolManager().sendScanResult(barcode);
        });
    }
}
