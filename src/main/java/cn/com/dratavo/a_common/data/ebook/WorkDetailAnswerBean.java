/*
 * Holds what the answer screen needs: the time spent on a test, the question position to show
 * first, and a map from question keys to their answer records. It implements Serializable, so for
 * a whole object to serialize, the map and every HomeworkTestAnswerBean value in it must also be
 * serializable.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;
import java.util.Map;

/**
 * 存储用于传递到答案界面的数据结构
 */

public class WorkDetailAnswerBean implements Serializable {
    private int testUseTime;//试卷做题用时
    private int defaultPosition;//默认显示题目的位置
    /**
     * Null until setAnswerMap is called; the getter returns the same map that was set, not a copy,
     * so changes made through it are seen by every holder of this bean.
     */
    private Map<String, HomeworkTestAnswerBean> answerMap;//所有的题目和答案作答集合

    public int getTestUseTime() {
        return testUseTime;
    }

    public void setTestUseTime(int testUseTime) {
        this.testUseTime = testUseTime;
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public Map<String, HomeworkTestAnswerBean> getAnswerMap() {
        return answerMap;
    }

    public void setAnswerMap(Map<String, HomeworkTestAnswerBean> answerMap) {
        this.answerMap = answerMap;
    }
}
