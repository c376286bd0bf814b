package cn.com.dratavo.a_common.app.countdowntimer

import android.os.Handler
import android.os.Looper

/** Count-down that can be paused and resumed: ticks every interval on the main thread until the total time has run out. */
class CountDownTimerSupport(private val millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnCountDownTimerListener? = null
    private var remaining = millisInFuture
    private var running = false
    private var finished = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            remaining -= countDownInterval
            if (remaining <= 0) {
                remaining = 0
                running = false
                finished = true
                listener?.onFinish()
                return
            }
            listener?.onTick(remaining)
            handler.postDelayed(this, countDownInterval)
        }
    }

    fun setOnCountDownTimerListener(listener: OnCountDownTimerListener) {
        this.listener = listener
    }

    /** Starts from the full time. */
    fun start() {
        handler.removeCallbacks(tick)
        remaining = millisInFuture
        finished = false
        running = true
        handler.postDelayed(tick, countDownInterval)
    }

    fun pause() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Continues from where [pause] stopped. */
    fun resume() {
        if (running || finished) return
        running = true
        handler.postDelayed(tick, countDownInterval)
    }

    /** Cancels the count-down; reports onCancel unless it had already finished. */
    fun stop() {
        handler.removeCallbacks(tick)
        running = false
        if (!finished) listener?.onCancel()
        finished = true
    }
}
