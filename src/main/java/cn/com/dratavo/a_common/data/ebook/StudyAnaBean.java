/*
 * Month view of study analysis. It holds the per-homework score-rate items, read from
 * personalHomeworkScoreRateDTOList, along with the current, previous and next month strings and
 * the top score.
 */
package cn.com.dratavo.a_common.data.ebook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyAnaBean implements Serializable {

    @SerializedName("personalHomeworkScoreRateDTOList")
    private ArrayList<StudyAnaItemBean> testList;//个人作业得分率列表
    private String nextMonth;
    private String prevMonth;
    @SerializedName("currentMonth")
    private String  dateStr;//当前月份

    public String getDateStr() {
        return dateStr;
    }

    /**
     * A double that defaults to 0 when the payload has no topScore.
     */
    public double getTopScore() {
        return topScore;
    }

    /**
     * 最高分
     */
    private double topScore;

    public String getPrevMonth() {
        return prevMonth;
    }

    public String getNextMonth() {
        return nextMonth;
    }


    /**
     * Replaces a missing list with an empty one and keeps it, so callers never receive null.
     */
    public ArrayList<StudyAnaItemBean> getTestList() {
        if (testList == null) {
            testList = new ArrayList<>();
        }
        return testList;
    }
}
