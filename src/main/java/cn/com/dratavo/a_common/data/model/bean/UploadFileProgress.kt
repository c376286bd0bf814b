/*
 * Records upload progress as current out of max; the one-argument constructor sets max to 0.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class UploadFileProgress(var current: Long, var max: Long): Serializable {

    constructor(current: Long) : this(current, 0L)
}
