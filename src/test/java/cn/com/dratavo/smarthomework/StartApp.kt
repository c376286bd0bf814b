package cn.com.dratavo.smarthomework

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import cn.com.dratavo.backend.BackendStub
import cn.com.dratavo.smarthomework.ui.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start, not a test: runs the app the way its host does, against the backend stand-in on a free loopback port
 * (stored as the app's debug server address). Robolectric stands in for the device: it creates
 * AppApplication from the manifest, starts the launcher LaunchActivity, runs the main looper and, like the
 * system, starts each activity the showing one asks for. Prints which activity is showing and saves its screen
 * (with any dialog over it) to target/screen.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = BackendStub(0).apply { start() }
        useBackend(backend)
        bindDownloadService()  // the system would start it in its own process when the app binds it
        var activity: Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        repeat(20) {
            Thread.sleep(200) // replies from the backend arrive on background threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        println("Showing: " + activity.javaClass.name + (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { " with " + it.javaClass.name } ?: ""))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            val view = dialog.window!!.decorView
            canvas.save()
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png")
        backend.stop()
    }
}
