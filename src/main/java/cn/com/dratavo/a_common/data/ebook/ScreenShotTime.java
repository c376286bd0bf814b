/*
 * Event payload carrying a screenshot timer: its duration and the timer type, both plain ints set
 * and read through accessors.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;

public class ScreenShotTime extends EventBaseBean implements Serializable {
    /**
     *  ques_count_time : 5,
     ques_count_type : 6
     */
    //截屏的时长
    private int ques_count_time;
    //截屏计时的类型
    private int ques_count_type;

    /**
     * Defaults to 0 when unset; the sample pairs a value of 5 with type 6.
     */
    public int getQues_count_time() {
        return ques_count_time;
    }

    public void setQues_count_time(int ques_count_time) {
        this.ques_count_time = ques_count_time;
    }

    public int getQues_count_type() {
        return ques_count_type;
    }

    public void setQues_count_type(int ques_count_type) {
        this.ques_count_type = ques_count_type;
    }

    @Override
    public String toString() {
        return "ScreenShotTime{" +
                "ques_count_time=" + ques_count_time +
                ", ques_count_type=" + ques_count_type +
                '}';
    }
}
