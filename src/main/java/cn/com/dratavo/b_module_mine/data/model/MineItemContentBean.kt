/*
 * Defines a MineItem entry that passes itemId to its parent; des defaults to empty and the divider
 * is shown by default.
 */
package cn.com.dratavo.b_module_mine.data.model

data class MineItemContentBean(
    override var itemId: Int,
    var iconHead: Int,
    var name: String,
    var des: String = "",
    var isShowDivider: Boolean = true
    ) :MineItem(itemId)
