// Stand-in for the Toaster library (not served by the registry): builds the toast's view.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle<V extends View> {
    V createView(Context context);
}
