/*
 * A question-bank item: the question's id, type, score, stem, correct answer and options JSON,
 * plus the student's answer records. Type codes 1, 2 and 3 count as objective, and any other code
 * counts as subjective. getItemType turns this into adapter view type 0 or 1. In
 * studentAnswerDetails, entry 0 is the current answer and any later entries are history. Status,
 * score and remark queries read entry 0, or a blank HomeworkTestAnswerBean when the list is empty.
 * The answer setters create entry 0 when it does not exist. Options are parsed on first access and
 * the result is cached.
 */
package cn.com.dratavo.a_common.data.ebook;

import android.text.TextUtils;

import cn.com.dratavo.a_common.app.util.GsonUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 题库题目
 */
public class BankQuestionBean implements Serializable, MultiItemEntity {
    /**
     * 题目ID
     */
    @SerializedName("id")
    private String questionId;

    /**
     * 题目类型
     * 1 单选
     * 2 多选
     * 3 判断
     * 其余为主观题
     */
    private int typeId;//题目类型


    private int seqNum;//题目序号

    private String seqNumName;//序号名称

    private String score;//题目分数


    private String answer;//题目答案

    private String analyse;//题目解析


    private String content;//题目题干

    private String options;//选项 json


    /**
     * 是否允许重做
     */
    private boolean redo;

    /***
     * 选择、判断题选项列表，由 options 解析得到
     */
    private ArrayList<BaseChooseBean> choose_item_list;

    //学生作答数据
    private ArrayList<HomeworkTestAnswerBean> studentAnswerDetails;

    /**
     * A view flag only; it is not part of the question data.
     */
    private boolean isExpand;

    private boolean hasNoExistFile;//是否有无法获取的文件

    private String drawBoardTrackJson;//画板track数据

    //跟我学
    private ArrayList<HomeworkTestAnswerBean> goodAnswers;// 小组作答数据
    private boolean isGoodExpand;


    /**
     * For example, typeId 2 gives view type 0, and typeId 5 gives view type 1.
     */
    @Override
    public int getItemType() {
        // 0 选择类题目，1 非选择类题目
        return (typeId == 1 || typeId == 2 || typeId == 3) ? 0 : 1;
    }

    /**
     * 是否是客观题
     */
    public boolean isObjective() {
        return typeId == 1 || typeId == 2 || typeId == 3;
    }

    /**
     * 是否是判断题
     */
    public boolean isJudge() {
        return typeId == 3;
    }

    /**
     * 是否是主观题
     */
    public boolean isSubjective() {
        return !isObjective();
    }

    /**
     * The blank fallback is a new object on each call and is not added to the list, so changes
     * made to it are lost; setAnswerString and setAnswerImageList create a stored entry instead.
     */
    public HomeworkTestAnswerBean getNewStudentAnswer() {
        if (studentAnswerDetails != null && studentAnswerDetails.size() > 0) {
            return studentAnswerDetails.get(0);
        } else {
            return new HomeworkTestAnswerBean();
        }
    }

    /**
     * A list of 3 answers gives a new list with the last 2, and a list of 1 gives an empty one;
     * the list is a copy, but its elements are shared.
     */
    public ArrayList<HomeworkTestAnswerBean> getHistoryAnswerList() {
        if (studentAnswerDetails != null && studentAnswerDetails.size() > 1) {
            return new ArrayList<>(studentAnswerDetails.subList(1, studentAnswerDetails.size()));
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * The list is created once and kept, so items a caller adds to it stay on this bean.
     */
    public ArrayList<HomeworkTestAnswerBean> getGoodAnswerList() {
        if (goodAnswers == null) {
            goodAnswers = new ArrayList<>();
        }
        return goodAnswers;
    }

    public boolean isRedo() {
        return redo;
    }

    /**
     * When there are no answers, this and the other status checks below return the defaults of a
     * blank HomeworkTestAnswerBean.
     */
    public boolean isSubmitted() {
        return getNewStudentAnswer().isSubmitted();
    }

    public boolean isDone() {
        return getNewStudentAnswer().isDone();
    }

    public boolean isRight() {
        return getNewStudentAnswer().isRight();
    }

    public boolean isCheck() {
        return getNewStudentAnswer().isCheck();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isGoodAnswer() {
        return getNewStudentAnswer().isGoodAnswer();
    }

    public boolean isHasNoExistFile() {
        return hasNoExistFile;
    }

    public void setHasNoExistFile(boolean hasNoExistFile) {
        this.hasNoExistFile = hasNoExistFile;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public String getSeqNumName() {
        return seqNumName;
    }

    /**
     * 题目Id
     */
    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Empty options, or a parse that throws, leaves the empty list cached, so the options are not
     * parsed again. A result that is not an ArrayList fails the cast and is caught the same way.
     * If the parser returns null, the next call parses again.
     */
    public ArrayList<BaseChooseBean> getChoose_item_list() {
        if (choose_item_list == null) {
            choose_item_list = new ArrayList<>();
            try {
                if (!TextUtils.isEmpty(options)) {
                    choose_item_list = (ArrayList<BaseChooseBean>) GsonUtils.INSTANCE.switchChooseList(options);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return choose_item_list;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * When no entry exists, a new entry 0 is built with seqNum, "" and questionId; otherwise only
     * entry 0's answer string is replaced.
     */
    public void setAnswerString(String answerString) {

        if (studentAnswerDetails == null || studentAnswerDetails.size() == 0) {
            studentAnswerDetails = new ArrayList<>();
            HomeworkTestAnswerBean testAnswerBean = new HomeworkTestAnswerBean(seqNum, "", questionId);
            testAnswerBean.setAnswerString(answerString);
            studentAnswerDetails.add(testAnswerBean);
        } else {
            studentAnswerDetails.get(0).setAnswerString(answerString);
        }
    }

    public String getAnswerString() {
        if (studentAnswerDetails != null && studentAnswerDetails.size() > 0) {
            return studentAnswerDetails.get(0).getAnswerString();
        } else {
            return "";
        }
    }

    /**
     * Follows the same rule as setAnswerString: entry 0 is created if it is missing, otherwise its
     * image list is replaced.
     */
    public void setAnswerImageList(ArrayList<ImageItem> answerImageList) {

        if (studentAnswerDetails == null || studentAnswerDetails.size() == 0) {
            studentAnswerDetails = new ArrayList<>();
            HomeworkTestAnswerBean testAnswerBean = new HomeworkTestAnswerBean(seqNum, "", questionId);
            testAnswerBean.setAnswerImageList(answerImageList);
            studentAnswerDetails.add(testAnswerBean);

        } else {
            studentAnswerDetails.get(0).setAnswerImageList(answerImageList);
        }

    }

    /**
     * With no entry, the result is a new empty list that is not stored, so adding to it has no
     * lasting effect.
     */
    public ArrayList<ImageItem> getAnswerImageList() {
        if (studentAnswerDetails != null && studentAnswerDetails.size() > 0) {
            return studentAnswerDetails.get(0).getAnswerImageList();
        } else {
            return new ArrayList<>();
        }
    }


    public String getScore() {
        return score;
    }

    public String getMyScore() {
        return getNewStudentAnswer().getMyScore();
    }

    public void setDrawBoardTrackJson(String drawBoardTrackJson) {
        this.drawBoardTrackJson = drawBoardTrackJson;
    }

    public String getRemark() {
        return getNewStudentAnswer().getRemark();
    }

    public boolean isGoodExpand() {
        return isGoodExpand;
    }

    public void setGoodExpand(boolean goodExpand) {
        isGoodExpand = goodExpand;
    }

    @Override
    public String toString() {
        return "BankQuestionBean{" +
                ", questionId='" + questionId + '\'' +
                ", typeId=" + typeId +
                ", seqNum=" + seqNum +
                ", seqNumName='" + seqNumName + '\'' +
                ", score='" + score + '\'' +
                ", answer='" + answer + '\'' +
                ", analyse='" + analyse + '\'' +
                ", content='" + content + '\'' +
                ", options='" + options + '\'' +
                ", choose_item_list=" + choose_item_list +
                ", studentAnswerDetails=" + studentAnswerDetails +
                ", redo=" + redo +
                ", isExpand=" + isExpand +
                ", goodAnswers=" + goodAnswers +
                ", isGoodExpand=" + isGoodExpand +
                ", drawBoardTrackJson='" + drawBoardTrackJson + '\'' +
                '}';
    }
}
