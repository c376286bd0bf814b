/*
 * Reports recording events; subclasses override only the events they need.
 */
package cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.interfaces;

import java.io.File;

/**
 * 录屏回调
 */
public abstract class MediaRecorderCallback {

    public void onStart() {

    }

    public void onSuccess(File mMediaRecordFile) {

    }

    public void onFail(String msg) {
    }

}
