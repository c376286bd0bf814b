package cn.com.dratavo.a_common.data.model.bean.homeworkdetail

/**
 * 描述：绑班、催作业结果
 */
data class HomeworkBindResultBean(
    /** 班级是否是绑定的 */
    var checkStuBind: Boolean? = false,

    /** 学生发布检查结果 */
    var checkStuPublish: Boolean? = false
)
