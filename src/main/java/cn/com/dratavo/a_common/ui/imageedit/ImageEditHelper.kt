/*
 * Hands a session to ImageEditActivity through this singleton's fields instead of Intent extras:
 * launch stores the bean and callback, then starts the activity with a bare Intent.
 */
package cn.com.dratavo.a_common.ui.imageedit

import android.content.Context
import android.content.Intent

object ImageEditHelper {

    var imageEditBean: ImageEditBean? = null
    var imageEditCallback: ImageEditCallback? = null
    fun launch(context: Context, imageEditBean: ImageEditBean, editListener: ImageEditCallback) {
        this.imageEditBean = imageEditBean
        this.imageEditCallback = editListener

        val intent = Intent(context, ImageEditActivity::class.java)

        context.startActivity(intent)
    }
}
