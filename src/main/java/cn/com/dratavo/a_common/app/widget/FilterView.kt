/*
 * Compound view that shows an optional title and a flow of tags built from FilterTagBean items,
 * and reports which ones are selected. init must run before the getters: it stores the list, sets
 * the TagFlowLayout adapter, wires the click callback and preselects tags whose isSelect is true.
 * Selected positions come from TagFlowLayout's selectedList and are mapped back to beans in the
 * stored list, so that list must not shrink after init.
 */
package cn.com.dratavo.a_common.app.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.data.model.bean.FilterTagBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 *    desc   :全套过滤
 */
open class FilterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr!!) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_filter_tag, this, true)
    }

    private var mTagList : ArrayList<FilterTagBean> = ArrayList()

    fun init(
        title: String = "",
        singleChoose: Boolean = true,
        tagList: ArrayList<FilterTagBean> = ArrayList(),
        callback: Callback? = null
    ) {
        findViewById<TextView>(R.id.tv_title_filter).visibility = if (TextUtils.isEmpty(title)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_title_filter).text = title
        // The same list object is kept, so getSelectTagList returns the very beans the caller
        // passed in.
        mTagList = tagList
        findViewById<TagFlowLayout>(R.id.tagFlowLayout).adapter = object : TagAdapter<FilterTagBean>(tagList) {
            override fun getView(parent: FlowLayout, position: Int, t: FilterTagBean): View {
                val textView = TextView(context)
                textView.text = t.name
                return textView
            }
        }
        findViewById<TagFlowLayout>(R.id.tagFlowLayout)
            .setOnTagClickListener { view, position, parent ->
                if (singleChoose) {
                    // In single-choice mode the selection is reset to just the tapped position
                    // before onTagClick gets that bean; in both modes onResult then receives the
                    // whole current selection.
                    findViewById<TagFlowLayout>(R.id.tagFlowLayout).adapter.setSelectedList(
                        position
                    )
                    val bean = tagList[position]
                    callback?.onTagClick(bean)
                }
                callback?.onResult(getSelectTagList())
                return@setOnTagClickListener true
            }
        findViewById<TagFlowLayout>(R.id.tagFlowLayout).adapter.notifyDataChanged()
        // Indices of beans flagged isSelect, e.g. flags false, true, true give {1, 2}, become the
        // initial selection once the adapter is set.
        val selectedIndexSet: MutableSet<Int> = HashSet()
        for (i in tagList.indices) {
            if (tagList[i].isSelect) {
                selectedIndexSet.add(i)
            }
        }
        findViewById<TagFlowLayout>(R.id.tagFlowLayout).adapter.setSelectedList(selectedIndexSet)
    }


    interface Callback {

        fun onTagClick(item: FilterTagBean)

        /**
         * Has an empty default body, so implementers need only provide onTagClick.
         */
        fun onResult(selectTagList: ArrayList<FilterTagBean>){}
    }

    fun getSelectIndexList(): ArrayList<Int> {
        return  ArrayList(findViewById<TagFlowLayout>(R.id.tagFlowLayout).selectedList)
    }

    fun getSelectTagList(): ArrayList<FilterTagBean> {
        val selectTagList = ArrayList<FilterTagBean>()
        findViewById<TagFlowLayout>(R.id.tagFlowLayout).selectedList.forEach {
            selectTagList.add(mTagList[it])
        }
        return selectTagList
    }

    fun getSelectTagValueList(): ArrayList<String> {
        return getSelectTagList().map {
            it.value
        } as ArrayList<String>
    }

    fun setMust(must: Boolean) {
        findViewById<TextView>(R.id.tv_must_select).visibility = if (must) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
