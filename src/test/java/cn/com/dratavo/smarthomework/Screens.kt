package cn.com.dratavo.smarthomework

import android.app.Activity
import android.content.Intent
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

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
