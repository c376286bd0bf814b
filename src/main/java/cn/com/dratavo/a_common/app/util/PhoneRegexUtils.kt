package cn.com.dratavo.a_common.app.util

/** Mainland mobile numbers: 11 digits starting with 1. */
object PhoneRegexUtils {
    @JvmStatic
    fun isPhoneNumber(phone: String?): Boolean = phone != null && Regex("1\\d{10}").matches(phone)
}
