/*
 * Supplies one ImageAnswerFragment per entry in the bean's student list. FragmentPagerAdapter
 * calls getItem only for positions that have no fragment yet. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package cn.com.dratavo.a_common.ui.answer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.com.dratavo.a_common.data.model.bean.SingleQuestionBean

class ImageAnswerPagerAdapter(private val answerBean: SingleQuestionBean, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return answerBean.questionDetail.studentList.size
    }

    override fun getItem(position: Int): Fragment {
        val studentItem = answerBean.questionDetail.studentList[position]
        return ImageAnswerFragment.newInstance(answerBean,studentItem)
    }
}
