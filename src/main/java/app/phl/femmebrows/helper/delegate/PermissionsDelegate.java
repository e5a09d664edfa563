/*
 * Wraps one activity for runtime permissions: hasPermission reads the current grant,
 * requestPermission asks for a single permission under a fixed code, and resultGranted reads the
 * answer, so the activity must pass its permission-result callback arguments on to it.
 */
package app.phl.femmebrows.helper.delegate;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for one runtime permission at a time and reads the answer.
 */
public class PermissionsDelegate {

    /**
     * Fixed code that lets resultGranted tell this delegate's answers from other requests the
     * activity makes.
     */
    private static final int REQUEST_CODE = 10;
    private final Activity mActivity;

    public PermissionsDelegate(Activity activity) {
        mActivity = activity;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(String permission) {
        ActivityCompat.requestPermissions(mActivity, new String[]{permission}, REQUEST_CODE);
    }

    /**
     * True when the answer to this delegate's request grants the given permission.
     */
    public boolean resultGranted(int requestCode, String[] permissions, int[] grantResults, String permission) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        // Stops at the shorter array; a name that is absent, or empty arrays, give false.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permissions[i].equals(permission)) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
