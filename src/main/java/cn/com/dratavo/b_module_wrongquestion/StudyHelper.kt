/*
 * Holds the numeric codes for the two kinds of custom training records.
 */
package cn.com.dratavo.b_module_wrongquestion

object StudyHelper {
    /**
     * 定制记录的类型
     */
    val DIY_TYPE_WRONG_TRAIN = 0//错题训练
    val DIY_TYPE_WEAR_TRAIN = 1//穿插训练
}
