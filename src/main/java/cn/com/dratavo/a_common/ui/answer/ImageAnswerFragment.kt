/*
 * Builds one pager page that shows a single student's answer to the question. newInstance stores
 * the bean and the student in the fragment's arguments, which survive re-creation. onCreateView
 * reads them back and copies the bean. It then passes the copy's questionDetail and the student to
 * a DotSingleQuestionView, which becomes the page's whole view.
 */
package cn.com.dratavo.a_common.ui.answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.data.model.bean.SingleQuestionBean

class ImageAnswerFragment : Fragment() {

    companion object {
        /**
         * Fragment不推荐使用带参构造方法,所以使用Args传递
         */
        fun newInstance(answerBean: SingleQuestionBean, studentItem: SingleQuestionBean.StudentItem): ImageAnswerFragment {
            val fragment = ImageAnswerFragment()
            val bundle = Bundle().apply {
                putSerializable("key_answer_bean", answerBean)
                putSerializable("key_student_item", studentItem)
            }
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments are null when the fragment was not built by newInstance, and the cast then
        // throws.
        val answerBean = arguments?.getSerializable("key_answer_bean") as SingleQuestionBean
        val studentItem = arguments?.getSerializable("key_student_item") as SingleQuestionBean.StudentItem
        // 通过JSON复制一份,解析结果为空时回退为原对象
        val beanCopy = GsonUtils.jsonToBean(GsonUtils.toJson(answerBean), SingleQuestionBean::class.java) ?: answerBean

        val view = DotSingleQuestionView(requireContext())
        view.initQuestionDetail(beanCopy.questionDetail, studentItem, false)
        return view
    }

}
