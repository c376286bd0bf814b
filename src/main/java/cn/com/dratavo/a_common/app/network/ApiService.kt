/*
 * Declares the app's HTTP endpoint contract as annotated suspend functions that Retrofit turns
 * into requests, most returning an object, list or paged-list envelope. Each method's annotations
 * fully describe its call: path or caller-supplied @Url, query, form, multipart or JSON body
 * parameters, and optional marker headers from the companion object. Many defaults read CacheUtil
 * fields such as schoolId, userId, schoolYearId, schoolTermId and lessonId. Kotlin evaluates these
 * at every call, so the cache must hold the current context before requests go out. Chunked upload
 * needs three calls in order: slice id, every slice, then merge.
 */
package cn.com.dratavo.a_common.app.network

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponsePageListT
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.ebook.SwitchClassBean
import cn.com.dratavo.a_common.data.model.bean.AskItemBean
import cn.com.dratavo.a_common.data.model.bean.AskOverviewBean
import cn.com.dratavo.a_common.data.model.bean.AskReplyItemBean
import cn.com.dratavo.a_common.data.model.bean.AskReplyReqBean
import cn.com.dratavo.a_common.data.model.bean.AskReqBean
import cn.com.dratavo.a_common.data.model.bean.AuthBean
import cn.com.dratavo.a_common.data.model.bean.FeedbackTagBean
import cn.com.dratavo.a_common.data.model.bean.FeedbackWxKfBean
import cn.com.dratavo.a_common.data.model.bean.HelpInfo
import cn.com.dratavo.a_common.data.model.bean.HomeWorkListBean
import cn.com.dratavo.a_common.data.model.bean.HomeWorkWallBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishRecordBean
import cn.com.dratavo.a_common.data.model.bean.ImageEditResultBean
import cn.com.dratavo.a_common.data.model.bean.MessageInfo
import cn.com.dratavo.a_common.data.model.bean.MessageSelectClassNode
import cn.com.dratavo.a_common.data.model.bean.NameStickerPageBean
import cn.com.dratavo.a_common.data.model.bean.NoteBookListInfo
import cn.com.dratavo.a_common.data.model.bean.PenClassListBean
import cn.com.dratavo.a_common.data.model.bean.PenListBean
import cn.com.dratavo.a_common.data.model.bean.PersonalCenter
import cn.com.dratavo.a_common.data.model.bean.SchoolListBean
import cn.com.dratavo.a_common.data.model.bean.SettingInfo
import cn.com.dratavo.a_common.data.model.bean.SingleQuestionBean
import cn.com.dratavo.a_common.data.model.bean.StudentHomeworkList
import cn.com.dratavo.a_common.data.model.bean.StudentReportBean
import cn.com.dratavo.a_common.data.model.bean.StudyLogOverview
import cn.com.dratavo.a_common.data.model.bean.StudyTrainDetailBean
import cn.com.dratavo.a_common.data.model.bean.StudyTrainDetailReqBean
import cn.com.dratavo.a_common.data.model.bean.StudyTrainLogBean
import cn.com.dratavo.a_common.data.model.bean.StudyTrainReportBean
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.a_common.data.model.bean.UpdateInfo
import cn.com.dratavo.a_common.data.model.bean.UploadFileResult
import cn.com.dratavo.a_common.data.model.bean.WeakTopicResult
import cn.com.dratavo.a_common.data.model.bean.WeiInfo
import cn.com.dratavo.a_common.data.model.bean.WrongAnalysisItem
import cn.com.dratavo.a_common.data.model.bean.WrongAnalysisItemH5Bean
import cn.com.dratavo.a_common.data.model.bean.WrongAnalysisResult
import cn.com.dratavo.a_common.data.model.bean.WrongDetailBean
import cn.com.dratavo.a_common.data.model.bean.WrongListBean
import cn.com.dratavo.a_common.data.model.bean.WrongListResultV2
import cn.com.dratavo.a_common.data.model.bean.WrongOverview
import cn.com.dratavo.a_common.data.model.bean.WrongReasonTypeResult
import cn.com.dratavo.a_common.data.model.bean.WrongReviseDetailBean
import cn.com.dratavo.a_common.data.model.bean.WrongTrainReviewReqBean
import cn.com.dratavo.a_common.data.model.bean.WrongTrainSubmitReqBean
import cn.com.dratavo.a_common.data.model.bean.base.ClassBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.data.model.bean.base.NoteBookBean
import cn.com.dratavo.a_common.data.model.bean.base.SchoolYearBean
import cn.com.dratavo.a_common.data.model.bean.base.UserInfo
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.AiReportBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkBindResultBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean4Wei
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailUpdateBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.RecognitionResultBean
import cn.com.dratavo.a_common.data.model.bean.publish.HomeworkPreviewBean
import cn.com.dratavo.a_common.data.model.bean.publish.PublishCatalogNodeBean
import cn.com.dratavo.a_common.data.model.bean.publish.PublishClassOrGroupBean
import cn.com.dratavo.a_common.data.model.bean.publish.PublishGradeBean
import cn.com.dratavo.a_common.data.model.bean.publish.PublishNoteBookBean
import cn.com.dratavo.a_common.data.model.bean.req.FixWrongReqBean
import cn.com.dratavo.a_common.data.model.bean.req.HomeworkBindReqBean
import cn.com.dratavo.a_common.data.model.bean.req.MessageSaveReqBean
import cn.com.dratavo.a_common.data.model.bean.req.PenDelReqBean
import cn.com.dratavo.a_common.data.model.bean.req.PenEditReqBean
import cn.com.dratavo.a_common.data.model.bean.req.PenVersionReqBean
import cn.com.dratavo.a_common.data.model.bean.req.PreviewReqBean
import cn.com.dratavo.a_common.data.model.bean.req.PublishAnswerReqBean
import cn.com.dratavo.a_common.data.model.bean.req.ReviewAiReqBean
import cn.com.dratavo.a_common.data.model.bean.req.ReviewReqBean
import cn.com.dratavo.a_common.data.model.bean.req.StartReviseReqBean
import cn.com.dratavo.a_common.data.model.bean.req.SubmitReqBean
import cn.com.dratavo.a_common.data.model.bean.req.TeachReviseReqBean
import cn.com.dratavo.a_common.data.model.bean.req.UpdateAppraiseReqBean
import cn.com.dratavo.a_common.data.model.bean.req.UpdateWarnReqBean
import cn.com.dratavo.a_common.data.model.bean.req.WeiDelReqBean
import cn.com.dratavo.a_common.data.model.bean.req.WeiEditReqBean
import cn.com.dratavo.a_common.data.model.bean.req.WeiSaveReqBean
import cn.com.dratavo.a_common.data.model.bean.req.WeiShareReqBean
import cn.com.dratavo.a_common.data.model.bean.req.WeiTopicBindBean
import cn.com.dratavo.a_common.data.model.bean.req.WrongReqBean
import cn.com.dratavo.a_common.data.model.bean.req.WrongReqBeanV2
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.log.LogBean

import me.hgj.jetpackmvvm.ext.util.toStringNotNull

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Both aliases are plain Kotlin typealiases, so HttpListRsp<T> and HttpResponseListT<T> are one
 * type and no conversion happens between them. That is why methods below mix the short and long
 * names freely: HttpObjRsp<String> and HttpResponseObjT<String> can be assigned to each other. The
 * paged envelope HttpResponsePageListT has no alias and is always written out in full.
 */
typealias HttpListRsp<T> = HttpResponseListT<T>
/**
 * HttpObjRsp<T> is the single-object envelope under a shorter name, for example
 * HttpObjRsp<UserInfo> for the login calls. Changing the alias target here changes the return type
 * of every method that uses the short name, but not of those spelled HttpResponseObjT, so the two
 * spellings would then diverge.
 */
typealias HttpObjRsp<T> = HttpResponseObjT<T>

/**
 * No method has a body; Retrofit builds the implementation from the annotations. Every function is
 * suspend, so a call runs the request and resumes with the parsed response or throws, and callers
 * must invoke it from a coroutine. Overloads that share one name, such as bindWeiTopic and
 * getWrongAnalysisOverview, are told apart only by parameter lists. Callers pick the JSON body
 * form or the form-field or query form by the arguments they pass.
 */
interface ApiService {
    // Annotation arguments must be compile-time constants, so the header strings used in @Headers
    // are const val. The values are built with string templates from other const vals, which
    // Kotlin still treats as constant. SERVER_URL_CLOUD is a var and not const, so it can be
    // reassigned at runtime but can never appear inside an annotation. Members here are reached as
    // ApiService.NAME from any code that imports the interface.
    companion object {

        /**
         * 公用Header
         */
        const val HEADERS_REQ_TAG = "req_tag"

        /**
         * 云服务地址
         */
        var SERVER_URL_CLOUD = "https://cloud.example/"
        /**
         * Header name kept separate from its annotation form so code that reads requests can look
         * the header up by this exact key. It is used by loginByWeChat, loginByWeChat2,
         * searchSchool, getWxBindSchoolList and getBlackUrlList. Because the value below is
         * derived from this key through a template, renaming the key renames the header on all of
         * them at once.
         */
        const val HEADER_KEY_CLOUD_SERVICE = "cloud_service"
        const val HEADER_VALUE_CLOUD_SERVICE = "$HEADER_KEY_CLOUD_SERVICE:true"

        /**
         * 日志服务 Header
         */
        const val HEADER_KEY_LOG_SERVICE = "log_service"

        /**
         * Same "key:true" pattern as the cloud marker: Retrofit sends a header named log_service
         * with value true. It is applied to feedback, helpFeedbackTagList, helpWxKfConfig and
         * actionLogAdd, whose paths, unlike the rest, carry no serv- prefix. Any code that matches
         * on the header must use HEADER_KEY_LOG_SERVICE, not a literal, so both stay in step.
         */
        const val HEADER_VALUE_LOG_SERVICE = "$HEADER_KEY_LOG_SERVICE:true"


    }

    /**
     * 清理服务端的账号操作
     */
    @GET("serv-manager/auth/closingAccount")
    suspend fun mockCloseAccount(): HttpResponseObjT<String>


    /**
     * 自动登录
     */
    @POST("serv-manager/login/app/autoLogin")
    suspend fun autoLogin(): HttpObjRsp<UserInfo>

    /**
     * 检查 版本更新
     */
    @GET("serv-manager/appversion/updateVersion")
    suspend fun updateVersion(
        @Query("currentVersionCode") currentVersionCode: String = ENV.VERSION_CODE,
        @Query("appVersionDeviceType") deviceType: String = "1",
        @Query("projectCode") projectCode: String = ENV.PROJECT_CODE
    ): HttpObjRsp<UpdateInfo>

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("serv-manager/j_spring_security_check")
    suspend fun loginForPwd(
        @Field("j_username") j_username: String,
        @Field("j_password") j_password: String,
        @Field("isRsaPassword") isAppLogon: Boolean = true,
        @Field("deviceType") deviceType: String = HttpConfig.HTTP_HEADER_DEVICE_TYPE_1,
        @Field("productType") productType: String = HttpConfig.HTTP_HEADER_PRODUCT_TYPE_4
    ): HttpObjRsp<UserInfo>


    /**
     * 获取 URL 进行鉴权登陆
     */
    @GET
    suspend fun authLogin4Url(
        @Url url: String,
        @Query("deviceType") deviceType: String = HttpConfig.HTTP_HEADER_DEVICE_TYPE_1,
        @Query("productType") productType: String = HttpConfig.HTTP_HEADER_PRODUCT_TYPE_4
    ): HttpObjRsp<UserInfo>

    /**
     * 获取 URL 进行鉴权登陆(appId + ticket)
     */
    @GET
    suspend fun authLogin4SdEduApp(
        @Url url: String,
        @Query("appId") appId: String,
        @Query("ticket") ticket: String,
        @Query("deviceType") deviceType: String = HttpConfig.HTTP_HEADER_DEVICE_TYPE_1,
        @Query("productType") productType: String = HttpConfig.HTTP_HEADER_PRODUCT_TYPE_4
    ): HttpObjRsp<UserInfo>

    /**
     * 获取 鉴权登录配置结果
     */
    @FormUrlEncoded
    @POST("serv-qlcloud/thirdParty/list")
    suspend fun authList(
        @Field("channelType") channelType: String = "",
        @Field("deviceType") deviceType: String = HttpConfig.HTTP_HEADER_DEVICE_TYPE_1,
        @Field("productType") productType: String = HttpConfig.HTTP_HEADER_PRODUCT_TYPE_4
    ): HttpListRsp<AuthBean>

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("serv-manager/sms/mobileLogin")
    suspend fun loginForIdentifyCode(
        @Field("schoolId") schoolId: String,
        @Field("mobile") mobile: String,
        @Field("code") captcha: String
    ): HttpObjRsp<UserInfo>

    //-------------------------------------------常用流程-----------------------------------------------------
    /**
     * 通过 微信认证码登录
     */
    @GET("serv-qlcloud/wechat/loginByWechat")
    @Headers(HEADER_VALUE_CLOUD_SERVICE)
    suspend fun loginByWeChat(
        @Query("code") code: String,
        @Query("schoolId") schoolId: String,
        @Query("state") state: String = "acme",
        @Query("deviceType") deviceType: String = HttpConfig.HTTP_HEADER_DEVICE_TYPE_1,
        @Query("productType") productType: String = HttpConfig.HTTP_HEADER_PRODUCT_TYPE_4,
        @Query("returnType") returnType: String = "2",
    ): HttpObjRsp<UserInfo>

    /**
     * 通过 微信认证码登录
     */
    @GET("serv-qlcloud/wechat/loginByWechatValid")
    @Headers(HEADER_VALUE_CLOUD_SERVICE)
    suspend fun loginByWeChat2(
        @Query("code") code: String,
        @Query("schoolId") schoolId: String,
        @Query("state") state: String = "acme",
        @Query("deviceType") deviceType: String = HttpConfig.HTTP_HEADER_DEVICE_TYPE_1,
        @Query("productType") productType: String = HttpConfig.HTTP_HEADER_PRODUCT_TYPE_4,
        @Query("returnType") returnType: String = "2",
        @Query("schoolHost") schoolHost: String = "2"
    ): HttpObjRsp<UserInfo>

    /**
     * 微信解绑
     */
    @GET("serv-manager/auth/wechat/wechatUnbindUser")
    suspend fun wechatUnbindUser(
    ): HttpObjRsp<String>

    /**
     * 微信 认证码绑定
     */
    @GET("serv-manager/auth/wechat/wechatBindUser")
    suspend fun wechatBindUser(
        @Query("code") code: String,
        @Query("token") token: String = CacheUtil.loginUserInfo?.token.toStringNotNull(),
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("state") state: String = "acme",
        @Query("deviceType") deviceType: String = HttpConfig.HTTP_HEADER_DEVICE_TYPE_1,
        @Query("productType") productType: String = HttpConfig.HTTP_HEADER_PRODUCT_TYPE_4,
        @Query("returnType") returnType: String = "2",
        @Query("replaceBind") replaceBind: String
    ): HttpObjRsp<UserInfo>

    /**
     * 微信 认证码绑定并登录
     */
    @GET("serv-manager/auth/wechat/wechatBindUser")
    suspend fun wechatBindUser4Login(
        @Query("code") code: String,
        @Query("userName") j_username: String,
        @Query("password") j_password: String,
        @Query("schoolId") schoolId: String,
        @Query("isRsaPassword") isAppLogon: Boolean = true,
        @Query("state") state: String = "acme",
        @Query("deviceType") deviceType: String = HttpConfig.HTTP_HEADER_DEVICE_TYPE_1,
        @Query("productType") productType: String = HttpConfig.HTTP_HEADER_PRODUCT_TYPE_4,
        @Query("returnType") returnType: String = "2",
        @Query("replaceBind") replaceBind: String
    ): HttpObjRsp<UserInfo>
    //-------------------------------------------end--------------------------------------------------------
    //-------------------------------------------常用流程-----------------------------------------------------
    /**
     * 按名称搜索 学校列表
     */
    @GET("serv-qlcloud/org/school/list/name")
    @Headers(HEADER_VALUE_CLOUD_SERVICE)
    suspend fun searchSchool(
        @Query("schoolNameFuzzy") schoolName: String,
        @Query("schoolKey") schoolKey: String
    ): HttpListRsp<SchoolListBean>


    /**
     * 通过 unionId 获取 绑定的学校列表
     */
    @FormUrlEncoded
    @Headers(HEADER_VALUE_CLOUD_SERVICE)
    @POST("serv-qlcloud/user/getUserBindSchoolListByUnionId")
    suspend fun getWxBindSchoolList(
        @Field("unionId") unionId: String,
    ): HttpListRsp<SchoolListBean>

    /**
     * 发送验证码通知
     */
    @GET("serv-manager/sms/captcha")
    suspend fun getIdentifyCode(
        @Query("schoolId") schoolId: String,
        @Query("mobile") mobile: String,
        @Query("type") type: Int
    ): HttpObjRsp<String>


    /**
     * 账号密码登录 并绑定手机号
     */
    @FormUrlEncoded
    @POST("serv-manager/user/bindMobileNoByLogin")
    suspend fun bindAccount(
        @Field("userName") j_username: String,
        @Field("password") j_password: String,
        @Field("moblieNo") mobile: String,
        @Field("replaceBind") replaceBind: String,
        @Field("isRsaPassword") isAppLogon: Boolean = true,
        @Field("deviceType") deviceType: String = HttpConfig.HTTP_HEADER_DEVICE_TYPE_1,
        @Field("productType") productType: String = HttpConfig.HTTP_HEADER_PRODUCT_TYPE_4
    ): HttpObjRsp<UserInfo>

    //-------------------------------------------end--------------------------------------------------------

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("serv-manager/auth/resetPwd")
    suspend fun forgetPassword(
        @Field("schoolId") schoolId: String,
        @Field("mobile") mobile: String,
        @Field("code") code: String,
        @Field("newPwd") password: String
    ): HttpObjRsp<String>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("serv-manager/auth/modifyPwd")
    suspend fun updatePassword2(
        @Field("oldPwd") oldPassword: String,
        @Field("newPwd") newPassword: String,
        @Field("confirmNewPwd") confirmPassword: String
    ): HttpObjRsp<String>

    /**
     * 更改 绑定手机号
     */
    @FormUrlEncoded
    @POST("serv-manager/user/updateMobileNo")
    suspend fun updateMobile(
        @Field("moblieNo") mobile: String,
        @Field("code") captcha: String
    ): HttpObjRsp<String>


    /**
     * 切换到 盒子服务
     */
    @FormUrlEncoded
    @POST
    suspend fun switchBox(
        @Url url: String,
        @Field("password") password: String
    ): HttpObjRsp<UserInfo>

    // A bare @GET is required because the whole target comes from the @Url argument. Retrofit
    // rejects a method that sets both a path and @Url. An absolute URL passed here replaces the
    // base URL entirely, while a relative one is resolved against it. The call sends no query or
    // body, and any HttpObjRsp<String> that parses counts as a reply. switchBox and classRoomList
    // take their address the same way, so all three can target a host other than the default one.
    @GET
    suspend fun pingBox(@Url url: String): HttpObjRsp<String>

    /**
     * 获取 教室列表
     */
    @GET
    suspend fun classRoomList(
        @Url url: String,
        @Query("hasBox") hasBox: Boolean = true): HttpListRsp<SwitchClassBean>

    /**
     * 上传单个文件 到指定地址
     */
    @Multipart
    @POST
    suspend fun uploadOneFileOrBox(
        @Url url: String,
        @Part fileBody: MultipartBody.Part,
        @PartMap params: Map<String, RequestBody>? = emptyMap(),
    ): HttpObjRsp<UploadFileResult>


    /**
     * 获取个人中心信息
     */
    @POST("serv-manager/user/selectUserInfoForPersonalCenter")
    suspend fun getLogonInfoForPersonalCenter(): HttpObjRsp<PersonalCenter>

    /**
     * 修改 头像
     */
    @FormUrlEncoded
    @POST("serv-manager/user/updateIcon")
    suspend fun updateAvatar(@Field("iconUrl") iconUrl: String): HttpObjRsp<String>

    /**
     * 获取 老师绑定的笔
     */
    @GET("serv-devicemanagement/pubDeviceDzbUser/listDzb")
    suspend fun getTeacherPenList(
        @Query("userType") userType: String = "3"
    ): HttpListRsp<PenListBean>

    /**
     * 获取 老师绑定的笔 数量
     */
    @GET("serv-devicemanagement/pubDeviceDzbUser/countBind")
    suspend fun getTeacherPenListSize(
        @Query("userType") userType: String = "3"
    ): HttpObjRsp<String>


    /**
     * 获取 老师的班级、学科、年级列表
     */
    @GET("serv-manager/basicClassRTeacher/selectTeacherInfoList")
    suspend fun getClassLessonGradeListByTeacher(): HttpListRsp<PenClassListBean>

    /**
     * 获取 学年学期列表
     */
    @GET("serv-manager/basicSchYear/selectUserYearTermList")
    suspend fun getSchoolYearList(
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("userId") teacherId: String = CacheUtil.userId
    ): HttpListRsp<SchoolYearBean>

    /**
     * 获取 学科列表
     */
    @GET("serv-manager/basicSchLesson/selectListOrderByTeach")
    suspend fun getMoreLessonList(
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId
    ): HttpListRsp<LessonBean>

    /**
     * 获取年级列表
     */
    @GET("serv-manager/basicSchGrade/selectGradeListOrderByTeach")
    suspend fun getGradeList(
        @Query("lessonId") lessonId: String = CacheUtil.lessonId,
        @Query("periodId") gradeId: String = ""
    ): HttpListRsp<PublishGradeBean>

    /**
     * 获取班级列表
     */
    @GET("/serv-teachplatform/hw/basicInfo/selectMoreClassList")
    suspend fun getClassList(
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId
    ): HttpListRsp<ClassBean>

    /**
     * 获取班级列表
     */
    @GET("/serv-teachplatform/hw/basicInfo/selectTeachClassList")
    suspend fun getClassList4Statistics(
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("lessonId") lessonId: String,
        @Query("periodId") periodId: String,
        @Query("includeGroup") includeGroup: Boolean = true
    ): HttpListRsp<ClassBean>

    /**
     * 获取 任教班级及学生列表
     */
    @GET("serv-manager/basicClassRTeacher/selectTeachClassWithStuInfo")
    suspend fun getMessageSelectList(
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("teacherId") teacherId: String = CacheUtil.userId,
    ): HttpListRsp<MessageSelectClassNode>

    /**
     * 获取 老师的消息列表
     */
    @GET("serv-teachplatform/appNotice/selectTeacherNoticePageList")
    suspend fun getMessageList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int = 20
    ): HttpResponsePageListT<MessageInfo>

    /**
     * 发送 消息通知
     */
    @POST("serv-teachplatform/appNotice/sendAppTeacherNotice")
    suspend fun sendMessage(@Body reqBean: MessageSaveReqBean): HttpObjRsp<String>

    /**
     * 老师选择批改的 作业本列表
     */
    @GET("serv-teachplatform/hw/publish/listPrintedNotebooks")
    suspend fun getNoteBookList(
        @Query("lessonId") lessonId: String = CacheUtil.lessonId,
        @Query("gradeId") gradeId: String ,
        @Query("type") type : String = "2",
    ): HttpListRsp<PublishNoteBookBean>

    /**
     * 获取班级列表
     */
    @GET("/serv-teachplatform/biz/groupInfo/listClassAndGroupOfUser")
    suspend fun getClassList4Weike(
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("teacherId") teacherId: String = CacheUtil.userId,
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
    ): HttpListRsp<ClassBean>

    /**
     * 获取 客户端配置信息
     */
    @GET("serv-teachplatform/customConfig/list")
    suspend fun getClientSettingInfo(): HttpObjRsp<SettingInfo>

    /**
     * 获取 URL 黑名单
     */
    @GET("serv-teachplatform/appBlackUrl/list")
    @Headers(HEADER_VALUE_CLOUD_SERVICE)
    suspend fun getBlackUrlList(): HttpListRsp<String>

    /**
     * 删除笔
     */
    @POST("serv-devicemanagement/pubDeviceDzb/deleteBatch")
    suspend fun dzbDel(@Body reqBean: PenDelReqBean): HttpResponseObjT<String>

    /**
     * 新增 或 编辑 笔
     */
    @POST("serv-devicemanagement/pubDeviceDzb/save")
    suspend fun dzbSaveOrEdit(@Body reqBean: PenEditReqBean): HttpResponseObjT<String>

    /**
     * 通用上传
     */
    @Multipart
    @POST("fileservice/schoolFile/uploadOne")
    suspend fun uploadOneFile(
        @Part avatar: MultipartBody.Part
    ): HttpObjRsp<UploadFileResult>


    //-------------------------------------------作业布置流程 start--------------------------------------------------------------------------------
    /**
     * 获取 笔记本列表
     */
    @GET("serv-teachplatform/hwNotebook/publish/list")
    suspend fun selectHomeworkNoteBookList4LessonId(
        @Query("lessonId") lessonId: String,
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("termId") termId: String = CacheUtil.schoolTermId
    ): HttpListRsp<NoteBookBean>

    /**
     * 通过 年级ID获取 笔记本列表
     */
    @GET("serv-teachplatform/hwNotebook/selectGradeDotNoteBookList")
    suspend fun selectHomeworkNoteBookLit4GradeId(
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("teacherId") teacherId: String = CacheUtil.userId,
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("gradeId") gradeId: String,
        @Query("isAllLesson") isAllLesson: Boolean = true
    ): HttpListRsp<NoteBookBean>

    /**
     * 获取 作业列表
     */
    @GET("serv-teachplatform/hw/basicInfo/noteBook/selectHomeworkList")
    suspend fun homeworkList(
        @Query("lessonId") lessonId: String,
        @Query("noteBookId") noteBookId: String,
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("termId") termId: String = CacheUtil.schoolTermId,
        @Query("reviewStatus") reviewStatus: String = "",
        @Query("fuzzyName") fuzzyName: String = "",
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): HttpResponsePageListT<HomeWorkListBean>

    /**
     * 作业墙 列表
     */
    @GET("serv-teachplatform/hw/wall/list")
    suspend fun homeworkWallList(
        @Query("homeworkId") homeworkId: String,
        @Query("objId") objId: String,
        @Query("objType") objType: String
    ): HttpObjRsp<HomeWorkWallBean>

    /**
     * 获取作业班级列表/小组列表
     */
    @GET("serv-teachplatform/hw/publish/listPublishObj")
    suspend fun getClassList4Publish(
        @Query("lessonId") lessonId: String = CacheUtil.lessonId,
        @Query("gradeId") gradeId: String = "",
    ): HttpListRsp<PublishClassOrGroupBean>

    /**
     * 获取 作业 预览列表
     */
    @POST("serv-teachplatform/hw/publish/homeworkPreviews")
    suspend fun getPreviewList(@Body reqBean: PreviewReqBean): HttpListRsp<HomeworkPreviewBean>

    /**
     * 绑定 作业本
     */
    @FormUrlEncoded
    @POST("serv-teachplatform/userPrintBookBind/bindPrintBook")
    suspend fun bindHomeworkNote(
        @Field("schoolId") schoolId: String = CacheUtil.schoolId,
        @Field("userId") userId: String,
        @Field("bookCode") bookCode: String,
        @Field("noteBookId") noteBookId: String,
        @Field("userPrintBookBindId") userPrintBookBindId: String
    ): HttpObjRsp<String>

    /**
     * 获取 作业批改进度
     */
    @GET("serv-teachplatform/hw/review/progress")
    suspend fun getHomeworkProgress(@Query("homeworkId") homeworkId: String): HttpObjRsp<HomeworkPublishInfo>

    /**
     * 作业发布记录
     */
    @GET("serv-teachplatform/hw/publish/queryHomeworkPublishRecord")
    suspend fun getHomeworkPublishRecord(@Query("homeworkId") homeworkId: String): HttpObjRsp<HomeworkPublishRecordBean>

    /**
     * 作业布置
     */
    @POST("serv-teachplatform/hw/publish/submit")
    suspend fun publishHomework(@Body reqBean: SubmitReqBean): HttpObjRsp<String>

    /**
     * 作业班级情况总览
     */
    @GET("serv-teachplatform/hw/review/personReviewDetails")
    suspend fun getHomeworkStudentReviewDetail(
        @Query("homeworkId") homeworkId: String,
        @Query("publishObjId") publishObjId: String
    ): HttpObjRsp<HomeworkClassDetailBean>

    /**
     * 作业 学生批改情况总览
     */
    @GET("serv-teachplatform/hw/review/studentHomeworkReviewDetails")
    suspend fun getHomeworkStudentReviewDetail2(
        @Query("homeworkId") homeworkId: String,
        @Query("publishObjId") publishObjId: String
    ): HttpObjRsp<HomeworkClassDetailBean>

    /**
     * 公布答案
     */
    @POST("serv-teachplatform/hw/publish/publishAnswer")
    suspend fun publishAnswerNow(@Body reqBean: PublishAnswerReqBean): HttpObjRsp<String>


    // The query key is spelled notebookId with a lowercase b, unlike noteBookId in homeworkList
    // and bindHomeworkNote. Keys are sent literally, so the spelling must match what this endpoint
    // accepts and must not be "corrected" to match the others. lessonId is last and defaulted to
    // CacheUtil.lessonId, read at call time, so positional callers can pass only gradeId and
    // notebookId.
    @GET("serv-teachplatform/hw/publish/listCatalogByNotebookId")
    suspend fun getCatalogByBookId(
        @Query("gradeId") gradeId: String,
        @Query("notebookId") notebookId: String,
        @Query("lessonId") lessonId: String = CacheUtil.lessonId,
    ): HttpListRsp<PublishCatalogNodeBean>

    //-------------------------------------------作业布置流程 end--------------------------------------------------------------------------------
    //-------------------------------------------作业批改流程 start--------------------------------------------------------------------------------
    /**
     * 单题批改
     */
    @POST("serv-teachplatform/hw/review/person")
    suspend fun reviewQuestion(@Body reqBean: ReviewReqBean): HttpObjRsp<String>

    /**
     * 作文批改
     */
    @POST("serv-teachplatform/quiz/reviewTask/reviewCompostion")
    suspend fun reviewQuestion4Composition(@Body reqBean: ReviewReqBean): HttpObjRsp<String>

    /**
     * 作文 AI 报告
     */
    @GET("/serv-teachplatform/hw/review/compoQuestionAIReport")
    suspend fun getCompositionAiReport(
        @Query("homeworkId") homeworkId: String,
        @Query("questionId") questionId: String,
        @Query("studentId") studentId: String,
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId
    ): HttpObjRsp<AiReportBean>

    /**
     * 获取作业详情
     */
    @GET("serv-teachplatform/hw/review/studentAnswerDetail")
    suspend fun getStudentHomeworkDetail(
        @Query("homeworkId") homeworkId: String,
        @Query("userId") userId: String
    ):
            HttpResponseObjT<HomeworkDetailBean>
    /**
     * 获取作业详情
     */
    @GET("serv-teachplatform/hw/review/teacher/studentAnswerDetailWithResPage")
    suspend fun getStudentHomeworkDetailByPage(
        @Query("resourcePage") resourcePage: String,
        @Query("dzbNo") dzbNo : String,
        @Query("studentId") studentId: String
    ):
            HttpResponseObjT<HomeworkDetailBean>


    /**
     * 获取作业详情
     */
    @GET("serv-teachplatform/hw/review/studentQuestionReviewDetail")
    suspend fun getStudentHomeworkDetailReviewList(
        @Query("homeworkId") homeworkId: String,
        @Query("userId") userId: String,
        @Query("requestType") requestType: String = "2"
    ):
            HttpResponseObjT<HomeworkDetailUpdateBean>

    /**
     * 老师 获取作业详情 for Wei
     */
    @GET("/serv-teachplatform/hw/basicInfo/getPageInfoByMicrolecture")
    suspend fun getHomeworkDetail4Wei(
        @Query("resPage") resourcePage: String,
        @Query("dzbNo") dzbNo : String,
    ):
            HttpResponseObjT<HomeworkDetailBean4Wei>

    /**
     * 作业 认领绑定 V2
     */
    @POST("serv-teachplatform/hw/review/bindHomeworkNoV2")
    suspend fun bindHomeworkNo(
        @Body reqBean: HomeworkBindReqBean
    ): HttpResponseObjT<HomeworkBindResultBean>

    /**
     * 获取 分片上传 ID
     */
    @FormUrlEncoded
    @POST("fileservice/schoolFile/getSliceId")
    suspend fun uploadFileGetSliceId(
        @Field("fileName")  fileName: String,
        @Field("fileSize")  fileSize: String,
        @Header("businessType")  businessType: String? = "",
    ):
            HttpResponseObjT<String>

    // This is the second step of the slice upload. It runs once per slice after
    // uploadFileGetSliceId has returned the id, and before uploadFileMergeSlice. Every @Part here
    // is a MultipartBody.Part without a name in the annotation. Retrofit requires that for this
    // type, so the caller must build each part with its own form name, such as sliceId, chunks and
    // chunk. Parts go into the body in parameter order. A null businessType skips the header,
    // while the default "" sends it empty.
    @Multipart
    @POST("fileservice/schoolFile/uploadSlice")
    suspend fun uploadFileSliceList(
        @Part file: MultipartBody.Part,
        @Part sliceId: MultipartBody.Part,
        @Part chunks: MultipartBody.Part,
        @Part chunk: MultipartBody.Part,
        @Part chunkFileSize: MultipartBody.Part,
        @Part fileSize: MultipartBody.Part,
        @Header("businessType")  businessType: String? = "",
    ):
            HttpResponseObjT<String>

    // This is the final slice-upload step. It sends the sliceId obtained earlier plus playTime as
    // form fields and returns the same UploadFileResult type as uploadOneFile and
    // uploadOneFileOrBox. Callers can therefore treat a chunked upload and a single-part upload
    // alike once merging succeeds. businessType is a separate header argument on each of the three
    // slice calls, so a caller that wants it throughout must pass it to every one.
    @FormUrlEncoded
    @POST("fileservice/schoolFile/mergeSlice")
    suspend fun uploadFileMergeSlice(
        @Field("sliceId")  sliceId: String,
        @Field("playTime")  playTime: String,
        @Header("businessType")  businessType: String? = "",
    ):
            HttpResponseObjT<UploadFileResult>

    /**
     * 老师 批注 单个右侧题
     */
    @Multipart
    @POST("/serv-teachplatform/hw/pageInfoComment/save")
    suspend fun updateTeacherComment(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>): HttpResponseListT<ImageEditResultBean>


    /**
     * 识别 老师书写轨迹
     */
    @FormUrlEncoded
    @POST("serv-teachplatform/hw/review/discernTrajectory")
    suspend fun teacherDiscernTrajectory(
        @Field("homeworkId") homeworkId: String,
        @Field("studentId") studentId: String,
        @Field("questionId") questionId: String,
        @Field("pageInfoId") pageInfoId: String,
        @Field("resourcePage") resourcePage: String,
        @Field("discernType") discernType: String,
        @Field("trajectory") trajectory: String,
        @Field("dzbNo") dzbNo: String = PenInfoHelper.connectMac
    ):
            HttpResponseObjT<RecognitionResultBean>

    /**
     * 作业批改 评语选中状态调整
     */
    @POST("serv-teachplatform/hw/review/comment")
    suspend fun reviewComment(
        @Body reqBean: ReviewAiReqBean,
    ): HttpResponseObjT<String>

    /**
     * 作业批改 评语AI和自拟的选择状态调整
     */
    @POST("serv-teachplatform/hw/review/useAiComment")
    suspend fun useAiComment(
        @Body reqBean: ReviewAiReqBean,
    ): HttpResponseObjT<String>
    //-------------------------------------------作业批改流程 end--------------------------------------------------------------------------------

    //-------------------------------------------伴学轨迹流程 start--------------------------------------------------------------------------------
    /**
     * 获取 姓名贴 列表
     */
    @GET("serv-manager/biz/classnamelistPage/listNameSticker")
    suspend fun getNameStickerList(): HttpListRsp<NameStickerPageBean>

    //-------------------------------------------伴学轨迹流程 end--------------------------------------------------------------------------------


    //-------------------------------------------Train流程 start--------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("/serv-teachplatform/hw/diyInfo/addStudyActionLog")
    suspend fun addStudyActionLog(
        @Field("diyInfoId") diyInfoId: String,
        @Field("schoolId") schoolId: String = CacheUtil.schoolId,
        @Field("userId") studentId: String = CacheUtil.userId,
    ): HttpResponseObjT<String>

    /**
     * 查看作业训练
     */
    @POST("/serv-teachplatform/hw/review/listDiyQuestionAnswerDetail")
    suspend fun checkTrainInfo(
        @Body reqBean: StudyTrainDetailReqBean,
    ): HttpResponseObjT<StudyTrainDetailBean>

    /**
     * 查看作业训练
     */
    @POST("/serv-teachplatform/hw/review/listDiyQuestionAnswerDetail")
    suspend fun checkTrainInfoString(
        @Body reqBean: StudyTrainDetailReqBean,
    ): String

    /**
     * 查看错题训练
     */
    @GET("/serv-teachplatform/hw/review/listDiyQuestionInfo")
    suspend fun wrongTrainInfo(
        @Query("hwQuestionId") hwQuestionId: String = "",
        @Query("topicId") topicId: String = "",
        @Query("diyType") diyType: String = "0",
    ): HttpResponseObjT<StudyTrainDetailBean>

    /**
     * 批改错题
     */
    @POST("/serv-teachplatform/hw/review/reviewDiyQuestion")
    suspend fun reviewDiyQuestion(@Body reqBean: WrongTrainReviewReqBean): HttpResponseObjT<String>

    /**
     * 以作业为维度的 轨迹统计
     */
    @GET("/serv-databoard/student/autoLearn/diyHomeworkReport")
    suspend fun getTrainReport(
        @Query("homeworkId") homeworkId: String,
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("studentId") studentId: String = CacheUtil.userId,
    ): HttpResponseObjT<StudyTrainReportBean>

    /**
     * 提交重练
     */
    @POST("/serv-teachplatform/hw/review/submitDiyHomework")
    suspend fun submitTrainHomework(@Body reqBean: WrongTrainSubmitReqBean): HttpResponseListT<String>
    //-------------------------------------------Train流程 end--------------------------------------------------------------------------------

    //-------------------------------------------E-book流程 start--------------------------------------------------------------------------------
    /**
     * 获取 电子书本 绑定结果
     */
    @GET("serv-teachplatform/userPrintBookBind/classBindDetail")
    suspend fun selectBindList(
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("classId") classId: String,
        @Query("noteBookId") noteBookId: String,
    ): HttpObjRsp<NoteBookListInfo>
    //-------------------------------------------E-book流程 end--------------------------------------------------------------------------------

    //-------------------------------------------模式探测流程 start--------------------------------------------------------------------------------

    /**
     * 更新 评价
     */
    @POST("serv-teachplatform/hw/review/updateAppraise")
    suspend fun updateAppraise(@Body reqBean: UpdateAppraiseReqBean): HttpObjRsp<String>


    /**
     * 批量 开始订正
     */
    @POST("serv-teachplatform/hw/review/startReviseBatch")
    suspend fun startReviseBatch(
        @Body reqBean: StartReviseReqBean
    ): HttpObjRsp<String>

    /**
     * 开始订正
     */
    @POST("serv-teachplatform/hw/review/startRevise")
    suspend fun startRevise(
        @Body reqBean: StartReviseReqBean
    ): HttpObjRsp<String>

    /**
     * 设置 订正状态
     */
    @POST("serv-teachplatform/hw/review/setTeachReviseStatus")
    suspend fun setTeachReviseStatus(
        @Body reqBean: TeachReviseReqBean
    ): HttpObjRsp<String>
    //-------------------------------------------模式探测流程 end--------------------------------------------------------------------------------

    //-------------------------------------------错题流程 start--------------------------------------------------------------------------------
    /**
     * 错题列表
     */
    @POST("/serv-databoard/teach/wrongQuesition/app/listWrongQuestion")
    suspend fun wrongList(
        @Body reqBean: WrongReqBean
    ): HttpResponsePageListT<WrongListBean>


    /**
     * 错题列表
     */
    @POST("/serv-databoard/hwApp/student/selectWrongQuestionPage")
    suspend fun wrongListV2(
        @Body reqBean: WrongReqBeanV2
    ): HttpObjRsp<WrongListResultV2>

    /**
     * 新版错题列表 筛选用
     */
    @GET("/serv-databoard/hwApp/student/listWrongReasonAndType")
    suspend fun wrongReasonAndTypeList(): HttpObjRsp<WrongReasonTypeResult>

    /**
     * 新版错题页面 顶部
     */
    @GET("/serv-databoard/hwApp/student/getWrongQuestionOverview")
    suspend fun getWrongOverview(
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("termId") termId: String = CacheUtil.schoolTermId,
        @Query("lessonId") lessonId: String = CacheUtil.studyLessonBean.lessonId,
        @Query("periodId") periodId: String = CacheUtil.studyLessonBean.periodId,
    ): HttpObjRsp<WrongOverview>

    /**
     * 错题本列表展示
     */
    @GET("/serv-teachplatform/hw/wrongQuestion/detail")
    suspend fun getWrongDetail(
        @Query("homeworkId") homeworkId: String,
        @Query("questionId") questionId: String
    ): HttpObjRsp<WrongDetailBean>
    //-------------------------------------------错题流程 end--------------------------------------------------------------------------------


    /**
     * 批量更新 预警状态
     */
    @POST("serv-teachplatform/hw/review/batchUpdateAlarmStatus")
    suspend fun updateWarnStatus(@Body reqBean: UpdateWarnReqBean): HttpObjRsp<String>


    /**
     * 更新笔固件版本
     */
    @POST("serv-devicemanagement/pubDeviceDzb/updateFirmwareVersion")
    suspend fun updateDeviceVersion(@Body reqBean: PenVersionReqBean): HttpObjRsp<String>

    /**
     * 意见反馈
     */
    @Multipart
    @Headers(HEADER_VALUE_LOG_SERVICE)
    @POST("feedback/addlog")
    suspend fun feedback(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): HttpObjRsp<String>


    /*
    微课列表
     */
    @GET("serv-teachplatform/microlecture/selecMicrolecturePageList")
    suspend fun getWeiList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int = 20
    ): HttpResponsePageListT<WeiInfo>


    /*
    保存微课
     */
    @POST("serv-teachplatform/microlecture/saveFromTeacherApp")
    suspend fun saveWei(@Body reqBean: WeiSaveReqBean): HttpResponseObjT<String>

    /*
    获取微课知识点
     */
    @GET("/serv-teachplatform/bizTopic/list")
    suspend fun getWeiTopic(
        @Query("lessonDefId") lessonDefId: String? = "",
        @Query("periodId") periodId: String? = "",
        @Query("fuzzyName") fuzzyName: String? = "",
    ): HttpListRsp<TopicBean>


    /**
     * 清理 微课 知识点
     */
    @FormUrlEncoded
    @POST("/serv-teachplatform/microlecture/delMicroLectureTopic")
    suspend fun clearWeiTopic(
        @Field("microlectureId") microlectureId: String,

        ): HttpObjRsp<String>

    /**
     * 绑定 微课 + 知识点
     */
    @POST("/serv-teachplatform/microlecture/saveMicroLectureTopic")
    suspend fun bindWeiTopic(
        @Body reqBean: WeiTopicBindBean,

        ): HttpObjRsp<String>

    /**
     * 绑定 微课 + 知识点
     */
    @FormUrlEncoded
    @POST("/serv-teachplatform/microlecture/saveMicroLectureTopic")
    suspend fun bindWeiTopic(
        @Field("microlectureId") microlectureId: String,
        @Field("topicIds") topicIds: ArrayList<String>,
        @Field("topicType") topicType: String = "1"
    ): HttpObjRsp<String>


    // This path has no leading slash, while most neighbouring microlecture-topic paths start with
    // one. Retrofit resolves a relative path under the base URL's own path, but a leading-slash
    // path at the host root. With a base URL whose path is a/, "serv-x" becomes a/serv-x while
    // "/serv-x" becomes serv-x at the root. Adding or removing the slash therefore changes the
    // address whenever the base URL carries a path.
    @GET("serv-teachplatform/microlecture/getById")
    suspend fun getWeiDetail(
        @Query("microlectureId") microlectureId: String
    ): HttpResponseObjT<WeiInfo>

    // The JSON body is written by whichever converter the Retrofit instance is built with, so
    // WeiEditReqBean's property names become the request's field names. Renaming a property
    // without keeping its serialized name changes what is sent. The reply is only a String
    // envelope, so a caller that needs the updated record must load it again, for example through
    // getWeiDetail.
    @POST("serv-teachplatform/microlecture/rename")
    suspend fun editWei(@Body reqBean: WeiEditReqBean): HttpResponseObjT<String>

    // A JSON-body POST like editWei and delWei. All target data travels inside WeiShareReqBean,
    // and nothing is filled in from CacheUtil here, so the caller must populate every field the
    // request needs. Only a String envelope comes back.
    @POST("serv-teachplatform/microlecture/shareToClassOrGroup")
    suspend fun weiShare(@Body reqBean: WeiShareReqBean): HttpResponseObjT<String>

    // The whole delete request, including whatever set of ids it holds, is the WeiDelReqBean body
    // posted to batchDelete. The method itself sends nothing when the bean is empty only if the
    // bean serializes to nothing, so guarding against empty input is the caller's job. The reply
    // is a String envelope, not a list of what was removed.
    @POST("serv-teachplatform/microlecture/batchDelete")
    suspend fun delWei(@Body reqBean: WeiDelReqBean): HttpResponseObjT<String>

    //-------------------------------------------Ask流程 start--------------------------------------------------------------------------------

    /**
     * 问答 问题列表
     */
    @GET("/serv-teachplatform/onlinequestion/teacher/list")
    suspend fun getAskList(
        @Query("searchKey") searchKey: String = "",
        @Query("isReply") isReply: String = "",
        @Query("pageSize") pageSize: Int = 20,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("termId") termId: String = CacheUtil.schoolTermId,
        @Query("classId") classId: String = CacheUtil.studyLessonBean.classBean?.classOrGroupId.toStringNotNull(),
        @Query("lessonId") lessonId: String = CacheUtil.studyLessonBean.lessonId,
        @Query("periodId") periodId: String = CacheUtil.studyLessonBean.periodId,
    ): HttpResponsePageListT<AskItemBean>


    /**
     * 问答 统计数据
     */
    @GET("/serv-teachplatform/onlinequestion/teacher/onlineQuestionOverview")
    suspend fun getAskOverview(
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("termId") termId: String = CacheUtil.schoolTermId
    ): HttpObjRsp<AskOverviewBean>


    /**
     * 问答 问题详情
     */
    @GET("/serv-teachplatform/onlinequestion/detail")
    suspend fun getAskDetail(
        @Query("id") askId: String
    ): HttpObjRsp<AskItemBean>


    /**
     * 问答 回复列表
     */
    @GET("/serv-teachplatform/onlinereply/list")
    suspend fun getAskReplyList(
        @Query("onlineQuestionId") onlineQuestionId: String
    ): HttpListRsp<AskReplyItemBean>

    /**
     * 问答 问题新增或编辑
     */
    @POST("/serv-teachplatform/onlinequestion/saveOrUpdate")
    suspend fun sendAsk(@Body reqBean: AskReqBean): HttpObjRsp<String>

    /**
     * 问答 回复新增或编辑
     */
    @POST("/serv-teachplatform/onlinereply/saveOrUpdate")
    suspend fun sendAskReply(@Body reqBean: AskReplyReqBean): HttpObjRsp<String>

    /**
     * 问答 删除问题
     */
    @GET("/serv-teachplatform/onlinequestion/delete")
    suspend fun delAsk(@Query("id") onlineQuestionId: String): HttpObjRsp<String>

    /**
     * 问答 删除回复
     */
    @GET("/serv-teachplatform/onlinereply/delete")
    suspend fun delAskReply(@Query("id") replyId: String): HttpObjRsp<String>

    /**
     * 问答 清空新消息
     */
    @FormUrlEncoded
    @POST("/serv-teachplatform/onlinequestion/teacher/readMsg")
    suspend fun readMsg4Ask(
        @Field("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Field("termId") termId: String = CacheUtil.schoolTermId
    ): HttpObjRsp<String>
    //-------------------------------------------Ask流程 end--------------------------------------------------------------------------------

    //-------------------------------------------Report流程 start--------------------------------------------------------------------------------

    /**
     * 班级学生列表
     */
    @GET("/serv-databoard/hwApp/teach/statics/listStudent")
    suspend fun userList(
        @Query("lessonId") lessonId: String,
        @Query("objId") objId: String,
        @Query("objType") objType: String,
        @Query("noteId") noteId: String = "",
    ): HttpListRsp<StudentReportBean>

    /**
     * 获取学生作业列表
     */
    @GET("/serv-teachplatform/hw/basicInfo/student/selectHomeworkList")
    suspend fun getHomeworkList4StudentId(
        @Query("lessonId") lessonId: String = "",
        @Query("studentId") studentId: String = "",
        @Query("noteId") noteId: String = "",
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("termId") termId: String = CacheUtil.schoolTermId,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): HttpResponsePageListT<StudentHomeworkList>

    /**
     * 作业练习 单独题目
     */
    @GET("/serv-teachplatform/report/questionAnalysis/student/complexQuestion/detail")
    suspend fun getSingleQuestionDetail(
        @Query("homeworkId") homeworkId: String,
        @Query("questionId") questionId: String,
        @Query("studentId") studentId: String,
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("includeVariantQuestion") includeVariantQuestion: Boolean = false,
    ): HttpObjRsp<SingleQuestionBean>

    /**
     * 学生的 今日学习日志 概览数据
     */
    @GET("/serv-teachplatform/hw/diyStudylog/overview")
    suspend fun getStudyLogOverview(
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("termId") termId: String = CacheUtil.schoolTermId,
        @Query("lessonId") lessonId: String = CacheUtil.studyLessonBean.lessonId,
        @Query("periodId") periodId: String = CacheUtil.studyLessonBean.periodId
    ): HttpObjRsp<StudyLogOverview>

    /**
     * 获取 今日学习最后更新时间
     */
    @GET("/serv-databoard/statsJobInfo/getUpdateTime")
    suspend fun getStudyUpdateTime(
        @Query("moduleName") moduleName: String = "studentAppPersonDiy"
    ): HttpObjRsp<String>

    /**
     * 班级学习薄弱点列表
     */
    @GET("/serv-databoard/student/autoLearn/weakTopicList")
    suspend fun getWeakTopicList(
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("pageSize") pageSize: Int = 3,
        @Query("topicType") topicType: Int = 0,
        @Query("masteryValue") masteryValue: ArrayList<Int> = arrayListOf(),
        @Query("studentId") studentId: String = CacheUtil.userId,
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("termId") termId: String = CacheUtil.schoolTermId,
        @Query("lessonId") lessonId: String = CacheUtil.studyLessonBean.lessonId,
        @Query("periodId") periodId: String = CacheUtil.studyLessonBean.periodId
    ): HttpObjRsp<WeakTopicResult>


    /**
     * 班级学习薄弱点 训练
     */
    @GET("/serv-teachplatform/oss/actionLog/diyStudyLog/listPage")
    suspend fun getWeakTrainList(
        @Query("topicId") topicId: String = "",
        @Query("diyType") diyType: String = "",
        @Query("pageSize") pageSize: Int = 20,
        @Query("pageIndex") pageIndex: Int = 1,
        @Query("schoolYearId") schoolYearId: String = CacheUtil.schoolYearId,
        @Query("termId") termId: String = CacheUtil.schoolTermId,
        @Query("lessonId") lessonId: String = CacheUtil.studyLessonBean.lessonId,
        @Query("periodId") periodId: String = CacheUtil.studyLessonBean.periodId
    ): HttpResponsePageListT<StudyTrainLogBean>
    //-------------------------------------------Report流程 end--------------------------------------------------------------------------------

    /**
     * 学生的 今日消息 已读
     */
    @FormUrlEncoded
    @POST("/serv-teachplatform/hw/diyInfo/readMsg")
    suspend fun readMsg(
        @Field("bizType") bizType: String,
        @Field("userId") userId: String = CacheUtil.userId,
        @Field("lessonId") lessonId: String = CacheUtil.studyLessonBean.lessonId
    ): HttpObjRsp<String>

    /**
     * 学生的 删除 错题本
     */
    @FormUrlEncoded
    @POST("/serv-teachplatform/hw/wrongQuestion/remove")
    suspend fun removeWrong(
        @Field("wrongQuestionId") wrongQuestionId: String
    ): HttpObjRsp<String>

    /**
     * 学生的 收藏 错题本
     */
    @GET("/serv-teachplatform/hw/wrongQuestion/setStarType")
    suspend fun setWrongStar(
        @Query("wrongQuestionId") wrongQuestionId: String,
        @Query("starType") starType: String = ""
    ): HttpObjRsp<String>

    /**
     * 学生的 获取修改详情
     */
    @GET("/serv-teachplatform/hw/wrongQuestion/getReviseDetail")
    suspend fun getReviseDetail(
        @Query("wrongQuestionId") wrongQuestionId: String
    ): HttpObjRsp<WrongReviseDetailBean>

    /**
     * 学生的 订正上传
     */
    @POST("/serv-teachplatform/hw/wrongQuestion/revise")
    suspend fun reviseWrong(
        @Body reqBean: FixWrongReqBean
    ): HttpObjRsp<String>


    //-------------------------------------------错题统计 start--------------------------------------------------------------------------------
    /**
     * 错题解析(指标列表)
     */
    @GET
    suspend fun getWrongAnalysisList(
        @Url url: String,
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("stuId") stuId: String = CacheUtil.userId,
        @Query("lessonId") lessonId: String ="",
        @Query("schoolYearId") schoolYearId: String = "",
        @Query("termId") termId: String = "",
        @Query("timeType") timeType: String = ""
    ): HttpResponseListT<WrongAnalysisItem>

    /**
     * 错题解析(题型分布)
     */
    @GET("/serv-databoard/teach/wrongQuesition/questionTypeDistribution")
    suspend fun getWrongAnalysisList4QuestionType(
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("stuId") stuId: String = CacheUtil.userId,
        @Query("lessonId") lessonId: String ="",
        @Query("schoolYearId") schoolYearId: String = "",
        @Query("termId") termId: String = "",
        @Query("timeType") timeType: String = ""
    ): HttpResponseListT<WrongAnalysisItemH5Bean>

    /**
     * 错题解析(指标列表 班主任、教务长)
     */
    @POST("/serv-databoard/teach/wrongQuesition/studentErrorQuestionOverview")
    suspend fun getWrongAnalysisOverview(
        @Body reqBean: WrongReqBeanV2
    ): HttpResponseObjT<WrongAnalysisResult>


    /**
     * 错题解析(指标列表 科任老师)
     */
    @GET("/serv-databoard/teach/wrongQuesition/studentErrorQuestionOverview")
    suspend fun getWrongAnalysisOverview(
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("stuId") stuId: String = CacheUtil.userId,
        @Query("schoolYearId") schoolYearId: String = "",
        @Query("termId") termId: String = "",
        @Query("timeType") timeType: String = "",
        @Query("lessonId") lessonId: String ="",
        @Query("periodId") periodId: String = "",
    ): HttpResponseObjT<WrongAnalysisResult>


    /**
     * 错题解析(知识点列表)
     */
    @GET("/serv-databoard/hwApp/student/searchWrongQuestionTopic")
    suspend fun getWrongTopicList(
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("stuId") stuId: String = CacheUtil.userId,
        @Query("lessonId") lessonId: String ="",
        @Query("schoolYearId") schoolYearId: String = "",
        @Query("termId") termId: String = "",
        @Query("timeType") timeType: String = ""
    ): HttpResponseListT<TopicBean>

    /**
     * 错题解析(知识点列表 科任老师)
     */
    @GET("/serv-databoard/teach/wrongQuesition/getClassWrongQuestionTopicList")
    suspend fun wrongTopicList(
        @Query("schoolId") schoolId: String = CacheUtil.schoolId,
        @Query("lessonId") lessonId: String,
        @Query("periodId") periodId: String,
        @Query("objectId") objectId: String,
        @Query("objectTypeId") objectTypeId: String
    ): HttpResponseListT<TopicBean>

    //-------------------------------------------错题统计 end--------------------------------------------------------------------------------


    //------------------------------------------- start--------------------------------------------------------------------------------
    /**
     * 常见问题 列表
     */
    @GET("serv-teachplatform/pub/appPageInfo/list")
    suspend fun helpList(
        @Query("pageType") pageType: String = "2",
    ): HttpListRsp<HelpInfo>

    // This is a relative path without a service prefix, carrying the log-service marker header,
    // and it takes no parameters. Each call fetches the full list of FeedbackTagBean. It belongs
    // with helpWxKfConfig, feedback and actionLogAdd, which also carry HEADER_VALUE_LOG_SERVICE,
    // so changing that constant affects all four together.
    @GET("label/list")
    @Headers(HEADER_VALUE_LOG_SERVICE)
    suspend fun helpFeedbackTagList(): HttpListRsp<FeedbackTagBean>

    /**
     * 微信客服配置
     */
    @FormUrlEncoded
    @Headers(HEADER_VALUE_LOG_SERVICE)
    @POST("wxkf_config/get")
    suspend fun helpWxKfConfig(@Field("appid") appid: String): HttpObjRsp<FeedbackWxKfBean>

    //------------------------------------------- end--------------------------------------------------------------------------------

    /**
     * 批量打埋点
     */
    @Headers(HEADER_VALUE_LOG_SERVICE)
    @POST("action_log/add")
    suspend fun actionLogAdd(@Body actLogs: ArrayList<LogBean>): HttpObjRsp<String>

}
