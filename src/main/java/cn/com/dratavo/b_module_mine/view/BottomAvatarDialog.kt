/*
 * Bottom-anchored dialog for choosing an avatar. It inflates its layout and passes the take-photo,
 * album and save taps to the listener. Tapping cancel or the root view dismisses it. The option
 * taps do not dismiss the dialog themselves, and with a null listener they do nothing. The window
 * is full width, only as tall as its content, and pinned to the bottom of the screen.
 */
package cn.com.dratavo.b_module_mine.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.dratavo.b_module_mine.R
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * Description:头像选择弹窗
 */
class BottomAvatarDialog(context: Context,private var listener: BottomListener?) : Dialog(context, R.style.NormalDialog) {
    private var mContext = context

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_head_photo, null)
        view.findViewById<View>(R.id.tv_take_photo).setOnClickListenerNoRepeat {
            listener?.takePhoto()
        }
        view.findViewById<View>(R.id.tv_album).setOnClickListenerNoRepeat {
            listener?.selectFromAlbum()
        }
        view.findViewById<View>(R.id.tv_save_photo).setOnClickListenerNoRepeat {
            listener?.savePhoto()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListenerNoRepeat {
            dismiss()
        }
        // Taps on the root view also close the dialog, on top of the outside-touch cancel set
        // below.
        view.findViewById<View>(R.id.root).setOnClickListenerNoRepeat {
            dismiss()
        }

        setContentView(view)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }


    interface BottomListener{
        fun takePhoto()
        fun selectFromAlbum()
        fun savePhoto()
    }
}
