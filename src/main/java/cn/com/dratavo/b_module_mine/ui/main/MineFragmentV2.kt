package cn.com.dratavo.b_module_mine.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.loadUrl
import cn.com.dratavo.a_common.app.help.SchoolYearHelper
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.popup.TeachYearDialog
import cn.com.dratavo.a_common.data.model.bean.PersonalCenter
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.dmpen.data.PenInfo
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.ui.AboutQingLuActivity
import cn.com.dratavo.b_module_mine.ui.AvatarActivity
import cn.com.dratavo.b_module_mine.ui.HelpCheckActivity
import cn.com.dratavo.b_module_mine.ui.NoteBookBindListActivity
import cn.com.dratavo.b_module_mine.ui.SettingActivity
import cn.com.dratavo.b_module_mine.ui.message.MessageListActivity
import cn.com.dratavo.b_module_mine.ui.pen.PenListActivity
import cn.com.dratavo.b_module_mine.ui.wei.WeiListActivity
import cn.com.dratavo.b_module_mine.ui.wei.WeiRecordActivity
import cn.com.dratavo.b_module_mine.view.MineItemView
import cn.com.dratavo.b_module_mine.viewmodel.VMMine

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_mine_v2.*

import me.hgj.jetpackmvvm.ext.util.toIntOrZero
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * Profile page with the user header, grouped entry items, taught-lesson tags and a pen battery
 * view, refreshed from LiveBus events and VMMine data.
 */
class MineFragmentV2 : BaseFragment<VMMine>() {

    //发送通知
    private var item01: MineItemView? = null

    //微课记录
    private var item02: MineItemView? = null

    //教辅作业绑定
    private var item03: MineItemView? = null

    //智能笔绑定
    private var item04: MineItemView? = null

    //当前学年
    private var item06: MineItemView? = null

    //关于应用
    private var item07: MineItemView? = null

    //设置
    private var item08: MineItemView? = null

    //帮助与反馈
    private var item09: MineItemView? = null

    //学生提问Item
    private var item4Ask: MineItemView? = null

    //学生自主学习报告
    private var item4Report: MineItemView? = null

    override fun layoutId(): Int = R.layout.fragment_mine_v2

    override fun initView(savedInstanceState: Bundle?) {

        img_avatar.setOnClickListenerNoRepeat {
            startActivity(Intent(mActivity, AvatarActivity::class.java))
        }

        // Without a context no item is built. The !! calls below only run inside this block, after
        // every item has been assigned.
        context?.let {
            item01 = MineItemView(
                it,
                R.mipmap.ic_mine_item01,
                "发送通知"
            ) {
                startActivity(Intent(mActivity, MessageListActivity::class.java))
            }
            item02 = MineItemView(
                it,
                R.mipmap.ic_mine_item02,
                "微课记录",
                weiToolTipsVisibility = false
            ) {
                startActivity(Intent(mActivity, WeiListActivity::class.java))
            }
            item03 = MineItemView(
                it,
                R.mipmap.ic_mine_item03,
                "教辅作业绑定"
            ) {
                startActivity(Intent(mActivity, NoteBookBindListActivity::class.java))
            }
            item04 = MineItemView(
                it,
                R.mipmap.ic_mine_item04,
                "智能笔绑定"
            ) {
                startActivity(Intent(mActivity, PenListActivity::class.java))
            }
            item06 = MineItemView(
                it,
                R.mipmap.ic_mine_item06,
                "当前学年",
                false
            ) {
                showTeachYearDialog()
            }
            item09 = MineItemView(
                it,
                R.mipmap.ic_mine_item09,
                "帮助与反馈",
                false
            ) {
                startActivity(Intent(mActivity, HelpCheckActivity::class.java))
            }
            item07 = MineItemView(
                it,
                R.mipmap.ic_mine_item07,
                getString(R.string.tips_about_app)
            ) {
                startActivity(Intent(mActivity, AboutQingLuActivity::class.java))
            }
            item08 = MineItemView(
                it,
                R.mipmap.ic_mine_item08,
                "设置",
                false
            ) {
                startActivity(Intent(mActivity, SettingActivity::class.java))
            }

            item4Ask = MineItemView(
                it,
                R.mipmap.ic_mine_item_ask,
                "学生问答"
            ) {
                ARouter.getInstance().build("/study/AskListActivity").navigation()
                // The badge is cleared locally after the delay. getAskOverview in onResume
                // recomputes it on return.
                mViewModel.readMsg4Ask()

                item4Ask?.let { item4Ask ->
                    item4Ask.postDelayed(
                        {
                            // The lambda parameter shadows the field, so the property is read
                            // through the outer instance. This way the runnable clears the badge
                            // on whatever item4Ask holds 1000 ms later, not on a captured
                            // reference.
                            this@MineFragmentV2.item4Ask?.updateUnRead(0)
                        },
                        1000
                    )
                }

            }
            item4Report = MineItemView(it, R.mipmap.ic_mine_item_report, "学生自主学习报告", false) {
                ToastUtil.show("TODO")
            }

            // The addView order sets the on-screen order. In ll_item_03, help (item09) comes
            // before about (item07).
            ll_item_01.addView(
                item01!!
            )
            ll_item_01.addView(item02!!)
            ll_item_02.addView(item03!!)
            ll_item_02.addView(item04!!)
            ll_item_02.addView(item06!!)

            ll_item_03.addView(item09!!)
            ll_item_03.addView(
                item07!!
            )
            ll_item_03.addView(
                item08!!
            )
            ll_item_study.addView(item4Ask!!)

        }

        // Cached login info fills the header at once. updatePersonalCenter later replaces the
        // avatar through personalCenterInfoLiveData.
        updateBaseUserInfoUI()

        mViewModel.updatePersonalCenter()

    }

    override fun onResume() {
        super.onResume()
        reqSchoolYearInfo()
        mViewModel.getAskOverview()
        // The shortcut is only ever made visible here, never hidden. Each resume sets a new click
        // listener, replacing the previous one.
        if (ENV.isWeiTool4Teacher()) {
            tv_weike.visibility = View.VISIBLE
            tv_weike.setOnClickListenerNoRepeat {
                navActivity(WeiRecordActivity::class.java)
            }
        }
    }

    override fun createObserver() {
        //更新电量状态
        PenInfoHelper.penInfoLiveData.observe(viewLifecycleOwner) {
            // A null pen info is replaced by a default PenInfo, so the battery view always gets a
            // value.
            batteryViewLarger?.updatePenInfo(it ?: PenInfo())
        }

        LiveBus.get().subscribe<Boolean>("common_version_upgrade", Boolean::class.java)
            .observeSticky(this) {
                item07?.updateRedTips(it)
            }

        LiveBus.get().subscribe<Boolean>("mine_refer_user_info", Boolean::class.java)
            .observe(this) {
                mViewModel.updatePersonalCenter()
            }

        mViewModel.personalCenterInfoLiveData.observe(viewLifecycleOwner) {
            it?.let {
                updatePersonCenterUI(it)
            }
        }

        LiveBus.get().subscribe<Int>("common_pen_list_size", Int::class.java)
            .observeSticky(this) {
                // Negative counts are ignored, leaving the previous description in place.
                if (it >= 0) {
                    item04?.updateDes("共${it}支")
                }
            }

        //登陆流程结束后更新学年信息
        //引导页面选择学年后更新信息
        LiveBus.get()
            .subscribe<Boolean>("mine_refer_school_year", Boolean::class.java)
            .observeSticky(this) {
                updateTeachYearUI()
            }

        //课程列表
        mViewModel.lessonListLiveData.observe(this) { resultState ->
            if (resultState.isSuccess && resultState.result.isNotEmpty()) {
                updateLessonList(resultState.result)
            }
        }
        mViewModel.askOverviewLiveData.observe(this) {
            //未读问答
            if (it.isSuccess && it.result != null) {
                // A failed call or a null result also resets the badge to 0, so a stale count is
                // never kept.
                item4Ask?.updateUnRead(it.result!!.answerMsgNum.toIntOrZero())
            } else {
                item4Ask?.updateUnRead(0)
            }
        }
    }

    private fun updateBaseUserInfoUI() {
        CacheUtil.loginUserInfo?.let {

            tv_school_name?.text = it.loginSchoolName.toStringNotNull()

            it.user?.let { user ->
                img_avatar?.let {
                    it.loadUrl(user.photo.toStringNotNull(), R.mipmap.mine_avatar)
                }
                tv_user_name?.text = user.name.toStringNotNull()
            }
        }
    }

    private fun updatePersonCenterUI(personalCenter: PersonalCenter) {
        // Stores the latest result in CacheUtil before the avatar is redrawn from it.
        CacheUtil.personalCenter = personalCenter
        img_avatar?.let {
            it.loadUrl(personalCenter.photo.toStringNotNull(), R.mipmap.mine_avatar)
        }

    }

    private fun updateLessonList(data: ArrayList<LessonBean>) {

        //只展示我的课程
        val list = data.filter { it.whetherToTeach }

        val labelAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.fragment_mine_tag_item,
                list.map { it.lessonName } as MutableList<String>) {

            override fun convert(holder: BaseViewHolder, item: String) {
                //holder 是 item的 viewHolder
                holder.setText(R.id.tv_tag, item)
            }
        }
        labelView.adapter = labelAdapter
    }

    private fun reqSchoolYearInfo() {
        // The callback overrides nothing, so the request's result is not handled in this fragment.
        SchoolYearHelper.reqSchoolYear(object : SchoolYearHelper.Callback {})
    }

    private fun updateTeachYearUI() {
        // The description is the year name and the term name joined by one space.
        item06?.updateDes(CacheUtil.getSchoolYearName() + " " + CacheUtil.getSchoolTermName())
    }

    //学年选择弹框
    private var schoolYearDialog: TeachYearDialog? = null
    /**
     * The dialog is created on the first tap and reused on later taps.
     */
    private fun showTeachYearDialog() {
        schoolYearDialog?.let {
            schoolYearDialog?.show()
        } ?: let {
            schoolYearDialog = TeachYearDialog(mActivity)
            schoolYearDialog?.show()
        }
    }

}
