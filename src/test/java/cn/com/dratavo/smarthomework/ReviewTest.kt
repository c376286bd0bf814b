/*
 * Opens HomeworkDetailActivity the way the student list would, with a UserListAndIndex extra, and
 * exercises review against BackendStub's data. A test taps a question frame to get its
 * BottomSeqDialog sheet and changes a score, answer, tag or appraisal. It then polls both the
 * backend's JSON, through homework() and result(), and the header view until each shows the
 * change. detail() must come first in each test: it binds the download service, logs in and waits
 * until every page is drawn. Two tests use reflection on DotViewBitmapPlay, one to count replayed
 * points and one to parse stroke files in both record forms.
 */
package cn.com.dratavo.smarthomework

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.help.DotHandlerHelper
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.UserListAndIndex
import cn.com.dratavo.a_common.ui.imageedit.ImageEditActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.ui.detail.HomeworkDetailActivity
import cn.com.dratavo.b_module_home.ui.detail.HomeworkDetailPlayActivity
import cn.com.dratavo.b_module_home.ui.widget.DotScrollView
import cn.com.dratavo.b_module_home.ui.widget.dotview.DotViewBitmapPlay
import cn.com.dratavo.b_module_home.ui.widget.play.DotScrollViewPlay
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomSeqDialog
import cn.com.dratavo.backend.BackendStub
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.time.Duration
import me.alnerix.imaging.view.IMGView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * One student's homework opened as the homework's student list opens it, reviewed question by question against the
 * stand-in; its strokes replayed; a page annotated; the stroke files' two record forms.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewTest {

    @get:Rule
    val screens = Screens()

    /**
     * Started when the instance is built; JUnit makes one instance per test, so each test has its
     * own backend, which stop() shuts down.
     */
    private val backend = BackendStub(0).apply { start() }

    /** FileDownloader keeps its service connection in statics: each test binds its own (once a bind under way has connected). */
    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        FileDownloader.getImpl().unBindService()
        penReset()  // the app's pen state is process-wide: the next test's page starts from a fresh one
        backend.stop()
    }

    /**
     * The app may show either a custom toast or a plain one; both count.
     */
    private fun toasted(text: String) = ShadowToast.showedCustomToast(text, android.R.id.message) || ShadowToast.showedToast(text)

    /**
     * Reads the backend's live data, so whatever the app saved shows up on the next call. first()
     * throws if no homework has that id.
     */
    private fun homework(id: String): JsonObject =
        backend.data().getAsJsonArray("homeworks").map { it.asJsonObject }.first { it["id"].asString == id }

    /**
     * Returns null at any missing level: no results object, no entry for the student or question,
     * or no such field. For example, hwr03/st101/r03q1-1 stays null while a score is being
     * refused.
     */
    private fun result(homeworkId: String, studentId: String, questionId: String, field: String): String? =
        homework(homeworkId).getAsJsonObject("results")?.getAsJsonObject(studentId)?.getAsJsonObject(questionId)?.get(field)?.asString

    /** Logs in (zhangming, or the teacher given) and opens the detail as the homework's student list does: the class's students and the row tapped. */
    private fun detail(homeworkId: String, index: Int, vararg students: Pair<String, String>, teacher: Pair<String, String>? = null): HomeworkDetailActivity {
        bindDownloadService()
        if (teacher == null) logIn(backend) else logIn(backend, teacher.first, teacher.second)
        val list = ArrayList(students.map { (id, name) ->
            HomeworkClassDetailBean.StudentBean().apply { userId = id; userName = name; this.homeworkId = homeworkId }
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeworkDetailActivity::class.java)
            .putExtra("userListAndIndex", UserListAndIndex(index, list))
        val activity = screens.open(HomeworkDetailActivity::class.java, intent)
        // The footer and the header both appear only once the student's pages have loaded.
        until("the student's pages") { activity.findViewById<View>(R.id.dotFootView).visibility == View.VISIBLE && header(activity) != null }
        // Each page drawn: its white page, the student's strokes and the comment layer.
        until("the pages drawn") { activity.findViewById<DotScrollView>(R.id.dotScrollView).dotPageViewHashMap.values.all { it.dotView.isOk } }
        return activity
    }

    private fun header(activity: HomeworkDetailActivity) = activity.findViewById<DotScrollView>(R.id.dotScrollView).dotHeader

    private fun score(activity: HomeworkDetailActivity) = header(activity)!!.findViewById<TextView>(R.id.tv_right_rate).text.toString()

    /** Taps the frame of a question on the page, which opens its review sheet. */
    private fun tapQuestion(activity: HomeworkDetailActivity, questionId: String): BottomSeqDialog {
        // Collects frames from every drawn page, so a question is found whichever page holds it.
        // first() throws if no frame has that id.
        val frames = activity.findViewById<DotScrollView>(R.id.dotScrollView).dotPageViewHashMap.values.flatMap { it.questionAreaViewList }
        frames.first { it.question.questionId == questionId }.performClick()
        // The sheet is the fragment tagged "bottomDialog". It is returned only once resumed, so
        // its views exist for the calls that follow.
        return until("the question's sheet") {
            (activity.supportFragmentManager.findFragmentByTag("bottomDialog") as BottomSeqDialog?)?.takeIf { it.isResumed }
        }
    }

    private fun BottomSeqDialog.view(id: Int): View = requireView().findViewById(id)

    /**
     * The latest dialog must be a CommonDialog; its tv_right button confirms it.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(R.id.tv_right)!!.performClick()

    @Test
    fun scoringASubjectiveQuestionPostsItAndTheHeaderShowsTheNewScore() {
        val activity = detail("hwr01", 0, "st101" to "陈晨", "st102" to "刘洋")
        // The objective answers are marked by the stand-in: 3 + 2 of the full marks.
        assertEquals("5分", score(activity))
        val sheet = tapQuestion(activity, "r01q3")
        (sheet.view(R.id.et_score) as EditText).setText("5")
        // Tagged for the answer wall as a good answer.
        sheet.view(R.id.answerWallStatusView).findViewById<View>(R.id.tv_right).performClick()
        // tv_next saves this question's review and moves the sheet on.
        sheet.view(R.id.tv_next).performClick()
        // The save goes to the backend, so the test polls until it arrives.
        until("the review to be kept") { result("hwr01", "st101", "r01q3", "reviewScore") == "5" }
        assertEquals("1", result("hwr01", "st101", "r01q3", "reviewTag"))
        // 3 + 2 objective points plus the 5 given here make 10.
        until("the header's new score") { score(activity) == "10分" }
        // The sheet moves on to the next question.
        assertEquals("r01q4", BottomSeqDialog.dialogQuestionBean.questionId)

        // Next student: the footer loads the next one of the list.
        sheet.dismiss()
        activity.findViewById<View>(R.id.dotFootView).findViewById<View>(R.id.tv_next).performClick()
        // The header's bean switches to the second student in the list, st102, whose score is
        // asserted as 2.
        until("the next student") { header(activity)?.homeworkDetailBean?.user?.userId == "st102" }
        assertEquals("2分", score(activity))
    }

    @Test
    fun aScoreAboveASmallQuestionsFullScoreIsRefusedAndACompositionWithoutAiTakesTheTeachersComment() {
        // 李红's hwr03: a question of two small questions (2 and 4 points), and a composition with the AI review off.
        val activity = detail("hwr03", 0, "st101" to "陈晨", teacher = "lihong" to "Qs654321")
        val sheet = tapQuestion(activity, "r03q1")
        // One row per small question: two rows.
        assertEquals(2, (sheet.view(R.id.recyclerView_small_question) as RecyclerView).adapter!!.itemCount)
        (sheet.view(R.id.et_score) as EditText).setText("3")
        sheet.view(R.id.tv_next).performClick()
        // 3 is above the first small question's 2 points, so nothing is saved and the toast
        // appears.
        until("the refusal") { toasted("该小问满分2分") }
        assertEquals(null, result("hwr03", "st101", "r03q1-1", "reviewScore"))
        (sheet.view(R.id.et_score) as EditText).setText("2")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))  // the button's repeat guard
        sheet.view(R.id.tv_next).performClick()
        until("the small question's score kept") { result("hwr03", "st101", "r03q1-1", "reviewScore") == "2" }
        sheet.dismiss()
        val composition = tapQuestion(activity, "r03q2").view(R.id.tv_teacher_comment) as TextView
        // With AI review off, the composition's sheet shows the teacher comment field with the
        // text asserted here.
        until("the teacher's comment") { composition.isShown && composition.text.startsWith("未评价") }
    }

    @Test
    fun leavingAWarnedLastQuestionUnchangedClearsItsWarning() {
        // 陈晨's composition, the last question, was scored 30 and is flagged for the teacher.
        homework("hwr01").getAsJsonObject("alarms").getAsJsonArray("st101").add("r01q5")
        // Seeded before detail(), so the loaded page already shows r01q5 as warned, with its score
        // of 30.
        homework("hwr01").add("results", JsonParser.parseString("""{"st101": {"r01q5": {"reviewScore": "30"}}}"""))
        val activity = detail("hwr01", 0, "st101" to "陈晨")
        val sheet = tapQuestion(activity, "r01q5")
        // Next with nothing changed still submits, and the submission clears the warning.
        sheet.view(R.id.tv_next).performClick()
        until("the flag cleared") { !homework("hwr01").getAsJsonObject("alarms").getAsJsonArray("st101").contains(JsonPrimitive("r01q5")) }
        // The frame drawn on the page must lose its warning as well, not only the backend record.
        until("the page's question unflagged") {
            activity.findViewById<DotScrollView>(R.id.dotScrollView).dotPageViewHashMap.values.flatMap { it.questionAreaViewList }
                .none { it.question.questionId == "r01q5" && it.question.isWarning() }
        }
    }

    @Test
    fun theRestAllRightMarksOnlyTheQuestionsNotYetReviewed() {
        val activity = detail("hwr02", 0, "st102" to "刘洋")
        // r02q3 was already marked wrong; r02q2 and r02q4 wait for a review.
        activity.findViewById<View>(R.id.tv_review_all_right).performClick()
        confirm()
        // Only the questions not yet reviewed become "1"; r02q3 keeps its "0".
        until("the review of the rest") { result("hwr02", "st102", "r02q2", "reviewRightWrong") == "1" }
        assertEquals("1", result("hwr02", "st102", "r02q4", "reviewRightWrong"))
        assertEquals("0", result("hwr02", "st102", "r02q3", "reviewRightWrong"))
        // All reviewed now: the shared record has the student's rate (r02q1 wrong, r02q3 wrong of 4).
        assertEquals(50, homework("hwr02").getAsJsonObject("reviewed")["st102"].asInt)
        // For this homework the header shows a rate rather than points.
        until("the rate in the header") { score(activity) == "50%" }
    }

    @Test
    fun aRevisionIsStartedPassedAndItsPassTakenBack() {
        val activity = detail("hwr02", 0, "st103" to "赵敏")
        val footer = activity.findViewById<View>(R.id.dotFootView)
        footer.findViewById<View>(R.id.tv_fix).performClick()
        confirm()
        // The revise state for the student goes to "1" when a revision starts, "3" when it is
        // passed, and back to "1" when the pass is taken back. Each button shows only in the
        // matching state.
        until("the revision to start") { homework("hwr02").getAsJsonObject("revise")["st103"]?.asString == "1" }
        until("the pass button") { footer.findViewById<View>(R.id.tv_fix_pass).visibility == View.VISIBLE }
        footer.findViewById<View>(R.id.tv_fix_pass).performClick()
        until("the pass") { homework("hwr02").getAsJsonObject("revise")["st103"].asString == "3" }
        until("the take-back button") { footer.findViewById<View>(R.id.tv_fix_pass_cancel).visibility == View.VISIBLE }
        footer.findViewById<View>(R.id.tv_fix_pass_cancel).performClick()
        until("the pass taken back") { homework("hwr02").getAsJsonObject("revise")["st103"].asString == "1" }
    }

    @Test
    fun anObjectiveAnswerChosenInTheSheetReplacesTheRecognisedOne() {
        val activity = detail("hwr01", 0, "st102" to "刘洋")
        assertEquals("2分", score(activity))
        val sheet = tapQuestion(activity, "r01q1")
        // Options A–D and 未作答; the student's C is chosen, the teacher picks B.
        val options = sheet.view(R.id.ll_objective).findViewById<RecyclerView>(R.id.recyclerView1)
        // Adapter positions 0 to 3 are A to D and 4 is the no-answer option. Position 1 is B,
        // which the backend stores as "2".
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sheet.view(R.id.tv_next).performClick()
        until("the new answer") { homework("hwr01").getAsJsonObject("answers").getAsJsonObject("st102")["r01q1"].asString == "2" }
        // Replacing C with B raises the score from 2 to 5.
        until("the header's new score") { score(activity) == "5分" }
    }

    @Test
    fun theCompositionsSheetShowsItsAiReport() {
        val activity = detail("hwr01", 0, "st101" to "陈晨")
        val sheet = tapQuestion(activity, "r01q5")
        // The text must match the backend's AI comment exactly.
        until("the AI comment") {
            sheet.view(R.id.ll_subjective).findViewById<TextView>(R.id.tv_composition_ai_comment).text.toString() == "文章围绕妈妈的职业和教诲展开，中心明确。"
        }
    }

    @Test
    fun theClassAppraisalIsSavedWithItsComment() {
        val activity = detail("hwr01", 0, "st101" to "陈晨")
        // ll_comment in the header opens the appraisal in the same "bottomDialog" fragment slot as
        // the question sheet.
        header(activity)!!.findViewById<View>(R.id.ll_comment).performClick()
        val sheet = until("the appraisal sheet") {
            (activity.supportFragmentManager.findFragmentByTag("bottomDialog") as BottomSeqDialog?)?.takeIf { it.isResumed }
        }
        val levels = sheet.view(R.id.ll_appraise).findViewById<RecyclerView>(R.id.recyclerView3)
        // The level at position 0 is saved as "1" and shown in the header as asserted below.
        levels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (sheet.view(R.id.ll_appraise).findViewById<EditText>(R.id.et_comment)).setText("书写工整")
        sheet.view(R.id.tv_finish).performClick()
        until("the appraisal kept") { homework("hwr01").getAsJsonObject("appraise").getAsJsonObject("st101")?.get("level")?.asString == "1" }
        assertEquals("书写工整", homework("hwr01").getAsJsonObject("appraise").getAsJsonObject("st101")["content"].asString)
        until("the level in the header") { header(activity)!!.findViewById<TextView>(R.id.tv_level).text.toString() == "优" }
    }

    /** Points shown so far on each replayed page. */
    private fun played(activity: HomeworkDetailPlayActivity): List<Int> {
        // playedCount is private and read by reflection, so renaming it breaks this helper.
        val field = DotViewBitmapPlay::class.java.getDeclaredField("playedCount").apply { isAccessible = true }
        val pages = activity.findViewById<DotScrollViewPlay>(R.id.dotScrollView).dotPageViewHashMap
        // Pages are keyed "1" and "2"; the !! fails if either page has not been built.
        return listOf("1", "2").map { field.getInt(pages[it]!!.dotView) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // draws the page as a device would
    fun theReplayRedrawsTheStrokesInOrderAndPausesAndSeeks() {
        val detail = detail("hwr01", 0, "st102" to "刘洋")
        detail.findViewById<View>(R.id.tv_play).performClick()
        val replay = screens.open(HomeworkDetailPlayActivity::class.java, started(detail))
        val seekBar = replay.findViewById<SeekBar>(R.id.seekBar)
        // Page 1 holds 96 points of the student's strokes (records {x,y,force,cmd,time}), page 2 holds 24.
        until("the strokes of both pages") { replay.findViewById<View>(R.id.seekLayout).visibility == View.VISIBLE }
        // 96 + 24 = 120 points, while the bar's max is asserted as 121.
        assertEquals(121, seekBar.max)
        // Before playing, every point of both pages is shown.
        assertEquals(listOf(96, 24), played(replay))

        replay.findViewById<View>(R.id.iv_start).performClick()
        // Starting replays from the first point: after 600 ms of looper time, page 1 is partly
        // redrawn and page 2 is still empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val during = played(replay)
        draw(replay.findViewById(R.id.dotScrollView))
        assertTrue(during.toString(), during[0] in 1 until 96 && during[1] == 0)
        // The same button pauses, and progress then stays where it was.
        replay.findViewById<View>(R.id.iv_start).performClick()
        val paused = seekBar.progress
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(paused, seekBar.progress)

        // A seek past the first page shows all of it and the start of the second.
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        // The seek is driven as a drag would be: start tracking, set the progress, stop tracking.
        listener.onStartTrackingTouch(seekBar)
        seekBar.progress = 100
        listener.onStopTrackingTouch(seekBar)
        // Progress 100 covers all 96 points of page 1 and 100 − 96 = 4 points of page 2.
        assertEquals(listOf(96, 4), played(replay))
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down time and event time are both now, so each call dispatches a fresh single-point
        // event at (x, y).
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun aPageAnnotatedInTheEditorIsUploadedAndShowsInTheDetail() {
        val detail = detail("hwr01", 0, "st101" to "陈晨")
        detail.findViewById<View>(R.id.iv_comment_edit).performClick()
        val editor = screens.open(ImageEditActivity::class.java, until("the editor to start") { shadowOf(detail).nextStartedActivity })
        // Two pages to annotate, starting on the first.
        assertEquals("1/2", editor.findViewById<TextView>(R.id.tv_page).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Pen mode is on: a blue stroke, a second one taken back, a text.
        editor.findViewById<View>(R.id.cr_blue).performClick()
        // Two strokes, the second 50 px lower; undo then removes the second one.
        val canvas = editor.findViewById<IMGView>(R.id.image_canvas)
        repeat(2) {
            touch(canvas, MotionEvent.ACTION_DOWN, 100f, 100f + it * 50)
            touch(canvas, MotionEvent.ACTION_MOVE, 200f, 120f + it * 50)
            touch(canvas, MotionEvent.ACTION_UP, 300f, 140f + it * 50)
        }
        editor.findViewById<View>(R.id.btn_undo).performClick()
        editor.findViewById<View>(R.id.btn_text).performClick()
        val textDialog = ShadowDialog.getLatestDialog()
        textDialog.findViewById<EditText>(R.id.et_text).setText("步骤完整")
        textDialog.findViewById<View>(R.id.tv_txt_done).performClick()

        // tv_next moves to page 2, and tv_done ends editing and uploads the layers.
        editor.findViewById<View>(R.id.tv_next).performClick()
        until("the second page") { editor.findViewById<TextView>(R.id.tv_page).text.toString() == "2/2" }
        editor.findViewById<View>(R.id.tv_done).performClick()
        until("the editor to close") { editor.isFinishing }

        val layers = homework("hwr01").getAsJsonObject("commentPages").getAsJsonObject("st101")
        // The backend stores one layer per page, keyed "1" and "2".
        assertEquals(setOf("1", "2"), layers.keySet())
        // Not yet reviewed by the teacher, so the detail is fetched again and carries the new layer.
        until("the detail with the new layer") {
            // The first page of the refetched detail points to the layer uploaded for page 1.
            header(detail)?.homeworkDetailBean?.pageList?.get(0)?.commentPageUrl == layers["1"].asString
        }
    }

    @Test
    fun strokeFilesOfBothRecordFormsAreParsed() {
        // Short form {x,y,cmd}: 4 points.
        val short = File.createTempFile("strokes", ".txt").apply { writeText("{10,20,2}_{30,40,1}_{50,60,1}_{70,80,3}") }
        // Long form {x,y,force,cmd,time}: 3 points.
        val long = File.createTempFile("strokes", ".txt").apply { writeText("{10,20,300,2,1000}_{30,40,301,1,1015}_{50,60,302,3,1030}") }
        val page = HomeworkDetailBean.PageBean().apply { submitFilePathList = arrayListOf(short.path, long.path) }
        // The second value counts the points of both files: 4 + 3 = 7.
        assertEquals(7, DotHandlerHelper(page).createPath4Type(0, 0).second)
        // In the long form the fourth field is the command: the 300s are the pressure.
        val pointsPlay = DotViewBitmapPlay::class.java.getDeclaredMethod("readPoints").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val points = pointsPlay.invoke(DotViewBitmapPlay(RuntimeEnvironment.getApplication(), pageBean = page, index = 0, isDotPreModel = false)) as List<cn.com.melvonex.dmpenserversdk.info.PointInfo>
        // Files are read in list order: the short file's 2,1,1,3, then the long file's 2,1,3.
        assertEquals(listOf(2, 1, 1, 3, 2, 1, 3), points.map { it.cmd })
        assertEquals(listOf(10, 30, 50, 70, 10, 30, 50), points.map { it.x })
    }
}
