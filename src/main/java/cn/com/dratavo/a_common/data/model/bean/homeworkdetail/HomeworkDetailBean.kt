/*
 * Holds the detail of one homework as plain Serializable beans whose JSON keys map through Gson's
 * SerializedName: the student, base info, extension settings, pages, questions and report data.
 * pageList and pageImageList pick between the paper and answer-card page lists by answerSheetType.
 * Extension frames (appraise, time cost, and each page's revise, all-right, all-wrong and locate
 * areas) get their questionId and questionType stamped on every read, so QuestionBean's type
 * checks treat them like questions. A pen point is hit-tested in two steps:
 * QuestionBean.initAnswerFrame or PageArea.initAreaFrameParams4DuoJuanYiMa first fills the box
 * bounds, then addPoint2AnswerFrame or inAreaFrame compares points against them.
 */
package cn.com.dratavo.a_common.data.model.bean.homeworkdetail

import android.text.TextUtils
import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.app.util.QuestionUtils
import cn.com.dratavo.a_common.data.model.bean.base.BasePageBean
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.annotations.SerializedName
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero
import me.hgj.jetpackmvvm.ext.util.toIntOrZero
import java.io.Serializable
import java.util.Objects

/**
 * 作业信息 实体类
 */
class HomeworkDetailBean : Serializable {

    /**
     * Type codes are strings compared with QuestionBean.questionType; the codes from 1000 up are
     * the ones isExtFrame treats as extension frames rather than questions.
     */
    companion object {
        const val TYPE_ANSWER: String = "4"             //作答题-公式题
        const val TYPE_BLANK: String = "11"             //填空题
        const val TYPE_BLANK_OLD: String = "9"              //填空题-旧接口
        const val TYPE_SINGLE: String = "1"                    //单项选择
        const val TYPE_MUCH: String = "2"                           //多项选择
        const val TYPE_JUDGE: String = "3"                  //判断题
        const val TYPE_COMPOSITION_CN: String = "12"      //中文作文

        const val TYPE_APPRAISE: String = "1000"            //课堂评价扩展框
        const val TYPE_ANSWER_TIME: String = "1001"         //用时扩展框
        const val TYPE_ALL_RIGHT: String = "1002"           //全对扩展框
        const val TYPE_ALL_WRONG: String = "1003"          //全错扩展框
        const val TYPE_REVISE: String = "1004"              //订正扩展框
        const val TYPE_PAGE_LOCATE: String = "2001"         //页面定位扩展框

        const val NAME_NO_REPLY: String = "未作答"           //未作答名称
        const val VALUE_NO_REPLY: String = "-3"            //未作答value
    }

    // 作业人
    var user: User? = User()

    // 作业基础信息
    var base: Base? = Base()

    // 附加属性
    var extend: Extend? = Extend()

    var isOpNotBind: Boolean = false
    var flyFixNum: Int = 0
    var teacherFlyFixNum: Int = 0
    var hwSplitColumnNum: Int = 0

    // 作业
    var checkTeacherReview: Boolean? = false

    /**
     * Answer-card sheets ("2") show the card pages and all other sheets show the paper pages. A
     * null list falls back to a fresh empty list, so anything added to that result is not kept.
     */
    val pageList: ArrayList<PageBean>
        get() = if (base?.answerSheetType == "2") {
            cardPageList ?: ArrayList()
        } else {
            paperPageList ?: ArrayList()
        }

    /**
     * Only answer-card sheets expose the paper pages as images; for any other sheet type this is
     * always empty.
     */
    val pageImageList: ArrayList<PageBean>
        get() = if (base?.answerSheetType == "2") {
            paperPageList ?: ArrayList()
        } else {
            ArrayList()
        }

    /**
     * Private, so Gson fills them by field name and callers reach them only through pageList and
     * pageImageList.
     */
    private var paperPageList: ArrayList<PageBean>? = ArrayList() //试卷
    private var cardPageList: ArrayList<PageBean>? = ArrayList() //答题卡

    @SerializedName("answerDetailList")
    var questionList: ArrayList<QuestionBean>? = ArrayList()

    var unusedQuestionList: ArrayList<SimpleQuestionBean>? = ArrayList()

    /**
     * Any non-empty reviseStatus counts, even "0"; a null taskInfo or null status gives false
     * because TextUtils.isEmpty treats null as empty.
     */
    fun isRevise(): Boolean {
        return !TextUtils.isEmpty(taskInfo?.reviseStatus)
    }

    fun isStudyTask(): Boolean {
        return base?.homeworkType == "2"
    }

    /**
     * A null extend or an empty layerType gives false; only a non-empty value other than "0"
     * selects the layered engine.
     */
    fun isLayer(): Boolean {
        return !TextUtils.isEmpty(extend?.layerType) && extend?.layerType != "0"
    }

    /**
     * Looks only at the first page of pageList. Example: width 1200 is wide enough on its own; 800
     * by 600 gives a ratio of about 1.33 and passes; 800 by 1131 gives about 0.71 and fails. An
     * empty list throws, and the swallowed exception makes the result false. A height of 0 gives
     * Infinity for a positive width, which passes.
     */
    fun is8K(): Boolean {
        try {
            val width = pageList[0].width.toFloat()
            val height = pageList[0].height.toFloat()
            return width > 1046f || (width / height) > 1.2f
        } catch (e: Exception) {
        }
        return false
    }

    class User : Serializable {
        var userId: String = ""
        var userName: String = ""
        var groupId: String = ""
        var groupName: String = ""
        var discernStatus: String? = ""
    }

    class Base : Serializable {
        var id: String = ""
        var bizType: String = ""
        var name: String = ""
        var schoolId: String = ""
        var lessonId: String = ""
        var lessonDefId: String = ""
        var periodId: String = ""
        var noteId: String = ""
        var bookVersionId: String = ""
        var bookId: String = ""
        var predictCostTime: String = ""
        var homeworkType: String = ""     // 1、考卷  2、学案  3、专题
        var createType: String = ""
        var createChannel: String = ""
        var sourceId: String = ""
        /**
         * "2" marks an answer-card sheet and switches which page list pageList and pageImageList
         * return.
         */
        var answerSheetType: String = ""
        var printMode: String = ""

    }

    class Extend : Serializable {
        var id: String = ""
        var homeworkId: String = ""
        var schoolId: String = ""
        var useScore: String = ""
        var useSubjectiveAiReview: String = "" //是否使用主观题AI批改 0不使用 1使用
        var useAnswerAiReview: String = "" //是否使用公式题图像识别ai批改 0网络识别 1本地识别 2不使用
        var useCompositionAiReview: String = "" //是否使用作文AI批改 0不使用 1使用
        var useHalfScore: String = ""
        var usePredictCostTime: String = ""
        var useAILabelHelper: String = ""
        var useDifficulty: String = ""
        var useKPoint: String = ""
        var useLabelSystem: String = ""
        var useMicrolecture: String = ""
        var useMicrolectureFrame: String = ""
        var useAllCheck: String = ""
        var useEvaluateFrame: String = ""
        var useRequirementFrame: String = ""
        var requirement: String = ""
        var extJson: String = ""
        var useTotalCostTimeFrame: String = ""
        var totalCostTime: String = ""
        var totalCostTimeStep: String = ""
        var answerAreaType: String = ""
        var scoreAreaType: String = ""
        var layerType: String = ""    //"0":正常引擎，其他:分层引擎
        var del: String = ""
        var questionReviewType: String = ""
    }

    /**
     * Stays null unless the JSON supplies it, so readers such as isRevise go through a safe call.
     */
    var taskInfo: TaskInfo? = null
    class TaskInfo : Serializable {
        var submitStatus: String = ""
        var reviseStatus: String? = ""
        var reviewStatus: String? = ""
        var publishAnswerStatus: String? = ""
        var publishAnswerTime: String? = "" //发布答案时间
    }

    @SerializedName("stats")
    var reportInfo: ReportInfo? = null
    class ReportInfo : Serializable {
        var useScore: String = ""
        var rate: String = ""
        var reviewScore: String = ""
        var costTime: String = ""
    }

    /**
     * Each read overwrites the stored bean's questionId and questionType with the appraise code,
     * whatever the server sent, so isAppraise and isExtFrame hold for it.
     */
    var appraise: QuestionBean? = null
        get() {
            if (field != null) {
                field!!.questionId = TYPE_APPRAISE
                field!!.questionType = TYPE_APPRAISE
            }
            return field
        }

    /**
     * Same stamping as appraise, with the answer-time code, so isAnswerTimeCost holds for it.
     */
    var timeCost: QuestionBean? = null
        get() {
            if (field != null) {
                field!!.questionId = TYPE_ANSWER_TIME
                field!!.questionType = TYPE_ANSWER_TIME
            }
            return field
        }

    // 页面内容

    @SerializedName("printBookPageInfos")
    var resourcePageList: ArrayList<ResourcePageBean>? = ArrayList()
    /**
     * One printed book page. pageSeqNum is the running page number and resourcePage the printed
     * page number.
     */
    class ResourcePageBean : Serializable {
        // 页面码 1、n
        var pageSeqNum: String = ""
        // 页码
        var resourcePage: String = ""

        var hwPageInfoId: String = ""
    }

    var overPrintProperties: OverPrintProperties? = null
    class OverPrintProperties : Serializable {

        // 作业号和页码在页面所在的区域
        var homeworkNoAndPageArea: PageArea? = null
        // 定位信息图在页面所在的区域
        var locateArea: PageArea? = null

        var homeworkNo: String = ""
        var homeworkPage: String = ""
        var homeworkNoLength: String = ""

        // 作业号 + 页码
        val homeworkNoAndPage: String = ""
    }

    /**
     * Adds the per-page extension frames and page identity to BasePageBean, plus a cache key built
     * from the page's trajectories.
     */
    class PageBean : BasePageBean() {
        /**
         * Each area getter stamps questionId with this page's pageSeqNum. Because QuestionBean
         * equality uses only questionId, two different areas of the same page compare equal.
         */
        var reviseArea: QuestionBean? = null
            get() {
                if (field != null) {
                    field!!.questionId = pageSeqNum
                    field!!.questionType = TYPE_REVISE
                }
                return field
            }

        var allRightArea: QuestionBean? = null
            get() {
                if (field != null) {
                    field!!.questionId = pageSeqNum
                    field!!.questionType = TYPE_ALL_RIGHT
                }
                return field
            }

        var allWrongArea: QuestionBean? = null
            get() {
                if (field != null) {
                    field!!.questionId = pageSeqNum
                    field!!.questionType = TYPE_ALL_WRONG
                }
                return field
            }

        var pageLocateArea: QuestionBean? = null
            get() {
                if (field != null) {
                    field!!.questionId = pageSeqNum
                    field!!.questionType = TYPE_PAGE_LOCATE
                }
                return field
            }

        // 页码信息
        @SerializedName("id")
        var pageId: String = ""                    // 页码Id = 页面ID
        var resourceNo: String = ""             // 页码No = 页码

        // 页面码 1、2、3......，为空时按第1页处理
        var pageSeqNum: String = ""
            get() {
                // A null value that Gson writes despite the non-null type, or an empty one, reads
                // as "1", so pages with no number act as page one.
                return if (field.isNullOrEmpty()) "1" else field
            }

        // 背景图
        @SerializedName("imageUrl")
        var backgroundUrl: String = ""

        val commentPageUrl: String = ""

        /**
         * Any change to the page id, to any of the three trajectory lists, to commentPageUrl or to
         * the x/y offset counts gives a different MD5 key. commentPageUrl and the offset suffix
         * are joined without a separator. Any exception returns "".
         */
        fun getCacheId(): String {
            return try {
                val trajectoryListString = trajectoryList.toString()
                val reviseTrajectoryListString = reviseTrajectoryList.toString()
                val reviewTrajectoryListString = reviewTrajectoryList.toString()
                val flyFix = "_" + xOffsetCount + "_" + yOffsetCount

                //由页面Id、轨迹和偏移量生成md5作为cacheId
                EncryptUtils.encryptMD5ToString(pageId + "_" + trajectoryListString + "_" +
                        reviseTrajectoryListString + "_" + reviewTrajectoryListString + "_" +
                        commentPageUrl + flyFix)
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * 试题
     */
    class QuestionBean : Serializable {

        /**
         * Together with submitAnswer and homeworkSubmitStatus this decides isUnAnswer.
         */
        var reviewStatus: Int = 0             //是否点批改 0:未点批改   1：点击批改
        var smallSelected: Boolean = false     // 小问是否被点击。题目框点击、选中此小问

        var localHomeworkId: String = ""
        var smallAnswerQuestionId: String = ""     // 如果是小问，对应原大题id

        var questionId: String = ""
        var parentId: String = ""
        var questionGroupId: String = ""

        var seqNum: String = ""
        var seqNumName: String = ""

        // TYPE_SINGLE：单选 TYPE_MUCH：多选 TYPE_JUDGE：判断
        var questionType: String = ""
        var options: ArrayList<OptionBean>? = ArrayList()
        var score: String = ""                       // 满分

        var articleAnalysis: ArticleAnalysis? = null
        var appraiseInfo: AppraiseInfo? = null
        var answer: String = ""                      //试题答案
        var autoAIReview: String = ""                   // 0不支持批改 1成功 2失败
        var submitAnswer: String = ""                     // 提交的题目试题答案
        var homeworkSubmitStatus: String = ""             // 提交状态
        var homeworkDiscernStatus: String? = ""           // 识别状态 1识别成功 0未识别 （客观题） 1:识别成功和批阅成功 2:识别中 3:识别失败 4:批阅失败 （主观题）
        var alarmStatus: String? = ""                 //是否为异常，0 正常，大于0为异常
        var reviewRightWrong: String? = ""                   //识别结果是否与提交答案一致 0：一致 1：不一致

        var trajectoryStatus: String? = ""                   //0：无轨迹点 1：有轨迹点 2：已加载轨迹点
        var otherAreaEffect: Boolean? = false   //true： 显示作业者以外的点  false：隐藏作业者以外的点

        var pageAreaList: ArrayList<PageArea>? = ArrayList()
        var answerAreaList: ArrayList<PageArea>? = ArrayList()        // 作业答案框
        var reviewAreaList: ArrayList<PageArea>? = ArrayList()        //  批改框
        /**
         * Filled locally. When it is non-empty, reviewBySmallQuestion returns true.
         */
        var smallAnswerQuestionList: ArrayList<QuestionBean>? = ArrayList()      // 本地添加，析构题的小问List
        var smallAnswerReviewAreaList: ArrayList<PageArea>? = ArrayList()
        var smallAnswerPageAreaList: ArrayList<PageArea>? = ArrayList()
        /**
         * Both point lists are replaced by initAnswerFrame. History points and points from this
         * session are kept apart by addPoint2AnswerFrame's historyPoint flag.
         */
        var answerPointList4FromServer: ArrayList<PointInfo> = ArrayList()       // 历史点中在判断区域内的点
        var answerPointList: ArrayList<PointInfo> = ArrayList()       // 本次在判断区域内的点
        /**
         * Hit-box bounds are set only by initAnswerFrame. Until then all four are 0, so only the
         * point (0,0) falls inside.
         */
        var answerX1: Float = 0f
        var answerY1: Float = 0f
        var answerX2: Float = 0f
        var answerY2: Float = 0f

        var pageResult: String = ""              //每小题题目批改结果 0：对   1：错  2：半对 3：未提交

        var answerPageId: String? = ""                  // 答题区域所在的页Id
        var answerResourcePage: String? = ""            // 答题区域所在的页码

        var reviseTrajectoryList: ArrayList<BasePageBean.Trajectory>? = ArrayList()
        var reviewTrajectoryList: ArrayList<BasePageBean.Trajectory>? = ArrayList()
        var trajectoryList: ArrayList<BasePageBean.Trajectory>? = ArrayList()
        var comment: String? = ""  // 评语

        var useAiComment: String? = ""
        var subAiComment: SubAiComment? = SubAiComment()
        var checkUseAi: Boolean? = false
        var duration: String? = ""
        var reviewScore: String = ""                 // 主观题分数
        var reviewTag: String? = ""
        var smallTotalNum: String? = ""
        var smallRightNum: String? = ""

        /**
         * Identity is questionId alone, so sets and maps merge beans that share an id even when
         * their type or answers differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuestionBean) return false

            return questionId == other.questionId
        }

        override fun hashCode(): Int {
            return Objects.hash(questionId)
        }

        /**
         * The judge flag is passed so that true/false questions get their own answer naming in
         * QuestionUtils.
         */
        fun getApplyAnswerName(): String {
            return QuestionUtils.switchAnswerName(submitAnswer, isJudge())
        }

        class OptionBean(
            var name: String = "",
            var value: String = "",
            var checked: Boolean = false,
            var adapterQuestionType: String = "",
            val adapterSmallQuestion: Boolean = false,
            val reviewBySmallQuestion: Boolean = false
        ) : Serializable

        // 是否是客观题
        fun isObjective(): Boolean {
            // Only single choice, multiple choice and judge are objective; blanks, formula answers
            // and compositions are not.
            return questionType == TYPE_SINGLE || questionType == TYPE_MUCH || questionType == TYPE_JUDGE
        }

        fun isJudge(): Boolean {
            return questionType == TYPE_JUDGE
        }

        // 是否是主观题（排除扩展框）
        fun isSubjective(): Boolean {
            return !isObjective() && !isExtFrame()
        }

        // 是否是小问（有对应的大题id）
        fun isSmallQuestion(): Boolean {
            return !TextUtils.isEmpty(smallAnswerQuestionId)
        }

        // 是否含有小问
        fun hasSmallQuestion(): Boolean {
            // Relies on the server's smallTotalNum count, not on the local list. A null or
            // unparsable value fails this check.
            return smallTotalNum.toIntOrZero() >= 1
        }

        // 是否按小问批阅
        fun reviewBySmallQuestion(): Boolean {
            // Unlike hasSmallQuestion, this depends only on whether smallAnswerQuestionList was
            // filled locally.
            return !smallAnswerQuestionList.isNullOrEmpty()
        }

        // 小问的类型名称
        fun smallTypeName(): String {
            // "9" and "11" are the old and new blank codes. Any code not listed falls back to the
            // generic sub-question name.
            return when (questionType) {
                "9", "11", "21" -> "小空"
                "19" -> "算式"
                "17" -> "匹配项"
                else -> "小问"
            }
        }

        // 是否 填空题
        fun isBlank(): Boolean {
            return questionType == TYPE_BLANK || questionType == TYPE_BLANK_OLD
        }

        // 是否 中文作文
        fun isCompositionCN(): Boolean {
            return questionType == TYPE_COMPOSITION_CN
        }

        // 是否 作答题
        fun isAnswer(): Boolean {
            return questionType == TYPE_ANSWER
        }

        // 是否 课堂评价扩展框
        fun isAppraise(): Boolean {
            return questionType == TYPE_APPRAISE
        }

        // 是否 答题用时扩展框
        fun isAnswerTimeCost(): Boolean {
            return questionType == TYPE_ANSWER_TIME
        }

        // 是否 全对、全错扩展框
        fun isAllRightWrong(): Boolean {
            return questionType == TYPE_ALL_RIGHT || questionType == TYPE_ALL_WRONG
        }

        // 是否 订正扩展框
        fun isRevise(): Boolean {
            return questionType == TYPE_REVISE
        }

        // 是否 页面定位扩展框
        fun isLocate(): Boolean {
            return questionType == TYPE_PAGE_LOCATE
        }

        // 是否 扩展框类型
        fun isExtFrame(): Boolean {
            return questionType == TYPE_APPRAISE || questionType == TYPE_ANSWER_TIME
                    || questionType == TYPE_ALL_RIGHT || questionType == TYPE_ALL_WRONG
                    || questionType == TYPE_REVISE || questionType == TYPE_PAGE_LOCATE
        }

        // 查询题目，是否含有评分
        fun hasScoreType(): Boolean {
            return !TextUtils.isEmpty(score)
        }

        // 是否需要警告
        fun isWarning(): Boolean {
            // A null or non-numeric alarmStatus counts as 0, so no warning. Example: "2" gives 2 >
            // 0, which is true.
            return (alarmStatus?.toIntOrNull() ?: 0) > 0
        }

        fun notStandard(): Boolean {
            return alarmStatus == "2" || alarmStatus == "3"
        }

        //主观题、客观题预警提示
        fun warningTips(): String {
            // For codes 1 and 2 the text depends on whether the question is objective. For code 3
            // it depends on autoAIReview being "2" (failed). Code 4 always gets the
            // recognition-error text, and any other value, "0" included, gives an empty string.
            when (alarmStatus) {
                "1" -> {
                    return if (isObjective()) {
                        "AI批改：识别异常"
                    } else {
                        "智能识别发现异常，建议再次确认"
                    }
                }
                "2" -> {
                    return if (isObjective()) {
                        "AI批改：作答不规范"
                    } else {
                        "作答不规范导致无法识别"
                    }
                }
                "3" -> {
                    return if (autoAIReview == "2") {
                        "AI批改：识别异常"
                    } else {
                        "批阅不规范导致无法识别"
                    }
                }
                "4" -> {
                    return "AI批改：识别异常"
                }
            }
            return ""
        }

        // 是否 显示批改区域
        fun hasReviewFrame(): Boolean {
            return !reviewAreaList.isNullOrEmpty()
        }

        /**
         * A submit status of "0" always means not unanswered. Otherwise the question is unanswered
         * only when no answer was submitted and review was clicked (reviewStatus 1).
         */
        fun isUnAnswer(): Boolean {
            if (homeworkSubmitStatus == "0") {
                return false
            }
            return TextUtils.isEmpty(submitAnswer) && reviewStatus == 1
        }

        /**
         * Takes the first area of the list that matches the question kind: the answer area for
         * objective questions, the review area for subjective ones, the page area for extension
         * frames. Both point lists are cleared first, so calling this again drops collected
         * points. If the chosen list is empty, get(0) throws. The catch then leaves the bounds
         * from any earlier call unchanged.
         */
        fun initAnswerFrame(scaleDotAndPdf: Float) {
            answerPointList4FromServer = ArrayList()
            answerPointList = ArrayList()
            try {
                val answerArea = when {
                    isObjective() -> answerAreaList?.get(0)
                    isSubjective() -> reviewAreaList?.get(0)
                    isExtFrame() -> pageAreaList?.get(0)
                    else -> null
                }

                if (answerArea != null) {
                    answerPageId = answerArea.pageId
                    answerResourcePage = answerArea.resourcePage

                    // Printed offset minus the offset count gives the start point. Page-locate
                    // frames keep the raw printed position.
                    var startX = answerArea.printXOffset.toFloatOrZero() - answerArea.xOffsetCount.toFloatOrZero()
                    var startY = answerArea.printYOffset.toFloatOrZero() - answerArea.yOffsetCount.toFloatOrZero()
                    // 页面定位框不减去偏移量
                    if (isLocate()) {
                        startX = answerArea.printXOffset.toFloatOrZero()
                        startY = answerArea.printYOffset.toFloatOrZero()
                    }

                    val distanceY = 15f  //扩展框上下各加distanceY
                    val aHeight = answerArea.printHeight.toFloatOrZero()
                    val aWidth = answerArea.printWidth.toFloatOrZero()

                    answerX1 = startX

                    answerX2 = startX.plus(aWidth)

                    // Extension frames gain a fixed 15 above and below. Other frames gain half
                    // their height on each side. Example: startY 100 and height 40 give 85 to 155
                    // for an extension frame, and 80 to 160 otherwise.
                    answerY1 = if (isExtFrame()) {
                        startY.minus(distanceY)
                    } else {
                        startY.minus(aHeight * 0.5f)    // 上下扩大点的判断范围
                    }

                    answerY2 = if (isExtFrame()) {
                        startY.plus(aHeight).plus(distanceY)
                    } else {
                        startY.plus(aHeight * 1.5f)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 添加点，添加成功，返回true
        fun addPoint2AnswerFrame(point: PointInfo, historyPoint: Boolean = false): Boolean {

            // An objective question takes points only once its recognition status is "1".
            // Subjective questions and frames take points whatever their status.
            if (isObjective() && homeworkDiscernStatus != "1") return false

            // All four bounds are inclusive, so a point on the edge counts as a hit.
            val pointInRect = answerX1 <= point.x && point.x <= answerX2 && answerY1 <= point.y && point.y <= answerY2
            if (pointInRect) {
                if (historyPoint) {
                    answerPointList4FromServer.add(point)
                } else {
                    answerPointList.add(point)
                }
                return true
            }
            return false
        }

        class SubAiComment(var explain: String = "") : Serializable {

        }

        class AppraiseInfo : Serializable {
            var level: String = ""
            var levelName: String = ""
            var content: String = ""
        }

    }

    /**
     * Holds two coordinate sets. The print* and *OffsetCount strings feed
     * QuestionBean.initAnswerFrame, while xOffset, yOffset, width and height are scaled into the
     * seqFrame box.
     */
    class PageArea : Serializable {

        var seqFrameX1: Float = 0f
        var seqFrameY1: Float = 0f
        var seqFrameX2: Float = 0f
        var seqFrameY2: Float = 0f

        var id: String = ""
        var parentId: String = ""

        // 1、2、3......
        var pageSeqNum: String = ""
        // 页码
        var resourcePage: String = ""

        // 页码Id
        var pageId: String = ""
        // 题目Id
        var questionId: String = ""
        // 批改区域Id
        var answerReviewAreaId: String = ""
        // 题类型Id
        var typeId: String = ""

        // 尺寸和位置
        var width: String = ""
        var height: String = ""
        var xOffset: String = ""
        var yOffset: String = ""
        var printWidth: String = ""
        var printHeight: String = ""
        var printXOffset: String = ""
        var printYOffset: String = ""
        var xOffsetCount: String = ""
        var yOffsetCount: String = ""

        /**
         * Example: xOffset 10, width 50 and scale 2 give seqFrameX1 20 and seqFrameX2 120. A parse
         * failure stops partway, so bounds set before the bad value are updated and the rest keep
         * their old values.
         */
        fun initAreaFrameParams4DuoJuanYiMa(scaleDotAndPdf: Float) {
            try {
                seqFrameX1 = xOffset.toFloat() * scaleDotAndPdf
                seqFrameX2 = (xOffset.toFloat() + width.toFloat()) * scaleDotAndPdf
                seqFrameY1 = yOffset.toFloat() * scaleDotAndPdf
                seqFrameY2 = (yOffset.toFloat() + height.toFloat()) * scaleDotAndPdf
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 目标点是否在区域内容范围内
        fun inAreaFrame(point: PointInfo, pageSeqNum4Point: String): Boolean {
            try {
                // The point must also be on the same page, compared as text with pageSeqNum. This
                // field has no default of "1" the way PageBean's has, so an empty pageSeqNum only
                // matches an empty argument.
                return if (seqFrameX1 <= point.x
                    && point.x <= seqFrameX2
                    && seqFrameY1 <= point.y
                    && point.y <= seqFrameY2
                    && pageSeqNum4Point == pageSeqNum
                ) {
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
            }
            return false
        }

    }

    /**
     * Holds the composition scores, split into content, expression and language items, plus a
     * total score and a comment.
     */
    class ArticleAnalysis : Serializable {
        var contentScore: ItemScore? = null
        var expressScore: ItemScore? = null
        var languageScore: ItemScore? = null
        var totalScore: String = ""
        var comment: String = ""

        class ItemScore : Serializable {
            var score: String = ""
            var name: String = ""
        }
    }

    //记录未在作业中的试题  相关字段
    class SimpleQuestionBean : Serializable {
        /**
         * Keeps only the identity and numbering fields of a question; unusedQuestionList holds
         * these for questions not in the homework's own list.
         */
        var questionId: String = ""
        var parentId: String = ""
        var questionGroupId: String = ""
        var seqNum: String = ""
        var seqNumName: String = ""
    }
}
