/*
 * Knowledge-point statistics: a name, an integer rate and count, and optionally the questions
 * under that point, with plain accessors and a toString for display or logging.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;
import java.util.ArrayList;

public class KnowledgePointBean implements Serializable {

    /**
     * name : 速度
     * rate : 17
     * count : 2
     */

    private String name;
    private int rate;
    private int count;
    private ArrayList<KnowledgePointQuesBean> questions;

    /**
     * Leaves questions null, so getQuestions returns null for points built this way; use the
     * four-argument form or setQuestions when questions are needed.
     */
    public KnowledgePointBean(String name, int rate, int count) {
        this.name = name;
        this.rate = rate;
        this.count = count;
    }

    public KnowledgePointBean(String name, int rate, int count, ArrayList<KnowledgePointQuesBean> questions) {
        this.name = name;
        this.rate = rate;
        this.count = count;
        this.questions = questions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public ArrayList<KnowledgePointQuesBean> getQuestions() {
        return questions;
    }

    /**
     * Stores the given list by reference.
     */
    public void setQuestions(ArrayList<KnowledgePointQuesBean> questions) {
        this.questions = questions;
    }

    @Override
    public String toString() {
        // Includes the questions list's own toString, or "null" when it is unset.
        return "KnowledgePointBean{" +
                "name='" + name + '\'' +
                ", rate=" + rate +
                ", count=" + count +
                ", questions=" + questions +
                '}';
    }
}
