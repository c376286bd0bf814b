package cn.com.dratavo.a_common.ebook.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

// Image thumbnails for upload: decode scaled to a bounded width, write as JPEG.
public class ImageUtils {
    private static final int MAX_WIDTH = 1280;

    /** Decodes the file with a power-of-two sample so its width is at most MAX_WIDTH (about). */
    public static Bitmap compressWithWidth(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (o.outWidth / (sample * 2) >= MAX_WIDTH) sample *= 2;
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }

    /** Writes the bitmap as JPEG with the quality and recycles it. */
    public static void writeToFileAndRelease(Bitmap bitmap, String path, int quality) {
        if (bitmap == null) return;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
    }
}
