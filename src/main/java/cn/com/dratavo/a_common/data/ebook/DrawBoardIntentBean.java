/*
 * Carries the arguments for opening a draw board across Android components as a Parcelable: test
 * and question ids, the clicked page, add and lock flags, whether the answer is written on paper,
 * and a picture URL. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR is what the platform uses to rebuild an instance from a Parcel.
 */
package cn.com.dratavo.a_common.data.ebook;

import android.os.Parcel;
import android.os.Parcelable;

public class DrawBoardIntentBean implements Parcelable {
    /**
     * String fields start as empty strings, but a null passed through a constructor or setter is
     * written out and read back as null.
     */
    private String testId = "";
    private String quesId = "";
    private int clickPage = 0;
    private boolean isAdd = false;
    private boolean isLock = false;

    public boolean isAnswerOnPaper() {
        return isAnswerOnPaper;
    }

    public void setAnswerOnPaper(boolean answerOnPaper) {
        isAnswerOnPaper = answerOnPaper;
    }

    /**
     * 是否直接答在纸上
     */
    private boolean isAnswerOnPaper = false;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    private String picUrl = "";

    /**
     * Reads in exactly the order writeToParcel writes: testId, quesId, isAdd, isLock, clickPage,
     * isAnswerOnPaper, picUrl. Adding or moving a field on one side only shifts every later value,
     * so both sides must change together.
     */
    protected DrawBoardIntentBean(Parcel in) {
        testId = in.readString();
        quesId = in.readString();
        isAdd = in.readByte() != 0;
        isLock = in.readByte() != 0;
        clickPage = in.readInt();
        isAnswerOnPaper = in.readByte() != 0;
        picUrl = in.readString();
    }

    public static final Creator<DrawBoardIntentBean> CREATOR = new Creator<DrawBoardIntentBean>() {
        @Override
        public DrawBoardIntentBean createFromParcel(Parcel in) {
            return new DrawBoardIntentBean(in);
        }

        @Override
        public DrawBoardIntentBean[] newArray(int size) {
            return new DrawBoardIntentBean[size];
        }
    };

    public  DrawBoardIntentBean(){}


    /**
     * Leaves isLock and isAnswerOnPaper false and picUrl as the empty string.
     */
    public DrawBoardIntentBean(String test_id, String ques_id, int clickPage, boolean isAdd) {
        this.testId = test_id;
        this.quesId = ques_id;
        this.clickPage = clickPage;
        this.isAdd = isAdd;
    }
    public DrawBoardIntentBean(String test_id, String ques_id, int clickPage, boolean isAdd,boolean isLock) {
        this.testId = test_id;
        this.quesId = ques_id;
        this.clickPage = clickPage;
        this.isAdd = isAdd;
        this.isLock = isLock;
    }
    public DrawBoardIntentBean(String test_id, String ques_id, int clickPage, boolean isAdd,boolean isLock,boolean isAnswerOnPaper,String picUrl) {
        this.testId = test_id;
        this.quesId = ques_id;
        this.clickPage = clickPage;
        this.isAdd = isAdd;
        this.isLock = isLock;
        this.isAnswerOnPaper = isAnswerOnPaper;
        this.picUrl = picUrl;
    }
    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getQuesId() {
        return quesId;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }


    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public int getClickPage() {
        return clickPage;
    }

    public void setClickPage(int clickPage) {
        this.clickPage = clickPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(testId);
        dest.writeString(quesId);
        // Each boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (isAdd ? 1 : 0));
        dest.writeByte((byte) (isLock ? 1 : 0));
        dest.writeInt(clickPage);
        dest.writeByte((byte) (isAnswerOnPaper ? 1 : 0));
        dest.writeString(picUrl);
    }
}
