/*
 * Pop-up that lists level bands read from a stored JSON setting, one line per level with its
 * average scoring-rate range. The constructor sets up a centred, cancelable dialog at 80% of
 * screen width whose right button dismisses it, then fills the text once from the setting.
 */
package cn.com.dratavo.b_module_home.ui.widget

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import cn.com.dratavo.a_common.app.config.SettingConfig
import cn.com.dratavo.b_module_home.R

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

import org.json.JSONArray

class LevelDialog(context: Context) : Dialog(context, R.style.NormalDialog) {

    private val mContext = context

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_level_tips, null)
        inflate.findViewById<View>(R.id.tv_right).setOnClickListenerNoRepeat {
            dismiss()
        }
        setContentView(inflate)

        val width = context.resources.displayMetrics.run {
            (widthPixels * 0.8).toInt()
        }

        window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.CENTER)

        updateUI()
    }

    private fun updateUI() {
        // Any JSON error is swallowed and leaves the layout's default text, even if earlier
        // entries parsed, because the text is set only after the loop; an empty setting also
        // leaves it unchanged.
        runCatching {
            val levelScale = SettingConfig.getLevelTipsJson()
            if (TextUtils.isEmpty(levelScale).not()) {
                val jsonArray = JSONArray(levelScale)
                val stringBuilder = StringBuilder()
                val length = jsonArray.length()
                for (index in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(index)
                    // levelName is left-padded with a space to two characters, and missing rates
                    // read as 0; for example,
                    // {"levelName":"A","minScoringRate":90,"maxScoringRate":100} gives "
                    // A：平均得分率【90%~100%】".
                    val levelName = jsonObject.optString("levelName").padStart(2, ' ')
                    val minScoringRate = jsonObject.optInt("minScoringRate")
                    val maxScoringRate = jsonObject.optInt("maxScoringRate")

                    stringBuilder.append("${levelName}：平均得分率【$minScoringRate%~$maxScoringRate%】")
                    // A newline goes only between entries, so the text has no trailing line.
                    if (index < jsonArray.length() - 1) {
                        stringBuilder.append("\n")
                    }
                }
                findViewById<AppCompatTextView>(R.id.tv_content).text = stringBuilder.toString()
            }
        }
    }
}
