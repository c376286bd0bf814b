/*
 * Read-only summary of one lesson's wrong-question set: lesson id, lesson name and question count.
 * lessonId is a String, and Gson reads a numeric JSON value such as the long id in the sample into
 * it as text, so no digits are lost to a number type.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;

public class ReviewWrongsetSummaryBean implements Serializable {

    /*"lessonId":1992235448009052160,"lessonName":"高中数学必修五","num":3*/

    private String lessonId;

    private String lessonName;

    /**
     * Read through getNum and printed under the label "num"; 0 when absent.
     */
    private int questionNum;

    private String periodName;



    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public int getNum() {
        return questionNum;
    }

    @Override
    public String toString() {
        return "ReviewWrongsetSummaryBean{" +
                "lessonId=" + lessonId +
                ", lessonName='" + lessonName + '\'' +
                ", num=" + questionNum +
                '}';
    }
}
