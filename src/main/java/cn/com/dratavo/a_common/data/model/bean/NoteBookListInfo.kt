/*
 * Wraps a binding list that defaults to null, so callers must null-check it.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.util.ArrayList

data class NoteBookListInfo(
    var userPrintBookBindDetailDTOList: ArrayList<NoteBookBindInfo>? = null
)
