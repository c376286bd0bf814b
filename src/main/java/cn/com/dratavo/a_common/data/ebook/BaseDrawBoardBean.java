/*
 * Serializable base for drawing-board state: the homework or exam id, the question id, the current
 * page, the question type as text, and add, lock and empty flags. The fields are protected so
 * subclasses can use them directly. Each accessor only reads or writes its field, with no checks.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;

public class BaseDrawBoardBean implements Serializable {

    // 作业/考试
    protected String test_id;
    public String getTest_id() {
        return test_id;
    }
    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }


    // 画板
    // id
    protected String ques_id;
    public String getQues_id() {
        return ques_id;
    }
    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    /**
     * An int field, so it is 0 until set.
     */
    protected int currentPage;
    public int getCurrentPage() {
        return currentPage;
    }
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    protected boolean isAdd;
    public boolean isAdd() {
        return isAdd;
    }
    public void setAdd(boolean add) {
        isAdd = add;
    }

    protected String questionType;

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    protected boolean isLock;
    public boolean isLock() {return isLock;}
    public void setLock(boolean lock) {isLock = lock;}

    protected boolean isEmpty;
    public boolean isEmpty() {return isEmpty;}
    public void setEmpty(boolean empty) {isEmpty = empty;}

}
