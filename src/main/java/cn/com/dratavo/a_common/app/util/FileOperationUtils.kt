/*
 * Reads only the first line of a text file and returns null when the file is missing or empty, or
 * when reading fails. The reader is closed through closeIO whichever path is taken.
 */
package cn.com.dratavo.a_common.app.util

import android.annotation.SuppressLint
import android.util.Log
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileReader
import java.io.IOException

@SuppressLint("StaticFieldLeak")
object FileOperationUtils {

    private val TAG = "FileOperationUtils"

    @SuppressLint("LongLogTag")
    fun readFile(filename: String?): String? {
        // The filename must be non-null, because File(null) throws NullPointerException, which the
        // IOException catch does not handle.
        val file = File(filename)
        var br: BufferedReader? = null
        var line: String? = null
        try {
            if (!file.exists()) {
                Log.e("downLoadTrajectory", "${file.absoluteFile}文件不存在")
            } else {
                br = BufferedReader(FileReader(filename))
                // readLine returns null at end of stream, so an empty file yields null.
                line = br.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on every path; br is still null when the file is missing, and closeIO skips it.
            closeIO(br)
        }
        return line
    }

    /**
     * Each failed close is only printed, so the loop still reaches the remaining closeables.
     */
    private fun closeIO(vararg closeables: Closeable?) {
        for (closeable in closeables) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
