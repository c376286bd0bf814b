/*
 * Carries one editing session's inputs: a student, page strings, the bitmaps being edited, their
 * backgrounds and the page index, which starts at 0. The lists are kept by reference, so writes
 * through getBitmapList change the caller's list.
 */
package me.alnerix.imaging;

import android.graphics.Bitmap;

import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean;

import java.util.ArrayList;

public class ImageEditWrapper {
    /**
     * Page to start on, read by ImageEditHelper.getPageIndex.
     */
    private int index = 0;
    private HomeworkClassDetailBean.StudentBean student;
    private ArrayList<String> pageList;
    private ArrayList<Bitmap> bitmapList;
    private ArrayList<Bitmap> backgroundBitmapList;

    public ImageEditWrapper(HomeworkClassDetailBean.StudentBean student, ArrayList<String> pageList, ArrayList<Bitmap> bitmapList, ArrayList<Bitmap> backgroundBitmapList) {
        this.student = student;
        this.pageList = pageList;
        this.bitmapList = bitmapList;
        this.backgroundBitmapList = backgroundBitmapList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStudent(HomeworkClassDetailBean.StudentBean student) {
        this.student = student;
    }

    public void setPageList(ArrayList<String> pageList) {
        this.pageList = pageList;
    }

    public void setBitmapList(ArrayList<Bitmap> bitmapList) {
        this.bitmapList = bitmapList;
    }

    public void setBackgroundBitmapList(ArrayList<Bitmap> backgroundBitmapList) {
        this.backgroundBitmapList = backgroundBitmapList;
    }

    public int getIndex() {
        return index;
    }

    public HomeworkClassDetailBean.StudentBean getStudent() {
        return student;
    }

    /**
     * Returns a new empty list when pageList is null, so callers never get null here. The two
     * getters below make the same pageList test before returning their own list.
     */
    public ArrayList<String> getPageList() {
        return pageList == null?new ArrayList<String>():pageList;
    }

    public ArrayList<Bitmap> getBitmapList() {
        return pageList == null?new ArrayList<Bitmap>():bitmapList;
    }

    public ArrayList<Bitmap> getBackgroundBitmapList() {
        return pageList == null?new ArrayList<Bitmap>():backgroundBitmapList;
    }
}
