package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

// Wrong-reason/type filter lists (ApiService.wrongReasonAndTypeList).
class WrongReasonTypeResult : Serializable
