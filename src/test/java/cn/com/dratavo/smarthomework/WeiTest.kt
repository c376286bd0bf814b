/*
 * Exercises the micro-lesson screens against a BackendStub: the list, detail, rename, share,
 * download and delete, topic choosing, playback in VideoPlayActivity, recording with a
 * screen-capture grant and a sliced upload, and pen strokes on the recording board. Most tests
 * reach the screens as a user does, from MainActivity's Mine tab, and open each started intent
 * through the Screens rule. lesson() reads the stub's "microlectures" array, so the tests check
 * what the server kept and not only the screen. What a device's system would provide (bound
 * services, permissions, media info for the player, the capture grant) is set up with Robolectric
 * shadows before the app asks for it.
 */
package cn.com.dratavo.smarthomework

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.media.MediaRecorder
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.provider.MediaStore
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.dratavo.a_common.app.config.FilePathUtils
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.config.RouterConfig
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.dmpen.data.PointBean
import cn.com.dratavo.a_common.app.widget.dialog.TopicLessonBottomDialog
import cn.com.dratavo.a_common.data.model.bean.VideoPlayItem
import cn.com.dratavo.a_common.data.model.bean.VideoPlayWrapperBean
import cn.com.dratavo.a_common.ui.base.WebSingleDetailActivity
import cn.com.dratavo.a_common.ui.video.VideoPlayActivity
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.ui.main.MineFragmentV2
import cn.com.dratavo.b_module_mine.ui.wei.WeiDetailActivity
import cn.com.dratavo.b_module_mine.ui.wei.WeiDetailShareActivity
import cn.com.dratavo.b_module_mine.ui.wei.WeiListActivity
import cn.com.dratavo.b_module_mine.ui.wei.WeiRecordActivity
import cn.com.dratavo.b_module_mine.ui.wei.WeiRecordPreActivity
import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.LandLayoutVideoPre
import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.service.MediaProjectionService
import cn.com.dratavo.b_module_mine.ui.wei.WeiSelectTopicActivity
import cn.com.dratavo.b_module_mine.ui.wei.widget.WeiDotView
import cn.com.melvonex.dmpenengine.StandInPen
import cn.com.dratavo.backend.BackendStub
import com.google.gson.JsonObject
import com.liulishuo.filedownloader.services.FileDownloadService
import com.zhy.view.flowlayout.TagFlowLayout
import java.io.File
import java.lang.reflect.Proxy
import java.net.URI
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast

/** Micro-lessons recorded, uploaded in slices and saved; their list, detail, topics and shares; video playback. */
@RunWith(RobolectricTestRunner::class)
class WeiTest {

    /**
     * Points ARouter at this test's application and destroys every activity opened through it when
     * the test ends.
     */
    @get:Rule
    val screens = Screens()

    /**
     * JUnit makes one instance per test method, so each test gets a fresh stub and fresh data on a
     * free port.
     */
    private val backend = BackendStub(0).apply { start() }

    /**
     * Stops the stub after every test so its port and threads do not carry into the next test.
     */
    @After
    fun stop() = backend.stop()

    /**
     * Looks up a lesson by microlectureId in the stub's data and returns null once it is gone,
     * which is how the delete is checked. The space-in-filename test edits the returned object
     * before loading the list.
     */
    private fun lesson(id: String): JsonObject? =
        backend.data().getAsJsonArray("microlectures").map { it.asJsonObject }.firstOrNull { it["microlectureId"].asString == id }

    /**
     * Checks both a plain toast and a custom toast whose text sits in android.R.id.message.
     */
    private fun toasted(text: String) = ShadowToast.showedToast(text) || ShadowToast.showedCustomToast(text, android.R.id.message)

    /** Logs in, opens the main screen on Mine and taps 微课记录: the list it opens. */
    private fun weiListFromMine(): WeiListActivity {
        logIn(backend)
        val main = screens.open(MainActivity::class.java)
        // Fragment index 3 of MainActivity's fragments is the Mine tab.
        main.findViewById<View>(cn.com.dratavo.b_module_main.R.id.root_mine).performClick()
        @Suppress("UNCHECKED_CAST")
        val mine = (MainActivity::class.java.getDeclaredField("fragments").apply { isAccessible = true }.get(main) as List<Fragment>)[3]
        // item02 is clicked only once the fragment is resumed, so its click listener is in place.
        until("the Mine tab") { mine.isResumed }
        (MineFragmentV2::class.java.getDeclaredField("item02").apply { isAccessible = true }.get(mine) as View).performClick()
        // The list is started through the application rather than through MainActivity, so its
        // intent is read from the application's shadow.
        val opened = until("the list to open") { shadowOf(main.application).nextStartedActivity }
        assertEquals(WeiListActivity::class.java.name, opened.component!!.className)
        return screens.open(WeiListActivity::class.java, opened)
    }

    /** Taps a view a moment after the last tap: the app's buttons ignore a second tap within half a second. */
    private fun tap(view: View) {
        // 600 ms is past the 500 ms repeat guard, and idling the main looper also runs whatever
        // the previous tap queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    /**
     * Nullable because the list may not be laid out yet when a wait first polls.
     */
    private fun rows(list: WeiListActivity): RecyclerView? = list.findViewById(R.id.rv_message)

    /**
     * Waits for the row's view holder, which exists only after the adapter has data and a layout
     * pass.
     */
    private fun row(list: WeiListActivity, position: Int): View =
        until("row $position") { rows(list)?.findViewHolderForAdapterPosition(position) }.itemView

    /**
     * Clicking a row starts WeiDetailActivity, which is then opened from that intent.
     */
    private fun detailOf(list: WeiListActivity, position: Int): WeiDetailActivity {
        row(list, position).performClick()
        return screens.open(WeiDetailActivity::class.java, started(list))
    }

    /** Types into the latest input dialog and presses its confirm button. */
    private fun answerInput(text: String) {
        // The latest dialog is the rename input that the caller's last click showed; et_input and
        // tv_right are its text field and confirm button.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(cn.com.dratavo.a_common.R.id.et_input).setText(text)
        dialog.findViewById<View>(cn.com.dratavo.a_common.R.id.tv_right).performClick()
    }

    @Test
    fun listDetailRenameQuestionShareAndDeleteFromMine() {
        val list = weiListFromMine()
        // Two lessons are seeded: row 0 is mk102, the newest, and row 1 is mk101.
        until("both lessons, newest first") { rows(list)?.adapter?.itemCount == 2 }
        assertEquals("整式的加减 复习", row(list, 0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("关联知识点：【有理数的加法】", row(list, 1).findViewById<TextView>(R.id.tv_about_topic).text.toString())
        // Row 0's lesson has no linked question, so its question label is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.tv_about_question).visibility)

        // The detail's player gets the lesson's video from the file host (decoded by the device: announced to the player here).
        val video = HttpConfig.fullUrl("files/wei/mk101.mp4")
        // MediaInfo(2000, 0) gives the shadow player a 2000 ms duration and no preparation delay.
        // Without media info for this exact source, the player does not reach PREPARED.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), ShadowMediaPlayer.MediaInfo(2000, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        // Collects every shadow player created from here on, so the wait below can find the one
        // given this video.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val detail = detailOf(list, 1)
        until("the detail") { detail.findViewById<View>(R.id.ll_action).visibility == View.VISIBLE }
        until("the video prepared") { players.any { it.dataSource == DataSource.toDataSource(video) && it.state == ShadowMediaPlayer.State.PREPARED } }
        // Rename: an empty name is refused on the screen, a new one is kept by the school.
        detail.findViewById<View>(R.id.iv_edit).performClick()
        answerInput("")
        assertTrue(toasted("重命名不能为空"))
        assertEquals("有理数的加法 第3题讲解", lesson("mk101")!!["microlectureName"].asString)
        tap(detail.findViewById(R.id.iv_edit))
        answerInput("有理数加法 例题精讲")
        until("the new name kept") { lesson("mk101")!!["microlectureName"].asString == "有理数加法 例题精讲" }
        // The list activity stays alive under the detail and reloads after the rename, so row 1
        // shows the new name.
        until("the list reloaded") { (row(list, 1).findViewById<TextView>(R.id.tv_title).text.toString() == "有理数加法 例题精讲") }

        // 关联试题 opens the question the lesson was recorded for.
        detail.findViewById<View>(R.id.tv_about_question).performClick()
        val question = started(detail)
        assertEquals(WebSingleDetailActivity::class.java.name, question.component!!.className)

        // Share to a class and a group.
        detail.findViewById<View>(R.id.iv_share).performClick()
        val share = screens.open(WeiDetailShareActivity::class.java, started(detail))
        val classes = share.findViewById<TagFlowLayout>(R.id.id_flowlayout)
        val groups = share.findViewById<TagFlowLayout>(R.id.id_flowlayout2)
        // The two classes taught, then 更多班级 holding back the school's other class of the year (3班, c1003 of the homework seed, not taught).
        until("the classes") { classes.childCount == 3 && groups.childCount == 2 }
        assertEquals(listOf("七年级1班", "七年级2班", "更多班级"), (0 until 3).map { ((classes.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() })
        // On the share screen tv_about_question is the confirm button. With nothing chosen it only
        // toasts and sends nothing.
        share.findViewById<View>(R.id.tv_about_question).performClick()
        assertTrue(toasted("请选择班级或小组"))
        // Class child 1 is 七年级2班 (c1002) and group child 0 is gr1001. Both ids are then expected
        // in the stored lesson.
        classes.getChildAt(1).performClick()
        groups.getChildAt(0).performClick()
        tap(share.findViewById(R.id.tv_about_question))
        // classIdList exists only after the share request reaches the stub, so its presence marks
        // the save.
        until("the share kept") { lesson("mk101")!!.has("classIdList") }
        assertEquals("[\"c1002\"]", lesson("mk101")!!["classIdList"].toString())
        assertEquals("[\"gr1001\"]", lesson("mk101")!!["groupIdList"].toString())
        until("the success dialog") { (ShadowDialog.getLatestDialog() as Dialog?)?.isShowing }

        // Download: the download service (on a device its own process, here bound by the test as the system would) fetches the video, which goes to the gallery.
        val app = RuntimeEnvironment.getApplication()
        // The download library binds FileDownloadService.SeparateProcessService. Mapping this
        // intent to the service's binder lets bindService reach it in the test's process.
        val downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService::class.java)
        val toDownloads = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(toDownloads, ComponentName(app, toDownloads.component!!.className), downloads.onBind(toDownloads))
        // Saving to the gallery needs storage permission, which is granted up front so no prompt
        // blocks the flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        detail.findViewById<View>(R.id.iv_download).performClick()
        // Waits for any of the three outcome toasts, so a failure ends the wait at once instead of
        // timing out.
        until("the video in the gallery") { toasted("已保存到相册") || toasted("保存失败") || toasted("下载失败") }
        assertFalse("download failed", toasted("下载失败"))
        assertTrue(toasted("已保存到相册"))
        // The last insert into the external video table is the saved video, and its MIME type must
        // be video/mp4.
        val row = shadowOf(app.contentResolver).insertStatements.last { it.uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI }
        assertEquals("video/mp4", row.contentValues.getAsString(MediaStore.Video.Media.MIME_TYPE))
        // The file is named after the renamed lesson, and its text is what the stub serves for
        // mk101.mp4.
        assertEquals("micro-lesson video placeholder mk101\n", File(FilePathUtils.getWeiVideo(app), "有理数加法 例题精讲.mp4").readText())

        // Delete after confirming: gone from the school's list and the screen's.
        detail.findViewById<View>(R.id.iv_del).performClick()
        // tv_right is the confirm dialog's button; the delete is sent only after it is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(cn.com.dratavo.a_common.R.id.tv_right).performClick()
        // The detail finishes once the stub has removed mk101.
        until("the lesson deleted") { lesson("mk101") == null && detail.isFinishing }
        // The list behind it reloads and shows the one remaining lesson.
        until("the list reloaded") { rows(list)?.adapter?.itemCount == 1 }
    }

    @Test
    fun topicsAreChosenForTheLessonsSubjectAndCleared() {
        val list = weiListFromMine()
        until("the lessons") { rows(list)?.adapter?.itemCount == 2 }
        // Row 0 is mk102, which has no linked question, so no subject is known yet.
        val detail = detailOf(list, 0)
        until("the detail") { detail.findViewById<View>(R.id.ll_action).visibility == View.VISIBLE }
        // No question gives the subject, so it is picked first; only that subject's topics are offered.
        detail.findViewById<View>(R.id.tv_set_topic).performClick()
        // The subject picker is a TopicLessonBottomDialog among the shown dialogs; its first tag
        // picks the subject and starts the topic picker.
        val lessons = until("the subject picker") { ShadowDialog.getShownDialogs().filterIsInstance<TopicLessonBottomDialog>().firstOrNull() }
        val tags = lessons.findViewById<TagFlowLayout>(cn.com.dratavo.a_common.R.id.tagFlowLayout)
        tags.getChildAt(0).performClick()
        val pick = screens.open(WeiSelectTopicActivity::class.java, started(detail))
        val topics = pick.findViewById<RecyclerView>(R.id.recyclerView)
        // Only the chosen subject's three topics are loaded.
        until("the math topics") { topics.adapter!!.itemCount == 3 }
        // The search filters the loaded list; a tick survives it.
        pick.findViewById<EditText>(R.id.et_search).setText("减法")
        until("the filtered list") { topics.adapter!!.itemCount == 1 }
        until("a row") { topics.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        pick.findViewById<EditText>(R.id.et_search).setText("")
        // Row 2's view holder is needed before it is clicked, and the first tick must survive the
        // list being rebuilt.
        until("the whole list") { topics.adapter!!.itemCount == 3 && topics.findViewHolderForAdapterPosition(2) != null }
        topics.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The count shows both ticks: the one made while filtered and row 2.
        assertEquals("确定(2)", pick.findViewById<TextView>(R.id.tv_confirm).text.toString())
        pick.findViewById<View>(R.id.tv_confirm).performClick()
        until("the topics kept") { lesson("mk102")!!["topicIds"].asJsonArray.size() == 2 }
        // The kept ids are wt202 and wt203, stored in that order.
        assertEquals("[\"wt202\",\"wt203\"]", lesson("mk102")!!["topicIds"].toString())
        until("the detail reloaded") { detail.findViewById<View>(R.id.tv_reset_topic).visibility == View.VISIBLE }
        // The label joins the chosen topics' names with 、.
        assertEquals("关联知识点：有理数的减法、整式的加减", detail.findViewById<TextView>(R.id.tv_about_topic).text.toString())

        // Choosing again starts from the kept ticks; none left clears them.
        detail.findViewById<View>(R.id.tv_reset_topic).performClick()
        val again = screens.open(WeiSelectTopicActivity::class.java, started(detail))
        until("the ticks") { again.findViewById<TextView>(R.id.tv_confirm).text.toString() == "确定(2)" }
        // tv_reset clears every tick, so confirming sends an empty topic list.
        again.findViewById<View>(R.id.tv_reset).performClick()
        again.findViewById<View>(R.id.tv_confirm).performClick()
        until("the topics cleared") { lesson("mk102")!!["topicIds"].asJsonArray.size() == 0 }
        // With no topics left, the detail again shows tv_set_topic in place of the reset action.
        until("the detail reloaded") { detail.findViewById<View>(R.id.tv_set_topic).visibility == View.VISIBLE }
    }
    @Test
    fun aLessonWhoseFileNameHasASpaceOpensAndPreparesItsVideo() {
        // Gives mk101 a file name containing a space before the list and detail load it.
        lesson("mk101")!!.addProperty("fileUrl", "files/wei/mk 101.mp4")
        val list = weiListFromMine()
        until("both lessons") { rows(list)?.adapter?.itemCount == 2 }
        // The player is told only about the exact string fullUrl builds. The wait passes only if
        // the detail hands the player that same string, with the space as written.
        val video = HttpConfig.fullUrl("files/wei/mk 101.mp4")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), ShadowMediaPlayer.MediaInfo(2000, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        detailOf(list, 1)
        until("the video prepared") { players.any { it.dataSource == DataSource.toDataSource(video) && it.state == ShadowMediaPlayer.State.PREPARED } }
    }

    @Test
    fun videosOfTheRoutePlayOnTheMediaPlayerNextAndPrevious() {
        // Only the server address is set; this test does not log in.
        useBackend(backend)
        // The device decodes the two files the school's file host serves; here they are announced to the player as two-second clips.
        val urls = listOf("files/wei/mk101.mp4", "files/wei/mk102.mp4").map { HttpConfig.fullUrl(it) }
        urls.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(2000, 0)) }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // Index 1 with two items should open the player on the second video; the page is started
        // through the application.
        RouterConfig.playVideoPlay(VideoPlayWrapperBean(1, arrayListOf(VideoPlayItem("第一讲", "files/wei/mk101.mp4"), VideoPlayItem("第二讲", "files/wei/mk102.mp4"))))
        // Built directly, not through screens, because the controller is needed for recreate(); it
        // is destroyed by hand at the end.
        val controller = Robolectric.buildActivity(VideoPlayActivity::class.java, until("the player page") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup()
        val pager = controller.get().findViewById<ViewPager>(cn.com.dratavo.a_common.R.id.viewPager)
        // Takes the last player created for a URL, since switching pages can create a new player
        // each time.
        fun playing(url: String) = players.lastOrNull { it.dataSource == DataSource.toDataSource(url) }?.state == ShadowMediaPlayer.State.STARTED
        assertEquals(1, pager.currentItem)
        until("the second video playing") { playing(urls[1]) }
        // Back to the previous one: it plays, the other stops.
        pager.currentItem = 0
        until("the first video playing") { playing(urls[0]) && !playing(urls[1]) }
        pager.currentItem = 1
        until("the second video again") { playing(urls[1]) && !playing(urls[0]) }
        // The system kills the app in the background and later restores the page with its pages.
        players.clear()
        // recreate() saves the activity's state, destroys it and builds a new one from that state,
        // as after the process is killed in the background.
        controller.recreate()
        until("the second video after the restore") { playing(urls[1]) }
        controller.pause().stop().destroy()
    }
    /** The system's answer when the user allows screen capture: a projection token the recording service turns into a MediaProjection. */
    private fun captureAllowed(): Intent {
        // The binder token the service later asks for; queryLocalInterface returns impl because of
        // attachInterface below.
        val token = Binder()
        val projection = Class.forName("android.media.projection.IMediaProjection")
        // The proxy answers every IMediaProjection method by return type: the token for IBinder,
        // true for boolean, 0 for int and long, null otherwise.
        val impl = Proxy.newProxyInstance(projection.classLoader, arrayOf(projection)) { _, method, _ ->
            when (method.returnType) {
                IBinder::class.java -> token
                java.lang.Boolean.TYPE -> true
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
        // attachInterface makes IMediaProjection.Stub.asInterface return this proxy in-process
        // instead of making a remote call.
        token.attachInterface(impl as IInterface, projection.name)
        // The extra key is the platform's name for the projection binder in the capture grant's
        // result intent.
        return Intent().putExtras(Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token) })
    }

    @Test
    fun recordedForAQuestionUploadedInSlicesAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        val list = weiListFromMine()
        until("the lessons") { rows(list)?.adapter?.itemCount == 2 }
        // From a lesson's question page, 关联微课 records another lesson for that question.
        val detail = detailOf(list, 1)
        until("the detail") { detail.findViewById<View>(R.id.ll_action).visibility == View.VISIBLE }
        // The question page of lesson mk101 (hw101/q3) is where tv_weike starts a new recording
        // for that question.
        detail.findViewById<View>(R.id.tv_about_question).performClick()
        val question = screens.open(WebSingleDetailActivity::class.java, started(detail))
        question.findViewById<View>(cn.com.dratavo.a_common.R.id.tv_weike).performClick()
        val toRecord = until("the recorder to open") { shadowOf(app).nextStartedActivity }
        assertEquals(WeiRecordActivity::class.java.name, toRecord.component!!.className)

        // The system side: the recording service binds, the microphone is allowed.
        val service = Robolectric.setupService(MediaProjectionService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, MediaProjectionService::class.java),
            ComponentName(app, MediaProjectionService::class.java), service.onBind(null))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val record = screens.open(WeiRecordActivity::class.java, toRecord)
        // The board waits for the pen on a blank page.
        until("the board") { record.findViewById<ViewGroup>(R.id.scrollView).getChildAt(0).let { it is ViewGroup && it.childCount == 2 } }
        // Starting a recording first asks the system for screen capture through
        // startActivityForResult.
        record.findViewById<View>(R.id.ll_start_center).performClick()
        val ask = until("the screen-capture request") { shadowOf(record).nextStartedActivityForResult }
        // Answers RESULT_OK with the projection token, as if the user had allowed capture.
        shadowOf(record).receiveResult(ask.intent, Activity.RESULT_OK, captureAllowed())
        until("recording") { record.findViewById<View>(R.id.ll_stop).visibility == View.VISIBLE }
        // The device writes the video where the code's MediaRecorder was told to: here 2.5 MiB, three slices.
        val recorder = MediaProjectionService::class.java.getDeclaredField("mediaRecorder").apply { isAccessible = true }.get(service) as MediaRecorder
        // 5 × 512 × 1024 = 2,621,440 bytes. The repeating pattern has period 251, which does not
        // line up with 512 KiB boundaries, so a reordered or repeated slice would change the
        // bytes.
        val video = ByteArray(5 * 512 * 1024) { (it % 251).toByte() }
        // Writes the video where the service's MediaRecorder was told to write, since the shadow
        // recorder writes nothing.
        File(shadowOf(recorder).outputPath).writeBytes(video)
        // Waits for the timer to show a full second before stopping.
        until("a second recorded") { record.findViewById<TextView>(R.id.tv_time).text.toString() == "00:01" }
        record.findViewById<View>(R.id.ll_stop).performClick()

        // The preview: named (an empty name refused), then saved.
        val preview = screens.open(WeiRecordPreActivity::class.java, started(record))
        val player = preview.findViewById<LandLayoutVideoPre>(R.id.detail_player)
        // Clicking the preview's title opens the rename input; an empty name is refused as on the
        // detail.
        player.titleTextView.performClick()
        answerInput("")
        assertTrue(toasted("重命名不能为空"))
        tap(player.titleTextView)
        answerInput("第3题 板书讲解")
        assertEquals("第3题 板书讲解", player.titleTextView.text.toString())
        // Saving uploads the file in slices and then saves the lesson with its question.
        player.findViewById<View>(R.id.tv_save).performClick()
        val saved = until("the lesson saved") {
            backend.data().getAsJsonArray("microlectures").map { it.asJsonObject }.firstOrNull { it["microlectureName"].asString == "第3题 板书讲解" }
        }
        // hw101 and q3 come from the question page the recording was started from.
        assertEquals("hw101", saved["homeworkId"].asString)
        assertEquals("q3", saved["questionId"].asString)
        // fileUrl may begin with the stub's base URL, so that prefix is removed. The
        // multi-argument URI constructor quotes spaces and other characters not allowed in a path,
        // and toASCIIString percent-encodes anything non-ASCII.
        val served = URI("http", null, "127.0.0.1", backend.port(), "/" + saved["fileUrl"].asString.removePrefix(backend.url()), null, null)
        // The served bytes equal the written ones only if every slice arrived and was joined in
        // order.
        assertArrayEquals(video, URL(served.toASCIIString()).readBytes())
        until("the saved dialog") { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.findViewById<TextView>(cn.com.dratavo.a_common.R.id.tv_title)?.text?.toString() == "保存成功" }
    }

    @Test
    fun theBoardShowsWhatThePenWritesOnAWeiPage() {
        penInRange()
        val list = weiListFromMine()
        // tv_send starts the recorder for a new lesson with no question.
        list.findViewById<View>(R.id.tv_send).performClick()
        val record = screens.open(WeiRecordActivity::class.java, started(list))
        // The board's first child is the WeiDotView the pen draws on.
        val dots = until("the board") { ((record.findViewById<ViewGroup>(R.id.scrollView).getChildAt(0) as ViewGroup).getChildAt(0) as? WeiDotView) }
        until("the pen connected") { PenInfoHelper.penInfo.isConnected }
        // The first line names the page; each following line is one stroke of x,y points.
        StandInPen.write("page 0.4.1003.2\n100,100 200,150 300,200\n400,400 500,450\n")
        @Suppress("UNCHECKED_CAST")
        val lines = WeiDotView::class.java.getDeclaredField("lineMap").apply { isAccessible = true }.get(dots) as Map<String, List<List<PointBean>>>
        // Both strokes must arrive, in the order written, with the points' coordinates unchanged.
        val drawn = until("both strokes on the board") { lines["0.4.1003.2"]?.takeIf { it.size == 2 } }
        assertEquals(listOf(listOf("100,100", "200,150", "300,200"), listOf("400,400", "500,450")),
            drawn.map { line -> line.map { "${it.x.toInt()},${it.y.toInt()}" } })
        // The writing hint gives way to the page.
        assertEquals(View.GONE, record.findViewById<View>(R.id.emptyView).visibility)
    }
}
