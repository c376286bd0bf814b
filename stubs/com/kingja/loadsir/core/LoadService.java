// Stand-in for the LoadSir library (not served by the registry): container that swaps the target and state views.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final Context context;
    private final View targetView;
    private final FrameLayout container;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();

    LoadService(Object target, List<Callback> callbackList, Class<? extends Callback> defaultCallback) {
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            targetView = content.getChildAt(0);
            if (targetView == null) throw new IllegalStateException("Activity has no content view");
        } else if (target instanceof View) {
            targetView = (View) target;
        } else {
            throw new IllegalArgumentException("Unsupported LoadSir target: " + target);
        }
        context = targetView.getContext();
        container = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) targetView.getParent();
        // A target with no parent is wrapped in a container that nothing attaches, and this stub
        // has no getLoadLayout() to hand it out. LoadSir's LoadService returns that layout from
        // getLoadLayout(), so it can serve as a fragment's view.
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        }
        for (Callback callback : callbackList) callbacks.put(callback.getClass(), callback);
        if (defaultCallback == null || defaultCallback == SuccessCallback.class) {
            showSuccess();
        } else {
            showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        swap(targetView);
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (callback == SuccessCallback.class) {
            showSuccess();
        } else {
            swap(obtainView(callback));
        }
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(context, callback == SuccessCallback.class ? targetView : obtainView(callback));
        return this;
    }

    private View obtainView(Class<? extends Callback> type) {
        View view = views.get(type);
        if (view == null) {
            Callback callback = callbacks.get(type);
            if (callback == null) throw new IllegalArgumentException(type.getName() + " was not added to LoadSir");
            view = callback.buildView(context, container);
            views.put(type, view);
        }
        return view;
    }

    /** The target stays in the container (hidden while a state view shows over it), so code can still find it by id. */
    private void swap(View view) {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) != targetView && container.getChildAt(i) != view) container.removeViewAt(i);
        }
        if (targetView.getParent() == null) {
            container.addView(targetView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        targetView.setVisibility(view == targetView ? View.VISIBLE : View.INVISIBLE);
        if (view != targetView && view.getParent() == null) {
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
