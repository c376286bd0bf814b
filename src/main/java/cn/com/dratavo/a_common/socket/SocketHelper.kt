/*
 * Keeps one TCP connection to the address in the login info and exchanges newline-delimited JSON
 * over it. Connecting, writing, reply handling and timeouts all run on the single-thread executor,
 * so socket, writer, pendingMsgId and pendingTimeout are only changed there. A reader thread per
 * connection parses incoming lines and hands each reply back to the executor. sendPackageItem
 * tracks one outstanding package; a matching reply or a 10 s timeout reports it to
 * SendPackageHelper, and any connection loss calls socketError.
 */
package cn.com.dratavo.a_common.socket

import cn.com.dratavo.a_common.app.help.SendPackageHelper
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.data.room.entity.MockMsgIdUtil
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import com.qljy.socketmodule.pack.BaseReceivePack
import com.qljy.socketmodule.pack.BaseSendPack
import com.qljy.socketmodule.util.SocketLogUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// TCP client of the school's pen data server (UserInfo.socketIp/socketPort): JSON packs one per line out, JSON replies (BaseReceivePack) in.
class SocketHelper private constructor() {

    companion object {
        val INSTANCE: SocketHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SocketHelper() }

        private const val CMD_PEN_ONLINE = 50001
        private const val CMD_PEN_OFFLINE = 50002
        private const val CMD_NOTIFY = 50003
        private const val CONNECT_TIMEOUT_MS = 5_000
        private const val REPLY_TIMEOUT_S = 10L
    }

    /** All connecting and writing runs here, one task at a time. */
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "SocketThread").apply { isDaemon = true } }
    /**
     * compareAndSet lets only one connect task be queued at a time; the finally block clears the
     * flag even if connect throws.
     */
    private val connecting = AtomicBoolean(false)
    private var socket: Socket? = null
    private var writer: BufferedWriter? = null
    /**
     * msgId of the package awaiting a reply. A newer sendPackageItem replaces it and cancels the
     * older timeout.
     */
    private var pendingMsgId: String? = null
    private var pendingTimeout: ScheduledFuture<*>? = null

    @Volatile
    var isConnected = false
        private set

    /** Connects in the background unless connected or connecting; a failure reports the socket as down. */
    fun tryConnectSocket() {
        if (isConnected || !connecting.compareAndSet(false, true)) return
        executor.execute {
            try {
                connect()
            } finally {
                connecting.set(false)
            }
        }
    }

    fun sendPenOnlineCmd(mac: String, online: Boolean = true) {
        if (mac.isEmpty()) return
        // The pack and its msgId are built on the calling thread; if the socket is down when the
        // task runs, it is dropped without a report.
        val json = GsonUtils.toJson(newPack(if (online) CMD_PEN_ONLINE else CMD_PEN_OFFLINE, mac))
        executor.execute { if (isConnected) write(json) }
    }

    /** Sends one stored package; its reply (or a failure) goes to SendPackageHelper. */
    fun sendPackageItem(packStr: String?) {
        // msgId is parsed up front so a failure can still be reported; an unparsable pack gives an
        // empty msgId.
        val msgId = GsonUtils.jsonToBean(packStr, BaseSendPack::class.java)?.msgId.orEmpty()
        executor.execute {
            // Not connected, empty input or a failed write each report failure with a null reply
            // at once; a failed write has also already run onDisconnected.
            if (packStr.isNullOrEmpty() || !isConnected || !write(packStr)) {
                SendPackageHelper.INSTANCE.sendFail(msgId, null)
                return@execute
            }
            pendingMsgId = msgId
            pendingTimeout?.cancel(false)
            // The timeout runs on the same executor and acts only if this msgId is still awaited.
            // For example, a reply at 3 s clears pendingMsgId and cancels the timer, so nothing
            // happens at 10 s.
            pendingTimeout = executor.schedule({
                if (pendingMsgId == msgId) {
                    pendingMsgId = null
                    SocketLogUtils.log("【Socket】等待回执超时 $msgId")
                    SendPackageHelper.INSTANCE.sendFail(msgId, null)
                }
            }, REPLY_TIMEOUT_S, TimeUnit.SECONDS)
        }
    }

    /** Tells the server the teacher left the live page, so it handles what it has received. */
    fun notifyServer() {
        val json = GsonUtils.toJson(newPack(CMD_NOTIFY, PenInfoHelper.connectMac))
        executor.execute { if (isConnected) write(json) }
    }

    private fun newPack(type: Int, mac: String) = BaseSendPack(type, mac).apply {
        setSchoolId(CacheUtil.getSchoolId())
        userId = CacheUtil.getUserId()
        msgId = MockMsgIdUtil.get().nextMockMsgId()
    }

    private fun connect() {
        if (isConnected) return
        val info = CacheUtil.getLoginUserInfo()
        val host = info?.socketIp.orEmpty().trim()
        // The port text is trimmed and parsed, so " 8080" gives 8080; a missing or non-numeric
        // value gives 0, which the range check rejects.
        val port = info?.socketPort?.trim()?.toIntOrNull() ?: 0
        if (host.isEmpty() || port !in 1..65535) {
            SocketLogUtils.log("【Socket】无服务器地址，未连接")
            onDisconnected()
            return
        }
        val s = Socket()
        try {
            // This blocks the executor for up to CONNECT_TIMEOUT_MS, so queued writes wait until
            // the attempt ends.
            s.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT_MS)
            s.tcpNoDelay = true
            s.keepAlive = true
        } catch (e: Exception) {
            SocketLogUtils.log("【Socket】连接失败 $host:$port ${e.message}")
            runCatching { s.close() }
            onDisconnected()
            return
        }
        socket = s
        writer = BufferedWriter(OutputStreamWriter(s.getOutputStream(), Charsets.UTF_8))
        isConnected = true
        SocketLogUtils.log("【Socket】已连接 $host:$port")
        // Each connection gets its own reader, given this socket so it can later tell whether its
        // socket is still the current one.
        Thread({ readLoop(s) }, "SocketReader").apply { isDaemon = true }.start()
        // On each new connection, an already connected pen is announced online again before stored
        // packages are resent.
        if (PenInfoHelper.penInfo.isConnected) write(GsonUtils.toJson(newPack(CMD_PEN_ONLINE, PenInfoHelper.connectMac)))
        // Started after isConnected is true, so the sends it triggers pass the connection check.
        SendPackageHelper.INSTANCE.start()
    }

    /** Writes one line; a write error closes the connection. */
    private fun write(line: String): Boolean {
        val w = writer ?: return false
        return try {
            w.write(line)
            w.write("\n")
            w.flush()
            true
        } catch (e: Exception) {
            SocketLogUtils.log("【Socket】发送失败 ${e.message}")
            // A write error tears down the connection and notifies SendPackageHelper through
            // onDisconnected.
            close()
            onDisconnected()
            false
        }
    }

    private fun readLoop(s: Socket) {
        try {
            val reader = BufferedReader(InputStreamReader(s.getInputStream(), Charsets.UTF_8))
            while (true) {
                // readLine returns null when the server closes the stream; lines that do not parse
                // as BaseReceivePack are skipped.
                val line = reader.readLine() ?: break
                val reply = GsonUtils.jsonToBean(line, BaseReceivePack::class.java) ?: continue
                executor.execute { onReply(reply) }
            }
        } catch (e: Exception) {
            SocketLogUtils.log("【Socket】读取中断 ${e.message}")
        }
        executor.execute {
            // The identity check means a reader from an old connection, ending after a reconnect,
            // does not close the new socket.
            if (socket === s) {
                close()
                onDisconnected()
            }
        }
    }

    private fun onReply(reply: BaseReceivePack) {
        // Replies without a msgId or for a package no longer awaited are ignored. Code 0 counts as
        // success; any other code reports failure with the reply.
        val msgId = reply.msgId ?: return
        if (msgId != pendingMsgId) return
        pendingMsgId = null
        pendingTimeout?.cancel(false)
        if (reply.code == 0) {
            SendPackageHelper.INSTANCE.sendSuccess(msgId)
        } else {
            SendPackageHelper.INSTANCE.sendFail(msgId, reply)
        }
    }

    private fun close() {
        runCatching { socket?.close() }
        socket = null
        writer = null
        isConnected = false
    }

    /**
     * Clearing pendingMsgId makes a late reply or timeout for the lost package a no-op.
     */
    private fun onDisconnected() {
        isConnected = false
        pendingMsgId = null
        pendingTimeout?.cancel(false)
        SendPackageHelper.INSTANCE.socketError()
    }
}
