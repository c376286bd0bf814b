/*
 * Receives an edited page's bitmap and index, or a cancellation.
 */
package me.alnerix.imaging;

import android.graphics.Bitmap;

public interface ImageEditListener {
    void onComplete(Bitmap bitmap,int index);
    void onCancel();
}
