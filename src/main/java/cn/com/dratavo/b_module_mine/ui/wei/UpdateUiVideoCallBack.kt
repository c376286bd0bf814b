package cn.com.dratavo.b_module_mine.ui.wei

import cn.com.dratavo.a_common.app.util.ToastUtil
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/** Player callback of the recording preview: tells the user when the recorded file cannot be played. */
class UpdateUiVideoCallBack : GSYSampleCallBack() {
    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        ToastUtil.showShort("视频播放失败")
    }
}
