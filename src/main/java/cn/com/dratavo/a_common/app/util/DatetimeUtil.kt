/*
 * Converts date strings between SimpleDateFormat patterns and turns second counts into countdown
 * text. Each call builds fresh formatters with Locale.CHINA, so no formatter is shared between
 * calls, while the four pattern fields are mutable and shared by every caller. Failures never
 * throw: getCurrentTime returns "" and both formatTime variants return the input string, or ""
 * when it is null.
 */
package cn.com.dratavo.a_common.app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 描述:时间转换工具类
 */
object DatetimeUtil {

    /**
     * The four-argument formatTime parses its input with whatever this field holds at call time,
     * so reassigning it changes how every later call reads its input.
     */
    var DATE_STANDARD = "yyyy-MM-dd HH:mm:ss"
    var DATE_FORMAT_PUBLISH = "yyyy.MM.dd HH:mm"
    var DATE_FORMAT_PUBLISH_DIALOG = "yyyy.MM.dd HH:mm(E)"
    var DATE_STANDARD_DAY = "yyyy-MM-dd"

    /**
     * 获取当前时间
     *
     * @param outputPattern
     * @return
     */
    fun getCurrentTime(outputPattern: String): String {
        var format: SimpleDateFormat
        try {
            // An invalid pattern throws IllegalArgumentException here, which the catch turns into
            // "".
            format = SimpleDateFormat(outputPattern, Locale.CHINA)
            val date = Calendar.getInstance().time
            return format.format(date)
        } catch (e: Exception) {
            return ""
        }

    }

    /**
     * 将输入的日期字符串转换为目标类型
     * 例如      "2020-08-20 11:12:13"   --->    "2020.08.20"
     *
     * @param inputDateString  输入的日期字符串
     * @param inputPattern     输入的日期字符串的类型
     * @param outputPattern    目标的日期字符串类型
     *
     * @return 输出的日期时间     例如："2020.08.20"
     */
    fun formatTime(inputDateString: String?, inputPattern: String, outputPattern: String): String {
        try {
            val formatInput = SimpleDateFormat(inputPattern, Locale.CHINA)
            val formatOutput = SimpleDateFormat(outputPattern, Locale.CHINA)

            // A null or unparseable input throws here and falls to the catch, which returns the
            // input unchanged; text after a parsed prefix is ignored by parse.
            val inputDate = formatInput.parse(inputDateString)

            val calendar = Calendar.getInstance()
            calendar.time = inputDate
            val outputTimeStr = formatOutput.format(inputDate)
            return outputTimeStr
        } catch (e: Exception) {
            return inputDateString ?: ""
        }

    }

    /**
     * 将输入的日期字符串转换为输出的日期字符串
     * 例如      "2018-08-20 11:12:13"   --->    "8月20日 11:12"
     *
     * @param inputDateString  输入的日期字符串
     * @param isHomeworkList   是否使用作业列表的格式
     * @param yearHintHHmm     超过今年是否隐藏时分
     *
     * @return 输出的日期时间     例如："8月20日 11:12"    //今年 或者  "2018-08-20"  //非今年
     */
    fun formatTime(
        inputDateString: String?,
        isHomeworkList: Boolean = false,
        yearHintHHmm: Boolean = false,
        keepSecond: Boolean = false
    ): String {
        // This time part is used in the non-list outputs only; the list formats never show a time.
        val hm = if (keepSecond) "HH:mm:ss" else "HH:mm" // keepSecond: also show seconds
        try {
            val formatInput = SimpleDateFormat(DATE_STANDARD, Locale.CHINA)
            // Used for dates outside the current year: list mode or yearHintHHmm gives the date
            // alone, otherwise the date plus the time part.
            val formatTinyOutput = if (isHomeworkList) {
                SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            } else {
                if (yearHintHHmm) SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                else SimpleDateFormat("yyyy-MM-dd $hm", Locale.CHINA)
            }
            // Used for dates in the current year: list mode gives month, day and weekday,
            // otherwise month and day plus the time part.
            val formatBigOutput = if (isHomeworkList) {
                SimpleDateFormat("M月d日(E)", Locale.CHINA)
            } else {
                SimpleDateFormat("M月d日 $hm", Locale.CHINA)
            }

            val inputDate = formatInput.parse(inputDateString)
            val calendar = Calendar.getInstance()
            calendar.time = inputDate
            // The year is compared against the device clock, so a current-year input renders like
            // "M月d日 HH:mm" and an earlier one like "yyyy-MM-dd HH:mm".
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val outputTimeStr: String
            //今年内
            outputTimeStr = if (calendar.get(Calendar.YEAR) == currentYear) {
                formatBigOutput.format(inputDate)
            } else {
                formatTinyOutput.format(inputDate)
            }
            return outputTimeStr
        } catch (e: Exception) {
            return inputDateString ?: ""
        }

    }

    /**
     * 倒计时：秒转    HH:MM:SS
     *
     * @param time
     * @param showHH //强行显示HH:MM:SS
     * @return
     */
    fun getCountTime(time: Int, showHH: Boolean? = false): String {
        // Worked example: 3725 gives h=1, m=2, s=5, so "01:02:05"; 125 gives h=0 and "02:05"
        // unless showHH is true, and a null showHH counts as false.
        val h = time / 3600
        val m = (time % 3600) / 60
        val s = time % 60
        return if (showHH == true || h > 0) String.format("%02d:%02d:%02d", h, m, s)
        else String.format("%02d:%02d", m, s)
    }


}
