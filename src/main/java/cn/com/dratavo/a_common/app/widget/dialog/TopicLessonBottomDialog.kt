/*
 * Builds a full-width, bottom-anchored lesson picker that fetches the lesson list itself and shows
 * itself once the request succeeds. Responses fill lessonList, from which updateFilterView builds
 * tags for the FilterView. Tapping the sentinel tag re-renders the view with every lesson, while
 * tapping a real tag rebuilds a LessonBean, passes it to callback and dismisses. The FilterView
 * callback is assigned in the second init block, so construction must finish before any response
 * is handled.
 */
package cn.com.dratavo.a_common.app.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.data.model.bean.FilterTagBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.app.widget.FilterView
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class TopicLessonBottomDialog(
    context: Context,
    var defaultLessonId: String,
    var callback: Callback
) :
    Dialog(context, R.style.NormalDialog) {

    private var tempItem: FilterTagBean? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_topic_lesson_bottom, null)

        view.findViewById<View>(R.id.iv_close).setOnClickListenerNoRepeat {
            dismiss()
        }
        view.findViewById<View>(R.id.root).setOnClickListenerNoRepeat {
            dismiss()
        }
        // An empty listener makes the content panel consume taps, so only taps outside it reach
        // the root and dismiss.
        view.findViewById<View>(R.id.ll_content_dialog).setOnClickListenerNoRepeat { }
        setContentView(view)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
        setOnDismissListener {
        }
        (context as? Activity)?.let { setOwnerActivity(it) }
        // Property initializers and init blocks run in source order, so lessonList and
        // lessonCallback are still unassigned here; this works because the launched coroutine is
        // dispatched to the main thread later instead of running inline.
        toReqLessonList()
    }


    private fun handlerResponse(it: ArrayList<LessonBean>) {
        lessonList.clear()
        lessonList.addAll(it)
        updateFilterView(false)
    }

    private fun updateFilterView(isMore: Boolean = false) {
        val lessonList = ArrayList<FilterTagBean>()
        // Keeps lessons with a non-empty lessonDefId that are taught, or all of them when isMore
        // is true.
        this.lessonList.filter {
            !TextUtils.isEmpty(it.lessonDefId)
        }.filter {
            it.whetherToTeach || isMore
        }.forEach {
            lessonList.add(
                FilterTagBean(it.lessonDefId, it.lessonName, it.periodId)
            )
        }
        // Example: if lesson A is taught and B is not, the tags are A plus a "-1" more tag; if
        // neither were taught, the fallback lists A and B with no more tag.
        if (!isMore) {
            //显示加载更多学科
            if (lessonList.isEmpty()) {
                //没有找到我选择的学科
                this.lessonList.filter {
                    !TextUtils.isEmpty(it.lessonDefId)
                }.forEach {
                    lessonList.add(
                        FilterTagBean(it.lessonDefId, it.lessonName, it.periodId)
                    )
                }
            } else {
                //找到了我选择的学科
                lessonList.add(
                    FilterTagBean("-1", "更多学科", "")
                )
            }
        }
        findViewById<FilterView>(R.id.filterView).apply {
            this.init("", true, lessonList, lessonCallback)

        }
    }

    private lateinit var lessonCallback: FilterView.Callback

    private val lessonList = arrayListOf<LessonBean>()
    private fun toReqLessonList() {
        MainScope().launch {
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    HttpRequestManger.apiService.getMoreLessonList("")
                }
            }.onSuccess {
                if (it.isSuccess()) {
                    handlerResponse(it.result)
                    val owner = ownerActivity
                    // Shows the dialog only when there is no owner activity or it is still alive;
                    // failed or unsuccessful responses clear the list without showing the dialog.
                    if (owner == null || (!owner.isFinishing && !owner.isDestroyed)) {
                        show()
                    }
                } else {
                    handlerResponse(arrayListOf())
                }
            }.onFailure {
                handlerResponse(arrayListOf())
            }
        }
    }

    interface Callback {
        fun onResult(lesson: LessonBean)
    }

    init {
        lessonCallback = object : FilterView.Callback {
            override fun onTagClick(item: FilterTagBean) {
                // The "-1" id is the sentinel added by updateFilterView; it expands the list to
                // every lesson instead of picking one.
                if (item.id == "-1") {
                    updateFilterView(isMore = true)
                } else {
                    tempItem = item
                    // lessonId is found by matching both lessonDefId and periodId, which the tag
                    // carries as id and value; first throws if nothing matches.
                    callback.onResult(
                        LessonBean(
                            lessonDefId = tempItem!!.id,
                            lessonId = lessonList.first { it.lessonDefId == item.id && it.periodId == item.value }.lessonId,
                            lessonName = tempItem!!.name,
                            periodId = item.value
                        )
                    )
                    dismiss()
                }
            }
        }
    }
}
