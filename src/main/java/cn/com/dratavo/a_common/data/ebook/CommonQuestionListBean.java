/*
 * A homework or exam list entry: its id and name, course and subject, type codes, creation time,
 * content URL, score totals, time used, and the list of BankQuestionBean questions. Most members
 * only read or write one field. Only two are derived: isRedo is true only when redo is the text
 * "0", and isChecked is true only when checked equals 1.
 */
package cn.com.dratavo.a_common.data.ebook;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonQuestionListBean implements Serializable {

    private String test_id; //作业、试卷ID

    private String test_name; //作业、试卷名称

    private String name; //课程名称

    /**
     * Set only through setQuestion_type; nothing in this class reads its meaning.
     */
    private int question_type; //资源类别标识

    private int checked; //选中状态 1 表示已选中

    private String create_time;  //创建时间

    private String subject_name;  //科目名称

    private String  subject_type;  //科目类型1文科	2理科 0未知

    /**
     * Not created on demand, so getQuestionList returns null until a list is set or parsed in.
     */
    private ArrayList<BankQuestionBean> questionList;  //作业、试卷题目信息集合

    private String ques_content_url;  //所指向的URL

    private int swfUrl;


    private int testType; //测试类型

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public int getTestType() {
        return testType;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }


    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    private String ques_id;

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    private String redo;// 重做标记，isRedo() 在其为 "0" 时返回 true
    public void setRedo(String redo){this.redo=redo;}

    public String getRedo() {
        return redo;
    }


    /**
     * TextUtils.equals treats null safely, so a null redo gives false. For example, "0" gives
     * true, while "1" and null give false.
     */
    public boolean isRedo() {
        return TextUtils.equals("0",redo);
    }

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String  getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String  subject_type) {
        this.subject_type = subject_type;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * bean.
     */
    public ArrayList<BankQuestionBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(ArrayList<BankQuestionBean> questionList) {
        this.questionList = questionList;
    }

    public String getQues_content_url() {
        return ques_content_url;
    }

    public void setQues_content_url(String ques_content_url) {
        this.ques_content_url = ques_content_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSwfUrl() {
        return swfUrl;
    }

    public void setSwfUrl(int swfUrl) {
        this.swfUrl = swfUrl;
    }

    public void setQuestionContentType(int questionContentType) {
        this.questionContentType = questionContentType;
    }

    public int getQuestionContentType() {
        return questionContentType;
    }

    private int questionContentType;  //课件内容类型

    public void setScoreSum(String scoreSum) {
        this.scoreSum = scoreSum;
    }

    public String getScoreSum() {
        return scoreSum;
    }

    private String scoreSum;//作业分值

    public void setMyScoreSum(String myScoreSum) {
        this.myScoreSum = myScoreSum;
    }

    public String getMyScoreSum() {
        return myScoreSum;
    }

    private String myScoreSum;//我的作业分值


    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * Only 1 counts as selected: 1 gives true, and 0 or 2 gives false.
     */
    public boolean isChecked() {
        return checked == 1;
    }

    /**
     * 保存作业时间
     */
    private String testUseTime;

    public String getTestUseTime() {
        return testUseTime;
    }

    public void setTestUseTime(String testUseTime) {
        this.testUseTime = testUseTime;
    }

    @Override
    public String toString() {
        // redo, checked, ques_id, scoreSum, myScoreSum and testUseTime do not appear in this
        // output.
        return "CommonQuestionListBean{" +
                "test_id='" + test_id + '\'' +
                ", test_name='" + test_name + '\'' +
                ", name='" + name + '\'' +
                ", question_type=" + question_type +
                ", create_time='" + create_time + '\'' +
                ", subject_name='" + subject_name + '\'' +
                ", subject_type=" + subject_type +
                ", ques_content_url='" + ques_content_url + '\'' +
                ", swfUrl=" + swfUrl +
                ", testType=" + testType +
                ", questionContentType=" + questionContentType +
                ", questionList=" + questionList +
                '}';
    }
}
