// Stand-in for the XXPermissions library (not served by the registry): headless fragment that asks the system.
package com.hjq.permissions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class RequestFragment extends Fragment {
    private static final int REQUEST_CODE = 0x3A1;
    private List<String> all;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;

    static void start(FragmentActivity activity, List<String> all, IPermissionInterceptor interceptor,
                      OnPermissionCallback callback) {
        RequestFragment f = new RequestFragment();
        f.all = new ArrayList<>(all);
        f.interceptor = interceptor;
        f.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(f, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            finish(false);
            return;
        }
        List<String> denied = XXPermissions.denied(requireContext(), all);
        if (denied.remove(Permission.SYSTEM_ALERT_WINDOW)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName()));
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            requestRuntime(denied);
        }
    }

    private void requestRuntime(List<String> denied) {
        denied.remove(Permission.SYSTEM_ALERT_WINDOW);
        if (denied.isEmpty()) {
            finish(true);
        } else {
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) requestRuntime(XXPermissions.denied(requireContext(), all));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) finish(true);
    }

    private void finish(boolean report) {
        FragmentActivity activity = getActivity();
        if (report && activity != null) {
            XXPermissions.dispatchResult(activity, activity, all, interceptor, callback, false);
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
