/*
 * Homework detail from the server: id, name and the page list arrive under the JSON names id, name
 * and hwPageInfoDTOs, and helper methods turn status strings and type codes into booleans.
 */
package cn.com.dratavo.a_common.data.ebook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeworkDetailBean implements Serializable {
    @SerializedName("id")
    public String homeworkId;// 作业ID

    @SerializedName("name")
    public String homeworkName;// 作业名称

    @SerializedName("hwPageInfoDTOs")
    public List<HomeworkTestBean> pageList;// 作业的试卷列表

    private int bizType;// bank接口区分作业的类型的key
    private String submitStatus;// 0没有1已经提交
    private String publishAnswerStatus;// 是否发布答案 0 未发布 1已发布

    //作业联答判断的标记
    public String taskId;
    private int createType;
    public boolean isGroup() {
        return false;
    }

    public boolean isScreenShotAsk() {
        // True only for bizType 31 or 32; isScreenShotVote checks 33 or 34 the same way.
        return bizType == 31 || bizType == 32;
    }

    public boolean isScreenShotVote() {
        return bizType == 33 || bizType == 34;
    }

    public boolean isScreenShotOnlyOne() {
        // Needs pageList non-null and non-empty, since it reads pageList.get(0). For example,
        // bizType 33 with one question on the first page gives true, and two questions give false.
        return (isScreenShotAsk() || isScreenShotVote()) && pageList.get(0).getQuestionList().size() == 1;
    }

    /**
     * 是否是h5的作业 1传统试卷 2 h5试卷
     */
    public boolean isBankH5() {
        return createType == 2;
    }


    public boolean isSubmitted() {
        // Compares with the literal first, so a null status gives false instead of throwing.
        return "1".equals(submitStatus);
    }

    public boolean isPublishAnswerStatus() {
        return "1".equals(publishAnswerStatus);
    }

    public void setPublishAnswerStatus(String publishAnswerStatus) {
        this.publishAnswerStatus = publishAnswerStatus;
    }

    private boolean isAfter;

    public boolean isAfter() {
        return isAfter;
    }

    public void setAfter(boolean after) {
        isAfter = after;
    }
}
