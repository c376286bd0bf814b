/*
 * Keeps the most recently supplied SettingInfo and reads named values from its school custom
 * config list. setSettingInfo stores the object first and then pushes derived numbers into
 * NameStickerHelper and DotMatrixPenConstant, so those fields reflect new settings only after that
 * call. Each getter looks a code up, casts the result to String and, on any failure, returns a
 * fixed default instead.
 */
package cn.com.dratavo.a_common.app.config

import cn.com.dratavo.a_common.app.help.NameStickerHelper
import cn.com.dratavo.a_common.data.model.bean.SettingInfo
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant

/**
 * 各种配置项
 */
object SettingConfig {

    private var settingInfo: SettingInfo? = null

    fun setSettingInfo(settingInfo: SettingInfo?) {
        // Stored before the pushes below, since every getter they call reads this field.
        this.settingInfo = settingInfo
        // 笔迹识别儿童字体基础点数量
        NameStickerHelper.INSTANCE.nameMinPointNum = getNameStickerMinPointNumber()
        // QL笔防飞点距离值
        DotMatrixPenConstant.DOT_FLY_FIX_VALUE_QL = getPenFlyFixValue("FLY_PEN_THRESHOLD")
        // QL教学笔防飞点距离值
        DotMatrixPenConstant.DOT_FLY_FIX_VALUE_QL2 = getPenFlyFixValue("TEACHER_FLY_PEN_THRESHOLD")
        // PRO笔防飞点距离值
        DotMatrixPenConstant.DOT_FLY_FIX_VALUE_PRO = getPenFlyFixValue("FLY_PEN_PRO_THRESHOLD")
        // PRO教学笔防飞点距离值
        DotMatrixPenConstant.DOT_FLY_FIX_VALUE_PRO2 = getPenFlyFixValue("TEACHER_FLY_PEN_PRO_THRESHOLD")
        // 更新点阵笔防飞点阈值
        DotMatrixPenConstant.DOT_FLY_FIX_VALUE = DotMatrixPenConstant.DOT_FLY_FIX_VALUE_QL
        // The active thresholds take the QL values; the PRO values are only stored here.
        DotMatrixPenConstant.DOT_FLY_FIX_VALUE2 = DotMatrixPenConstant.DOT_FLY_FIX_VALUE_QL2
    }

    /**
     * 获取学校各种配置
     */
    private fun getValue4SchoolConfigs(code: String): Any? {
        settingInfo?.bizSchCustomConfigs?.forEach {
            // This return leaves the whole function from inside the inline forEach, so the first
            // matching code wins and later duplicates are ignored.
            if (it.code == code) return it.codeName
        }
        // Null settings, a null list or no match all give null, which the callers' String cast
        // turns into an exception and so into their default.
        return null
    }

    /**
     * 获取用户各种配置
     */
    private fun getValue4UserConfigs(code: String): Any? {
        settingInfo?.bizUserCustomConfigs?.forEach {
            if (it.code == code) return it.codeName
        }
        return null
    }

    /**
     * 获取配置的客服电话
     */
    fun getServicePhone(): String {
        return try {
            getValue4SchoolConfigs("CUSTOMER_SERVICE_PHONE") as String
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取笔迹识别儿童字体基础点数量
     */
    private fun getNameStickerMinPointNumber(): Int {
        return try {
            (getValue4SchoolConfigs("NAME_STICK_VALID_REVIEW_POINT_NUMBER") as String).toInt()
        } catch (e: Exception) {
            // A missing code or a value such as "abc" ends up here and gives 5.
            5
        }
    }

    /**
     * 获取点阵笔防飞点值
     */
    private fun getPenFlyFixValue(key: String): Int {
        return try {
            (getValue4SchoolConfigs(key) as String).toInt()
        } catch (e: Exception) {
            // For example "12" gives 12, while a missing or non-numeric value gives 0.
            0
        }
    }

    /**
     * 获取达标率等级自定义名称
     */
    fun getLevelTipsJson(): String {
        return try {
            getValue4SchoolConfigs("APPRAISE_SCORING_RATE_SCOPE") as String
        } catch (e: Exception) {
            ""
        }
    }
}
