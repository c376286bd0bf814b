/*
 * Hosts a swipe-refreshable web view showing a mistakes report and opens WrongListActivity from
 * it. A LiveBus event on "homework_top_statistics" first refreshes the school year, then builds
 * the report URL from CacheUtil.statisticsLessonBean and loads it. When the page calls back with a
 * topic, that topic replaces the cached selection before the list opens, so the list starts
 * filtered to it. The fragment also forwards pause, resume and destroy to the web view.
 */
package cn.com.dratavo.b_module_wrongquestion2.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import cn.com.dratavo.a_common.app.config.WebViewConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.help.SchoolYearHelper
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.app.widget.webview.WebViewUtil
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_wrongquestion2.R

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

import org.json.JSONObject

class WrongFragment : BaseFragment<BaseViewModel>() {

    override fun layoutId(): Int {
        return R.layout.fragment_wrong_question
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<MyWebView>(R.id.webView).bindSwipeRefreshLayout(requireView().findViewById(R.id.swipeRefreshLayout))
        // Opens the list without touching the cached selection, so the list starts with whatever
        // was last confirmed.
        requireView().findViewById<TextView>(R.id.tv_all).setOnClickListenerNoRepeat {
            //易错列表
            navActivity(WrongListActivity::class.java)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The posted LessonBean itself is unused. Each event triggers a reload that reads
        // CacheUtil.statisticsLessonBean and waits for the school-year request to call back.
        LiveBus.get().subscribe("homework_top_statistics", LessonBean::class.java).observe(this,{
            SchoolYearHelper.reqSchoolYear(object :SchoolYearHelper.Callback{
                override fun onResult() {
                    loadH5()
                }
            })
        })



    }


    fun loadH5() {
        // Lesson, class or group, and period ids from the cached lesson are appended as query
        // parameters.
        var url = WebViewUtil.addCommonParams(WebViewConfig.getH5Url("/report/mistakes"))
        url = WebViewUtil.addUrlParams(url, "lessonId", CacheUtil.statisticsLessonBean.lessonId)
        url = WebViewUtil.addUrlParams(url, "objectId", CacheUtil.statisticsLessonBean.classBean?.classOrGroupId)
        url = WebViewUtil.addUrlParams(url, "objectTypeId", CacheUtil.statisticsLessonBean.classBean?.classOrGroupTypeId)
        url = WebViewUtil.addUrlParams(url, "periodId", CacheUtil.statisticsLessonBean.periodId)

        requireView().findViewById<MyWebView>(R.id.webView)?.loadUrl(url)
        // The listener is set again on every reload.
        requireView().findViewById<MyWebView>(R.id.webView)?.setJsListener(object :
            MyWebView.OnJsListener {
            override fun toWrongList(jsonStr:String) {
                // The cache is cleared first, so an empty or malformed payload still opens the
                // list with nothing selected. runCatching swallows the parse error.
                CacheUtil.wrongTopicList.clear()
                CacheUtil.wrongTopicIds.clear()
                if (!TextUtils.isEmpty(jsonStr)){
                    runCatching {
                        JSONObject(jsonStr).apply {
                            val temp = TopicBean()
                            // The payload {"topicId":"t1","topicName":"Algebra"} yields one cached
                            // topic with id "t1". A missing key gives an empty string.
                            temp.id = optString("topicId")
                            temp.name = optString("topicName")

                            CacheUtil.wrongTopicList.add(temp)
                            CacheUtil.wrongTopicIds.add(temp.id)
                        }
                    }
                }
                startActivity(Intent(mActivity,WrongListActivity::class.java))
            }
        })
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<MyWebView>(R.id.webView)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<MyWebView>(R.id.webView)?.onResume()
    }

    override fun onDestroyView() {
        // Uses view? because the view can already be gone here. The web view is destroyed before
        // the superclass tears the view down.
        view?.findViewById<MyWebView>(R.id.webView)?.destroy()
        super.onDestroyView()
    }
}
