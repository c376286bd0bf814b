/*
 * Holds the app's session state for the signed-in user: the user, the selected lesson, the school
 * year and term, the statistics and study lessons, and the wrong-topic filters. The user, the
 * selected lesson, the history school, history phones and history accounts are saved as JSON
 * through KvUtils, and the rest lives only in memory. The user is loaded lazily: it is read again
 * from storage whenever the copy in memory is missing or has an empty token. History lists keep
 * the newest entry first and drop duplicates before inserting. logout resets the lesson and year
 * state, resets the pen helpers and keeps the account with its token blanked.
 */
package cn.com.dratavo.a_common.app.util

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.SettingConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.help.CorrectSeqHelper
import cn.com.dratavo.a_common.app.help.NameStickerHelper
import cn.com.dratavo.a_common.data.model.bean.HistoryAccount
import cn.com.dratavo.a_common.data.model.bean.PersonalCenter
import cn.com.dratavo.a_common.data.model.bean.SchoolListBean
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.data.model.bean.base.SchoolYearBean
import cn.com.dratavo.a_common.data.model.bean.base.UserInfo
import cn.com.dratavo.a_common.dmpen.PenHelper
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import com.google.gson.reflect.TypeToken

import me.hgj.jetpackmvvm.ext.util.toStringNotNull

/**
 * Storage key for the logged-in UserInfo JSON; setLoginUserInfo(null) writes an empty string here,
 * which getLoginUserInfo reads back as null.
 */
private const val LOGIN_USERINFO = "login_userinfo"

/**
 * Key for the selected LessonBean, written with setObj and read with getObj.
 */
private const val LESSON_SELECT = "lesson_select"

/**
 * Holds one school only; each save overwrites it.
 */
private const val HISTORY_SCHOOL = "history_school"

/**
 * String list of phones, most recent first.
 */
private const val HISTORY_PHONE = "history_phone"

/**
 * JSON array of HistoryAccount, most recent first and unique by userId.
 */
private const val HISTORY_ACCOUNT = "history_account"

/**
 * 描述　:用户缓存
 */
object CacheUtil {
    /**
     * Memory copy of the user; getLoginUserInfo refills it from LOGIN_USERINFO while it is null or
     * its token is empty.
     */
    private var userInfo: UserInfo? = null//登录用户缓存
    private var selectLesson: LessonBean? = null//选择课程缓存
    var personalCenter: PersonalCenter? = null//个人中心数据缓存
    /**
     * These four are only set together by saveSchoolYear, and the term values come from its
     * arguments rather than from the bean.
     */
    var schoolYearId = ""
    var schoolYearName = ""
    var schoolTermId = ""
    var schoolTermName = ""

    /**
     * These mirror selectLesson through lessonToString, and they stay empty until cacheToMemory or
     * saveLesson runs.
     */
    var lessonId = ""
    var lessonName = ""
    var noteId = ""
    var noteName = ""

    /**
     * saveStatisticsLesson points this and studyLessonBean at the same object.
     */
    var statisticsLessonBean: LessonBean = LessonBean()
    var studyLessonBean: LessonBean = LessonBean()

    var wrongTopicList = ArrayList<TopicBean>()//错题练习题列表
    var wrongTopicIds = ArrayList<String>()//错题练习的题目id集合

    /**
     * Defaults that resetWrongMoreFilter writes back, before it overrides the time fields.
     */
    var wrongFilterStatus = "0"
    var wrongFilterSource = ""
    var wrongFilterCause = ""
    var wrongFilterStar = ""
    var wrongFilterTime = "1"
    var wrongFilterTimeYearId = ""//查看错题的学年
    var wrongFilterTimeTermId = ""//查看错题的学期

    var justNoReplyModel = false

    // Getter-style and property-style forms that callers use for the members here
    @JvmName("lessonIdFun") fun getLessonId() = lessonId
    @JvmName("lessonNameFun") fun getLessonName() = lessonName
    @JvmName("noteIdFun") fun getNoteId() = noteId
    @JvmName("schoolYearIdFun") fun getSchoolYearId() = schoolYearId
    @JvmName("schoolYearNameFun") fun getSchoolYearName() = schoolYearName
    @JvmName("schoolTermIdFun") fun getSchoolTermId() = schoolTermId
    @JvmName("schoolTermNameFun") fun getSchoolTermName() = schoolTermName
    @JvmName("schoolYearBeanFun") fun getSchoolYearBean() = schoolYearBean
    @JvmName("statisticsLessonBeanFun") fun getStatisticsLessonBean() = statisticsLessonBean
    @JvmName("studyLessonBeanFun") fun getStudyLessonBean() = studyLessonBean
    @JvmName("personalCenterFun") fun getPersonalCenter() = personalCenter
    @JvmName("wrongFilterStatusFun") fun getWrongFilterStatus() = wrongFilterStatus
    @JvmName("wrongFilterSourceFun") fun getWrongFilterSource() = wrongFilterSource
    @JvmName("wrongFilterCauseFun") fun getWrongFilterCause() = wrongFilterCause
    @JvmName("wrongFilterStarFun") fun getWrongFilterStar() = wrongFilterStar
    @JvmName("wrongFilterTimeFun") fun getWrongFilterTime() = wrongFilterTime
    @JvmName("wrongFilterTimeYearIdFun") fun getWrongFilterTimeYearId() = wrongFilterTimeYearId
    @JvmName("wrongFilterTimeTermIdFun") fun getWrongFilterTimeTermId() = wrongFilterTimeTermId
    @JvmName("wrongTopicIdsFun") fun getWrongTopicIds() = wrongTopicIds
    @JvmName("setPersonalCenterFun") fun setPersonalCenter(value: PersonalCenter?) { personalCenter = value }
    /**
     * Each read goes through getLoginUserInfo, so it may read storage again.
     */
    val loginUserInfo: UserInfo? @JvmName("loginUserInfoValue") get() = getLoginUserInfo()
    val schoolId: String @JvmName("schoolIdValue") get() = getSchoolId()
    val userId: String @JvmName("userIdValue") get() = getUserId()


    //把lesson缓存到内存中
    fun cacheToMemory() {
        // The result is thrown away; the call only copies the stored lesson into the string
        // fields.
        getLesson()
    }

    /**
     * 描述　:获取登录用户信息
     */
    fun getLoginUserInfo(): UserInfo? {
        // After logout the saved token is "", so every call reads and parses storage again.
        if (userInfo?.token.isNullOrEmpty()) {
            val userInfoString = KvUtils.getValueString(LOGIN_USERINFO)
            userInfo = if (userInfoString.isNullOrEmpty()) {
                null
            } else {
                GsonUtils.jsonToBean(userInfoString, UserInfo::class.java)
            }
        }
        return userInfo
    }

    /**
     * 当前是否登录
     */
    fun isLogin(): Boolean {
        return getLoginUserInfo()?.token.toStringNotNull().isNotEmpty()
    }

    /**
     * 描述　:获取用户id
     */
    fun getUserId(): String {
        return getLoginUserInfo()?.userId.toStringNotNull()
    }

    /**
     * 描述　:获取学校的id
     */
    fun getSchoolId(): String {
        return getLoginUserInfo()?.loginSchoolId.toStringNotNull()
    }

    /**
     * 描述　:保存登录信息
     */
    fun setLoginUserInfo(userResponse: UserInfo?) {
        //保存
        if (userResponse == null) {
            userInfo = null
            // Writes an empty string rather than removing the key; the empty check in
            // getLoginUserInfo treats both the same.
            KvUtils.kv?.encode(LOGIN_USERINFO, "")
        } else {
            userInfo = userResponse
            KvUtils.kv?.encode(LOGIN_USERINFO, GsonUtils.toJson(userResponse))
        }
    }

    /**
     * 退出登录时，清空部分缓存
     */
    fun logout() {
        // Each reset below runs before the token is cleared.
        saveLesson(LessonBean())
        // The refresh event in saveSchoolYear fires here only if a default SchoolYearBean has a
        // non-empty id.
        saveSchoolYear(SchoolYearBean(), "", "")
        saveStatisticsLesson(LessonBean())
        PenHelper.disConnect("用户退出", true)
        PenInfoHelper.resetByLogout()
        NameStickerHelper.INSTANCE.resetByLogout()
        CorrectSeqHelper.INSTANCE.correctSeqList.clear()
        //退出登录只清空token，保留账号信息
        val loginAccount = getLoginUserInfo()
        loginAccount?.let {
            loginAccount.token = ""
            SettingConfig.setSettingInfo(null)
            setLoginUserInfo(it)
        }
    }

    /**
     * 描述　:历史学校缓存，一次只缓存一个
     */
    fun saveHistorySchool(schoolBean: SchoolListBean) {
        // A null from toJson is stored as an empty string.
        KvUtils.setValue(
            HISTORY_SCHOOL,
            GsonUtils.toJson(schoolBean) ?: ""
        )
    }

    /**
     * 描述　:获取历史缓存数据
     */
    fun getHistorySchool(): SchoolListBean? {
        return GsonUtils.jsonToBean(
            KvUtils.getValueString(HISTORY_SCHOOL),
            SchoolListBean::class.java
        )
    }

    /**
     * 描述　:获取历史登录手机号列表
     */
    fun getHistoryPhone(): MutableList<String> {
        return KvUtils.getListString(HISTORY_PHONE).toMutableList()
    }

    /**
     * 描述　:保存历史登录手机号列表
     */
    fun saveHistoryPhone(phone: String) {
        // An empty phone is ignored, so the stored list never gains a blank entry from this path.
        if (phone.isEmpty()) return
        // Example: stored [a, b] and saving b gives [a] after the delete, then [b, a].
        val historyPhoneList = deleteHistoryPhone(phone)
        historyPhoneList.add(0, phone)
        KvUtils.setStringList(
            HISTORY_PHONE,
            historyPhoneList
        )
    }

    /**
     * 描述　:删除某个历史数据，不全部删除
     */
    fun deleteHistoryPhone(deletePhone: String): MutableList<String> {
        val historyPhoneList = getHistoryPhone()
        // Storage is written only when the phone was present; the list is returned either way.
        if (historyPhoneList.contains(deletePhone)) {
            val iterator = historyPhoneList.iterator()
            while (iterator.hasNext()) {
                val phone = iterator.next()
                if (phone == deletePhone) {
                    iterator.remove()
                }
            }
            KvUtils.setStringList(
                HISTORY_PHONE,
                historyPhoneList
            )
        }
        return historyPhoneList
    }

    /**
     * 描述　:获取历史账号
     */
    fun getHistoryAccounts(): MutableList<HistoryAccount> {
        // The "[]" default makes a missing key parse to an empty list, and a null parse result
        // also falls back to an empty list.
        return GsonUtils.jsonToList<HistoryAccount>(
            KvUtils.getValueString(HISTORY_ACCOUNT, "[]"), object : TypeToken<List<HistoryAccount>>() {}.type
        )?.toMutableList() ?: arrayListOf()
    }

    /**
     * 描述　:保存历史账号
     */
    fun saveHistoryAccount(account: HistoryAccount) {
        // Example: accounts [X(u1), Y(u2)] and saving Z(u2) gives [Z(u2), X(u1)].
        val list = deleteHistoryAccount(account)
        list.add(0, account)
        KvUtils.kv?.encode(HISTORY_ACCOUNT, GsonUtils.toJson(list))
    }

    /**
     * 描述　:删除某个历史账号数据，不全部删除
     */
    fun deleteHistoryAccount(deleteAccount: HistoryAccount): MutableList<HistoryAccount> {
        val historyAccountList = getHistoryAccounts()
        val iterator = historyAccountList.iterator()
        while (iterator.hasNext()) {
            val historyAccount = iterator.next()
            // Matches on userId only, so a newer record for the same user replaces the older one.
            if (historyAccount.userId == deleteAccount.userId) {
                iterator.remove()
            }
        }
        // Writes even when nothing was removed; saveHistoryAccount then writes a second time.
        KvUtils.kv?.encode(HISTORY_ACCOUNT, GsonUtils.toJson(historyAccountList))
        return historyAccountList
    }

    /**
     * 描述　:缓存学年bean
     */
    fun saveSchoolYear(
        schoolYearBean: SchoolYearBean,
        termId: String,
        termName: String
    ) {
        this.schoolYearBean = schoolYearBean
        this.schoolYearId = schoolYearBean.schoolYearId
        this.schoolYearName = schoolYearBean.schoolYearName
        this.schoolTermId = termId
        this.schoolTermName = termName

        //学年不为空时，通知刷新学年
        if (schoolYearId.isNotEmpty()) {
            // Listeners on "mine_refer_school_year" are told only when a non-empty year was saved.
            LiveBus.get().postEvent("mine_refer_school_year", true)
        }
    }

    /**
     * Set only through saveSchoolYear; logout sets it to a fresh bean rather than null.
     */
    var schoolYearBean: SchoolYearBean? = null

    /**
     * 描述　:获取lesson bean
     */
    private fun getLesson(): LessonBean? {
        // When nothing is stored, selectLesson and the string fields keep their previous values.
        KvUtils.getObj(LESSON_SELECT, LessonBean::class.java)?.let {
            selectLesson = it
            lessonToString(it)
        }
        return selectLesson
    }

    private fun lessonToString(selectLesson: LessonBean) {
        lessonId = selectLesson.lessonId
        lessonName = selectLesson.lessonName
        noteId = selectLesson.noteId
        noteName = selectLesson.noteName
    }

    /**
     * 描述　:保存LessonBean bean
     */
    fun saveLesson(lesson: LessonBean) {
        // Memory, the string mirrors and storage are updated together, so getLesson later returns
        // the same lesson.
        selectLesson = lesson
        lesson.let { lessonToString(it) }
        KvUtils.setObj(LESSON_SELECT, lesson)
    }

    /**
     * 描述　: 保存统计模块最新选择的课程，并清空错题缓存
     */
    fun saveStatisticsLesson(lesson: LessonBean) {
        // Clears the wrong-topic lists but leaves the filters alone, unlike saveStudyLessonBean.
        statisticsLessonBean = lesson
        studyLessonBean = lesson
        wrongTopicList.clear()
        wrongTopicIds.clear()
    }

    /**
     * 描述　: 保存学情课程
     */
    fun saveStudyLessonBean(lesson: LessonBean) {
        studyLessonBean = lesson

        //切换课程，重置错题练习题列表和过滤条件
        resetWrongTopic()
        // The filter reset copies schoolYearId and schoolTermId, so the year should be saved
        // before switching lessons.
        resetWrongMoreFilter()
    }

    /**
     * 描述　: 重置查多题本地缓存的题目信息
     */
    fun resetWrongTopic() {
        wrongTopicList.clear()
        wrongTopicIds.clear()
    }

    /**
     * 描述　: 重置查看错题点击更多过滤条件
     */
    fun resetWrongMoreFilter() {
        wrongFilterStatus = "0"
        wrongFilterSource = ""
        wrongFilterCause = ""
        wrongFilterStar = ""
        wrongFilterTime = "1"
        wrongFilterTimeYearId = ""
        wrongFilterTimeTermId = ""
        // With || true this branch runs on every build, so the time filter ends empty and the year
        // and term filters follow the current school year.
        if(ENV.DEBUG || true){
            wrongFilterTime = ""
            wrongFilterTimeYearId = schoolYearId
            wrongFilterTimeTermId = schoolTermId
        }
    }

    //班级盒子账号
    private var userInfo4Class: UserInfo? = null

    /**
     * 描述　: 缓存班级盒子账号
     */
    fun saveBoxAccount(userInfo: UserInfo?) {
        // Kept in memory only; it is not persisted.
        this.userInfo4Class = userInfo
    }

    /**
     * 描述　: 获取班级盒子账号
     */
    fun getBoxAccount() = userInfo4Class

    /**
     * 描述　: 获取班级盒子ApiUrl
     *
     * @param isBoxApi 是否是班级盒子的接口
     * @return 班级盒子Url
     */
    fun getBoxApiUrl(isBoxApi: Boolean): String {
        return if (userInfo4Class != null) {
            "${userInfo4Class?.hostUrl}/classInApp${(if (isBoxApi) "/box" else "")}"
        } else {
            getLoginUserInfo()?.hostUrl ?: ""
        }
    }
}
