/*
 * Hosts a zoomable, vertically stacked column of DotPageViewPlay pages for replaying pen strokes,
 * and maps one global playback count onto those pages. resetHomeworkDetailInfo sizes the column,
 * creates one page view per PageBean and records each page's Y offset. initProgress then supplies
 * the total point count and the per-page counts that updatePlayTotal splits across the pages.
 * tryScrollPage scrolls to a page's offset, and the scroll listener forgets that page once the
 * user scrolls away; while the view is unzoomed, scrolling also refreshes page visibility.
 * clearAllViews empties the column between loads.
 */
package cn.com.dratavo.b_module_home.ui.widget.play

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.widget.DotZoomLayout
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean.PageBean
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.data.PageLoadResult

import kotlin.math.abs

class DotScrollViewPlay @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : DotZoomLayout(context, attributeSet, defStyleAttr!!) {

    private val pageList = ArrayList<String>()
    /**
     * Keyed by pageSeqNum; pageList keeps the same keys in load order, so an index can be turned
     * into a view.
     */
    var dotPageViewHashMap = HashMap<String, DotPageViewPlay>()
    private var screenWith = 0
    private var linear4ScrollView: LinearLayout
    private var mScale = 1.0f
    private var HEIGHT_MARAGE_TOP = 0
    private var HEIGHT_PAGE = 0
    /**
     * The top Y offset of each page inside linear4ScrollView, keyed by pageSeqNum.
     */
    private var pageHeightMap = HashMap<String, Int>()
    /**
     * Holds the page last scrolled to by tryScrollPage, with currentPageY as its offset; an empty
     * string means no page is held.
     */
    private var currentPage = ""
    private var currentPageY = 0
    private var fullHeightView: View? = null
    private var tempHeight = 0
    private var playPointNum = 0
    private var pageSizeList:ArrayList<Int>

    init {
        screenWith = context.resources.displayMetrics.widthPixels
        linear4ScrollView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        addView(
            linear4ScrollView,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
        //监听滚动事件
        if (Build.VERSION.SDK_INT >= 23)
            // Registered only on API 23 and above, so older devices get neither the page reset nor
            // the visibility refresh.
            setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (!TextUtils.isEmpty(currentPage) && abs(scrollY - currentPageY) > HEIGHT_PAGE / 5) {
                    //滚动偏离当前页较远时清除当前页记录
                    currentPage = ""
                }
                // Visibility is recomputed only at zoom 1.0; while zoomed, every page keeps the
                // visibility it last had.
                if (currentZoom == 1.0f) {
                    scrollChangeVisibility()//监听页面是否显示在可视屏幕之外
                }
            }
        pageSizeList=ArrayList()
    }

    /**
     * 创建对应一个作业页的DotPageViewPlay,添加到该ScrollView里面,记录该页的Y坐标,并返回该DotPageViewPlay
     *
     * @param index
     * @param pageBean
     * @param isDotPreModel
     * @return
     */
    private fun addDotPageView(
        pageBean: PageBean,
        index: Int,
        isDotPreModel: Boolean
    ): DotPageViewPlay {
        val dotPageViewPlay = DotPageViewPlay(context, pageBean = pageBean, index = index, isDotPreModel = isDotPreModel)
        linear4ScrollView.addView(dotPageViewPlay)
        //计算并且记录Y坐标轴的距离
        pageHeightMap[pageBean.pageSeqNum] = (HEIGHT_PAGE + HEIGHT_MARAGE_TOP) * index + HEIGHT_MARAGE_TOP
        tempHeight+=HEIGHT_PAGE + HEIGHT_MARAGE_TOP
        return dotPageViewPlay
    }

    /**
     * Resets the scroll and drops all page views and keys; pageHeightMap is left as is and is
     * overwritten key by key on the next load.
     */
    fun clearAllViews() {
        scrollTo(0)
        linear4ScrollView.removeAllViews()
        linear4ScrollView.scrollTo(0, 0)
        pageList.clear()
        dotPageViewHashMap.clear()
        tempHeight=0
    }

    /**
     * 外部控制进行刷新整个ScrollView页面
     */
    fun resetHomeworkDetailInfo(homeworkDetailBean: HomeworkDetailBean,isDotPreModel: Boolean) {
        var index = 0
        // The page size is taken from the first page, so the list must hold at least one page.
        // pageList is appended to rather than replaced, so clearAllViews is expected to run before
        // a new load.
        DotMatrixPenConstant.setPageSize(
            homeworkDetailBean.pageList[0],
            homeworkDetailBean.flyFixNum,
            homeworkDetailBean.teacherFlyFixNum
        )
        //计算坐标数据及初始化控件大小
        scrollTo(0)
        //判断是否是大尺寸
        ENV.isBigSize = ENV.isEgg || homeworkDetailBean.is8K()
        val layoutParams = linear4ScrollView.layoutParams
        if(ENV.isBigSize){
            layoutParams.width=(screenWith*ENV.bigSize).toInt()
        }else{
            layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT
        }
        linear4ScrollView.layoutParams = layoutParams
        updateSizeMode(ENV.isBigSize)
        // The scale is screen pixels per PDF unit, multiplied by ENV.bigSize for big pages;
        // HEIGHT_PAGE derived from it matches the height each DotPageViewPlay computes.
        mScale=screenWith.toFloat()/DotMatrixPenConstant.PAGE_PDF_WIDTH
        mScale=if(ENV.isBigSize){
            mScale * ENV.bigSize
        }else{
            mScale* 1.0f
        }
        //对应坐标系换算
        HEIGHT_PAGE=  (DotMatrixPenConstant.PAGE_PDF_HEIGHT * mScale).toInt()
        // This is the same dp_10 top margin each DotPageViewPlay puts above its page, so the
        // recorded offsets include it.
        HEIGHT_MARAGE_TOP=context.resources.getDimension(R.dimen.dp_10).toInt()
        //加载相关view
        for (pageBean in homeworkDetailBean.pageList) {
            pageList.add(pageBean.pageSeqNum)
            // The index counts from 0, so offsets in pageHeightMap follow the order of
            // homeworkDetailBean.pageList.
            dotPageViewHashMap[pageBean.pageSeqNum] = addDotPageView(
                pageBean,
                index,
                true
            )
            index++
        }
        fullHeight()
    }

    /**
     * 开始绘制指定页的服务器笔迹,页码超出范围时通知加载完成
     */
    fun startDrawLine4Server(index:Int) {
        // An index past the last page posts homework_detail_loading_page with a finished
        // PageLoadResult instead of drawing, so stepping through indexes one by one ends with this
        // event.
        if(index>=dotPageViewHashMap.size){
            LiveBus.get().postEvent(
                "homework_detail_loading_page",
                PageLoadResult(0, 0, true)
            )
            return
        }
        dotPageViewHashMap[pageList[index]]?.startDrawLine4Server()
    }

    private fun scrollChangeVisibility() {
        for ((index, item) in dotPageViewHashMap) {
            item.scrollChangeVisibility()
        }
    }

    /**
     * 当页面变化时滚动到对应页
     */
    fun tryScrollPage(resourcePage:String){
        // Only a change of page scrolls; asking for the same page again does nothing until the
        // scroll listener clears currentPage.
        if(currentPage!=resourcePage){
            currentPage=resourcePage
            currentPageY = pageHeightMap[resourcePage]!!
            pageHeightMap[currentPage]?.apply {
                currentPageY = this
                scrollTo(this)
                //触发监听滚动时间,更新页面显示范围
                postDelayed({
                    scrollChangeVisibility()
                }, 100)
            }
        }
    }

    /**
     * Runs inside post so that child heights are already measured. It sums the heights of children
     * that are not GONE; when the column is shorter than this view (twice its height in big size),
     * it appends an empty ImageView whose top margin is the shortfall. For example, a 2000 px view
     * with 1500 px of pages gives a 500 px spacer. A previous spacer is removed first, and nothing
     * is added while no child has height yet.
     */
    private fun fullHeight() {
        try {
            if (fullHeightView != null)
                linear4ScrollView.removeView(fullHeightView)
            post {
                var height = height
                if (ENV.isBigSize) {
                    height *= 2
                }
                var thisHeight = 0
                for (i in 0 until linear4ScrollView.childCount) {
                    val childHeight = linear4ScrollView.getChildAt(i)
                    if (childHeight.visibility != View.GONE) {
                        thisHeight += childHeight.height
                        TempLogUtil.debug("child.height=" + childHeight.height)
                    }
                }
                val newHeight = height - thisHeight
                if (newHeight > 0 && thisHeight != 0) {
                    val imageView = ImageView(context)
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.topMargin = newHeight
                    linear4ScrollView.addView(imageView, params)
                    this.fullHeightView = imageView
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Must be called before updatePlayTotal: pointNum is the total point count, and sizeList holds
     * the points per page in the order of pageList.
     */
    fun initProgress(pointNum:Int,sizeList:ArrayList<Int>){
        playPointNum=pointNum
        pageSizeList=sizeList
    }

    /**
     * 更新进度
     */
    fun updatePlayTotal(playTotal:Int,fromUser: Boolean) {
        // A count of 0 resets every page with 0.
        if(playTotal==0){
            for ((index, item) in dotPageViewHashMap) {
                item.updatePlayTotal(0,fromUser)
            }
        }else if(playTotal in 1..playPointNum){
            // Finds the page that contains the count. With sizes [5,3,4] and playTotal 7: 7 > 5,
            // so pageSum becomes 5; then 7 <= 8 gives realPage 1 and location 2. Page 0 then gets
            // -1, page 1 gets 2 and is scrolled into view, and page 2 gets 0.
            var realPage=0
            var location=0
            var pageSum=0
            for ((index, item) in pageSizeList.withIndex()) {
                if(playTotal<=pageSum+item){
                    realPage=index
                    location=playTotal-pageSum
                    break
                }else{
                    pageSum+=item
                }
            }
            for ((index, item) in pageSizeList.withIndex()) {
                if(index<realPage){
                    dotPageViewHashMap[pageList[index]]?.updatePlayTotal(-1,fromUser)
                }else if(index==realPage){
                     dotPageViewHashMap[pageList[index]]?.updatePlayTotal(location,fromUser)
                     tryScrollPage(pageList[realPage])
                }else{
                     dotPageViewHashMap[pageList[index]]?.updatePlayTotal(0,fromUser)
                }
            }
        }else if(playTotal>playPointNum){
            // A count beyond the total gives every page -2.
            for ((index, item) in dotPageViewHashMap) {
                item.updatePlayTotal(-2,fromUser)
            }
            if(playTotal>=playPointNum){
                showAll(fromUser)
            }
        }else{
            // Reached only for negative counts, which mark every page with -2, just as an
            // overflowing count does.
            showAll(fromUser)
        }
    }

    private fun showAll(fromUser: Boolean){
        for ((index, item) in dotPageViewHashMap) {
            item.updatePlayTotal(-2,fromUser)
        }
    }

}
