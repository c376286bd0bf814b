package cn.com.dratavo.a_common.app.permissions;

import java.util.List;

// Declared in Java so Kotlin implementers may type the list as List, MutableList or nullable (PermissionsHelper.Callback).
public interface PermissionResultCallback {
    /** All requested permissions were granted. */
    void onGranted(List<String> info);

    /** Some permission was refused. */
    default void onDenied(List<String> info) {
    }
}
