/*
 * Builds one string that identifies the app's signing certificates. Each signature from the
 * package manager is SHA1-hashed, Base64-encoded and joined with colons. A failed package or
 * algorithm lookup yields "".
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * APP签名信息管理
 */
internal object SignatureUtils {

    fun getSignatureHash(ctx: Context): String {
        return try {
            val pm = ctx.packageManager
            val sigs =
                    pm.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).signatures
            val hashesBuilder = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            sigs!!.forEach { sig ->
                md.update(sig.toByteArray())
                // digest() also resets md, so each signature is hashed on its own. Base64.DEFAULT
                // ends each encoding with a newline, which sits before the colon.
                hashesBuilder.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                hashesBuilder.append(":")
            }
            if (hashesBuilder.isNotEmpty()) {
                // Drops the trailing colon, so two signatures give "h1:h2" rather than "h1:h2:".
                hashesBuilder.setLength(hashesBuilder.length - 1)
            }
            hashesBuilder.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
