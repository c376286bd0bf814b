/*
 * Shows one question's answers as a swipeable pager with one page per student, opening at the
 * student index carried in the passed bean. The bean travels through the intent from launch to
 * onCreate, which hands it to updateList. updateList attaches the pager adapter and a page
 * listener, then jumps to the starting page. updateTitle keeps the title bar and the position
 * counter in step with the selected page.
 */
package cn.com.dratavo.a_common.ui.answer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.widget.TitleBar
import cn.com.dratavo.a_common.data.model.bean.SingleQuestionBean
import cn.com.dratavo.a_common.ui.base.BaseActivity

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ImageAnswerActivity : BaseActivity<BaseViewModel>() {

    private lateinit var answerBean: SingleQuestionBean

    private var index = 0

    private var studentList: List<SingleQuestionBean.StudentItem> = arrayListOf()

    override fun layoutId(): Int = R.layout.activity_image_preview

    companion object {
        /**
         * 答题详情图片预览入口
         */
        fun launch(context: Context, answerBean: SingleQuestionBean) {
            val intent = Intent(context, ImageAnswerActivity::class.java)
            // The key must match the one read back in onCreate.
            intent.putExtra("answerBean", answerBean)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar(true)
        initTitleBar("", true)
        // This is a non-null cast, so starting the activity without this extra, for example other
        // than through launch, throws.
        answerBean = intent.getSerializableExtra("answerBean") as SingleQuestionBean
        index = answerBean.studentIndex
        studentList = answerBean.questionDetail.studentList
        updateList()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    private fun updateList() {
        val adapter = ImageAnswerPagerAdapter(answerBean, supportFragmentManager)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // Swiping fires onPageSelected, which refreshes the student name and the counter for the
        // new page.
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                updateTitle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        adapter.notifyDataSetChanged()
        // ViewPager reports onPageSelected only when the item changes, so with a studentIndex of 0
        // no callback fires and this direct call sets the first title.
        updateTitle(answerBean.studentIndex)
        // Passing false jumps straight to the page with no scroll animation.
        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(answerBean.studentIndex, false)
    }

    /**
     * The index is zero-based and must lie within studentList, so for index 2 of 5 students the
     * counter shows "3/5".
     */
    fun updateTitle(index: Int) {
        findViewById<TitleBar>(R.id.include_top).setTitle(answerBean.questionDetail.studentList[index].studentName)
        findViewById<TextView>(R.id.tv_index).text = "${index + 1}/${answerBean.questionDetail.studentList.size}"
    }
}
