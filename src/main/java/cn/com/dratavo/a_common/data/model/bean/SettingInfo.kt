/*
 * Pairs the school-level and user-level lists of FunBean configuration entries.
 */
package cn.com.dratavo.a_common.data.model.bean

data class SettingInfo(
    val bizSchCustomConfigs:ArrayList<FunBean>,
    val bizUserCustomConfigs:ArrayList<FunBean>
)
