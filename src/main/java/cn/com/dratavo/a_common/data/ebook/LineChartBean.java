/*
 * Score point for a line chart: the student's score, read from the JSON name score, plus the
 * average and the total, all doubles that default to 0.0 and have getters only.
 */
package cn.com.dratavo.a_common.data.ebook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LineChartBean implements Serializable {

    @SerializedName("score")
    private double myScore;// 我的分数
    private double averageScore;// 平均分
    private double totalScore;// 总分

    public double getMyScore() {
        return myScore;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public double getTotalScore() {
        return totalScore;
    }
}
