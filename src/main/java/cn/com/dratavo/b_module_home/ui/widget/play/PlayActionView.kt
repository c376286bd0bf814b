/*
 * Replay control bar that steps a playback position from 0 to playPointNum, one point per timer
 * tick, and shows it on a seek bar with elapsed and total time labels. init must be called first,
 * because it stores the point count and listener and wires the play button, speed toggle and seek
 * bar. play and pause flip the playing flag and the button icon, and they start, resume or pause a
 * CountDownTimerSupport. Each tick passes the position through updateProgress to the listener. The
 * playing, playProgress and countDownTimer fields are shared by all these paths, and the timer is
 * rebuilt whenever it has been destroyed.
 */
package cn.com.dratavo.b_module_home.ui.widget.play

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.countdowntimer.CountDownTimerSupport
import cn.com.dratavo.a_common.app.countdowntimer.OnCountDownTimerListener
import cn.com.dratavo.a_common.app.util.WeiKeUtil
import cn.com.dratavo.b_module_home.R
import kotlinx.android.synthetic.main.view_dot_bottom_replay.view.*
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class PlayActionView: LinearLayout {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet?=null, defStyleAttr: Int?=0) : super(
        context,
        attributeSet,
        defStyleAttr!!
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_dot_bottom_replay, this, true)
    }

    /**
     * Receives each position change; isUser is true only when the position comes from the user
     * releasing the seek bar.
     */
    private var updateProgressListener: ((progress: Int,isUser:Boolean) -> Unit)? = null

    private var playing = false
    /**
     * Remembers whether playback was running when a seek drag began, so playback can resume after
     * the drag.
     */
    private var prePlaying = false
    private var playPointNum = 0
    private var playProgress = 0
    private var countDownTimer: CountDownTimerSupport? = null
    /**
     * Milliseconds per point, used only for the time labels; it stays 20 whatever speed is chosen,
     * so the labels show time at the 1.0x rate.
     */
    private var delayMillis = 20L

    /**
     * Tick interval per point in ms for each speed, index-aligned with speedNameList; index 1
     * selects 20 ms, labelled 1.0x.
     */
    private var speedIndex = 1
    private var speedList = arrayOf(40L,20L,15L,10L)
    private var speedNameList = arrayOf("0.5x","1.0x","1.5x","2.0x")

    fun init(pointNum :Int, updateProgressListener: (progress: Int,isUser:Boolean) -> Unit){
        this.updateProgressListener = updateProgressListener
        playPointNum = pointNum
        initSeekLayout()
    }

    private fun updateProgress(progress:Int,isUser:Boolean){
        // Converts points to whole seconds for the label: progress 150 gives 150 * 20 / 1000 = 3.
        tv_current.text = WeiKeUtil.time2MS(((progress * delayMillis) / 1000).toInt())
        updateProgressListener?.invoke(progress,isUser)
    }

    private fun initSeekLayout() {

        if (ENV.DEBUG){
            // Debug builds add two shorter intervals and start at index 3 (10 ms, 2.0x).
            speedList = arrayOf(40L,20L,15L,10L,5L,2L)
            speedNameList = arrayOf("0.5x","1.0x","1.5x","2.0x","4.0x","10.x")
            speedIndex = 3
        }

        seekLayout.visibility = View.VISIBLE
        seekBar.max = playPointNum
        seekBar.progress = 0
        // For example, 500 points give 500 * 20 / 1000 = 10 seconds.
        tv_total.text = WeiKeUtil.time2MS((playPointNum*delayMillis/1000).toInt())
        tv_current.text = WeiKeUtil.time2MS(0)

        iv_start.setImageResource(R.mipmap.video_replay_ic_play)
        iv_start.setOnClickListenerNoRepeat {
            if (playing){
                pause()
            }else{
                play()
            }
        }


        tv_speed.text = speedNameList[speedIndex]
        tv_speed.setOnClickListenerNoRepeat {
            // Cycles through the speeds; with four entries, index 3 wraps to 0.
            speedIndex++
            if (speedIndex >= speedList.size){
                speedIndex = 0
            }
            tv_speed.text = speedNameList[speedIndex]

            // The interval is fixed when the timer is built, so the timer is dropped and, if
            // playing, rebuilt with the new interval; playProgress keeps the position.
            destroyCountDown()
            if (playing){
                startCountDown()
            }
        }

        seekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Playback is suspended during the drag without changing the button icon.
                prePlaying = playing
                if (playing){
                    playing = false
                    pauseCountDown()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                playProgress = seekBar.progress
                updateProgress(playProgress,true)
                if (prePlaying){
                    // Resumes 200 ms after release. At the end, playing is set to true first so
                    // that pause() passes its guard, restores the play icon and, with playProgress
                    // reset to 0, destroys the timer.
                    seekBar.postDelayed({
                        if (playProgress == playPointNum){
                            playing = true
                            playProgress = 0
                            pause()
                        }else{
                            play()
                        }
                    },200)
                }
            }
        })

    }

    private fun play(){
        if (playing){
            return
        }
        // Playing again from the end rewinds to the start.
        if (playProgress == playPointNum){
            playProgress = 0
        }
        playing = true
        iv_start.setImageResource(R.mipmap.video_replay_ic_stop)
        startCountDown()
    }

    private fun pause(){
        if (!playing){
            return
        }
        playing = false
        iv_start.setImageResource(R.mipmap.video_replay_ic_play)
        pauseCountDown()
    }


    private fun startCountDown(){
        if (countDownTimer == null){
            // Total duration is playPointNum times the slowest interval (40 ms) and the tick
            // interval is the current speed; for 500 points the total is 20000 ms.
            countDownTimer = CountDownTimerSupport(playPointNum * speedList[0],speedList[speedIndex])
            countDownTimer?.setOnCountDownTimerListener(object :OnCountDownTimerListener{
                override fun onTick(millisUntilFinished: Long) {
                    if (playing){
                        if (countDownTimer != null){
                            if (playProgress == 0){
                                updateProgress(0,false)
                            }
                            // Each tick reports and shows the current point, then advances it;
                            // once it passes playPointNum, the position rewinds and playback
                            // pauses.
                            if (playProgress <= playPointNum){
                                updateProgress(playProgress,false)
                                seekBar.progress = playProgress
                                playProgress++
                            }else{
                                playProgress = 0
                                pause()
                            }
                        }
                    }
                }

                override fun onFinish() {
                    // When the timer runs out, the position is pinned to the end and the timer is
                    // destroyed, so the next play() rewinds and builds a new timer.
                    updateProgress(playPointNum,false)
                    seekBar.progress = playPointNum
                    playProgress = playPointNum
                    destroyCountDown()
                    pause()
                }

                override fun onCancel() {

                }

            })

            countDownTimer?.start()
        }else{
            countDownTimer?.resume()
        }
    }

    private fun pauseCountDown(){
        // At position 0 the timer is discarded rather than paused, so the next start builds a
        // fresh one; otherwise it is paused and later resumed.
        if(playProgress == 0){
            destroyCountDown()
        }else{
            countDownTimer?.pause()
        }
    }

    /**
     * Also used before a speed change and after the timer finishes; the next startCountDown builds
     * a new timer.
     */
    fun destroyCountDown(){
        countDownTimer?.stop()
        countDownTimer = null
    }

}
