/*
 * Holds a homework preview: basic paper info, plus separate page lists for the paper and the card.
 * Each page gives its width and height as strings, with an image address.
 */
package cn.com.dratavo.a_common.data.model.bean.publish

import java.io.Serializable

/**
 * 作业预览Bean，包含卷子基本信息及试卷和卡片的页面信息
 */
class HomeworkPreviewBean : Serializable {

    class PageInfo : Serializable {

        // 试卷或卡片的宽
        var width: String = ""

        // 试卷或卡片的高
        var height: String = ""

        // 试卷或卡片的图片地址
        var imageUrl: String = ""

    }

    class BasicInfo : Serializable {

        // 卷子Id
        var id: String = ""

        // 业务类型
        var bizType: String = ""

        // 卷子名
        var name: String = ""

        // 卷子type
        var answerSheetType: String = ""

    }

    var basicInfo: BasicInfo? = null

    /**
     * Null until assigned, so callers must check it before iterating.
     */
    var paperPageInfos: ArrayList<PageInfo>? = null

    var cardPageInfos: ArrayList<PageInfo>? = null

}
