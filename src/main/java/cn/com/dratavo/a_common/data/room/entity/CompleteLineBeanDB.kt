package cn.com.dratavo.a_common.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One finished stroke waiting to be packed: the PointLineSendPack JSON, its page and message id.
 */
@Entity
class CompleteLineBeanDB(data: String?, page: String?, msg_id: String) {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0
    var pointListStr: String? = data
    var pageInfoStr: String? = page
    var msgId: String = msg_id
}
