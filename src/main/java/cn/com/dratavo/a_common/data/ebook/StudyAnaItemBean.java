/*
 * One homework entry in the study analysis line chart, extending LineChartBean with the homework
 * id and name (read from homeworkId and homeworkName) and start and end times. getPublishTimes
 * joins its list of publish times into one multi-line string for display.
 */
package cn.com.dratavo.a_common.data.ebook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyAnaItemBean extends LineChartBean implements Serializable {

    /**
     * startTime  开始时间
     * endTime 	结束时间
     */
    @SerializedName("homeworkId")
    private String id;
    @SerializedName("homeworkName")
    private String name;
    private String startTime;//{"value":"2019.08.16"},
    private String endTime;//{"value":"2019.08.16"},

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPublishTimes() {
        // Joins publishTimes with newlines and no trailing separator; a null or empty list gives
        // "". Example: ["a", "b", "c"] gives "a\nb\nc".
        StringBuffer buffer = new StringBuffer();
        if (publishTimes != null && !publishTimes.isEmpty()) {
            for (int i = 0; i < publishTimes.size(); i++) {
                buffer.append(publishTimes.get(i));
                // Leaves out the separator after the last element.
                if (i != publishTimes.size() - 1) {
                    buffer.append("\n");
                }
            }
        }
        return buffer.toString();
    }

    private ArrayList<String> publishTimes;
}
