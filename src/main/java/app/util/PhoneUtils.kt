package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 拨号、应用市场等系统页面跳转
 */
object PhoneUtils {

    /**
     * Opens the dialer with the number filled in; the user still has to start the call.
     */
    @JvmStatic
    fun dial(context: Context, phoneNumber: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        } catch (e: ActivityNotFoundException) {
            // Devices without a dialer (some tablets) do nothing.
        }
    }

    /**
     * Whether some activity can handle the intent. Only packages visible to the app are
     * considered, which always includes the system settings screens.
     */
    @JvmStatic
    fun isIntentAvailable(context: Context, intent: Intent): Boolean {
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * Opens the app-market page of the package.
     *
     * @return false when no app market is installed, so nothing was opened
     */
    @JvmStatic
    fun openAppMarket(context: Context, packageName: String): Boolean {
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
