package cn.com.dratavo.b_module_wrongquestion.ui.ask

import android.content.Context
import android.content.Intent

/**
 * The question list in search mode: keyword box shown, title bar and subject filter hidden.
 */
class AskSearchActivity : AskListActivity<Any>() {

    override fun searchModel() = true

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AskSearchActivity::class.java))
        }
    }
}
