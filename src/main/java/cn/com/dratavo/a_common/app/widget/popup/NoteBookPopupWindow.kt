/*
 * A dropdown popup that lets the user pick a class and then one of that class's note books,
 * loading both lists from the network with the repository's API service. Construction starts the
 * class request. positionCurrentClassItem marks the remembered class, or the first one, and loads
 * its books by grade. setHomeworkNoteListResult then marks the remembered book, or the first one.
 * Picking a book stores the class and book pair, reports it through Callback and dismisses the
 * popup. The lists and position fields are shared by the adapter click handlers and the coroutine
 * results, which resume on the main thread through MainScope.
 */
package cn.com.dratavo.a_common.app.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.ext.setDrawableRight
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.data.model.bean.base.ClassBean
import cn.com.dratavo.a_common.data.model.bean.base.NoteBookBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.network.NetworkUtil

class NoteBookPopupWindow(
    var context: Context, var callback: Callback
) : PopupWindow() {

    /**
     * The last confirmed pair, written only in handlerResult and used to restore the marks
     * whenever the lists are reloaded.
     */
    private var selectClassBean: ClassBean? = null
    private var selectNoteBookBean: NoteBookBean? = null

    /**
     * Index of the class whose books are shown; book clicks and the stale-response check in
     * toReqHomeworkNoteList both read it.
     */
    internal var tempPosition4Class = 0

    internal val classList = ArrayList<ClassBean>()
    internal val bookList = ArrayList<NoteBookBean>()
    private val lessonListAdapter = NoteBookClassListAdapter(classList)
    private val bookListAdapter = NoteBookBookListAdapter(bookList)

    /**
     * Starts at -1 and is never set back to it here, so the automatic first-book pick runs only
     * until some book has been chosen.
     */
    private var tempPosition4Book = -1

    private var emptyLL: MiniEmptyView? = null
    private var emptyLL2: MiniEmptyView? = null
    private var recyclerView: RecyclerView? = null
    private var recyclerView2: RecyclerView? = null

    interface Callback {

        /**
         * The title is built as "classOrGroupName-noteBookName".
         */
        fun onResult(classBean: ClassBean, noteBook: NoteBookBean, title: String)
    }

    init {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_pop_main_root, null)

        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true

        emptyLL = view.findViewById(R.id.emptyLL)
        emptyLL2 = view.findViewById(R.id.emptyLL2)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView2 = view.findViewById(R.id.recyclerView2)

        // Tapping a class only reloads the book list; nothing is reported until a book is tapped.
        lessonListAdapter.setOnItemClickListener { _, _, position ->
            toReqHomeworkNoteList(position)
        }
        bookListAdapter.setOnItemClickListener { _, _, position ->
            val classBean = classList[tempPosition4Class]
            handlerResult(classBean, position)
        }
        recyclerView?.adapter = lessonListAdapter
        recyclerView2?.adapter = bookListAdapter

        val colorDrawable =
            context.resources?.getColor(R.color.color_99000000)?.let { ColorDrawable(it) }
        setBackgroundDrawable(colorDrawable)

        // A click that reaches the root view, rather than being taken by a child list, closes the
        // popup.
        view.setOnClickListener {
            dismiss()
        }
        // The request starts at construction, so the lists can already be filled and a selection
        // reported before the popup is first shown.
        toReqClassList()
    }

    /**
     * The dismiss listener re-marks the class list from the stored selection, so a class tapped
     * but not confirmed is undone and its books are reloaded.
     */
    fun showPopupWindow(view: View) {
        setDrawEnd(view, true)
        showAsDropDown(view, 0, 0)
        setOnDismissListener {
            positionCurrentClassItem()
            setDrawEnd(view, false)
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        if (Build.VERSION.SDK_INT == 24) {
            // On API 24 the popup is placed manually below the anchor using window coordinates
            val location = IntArray(2)
            // The anchor must be non-null on this path, or the !! throws.
            anchor!!.getLocationInWindow(location)
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.height + yoff)
        } else {
            super.showAsDropDown(anchor, xoff, yoff)
        }
    }


    /**
     * The tag is read as a Boolean, and a missing tag counts as false; views that are not
     * TextViews are left alone.
     */
    private fun setDrawEnd(view: View, isShowing: Boolean) {
        if (view is TextView) {
            val isDark = (view.getTag(R.id.text_tag_dark) ?: false) as Boolean
            view.setDrawableRight(
                if (isDark) {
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
                }
            )
        }
    }

    private fun toReqClassList() {
        MainScope().launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    HttpRequestManger.apiService.getClassList()
                }
            }.onSuccess {
                if (it.isSuccess()) {
                    // Sorting descending on a Boolean puts classes with whetherToTeach true first.
                    val items = it.result.sortedByDescending { item -> item.whetherToTeach }
                    classList.clear()
                    classList.addAll(items)
                    positionCurrentClassItem()
                } else {
                    ToastUtil.showShort("请求班级列表失败")
                }
            }.onFailure {
                // A failure is reported as a network error only when no network is available.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtil.showShort(R.string.network_error)
                } else {
                    ToastUtil.showShort("请求班级列表失败")
                }
            }
        }

    }

    /**
     * If nothing is stored, or the stored classOrGroupId is not in the new list, indexOfFirst
     * gives -1 and the first class is used. For example, a stored id missing from three classes
     * selects index 0.
     */
    private fun positionCurrentClassItem() {
        // The empty view gets the size before the early return, so an empty list still shows it.
        emptyLL?.handlerResult(classList.size)
        if (classList.isEmpty()) {
            return
        }
        val realPositionTemp =
            classList.indexOfFirst { it.classOrGroupId == selectClassBean?.classOrGroupId }
        val realPosition = if (realPositionTemp == -1) {
            0
        } else {
            realPositionTemp
        }
        classList.forEachIndexed { index, classBean ->
            classBean.isSelect = index == realPosition
        }
        // The adapter's isExpend flag is set to the opposite of the chosen class's whetherToTeach.
        lessonListAdapter.isExpend = !classList[realPosition].whetherToTeach
        lessonListAdapter.notifyDataSetChanged()
        recyclerView?.scrollToPosition(realPosition)

        toReqHomeworkNoteList(realPosition)
    }

    /**
     * The class id is captured before the request so a late response can be compared with the
     * class shown when it arrives.
     */
    private fun toReqHomeworkNoteList(position: Int) {
        tempPosition4Class = position
        val classInfoId = classList[tempPosition4Class].classOrGroupId
        val gradeId = classList[tempPosition4Class].gradeId

        // The old books are cleared at once so they are not shown under the newly chosen class.
        bookList.clear()
        bookListAdapter.notifyDataSetChanged()
        MainScope().launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    HttpRequestManger.apiService.selectHomeworkNoteBookLit4GradeId(
                        gradeId = gradeId
                    )
                }
            }.onSuccess {
                // Ignore responses that arrive after another class was chosen
                if (classInfoId == classList[tempPosition4Class].classOrGroupId) {
                    if (it.isSuccess()) {
                        val items = it.result.sortedByDescending { item -> item.whetherToTeach }
                        bookList.clear()
                        bookList.addAll(items)
                        setHomeworkNoteListResult(classInfoId)
                    } else {
                        ToastUtil.showShort("请求作业本列表失败")
                    }
                }
            }.onFailure {
                ToastUtil.showShort("请求作业本列表失败")
            }
        }
    }

    internal fun setHomeworkNoteListResult(classInfoId: String) {
        emptyLL2?.handlerResult(bookList.size)

        bookList.forEachIndexed { index, bookBean ->
            if (classInfoId == selectClassBean?.classOrGroupId && bookBean.noteBookId == selectNoteBookBean?.noteBookId) {
                bookBean.isSelect = true
                tempPosition4Book = index
            } else {
                bookBean.isSelect = false
            }
        }

        // On the first load tempPosition4Book is -1, so with books present index 0 is marked and
        // passed to handlerResult, which reports it and dismisses.
        if (bookList.isNotEmpty()&&tempPosition4Book == -1) {
            val selectPosition = 0
            tempPosition4Book = selectPosition
            bookList[selectPosition].isSelect = true
            handlerResult(
                classList[tempPosition4Class],
                selectPosition
            )
        }

        // tempPosition4Book may still hold an index from an earlier, longer list, so it is
        // range-checked before use.
        if (bookList.isNotEmpty() && tempPosition4Book >= 0 && tempPosition4Book < bookList.size) {
            bookListAdapter.isExpend = !bookList[tempPosition4Book].whetherToTeach
        }
        bookListAdapter.notifyDataSetChanged()
    }

    /**
     * Storing the pair before dismiss matters, because the dismiss listener set in showPopupWindow
     * rebuilds the marks from it.
     */
    private fun handlerResult(classBean: ClassBean, position: Int) {
        tempPosition4Book = position
        val checkedNoteBookBean = bookList[tempPosition4Book]
        selectClassBean = classBean
        selectNoteBookBean = checkedNoteBookBean
        callback.onResult(
            classBean,
            checkedNoteBookBean,
            "${classBean.classOrGroupName}-${checkedNoteBookBean.noteBookName}"
        )
        dismiss()
    }
}
