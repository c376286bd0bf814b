package cn.com.dratavo.a_common.app.countdowntimer

/** Callbacks of [CountDownTimerSupport], all on the main thread. */
interface OnCountDownTimerListener {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
    fun onCancel()
}
