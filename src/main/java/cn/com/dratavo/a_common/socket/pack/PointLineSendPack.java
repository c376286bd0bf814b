/*
 * Builds a socket send packet that passes the code 50005 and the given user id to BaseSendPack,
 * then overwrites the school id and user id with the cached values and takes a new message id from
 * MockMsgIdUtil. Callers then fill in the page, book, shelf and segment numbers and the point list
 * through the setters.
 */
package cn.com.dratavo.a_common.socket.pack;

import cn.com.dratavo.a_common.app.util.CacheUtil;
import cn.com.dratavo.a_common.data.room.entity.MockMsgIdUtil;

import com.qljy.socketmodule.pack.BaseSendPack;

import java.util.ArrayList;

public class PointLineSendPack extends BaseSendPack {
    public PointLineSendPack(String userId) {
        super(50005, userId);

        this.setSchoolId(CacheUtil.INSTANCE.getSchoolId());
        this.setUserId(CacheUtil.INSTANCE.getUserId());
        this.setMsgId(MockMsgIdUtil.get().nextMockMsgId());
    }

    /**
     * The page, book, shelf and segment numbers all start at -1 and keep that value unless their
     * setter is called.
     */
    private int pageIndex = -1;
    // 其余的都是-1
    private int book  = -1;
    private int shelf  = -1;
    private int segment  = -1;
    /**
     * Starts as an empty list. setPointList replaces the reference, so a null passed in is stored
     * as it is.
     */
    private ArrayList<PointLineSendPackPoint> pointList = new ArrayList<>();

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getBook() {
        return book;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public int getShelf() {
        return shelf;
    }

    public void setShelf(int shelf) {
        this.shelf = shelf;
    }

    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public ArrayList<PointLineSendPackPoint> getPointList() {
        return pointList;
    }

    public void setPointList(ArrayList<PointLineSendPackPoint> pointList) {
        this.pointList = pointList;
    }
}
