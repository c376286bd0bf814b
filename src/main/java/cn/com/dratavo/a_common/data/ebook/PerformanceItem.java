/*
 * Mutable holder for one scored item: its name and date, the user's score, the class average and
 * the class rank. Every field is set and read through plain accessors with no validation, and
 * toString prints all five.
 */
package cn.com.dratavo.a_common.data.ebook;

public class PerformanceItem {
    private String name;
    private String date;
    /**
     * Both score fields are floats that default to 0, so an unset score cannot be told apart from
     * a real zero.
     */
    private float myScore;
    private float classAvgScore;
    /**
     * Defaults to 0 when never set.
     */
    private int classRankings;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getMyScore() {
        return myScore;
    }

    public void setMyScore(float myScore) {
        this.myScore = myScore;
    }

    public float getClassAvgScore() {
        return classAvgScore;
    }

    public void setClassAvgScore(float classAvgScore) {
        this.classAvgScore = classAvgScore;
    }

    public int getClassRankings() {
        return classRankings;
    }

    public void setClassRankings(int classRankings) {
        this.classRankings = classRankings;
    }

    @Override
    public String toString() {
        return "PerformanceItem{" +
                "name='" + name + '\'' +
                ", date='" + date + '\'' +
                ", myScore=" + myScore +
                ", classAvgScore=" + classAvgScore +
                ", classRankings=" + classRankings +
                '}';
    }
}
