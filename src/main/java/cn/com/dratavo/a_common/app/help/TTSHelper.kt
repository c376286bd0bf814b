/*
 * Keeps one TextToSpeech engine: initTTS creates it, speakText reads text aloud when the
 * "tts_status" flag is set, and stopTTS releases it.
 */
package cn.com.dratavo.a_common.app.help

import android.content.Context
import android.speech.tts.TextToSpeech
import cn.com.dratavo.a_common.app.util.KvUtils
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import com.qljy.socketmodule.util.SocketLogUtils
import java.util.Locale

class TTSHelper {

    private var mSpeech: TextToSpeech? = null

    companion object {
        val INSTANCE: TTSHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TTSHelper()
        }
    }

    /**
     * 初始化TTS
     */
    fun initTTS(context: Context) {
        // The listener runs later, once the engine reports its init status; the engine takes
        // its language only then.
        mSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                TempLogUtil.debug("初始化成功，支持的语言=${mSpeech?.engines}")
                //设置语言类型
                val supported = mSpeech?.setLanguage(Locale.CHINA)
                if (supported == TextToSpeech.LANG_COUNTRY_AVAILABLE) {

                }
            } else {
                TempLogUtil.debug("初始化失败")
            }
        }
        // Pitch and rate are set right after construction, before the engine has reported its init
        // status.
        mSpeech?.setPitch(1.0f)
        //语速
        mSpeech?.setSpeechRate(1.5f)
    }

    fun stopTTS() {
        mSpeech?.let {
            it.stop()
            it.shutdown()
            // Once this is null, speakText does nothing until initTTS runs again.
            mSpeech = null
        }
    }

    /**
     * 播放文字
     */
    fun speakText(text: String, toast: Boolean = false) {
        if (toast) {
            // The toast is shown even when speech is turned off.
            ToastUtil.show(text)
        }
        var result: Int? = null
        try {
            if (KvUtils.getValueBool("tts_status")) {
                // QUEUE_FLUSH drops anything still queued or being spoken; result stays null if no
                // engine exists, which is logged as a failure.
                result = mSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                SocketLogUtils.log("朗读${if (result != TextToSpeech.SUCCESS) "失败" else "成功"}-->$text")
            } else {
                TempLogUtil.debug("朗读静音")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
