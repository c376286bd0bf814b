/*
 * Tracks the connected pen's state: one shared PenInfo published through penInfoLiveData, the
 * current pen mac, and the user's pen list. init loads the pen list from key-value storage keyed
 * by user id, uploadPenList refreshes it from the network, and savePenList writes it back. The
 * current mac is read from storage lazily and written by switchCurrentPen. Status and battery
 * changes edit the shared PenInfo in place and then post it, so observers keep receiving the same
 * object. resetByLogout clears the in-memory list and macs, so the next user's values load on
 * demand.
 */
package cn.com.dratavo.a_common.dmpen

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.util.KvUtils
import cn.com.dratavo.a_common.data.model.bean.PenListBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.a_common.dmpen.data.PenInfo

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.ext.util.toStringNotNull

object PenInfoHelper {
    val penInfoLiveData = MutableLiveData<PenInfo>()
    @JvmName("penInfoLiveDataOf") fun getPenInfoLiveData() = penInfoLiveData
    val penInfo: PenInfo @JvmName("penInfoValue") get() = getPenInfo()
    val connectMac: String @JvmName("connectMacValue") get() = getConnectMac()
    val macList: MutableList<String> @JvmName("macListValue") get() = getMacList()
    private const val STATUS_CONNECT_DEFAULT = 0   //默认的未连接状态
    val STATUS_CONNECT_ING = 1   //正在连接状态
    val STATUS_CONNECT_SUCCESS = 2   //连接成功状态
    val STATUS_CONNECT_FAIL = -1   //无法连接点阵笔状态

    private var currentPen = ""//当前连接的蓝牙mac
    var currentGroup4Pen = "" //笔的年级ID
    private val penList = Collections.synchronizedList(mutableListOf<PenListBean>())
    /**
     * Once set, this is never cleared, and it is read only while penInfoLiveData.value is still
     * null.
     */
    private var pendingPenInfo: PenInfo? = null

    /**
     * postValue is asynchronous, so value stays null until the main thread applies it. Calls made
     * before that reuse the PenInfo that was already posted.
     */
    fun getPenInfo(): PenInfo {
        var info = penInfoLiveData.value ?: pendingPenInfo
        //因为这个info会被多个地方使用，所以存起来
        if (info == null) {
            info = PenInfo(getConnectMac())
            pendingPenInfo = info
            penInfoLiveData.postValue(info)
        }
        return info
    }

    fun changePenInfoStatus(mac: String, status: Int) {
        getPenInfo().apply {
            this.mac = mac
            connectStatus = status
            // Every status change sets these to -1, the same value changePenBattery stores when
            // the reported space is zero.
            battery = -1
            remain_space = -1
        }
        postPenInfoLiveData()
    }

    fun changePenInfo4Disconnect() {
        changePenInfoStatus(getConnectMac(), STATUS_CONNECT_DEFAULT)
    }

    fun changePenBattery(battery: Int, space: Int) {
        getPenInfo().apply {
            this.battery = battery
            // For example, changePenBattery(80, 0) leaves battery at 80 and remain_space at -1.
            this.remain_space = if (space == 0) -1 else space
        }
        postPenInfoLiveData()
    }

    fun postPenInfoLiveData() {
        penInfoLiveData.postValue(getPenInfo())
    }

    fun init() {
        // The list loads only when it is empty, so a repeated init keeps the in-memory list.
        // Missing storage defaults to "[]", and a null parse result falls back to an empty list.
        if (penList.isEmpty()) {
            val penList4Mac = KvUtils.getValueString("user_pen_mac_list_${CacheUtil.getUserId()}", "[]")
            penList.addAll(GsonUtils.jsonToList(penList4Mac, object : TypeToken<List<PenListBean>>() {}.type) ?: arrayListOf())
        }
        // Fills currentPen from storage when it is empty, before the PenInfo is posted.
        getConnectMac()
        postPenInfoLiveData()
    }

    fun resetByLogout() {
        penList.clear()
        currentPen = ""
        currentGroup4Pen = ""
    }

    fun uploadPenList(tryAutoConnect: Boolean = false) {
        MainScope().launch {
            // The list is emptied before the request. When data is null, savePenList is skipped,
            // so the stored copy stays but the in-memory list stays empty. Auto-connect runs
            // either way.
            penList.clear()
            getPenListResp().data?.let {
                savePenList(it)
            }
            if (tryAutoConnect)
                autoConnectPen()
        }
    }

    private class PenListResp(val data: ArrayList<PenListBean>?)

    // data is null when the request fails or is refused, so the cached list is kept.
    private suspend fun getPenListResp() = PenListResp(
        runCatching { HttpRequestManger.apiService.getTeacherPenList() }.getOrNull()?.takeIf { it.isSuccess() }?.result
    )

    private fun autoConnectPen() = PenHelper.tryAutoConnectPen()

    fun savePenList(list: ArrayList<PenListBean>) {
        penList.clear()
        penList.addAll(list)
        // Stored under the current user's key, then the new size is posted on the
        // "common_pen_list_size" event.
        KvUtils.setListT("user_pen_mac_list_${CacheUtil.getUserId()}", penList)
        LiveBus.get().postEvent("common_pen_list_size", list.size)
    }

    fun getMacList(): MutableList<String> {
        return try {
            // Returns one dzbNo per entry in list order. Any exception yields an empty list.
            penList.map { it.dzbNo }.toMutableList()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    fun getConnectMac(): String {
        // When no mac is stored for the user, currentPen stays empty and storage is read again on
        // every call.
        if (TextUtils.isEmpty(currentPen)) {
            currentPen = getHistoryMac4UserId(CacheUtil.getUserId())
        }
        return currentPen
    }

    fun getHistoryMac4UserId(userId: String): String {
        return KvUtils.getValueString("user_connect_pen_mac_${userId}").toStringNotNull()
    }

    fun switchCurrentPen(mac: String) {
        // Storage is updated before memory, then the grade is taken from the pen list entry whose
        // dzbNo matches. With no match, currentGroup4Pen becomes "". The posted PenInfo keeps its
        // own mac field unchanged.
        KvUtils.setValue("user_connect_pen_mac_${CacheUtil.getUserId()}", mac)
        currentPen = mac
        currentGroup4Pen = penList.find { it.dzbNo == currentPen }?.gradeId ?: ""
        postPenInfoLiveData()
    }
}
