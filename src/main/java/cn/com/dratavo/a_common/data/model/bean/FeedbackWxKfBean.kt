package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

// WeChat customer-service config (ApiService.helpWxKfConfig).
class FeedbackWxKfBean : Serializable
