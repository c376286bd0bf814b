package cn.com.dratavo.a_common.app.help

/**
 * Question numbers written (corrected) so far in the current test, in order.
 */
class CorrectSeqHelper {

    val correctSeqList = ArrayList<String>()
    var correctTestId = ""

    companion object {
        val INSTANCE: CorrectSeqHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CorrectSeqHelper()
        }
    }
}
