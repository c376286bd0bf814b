/*
 * Draw-board data for an H5 question: the constructor fills the fields inherited from
 * BaseDrawBoardBean, and h5Content is set separately through its setter.
 */
package cn.com.dratavo.a_common.data.ebook;

public class DrawBoardH5Bean extends BaseDrawBoardBean {
    public String getH5Content() {
        return h5Content;
    }

    public void setH5Content(String h5Content) {
        this.h5Content = h5Content;
    }

    private String h5Content;
    public DrawBoardH5Bean(String questionType,String test_id,String ques_id,int currentPage,boolean isAdd){
        this.questionType= questionType;
        this.test_id=test_id;
        this.ques_id=ques_id;
        this.currentPage=currentPage;
        this.isAdd=isAdd;
    }
}
