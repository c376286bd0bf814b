/*
 * Holds one homework's publish history, either as a flat publishRecordDTOs list or grouped by
 * layer in layerPublishRecordDTOs. Each layer carries its own list of the same PublishRecordDTO
 * type.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class HomeworkPublishRecordBean : Serializable {
    /**
     * 作业id
     */
    var homeworkId: String = ""

    /**
     * 作业名称
     */
    var homeworkName: String = ""

    /**
     * 发布记录
     */
    var publishRecordDTOs: ArrayList<PublishRecordDTO>? = ArrayList()

    /**
     * 层级发布记录
     */
    var layerPublishRecordDTOs: ArrayList<LayerPublishRecordDTOs>? = ArrayList()

    /**
     * Layer id and name must be passed in, and only the record list defaults to empty. That list
     * is nullable.
     */
    class LayerPublishRecordDTOs(
        var layerId: String,
        var layerName: String,
        var publishRecordDTOs: ArrayList<PublishRecordDTO>? = ArrayList()
    ) : Serializable

    /**
     * publishClassIds and publishClassNames are separate lists, and nothing here keeps their
     * lengths or order matched, so pairing them by index depends on the data that fills them.
     */
    class PublishRecordDTO : Serializable {
        /**
         * 发布id
         */
        var publishInfoId: String = ""

        /**
         * 发布时间
         */
        var publishTime: String = ""

        /**
         * 答题时间截止时间
         */
        var publishAnswerTime: String = ""

        /**
         * 发布模式
         */
        var publishMode: String = ""

        /**
         * 发布班级id
         */
        var publishClassIds: ArrayList<String> = ArrayList()

        /**
         * 发布班级名称
         */
        var publishClassNames: ArrayList<String> = ArrayList()
    }
}
