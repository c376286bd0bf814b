/*
 * Stacks a header, one DotPageView per homework page and optional image pages in a zoomable
 * vertical container, and scrolls it to follow the pen or a chosen question.
 * resetHomeworkDetailBean sizes the pages from the page constants and the screen width, builds the
 * page views and records each page's top offset in pageHeightMap. updateHomeworkDetailBean then
 * fills those pages with question, comment and header views. tryScrollPage, tryScrollToSeqPosition
 * and getIndex4PageList turn pageHeightMap, diffHeight and mScale into scroll offsets or a page
 * index. Reset appends to the stack and maps without emptying them, so clearAllViews is what
 * empties them between uses.
 */
package cn.com.dratavo.b_module_home.ui.widget

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.help.DotBitmapHelper
import cn.com.dratavo.a_common.app.help.TTSHelper
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.widget.DotZoomLayout
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.ui.widget.dotview.ImagePageView

import me.hgj.jetpackmvvm.ext.util.toFloatOrZero
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

import kotlin.math.abs

class DotScrollView: DotZoomLayout {

    /**
     * True when the view shows the lower band of currentPageSeqNum's page. scrollPage adds
     * diffHeight when it is set, and tryScrollPage flips it.
     */
    private var currentBottomArea = false

    /**
     * Empty padding view added by fullHeight and removed again at its next call.
     */
    private var fullHeightView: View? = null
    /**
     * True while the image pages are shown in place of the dot pages. Toggled by the click on
     * tvPageSwitch.
     */
    private var showOriginalPage = false
    private var tvPageSwitch: TextView? = null

    /**
     * pageSeqNum of each page in order. getSeqY uses its size as the page count.
     */
    private val pageList = arrayListOf<String>()
    var dotHeader: DotHeaderView? = null
    /**
     * Keyed by pageSeqNum and insertion-ordered, so values.firstOrNull() in updateTopView is the
     * first page.
     */
    var dotPageViewHashMap = linkedMapOf<String, DotPageView>()
    /**
     * Keyed by the image's position in pageImageList.
     */
    var imagePageViewHashMap = hashMapOf<Int, ImagePageView>()
    /**
     * Pixels per PDF unit: screen width / PAGE_PDF_WIDTH, times ENV.bigSize in big mode. Example:
     * 1080 / 540 = 2.
     */
    private var mScale:Float = 1f

    /**
     * Top offset in pixels of each page inside the stack, not counting the header height.
     */
    private var pageHeightMap = hashMapOf<String,Int>()

    /**
     * Running sum of page and image heights plus margins. It is only added to here and reset in
     * clearAllViews.
     */
    private var tempHeight = 0


    /**
     * Page the pen last scrolled to. The scroll listener clears it after a manual scroll, so the
     * next pen point on that page scrolls again.
     */
    private var currentPageSeqNum: String = ""

    private var HEIGHT_PAGE = 0
    private var HEIGHT_MARAGE_TOP = 0

    /**
     * Offset last passed to scrollTo by scrollPage, used as the reference for the one-fifth-page
     * threshold.
     */
    private var currentPageY = 0

    private var diffHeight = 0


    /**
     * Display width in pixels, read once at construction.
     */
    private var screenWith = 0

    /**
     * Makes loadImagePageList start image loading only once per content. clearAllViews resets it.
     */
    private var loadImagePage = false

    /**
     * The only child added by this class; the header, pages, images and padding all go into it.
     */
    private var linear4ScrollView: LinearLayout

    /**
     * A null defStyleAttr throws at the !! before the super call.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int? = 0
    ) : super(context, attributeSet, defStyleAttr!!) {
        val curMetrics = context.resources.displayMetrics
        screenWith = curMetrics.widthPixels
        linear4ScrollView = LinearLayout(context)
        linear4ScrollView.orientation = LinearLayout.VERTICAL
        // -1 and -2 are match-parent width and wrap-content height. resetHomeworkDetailBean later
        // overrides the width in big mode.
        addView(linear4ScrollView,LinearLayout.LayoutParams(-1,-2))
        // setOnScrollChangeListener on View exists from API 23, so older devices get no scroll
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On every scroll, moving more than HEIGHT_PAGE / 5 from currentPageY clears the pen
            // page; with a 1000 px page that is 200 px. It also refreshes page visibility and can
            // start image loading.
            setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (!TextUtils.isEmpty(currentPageSeqNum) && abs(scrollY - this.currentPageY) > this.HEIGHT_PAGE / 5) {
                    currentPageSeqNum = ""
                }
                val cur = getCurrentZoom()
                val sizeMode = when {
                    cur < 1 -> {
                        -1
                    }
                    cur == 1f -> {
                        0
                    }
                    else -> {
                        1
                    }
                }
                scrollChangeVisibility()

                // loadImagePageList acts only once, so later scrolls past the threshold do
                // nothing.
                if (!imagePageViewHashMap.isEmpty() && abs(scrollY - this.currentPageY) > this.HEIGHT_PAGE / 5) {
                    loadImagePageList()
                }


            }
        }
    }

    /**
     * Offset example with HEIGHT_PAGE 1000 and margin 30: index 2 gives 1030 * 2 + 30 = 2090.
     * Every page is assumed to be HEIGHT_PAGE tall.
     */
    private fun addDotPageView(
        homeworkDetailBean: HomeworkDetailBean,
        pageBean: HomeworkDetailBean.PageBean,
        index: Int,
        isDotPreModel: Boolean
    ): DotPageView{
        val itemView = DotPageView(
            context,
            homeworkDetailBean = homeworkDetailBean,
            pageBean = pageBean,
            index = index,
            isDotPreModel = isDotPreModel
        )
        linear4ScrollView.addView(itemView, LinearLayout.LayoutParams(-1,-2))
        pageHeightMap[pageBean.pageSeqNum] = (HEIGHT_PAGE + HEIGHT_MARAGE_TOP) * index + HEIGHT_MARAGE_TOP
        tempHeight += HEIGHT_PAGE + HEIGHT_MARAGE_TOP

        return itemView
    }

    /**
     * Returns to the empty state before new content. fullHeightView, tvPageSwitch and
     * showOriginalPage are kept.
     */
    fun clearAllViews(){
        scrollTo(0)
        dotHeader = null
        linear4ScrollView.removeAllViews()
        linear4ScrollView.scrollTo(0,0)
        pageList.clear()
        dotPageViewHashMap.clear()
        imagePageViewHashMap.clear()
        pageHeightMap.clear()
        loadImagePage = false
        tempHeight = 0
        updateSizeMode(false)
    }

    /**
     * pageList[0] is read first, so an empty pageList throws. Pages are appended, so call
     * clearAllViews first when replacing content.
     */
    fun resetHomeworkDetailBean(homeworkDetailBean: HomeworkDetailBean, isDotPreModel: Boolean = false){

        DotMatrixPenConstant.setPageSize(
            homeworkDetailBean.pageList[0],
            homeworkDetailBean.flyFixNum,
            homeworkDetailBean.teacherFlyFixNum
        )

        scrollTo(0)
        // ENV.isBigSize is global and is read again by later calls and by fullHeight.
        ENV.isBigSize = ENV.isEgg() || homeworkDetailBean.is8K()
        val layoutParams = linear4ScrollView.layoutParams
        if (ENV.isBigSize) {
            // In big mode the stack is wider than the screen by ENV.bigSize.
            layoutParams.width = (screenWith * ENV.bigSize).toInt()
        } else {
            layoutParams.width = -1
        }
        linear4ScrollView.layoutParams = layoutParams
        updateSizeMode(ENV.isBigSize)
        val pdfWidth = DotMatrixPenConstant.PAGE_PDF_WIDTH
        mScale = screenWith / pdfWidth
        if (ENV.isBigSize) {
            mScale *= ENV.bigSize
        }
        // Page height follows the PDF aspect ratio. Example: PDF height 800 at mScale 2 gives 1600
        // px.
        HEIGHT_PAGE = (DotMatrixPenConstant.PAGE_PDF_HEIGHT * mScale).toInt()

        // Gap in pixels above each page, from the dp_10 dimension resource.
        HEIGHT_MARAGE_TOP = context.resources.getDimension(R.dimen.dp_10).toInt()

        // Before the first layout height is 0, so diffHeight becomes the whole page plus margin.
        var scrollViewHeight = height

        if (ENV.isBigSize) {
            scrollViewHeight = (getHeight() * ENV.bigSize).toInt()
        }
        // diffHeight is the part of one page plus margin that does not fit the viewport. Example:
        // 1000 + 30 on an 800 high view gives 230. It is 0 when the page fits.
        if (HEIGHT_PAGE + HEIGHT_MARAGE_TOP >= scrollViewHeight) {
            diffHeight = (HEIGHT_PAGE + HEIGHT_MARAGE_TOP) - scrollViewHeight
        } else {
            diffHeight = 0
        }

        // A missing resourceNo is taken from the resourcePageList entry with the same pageSeqNum.
        // A duplicate pageSeqNum replaces the map entry, but both views stay in the stack.
        homeworkDetailBean.pageList.forEachIndexed { index, pageBean ->
            pageList.add(pageBean.pageSeqNum)
            if (TextUtils.isEmpty(pageBean.resourceNo)) {
                pageBean.resourceNo = homeworkDetailBean.resourcePageList?.firstOrNull { it.pageSeqNum == pageBean.pageSeqNum }?.resourcePage.toStringNotNull()
            }
            dotPageViewHashMap[pageBean.pageSeqNum] = addDotPageView(homeworkDetailBean, pageBean, index, isDotPreModel)
        }
        // Image pages are built only outside preview mode and only when answerSheetType is "2".
        val showOriginImage = if (isDotPreModel) {
            false
        } else{
            homeworkDetailBean.base?.answerSheetType == "2"
        }

        // If initPageSwitch has not run yet, tvPageSwitch is null and the switch is not shown.
        tvPageSwitch?.visibility = if (showOriginImage) View.VISIBLE else View.GONE

        if (showOriginImage){
            // Image heights keep the source aspect ratio. Example: a 1000 x 1400 image at 1080 px
            // width gives 1512 px. Images start hidden until switchPage shows them.
            homeworkDetailBean.pageImageList.forEachIndexed { index, pageImageBean ->
                val imageViewWidth = if (ENV.isBigSize) (screenWith * ENV.bigSize).toInt() else screenWith
                val imageViewHeight = (pageImageBean.height.toFloat() * imageViewWidth / pageImageBean.width.toFloat()).toInt()
                val imgUrl = HttpConfig.fullUrl(pageImageBean.backgroundUrl)
                val itemView = ImagePageView(this.context, imageUrl = imgUrl, imageWidth = imageViewWidth, imageHeight = imageViewHeight, index = index)
                val itemLayoutParams = LinearLayout.LayoutParams(-1, -2)
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                itemLayoutParams.topMargin = HEIGHT_MARAGE_TOP
                linear4ScrollView.addView(itemView, itemLayoutParams)
                imagePageViewHashMap[index] = itemView
                tempHeight += imageViewHeight + HEIGHT_MARAGE_TOP
                itemView.visibility = View.GONE

            }
        }

        // In preview mode every answer frame is scaled from PDF units to print units with
        // PAGE_PRINT_WIDTH / PAGE_PDF_WIDTH.
        if (isDotPreModel){
            val scale = (DotMatrixPenConstant.PAGE_PRINT_WIDTH / DotMatrixPenConstant.PAGE_PDF_WIDTH)

            homeworkDetailBean.questionList?.forEach {
                // Questions reviewed by sub-question pass their questionType down to each
                // sub-question before framing it.
                if (it.reviewBySmallQuestion()) {
                    it.smallAnswerQuestionList?.forEach { smallQuestion ->
                        smallQuestion.questionType = it.questionType
                        smallQuestion.initAnswerFrame(scale)
                    }
                } else {
                    it.initAnswerFrame(scale)
                }
            }
            homeworkDetailBean.appraise?.initAnswerFrame(scale)
            homeworkDetailBean.timeCost?.initAnswerFrame(scale)

            // locateArea is turned into JSON once. Each page then parses that text again, so its
            // pageId, pageSeqNum and resourcePage are set on a PageArea built from the text, not
            // on locateArea itself.
            val originalData = homeworkDetailBean.overPrintProperties?.locateArea?.let {
                GsonUtils.toJson(homeworkDetailBean.overPrintProperties!!.locateArea)
            } ?: ""
            homeworkDetailBean.pageList.forEach {
                it.allRightArea?.initAnswerFrame(scale)
                it.allWrongArea?.initAnswerFrame(scale)
                it.reviseArea?.initAnswerFrame(scale)
                if (!TextUtils.isEmpty(originalData)){
                    GsonUtils.jsonToBean(originalData, HomeworkDetailBean.PageArea::class.java)?.let { pageArea ->
                        it.pageLocateArea = HomeworkDetailBean.QuestionBean().apply {
                            pageAreaList = arrayListOf()
                            pageArea.pageId = it.pageId.toStringNotNull()
                            pageArea.pageSeqNum = it.pageSeqNum.toStringNotNull()
                            pageArea.resourcePage = it.resourceNo.toStringNotNull()
                            pageAreaList?.add(pageArea)
                        }
                        it.pageLocateArea?.initAnswerFrame(scale)
                    }
                }
            }
        }

        // Runs 100 ms later, after the newly added views are posted. In big mode image loading
        // starts without waiting for a scroll.
        postDelayed({
            scrollChangeVisibility()
            if (ENV.isBigSize){
                loadImagePageList()

            }
        }, 100)

    }

    /**
     * Relies on the page views built by resetHomeworkDetailBean; pageSeqNums with no page view are
     * skipped. Preview mode gets no header. fullHeight runs last so the padding is measured after
     * every view has been added.
     */
    fun updateHomeworkDetailBean(homeworkDetailBean: HomeworkDetailBean, isDotPreModel: Boolean = false){
        if (!isDotPreModel) {
            updateTopView(homeworkDetailBean)

        }
        updateSeqListView(homeworkDetailBean)
        updateTeacherComment(homeworkDetailBean)

        if (homeworkDetailBean.isOpNotBind) {
            addHomeworkNoPage(homeworkDetailBean.overPrintProperties?.homeworkNoAndPage.toStringNotNull())
        }
        fullHeight()
    }

    /**
     * Adds the same text to every page view.
     */
    fun addHomeworkNoPage(homeworkNoPage: String) {
        dotPageViewHashMap.onEach {
            it.value.addHomeworkNoPageTextView(homeworkNoPage)
        }
    }

    /**
     * The header is created once and inserted at index 0, so it sits above the pages; later calls
     * only refresh it. Totals go to the first page only.
     */
    private fun updateTopView(homeworkDetailBean: HomeworkDetailBean){
        if (dotHeader == null) {
            dotHeader = DotHeaderView(context, homeworkDetailBean = homeworkDetailBean)
            linear4ScrollView.addView(dotHeader, 0)
        } else {
            dotHeader?.homeworkDetailBean = homeworkDetailBean
            dotHeader?.updateUI()
        }
        dotPageViewHashMap.values.firstOrNull()?.addTotalView(homeworkDetailBean)
    }

    /**
     * Seq views are cleared on every page first, so a repeated call rebuilds them instead of
     * stacking more. Each area goes to the page named by its own pageSeqNum.
     */
    private fun updateSeqListView(homeworkDetailBean: HomeworkDetailBean){
        dotPageViewHashMap.onEach { it.value.clearSeqView() }
        homeworkDetailBean.questionList?.forEach { seqEntity ->
            val patternList = seqEntity.pageAreaList
            patternList?.forEachIndexed { index, pattern ->
                dotPageViewHashMap[pattern.pageSeqNum]?.addSeqView(
                    homeworkDetailBean,
                    seqEntity,
                    index,
                    pattern
                )
            }
        }
    }

    /**
     * Only the first pageAreaList entry of each area is used, and get(0) on an empty list throws.
     * The time cost area is added only when discernStatus is "1".
     */
    fun updateTeacherComment(homeworkDetailBean: HomeworkDetailBean){
        homeworkDetailBean.pageList.forEachIndexed { index, pageBean ->
            pageBean.allRightArea?.pageAreaList?.get(0)?.let {
                dotPageViewHashMap[it.pageSeqNum]?.addSeqView(
                    homeworkDetailBean,
                    pageBean.allRightArea!!,
                    0,
                    it
                )
            }
            pageBean.allWrongArea?.pageAreaList?.get(0)?.let {
                dotPageViewHashMap[it.pageSeqNum]?.addSeqView(
                    homeworkDetailBean,
                    pageBean.allWrongArea!!,
                    0,
                    it
                )
            }
            pageBean.reviseArea?.pageAreaList?.get(0)?.let {
                dotPageViewHashMap[it.pageSeqNum]?.addSeqView(
                    homeworkDetailBean,
                    pageBean.reviseArea!!,
                    0,
                    it
                )
            }

            pageBean.pageLocateArea?.pageAreaList?.get(0)?.let {
                dotPageViewHashMap[it.pageSeqNum]?.addSeqView(
                    homeworkDetailBean,
                    pageBean.pageLocateArea!!,
                    0,
                    it
                )
            }
        }

        if (homeworkDetailBean.user?.discernStatus == "1"){
            homeworkDetailBean.timeCost?.pageAreaList?.get(0)?.let {
                dotPageViewHashMap[it.pageSeqNum]?.addSeqView(
                    homeworkDetailBean,
                    homeworkDetailBean.timeCost!!,
                    0,
                    it
                )
            }
        }
        // The appraise area is also stored on the page's dotView and framed in the header. The
        // page's tryInit runs 100 ms later.
        homeworkDetailBean.appraise?.let {
            it.pageAreaList?.firstOrNull()?.let { pageArea ->
                dotPageViewHashMap[pageArea.pageSeqNum]?.let { dotPageView ->
                    dotPageView.addSeqView(homeworkDetailBean, homeworkDetailBean.appraise!!, 0,pageArea)
                    dotPageView.apply {
                        dotView.teacherAppraiseArea = pageArea
                        this@DotScrollView.dotHeader?.updateTopAppraiseFrame(pageArea)
                        postDelayed({
                            dotPageView.tryInit()
                        }, 100)
                    }

                    Unit
                }
            }
        }
    }

    /**
     * Builds the comment bitmap from the page's background, dot and comment bitmaps at mScale with
     * zero offsets, and hands the result to the header. An unknown page does nothing.
     */
    fun updateTeacherCommentBitmap(teacherAppraiseArea: HomeworkDetailBean.PageArea) {
        dotPageViewHashMap[teacherAppraiseArea.pageSeqNum]?.let { dotPageView ->
            DotBitmapHelper.createTeacherCommentBitmap(
                dotPageView.dotView.backgroundBitmap,
                dotPageView.dotView.dotBitmap,
                dotPageView.dotView.commentBitmap,
                teacherAppraiseArea,
                mScale,
                0f, 0f
            ) {
                dotHeader?.updateTopAppraiseBitmap(it)
            }
        }
    }

    fun changeClickItem(seq: HomeworkDetailBean.QuestionBean){
        dotPageViewHashMap.onEach { it.value.changeClickItem(seq) }
    }
    /**
     * An empty resourcePage passes false to every page. Otherwise every page except the matching
     * one gets true. Example: "3" gives false to page "3" and true to the rest.
     */
    private fun scrollChangeVisibility(resourcePage: String = ""){
        dotPageViewHashMap.onEach { it.value.scrollChangeVisibility(!TextUtils.isEmpty(resourcePage) && it.key != resourcePage) }
    }

    /**
     * pointY is in print units. With diffHeight 230 and HEIGHT_PAGE 1000, the top band is pointY
     * below 0.23 * PAGE_PRINT_HEIGHT and the bottom band is above 0.77 of it. With diffHeight 0
     * neither band exists, so the same page is never scrolled again.
     */
    fun tryScrollPage(resourcePage: String, pointY: Int){
        val topPageHeightPercent = (diffHeight.toFloat() / HEIGHT_PAGE)
        val isTopArea = (pointY < (DotMatrixPenConstant.PAGE_PRINT_HEIGHT * topPageHeightPercent))
        val oneOtherHeightPercent = ((1 - topPageHeightPercent))
        val isBottomArea = (pointY > (DotMatrixPenConstant.PAGE_PRINT_HEIGHT * oneOtherHeightPercent))

        // A new page always scrolls, and remembers whether the point was in the bottom band.
        if (currentPageSeqNum != resourcePage) {
            currentPageSeqNum = resourcePage
            currentBottomArea = isBottomArea
            scrollPage()
        } else {
            // On the same page, only a point in the opposite band flips the half and scrolls.
            if ((currentBottomArea && isTopArea) || (!currentBottomArea && isBottomArea)) {
                currentBottomArea = !currentBottomArea
                scrollPage()
            }
        }
    }

    /**
     * An unknown currentPageSeqNum throws at the !!. Adding diffHeight brings the page's lower
     * part into view, and the offset does not include the header height.
     */
    private fun scrollPage(){
        currentPageY = pageHeightMap[currentPageSeqNum]!!
        if (currentBottomArea) {
            currentPageY += diffHeight

        }
        scrollTo(currentPageY)
        postDelayed({
            scrollChangeVisibility(currentPageSeqNum)
        }, 100)
    }

    /**
     * Highlights the question, jumps to it, then refreshes visibility 100 ms later.
     */
    fun tryScrollToSeqPosition(seq: HomeworkDetailBean.QuestionBean, scrollTop: Boolean = false){
        changeClickItem(seq)
        scrollTo(getSeqY(seq, scrollTop))
        postDelayed({
            scrollChangeVisibility()
        }, 100)
    }

    /**
     * Subtracts the header height from the viewport centre, then returns the position in offset
     * order of the last page whose top is above it. Example: offsets 30, 1060, 2090 and a centre
     * of 1500 give 1. Any exception returns 0.
     */
    fun getIndex4PageList(): Int {
        return try {
            val centerScrollHeight = (scrollY + height / 2) - (dotHeader?.height?: 0)
            pageHeightMap.entries.sortedBy {  it.value }.let { list ->
                var index = 0

                try {
                    for (it in 0 until list.size) {
                        if (centerScrollHeight > list[it].value) {
                            index = it

                        }
                    }
                } catch (e: Throwable) {
                    // keep the last page index found before the failure
                }
                index
            }
        } catch (e: Throwable) {
            0
        }


    }

    /**
     * Target = page offset + header height + yOffset * mScale - margin. Example: 1060 + 200 + 100
     * * 2 - 30 = 1430. With no pageAreaList the target is the header height. An empty list or an
     * unknown page throws.
     */
    private fun getSeqY(seq: HomeworkDetailBean.QuestionBean, scrollTop: Boolean = false): Int{
        val topMargin = dotHeader?.height?: 0
        val height = seq.pageAreaList?.get(0)?.let { locateArea ->
            val top = (locateArea.yOffset.toFloatOrZero() * mScale)

            val pageSeqNumY = pageHeightMap[locateArea.pageSeqNum]!!
            (pageSeqNumY + topMargin + top.toInt()) - HEIGHT_MARAGE_TOP
        }?: topMargin

        // Largest useful offset, from the header height plus page count times page-plus-margin,
        // minus the view height. Unless scrollTop is set, the result is capped at this value;
        // negative targets become 0.
        val max = topMargin + ((HEIGHT_PAGE + HEIGHT_MARAGE_TOP) * pageList.size) - getHeight()
        val min = if (height < 0) 0 else height
        return if (scrollTop) min else if (min <= max)  min else max
    }

    /**
     * Counts the question views on the page whose updateAllRightWrong returns true, then speaks
     * one of two fixed messages depending on whether the count is above zero.
     */
    fun updateAllRightWrong(pageSeqNum: String, isAllRight: Boolean, discernStatus: Boolean){
        var count = 0
        dotPageViewHashMap[pageSeqNum]?.questionAreaViewList?.forEach {
            if (it.updateAllRightWrong(isAllRight)) {
                count++
            }
        }

        if (count > 0){
            TTSHelper.INSTANCE.speakText("已将本页其余试题判为全${if (isAllRight) "对" else "错"}", true)
        }else {
            TTSHelper.INSTANCE.speakText("本页没有待批阅的题", true)
        }
    }
    private fun loadImagePageList(){
        if (!loadImagePage) {
            loadImagePage = true
            imagePageViewHashMap.onEach {
                it.value.loadImage()
            }
        }
    }

    /**
     * Each click flips showOriginalPage and redraws through switchPage.
     */
    fun initPageSwitch(tvPageSwitch: TextView){
        this.tvPageSwitch = tvPageSwitch
        tvPageSwitch?.setOnClickListenerNoRepeat {
            showOriginalPage = !showOriginalPage
            switchPage()
        }
    }
    /**
     * Sets one of two fixed labels, shows one set of pages and hides the other, redoes the padding
     * and returns to the top.
     */
    private fun switchPage(){
        tvPageSwitch?.text = if (showOriginalPage) "答题卡" else "原卷"
        imagePageViewHashMap.onEach { (_, itemView) ->
            itemView.visibility = if (showOriginalPage) View.VISIBLE else View.GONE
        }

        dotPageViewHashMap.onEach { (_, itemView) ->
            itemView.visibility = if (!showOriginalPage) View.VISIBLE else View.GONE
        }

        fullHeight()
        scrollTo(0)
    }


    // Pads the content with an empty view so it fills at least the visible height
    private fun fullHeight(){
        try {
            fullHeightView?.let { linear4ScrollView.removeView(it) }
            post {
                var screenHeight = height
                if (ENV.isBigSize) {
                    screenHeight = height * 2
                }
                var showPageHeight = 0
                for (i in 0 until linear4ScrollView.childCount) {
                    val child = linear4ScrollView.getChildAt(i)
                    if (child.visibility != View.GONE) {
                        showPageHeight += child.height + HEIGHT_MARAGE_TOP
                        TempLogUtil.debug("child.height=${child.height}")
                    }
                }
                val needHeight = screenHeight - showPageHeight
                if (needHeight > 0 && showPageHeight != 0) {
                    val itemView = ImageView(context)

                    val itemLayoutParams = LinearLayout.LayoutParams(-1, -2)
                    itemLayoutParams.topMargin = needHeight
                    linear4ScrollView.addView(itemView, itemLayoutParams)
                    fullHeightView = itemView
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
