/*
 * Turns the pen trajectory files of one homework page into a single Android Path and can draw it.
 * createPath4Type picks a file list by type, and createPath4FilePathList reads each file.
 * parseTrajectory turns each file's records into offset points, pointListToPath splits them into
 * strokes with isFirstPoint, and singleLineToPath smooths each stroke into the shared Path.
 * lastPoint and singleLine are member state carried between these steps, and lastPoint is not
 * reset between files or calls.
 */
package cn.com.dratavo.a_common.app.help

import android.graphics.Canvas
import android.graphics.Path

import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.app.util.FileOperationUtils
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant
import cn.com.dratavo.a_common.dmpen.data.PointBean
import kotlin.math.abs
import kotlin.math.pow

/**
 * localXOffset and localYOffset are added to raw coordinates in parseTrajectory before pointScale
 * multiplies them, so an offset of 5 at scale 2 moves a point by 10.
 */
open class DotHandlerHelper(
    protected val pageBean: HomeworkDetailBean.PageBean,
    protected var pointScale: Float = 1f,
    val localXOffset: Int = 0,//本地调点使用，正为往右移动（）负数往左
    val localYOffset: Int = 0//正为往下
) {


    /**
     * 贝塞尔曲线系数，在构造时初始化
     */
    private var BEZIER_COEFFS: Array<Array<Double>> = Array(10) { i ->
        val t = i / 10.0
        arrayOf(
            (1 - t).pow(3) / 6,
            (3 * t.pow(3) - 6 * t.pow(2) + 4) / 6,
            (-3 * t.pow(3) + 3 * t.pow(2) + 3 * t + 1) / 6,
            t.pow(3) / 6
        )
    }

    /**
     * Set by createPath4Type; a value of 2 makes createPath4FilePathList use the teacher-pen jump
     * threshold.
     */
    private var type: Int = 0

    private var index: Int = 0

    /**
     * 描边
     */
    var strokeSize = 2.2f

    /**
     * 当前的一条线
     * 内容就是--》down-move*n-up
     */
    var singleLine = arrayListOf<PointBean>()

    private val parseLock = Any()

    var item: PointInfo? = null

    var params: List<String>? = null


    /**
     * The previous point seen by pointListToPath, read by isFirstPoint when dotPre is false; while
     * it is null, the next point starts a stroke.
     */
    var lastPoint: PointInfo? = null

    var lastPoint4DotPre: PointInfo? = null

    /**
     * Draws only when at least one point was parsed and a canvas is given, but returns the point
     * count either way.
     */
    fun drawPath2Canvas(
        type: Int,
        index: Int = 0,
        canvas: Canvas?
    ): Int {

        val (path, pointCount) = createPath4Type(type, index)

        if (pointCount > 0 && canvas != null) {
            canvas.drawPath(
                path,
                DotConfigHelper.getPaint(type, strokeSize)
            )
        }
        return pointCount
    }

    /**
     * @return Pair<Path, Int> first:path second:pointcount
     */
    fun createPath4Type(
        type: Int,
        index: Int,
    ): Pair<Path, Int> {
        this.type = type
        this.index = index
        // 1 selects reviseFilePathList, 2 selects reviewFilePathList, and any other value selects
        // submitFilePathList.
        val trajectoryFilePathList = when (this.type) {
            1 -> pageBean.reviseFilePathList
            2 -> pageBean.reviewFilePathList
            else -> pageBean.submitFilePathList
        }
        return createPath4FilePathList(trajectoryFilePathList)
    }


    protected fun createPath4FilePathList(trajectoryFilePathList: ArrayList<String>): Pair<Path, Int> {
        val path = Path()
        var pointCount = 0
        // Files whose read result is null or empty are skipped; pointCount sums the parsed points
        // of the rest, all drawn into the same Path.
        trajectoryFilePathList.forEach {
            val res = FileOperationUtils.readFile(it)
            if (!res.isNullOrEmpty()) {
                // Parsing and stroke building share member state (lastPoint, singleLine), so they
                // run under parseLock.
                synchronized(parseLock) {
                    val pointList = parseTrajectory(res)
                    pointCount += pointList.size
                    pointListToPath(pointList, path, this.type == 2)
                }
            }
        }

        return Pair(path, pointCount)
    }

    /**
     * Reads records like "{10,20,1}" as x = 10, y = 20, cmd = 1. If a third comma falls inside the
     * braces, cmd is the fourth field, ending at the next comma or the closing brace. The '_' count is only a capacity
     * hint. A non-numeric field throws NumberFormatException.
     */
    private fun parseTrajectory(res: String): ArrayList<PointInfo> {
        val underscoreCount = res.count { it == '_' }
        val list = ArrayList<PointInfo>(underscoreCount + 1)

        var left = 0
        var right = 0
        var commaLeft: Int
        var commaCenter: Int
        var commaRight: Int
        var curlyClosingRight: Int

        while (left < res.length) {
            // Searching from right, which is the previous record's closing brace, moves on to the
            // next record; a missing '{' or '}' ends parsing and drops a trailing incomplete
            // record.
            left = res.indexOf('{', right)
            if (left < 0) break

            right = res.indexOf('}', left)
            if (right < 0) break

            commaLeft = res.indexOf(',', left + 1)
            commaCenter = res.indexOf(',', commaLeft + 1)
            commaRight = res.indexOf(',', commaCenter + 1)

            // Trace for "{10,20,1}": left = 0, commaLeft = 3, commaCenter = 6, right = 8. This
            // gives x = 10 and y = 20, and because no comma lies inside the braces, cmd is read
            // from index 7 to 8 as 1.
            val x = res.substring(left + 1, commaLeft).toInt()
            val y = res.substring(commaLeft + 1, commaCenter).toInt()

            //括号内还有逗号时cmd取第四个字段，否则取第三个字段
            val cmd = if (commaRight in 0..right) {
                curlyClosingRight = res.indexOf(',', commaRight + 1).let { if (it in 0..right) it else right }
                res.substring(commaRight + 1, curlyClosingRight).toInt()
            } else {
                curlyClosingRight = res.indexOf('}', commaCenter + 1)
                res.substring(commaCenter + 1, curlyClosingRight).toInt()
            }

            list.add(
                PointInfo().apply {
                    this.x = x + localXOffset
                    this.y = y + localYOffset
                    this.cmd = cmd
                }
            )
        }
        return list
    }


    /**
     * 将单个的PointInfo转换成path
     * 根据抬笔指令来划分线段，每条线依次加入同一个path
     */
    private fun pointListToPath(
        pointList: ArrayList<PointInfo>,
        path: Path,
        isTeacherPen: Boolean = false
    ) {
        // A fresh list means strokes never span files. lastPoint still carries over and only
        // decides whether the file's first point flushes an empty list.
        singleLine = arrayListOf()

        for (item in pointList) {

            if (isFirstPoint(item, false, isTeacherPen)) {
                singleLineToPath(singleLine, path)
                singleLine = arrayListOf()
            }
            // Stored points are scaled, while lastPoint keeps the unscaled item for the next
            // distance test.
            singleLine.add(PointBean((item.x * pointScale), (item.y * pointScale), item.cmd))

            lastPoint = item
        }

        singleLineToPath(singleLine, path)
    }


    private fun getLastPoint(dotPre: Boolean = false) = if (dotPre) lastPoint4DotPre else lastPoint

    protected fun isFirstPoint(
        point: PointInfo,
        dotPre: Boolean,
        isTeacherPen: Boolean
    ): Boolean {
        // cmd 2 always opens a stroke, as does a point that has no previous point or follows a cmd
        // 3 point.
        if (point.cmd == 2 || getLastPoint(dotPre) == null ||
            getLastPoint(dotPre)?.cmd == 3
        ) {
            return true
        }
        val flyFixThreshold =
            if (isTeacherPen) DotMatrixPenConstant.DOT_FLY_FIX_VALUE2 else DotMatrixPenConstant.DOT_FLY_FIX_VALUE

        // On cmd 1 or 3, a jump larger than flyFixThreshold on either axis starts a new stroke, so the gap is
        // not joined by a line. A flyFixThreshold of 0 or less turns this off. Distances use unscaled
        // coordinates.
        if (flyFixThreshold > 0 &&
            (point.cmd == 1 || point.cmd == 3) &&
            getLastPoint(dotPre) != null &&
            (abs(point.x - getLastPoint(dotPre)!!.x) > flyFixThreshold ||
                    abs(point.y - getLastPoint(dotPre)!!.y) > flyFixThreshold
                    )
        ) {
            return true
        }

        return false
    }


    /**
     * 根据收集到的[pointList]的封装成的PointBean
     * 根据Bessel曲线算法，生成一个点，转化成点所在的path
     * 然后添加到参数[path]中
     */
    protected fun singleLineToPath(pointList: ArrayList<PointBean>, path: Path) {
        when {
            pointList.size <= 1 -> return
            // Two or three points are joined by straight lines, unless they all coincide, in which
            // case nothing is added.
            pointList.size < 4 -> {
                //点是不是都重复了？
                if (pointList.first().let { first -> pointList.all { it.x == first.x && it.y == first.y } }) {
                    return
                }
                //太少了，连不成贝塞尔曲线
                path.moveTo(pointList[0].x, pointList[0].y)
                pointList.forEach {
                    path.lineTo(it.x, it.y)
                }
                return
            }

            else -> {
                path.moveTo(pointList[0].x, pointList[0].y)
                var i = 0
                // Windows of four consecutive points start at i = 0 through size - 5, and each
                // adds 10 samples; 6 points give windows at 0 and 1, for 20 samples.
                while (i < pointList.size - 4) {
                    val p0 = pointList[i]
                    val p1 = pointList[i + 1]
                    val p2 = pointList[i + 2]
                    val p3 = pointList[i + 3]
                    //当前线段的所在点序列
                    BEZIER_COEFFS.forEach { (k0, k1, k2, k3) ->
                        val newX = (k0 * p0.x + k1 * p1.x + k2 * p2.x + k3 * p3.x).toFloat()
                        val newY = (k0 * p0.y + k1 * p1.y + k2 * p2.y + k3 * p3.y).toFloat()
                        path.lineTo(newX, newY)
                    }
                    i++
                }
                // Ends on the real last point, because the samples only approach the stroke's end.
                path.lineTo(pointList.last().x, pointList.last().y)

            }
        }
    }
}
