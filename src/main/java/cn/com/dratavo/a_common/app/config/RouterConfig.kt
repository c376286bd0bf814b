/*
 * Collects ARouter path strings for pages and offers a helper that opens the video playback page.
 */
package cn.com.dratavo.a_common.app.config

import cn.com.dratavo.a_common.data.model.bean.VideoPlayWrapperBean
import com.alibaba.android.arouter.launcher.ARouter

object RouterConfig {

    const val MAIN = "/main/MainActivity"
    const val GUIDE = "/main/GuideActivity"

    const val LOGIN = "/login/LoginActivity"

    const val WEI = "/mine/WeiRecordActivity"

    const val WEI_PLAY = "/common/WeiPlayActivity"

    const val HOMEWORK_DETAIL = "/homework/HomeworkDetailActivity"

    //学情延展
    const val STUDY_REPORT = "/study/StudentReportActivity"
    const val STUDY_ASK_LIST = "/study/AskListActivity"


    fun playVideoPlay(listBean: VideoPlayWrapperBean?) {
        try {
            // The bean, possibly null, travels under the key listBean, which the target page must
            // read by the same name; routing exceptions are printed and swallowed.
            ARouter.getInstance().build(WEI_PLAY).withSerializable("listBean", listBean).navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
