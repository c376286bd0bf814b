/*
 * Draws a row of starCount star drawables and lets the user pick an integer rating by tapping. A
 * tap goes from onTouchEvent to handleClick, which maps its x position to a star through
 * calculateRatingFromClick, updates currentRating, redraws and notifies the listener with
 * click=true. The rating property sets the value from code and reports click=false. onMeasure and
 * onDraw share starWidth, starHeight and starSpacing, which come from the normal drawable.
 */
package cn.com.dratavo.a_common.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.R

class StarRatingBar : View {

    // 定义五角星的数量
    private var starCount = 5
    /**
     * Number of lit stars, where 0 means none.
     */
    private var currentRating = 0

    // 普通与选中状态的五角星 Drawable
    private var normalDrawable: Drawable
    private var selectedDrawable: Drawable

    private var starWidth: Int = 0
    private var starHeight: Int = 0
    private var starSpacing: Int = 0
    private val starBounds = Rect()

    // 监听器，用于在评分改变时回调
    interface OnRatingChangeListener {
        fun onRatingChanged(ratingBar: StarRatingBar, rating: Int,click:Boolean)
    }

    private var ratingChangeListener: OnRatingChangeListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {


        // 加载 Drawable 资源
        normalDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_wrong_start_nor)!!
        selectedDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_wrong_start_hover)!!

        // 获取 Drawable 的固有尺寸
        starWidth = normalDrawable.intrinsicWidth
        starHeight = normalDrawable.intrinsicHeight

        // The width is divided and truncated before doubling, so a 30 px star gives 10 * 2 = 20 px
        // of spacing.
        starSpacing = (starWidth / 3f).toInt() * 2
        // 设置空点击监听，使 View 可点击
        setOnClickListener{}
    }

    fun setRatingDrawable(normalDrawableId: Int, selectedDrawableId: Int) {
        // 加载 Drawable 资源
        normalDrawable = ContextCompat.getDrawable(context, normalDrawableId)!!
        selectedDrawable = ContextCompat.getDrawable(context, selectedDrawableId)!!

        // 获取 Drawable 的固有尺寸
        starWidth = normalDrawable.intrinsicWidth
        starHeight = normalDrawable.intrinsicHeight

        // This setter uses three quarters of the width, so a 30 px star gives 7 * 3 = 21 px.
        starSpacing = (starWidth / 4f).toInt() * 3

        // 重新布局
        requestLayout()
    }

    private fun handleClick(event: MotionEvent) {
        // 计算点击位置对应的星级
        val clickedRating = calculateRatingFromClick(event.x)

        // 第一次点击新选项，星级点亮；再次点击同一选项，星级熄灭
        if (clickedRating == currentRating) {
            currentRating = 0
        } else {
            currentRating = clickedRating
        }

        invalidate()
        ratingChangeListener?.onRatingChanged(this, currentRating,true)
    }


    private fun calculateRatingFromClick(clickX: Float): Int {
        // 除法结果取整获取点击的星级
        val rawRating = ((clickX - paddingLeft) / (starWidth + starSpacing)).toInt() + 1

        // 限制rawRating在0到starCount范围内
        return rawRating.coerceIn(0, starCount)
    }

    // 设置当前评价
    var rating: Int
        get() = currentRating
        set(value) {
            // 确保评分不超过星星数量
            currentRating = if (value <= starCount) value else starCount
            // 确保评分是整数倍或0.5的整数倍
            currentRating = if (currentRating % 0.5f == 0f || currentRating == 0) currentRating else 0
            invalidate() // 重新绘制
            // Values above starCount are stored as starCount, and the listener still fires, with
            // click=false.
            ratingChangeListener?.onRatingChanged(this, currentRating,false)

        }

    // 设置评分改变监听器
    fun setOnRatingBarChangeListener(listener: OnRatingChangeListener?) {
        ratingChangeListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 5 stars of 30 px with 20 px spacing need 150 + 80 = 230 px plus horizontal padding.
        val desiredWidth = (starCount * starWidth) + ((starCount - 1) * starSpacing) + paddingLeft + paddingRight
        val desiredHeight = starHeight + paddingTop + paddingBottom
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until starCount) {
            // 计算每个五角星的位置
            val left = paddingLeft + i * (starWidth + starSpacing)
            val top = paddingTop
            val right = left + starWidth
            val bottom = top + starHeight
            starBounds.set(left, top, right, bottom)

            // 如果当前评分大于当前星星的下标，绘制选中的 Drawable
            if (currentRating > i) {
                selectedDrawable.bounds = starBounds
                selectedDrawable.draw(canvas)
            } else {
                // 否则绘制普通的 Drawable
                normalDrawable.bounds = starBounds
                normalDrawable.draw(canvas)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        // 如果是点击事件，则处理点击事件
        if (event.action == MotionEvent.ACTION_UP) {
            // ACTION_UP is consumed here without calling super, so the empty click listener never
            // runs.
            handleClick(event)
            return true
        }
        return super.onTouchEvent(event)
    }
}
