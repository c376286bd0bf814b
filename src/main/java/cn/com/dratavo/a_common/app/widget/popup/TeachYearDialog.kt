/*
 * Shows a bottom-anchored dialog with two linked lists: the school years and the terms of one
 * chosen year. On creation it fetches the years on a coroutine, highlights the year matching
 * CacheUtil.schoolYearId and fills the term list from it. A year tap only rebuilds the term list
 * through tempYear, while a term tap writes the year and term to CacheUtil, posts a refresh event
 * and closes. Every dismissal re-runs updateUI once years are loaded, so year taps that were never
 * saved are dropped and the next showing again reflects the cache.
 */
package cn.com.dratavo.a_common.app.widget.popup

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.setBold
import cn.com.dratavo.a_common.app.ext.setSelectColor
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.base.SchoolYearBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

class TeachYearDialog(context: Context) : Dialog(context, R.style.NormalDialog) {
    /**
     * Both adapters wrap these exact list objects, so the code clears and refills them in place
     * and then calls notifyDataSetChanged; assigning a new list would cut the adapter off from it.
     */
    private var yearList = ArrayList<SchoolYearBean>()
    private var yearListAdapter = HomeworkSubjectAdapter(R.layout.dialog_feedback_homework_list_item, yearList)

    private var termList = ArrayList<SchoolYearBean.TermBean>()
    private var termListAdapter = TermListAdapter(R.layout.dialog_feedback_homework_list_item2, termList)

    /**
     * Year whose terms are on screen. It is set by updateUI or a year tap, always before
     * switchYear fills the term list, so it is non-null whenever a term row exists.
     */
    private var tempYear: SchoolYearBean? = null

    init {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_teach_year, null)

        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        // A year tap only previews that year's terms; nothing is cached until a term is chosen.
        yearListAdapter.setOnItemClickListener { _, _, position ->
            val schoolYearBean = yearList[position]
            tempYear = schoolYearBean
            switchYear(schoolYearBean)
        }
        recyclerView.adapter = yearListAdapter

        val recyclerView2 = dialogView.findViewById<RecyclerView>(R.id.recyclerView2)
        // Choosing a term is the only action that saves a selection.
        termListAdapter.setOnItemClickListener { _, _, position ->
            saveCacheAndPushEvent(tempYear!!, termList[position])
        }
        recyclerView2.adapter = termListAdapter

        val tv_cancel = dialogView.findViewById<View>(R.id.tv_cancel)
        // Cancel, confirm and the root view all just close the dialog; confirm stores nothing
        // itself.
        tv_cancel.setOnClickListenerNoRepeat { dismiss() }

        val tv_confirm = dialogView.findViewById<View>(R.id.tv_confirm)
        tv_confirm.setOnClickListenerNoRepeat { dismiss() }

        val root = dialogView.findViewById<View>(R.id.root)
        root.setOnClickListenerNoRepeat { dismiss() }


        setContentView(dialogView)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val window = window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        // Dismissal re-marks the lists from the cache. This discards a previewed but unsaved year,
        // or shows the choice just saved by saveCacheAndPushEvent.
        setOnDismissListener {
            if (yearList.isNotEmpty()) {
                updateUI()
            }
        }

        // The list is requested once per dialog instance, at construction.
        toReqLessonList()
    }

    private fun toReqLessonList() {
        // The call runs on the IO dispatcher, but the result is handled back on MainScope's main
        // thread, so the lists and adapters change on the UI thread.
        MainScope().launch {
            // Thrown exceptions go to onFailure; a response that arrives but is not successful
            // reaches onSuccess with isSuccess false.
            runCatching {
                withContext(Dispatchers.IO) {
                    requestLessonList()
                }
            }.onSuccess {
                if (it.isSuccess) {
                    yearList.clear()
                    yearList.addAll(it.result!!)
                    updateUI()
                } else {
                    ToastUtil.showShort("请求学年列表失败")
                }
            }.onFailure {
                // Tells a missing network apart from other failures for the toast text.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtil.showShort(R.string.network_error)
                } else {
                    ToastUtil.showShort("请求学年列表失败")
                }
            }
        }
    }

    private suspend fun requestLessonList() = HttpRequestManger.apiService.getSchoolYearList()

    /**
     * Flags the year whose id equals the cached one and keeps it in tempYear. Example: cached id 3
     * with years [2, 3] selects year 3 and shows its terms. If nothing matches, tempYear keeps its
     * earlier value, which is null on first load, so the term list stays empty.
     */
    fun updateUI() {
        for (schoolYearBean in yearList) {
            if (schoolYearBean.schoolYearId == CacheUtil.schoolYearId) {
                schoolYearBean.isSelect = true
                tempYear = schoolYearBean
            } else {
                schoolYearBean.isSelect = false
            }
        }
        yearListAdapter.notifyDataSetChanged()
        tempYear?.let { switchYear(it) }
    }

    private fun switchYear(yearBean: SchoolYearBean) {
        termList.clear()
        // A whole-year entry built from the year's own id and name always comes first, ahead of
        // the year's real terms.
        termList.add(SchoolYearBean.TermBean(yearBean.schoolYearId, yearBean.schoolYearName, "", "全学年"))
        termList.addAll(yearBean.getTermList())

        for (termBean in termList) {
            // Both ids must match the cache, so a term with the cached term id but under a
            // different year stays unhighlighted.
            termBean.isSelect = termBean.termId == CacheUtil.schoolTermId && termBean.schoolYearId == CacheUtil.schoolYearId
        }
        termListAdapter.notifyDataSetChanged()
    }

    /**
     * Saves first and dismisses last: the dismiss listener's updateUI then reads the newly saved
     * ids.
     */
    private fun saveCacheAndPushEvent(yearBean: SchoolYearBean, termBean: SchoolYearBean.TermBean) {
        CacheUtil.saveSchoolYear(yearBean, termBean.termId, termBean.termName)
        LiveBus.get().postEvent("homework_top_class_refresh", true)
        dismiss()
    }

    /**
     * A selected year shows a divider and a white row; every other row gets the background color.
     */
    class HomeworkSubjectAdapter(layoutResId: Int, list: MutableList<SchoolYearBean>) : BaseQuickAdapter<SchoolYearBean, BaseViewHolder>(layoutResId, list) {

        override fun convert(holder: BaseViewHolder, item: SchoolYearBean) {
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val viewDivider = holder.getView<View>(R.id.view_divider)
            val container = holder.getView<ConstraintLayout>(R.id.container)
            tvName.text = item.schoolYearName
            if (item.isSelect) {
                viewDivider.visibility = View.VISIBLE
                container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            } else {
                viewDivider.visibility = View.GONE
                container.setBackgroundColor(ContextCompat.getColor(context, R.color.color_background))
            }
        }


        /**
         * super dispatches to the listener registered in init, which calls switchYear, before the
         * flags below change. The tapped view is styled directly, and every item == to the tapped
         * one is flagged.
         */
        override fun setOnItemClick(v: View, position: Int) {
            super.setOnItemClick(v, position)
            val viewDivider = v.findViewById<View>(R.id.view_divider)
            val container = v.findViewById<ConstraintLayout>(R.id.container)
            viewDivider.visibility = View.VISIBLE
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            for (item in data) {
                item.isSelect = item == data[position]
            }
            notifyDataSetChanged()
        }

    }

    /**
     * The selected term is drawn bold in the highlight color; the rest are normal weight in the
     * plain color.
     */
    class TermListAdapter(layoutResId: Int, list: MutableList<SchoolYearBean.TermBean>) : BaseQuickAdapter<SchoolYearBean.TermBean, BaseViewHolder>(layoutResId, list) {

        override fun convert(holder: BaseViewHolder, item: SchoolYearBean.TermBean) {
            val tvName = holder.getView<TextView>(R.id.tv_name)
            tvName.text = item.termName
            tvName.setBold(item.isSelect)
            tvName.setSelectColor(item.isSelect, R.color.color_38C3A1, R.color.color_333)
        }


        /**
         * Same single-selection rule as the year list, applied after super has run the term-click
         * listener.
         */
        override fun setOnItemClick(v: View, position: Int) {
            super.setOnItemClick(v, position)
            for (item in data) {
                item.isSelect = item == data[position]
            }
            notifyDataSetChanged()
        }

    }
}
