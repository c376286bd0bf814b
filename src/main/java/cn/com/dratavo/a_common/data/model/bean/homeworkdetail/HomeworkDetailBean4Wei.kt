/*
 * Holds one learning-plan homework as Gson fills it: its template pages, answer details, source
 * pages and marking counts. Both helper methods read only the first template page. Each catches
 * any exception and returns a default, so callers always get a value, even when the page list is
 * empty.
 */
package cn.com.dratavo.a_common.data.model.bean.homeworkdetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import me.hgj.jetpackmvvm.ext.util.toDoubleOrZero

/**
 * 描述：学案作业Bean
 */
class HomeworkDetailBean4Wei : Serializable {
    /** 学案作业ID **/
    var homeworkId : String = ""
    /** 作业名称 **/
    var homeworkName : String = ""
    /** 作业状态 **/
    var status : Boolean = false
    /** 作业模版页 **/
    @SerializedName("paperPageList")
    var pageList : ArrayList<HomeworkDetailBean.PageBean> = arrayListOf()
    /** 作业题目答案详情 **/
    @SerializedName("answerDetailList")
    var questionList : ArrayList<HomeworkDetailBean.QuestionBean>? = arrayListOf()
    /** 原卷蓝本信息 **/
    @SerializedName("printBookPageInfos")
    var resourcePageList : ArrayList<HomeworkDetailBean.ResourcePageBean>? = arrayListOf()

    /** 总批阅颗数 **/
    var flyFixNum : Int = 0
    /** 老师已批阅颗数 **/
    var teacherFlyFixNum : Int = 0
    /** 首页宽度超过1046或宽高比大于1.2时视为8K，解析失败为false **/
    fun is8K(): Boolean {
        return try {
            // An empty pageList throws here; the catch below turns that into false.
            val firstPageItem = pageList[0]
            val width = firstPageItem.width.toFloat()
            val height = firstPageItem.height.toFloat()
            // Example: 800 by 600 gives a ratio of 1.33, so the result is true. A zero height with
            // a positive width gives float infinity, which also counts as 8K.
            width > 1046f || width / height > 1.2f
        }catch (e:Exception){
            false
        }
    }
    /** 首页模版宽高，出错时为(0,0) **/
    fun getPageWH(): Pair<Double, Double> {
        return try {
            val firstPageItem = pageList[0]
            val width = firstPageItem.width.toDoubleOrZero()
            val height = firstPageItem.height.toDoubleOrZero()
            return Pair(width, height)
        }catch (e:Exception){
            // Reached when pageList is empty or either conversion throws.
            Pair<Double, Double>(0.0,0.0)
        }
    }
}
