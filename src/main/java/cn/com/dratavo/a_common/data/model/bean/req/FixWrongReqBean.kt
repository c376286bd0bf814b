package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

// Body of ApiService.reviseWrong.
class FixWrongReqBean : Serializable
