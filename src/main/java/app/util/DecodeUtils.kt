/*
 * Decodes Base64 or URL-encoded text into strings. Null, empty or undecodable input returns "",
 * and the exception is printed on failure.
 */
package app.util

import android.util.Base64
import java.net.URLDecoder

internal object DecodeUtils {

    @JvmStatic
    fun decodeBase64(src: String?): String {
        if (src.isNullOrEmpty()) {
            return ""
        }
        return try {
            val decodeByte = Base64.decode(src.toByteArray(), Base64.NO_WRAP)
            // Decoded bytes become text in the platform default charset.
            String(decodeByte)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun decodeUrl(src: String?): String {
        if (src.isNullOrEmpty()) {
            return ""
        }
        return try {
            URLDecoder.decode(src, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
