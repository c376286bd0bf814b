/*
 * A screen for writing and sending a question, seeded by an AskReqBean passed in the launching
 * intent. The user types text, attaches media and picks a lesson, and the bean decides whether the
 * question and topic rows are shown. On submit it checks the network and the input, waits for
 * SelectMediaHelper to report the image upload, then builds a new request and hands it to
 * VmAsk.sendAsk. The view model's result, observed in createObserver, either closes the screen
 * after posting a refresh event or shows an error toast.
 */
package cn.com.dratavo.b_module_wrongquestion.ui.ask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.app.widget.dialog.TopicLessonBottomDialog
import cn.com.dratavo.a_common.app.widget.media.InputTextView
import cn.com.dratavo.a_common.app.widget.media.SelectMediaHelper
import cn.com.dratavo.a_common.app.widget.media.SelectMediaView
import cn.com.dratavo.a_common.data.ebook.ImageItem
import cn.com.dratavo.a_common.data.model.bean.AskReqBean
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_wrongquestion.R
import cn.com.dratavo.b_module_wrongquestion.ui.ask.view.LessonTopicDialog
import cn.com.dratavo.b_module_wrongquestion.viewmodel.VmAsk

import com.luck.picture.lib.entity.LocalMedia

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

class AskActivity : BaseActivity<VmAsk>() {

    /**
     * Replaced in initView by the "askReqBean" extra; the non-null cast there means every launch
     * path must put that extra.
     */
    private var defaultBean: AskReqBean = AskReqBean()
    /**
     * Starts as the cached study lesson's id and follows each pick from TopicLessonBottomDialog;
     * it becomes the request's lessonId.
     */
    var selectLessonId = ""
    /**
     * Mirrors only the latest media selection: each result clears it before refilling, and it is
     * sent as the request's answerImageList.
     */
    private val answerImageList = ArrayList<ImageItem>()

    override fun layoutId(): Int {
        return R.layout.activity_ask
    }

    override fun initView(savedInstanceState: Bundle?) {
        defaultBean = intent?.getSerializableExtra("askReqBean") as AskReqBean
        initTitleBar("提问").ivReturn?.setOnClickListenerNoRepeat {
            showExitDialog()
        }
        val inputTextView = findViewById<InputTextView>(R.id.inputTextView)
        inputTextView.init(1000, "请输入问题内容")

        val selectMediaView = findViewById<SelectMediaView>(R.id.selectMediaView)
        selectMediaView.init(false, callback = object : SelectMediaView.Callback {
            override fun onMediaResult(result: ArrayList<LocalMedia>) {
                answerImageList.clear()
                answerImageList.addAll(SelectMediaHelper.switchFile(result))
                // Upload begins as soon as media is picked; sendAsk calls uploadFile again with a
                // callback and submits only once that reports an outcome.
                SelectMediaHelper.uploadFile(answerImageList)
            }
        })

        selectLessonId = CacheUtil.studyLessonBean.lessonId
        findViewById<TextView>(R.id.tv_lesson_value).text =
            CacheUtil.studyLessonBean.lessonName
        findViewById<TextView>(R.id.tv_lesson_value).setOnClickListenerNoRepeat {
            // The dialog gets the current selection, and onResult updates both the id and the
            // visible lesson name so they stay in step.
            TopicLessonBottomDialog(
                mActivity,
                selectLessonId,
                object : TopicLessonBottomDialog.Callback {
                    override fun onResult(lesson: LessonBean) {
                        selectLessonId = lesson.lessonId
                        findViewById<TextView>(R.id.tv_lesson_value).text =
                            lesson.lessonName
                    }
                })
        }

        // The question row is shown only when the bean carries a non-empty questionId.
        findViewById<ConstraintLayout>(R.id.ll_select_question).visibility =
            if (TextUtils.isEmpty(defaultBean.questionId)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_question_value).text =
            "详细"
        findViewById<TextView>(R.id.tv_question_value).setOnClickListenerNoRepeat {
        }
        // The topic row is hidden for an empty list; otherwise its label shows the count, so three
        // topics read "知识点(3)".
        findViewById<ConstraintLayout>(R.id.ll_select_topic).visibility =
            if (defaultBean.topicList.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_topic_value).text =
            "知识点(${defaultBean.topicList.size})"
        findViewById<TextView>(R.id.tv_topic_value).setOnClickListenerNoRepeat {
            LessonTopicDialog(
                mActivity,
                defaultBean.topicList
            ).show()
        }

        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            sendAsk()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // On success a toast is shown, "ask_list_refer" is posted with true so observers can
        // reload, and the screen finishes; on failure the screen stays open with the typed
        // content.
        mViewModel.sendAskResultLiveData.observe(this){
            if (it.isSuccess) {
                ToastUtil.show("提问成功")
                LiveBus.get().postEvent("ask_list_refer",true)
                finish()
            } else {
                ToastUtil.show(it.errorMsg, "提问失败")
            }
        }
    }

    /**
     * Checks run in order (network, too long, empty) and each aborts the send, so nothing is
     * uploaded or requested while one fails.
     */
    private fun sendAsk() {
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(R.string.network_error)
            return
        }
        if (findViewById<InputTextView>(R.id.inputTextView).checkMaxLength()) {
            return
        }
        if (findViewById<InputTextView>(R.id.inputTextView).checkEmptyTips()) {
            return
        }
        SelectMediaHelper.uploadFile(answerImageList, object : SelectMediaHelper.UploadCallback {
            override fun onUploading(successNum: Int, totalNum: Int) {
                // Loading is shown on each progress report, so the dialog is up before the result
                // arrives.
                showLoading()
            }

            override fun onUploadResult(isSuccess: Boolean) {
                if (isSuccess) {
                    // A fresh bean is built from the current inputs rather than reusing
                    // defaultBean, which only supplies homeworkId, questionId and topics.
                    val bean = AskReqBean().apply {
                        content = findViewById<InputTextView>(R.id.inputTextView).getText()
                        answerImageList = this@AskActivity.answerImageList
                        lessonId = selectLessonId
                        homeworkId = defaultBean.homeworkId
                        questionId = defaultBean.questionId
                        // Only the ids are sent: topics with ids "a" and "b" give topicIds ["a",
                        // "b"].
                        topicIds = defaultBean.topicList.map { topic ->
                            topic.id
                        }
                    }
                    showLoading()
                    mViewModel.sendAsk(bean)
                } else {
                    // A failed upload clears the loading state and sends nothing.
                    dismissLoading()
                    ToastUtil.show("提交失败，请稍后重试")
                }
            }
        })
    }

    /**
     * Back presses go through the same confirm dialog as the title bar's return button, so the
     * screen closes only on its right button.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    private fun showExitDialog() {
        CommonDialog.Builder(this)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setIcon(R.mipmap.ic_study_train_warn)
            .setCircleButton()
            .setTitle("确定要退出？")
            .setContent("退出后，编辑记录不保存哦")
            .setDoubleButton("取消", "确定", object : CommonDialog.DoubleClickListener {
                override fun onLeftClick(selected: Boolean) {
                }

                override fun onRightClick(selected: Boolean) {
                    finish()
                }
            })
            .create()
            .show()
    }

    companion object {
        fun launch(context: Context) {
            // With no ids, only an empty topic list is set, so the topic row starts hidden.
            launch(context, AskReqBean(topicList = ArrayList()))
        }

        fun launch(
            context: Context,
            homeworkId: String?,
            questionId: String?,
            topicList: ArrayList<TopicBean>?
        ) {
            // Null ids become non-null strings and a null list becomes empty, so initView can read
            // these fields without null checks.
            val bean = AskReqBean(
                homeworkId = homeworkId.toStringNotNull(),
                questionId = questionId.toStringNotNull(),
                topicList = topicList ?: ArrayList()
            )
            launch(context, bean)
        }

        /**
         * The only place that packs the bean under the "askReqBean" key that initView reads back.
         */
        private fun launch(context: Context, askReqBean: AskReqBean) {
            val intent = Intent(context, AskActivity::class.java)
            intent.putExtra("askReqBean", askReqBean)
            context.startActivity(intent)
        }
    }
}
