package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

// Revise detail of a wrong question (ApiService.getReviseDetail).
class WrongReviseDetailBean : Serializable
