/*
 * Serializable school year with an id, name and type, plus a list of TermBean entries that Gson
 * fills from the "basicSchTerms" key. getTermList always hands back a non-null list, even when
 * that key was missing or null in the JSON.
 */
package cn.com.dratavo.a_common.data.model.bean.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SchoolYearBean : Serializable {

    val schoolYearId: String
    val schoolYearName: String
    val schoolYearType: String
    var isSelect = false

    @SerializedName("basicSchTerms")
    private var termList: ArrayList<TermBean>? = ArrayList()

    constructor(
        schoolYearId: String = "", schoolYearName: String = "",
        schoolYearType: String = ""
    ) {
        this.schoolYearId = schoolYearId
        this.schoolYearName = schoolYearName
        this.schoolYearType = schoolYearType
    }

    fun setTermList(termList: ArrayList<TermBean>) {
        this.termList = termList
    }

    fun getTermList(): ArrayList<TermBean> {
        // A null or empty list is replaced by a new list, which is stored. Items the caller adds
        // to the returned list are therefore kept. An empty list given to setTermList is swapped
        // out as well.
        if (termList == null || termList!!.isEmpty()) {
            termList = ArrayList()
        }
        return termList!!
    }

    /**
     * Term entry that repeats its parent year's id and name alongside its own id and name.
     */
    class TermBean : Serializable {
        var schoolYearId: String
        var schoolYearName: String
        var termId: String
        var termName: String
        var isSelect = false

        constructor(
            schoolYearId: String = "", schoolYearName: String = "",
            termId: String = "", termName: String = ""
        ) {
            this.schoolYearId = schoolYearId
            this.schoolYearName = schoolYearName
            this.termId = termId
            this.termName = termName
        }
    }
}
