/*
 * A drop-down popup lets the user pick a lesson and then a notebook within it, and reports the
 * choice through Callback. Construction, reset and each show fetch the lesson list on the main
 * scope, with network calls on Dispatchers.IO. When the list changes, positionCurrentLessonItem
 * selects the cached lesson, or the first one, and requests that lesson's notebooks.
 * setHomeworkNoteListResult prepends an all-notebooks entry and marks the cached notebook.
 * handlerResult4Position then saves the pick to CacheUtil, builds the title and dismisses.
 * position4Lesson and position4Book are shared indexes into lessonList and bookList.
 */
package cn.com.dratavo.a_common.app.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.ext.setDrawableRight
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.data.model.bean.base.NoteBookBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.network.NetworkUtil

class MainLessonPopupWindow(var context: Context, var callback: Callback) : PopupWindow() {

    internal val lessonList = ArrayList<LessonBean>()
    private val bookList = ArrayList<NoteBookBean>()

    private val lessonListAdapter = MainLessonListAdapter(lessonList)
    private val bookListAdapter = MainBookListAdapter(bookList)

    private var recyclerView: RecyclerView? = null
    private var recyclerView2: RecyclerView? = null

    /**
     * Index in lessonList of the lesson whose notebooks are shown, or -1 before the first notebook
     * request; the notebook click handler indexes lessonList with it.
     */
    internal var position4Lesson = -1
    private var position4Book = -1

    /**
     * True until the first notebook list arrives after construction or reset, so that list is
     * reported to callback once without a click; later lists only refresh the display.
     */
    private var autoCallback = true

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_pop_main_root, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView2 = view.findViewById(R.id.recyclerView2)

        lessonListAdapter.setOnItemClickListener { _, _, position ->
            toReqHomeworkNoteList(position)
        }

        // Notebooks appear only after toReqHomeworkNoteList has set position4Lesson, so a click
        // here pairs the notebook with the lesson whose notebooks are shown.
        bookListAdapter.setOnItemClickListener { _, _, position ->
            val lessonBean = lessonList[position4Lesson]
            handlerResult4Position(lessonBean, position)
        }

        recyclerView?.adapter = lessonListAdapter
        recyclerView2?.adapter = bookListAdapter

        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.color_99000000)))

        // A tap on the root layout itself dismisses the popup.
        view.setOnClickListener { dismiss() }
        toReqLessonList()
    }

    /**
     * Stores an empty LessonBean in the cache and reports it with an empty title, then refetches;
     * because autoCallback is true again, the next loaded notebook list produces another result.
     */
    fun reset() {
        autoCallback = true
        position4Lesson = -1
        position4Book = -1
        lessonList.clear()
        bookList.clear()
        CacheUtil.saveLesson(LessonBean())
        callback.onResult(LessonBean(), "")
        toReqLessonList()
    }

    /**
     * The dismiss listener re-selects the cached lesson and reloads its notebooks, so a lesson
     * tapped without choosing a notebook does not stay highlighted.
     */
    fun showPopupWindow(view: View) {
        toReqLessonList()

        setDrawEnd(view, true)
        showAsDropDown(view, 0, 0)
        setOnDismissListener {
            positionCurrentLessonItem()
            setDrawEnd(view, false)
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        // On API 24 the popup is placed by hand just below the anchor
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location = IntArray(2)
            anchor!!.getLocationInWindow(location)
            val x: Int = xoff
            // For example, an anchor top of 200 and a height of 48 give a y of 248. x is only
            // xoff, so the popup starts at the window's left edge rather than at the anchor's.
            val y: Int = location[1] + anchor.height + yoff

            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        } else {
            super.showAsDropDown(anchor, xoff, yoff)
        }
    }

    private fun setDrawEnd(view: View, isShowing: Boolean) {
        if (view is TextView) {
            // A missing tag counts as not dark; isShowing picks the open or the closed arrow icon.
            val isDark = view.getTag(R.id.text_tag_dark) as Boolean? ?: false
            view.setDrawableRight(
                if (isDark)
                    if (isShowing) R.mipmap.mine_manage_combo_white02
                    else R.mipmap.mine_manage_combo_white01
                else
                    if (isShowing) R.mipmap.mine_manage_combo_03
                    else R.mipmap.mine_manage_combo_01
            )
        }
    }

    private fun toReqLessonList() {
        MainScope().launch {

            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    HttpRequestManger.apiService.getMoreLessonList()
                }
            }.onSuccess {
                if (it.isSuccess) {
                    // When the response's string form matches the current list, re-selection and
                    // the notebook request are skipped, so reopening keeps the shown notebooks.
                    if (lessonList.isNotEmpty() && it.result.toString() == lessonList.toString()) {
                        return@onSuccess
                    }
                    lessonList.clear()
                    lessonList.addAll(it.result)

                    positionCurrentLessonItem()
                } else {
                    ToastUtil.showShort("请求学科列表失败")
                }
            }.onFailure {
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtil.showShort(R.string.network_error)
                } else {
                    ToastUtil.showShort("请求学科列表失败")
                }
            }
        }
    }

    private fun positionCurrentLessonItem() {
        if (lessonList.isEmpty()) return

        // A cached id that is not in the list falls back to index 0.
        var position = lessonList.indexOfFirst { it.lessonId == CacheUtil.getLessonId() }
        if (position == -1) position = 0

        lessonList.onEachIndexed { index, lessonBean ->
            lessonBean.isSelect = index == position
        }
        // isExpend is true exactly when the selected lesson's whetherToTeach is false.
        lessonListAdapter.isExpend = !lessonList[position].whetherToTeach
        lessonListAdapter.notifyDataSetChanged()
        recyclerView?.scrollToPosition(position)

        toReqHomeworkNoteList(position)
    }

    private fun toReqHomeworkNoteList(position: Int) {
        position4Lesson = position
        val lessonId = lessonList[position].lessonId

        // Clearing before the request hides the previous lesson's notebooks while the new ones
        // load.
        bookList.clear()
        bookListAdapter.notifyDataSetChanged()

        MainScope().launch {

            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    HttpRequestManger.apiService.selectHomeworkNoteBookList4LessonId(
                        lessonId, CacheUtil.getSchoolYearId(), CacheUtil.getSchoolTermId()
                    )
                }
            }.onSuccess {
                // Ignore responses for a lesson that is no longer selected
                if (lessonId == lessonList.getOrNull(position4Lesson)?.lessonId) {
                    if (it.isSuccess) {
                        setHomeworkNoteListResult(it.result, lessonId)
                    } else {
                        setHomeworkNoteListResult(ArrayList(), lessonId)
                    }
                }

            }.onFailure {
                // A failed request for the current lesson still shows the all-notebooks entry on
                // its own.
                if (lessonId == lessonList.getOrNull(position4Lesson)?.lessonId) {
                    setHomeworkNoteListResult(ArrayList(), lessonId)
                }
            }
        }
    }

    internal fun setHomeworkNoteListResult(noteBookList: ArrayList<NoteBookBean>, lessonId: String?) {
        bookList.clear()
        position4Book = -1
        // Index 0 is a synthetic entry with an empty noteBookId; for it, handlerResult4Position
        // leaves the title as the bare lesson name.
        bookList.add(0, NoteBookBean().apply { noteBookId = ""; noteBookName = "全部作业本"; this.lessonId = lessonId ?: "" })
        bookList.addAll(noteBookList)
        // A notebook is marked only when this lesson is the cached one and its id equals the
        // cached note id. For example, cached note n2 in [all, n1, n2] sets position4Book to 2.
        bookList.onEachIndexed { index, noteBookBean ->
            if (lessonId == CacheUtil.getLessonId()
                && noteBookBean.noteBookId == CacheUtil.getNoteId()
            ) {
                noteBookBean.isSelect = true
                position4Book = index
            } else {
                noteBookBean.isSelect = false
            }
        }

        // With no match, the all-notebooks entry is selected.
        if (position4Book == -1) {
            position4Book = 0
            bookList[0].isSelect = true
        }
        bookListAdapter.notifyDataSetChanged()

        if (autoCallback) {
            autoCallback = false

            val lessonBean = lessonList[position4Lesson]
            handlerResult4Position(lessonBean, position4Book)
        }
    }

    private fun handlerResult4Position(lesson: LessonBean, position: Int) {
        position4Book = position

        // The LessonBean from lessonList is updated in place before it is cached. For example,
        // lesson Math with notebook Book A gives the title "Math-Book A", while an empty noteId
        // gives "Math".
        val noteBookBean = bookList[position]
        lesson.noteId = noteBookBean.noteBookId
        lesson.noteName = noteBookBean.noteBookName
        CacheUtil.saveLesson(lesson)

        var title = lesson.lessonName ?: ""
        if (!TextUtils.isEmpty(lesson.noteId)) {
            title += "-${lesson.noteName}"
        }
        callback.onResult(lesson, title)
        dismiss()
    }

    /**
     * Receives the chosen lesson and its display title; reset also calls it with an empty lesson
     * and an empty title.
     */
    interface Callback {
        fun onResult(lesson: LessonBean, title: String)
    }
}
