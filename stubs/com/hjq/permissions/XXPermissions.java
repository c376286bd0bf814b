// Stand-in for the XXPermissions library (not served by the registry): checks grants and requests missing ones.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) this.permissions.add(p);
        }
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permission(group);
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * This stub runs no checks on the request, so unchecked() changes nothing here; in
     * XXPermissions it turns off the checks that the library runs on a request in debug builds.
     */
    public XXPermissions unchecked() {
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor ic = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        Activity activity = findActivity(context);
        if (denied(context, permissions).isEmpty() || !(activity instanceof FragmentActivity)) {
            dispatchResult(activity, context, permissions, ic, callback, true);
        } else {
            ic.launchPermissionRequest(activity, permissions, callback);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        return context != null && denied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static boolean isGranted(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (!isGranted(context, group)) return false;
        }
        return true;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    public static boolean hasPermission(Context context, String[]... groups) {
        return isGranted(context, groups);
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            boolean granted = Permission.SYSTEM_ALERT_WINDOW.equals(p)
                    ? Settings.canDrawOverlays(context)
                    : ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            if (!granted) denied.add(p);
        }
        return denied;
    }

    static void dispatchResult(Activity activity, Context context, List<String> all, IPermissionInterceptor ic,
                               OnPermissionCallback callback, boolean skipRequest) {
        List<String> denied = denied(context, all);
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            ic.grantedPermissionRequest(activity, all, granted, true, callback);
        } else {
            if (!granted.isEmpty()) ic.grantedPermissionRequest(activity, all, granted, false, callback);
            boolean never = !skipRequest && activity != null;
            for (String p : denied) {
                if (Permission.SYSTEM_ALERT_WINDOW.equals(p)
                        || activity == null || ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    never = false;
                }
            }
            ic.deniedPermissionRequest(activity, all, denied, never, callback);
        }
        ic.finishPermissionRequest(activity, all, skipRequest, callback);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
