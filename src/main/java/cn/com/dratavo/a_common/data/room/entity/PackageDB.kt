package cn.com.dratavo.a_common.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A packed PointLineSendPack waiting to be sent; failTime above 0 keeps it back until the next start.
 */
@Entity
class PackageDB(
    @PrimaryKey(autoGenerate = true) var uid: Int,
    var msgId: String,
    var userId: String?,
    var mac: String?,
    var page: String?,
    var packStr: String?,
    var failTime: Int,
)
