package cn.com.dratavo.smarthomework

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Opens a test's activities and destroys them after it: LiveBus is process-wide, so an activity left alive would still
 * answer the next test's events.
 */
class Screens : ExternalResource() {

    private val opened = mutableListOf<ActivityController<out Activity>>()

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

/** The next activity that this one starts. */
fun started(activity: Activity): Intent = until("an activity to start") { shadowOf(activity).nextStartedActivity }
