package cn.com.dratavo.a_common.app.application

import cn.com.dratavo.a_common.app.util.ToastUtil
import com.eachann.launch.starter.task.Task

/**
 * Start-up task: sets up the app toast style.
 */
class ToastInitTask(private val baseApp: BaseApplication) : Task() {

    override fun run() {
        ToastUtil.init(baseApp)
    }
}
