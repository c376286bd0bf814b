/*
 * Response wrapper for the school-year list: a status code, a message, and the list of
 * SchoolYearBean entries, all read-only after parsing.
 */
package cn.com.dratavo.a_common.data.ebook;

import cn.com.dratavo.a_common.data.model.bean.base.SchoolYearBean;

import java.io.Serializable;
import java.util.List;

public class SchoolYearListBean implements Serializable {

    /**
     * status : 200
     * result : [{"schoolYearId":"19","schoolYearName":"2019-2020","isOpen":"1"},{"schoolYearId":"20","schoolYearName":"2020-2021","isOpen":"0"},{"schoolYearId":"21","schoolYearName":"2021-2022","isOpen":"0"}]
     * msg : 请求成功
     */

    private int status;
    private String msg;
    private List<SchoolYearBean> result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the parsed list as is; it is null when the response had no result.
     */
    public List<SchoolYearBean> getResult() {
        return result;
    }
}
