/*
 * Carries an image-editing session's input: page bitmaps with optional background and dot layers,
 * page names, the student and homework ids, and a changeable current page.
 */
package cn.com.dratavo.a_common.ui.imageedit

import android.graphics.Bitmap

import java.io.Serializable
import java.util.ArrayList

class ImageEditBean(
    val isWhiteBoard: Boolean = false,
    var pageIndex: Int = 0,
    val bitmapList: ArrayList<Bitmap>? = null,
    val studentId: String = "",
    val homeworkId: String = "",
    val pageList: ArrayList<String>? = null,
    val backgroundBitmapList: ArrayList<Bitmap>? = null,
    val dotBitmapList: ArrayList<Bitmap>? = null,
) : Serializable
