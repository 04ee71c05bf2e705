/*
 * Reads a whole input stream into one string, line by line.
 */
package app.util

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

internal object StreamUtils {

    @JvmStatic
    fun readStreamToString(input: InputStream): String {
        val reader = BufferedReader(InputStreamReader(input))
        val sb = StringBuilder()
        while (true) {
            val line = reader.readLine()
            if (line == null) {
                break
            }
            // readLine strips line terminators and none are added back, so "a\nb" becomes "ab".
            sb.append(line)
        }
        return sb.toString()
    }
}
