/*
 * Hashes text with MessageDigest and renders the result as lowercase hex through bytesToHex.
 */
package app.util

import java.security.MessageDigest

internal object DigestUtils {

    /**
     * 字节数组转16进制字符串
     */
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        bytes.forEach {
            // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff".
            // Single-digit results such as "a" get a leading zero below, so each byte yields two
            // characters.
            val temp = Integer.toHexString(it.toInt() and 0xff)
            if (temp.length == 1) {
                sb.append("0")
            }
            sb.append(temp)
        }
        return sb.toString()
    }

    /**
     * 文本的摘要计算
     *
     * @param src 文本内容
     * @param type 摘要类型
     * @return 摘要之后的字符串
     */
    @JvmStatic
    fun digest(src: String?, type: HashType): String {
        // Null or empty text returns "" rather than a hash.
        if (src.isNullOrEmpty()) {
            return ""
        }
        return try {
            // A HashType whose name is empty falls back to SHA-256.
            val digestType = if (type.type.isNotEmpty()) type else HashType.ENC_TYPE_SHA256
            val instance = MessageDigest.getInstance(digestType.type)
            instance.update(src.toByteArray())
            val digest = instance.digest()
            bytesToHex(digest)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
