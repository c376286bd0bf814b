/*
 * Per-question answer record for homework and group discussion. It names the test and question,
 * holds the student's text answer and media list, the answer and submit status, the group and
 * student identity, and the teacher's review fields. Status and review values are strings compared
 * against "1", and several getters swap null for an empty value so callers need not check.
 */
package cn.com.dratavo.a_common.data.ebook;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 作业(组讨论)题目提交答案的封装类
 */
public class HomeworkTestAnswerBean implements Serializable {

    /**
     * -1 marks a position that was not given; the three-argument constructor leaves cardPosition
     * at -1 and the no-argument one leaves both.
     */
    private int localPosition = -1;
    private int cardPosition = -1;
    private String testId;
    private String questionId;
    /**
     * Gson maps the JSON names submitAnswer and submitContents onto answerString and
     * answerImageList.
     */
    @SerializedName("submitAnswer")
    private String answerString;// 答案文本，如ABCD,文字等
    @SerializedName("submitContents")
    private ArrayList<ImageItem> answerImageList;
    private String answerStatus;// 0没有答1已经答
    private String submitStatus;// 0没有提交1已经提交
    private String groupId;
    private String groupName;
    private String userId;
    private String userName;

    //----------老师批改相关属性-----------------

    private String comment;// 老师点评内容
    private String reviewScore;// 老师评分
    private String reviewRightWrong;// 正确还是错误
    private String reviewTag;// 是否是好答案

    public HomeworkTestAnswerBean() {
    }

    /**
     * 作业选中文件要对比
     */
    public HomeworkTestAnswerBean(int localPosition, int cardPosition, String testId, String questionId) {
        this.localPosition = localPosition;
        this.cardPosition = cardPosition;
        this.testId = testId;
        this.questionId = questionId;
    }

    public HomeworkTestAnswerBean(int localPosition, String testId, String questionId) {
        this.localPosition = localPosition;
        this.testId = testId;
        this.questionId = questionId;
    }

    /**
     * 是否已经提交
     */
    public boolean isSubmitted() {
        // Compares with the literal first, so null or any value other than "1" reads as not
        // submitted.
        return "1".equals(this.submitStatus);
    }

    /**
     * 老师点击发布结果后返回作业报告，答题状态字段返回的数据
     */
    public boolean isDone(){
        return "1".equals(this.answerStatus);
    }

//--------------老师批改相关方法--------------------

    /**
     * 批改是否正确
     */
    public boolean isRight() {
        return "1".equals(this.reviewRightWrong);
    }

    /**
     * 是否经过批改
     */
    public boolean isCheck() {
        // Any non-empty reviewRightWrong counts as reviewed, while isRight accepts only "1"; for
        // example "0" gives isCheck true and isRight false.
        return !TextUtils.isEmpty(this.reviewRightWrong);
    }

    /**
     * 批改是否标为好答案
     */
    public boolean isGoodAnswer() {
        return "1".equals(this.reviewTag);
    }

    /**
     * 老师的评语
     */
    public String getRemark() {
        // Returns "" for a null or empty comment, without changing the field.
        return TextUtils.isEmpty(comment) ? "" : comment;
    }

    /**
     * 老师评分
     */
    public String getMyScore() {
        return reviewScore;
    }

    /**
     * 父类试卷ID
     */
    public String getTestId() {
        return this.testId;
    }

    /**
     * 子类题目ID
     */
    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    /**
     * 学生答案文本获取器
     * 答案值：
     * 1.选中项，如A,B,C,D
     * 2.选中项文件路径无序叠加，必须支持根据路径删除指定项
     *
     * @return 答案字符
     */
    public String getAnswerString() {
        return answerString;
    }

    public void setAnswerString(String answerString) {
        this.answerString = answerString;
    }

    /**
     * 答案路径
     */
    public ArrayList<ImageItem> getAnswerImageList() {
        // Creates and stores an empty list on first access, so callers can add items directly and
        // never get null.
        if(answerImageList==null){
            answerImageList=new ArrayList<>();
        }
        return answerImageList;
    }

    public void setAnswerImageList(ArrayList<ImageItem> answerImageList) {
        this.answerImageList = answerImageList;
    }

    // -----------学生作答之后答案展示部分逻辑-----------

    /**
     * 课堂小组讨论题的抄写题解析数据
     */
    private String drawBoardTrackJson;

    /**
     * 获取课堂小组讨论题的抄写题解析数据
     */
    public String getDrawBoardTrackJson() {
        return this.drawBoardTrackJson;
    }

    /**
     * 设置课堂小组讨论题的抄写题解析数据
     */
    public void setDrawBoardTrackJson(String json) {
        this.drawBoardTrackJson = json;
    }

    /**
     * 获取课堂分组讨论的学生名称
     */
    public String getUserName() {
        // Replaces a null name with "" and keeps it; getGroupName does the same, while getGroupId
        // and getUserId may return null.
        if (userName == null) {
            userName = "";
        }
        return userName;
    }

    /**
     * 获取课堂分组讨论的分组ID
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * 获取课堂分组讨论的分组名称
     */
    public String getGroupName() {
        if (groupName == null) {
            groupName = "";
        }
        return groupName;
    }
    /**
     * 获取课堂分组讨论的学生ID
     */
    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Prints only the positions, ids and the two answer fields, under the labels
        // mySelectAnswer and myMediaAnswerList; group and review fields are left out.
        return "WorkTestAnswerBean{" +
                "localPosition=" + localPosition +
                ", cardPosition=" + cardPosition +
                ", testId='" + testId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", mySelectAnswer='" + answerString + '\'' +
                ", myMediaAnswerList=" + answerImageList +
                '}';
    }

}
