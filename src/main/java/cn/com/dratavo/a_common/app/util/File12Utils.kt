package cn.com.dratavo.a_common.app.util

import android.content.Context
import android.net.Uri
import java.io.File

/** Scoped-storage (Android 10+) helpers. */
object File12Utils {
    /** Copies an app-private file into the given MediaStore Uri; false when the Uri is null or copying fails. */
    @JvmStatic
    fun copySandFileToExternalUri(context: Context, filePath: String, uri: Uri?): Boolean {
        if (uri == null) return false
        return runCatching {
            val output = context.contentResolver.openOutputStream(uri) ?: return false
            output.use { out -> File(filePath).inputStream().use { it.copyTo(out) } }
            true
        }.getOrDefault(false)
    }
}
