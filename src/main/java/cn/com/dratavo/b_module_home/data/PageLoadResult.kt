/*
 * Mutable paging index and total with a finish flag; index starts at -1.
 */
package cn.com.dratavo.b_module_home.data

data class PageLoadResult(
    var currentIndex: Int = -1,
    var currentStudentTotal: Int = 0,
    val loadFinish: Boolean = false
)
