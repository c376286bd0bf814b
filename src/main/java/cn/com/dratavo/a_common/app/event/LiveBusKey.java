package cn.com.dratavo.a_common.app.event;

/**
 * String keys for events posted through LiveBus. The string value is what is passed as the key,
 * not the field name. Renaming a field changes nothing on the bus, but changing a value changes
 * the key for every place that posts or listens with it. Values usually follow the lowercased
 * field name but not always; COMMON_DESTROY_MAIN_ACTIVITY is "common_destroy_main". Search by
 * value when tracing an event. PenUploadView posts COMMON_SOCKET_SEND_ALL with true when a failed
 * upload is tapped.
 */
public class LiveBusKey {

	//家长登录页面 手机号码
	public static final String LOGIN_FORGET_PWD_PHONE = "login_forget_pwd_phone";


	public static final String LOGIN_WECHAT_AUTH_CODE = "login_wechat_auth_code";

	//登录成功 关闭页面
	public static final String LOGIN_SUCCESS_CLOSE_PAGE = "login_success_close_page";

	//刷新 用户学校信息
	public static final String LOGIN_REFRESH_SCHOOL = "login_refresh_school";


	//退出 温馨提示
	public static final String MINE_CLOSE_HELP = "mine_close_help";

	//帮助引用 提交成功 回调
	public static final String MINE_HELP_POST_RESULT_SUCCESS = "mine_help_post_result_success";

	//帮助引用 提交失败 回调
	public static final String MINE_HELP_POST_RESULT_FAIL = "mine_help_post_result_fail";

	//专属温馨信息 引用
	public static final String MINE_REFER_MESSAGE_LIST = "mine_refer_message_list";

	//微记录 退出
	public static final String MINE_WEI_RECORD_CLOSE = "mine_wei_record_close";

	//错题详情 引用 回调
	public static final String WRONG_DETAIL_REFER = "wrong_detail_refer";

	//激活 悬浮球
	public static final String CLASS_LIVE_PEN_UPLOAD_STATUS = "class_live_pen_upload_status";


	public static final String MINE_MESSAGE_SELECT_RESULT = "mine_message_select_result";

	//版本更新 信息
	public static final String COMMON_VERSION_UPGRADE = "common_version_upgrade";

	//作业模块 首次进入
	public static final String HOMEWORK_TOP_CLASS = "homework_top_class";

	//作业模块 班级切换 流程
	public static final String HOMEWORK_TOP_CLASS_REFRESH = "homework_top_class_refresh";


	//作业模块 班级切换 流程
	public static final String HOMEWORK_TOP_CLASS_REFRESH_TRY = "homework_top_class_refresh_try";

	//作业模块 顶部 统计数字
	public static final String HOMEWORK_TOP_STATISTICS = "homework_top_statistics";

	//作业模块 列表 引用
	public static final String HOMEWORK_REFRESH_LIST = "homework_refresh_list";


	public static final String HOMEWORK_PUBLISH_SELECT_HOMEWORK = "homework_publish_select_note";

	public static final String HOMEWORK_PUBLISH_SELECT_NOTE = "homework_publish_select_note";

	public static final String HOMEWORK_PUBLISH_SELECT_GRADE = "homework_publish_select_grade";


	//作业模块 详情 列表 刷新
	public static final String HOMEWORK_REFRESH_HOMEWORK_DETAIL = "homework_refresh_homework_detail";


	//作业模块 详情 底部 错题 专属
	public static final String HOMEWORK_DETAIL_WALL_DETAIL = "homework_detail_wall_detail";


	//作业模块 详情 裁剪 老师 视频回调
	public static final String HOMEWORK_DETAIL_CROP_TEACHER_FRAME = "homework_detail_crop_teacher_frame";


	//作业模块 详情 loadFile 回调
	public static final String HOMEWORK_DETAIL_LOADING_SUCCESS = "homework_detail_loading_success";


	public static final String HOMEWORK_DETAIL_LOADING_PAGE_ITEM = "homework_detail_loading_page_item";


	//作业模块 详情 笔迹 跳转刷新 dialog
	public static final String HOMEWORK_DETAIL_SEQ_SCROLL_BY_DIALOG_SHOW = "homework_detail_seq_scroll_by_dialog_show";
	/**
	 * Paired with the SHOW key above. The two are distinct strings, so each has to be observed on
	 * its own.
	 */
	public static final String HOMEWORK_DETAIL_SEQ_SCROLL_BY_DIALOG_HIDE = "homework_detail_seq_scroll_by_dialog_hide";

	//作业模块 详情 笔迹 跳转刷新
	public static final String HOMEWORK_DETAIL_SEQ_SCROLL_BY_CLICK = "homework_detail_seq_scroll_by_click";


	public static final String HOMEWORK_DETAIL_CLICK_SEQ = "homework_detail_click_seq";

	//作业模块 详情 loadFile 回调
	public static final String HOMEWORK_DETAIL_PLAY_LOADING_PAGE = "homework_detail_loading_page";


	public static final String HOMEWORK_TAB_SELECT_CLASS = "homework_tab_select_class";

	//点读笔 socket 消息
	public static final String COMMON_SOCKET_SEND_ALL = "common_socket_send_all";


	//家长端 错题 列表 引用
	public static final String WRONG_TAB_LIST_REFER = "wrong_tab_list_refer";


	public static final String WRONG_TAB_UNREAD_0 = "wrong_tab_unread_0";
	/**
	 * Separate key from the _0 variant above. Only the numeric suffix tells the two apart, so both
	 * values must stay different.
	 */
	public static final String WRONG_TAB_UNREAD_1 = "wrong_tab_unread_1";

	//本周记录 图片预览 引用
	public static final String WEI_RESOURCE_PAGE = "wei_resource_page";

	//作业订正单页面 引用
	public static final String HOMEWORK_DOT_RESOURCE_PAGE = "homework_dot_resource_page";


	//作业订正 标签回调
	public static final String HOMEWORK_FIX_TAB_NUMBER_0 = "homework_fix_tab_number_0";
	/**
	 * Counterpart of HOMEWORK_FIX_TAB_NUMBER_0. Only the trailing digit distinguishes the two
	 * keys.
	 */
	public static final String HOMEWORK_FIX_TAB_NUMBER_1 = "homework_fix_tab_number_1";

	//作业订正 动作回调
	public static final String HOMEWORK_FIX_ACTION_SUCCESS = "homework_fix_action_success";

	//作业订正 通过
	public static final String HOMEWORK_FIX_PASS_ACTION_SUCCESS = "homework_fix_pass_action_success";

	//作业订正 修改 动作回调
	public static final String HOMEWORK_UPDATE_FIX_STATUS = "homework_update_fix_status";

	//作业订正 反馈页面 引用 回调
	public static final String HOMEWORK_REVIEW_SUCCESS = "homework_review_success";


	//家长端 绑定课时科目
	public static final String WEI_TOPIC_BIND_SUCCESS = "wei_topic_bind_success";

	public static final String COMMON_PEN_LIST_SIZE = "common_pen_list_size";


	public static final String ASK_LIST_REFER = "ask_list_refer";


	//家长端 微记录 更新学校年级
	public static final String MINE_REFER_SCHOOL_YEAR = "mine_refer_school_year";

	//家长端 微记录 更新用户信息
	public static final String MINE_REFER_USER_INFO = "mine_refer_user_info";

	public static final String MINE_REFER_PEN_LIST = "mine_refer_pen_list";


	//家长端 记录本 引用
	public static final String MINE_REFER_NOTEBOOK_LIST = "mine_refer_notebook_list";
	//家长端 微信登录回调
	public static final String SHARE_WECHAT_RESULT_CODE = "share_wechat_result_code";
	public static final String WRONG_REPORT_REFER = "wrong_report_refer";
	//家长端 微记录通用 回调
	public static final String MINE_WEI_REFER_LIST = "mine_wei_refer_list";






	//更新 点读笔弹窗
	public static final String COMMON_PEN_DIALOG_SHOW = "common_pen_dialog_show";
	//通用 销毁MainActivity
	public static final String COMMON_DESTROY_MAIN_ACTIVITY = "common_destroy_main";

	//收到 过期 通知
	public static final String COMMON_TOKEN_OUT_OR_OFFLINE = "common_token_out_offline";

	public static final String COMMON_GUIDE_NEXT_PAGE = "common_guide_next_page";

	//图片编辑展示中 禁用导航跳转
	public static final String HOMEWORK_IMAGE_EDIT_DIALOG_VISIBILITY = "homework_image_edit_dialog_visibility";


	public static final String WRONG_TRAIN_REVIEW = "wrong_train_review";

	//结束 错题训练
	public static final String WRONG_TRAIN_FINISH = "wrong_train_finish";



	public static final String HOMEWORK_ALL_WRONG_BY_PAGE = "homework_all_wrong_by_page";

	/**
	 * Paired with HOMEWORK_ALL_WRONG_BY_PAGE above. The two values differ only in "right" versus
	 * "wrong".
	 */
	public static final String HOMEWORK_ALL_RIGHT_BY_PAGE = "homework_all_right_by_page";
}
