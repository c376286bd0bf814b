package cn.com.dratavo.a_common.data.ebook

import java.io.Serializable

// Classroom list item (ApiService.classRoomList).
class SwitchClassBean : Serializable
