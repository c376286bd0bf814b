package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

// Body of ApiService.reviewDiyQuestion.
class WrongTrainReviewReqBean : Serializable
