package cn.com.dratavo.smarthomework

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.KvUtils
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.backend.BackendStub
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlinx.coroutines.runBlocking

/**
 * Opens a test's activities and destroys them after it: LiveBus is process-wide, so an activity left alive would still
 * answer the next test's events. Routes open from this test's application.
 */
class Screens : ExternalResource() {

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** ARouter is set up once per process; the test sandbox outlives each test's application, so point it at this one. */
    override fun before() = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())

    fun <T : Activity> open(page: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(page, intent).also { opened += it }.setup().get()

    override fun after() = opened.asReversed().forEach { it.pause().stop().destroy() }
}

/** Runs the main looper until done() gives a value other than null or false; the backend's replies arrive on other threads. */
fun <T> until(what: String, done: () -> T?): T {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()?.takeIf { it != false }?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Draws a view once, as the screen would (a page's strokes with the pen icon at their end). */
fun draw(view: View) = view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))

/** The next activity that this one starts. */
fun started(activity: Activity): Intent = until("an activity to start") { shadowOf(activity).nextStartedActivity }

/**
 * The page files are fetched by FileDownloader's service, which the system would start in its own process: here it runs
 * in the test's, so the snapshots it sends are pointed back at the app's side (the service takes them over when it starts).
 * Its messages go to the main looper one by one: batched, a batch that a test's end dropped from the looper would hold back
 * every later message of the process.
 */
fun bindDownloadService() {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent())
    )
    MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
    FileDownloader.disableAvoidDropFrame()
}

/** Points the app at the backend stand-in: its debug server address, as the app keeps it. */
fun useBackend(backend: BackendStub) = KvUtils.setStringList(KvUtils.KEY_LIST_DEBUG_IP, mutableListOf("127.0.0.1:" + backend.port()))

/** Logs in against the stand-in by the password login's call and keeps the user as the app does. */
fun logIn(backend: BackendStub, account: String = "zhangming", password: String = "Qs123456") {
    useBackend(backend)
    CacheUtil.setLoginUserInfo(runBlocking { HttpRequestManger.apiService.loginForPwd(account, password, false) }.result)
}
