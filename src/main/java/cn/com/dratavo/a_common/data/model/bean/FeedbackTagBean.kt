package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

// Help-feedback tag (ApiService.helpFeedbackTagList).
class FeedbackTagBean(var id: String = "", var name: String = "") : Serializable
