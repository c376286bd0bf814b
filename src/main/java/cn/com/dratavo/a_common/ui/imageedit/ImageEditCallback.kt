/*
 * Reports how an edit session ends: either cancelled, or with a finished bitmap and its page
 * index.
 */
package cn.com.dratavo.a_common.ui.imageedit

import android.graphics.Bitmap

interface ImageEditCallback {
    fun onCancel()
    fun onComplete(bitmap: Bitmap, pageIndex: Int)
}
