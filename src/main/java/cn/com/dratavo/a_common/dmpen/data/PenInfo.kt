package cn.com.dratavo.a_common.dmpen.data

import cn.com.dratavo.a_common.dmpen.PenInfoHelper

/** State of the current pen, held in PenInfoHelper.penInfoLiveData; battery and remain_space are -1 while unknown. */
class PenInfo(var mac: String = "") {
    var connectStatus = 0
    var battery = -1
    var remain_space = -1

    val isConnected: Boolean get() = connectStatus == PenInfoHelper.STATUS_CONNECT_SUCCESS
    val isDisConnected: Boolean get() = !isConnected && connectStatus != PenInfoHelper.STATUS_CONNECT_ING
}
