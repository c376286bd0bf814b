/*
 * Drives the app under Robolectric while StandInPen writes stroke text: a "page <id>" line, then
 * one line per stroke of space-separated x,y points. The tests then check where the points end up:
 * Room, DotRepository, the LiveBus page and upload-status topics, and the messages BackendStub's
 * pen data server received. Each test starts from penInRange() and empty tables, then calls
 * connected(), which logs in, opens MainActivity and waits for the connection. Observers
 * registered in pen() fill two lists that the tests assert on; stop() removes them and stops the
 * backend so nothing carries into the next test.
 */
package cn.com.dratavo.smarthomework

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.children
import androidx.lifecycle.Observer
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.easyfloat.floatingview.PenUploadView
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.help.NameStickerHelper
import cn.com.dratavo.a_common.app.widget.dialog.HomeworkNumberDialog
import cn.com.dratavo.a_common.data.room.database.AppDatabase
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.dmpen.utils.DotRepository
import cn.com.dratavo.b_module_home.R as HomeR
import cn.com.dratavo.b_module_home.ui.detail.HomeworkDetailDotPreActivity
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.backend.BackendStub
import cn.com.melvonex.dmpenengine.StandInPen
import com.google.gson.JsonObject
import com.liulishuo.filedownloader.FileDownloader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * What the pen writes goes through DotReceiverHelper into Room (CompleteLineBeanDB), SendPackageHelper packs it
 * per page (PackageDB) and SocketHelper sends each package to the pen data server stand-in, which acknowledges it.
 */
@RunWith(RobolectricTestRunner::class)
class PenDotTest {

    @get:Rule
    val screens = Screens()

    /**
     * Started when the instance is built. JUnit builds one instance per test method, so each test
     * gets its own backend, which stop() shuts down.
     */
    private val backend = BackendStub(0).apply { start() }
    /**
     * Each value posted to the two LiveBus topics while subscribed is appended to one of these
     * lists, in arrival order. The tests compare the lists to exact sequences, for example one
     * page id per page written live.
     */
    private val pages = mutableListOf<String>()
    private val uploadStatus = mutableListOf<Int>()
    private val pageObserver = Observer<String> { pages += it }
    private val statusObserver = Observer<Int> { uploadStatus += it }

    @Before
    fun pen() {
        // Runs first so the pen and the app's pen state are reset and the scan result is in place
        // before anything connects.
        penInRange()
        // Leftover rows or queued points from an earlier test would otherwise count in stored()
        // and getPointList().
        AppDatabase.instance.clearAllTables()
        DotRepository.INSTANCE.clear()
        LiveBus.get().subscribe("homework_dot_resource_page", String::class.java).observeForever(pageObserver)
        LiveBus.get().subscribe("class_live_pen_upload_status", Int::class.java).observeForever(statusObserver)
        // Idling delivers anything already pending on the topics now; the lists are then cleared
        // so assertions see only values produced by the test itself.
        shadowOf(Looper.getMainLooper()).idle()
        pages.clear()
        uploadStatus.clear()
    }

    @After
    fun stop() {
        LiveBus.get().subscribe("homework_dot_resource_page", String::class.java).removeObserver(pageObserver)
        LiveBus.get().subscribe("class_live_pen_upload_status", Int::class.java).removeObserver(statusObserver)
        // Only tests that called downloadService() bound FileDownloader's service; pending
        // main-looper work is run before unbinding it.
        if (downloading) {
            shadowOf(Looper.getMainLooper()).idle()
            FileDownloader.getImpl().unBindService()
        }
        backend.stop()
    }

    /** zhangming's start connects the stand-in pen (one of his) and, with it, the pen data server. */
    private fun connected(): MainActivity {
        logIn(backend)
        val main = screens.open(MainActivity::class.java)
        // Waits on the app's own connection flag first, then on the server having a type 50001
        // message.
        until("the pen connected") { PenInfoHelper.penInfo.isConnected }
        until("the pen reported online") { backend.penData().received().any { it["type"].asInt == 50001 } }
        return main
    }

    /**
     * All type 50005 messages the server accepted, in arrival order. Refused sends are not in this
     * list: after three refusals it stays empty.
     */
    private fun strokePackages() = backend.penData().received().filter { it["type"].asInt == 50005 }

    /**
     * Flattens a package's pointList into "x,y,cmd" strings so that whole strokes compare as plain
     * string lists; for example {x:100,y:100,cmd:2} becomes "100,100,2".
     */
    private fun points(pack: JsonObject) = pack.getAsJsonArray("pointList").map { p ->
        p.asJsonObject.let { "${it["x"].asInt},${it["y"].asInt},${it["cmd"].asInt}" }
    }

    /**
     * Points still in Room plus unsent packages. It drops to 0 only once every package has been
     * acknowledged and deleted.
     */
    private fun stored() = AppDatabase.instance.daoPoint().selectCount() + AppDatabase.instance.packageDao().selectCount()

    /** Both clocks: the app's live-mode rule reads the wall clock, the upload loop's handler Robolectric's. */
    private fun waitMoreThanASecond() {
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
    }

    @Test
    fun strokesReachRoomAndTheServerWhichAcknowledgesThemAfterARefusal() {
        val main = connected()
        // The first send is refused, so the single package found below is the resend.
        backend.penData().refuseNext(1)
        StandInPen.write("page 1.2.30.4\n100,100 110,110 120,120\n200,200\n")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1.2.30.4"), pages)
        // Live strokes are also queued for the live correction page.
        assertEquals(5, DotRepository.INSTANCE.getPointList("1.2.30.4").size)

        // Both strokes of the page go in one package; the server refuses it once, the app sends it again.
        val pack = until("the package accepted") { strokePackages().singleOrNull() }
        assertEquals("1.2.30.4", pack["page"].asString)
        assertEquals(StandInPen.mac(), pack["mac"].asString)
        // The command depends on a point's place in its stroke: first 2, middle 1, last 3. The
        // one-point stroke at 200,200 yields both a 2 and a 3, so there are 3 + 2 = 5 points,
        // matching the repository count above.
        assertEquals(listOf("100,100,2", "110,110,1", "120,120,3", "200,200,2", "200,200,3"), points(pack))
        until("the sent package deleted") { stored() == 0 }
        // The main screen opens live correction on the page written on.
        val live = until("live correction") { shadowOf(main).nextStartedActivity }
        assertEquals(HomeworkDetailDotPreActivity::class.java.name, live.component!!.className)
        assertEquals("1.2.30.4", live.getStringExtra("page"))
    }

    @Test
    fun whatThePenStoredOfflineIsOnlySavedAndLiveWritingAfterItIsShown() {
        // Written before connecting, so the pen holds these strokes. There are 3 strokes of 10
        // points each, x = s*100+i and y = i*10 (for s = 1 that runs from 101,10 to 110,100). They
        // arrive on connect as one 30-point package.
        StandInPen.write("page 1.2.30.5\n" + (1..3).joinToString("\n") { s -> (1..10).joinToString(" ") { "${s * 100 + it},${it * 10}" } })
        connected()
        until("the stored strokes uploaded") { strokePackages().singleOrNull()?.let(::points)?.size == 30 && stored() == 0 }
        // Stored points are neither announced on the page topic nor queued for live correction.
        assertEquals(emptyList<String>(), pages)
        assertTrue(DotRepository.INSTANCE.isEmpty("1.2.30.5"))

        // Writing is handled as live again only after the gap this wait covers. The two points
        // written next are then announced and queued.
        waitMoreThanASecond()
        StandInPen.write("page 1.2.30.5\n500,50 510,60\n")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1.2.30.5"), pages)
        assertEquals(2, DotRepository.INSTANCE.getPointList("1.2.30.5").size)
    }

    @Test
    fun eachPageChangeStartsAnotherPackage() {
        connected()
        StandInPen.write("page 1.2.30.4\n10,10 20,20\npage 1.2.30.6\n30,30 40,40\npage 1.2.30.4\n50,50 60,60\n")
        until("three packages") { strokePackages().size == 3 }
        assertEquals(listOf("1.2.30.4", "1.2.30.6", "1.2.30.4"), strokePackages().map { it["page"].asString })
        assertEquals(listOf("10,10,2", "20,20,3"), points(strokePackages()[0]))
        assertEquals(listOf("50,50,2", "60,60,3"), points(strokePackages()[2]))
        assertEquals(listOf("1.2.30.4", "1.2.30.6", "1.2.30.4"), pages)
    }

    @Test
    fun aStrokeOfMoreThan10000PointsIsDropped() {
        connected()
        // Indices 0..10_000 give 10,001 points, one more than 10,000. x = i % 1000 and y = i /
        // 1000 keep the coordinates small.
        val long = (0..10_000).joinToString(" ") { "${it % 1000},${it / 1000}" }
        StandInPen.write("page 1.2.30.4\n$long\n7,7 8,8\n")
        val pack = until("the package") { strokePackages().singleOrNull() }
        // Only the two-point stroke written after the long one is sent.
        assertEquals(listOf("7,7,2", "8,8,3"), points(pack))
    }

    @Test
    fun threeRefusalsInARowStopTheUploadAndKeepThePackageTillTheFloatBallIsTapped() {
        val main = connected()
        // Three refusals in a row make the upload give up and post STATUS_UPLOAD_FAIL.
        backend.penData().refuseNext(3)
        StandInPen.write("page 1.2.30.4\n10,10 20,20\n")
        until("the failure status") { PenUploadView.STATUS_UPLOAD_FAIL in uploadStatus }
        // Two more seconds pass on both clocks with no resend: the server has no package, and the
        // one package stays in Room.
        waitMoreThanASecond()
        waitMoreThanASecond()
        assertEquals(emptyList<JsonObject>(), strokePackages())
        assertEquals(1, AppDatabase.instance.packageDao().selectCount())
        // The float ball over the screen shows the failure; a tap on it sends the package again.
        val retry = main.findViewById<View>(R.id.tv_upload_fail)
        until("the float ball's failure") { retry.isShown }
        retry.performClick()
        // The tap starts sending again. The three refusals are used up by now, so this send is
        // accepted and the package is deleted.
        until("the package sent again and acknowledged") { strokePackages().size == 1 && stored() == 0 }
    }

    @Test
    fun writingOnAStudentsNameStickerSwitchesToThatStudent() {
        connected()
        until("the name stickers") { NameStickerHelper.INSTANCE.isNameStickerPage("1.2.40.1") }
        StandInPen.write("page 1.2.40.1\n1700,400 1720,410 1740,420 1760,430 1780,440 1800,450\n")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("刘洋", NameStickerHelper.INSTANCE.currentStudent!!.userName)
        // On a sticker page, the page topic carries "StudentNameSticker" instead of the page id.
        assertEquals(listOf("StudentNameSticker"), pages)
        // The sticker's stroke is uploaded like any other.
        until("the sticker's stroke uploaded") { strokePackages().singleOrNull()?.get("page")?.asString == "1.2.40.1" }
    }

    /** The student's strokes are fetched by FileDownloader's service, bound in the test's process (bindDownloadService). */
    private var downloading = false

    /**
     * Records the bind so that stop() unbinds the service afterwards.
     */
    private fun downloadService() {
        downloading = true
        bindDownloadService()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // draws the page as a device would
    fun aTickInAQuestionsFrameOnAStudentsPageComesBackRightAndACrossWrong() {
        downloadService()
        val main = connected()
        // The tick, in question 3's frame of 陈晨's copy of hwr02 (seed-pen.json), opens live correction on her page.
        StandInPen.write("page 1.2.50.1\n600,3400 700,3550 800,3650 1000,3450 1200,3350\n")
        // The live correction screen is opened with what started(main) gives for the main screen,
        // after the pen wrote on page 1.2.50.1.
        val live = screens.open(HomeworkDetailDotPreActivity::class.java, started(main))
        live.findViewById<ImageView>(cn.com.dratavo.b_module_home.R.id.iv_tts_status).performClick()
        until("陈晨's homework") { live.homeworkDetailBean?.user?.userName == "陈晨" }
        // Null until the detail and that question are loaded. "1" and "0" are the values asserted
        // for a tick and a cross.
        fun result(id: String) = live.homeworkDetailBean?.questionList?.firstOrNull { it.questionId == id }?.reviewRightWrong
        until("the tick read as right") { result("r02q3") == "1" }
        draw(live.findViewById(HomeR.id.dotScrollView))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("对", tts.lastSpokenText)
        // A cross (two crossing strokes) in question 4's frame comes back wrong.
        StandInPen.write("page 1.2.50.1\n600,5500 700,5600 800,5700\n800,5500 700,5600 600,5700\n")
        // The two three-point strokes cross at 700,5600.
        until("the cross read as wrong") { result("r02q4") == "0" }
        assertEquals("错", tts.lastSpokenText)
    }

    @Test
    fun aPageWhosePaperNumberWasNotReadOpensItsHomeworkOnceTheTeacherEntersTheNumber() {
        downloadService()
        val main = connected()
        // 赵敏's notebook page (seed-pen.json), on which the stand-in read no paper number.
        StandInPen.write("page 1.2.52.1\n600,3400 700,3550\n")
        val live = screens.open(HomeworkDetailDotPreActivity::class.java, started(main))
        val enter = live.findViewById<View>(HomeR.id.tv_input_num)
        // isOpNotBind marks a page with no homework bound; the number entry shows only while it is
        // true.
        until("the number asked for") { live.homeworkDetailBean?.isOpNotBind == true && enter.visibility == View.VISIBLE }
        fun bind(number: String) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))  // the button takes one tap per half second
            enter.performClick()
            // Earlier taps leave their dialogs among the shown ones, so last() picks the one just
            // opened.
            val dialog = ShadowDialog.getShownDialogs().filterIsInstance<HomeworkNumberDialog>().last()
            dialog.findViewById<ViewGroup>(R.id.verifyEditText).children.filterIsInstance<EditText>().single().setText(number)
            dialog.findViewById<View>(R.id.tv_confirm).performClick()
        }
        bind("999999")
        // An unknown number only shows a toast. Either a custom or a plain toast is accepted.
        until("the unknown number refused") { ShadowToast.showedCustomToast("试卷编号不存在", android.R.id.message) || ShadowToast.showedToast("试卷编号不存在") }
        bind("250802")
        until("赵敏's homework") { live.homeworkDetailBean?.user?.userName == "赵敏" && live.homeworkDetailBean?.isOpNotBind == false }
        // Once the page is bound, the number entry is hidden.
        assertEquals(View.GONE, enter.visibility)
    }
}
