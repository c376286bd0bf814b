/*
 * Formats exam answers for display and styles TextViews with an icon font loaded once from assets.
 * Choice answers such as "1,3" become capital letters, and judge answers become a right or wrong
 * string resource. Strings come from BaseApplication.app resources, and a missing resource yields
 * "".
 */
package cn.com.dratavo.a_common.app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextUtils
import android.widget.TextView
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.application.BaseApplication
import com.blankj.utilcode.util.SizeUtils

/**
 * 描述: 试题help
 */
object QuestionUtils {

    /**
     * 字体样式
     */
    private var iconFont: Typeface? = null

    /**
     * 获取字体样式
     * @param context context
     */
    private fun getIconFontTypeface(context: Context): Typeface? {
        // A failed load leaves iconFont null, so the next call tries again and the TextView
        // receives a null typeface meanwhile.
        if (iconFont == null) {
            try {
                iconFont = Typeface.createFromAsset(context.assets, "iconfont/iconfont.ttf")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
        return iconFont
    }

    /**
     * textView 字体样式设置
     * @param context  context
     * @param textView textView
     * @param textSize textSize
     */
    fun supportIconFont(
        context: Context,
        textView: TextView,
        textSize: Float = SizeUtils.dp2px(2.5f).toFloat()
    ) {
        textView.typeface = getIconFontTypeface(context)
        // The textSize setter reads the value as sp, so the default, 2.5dp converted to pixels, is
        // applied as that many sp.
        textView.textSize = textSize
        // Bold is simulated on the paint and does not depend on a bold variant in the font file.
        textView.paint.isFakeBoldText = true
    }

    /**
     * 答案ABCD转换
     *
     * @param answer   answer
     * @param isJudge  isJudge
     */
    fun switchAnswerName(
        answer: String?,
        isJudge: Boolean
    ): String {
        if (isJudge) {
            return num2CharByJudge(answer)
        } else {
            val str = StringBuilder()
            if (answer != null) {
                // Example: "1,3" splits into "1" and "3", which become "AC"; an empty part between
                // commas adds nothing.
                val list =
                    answer.split(",")
                list.forEach {
                    str.append(num2Char(it))
                }
            }
            return str.toString()
        }
    }

    /**
     * 数字转换成ABC选项 1 --> A
     *
     * 1-A
     * 2-B
     * 3-C
     * 4-D
     *
     * @param input 一个数字
     * @return 根据数字得到的大写字母
     */
    private fun num2Char(input: String): String {
        if (TextUtils.isEmpty(input)) return input
        var result = input
        try {
            // Offset 64 maps "1" to code 65 ('A') and "4" to 68 ('D'); only 1 through 31 convert,
            // and other numbers or non-numeric text, which toInt rejects, come back unchanged.
            val n = input.toInt() + 64
            if (n in 65..95) {
                result = n.toChar().toString()
            }
            return result
        } catch (ex: Exception) {
        }
        return result
    }

    /**
     * 判断题答案转换
     *
     * 1-正确
     * 其他-错误
     *
     * @param input 一个数字
     * @return 对应的正确或错误文字
     */
    fun num2CharByJudge(input: String?): String {
        // A null or empty input returns "" before any resource lookup.
        if (TextUtils.isEmpty(input)) return input ?: ""
        var result: String? = input
        try {
            // Only the exact string "1" maps to the right string; any other non-empty input maps
            // to the error string.
            result = getString(
                if (input == "1") R.string.answer_judge_right
                else R.string.answer_judge_error
            )
        } catch (ex: Exception) {
            if (input == null) result = ""
        }
        return result ?: ""
    }

    /**
     * 获取字符串
     *
     * @param id
     * @return String
     */
    fun getString(id: Int): String {
        var result: String
        try {
            // Only NotFoundException is caught here, so another exception, such as one from an
            // unset app, reaches the caller, and num2CharByJudge then keeps the raw input.
            val res = BaseApplication.app.resources
            result = res.getString(id)
        } catch (e: Resources.NotFoundException) {
            result = ""
        }
        return result
    }

}
