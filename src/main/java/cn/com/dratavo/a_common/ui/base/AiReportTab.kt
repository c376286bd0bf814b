/*
 * Draws a two-tab header. Tapping either tab reports its index, 0 or 1, to the registered callback
 * and then moves the visible indicator to that tab. Calling updateTab directly changes the
 * indicator without notifying the callback.
 */
package cn.com.dratavo.a_common.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dratavo.a_common.R

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class AiReportTab@JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int? = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr!!) {

    /**
     * This stays null until initCallback is called, so earlier taps only move the indicator.
     */
    private var tabCallback: TabCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ai_report_tab, this, true)

        findViewById<TextView>(R.id.tv_tab0).setOnClickListenerNoRepeat {
            tabCallback?.onSelect(0)
            updateTab(0)
        }

        findViewById<TextView>(R.id.tv_tab1).setOnClickListenerNoRepeat {
            tabCallback?.onSelect(1)
            updateTab(1)
        }
    }

    fun initCallback(callback: TabCallback) {
        this.tabCallback = callback
    }

    /**
     * Any index other than 0, for example 5, shows the second tab's indicator.
     */
    fun updateTab(index: Int) {
        if (index == 0) {
            findViewById<TextView>(R.id.tv_tab0_show).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tab1_show).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_tab0_show).visibility = View.GONE
            findViewById<TextView>(R.id.tv_tab1_show).visibility = View.VISIBLE
        }
    }

    interface TabCallback {
        fun onSelect(index: Int)
    }
}
