package cn.com.dratavo.a_common.dmpen.dialog

import androidx.fragment.app.FragmentManager

// Opens the pen dialog once; a dialog already showing is returned instead of a second one.
object PenDialogHelper {

    private const val TAG = "PenDialogFragment"

    fun showDialog(fm: FragmentManager): PenDialogFragment {
        (fm.findFragmentByTag(TAG) as? PenDialogFragment)?.let { return it }
        return PenDialogFragment().also { it.showNow(fm, TAG) }
    }
}
