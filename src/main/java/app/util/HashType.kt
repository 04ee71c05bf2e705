/*
 * Algorithm names for MessageDigest, held in type and passed to MessageDigest.getInstance.
 */
package app.util

/**
 * 摘要计算支持的hash类型
 */
internal enum class HashType(val type: String) {
    ENC_TYPE_MD5("MD5"),
    ENC_TYPE_SHA256("SHA-256"),
}
