/*
 * Holds process-wide mutable page sizes and per-pen-model correction values used with dot-matrix
 * pen strokes. setPageSize stores the normal-model correction pair and, when the page bean
 * supplies them, the PDF and print page sizes. getDotFixValue then picks one of four correction
 * fields by pen model and the is2 flag. Because every field is static, the most recent setPageSize
 * call affects every later reader.
 */
package cn.com.dratavo.a_common.dmpen.constant;

import android.text.TextUtils;

import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean;
import cn.com.dratavo.a_common.dmpen.PenHelper;
import cn.com.dratavo.a_common.dmpen.PenInfoHelper;

public class DotMatrixPenConstant {

    //学生笔迹的颜色
    public static final String COLOR_STUDENT = "#333333";

    //pro的固定值
    public static int DOT_FLY_FIX_VALUE_PRO;
    public static int DOT_FLY_FIX_VALUE_PRO2;

    //普通版的固定值
    public static int DOT_FLY_FIX_VALUE;
    public static int DOT_FLY_FIX_VALUE2;

    //点阵笔Q量版的固定值
    public static int DOT_FLY_FIX_VALUE_QL;
    public static int DOT_FLY_FIX_VALUE_QL2;

    //pdf文件的宽度
    public static float PAGE_PDF_WIDTH = 595 ;
    //pdf文件的高度
    public static float PAGE_PDF_HEIGHT = 841.5f;

    //点阵笔（单页）的真实大小 宽
    public static float PAGE_PRINT_WIDTH = 5600;
    //点阵笔（单页）的真实大小 高
    public static float PAGE_PRINT_HEIGHT = 7920;

    /**
     * Width and height change only as a pair: if either string of a pair is empty, that pair keeps
     * its old values (595 x 841.5 for PDF and 5600 x 7920 for print by default). The PRO
     * correction fields are not written here.
     */
    public static void setPageSize(HomeworkDetailBean.PageBean pageBean, int dotFlyFixValue, int dotFlyFixValue2) {
        DOT_FLY_FIX_VALUE = dotFlyFixValue;
        DOT_FLY_FIX_VALUE2 = dotFlyFixValue2;
        if (!TextUtils.isEmpty(pageBean.getHeight()) && !TextUtils.isEmpty(pageBean.getWidth())) {
            PAGE_PDF_WIDTH = toFloat(pageBean.getWidth());
            PAGE_PDF_HEIGHT = toFloat(pageBean.getHeight());
        }
        if (!TextUtils.isEmpty(pageBean.getPrintHeight()) && !TextUtils.isEmpty(pageBean.getPrintWidth())) {
            PAGE_PRINT_WIDTH = toFloat(pageBean.getPrintWidth());
            PAGE_PRINT_HEIGHT = toFloat(pageBean.getPrintHeight());
        }
    }

    /**
     * Any parse failure, such as "12px", returns 0 instead of throwing, so a malformed but
     * non-empty dimension sets that size to 0.
     */
    private static float toFloat(String width) {
        try {
            return Float.parseFloat(width);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Finds the pen model from the currently connected MAC through PenHelper, then delegates to
     * the two-flag overload.
     */
    public static float getDotFixValue(boolean is2) {
        PenHelper penHelper = PenHelper.INSTANCE;
        return getDotFixValue(penHelper.isQLPro(PenInfoHelper.INSTANCE.getConnectMac()),is2);
    }
    /**
     * The int field is widened to float. For example, isQlsPro=true with is2=false returns
     * DOT_FLY_FIX_VALUE_PRO.
     */
    public static float getDotFixValue(boolean isQlsPro , boolean is2) {
        if(isQlsPro) { // pro点阵笔
            if(is2) {
                return DotMatrixPenConstant.DOT_FLY_FIX_VALUE_PRO2;
            }else {
                return DotMatrixPenConstant.DOT_FLY_FIX_VALUE_PRO;
            }
        }else{ // 普通点阵笔
            if(is2) {
                return DotMatrixPenConstant.DOT_FLY_FIX_VALUE2;
            }else {
                return DotMatrixPenConstant.DOT_FLY_FIX_VALUE;
            }
        }
    }


}
