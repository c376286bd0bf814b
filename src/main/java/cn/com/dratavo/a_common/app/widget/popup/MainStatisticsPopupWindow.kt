/*
 * Shows a dropdown with two lists: the subjects the user teaches, and the classes or teaching
 * groups of the selected subject. Each load fetches subjects from the API on a coroutine, keeps
 * only taught ones, selects the cached subject or the first, and then fetches that subject's
 * classes. Picking a class saves the subject with its class through CacheUtil and reports both to
 * the Callback with a title. An empty result instead saves a blank LessonBean and reports "--".
 * The first non-empty class list after construction or reset is reported without any click.
 */
package cn.com.dratavo.a_common.app.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.ext.setBold
import cn.com.dratavo.a_common.app.ext.setDrawableRight
import cn.com.dratavo.a_common.app.ext.setSelectColor
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.base.ClassBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.network.NetworkUtil

/**
 * 统计信息弹出框
 */
class MainStatisticsPopupWindow(
    var context: Context,
    /**
     * 是否包含教研组
     */
    private var includeGroup: Boolean = true,
    var callback: Callback,
) : PopupWindow() {
    /**
     * toString of the last applied subject response; a later response with the same text leaves
     * the lists alone while lessonList is non-empty.
     */
    private var tempLessonListString = ""
    private var lessonList = ArrayList<LessonBean>()
    private var classOrGroupList = ArrayList<ClassBean>()
    /**
     * Both adapters wrap these same ArrayList instances, so the lists are cleared and refilled in
     * place and then redrawn with notifyDataSetChanged.
     */
    private var lessonListAdapter: MainLessonListAdapter =
        MainLessonListAdapter(lessonList)
    private var classOrGroupListAdapter: MainClassOrGroupListAdapter =
        MainClassOrGroupListAdapter(classOrGroupList)
    /**
     * Index into lessonList of the subject whose classes were last requested; the class click
     * handler reads it, and it stays -1 until a first request.
     */
    private var position4Lesson = -1
    private var position4Class = -1
    /**
     * Stays true until the first non-empty class list is applied and reported; reset sets it back.
     */
    private var autoCallback = true

    private var recyclerView: RecyclerView? = null
    private var recyclerView2: RecyclerView? = null

    init {
        val contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.view_pop_main_root, null)
        this.contentView = contentView
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a tap outside the window or the back key dismiss
        // the popup.
        isFocusable = true
        isOutsideTouchable = true

        recyclerView = contentView.findViewById(R.id.recyclerView)
        recyclerView2 = contentView.findViewById(R.id.recyclerView2)

        // A subject tap reloads the class list for that subject without saving anything yet.
        lessonListAdapter.setOnItemClickListener { adapter, view, position ->
            toReqClassOrGroupList(position)
        }

        // A class tap saves and reports it together with the subject at position4Lesson, then
        // dismisses.
        classOrGroupListAdapter.setOnItemClickListener { adapter, view, position ->
            handlerResult4Position(lessonList[position4Lesson], position)
        }
        recyclerView?.adapter = lessonListAdapter
        recyclerView2?.adapter = classOrGroupListAdapter
        setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.color_99000000
                )
            )
        )
        // Taps on the root that no list item consumes dismiss the popup.
        contentView.setOnClickListener {
            dismiss()
        }
        toReqLessonList()
    }

    /**
     * 清空缓存和本地数据
     */
    fun reset() {
        // Overwrites the cached selection with a new LessonBean. Because lessonList is now empty,
        // the unchanged-response shortcut cannot skip the rebuild.
        autoCallback = true
        position4Lesson = -1
        position4Class = -1
        lessonList.clear()
        classOrGroupList.clear()
        CacheUtil.saveStatisticsLesson(LessonBean())
        toReqLessonList()
    }

    /**
     * Every show refetches subjects. On dismiss the cached subject is selected again, so a subject
     * that was browsed without picking a class is not left selected next time.
     */
    fun showPopupWindow(view: View) {
        toReqLessonList()
        setDrawEnd(view, true)
        showAsDropDown(view, 0, 0)
        // The listener is replaced on each show so it restores the icon of the current anchor.
        setOnDismissListener {
            positionCurrentLessonItem()
            setDrawEnd(view, false)
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        // 传入锚点控件，在当前锚点控件的左下角出现
        if (Build.VERSION.SDK_INT == 24) { // android 7.0为特殊情况
            val location = IntArray(2)
            anchor!!.getLocationInWindow(location)
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.height + yoff)
        } else {
            super.showAsDropDown(anchor, xoff, yoff)
        }
    }

    /**
     * 设置TextView的drawableEnd
     */
    private fun setDrawEnd(view: View, isShowing: Boolean) {
        if (view is TextView) {
            // An unset tag counts as false, which chooses the light icon pair.
            val isDark = (view.getTag(R.id.text_tag_dark) ?: false) as Boolean
            view.setDrawableRight(if (isDark) {
                if (isShowing) {
                    R.mipmap.mine_manage_combo_white02
                } else {
                    R.mipmap.mine_manage_combo_white01
                }
            } else {
                if (isShowing) {
                    R.mipmap.mine_manage_combo_03
                } else {
                    R.mipmap.mine_manage_combo_01
                }
            })
        }
    }

    /**
     * 加载学科列表
     */
    private fun toReqLessonList() {
        // Each call creates its own MainScope on the main dispatcher. Only the request runs on IO,
        // so the lists are changed on the main thread.
        MainScope().launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    HttpRequestManger.apiService.getMoreLessonList()
                }
            }.onSuccess {
                if (it.isSuccess()) {
                    if (lessonList.isNotEmpty() && it.result.toString() == tempLessonListString) {
                        // 空间班级列表无需刷新
                    } else {
                        tempLessonListString = it.result.toString()
                        // 赋值
                        lessonList.clear()
                        // Only subjects with whetherToTeach set are kept.
                        it.result.forEach { lessonBean ->
                            if (lessonBean.whetherToTeach) {
                                lessonList.add(lessonBean)
                            }
                        }
                        // With no taught subjects, the cache is cleared and "--" is reported.
                        if (lessonList.isEmpty()) {
                            // callback
                            handlerResult4Error()
                        } else {
                            positionCurrentLessonItem()
                        }
                    }
                } else {
                    ToastUtil.showShort("请求学科列表失败")
                }
            }.onFailure {
                // The failure message depends on whether any network is available.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtil.showShort(R.string.network_error)
                } else {
                    ToastUtil.showShort("请求学科列表失败")
                }
            }
        }
    }

    /**
     * 定位当前学科数据
     */
    private fun positionCurrentLessonItem() {
        if (lessonList.isEmpty()) {
            return
        }
        // Looks for the cached subject's lessonId. If the cached subject is not in the list, the
        // index is -1 and falls back to 0, the first subject.
        var position = lessonList.indexOfFirst { it.lessonId == CacheUtil.getStatisticsLessonBean().lessonId }
        if (position == -1) {
            position = 0
        }

        lessonList.forEachIndexed { index, lessonBean ->
            lessonBean.isSelect = index == position
        }
        lessonListAdapter.isExpend = !lessonList[position].whetherToTeach
        lessonListAdapter.notifyDataSetChanged()
        recyclerView?.scrollToPosition(position)
        // This also runs on every dismiss, so the class list is refetched for the restored
        // subject.
        toReqClassOrGroupList(
            position
        )
    }

    /**
     * 加载班级或教研组列表
     */
    private fun toReqClassOrGroupList(position: Int) {
        // Recorded before the request so that a response can be checked against the current
        // selection.
        position4Lesson = position
        val lessonId = lessonList[position].lessonId.toStringNotNull()
        val periodId = lessonList[position].periodId.toStringNotNull()

        // Old classes are cleared at once so they are neither shown nor tappable while the new
        // ones load.
        classOrGroupList.clear()
        classOrGroupListAdapter.notifyDataSetChanged()

        // A response is applied only if the subject at position4Lesson still has this lessonId. If
        // A is tapped and then B, A's late response finds B there and is dropped.
        MainScope().launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    HttpRequestManger.apiService.getClassList4Statistics(
                        lessonId = lessonId,
                        periodId = periodId,
                        includeGroup = includeGroup
                    )
                }
            }.onSuccess {
                // 判断lessonId与当前选中的id是否相同
                if (lessonId == lessonList.getOrNull(position4Lesson)?.lessonId) {
                    if (it.isSuccess()) {
                        setClassOrGroupListResult(
                            it.result,
                            lessonId
                        )
                    } else {
                        // An error response counts as an empty list, which clears the cached
                        // selection.
                        setClassOrGroupListResult(
                            ArrayList(),
                            lessonId
                        )
                    }
                }
            }.onFailure {
                if (lessonId == lessonList.getOrNull(position4Lesson)?.lessonId) {
                    setClassOrGroupListResult(
                        ArrayList(),
                        lessonId
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the class list and picks a class. The cached class is chosen only when this list
     * belongs to the cached subject; otherwise the first item is chosen. For example, if the cache
     * holds subject 5 with class 12 at index 3 of subject 5's list, position4Class becomes 3,
     * while subject 6's list gets 0.
     */
    private fun setClassOrGroupListResult(newList: ArrayList<ClassBean>, lessonId: String?) {
        classOrGroupList.clear()
        classOrGroupList.addAll(newList)
        position4Class = -1
        // position4Class
        classOrGroupList.forEachIndexed { index, classBean ->
            if (lessonId == CacheUtil.getStatisticsLessonBean().lessonId) {
                if (classBean.classOrGroupId == CacheUtil.getStatisticsLessonBean().classBean?.classOrGroupId) {
                    classBean.isSelect = true
                    position4Class = index
                } else {
                    classBean.isSelect = false
                }
            } else {
                classBean.isSelect = false
            }
        }
        if (classOrGroupList.isNotEmpty() && position4Class == -1) {
            position4Class = 0
            classOrGroupList[0].isSelect = true
        }
        classOrGroupListAdapter.notifyDataSetChanged()
        // callback
        if (classOrGroupList.isEmpty()) {
            // This also fires while merely browsing a subject that has no classes, wiping the
            // saved selection.
            handlerResult4Error()
        } else {
            // After the first automatic report, later lists need a tap to report.
            if (autoCallback && position4Class >= 0) {
                autoCallback = false
                handlerResult4Position(lessonList[position4Lesson], position4Class)
            }
        }
    }

    /**
     * 没有班级的情况
     */
    private fun handlerResult4Error() {
        CacheUtil.saveStatisticsLesson(LessonBean())
        callback.onResult(LessonBean(), "--")
    }

    /**
     * Attaches the class to the lessonBean, which is the list element itself, and saves it. The
     * title joins the names, so "Math" and "Class 2" give "Math-Class 2"; an empty class name
     * leaves just "Math".
     */
    private fun handlerResult4Position(lessonBean: LessonBean, position: Int) {
        position4Class = position
        val classBean = classOrGroupList[position]
        lessonBean.classBean = classBean
        CacheUtil.saveStatisticsLesson(lessonBean)
        var text = lessonBean.lessonName
        if (!TextUtils.isEmpty(classBean.classOrGroupName)) {
            text += "-" + classBean.classOrGroupName
        }
        callback.onResult(lessonBean, text)
        dismiss()
    }

    /**
     * Receives the chosen subject, with its class when there is one, and the title for the anchor.
     */
    interface Callback {
        fun onResult(lesson: LessonBean, title: String)
    }

    /**
     * Draws each class or group name, bold with the highlight color when selected and grey
     * otherwise.
     */
    class MainClassOrGroupListAdapter(data: MutableList<ClassBean>) :
        BaseQuickAdapter<ClassBean, BaseViewHolder>(
            R.layout.view_pop_main_right_item,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: ClassBean) {
            holder.getView<TextView>(R.id.tv_name).apply {
                text = item.classOrGroupName
                setBold(item.isSelect)
                setSelectColor(item.isSelect,
                    R.color.color_38C3A1,
                    R.color.color_808080)
            }
        }

        override fun setOnItemClick(v: View, position: Int) {
            // The super call runs the click listener first, and that listener dismisses the popup.
            // Only afterwards are items marked selected, those equal to the tapped one, and
            // redrawn.
            super.setOnItemClick(v, position)
            data.forEach {
                it.isSelect = it == data[position]
            }
            notifyDataSetChanged()
        }
    }
}
