/*
 * Stand-in for the stark library's StkPermissionHelper (not served by any registry): asks the user with the
 * given description, then requests the runtime permissions from the top activity and reports the outcome.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StkPermissionHelper {
    /** The stark pseudo-permission for reading the user's pictures and videos. */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final AtomicInteger KEYS = new AtomicInteger();

    private final List<String> mPermissions = new ArrayList<>();
    private String mDesc;
    private ACallback mCallback;

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    private StkPermissionHelper(String... permissions) {
        for (String permission : permissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                mPermissions.add(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mPermissions.addAll(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO));
            } else {
                mPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        Activity activity = ActivityUtils.getTopActivity();
        boolean granted = true;
        for (String permission : mPermissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mCallback.onGranted();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(mDesc)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> launch((ComponentActivity) activity))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> mCallback.onDenied())
                .show();
    }

    private void launch(ComponentActivity activity) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("stkPermission" + KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        mCallback.onGranted();
                    } else {
                        mCallback.onDenied();
                    }
                });
        launcher[0].launch(mPermissions.toArray(new String[0]));
    }
}
