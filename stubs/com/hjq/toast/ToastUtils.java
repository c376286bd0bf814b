// Stand-in for the Toaster library (not served by the registry): shows styled android.widget.Toast messages.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public final class ToastUtils {
    private static Application application;
    private static IToastStyle<?> style;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application application, IToastStyle<?> style) {
        ToastUtils.application = application;
        ToastUtils.style = style;
    }

    public static void showShort(int stringId) {
        checkInit();
        showShort(application.getText(stringId));
    }

    public static void showShort(CharSequence text) {
        checkInit();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
        }
    }

    private static void show(CharSequence text) {
        if (current != null) current.cancel();
        View view = style.createView(application);
        TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        if (message != null) message.setText(text);
        Toast toast = new Toast(application);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        current = toast;
    }

    private static void checkInit() {
        if (application == null || style == null) throw new IllegalStateException("ToastUtils.init() has not been called");
    }
}
