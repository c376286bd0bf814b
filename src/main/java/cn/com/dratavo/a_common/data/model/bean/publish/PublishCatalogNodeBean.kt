/*
 * Models a textbook catalog node as an expandable tree node whose children are nodes of the same
 * type. A node with children is a group; a leaf is selectable only when it is not layered and has
 * a homework id. The group methods recurse through the child list and count or select only such
 * leaves.
 */
package cn.com.dratavo.a_common.data.model.bean.publish

import android.text.TextUtils

import cn.com.dratavo.a_common.data.model.bean.AnswerSheet

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 用来实体化教材目录数据
 */
class PublishCatalogNodeBean (

    @SerializedName("catalogId")
    var id: String = "",

    @SerializedName("catalogName")
    var name: String = ""

    ) : BaseExpandNode(), Serializable {

    // 目录序号
    var seq: String = ""

    var pid: String = ""

    var level: String = ""

    var bookId: String = ""

    var homeworkId: String = ""

    var type: String = ""

    var layer: Boolean? = false

    var print: Boolean? = false

    var homeworkType: String? = ""

    var printMode: String? = ""

    // 目录测试卷
    var answerSheet: AnswerSheet? = null

    // 目录子节点
    private var child: ArrayList<PublishCatalogNodeBean>? = arrayListOf()

    // 是否已布置
    var isSelect = false

    /**
     * The getter copies getChild() into the backing list only while that list is empty, so the
     * first read fills it. After that, setChild changes are not reflected here.
     */
    override val childNode: MutableList<BaseNode>? = mutableListOf()
        get() {
            // 根据是否有子目录补充子节点
            if (getChild().isNotEmpty() && field?.isEmpty() == true) {
                for (catalog in getChild()) {
                    field?.add(catalog)
                }
            }

            return field
        }

    init {
        // 默认展开目录
        isExpanded = true
    }

    fun setChild(child: ArrayList<PublishCatalogNodeBean>?) {
        this.child = child
    }

    fun getChild() : ArrayList<PublishCatalogNodeBean> {
        // A null child, such as after setChild(null), is replaced with an empty list, so callers
        // never receive null.
        if (child == null) {
            child = arrayListOf()
        }
        return child!!
    }

    /**
     * 判断是否为组
     */
    fun isGroup(): Boolean {

        return getChild().isNotEmpty()

    }

    /**
     * 选择组
     */
    fun setGroupSelect(isSelect: Boolean) {

        // Leaves that fail isOptionalItem keep their current isSelect, and the group's own
        // isSelect is never changed.
        for (node in getChild()) {
            if (node.isGroup()) {
                node.setGroupSelect(isSelect)
            } else {
                if (node.isOptionalItem()) {
                    node.isSelect = isSelect
                }
            }
        }

    }

    /**
     * 获得组选择数量
     */
    fun getGroupSelectedSize(): Int {

        var selectedSize = 0
        for (node in getChild()) {
            if (node.isGroup()) {
                selectedSize += node.getGroupSelectedSize()
            } else {
                // Example: leaves A (selectable, selected), B (selectable, unselected) and C
                // (layer true) give 1 selected out of 2 options.
                if (node.isOptionalItem() && node.isSelect) {
                    selectedSize++
                }
            }
        }

        return selectedSize
    }

    /**
     * 获得组可选数量
     */
    fun getGroupOptionSize(): Int {

        var optionSize = 0
        for (node in getChild()) {
            if (node.isGroup()) {
                optionSize += node.getGroupOptionSize()
            } else {
                if (node.isOptionalItem()) {
                    optionSize++
                }
            }
        }

        return optionSize
    }

    /**
     * 判断是否可选择
     */
    fun isOptionalItem(): Boolean {

        // A null layer counts as not layered, because only true excludes the node.
        val isLayerValid = layer != true
        val isHomeworkIdValid = !TextUtils.isEmpty(homeworkId)
        return isLayerValid && isHomeworkIdValid

    }

    /**
     * 判断是否为Item 或 组
     */
    fun isOptionalItemOrGroup(): Boolean {

        // A group whose leaves are all unselectable returns false, even if the group itself has a
        // homework id.
        return if (isGroup()) getGroupOptionSize() > 0 else isOptionalItem()

    }

}
