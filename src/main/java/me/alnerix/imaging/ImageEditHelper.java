/*
 * Holds one image-editing session in a single shared instance. launch stores the wrapper and
 * listener, then starts IMGEditActivity; the getters and onCompleteBitmap then read or update that
 * stored wrapper. Each launch replaces the previous session's data, and every accessor needs
 * launch to have run first.
 */
package me.alnerix.imaging;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean;

import java.util.concurrent.locks.ReentrantLock;

public class ImageEditHelper {

    private static ImageEditHelper instance;

    private static final ReentrantLock lock = new ReentrantLock();

    private ImageEditWrapper imageEditWrapper;
    private ImageEditListener editListener;

    private ImageEditHelper() {
    }

    /**
     * Creates the instance lazily; the second null test inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static ImageEditHelper getInstance() {
        if (instance == null) {
            lock.lock();
            try {
                if (instance == null) {
                    instance = new ImageEditHelper();
                }
            } finally {
                lock.unlock();
            }
        }
        return instance;
    }

    public void launch(Context context, ImageEditWrapper imageEditWrapper, ImageEditListener editListener) {
        this.imageEditWrapper = imageEditWrapper;
        this.editListener = editListener;
        Intent intent = new Intent(context, IMGEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * Writes the edited bitmap into the wrapper's list at index, so a later getBitmap(index)
     * returns it, then notifies the listener if one was given.
     */
    public void onCompleteBitmap(Bitmap bitmap, int index) {
        imageEditWrapper.getBitmapList().set(index, bitmap);
        if (editListener != null) {
            editListener.onComplete(bitmap, index);
        }
    }

    public HomeworkClassDetailBean.StudentBean getStudentInfo() {
        return imageEditWrapper.getStudent();
    }

    public String getPage(int index) {
        return imageEditWrapper.getPageList().get(index);
    }

    public Bitmap getBitmap(int index) {
        return imageEditWrapper.getBitmapList().get(index);
    }

    public Bitmap getBackgroundBitmap(int index) {
        return imageEditWrapper.getBackgroundBitmapList().get(index);
    }

    /**
     * The count comes from the background bitmap list, not the page list.
     */
    public int getPageSize() {
        return imageEditWrapper.getBackgroundBitmapList().size();
    }

    public int getPageIndex() {
        return imageEditWrapper.getIndex();
    }

    public ImageEditListener getEditListener() {
        return editListener;
    }
}
