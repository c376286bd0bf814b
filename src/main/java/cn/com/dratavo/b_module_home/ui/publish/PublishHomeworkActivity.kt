/*
 * Lets the user pick a grade, a notebook, homework items from that notebook's catalog, the classes
 * or groups that receive them and a deadline, then submits them and opens a share dialog. Loading
 * is chained: initView requests the grades. The first grade, or one picked later, requests both
 * the class/group list and the notebook list. Each notebook switch clears the homework and
 * requests its catalog. Picks are stored as selected positions in the TagFlowLayouts and are read
 * back as indexes into classListData, groupListData and timeList, so those lists may only change
 * together with a notifyDataChanged on their adapter. LiveBus events bring back picks from the
 * grade and notebook screens, report selection changes and share results, and ask for a list
 * refresh before the screen finishes.
 */
package cn.com.dratavo.b_module_home.ui.publish

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.DatetimeUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.publish.PublishCatalogNodeBean
import cn.com.dratavo.a_common.data.model.bean.publish.PublishClassOrGroupBean
import cn.com.dratavo.a_common.data.model.bean.publish.PublishGradeBean
import cn.com.dratavo.a_common.data.model.bean.publish.PublishNoteBookBean
import cn.com.dratavo.a_common.data.model.bean.req.PublishObjBean
import cn.com.dratavo.a_common.data.model.bean.req.PublishTimeBean
import cn.com.dratavo.a_common.data.model.bean.req.SubmitReqBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.adapter.HomeworkCatalogAdapter
import cn.com.dratavo.b_module_home.ui.widget.CardDatePickerDialog2
import cn.com.dratavo.b_module_home.ui.widget.WxShareDialog
import cn.com.dratavo.b_module_home.viewmodel.VMPublishHomework

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.TagView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

/**
 * 说明:发布作业
 */
class PublishHomeworkActivity : BaseActivity<VMPublishHomework>() {

    /**
     * Holds a copy of the last non-empty grade result, which is passed to SelectGradeActivity.
     */
    private val gradeList = arrayListOf<PublishGradeBean>()
    /**
     * Stays null until the first grade arrives. Its gradeId, via toStringNotNull, keys the
     * class/group, notebook and catalog requests.
     */
    var currentGrade: PublishGradeBean? = null
    private val noteBookList = arrayListOf<PublishNoteBookBean>()
    /**
     * Set to null when a grade has no notebooks. Its id becomes notebookId in the submit request.
     */
    var currentNoteBook: PublishNoteBookBean? = null
    /**
     * Backs the first flow layout, whose selected positions index into this list. It may end with
     * a placeholder whose id is "-1"; tapping it moves the hidden classes in.
     */
    private val classListData = arrayListOf<PublishClassOrGroupBean>()
    private val classListData4Backup = arrayListOf<PublishClassOrGroupBean>()//折叠在"更多班级"后的班级
    /**
     * Holds the items whose typeId is "3". publishHomework submits them with object type "3" and
     * submits classes with "1".
     */
    private val groupListData = arrayListOf<PublishClassOrGroupBean>()
    /**
     * Filled once by initDatePicker with four entries. Index 0 carries "-1" as its time, and the
     * last entry is the custom time that updateDateTextView rewrites.
     */
    private val timeList = arrayListOf<PublishTimeBean>()
    /**
     * The hierarchy built by assembleHierarchy from the catalog result. The adapter is given this
     * same instance, and the selected items are read from it through getHomeworkSelectList.
     */
    private val homeworkList = arrayListOf<PublishCatalogNodeBean>()
    private val homeworkSectionAdapter = HomeworkCatalogAdapter()
    /**
     * The classes and groups currently checked. toastTips is its only reader, and
     * handlerClassOrGroup empties it on every reload.
     */
    private val tempSelectClassList = arrayListOf<PublishClassOrGroupBean>()
    /**
     * A snapshot of the last homework selection. toastTips reads it, and tempSelectHomework
     * compares sizes against it to tell whether items were added.
     */
    private val tempSelectHomeworkList = arrayListOf<PublishCatalogNodeBean>()

    override fun layoutId() = R.layout.fragment_publish_homework

    /**
     * initDatePicker runs before initSomethingAdapter, so timeList already holds its four entries
     * when the time adapter is attached. The grade request at the end starts the whole loading
     * chain.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //初始化
        initTitleBar("布置作业").showLine(true)
        initLoadSir(
            findViewById<RecyclerView>(R.id.recyclerView),
            getString(R.string.no_homework)
        )
        findViewById<TextView>(R.id.tv_publish_answer).setOnClickListenerNoRepeat {
            publishHomework()
        }
        // In debug builds only, tapping this label runs a mock publish that skips the network
        // request and goes straight to the share dialog.
        if (ENV.DEBUG) {
            findViewById<TextView>(R.id.tv_select_grade).setOnClickListenerNoRepeat {
                publishHomework(true)//模拟发布
            }
        }
        initDatePicker()
        initSomethingAdapter()
        loadservice.showLoading()
        mViewModel.getGroupList()
    }

    /**
     * 选择作业列表
     */
    private fun initSomethingAdapter() {
        findViewById<RecyclerView>(R.id.recyclerView).adapter = homeworkSectionAdapter

        // The adapter keeps a reference to classListData itself, so later clear/add calls followed
        // by notifyDataChanged redraw it without building a new adapter.
        val tagAdapter: TagAdapter<PublishClassOrGroupBean> =
            object : TagAdapter<PublishClassOrGroupBean>(classListData) {
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    item: PublishClassOrGroupBean?
                ): View {
                    return (LayoutInflater.from(mActivity).inflate(
                        R.layout.module_homework_class_select_item,
                        findViewById<TagFlowLayout>(R.id.id_flowlayout), false
                    ) as TextView).apply {
                        // Classes with zero students are drawn at half opacity, and the click
                        // listener below also refuses to select them.
                        alpha = if (item?.studentNum == 0) 0.5f else 1f
                        text = item!!.name
                    }
                }
            }
        findViewById<TagFlowLayout>(R.id.id_flowlayout).adapter = tagAdapter

        val tagAdapter2: TagAdapter<PublishClassOrGroupBean> =
            object : TagAdapter<PublishClassOrGroupBean>(
                groupListData
            ) {
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    item: PublishClassOrGroupBean?
                ): View {
                    return (LayoutInflater.from(mActivity).inflate(
                        R.layout.module_homework_class_select_item,
                        findViewById<TagFlowLayout>(R.id.id_flowlayout2), false
                    ) as TextView).apply {
                        alpha = if (item?.studentNum == 0) 0.5f else 1f
                        text = item!!.name
                    }
                }
            }
        findViewById<TagFlowLayout>(R.id.id_flowlayout2).adapter = tagAdapter2

        // When this listener runs, the layout has already toggled the tapped tag. Each rejection
        // branch therefore removes the position from the selected set and writes the set back.
        findViewById<TagFlowLayout>(R.id.id_flowlayout).setOnTagClickListener { view: View, position: Int, _: FlowLayout? ->
            //尝试解开隐藏更多班级的选项
            if (position == classListData.size - 1 && (classListData[classListData.size - 1].id == "-1") && classListData4Backup.isNotEmpty()) {
                val selectedList =
                    findViewById<TagFlowLayout>(R.id.id_flowlayout).selectedList//当前选择结果
                selectedList.remove(position)//去掉"更多班级"按钮的选中
                classListData.removeAt(classListData.size - 1)//删掉"更多班级"按钮
                classListData.addAll(classListData4Backup)//将隐藏班级内容添加到真正展示的班级列表
                classListData4Backup.clear()//清空隐藏班级数据
                findViewById<TagFlowLayout>(R.id.id_flowlayout).adapter.notifyDataChanged()//刷新
                findViewById<TagFlowLayout>(R.id.id_flowlayout).adapter.setSelectedList(selectedList)//应用之前选择内容
                return@setOnTagClickListener true
            }
            //班级下没有学生时不允许选择
            if (classListData[position].studentNum == 0) {
                val selectedList =
                    findViewById<TagFlowLayout>(R.id.id_flowlayout).selectedList//当前选择结果
                selectedList.remove(position)//去掉刚选的班级
                findViewById<TagFlowLayout>(R.id.id_flowlayout).adapter.setSelectedList(selectedList)//应用之前选择内容
                ToastUtil.show("该班级下没有学生")
                return@setOnTagClickListener true
            }
            val classItem = classListData[position]
            // isSelect mirrors the tag's checked state, so tempSelectClass adds the item on check
            // and removes it on uncheck.
            classItem.isSelect = (view as TagView).isChecked
            tempSelectClass(classItem)
            return@setOnTagClickListener true
        }
        // Groups follow the same zero-student rule. They never get a placeholder, so there is no
        // expand branch here.
        findViewById<TagFlowLayout>(R.id.id_flowlayout2).setOnTagClickListener { view: View, position: Int, _: FlowLayout? ->
            //小组下没有学生时不允许选择
            if (groupListData[position].studentNum == 0) {
                val selectedList =
                    findViewById<TagFlowLayout>(R.id.id_flowlayout2).selectedList//当前选择结果
                selectedList.remove(position)//去掉刚选的小组
                findViewById<TagFlowLayout>(R.id.id_flowlayout2).adapter.setSelectedList(
                    selectedList
                )//应用之前选择内容
                ToastUtil.show("该小组下没有学生")
                return@setOnTagClickListener true
            }
            val groupItem = groupListData[position]
            groupItem.isSelect = (view as TagView).isChecked
            tempSelectClass(groupItem)
            return@setOnTagClickListener true
        }
        val timeTagAdapter = object : TagAdapter<PublishTimeBean>(timeList) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                t: PublishTimeBean?
            ): View {
                return (LayoutInflater.from(mActivity).inflate(
                    R.layout.module_homework_class_select_item,
                    findViewById<TagFlowLayout>(R.id.id_flowlayout2), false
                ) as TextView).apply {
                    text = t!!.name
                }
            }

            override fun onSelected(position: Int, view: View?) {
            }
        }
        findViewById<TagFlowLayout>(R.id.id_flowlayout_time).adapter = timeTagAdapter
        // Tapping index 0 while it is selected only shows a hint; the "no deadline" pick itself is
        // still allowed.
        findViewById<TagFlowLayout>(R.id.id_flowlayout_time).setOnTagClickListener { _, position, _ ->
            if (position == 0){
                val selectedList = findViewById<TagFlowLayout>(R.id.id_flowlayout_time).selectedList
                if (selectedList.isNotEmpty()) {
                    ToastUtil.show("你可以在作业详情设置截止时间")
                }
            }
            //取消选中时保持当前项选中
            if (findViewById<TagFlowLayout>(R.id.id_flowlayout_time).selectedList.isEmpty()) {
                findViewById<TagFlowLayout>(R.id.id_flowlayout_time).adapter.setSelectedList(position)
            }
            //"自定义时间"时展示时间选择
            findViewById<TextView>(R.id.tv_time).visibility = if (timeList[position].type == "4") View.VISIBLE else View.GONE
            true
        }
        findViewById<TextView>(R.id.tv_class).setOnClickListenerNoRepeat {
            switchClassOrGroup(true)
        }
        findViewById<TextView>(R.id.tv_group).setOnClickListenerNoRepeat {
            switchClassOrGroup(false)
        }
    }

    /**
     * 临时存储一下选择
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun tempSelectClass(classItem: PublishClassOrGroupBean) {
        // The tip is checked only when an item is added, so unchecking never shows it.
        if (classItem.isSelect) {
            tempSelectClassList.add(classItem)
            toastTips()
        } else {
            tempSelectClassList.remove(classItem)
        }
    }

    /**
     * 临时存储一下选择的
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun tempSelectHomework(list: ArrayList<PublishCatalogNodeBean>) {
        // This is computed before the snapshot is replaced. Going from 2 selected items to 3 runs
        // toastTips; going from 3 to 2 does not.
        val tips = list.size > tempSelectHomeworkList.size
        tempSelectHomeworkList.clear()
        tempSelectHomeworkList.addAll(list)
        if (tips) {
            toastTips()
        }
    }

    /**
     * Warns only when some selected class or group has studentNoPenStatus true and some selected
     * homework has printMode "1". It runs after both class additions and homework additions, so
     * the pair is caught in either order.
     */
    private fun toastTips() {
        val haveNoPen = tempSelectClassList.any { it.studentNoPenStatus }
        val haveOneCode = tempSelectHomeworkList.any { it.printMode == "1" }
        if (haveNoPen && haveOneCode){
            ToastUtil.show("一卷一码的作业不建议布置给存在学生无智能笔的班级")
        }

    }

    /**
     * Only the flow layouts' visibility changes here. Picks on the hidden layout stay selected,
     * and publishHomework still submits them because it reads both layouts.
     */
    private fun switchClassOrGroup(isClass: Boolean) {
        if (isClass) {
            findViewById<TextView>(R.id.tv_class).setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_38C3A1
                )
            )
            findViewById<TextView>(R.id.tv_group).setTextColor(
                ContextCompat.getColor(mActivity, R.color.color_808080)
            )
            findViewById<TagFlowLayout>(R.id.id_flowlayout).visibility = View.VISIBLE
            findViewById<TagFlowLayout>(R.id.id_flowlayout2).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_class).setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_808080
                )
            )
            findViewById<TextView>(R.id.tv_group).setTextColor(
                ContextCompat.getColor(mActivity, R.color.color_38C3A1)
            )
            findViewById<TagFlowLayout>(R.id.id_flowlayout).visibility = View.GONE
            findViewById<TagFlowLayout>(R.id.id_flowlayout2).visibility = View.VISIBLE
        }
    }

    /**
     * The failure path for the grade, notebook and class/group requests. The empty state always
     * shows, and the network toast appears only when the device is offline.
     */
    private fun errorUI() {
        loadservice.showEmpty("暂无作业", R.mipmap.loading_empty_mini, 90)
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(getString(R.string.network_error))
        }
    }


    override fun createObserver() {
        mViewModel.groupListLiveData.observe(this) {
            if (it.isSuccess) {
                handlerGradeList(it.result!!)
            } else {
                errorUI()
            }
        }
        // Each pick from SelectGradeActivity arrives here. switchGrade then reloads the classes,
        // groups and notebooks for that grade.
        LiveBus.get().subscribe("homework_publish_select_grade", PublishGradeBean::class.java)
            .observe(this) {
                if (it != null)
                    switchGrade(it)
            }
        mViewModel.noteBookListLiveData.observe(this) {
            if (it.isSuccess) {
                handlerNoteBookList(it.result!!)
            } else {
                errorUI()
            }
        }
        // The key also carries the Boolean below, so each observer takes only its own type.
        LiveBus.get().subscribe("homework_publish_select_note", Any::class.java)
            .observe(this) {
                if (it is PublishNoteBookBean) {
                    switchNoteBook(it)
                }
            }
        mViewModel.classOrGroupListLiveData.observe(this) {
            if (it.isSuccess) {
                handlerClassOrGroup(it.result!!)
            } else {
                errorUI()
            }
        }
        // A catalog failure shows the empty state together with the server's error message.
        mViewModel.homeworkListLiveData.observe(mActivity) {
            if (it.isSuccess) {
                handlerHomeworkList(it.result!!)
            } else {
                loadservice.showEmpty("暂无作业", R.mipmap.loading_empty_mini, 90)
                showToast(it.errorMsg)
            }
        }
        // Each true event recomputes the selection from homeworkList. That includes the event
        // clearHomework posts, after which the counter hides and the preview turns grey.
        LiveBus.get().subscribe("homework_publish_select_note", Any::class.java).observe(this){
            if (it == true) {
                val list = mViewModel.getHomeworkSelectList(homeworkList)
                tempSelectHomework(list)
                //所选作业全部为类型"2"时隐藏截止时间
                val onlyZouYeGuan = list.isNotEmpty() && list.all { it.homeworkType == "2" }
                findViewById<LinearLayout>(R.id.ll_publish_time).isVisible = !onlyZouYeGuan
                val map = ArrayList(list.map { it.homeworkId })
                val selectNum = map.size
                findViewById<TextView>(R.id.tv_homework_num).text = "已选${selectNum}份作业"
                findViewById<TextView>(R.id.tv_homework_num).isVisible = selectNum>0
                findViewById<TextView>(R.id.tv_preview).setTextColor(ContextCompat.getColor(mActivity, if (selectNum>0)R.color.color_333 else R.color.color_BBBBBB))
                // The listener is replaced on every event, so it captures the latest id list. With
                // nothing selected, tapping preview does nothing.
                findViewById<TextView>(R.id.tv_preview).setOnClickListenerNoRepeat {
                    if (map.isNotEmpty()) {
                        PreviewActivity.launch(this, map)
                    }
                }
            }
        }
        mViewModel.publishSuccessLiveData.observe(this) {
            if (it != null) {
                handlerPublishSuccess(it)
            }
        }
        // Only a successful share result closes the screen. A failure keeps the share dialog open.
        LiveBus.get().subscribe("share_wechat_result_code", Boolean::class.java).observe(this) {
            if (it == true) {
                finishAndPushRefresh()
            }
        }
    }

    /**
     * An empty grade list turns the grade label's tap into a no-op and makes no further requests.
     * Otherwise the first grade is selected, which continues the chain.
     */
    private fun handlerGradeList(list: ArrayList<PublishGradeBean>) {
        if (list.isEmpty()) {
            findViewById<TextView>(R.id.tv_grade).setOnClickListenerNoRepeat {
                //啥也不干
            }
            return
        }
        gradeList.clear()
        gradeList.addAll(list)
        findViewById<TextView>(R.id.tv_grade).setOnClickListenerNoRepeat {
            SelectGradeActivity.launch(this, gradeList, currentGrade?.gradeId.toStringNotNull())
        }
        switchGrade(list[0])
    }

    /**
     * The two requests are independent, so the class/group list and the notebook list may come
     * back in either order.
     */
    private fun switchGrade(gradeBean: PublishGradeBean) {
        this.currentGrade = gradeBean
        findViewById<TextView>(R.id.tv_grade).text = currentGrade?.gradeName
        findViewById<TextView>(R.id.tv_grade).setOnClickListenerNoRepeat {
            SelectGradeActivity.launch(this, gradeList, currentGrade?.gradeId.toStringNotNull())
        }
        mViewModel.getClassOrGroupList(currentGrade?.gradeId.toStringNotNull())
        mViewModel.getNoteBookList(currentGrade?.gradeId.toStringNotNull())
    }

    /**
     * With no notebooks, the homework state is cleared and the label shows a placeholder whose tap
     * only shows a hint. Otherwise the first notebook is selected, which requests its catalog.
     */
    private fun handlerNoteBookList(list: ArrayList<PublishNoteBookBean>) {
        if (list.isEmpty()) {
            noteBookList.clear()
            currentNoteBook = null
            clearHomework()
            loadservice.showEmpty("暂无作业", R.mipmap.loading_empty_mini, 90)
            findViewById<TextView>(R.id.tv_homework_name).text = "暂无作业本"
            findViewById<TextView>(R.id.tv_homework_name).setOnClickListenerNoRepeat {
                ToastUtil.showShort(getString(R.string.goto_homework_state_add_homework))
            }
            return
        }
        noteBookList.clear()
        noteBookList.addAll(list)
        findViewById<TextView>(R.id.tv_homework_name).setOnClickListenerNoRepeat {
            SelectNoteBookActivity.launch(
                this,
                noteBookList,
                currentNoteBook?.id.toStringNotNull()
            )
        }
        switchNoteBook(list[0])
    }

    /** Empties the homework list and its temporary selection, and resets the counter and preview. */
    private fun clearHomework() {
        homeworkList.clear()
        tempSelectHomeworkList.clear()
        homeworkSectionAdapter.setList(homeworkList)
        LiveBus.get().postEvent("homework_publish_select_note", true)
    }

    /**
     * The homework is cleared before the new catalog is requested, so items from the previous
     * notebook cannot be submitted while the new one loads.
     */
    private fun switchNoteBook(noteBookBean: PublishNoteBookBean) {
        currentNoteBook = noteBookBean
        findViewById<TextView>(R.id.tv_homework_name).text = noteBookBean.name
        clearHomework()
        mViewModel.getCatalogByBookId(
            currentGrade?.gradeId.toStringNotNull(),
            noteBookBean.id
        )
        loadservice.showLoading()
    }

    /**
     * Rebuilds all three lists from scratch and drops earlier class picks. Example: A (teachStatus
     * "1"), B ("0"), C ("0") and G (typeId "3") give shown [A, 更多班级], hidden [B, C] and groups
     * [G]. If every class has teachStatus "0", all of them are shown with no placeholder.
     */
    private fun handlerClassOrGroup(classOrGroupList: ArrayList<PublishClassOrGroupBean>) {
        //预处理一下
        classListData.clear()
        classListData4Backup.clear()
        groupListData.clear()
        tempSelectClassList.clear()
        // The sort compares teachStatus as strings in descending order, so entries with "0" come
        // after the others.
        classOrGroupList.sortedByDescending { item: PublishClassOrGroupBean -> item.teachStatus }//降序
            .forEach {
                if (it.typeId != "3")
                    if (it.teachStatus == "0")
                        classListData4Backup.add(it)//暂不展示的班级
                    else
                        classListData.add(it)
                else groupListData.add(it)
            }
        if (classListData.isEmpty()) {    //班级无数据
            classListData.addAll(classListData4Backup)//全部的班级展示
            classListData4Backup.clear()
        }
        if (classListData4Backup.isNotEmpty())    //有隐藏班级时添加"更多班级"按钮
            classListData.add(
                PublishClassOrGroupBean(
                    name = "更多班级",
                    id = "-1"
                )
            )
        // The groups tab is shown only when groups exist. The empty hint appears only when there
        // are neither classes nor groups. The view always returns to the class tab.
        findViewById<Group>(R.id.group4AiResult).isVisible = groupListData.isNotEmpty()
        findViewById<TextView>(R.id.tv_publish_obj_empty).isVisible =
            groupListData.isEmpty() && classListData.isEmpty()
        findViewById<TagFlowLayout>(R.id.id_flowlayout).adapter.notifyDataChanged()
        findViewById<TagFlowLayout>(R.id.id_flowlayout2).adapter.notifyDataChanged()
        switchClassOrGroup(true)
    }

    /**
     * An empty catalog hides the list and shows the empty state, and homeworkList keeps the
     * contents clearSnapshot left, which switchNoteBook has already cleared.
     */
    private fun handlerHomeworkList(list: ArrayList<PublishCatalogNodeBean>) {
        if (list.isEmpty()) {
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            loadservice.showEmpty("暂无作业", R.mipmap.loading_empty_mini, 90)
            return
        }
        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        loadservice.showSuccess()
        homeworkList.clear()
        homeworkList.addAll(mViewModel.assembleHierarchy(list))
        homeworkSectionAdapter.setList(homeworkList)
    }


    /**
     * Checks run in this order: network, at least one target, at least one homework item, a
     * deadline when the row is visible, then a deadline that is not in the past. The first failure
     * shows a toast and stops.
     */
    private fun publishHomework(mock : Boolean=false) {
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(getString(R.string.network_error))
            return
        }
        val submitReqBean = SubmitReqBean()
        val pubObjs = ArrayList<PublishObjBean>()
        // Selected positions become ids. The placeholder can never be submitted, because tapping
        // it removes it instead of selecting it.
        findViewById<TagFlowLayout>(R.id.id_flowlayout).selectedList.forEach {
            val id = classListData[it].id
            pubObjs.add(PublishObjBean(id, "1"))
        }
        findViewById<TagFlowLayout>(R.id.id_flowlayout2).selectedList.forEach {
            val id = groupListData[it].id
            pubObjs.add(PublishObjBean(id, "3"))
        }
        if (pubObjs.isEmpty()) {
            ToastUtil.showShort(getString(R.string.please_select_class))
            return
        }

        // From here on, this local name shadows the field and holds only the selected items.
        val homeworkList = mViewModel.getHomeworkSelectList(homeworkList)
        if (homeworkList.isNullOrEmpty()) {
            ToastUtil.showShort(getString(R.string.please_select_homework))
            return

        }
        // Names are joined with "、". Items with answer-sheet sets get their sheet name and set
        // code appended in parentheses.
        var homeworkTitle2 = homeworkList.joinToString("、") {
            val buffer = StringBuffer()
            if (it.answerSheet?.answerSheetSets?.isNotEmpty() == true) {
                buffer.append("(")
                buffer.append(it.answerSheet?.answerSheetName)
                buffer.append(it.answerSheet?.setCodeName)
                buffer.append(")")
            }
            "${it.name}$buffer"
        }
        // Example: a 75-character title over 4 items becomes its first 60 characters followed by
        // "...等4份作业".
        if (homeworkTitle2.length > 60) {
            homeworkTitle2 =
                homeworkTitle2.substring(0, 60) + "...等" + homeworkList.size + "份作业"
        }
        //校验;时间
        if (findViewById<LinearLayout>(R.id.ll_publish_time).isVisible && findViewById<TagFlowLayout>(R.id.id_flowlayout_time).selectedList.isEmpty()) {
            ToastUtil.showShort("请选择作业截止时间")
            return
        }
        val selectedList = findViewById<TagFlowLayout>(R.id.id_flowlayout_time).selectedList
        // The last selected position is used. An empty selection falls back to "-1".
        val position = selectedList.lastOrNull()   //拒绝空指针
        val s = position?.let {
            timeList[it].publishAnswerTime
        }?:"-1"
        // "-1" fails to parse, so isEarlierThanCurrentTime returns false and "no deadline" passes.
        // The preset times were fixed when the screen opened and are compared with the clock only
        // here.
        if (isEarlierThanCurrentTime(s)){
            ToastUtil.show("作业截止时间不能早于当前时间")
            return
        }
        submitReqBean.showLessonName = CacheUtil.getLessonName()
        submitReqBean.showHomeworkTitle = homeworkTitle2
        submitReqBean.notebookId = currentNoteBook?.id.toStringNotNull()
        submitReqBean.homeworkIds = homeworkList.map { it.homeworkId }
        submitReqBean.pubObjs = pubObjs
        submitReqBean.publishAnswerTime = s
        if (ENV.DEBUG && mock){//debug 模拟提交后转后续逻辑
            ToastUtil.show("模拟发布=${s}")
            handlerPublishSuccess(submitReqBean)
            return
        }
        // The result comes back through publishSuccessLiveData and leads to handlerPublishSuccess.
        mViewModel.publishHomework(submitReqBean)
    }

    /**
     * Registers the SDK first, so wxApi is set before the dialog can call sendImageToWx. Closing
     * the dialog finishes the screen.
     */
    private fun handlerPublishSuccess(submitReqBean: SubmitReqBean) {
        regToWx()
        WxShareDialog(this, submitReqBean, object : WxShareDialog.Callback {
            override fun onClose() {
                finishAndPushRefresh()
            }

            override fun onShare(wxMediaMessage: WXMediaMessage, dialog: WxShareDialog) {
                sendImageToWx(wxMediaMessage, dialog)
            }
        }).show()
    }

    private fun finishAndPushRefresh() {
        LiveBus.get().postEvent("homework_refresh_list", true)
        finish()
    }

    /**
     * This one formatter builds the preset times and the custom time string and parses the chosen
     * value, so all of them share DATE_STANDARD.
     */
    private val simpleDateFormat = SimpleDateFormat(DatetimeUtil.DATE_STANDARD, Locale.CHINA)
    /**
     * These fields hold the custom deadline. month is Calendar's zero-based month.
     */
    var year = 0;
    var month = 0;
    var day = 0;
    var hour = 0;
    var minute = 0

    /**
     * The presets keep the current time of day. Example: opening the screen at 10:15 on day D
     * makes "1天后" D+1 at 10:15 and "3天后" D+3 at 10:15. The custom entry also starts at D+3.
     */
    private fun initDatePicker() {

        val nowTime = Calendar.getInstance()
        year = nowTime.get(Calendar.YEAR)
        month = nowTime.get(Calendar.MONTH)
        day = nowTime.get(Calendar.DAY_OF_MONTH)
        hour = nowTime.get(Calendar.HOUR_OF_DAY)
        minute = nowTime.get(Calendar.MINUTE)
        val currentTime = simpleDateFormat.format(nowTime.time)
        val oneDayLater = nowTime.clone() as Calendar
        val threeDaysLater = nowTime.clone() as Calendar
        oneDayLater.add(Calendar.DAY_OF_MONTH, 1)
        threeDaysLater.add(Calendar.DAY_OF_MONTH, 3)
        val tomorrow = simpleDateFormat.format(oneDayLater.time)
        val the3Days = simpleDateFormat.format(threeDaysLater.time)
        // Order matters: the time listener treats index 0 as the "no deadline" tag, and
        // updateDateTextView rewrites the last entry.
        timeList.add(PublishTimeBean("1", "暂不设置", "-1"))
        timeList.add(PublishTimeBean("2", "1天后", tomorrow))
        timeList.add(PublishTimeBean("3", "3天后", the3Days))
        timeList.add(PublishTimeBean("4", "自定义时间", the3Days))//默认设置一下
        //默认三天后
        year = threeDaysLater.get(Calendar.YEAR)
        month = threeDaysLater.get(Calendar.MONTH)
        day = threeDaysLater.get(Calendar.DAY_OF_MONTH)
        hour = threeDaysLater.get(Calendar.HOUR_OF_DAY)
        minute = threeDaysLater.get(Calendar.MINUTE)
        updateDateTextView()

        // The picker opens at the current custom fields. A choice earlier than now shows a toast
        // and leaves the dialog open; a valid choice updates the fields and the custom entry.
        findViewById<TextView>(R.id.tv_time).setOnClickListenerNoRepeat {
            val today = Calendar.getInstance()
            today.set(year, month, day, hour, minute)
            val defaultTime = today.timeInMillis
            val currentTimeMillis = System.currentTimeMillis()
            val datePickerDialog = CardDatePickerDialog2.builder(mActivity)
                .setBackGroundModel(R.drawable.shape_bg_dialog_bottom)
                .setPickerLayout(R.layout.dialog_time_picker_segmentation)
                .setTitle("截止作答时间")
                .showDateLabel(true).showFocusDateInfo(true)
                .setMaxTime(0)
                .setMinTime(0)
                .setDefaultTime(defaultTime)
                .setWrapSelectorWheel(true)
                .setTouchHideable(true).showBackNow(false)
                .setOnChoose("确定") { dialog, selectTimeMillis ->
                    if (selectTimeMillis < System.currentTimeMillis()) {
                        ToastUtil.show("作业截止时间不能早于当前时间")
                    } else {
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = selectTimeMillis
                        year = cal.get(Calendar.YEAR)
                        month = cal.get(Calendar.MONTH)
                        day = cal.get(Calendar.DAY_OF_MONTH)
                        hour = cal.get(Calendar.HOUR_OF_DAY)
                        minute = cal.get(Calendar.MINUTE)
                        updateDateTextView()
                        dialog.dismiss()
                    }
                }
                .setOnCancel("取消") { dialog ->
                    dialog.dismiss()
                }.build()
            datePickerDialog.show()
            (datePickerDialog as BottomSheetDialog).behavior.isHideable = false
        }
    }

    /**
     * Writes the formatted custom time into the last timeList entry, so publishHomework submits it
     * whenever the custom tag is selected. Calendar.set leaves seconds and milliseconds at their
     * values from the current time.
     */
    fun updateDateTextView() {
        val today = Calendar.getInstance()
        today.set(year, month, day, hour, minute)
        val format = simpleDateFormat.format(today.time)
        val timeBean = timeList[timeList.size - 1] //4号位"自定义时间"的bean
        timeBean.publishAnswerTime = format
        findViewById<TextView>(R.id.tv_time).text = "自定义时间：${DatetimeUtil.formatTime(format,DatetimeUtil.DATE_STANDARD, DatetimeUtil.DATE_FORMAT_PUBLISH)}"
    }

    /**
     * Returns false for an unparseable string or a null parse result, so "-1" never counts as
     * earlier than now.
     */
    private fun isEarlierThanCurrentTime(dateTimeString: String): Boolean {
        return try {
            val targetTime = simpleDateFormat.parse(dateTimeString)
            val currentTime = Date()
            targetTime?.before(currentTime) ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Stays null until the first publish success calls regToWx.
     */
    private var wxApi: IWXAPI? = null

    private fun regToWx() {
        wxApi = WXAPIFactory.createWXAPI(this, ENV.wxAppId, true)
        wxApi!!.registerApp(ENV.wxAppId)
    }

    /**
     * The transaction id is the current time in milliseconds. A false return from sendReq and any
     * exception both show the same failure toast.
     */
    private fun sendImageToWx(msg: WXMediaMessage, dialog: WxShareDialog) {
        try {
            if (wxApi != null && wxApi!!.isWXAppInstalled) {
                val req = SendMessageToWX.Req()
                req.transaction = System.currentTimeMillis().toString()
                req.message = msg
                req.scene = 0
                if (wxApi?.sendReq(req) == false) {
                    ToastUtil.show("分享微信失败")
                }
            } else {
                ToastUtil.showShort("手机未安装微信")
            }

        } catch (error: Exception) {
            ToastUtil.showShort("分享微信失败")
        }
    }
}
