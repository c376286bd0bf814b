/*
 * Fills the layout from UpdateInfo once in the constructor and wires two buttons, both of which
 * end in dismiss. A single dismiss listener turns every kind of closing into one onClose call, so
 * the caller can continue its flow whichever way the dialog went.
 */
package cn.com.dratavo.b_module_mine.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import cn.com.dratavo.a_common.data.model.bean.UpdateInfo
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.databinding.DialogUpdateBinding
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/** New-version dialog: shows the version and notes; "update" hands the APK address to the system to download. onClose runs when it closes. */
class UpdateDialog(context: Context, private val updateInfo: UpdateInfo, private val onClose: () -> Unit) :
    Dialog(context, R.style.NormalDialog) {

    init {
        val binding = DialogUpdateBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // versionName is shown with a "V" prefix, e.g. "2.1.0" shows as "V2.1.0".
        binding.tvUpdateVersion.text = "V" + updateInfo.versionName
        binding.tvUpdateContent.text = updateInfo.description
        binding.ivCancel.setOnClickListenerNoRepeat { dismiss() }
        binding.tvUpdate.setOnClickListenerNoRepeat {
            // The address is fileHostUrl and saveAddress joined as plain text, with no separator
            // added. NEW_TASK lets the start work when context is not an activity; the system
            // picks the app that views the link.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.fileHostUrl + updateInfo.saveAddress)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            dismiss()
        }
        // Runs for the cancel icon, the update button and back or outside taps alike, so onClose
        // fires once per closing.
        setOnDismissListener { onClose() }
    }
}
