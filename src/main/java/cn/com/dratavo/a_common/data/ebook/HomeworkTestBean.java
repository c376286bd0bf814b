/*
 * One test page within a homework: Gson fills it from server JSON, accepting alternate names for
 * the id and the content URL, and it holds the page's question list. Score getters hide a "0" when
 * scores are not in use, and aggregate helpers walk the question list to report review and redo
 * state.
 */
package cn.com.dratavo.a_common.data.ebook;

import cn.com.dratavo.a_common.ebook.config.EBookENV;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 试卷相关实体
 */
public class HomeworkTestBean implements Serializable {

    // 作业卷子的ID
    @SerializedName(alternate = {"id"}, value = "homeworkId")
    protected String testId;

    private boolean isExercise;

    private boolean isScreenshot;

    // 要求答案状态：1-需要，0-不需要
    private String needAnswerStatus;

    // 0-未批改，1-正确，2-错误
    public String multiChoiceStatus;

    /**
     * Filled from either formatFileUrl or imageUrl, just as testId accepts homeworkId or id;
     * getQues_content_url passes it through EBookENV.fullUrl.
     */
    @SerializedName(alternate = {"imageUrl"}, value = "formatFileUrl")
    private String ques_content_url;

    // 小题数量
    @SerializedName("hwQuestionInfos")
    private ArrayList<BankQuestionBean> questionList;

    // 本地类型：是否是h5展示的
    @SerializedName("pageStatus")
    protected int questionContentType;

    private String totalScore; // 总分
    private String score; //标准分
    private int useScore; // 是否使用分数 0:不使用分数 1:使用分数


    //--------------------------------------

    public String json;
    protected int localPosition = -1;
    private boolean done2 = false;

    /**
     * 获取总分数
     */
    public String getTotalScore() {
        // When useScore is not 1, a "0" total is replaced by "" in the field itself, so later
        // reads also get "". For example, useScore 0 with "0" gives "", "5" stays "5", and
        // useScore 1 keeps "0". getScore follows the same rule.
        if (useScore != 1 ) {//不使用分数
            if ("0".equals(this.totalScore)){
                this.totalScore = "";
            }
        }
        return totalScore;
    }

    /**
     * 获取标准分数
     */
    public String getScore() {
        if (useScore != 1) {
            if ("0".equals(this.score)){
                this.score = "";
            }
        }
        return score;
    }


//--------------逻辑层实现-----------

    public BankQuestionBean getOnlyOneQuestionBean(){
        // Reads the field directly rather than through getQuestionList, so it needs a non-null,
        // non-empty questionList; it returns the first question.
        return this.questionList.get(0);
    }
    @Deprecated
    public void setDone(boolean done2) {
        this.done2 = done2;
    }

    public boolean isAllChecked() {
        // Starts true and turns false on any question that is not checked, so an empty list counts
        // as all checked; the loop visits every question.
        boolean isDone = true;
        for (BankQuestionBean bankQuestionBean : getQuestionList()) {
            if (!bankQuestionBean.isCheck()) {
                isDone = false;
            }
        }
        return isDone;
    }

    public boolean hasRedo() {
        // True if any question reports isRedo; an empty list gives false.
        boolean isRedo = false;
        for (BankQuestionBean bankQuestionBean : getQuestionList()) {
            if (bankQuestionBean.isRedo()) {
                isRedo = true;
            }
        }
        return isRedo;
    }

    public boolean isRedo() {
        return hasRedo();
    }

    public int getLocalPosition() {
        return localPosition;
    }

    public boolean isExercise() {
        return isExercise;
    }

    public void setExercise(boolean exercise) {
        isExercise = exercise;
    }

    public boolean isScreenshot() {
        return isScreenshot;
    }

    public String getTestId() {
        return this.testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public int getQuestionContentType() {
        return questionContentType;
    }

    public String getNeedAnswerStatus() {
        return needAnswerStatus;
    }

    public String getQues_content_url() {
        return EBookENV.fullUrl(ques_content_url);
    }

    public ArrayList<BankQuestionBean> getQuestionList() {
        if (null == questionList) {
            questionList = new ArrayList<>();
        }
        return questionList;
    }
}
