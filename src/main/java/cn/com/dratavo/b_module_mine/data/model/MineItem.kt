package cn.com.dratavo.b_module_mine.data.model

/** Base of the mine page list items (header / content rows), keyed by itemId. */
open class MineItem(open var itemId: Int)
