/*
 * Stacks one AreaView per question area in a vertical LinearLayout inside the scroll view.
 * initQuestionDetail takes each area's size from its print size, or its plain size when the print
 * size is 0 or unparsable, and scales it to the view width. Each AreaView then loads its
 * background image and trajectory file on IO and redraws. Drawing the bitmap and turning points
 * into a path are inherited from DotQuestionAreaBaseView, which is given printWidth and the two
 * fly-fix numbers.
 */
package cn.com.dratavo.a_common.ui.answer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.data.model.bean.SingleQuestionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero
import java.net.URL

/**
 * One question's handwritten answer: every answer area of the question is shown at the view width as its
 * page image with the student's pen strokes (trajectory file) drawn over it, one area below the other.
 */
class DotSingleQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    private val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows the areas of [questionDetail]. With [filesInArea] the areas carry the student's files (detail
     * fetched for one student); otherwise they come from [studentItem]'s answer of the same area.
     */
    fun initQuestionDetail(
        questionDetail: SingleQuestionBean.QuestionDetail?,
        studentItem: SingleQuestionBean.StudentItem?,
        filesInArea: Boolean
    ) {
        // Old areas are removed first, so a null detail or area list leaves the view empty.
        container.removeAllViews()
        val areas = questionDetail?.getQuestionAreaList() ?: return
        // Width is 0 before the first layout, so the screen width is used in that case.
        val viewWidth = (if (width > 0) width else resources.displayMetrics.widthPixels).toFloat()
        areas.forEach { area ->
            val answer = if (filesInArea) null else studentItem?.answerFiles?.firstOrNull { it.pageAreaId == area.pageAreaId }
            val printWidth = area.printWidth.toFloatOrZero().takeIf { it > 0 } ?: area.width.toFloatOrZero()
            val printHeight = area.printHeight.toFloatOrZero().takeIf { it > 0 } ?: area.height.toFloatOrZero()
            // Areas with no positive width or height are skipped.
            if (printWidth <= 0 || printHeight <= 0) return@forEach
            // Height keeps the print aspect ratio: a 600×300 area at a view width of 1080 becomes
            // 1080×540.
            container.addView(AreaView(context, viewWidth, viewWidth * printHeight / printWidth, printWidth, area, answer))
        }
    }

    private class AreaView(
        context: Context,
        viewWidth: Float,
        viewHeight: Float,
        printWidth: Float,
        area: SingleQuestionBean.AreaItem,
        answer: SingleQuestionBean.StudentItem.AnswerItem?
    ) : DotQuestionAreaBaseView(
        context, null, 0, viewWidth, viewHeight, printWidth, area.teacherFlyFixNum, area.flyFixNum
    ) {
        /**
         * Written inside the IO block and read by onDraw after updateUI.
         */
        private var background: Bitmap? = null
        private val studentPath = Path()
        private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = 2f * context.resources.displayMetrics.density
            color = 0xFF1F2D3D.toInt()
        }

        init {
            // The student answer's paths win over the area's own, when an answer is present.
            val trajectory = answer?.studentPageTrajectoryFilePath ?: area.studentPageTrajectoryFilePath
            val answerImage = answer?.submitAnswerFileUrl ?: area.submitAnswerFileUrl
            // Without strokes the written-back answer image is shown instead of the blank question image.
            val image = if (trajectory.isEmpty() && answerImage.isNotEmpty()) answerImage else area.questionImageUrl
            // The answer's offset is taken relative to the area's print offset, so xOffsetCount
            // "120" with printXOffset "20" gives 100. Without it, localXOffset is used, and
            // unparsable numbers count as 0.
            val xOffset = answer?.xOffsetCount?.takeIf { it.isNotEmpty() }
                ?.let { (it.toFloatOrZero() - area.printXOffset.toFloatOrZero()).toInt() } ?: area.localXOffset
            val yOffset = answer?.yOffsetCount?.takeIf { it.isNotEmpty() }
                ?.let { (it.toFloatOrZero() - area.printYOffset.toFloatOrZero()).toInt() } ?: area.localYOffset
            // The image and trajectory load on IO; updateUI(null) back on the main thread then
            // redraws with whatever loaded.
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    if (image.isNotEmpty()) downloadBitmap(HttpConfig.fullUrl(image)) { background = it }
                    if (trajectory.isNotEmpty()) {
                        // A failed download or parse of the trajectory leaves studentPath empty,
                        // so only the background is drawn.
                        runCatching {
                            val path = Path()
                            val text = URL(HttpConfig.fullUrl(trajectory)).readText().trim()
                            pointListToPath(parseTrajectory(text, xOffset, yOffset), path, false)
                            // The path is built separately and swapped in under the lock, so
                            // onDraw never sees a half-built path.
                            synchronized(studentPath) { studentPath.set(path) }
                        }
                    }
                }
                updateUI(null)
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            drawBitmapToCanvas(background, canvas)
            synchronized(studentPath) { canvas.drawPath(studentPath, strokePaint) }
        }
    }
}
