/*
 * Maps path strings to File objects and checks whether they exist. isFilePathExists chains toFile
 * into fileExists, so an empty path yields false.
 */
package app.util

import java.io.File
import java.math.BigInteger

internal object FileUtils {

    /**
     * Binary size units, each 1024 times the previous, from KB up to EB.
     */
    private val ONE_KB: BigInteger = BigInteger.valueOf(1024)
    private val ONE_MB = ONE_KB.multiply(ONE_KB)
    private val ONE_GB = ONE_KB.multiply(ONE_MB)
    private val ONE_TB = ONE_KB.multiply(ONE_GB)
    private val ONE_PB = ONE_KB.multiply(ONE_TB)

    private val ONE_EB = ONE_KB.multiply(ONE_PB)

    @JvmStatic
    fun toFile(filePath: String): File? {
        return if (StringUtils.isEmpty(filePath)) {
            null
        } else File(filePath)
    }

    /**
     * 检查文件是否存在
     */
    fun fileExists(file: File?): Boolean {
        return file != null && file.exists()
    }

    @JvmStatic
    fun isFilePathExists(filePath: String): Boolean {
        return fileExists(toFile(filePath))
    }
}
