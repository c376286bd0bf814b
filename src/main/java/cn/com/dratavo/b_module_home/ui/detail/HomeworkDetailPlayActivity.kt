/*
 * Replays how student submissions are drawn on a homework detail, page by page, and then hands
 * control to a play bar. The detail bean comes in as an intent extra. initView shows a loading
 * state and, one second later, asks DotScrollViewPlay to draw page 0. Each PageLoadResult posted
 * on the LiveBus channel adds that page's student count to playPointNum, records it in
 * pageSizeList and requests the next page. When a result reports loadFinish, the loading state
 * clears and initPlayAction links PlayActionView to the dot view using the gathered totals.
 */
package cn.com.dratavo.b_module_home.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.data.PageLoadResult
import cn.com.dratavo.b_module_home.ui.widget.play.DotScrollViewPlay
import cn.com.dratavo.b_module_home.ui.widget.play.PlayActionView
import cn.com.dratavo.b_module_home.viewmodel.VMHomeworkDetail
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

class HomeworkDetailPlayActivity : BaseActivity<VMHomeworkDetail>() {
    //回放的每页提交人数集合
    private val pageSizeList = arrayListOf<Int>()

    private var homeworkDetailBean: HomeworkDetailBean? = null

    /**
     * Running sum of currentStudentTotal over all loaded pages, read once loading finishes.
     */
    private var playPointNum = 0

    /**
     * Time of the last forwarded progress update; because it starts at 0, the first update always
     * passes the throttle.
     */
    private var lastTime = 0L

    companion object {
        fun launch(context: Context, homeworkDetailBean: HomeworkDetailBean) {
            val intent = Intent(context, HomeworkDetailPlayActivity::class.java)
            intent.putExtra("homeworkDetailBean", homeworkDetailBean)
            context.startActivity(intent)
        }
    }

    override fun layoutId() = R.layout.fragment_homework_detail_play

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra throws here, since null cannot be cast to the non-null type.
        homeworkDetailBean =
            intent.getSerializableExtra("homeworkDetailBean") as HomeworkDetailBean
        // 初始化标题
        initTitleBar(homeworkDetailBean?.user?.userName.toStringNotNull())
        initLoadSir(findViewById<ConstraintLayout>(R.id.ll_load))
        loadservice.showLoading()

        updateUI(homeworkDetailBean!!)
    }

    override fun createObserver() {
        super.createObserver()
        LiveBus.get().subscribe("homework_detail_loading_page", PageLoadResult::class.java)
            .observe(this) {
                it?.run {
                    if (loadFinish) {
                        //成功,画出线
                        loadservice.showSuccess()
                        initPlayAction()
                    } else {
                        //完成一个,按顺序画点
                        playPointNum += currentStudentTotal
                        // Inserting at currentIndex keeps the list in page order; it throws if
                        // currentIndex exceeds the list's current size, so pages must arrive in
                        // sequence.
                        pageSizeList.add(currentIndex, currentStudentTotal)
                        findViewById<DotScrollViewPlay>(R.id.dotScrollView).startDrawLine4Server(
                            currentIndex + 1
                        )
                    }
                }
            }
    }

    /**
     * 更新UI
     */
    private fun updateUI(homeworkDetailBean: HomeworkDetailBean) {
        findViewById<DotScrollViewPlay>(R.id.dotScrollView).clearAllViews()
        findViewById<DotScrollViewPlay>(R.id.dotScrollView).resetHomeworkDetailInfo(
            homeworkDetailBean, false
        )
        findViewById<DotScrollViewPlay>(R.id.dotScrollView).postDelayed({
            findViewById<DotScrollViewPlay>(R.id.dotScrollView).startDrawLine4Server(0)
        }, 1000)
    }


    private fun initPlayAction() {
        findViewById<DotScrollViewPlay>(R.id.dotScrollView).initProgress(playPointNum, pageSizeList)

        // For example, pages of 10, 12 and 8 students give playPointNum 30, and the bar is
        // initialised with 31.
        findViewById<PlayActionView>(R.id.playActionView).init(playPointNum + 1) { progress, reset ->
            // 更新进度
            val newTime = System.currentTimeMillis()
            // Forwards at most one update per 10 ms but always lets resets and the final position
            // through; for example, with updates at 1000 ms and 1004 ms the second is dropped
            // unless it is a reset or progress has reached playPointNum.
            if (newTime - lastTime >= 10 || reset || progress >= playPointNum) {
                lastTime = newTime
                TempLogUtil.debug("updateProgress--UI--$progress")
                findViewById<DotScrollViewPlay>(R.id.dotScrollView).updatePlayTotal(
                    progress,
                    reset
                )
            }
        }
    }

}
