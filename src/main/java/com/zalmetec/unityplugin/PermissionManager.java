/*
 * Checks and requests Android runtime permissions for Unity's current activity and reports the
 * outcome as a JSON string to a registered listener. Callers use the shared instance from
 * getInstance and ask through requestPermission or requestPermissions. The hosting activity
 * forwards the system callback into onRequestPermissionsResult, which routes by request code to
 * handleGranted or handleDenied; these build the JSON and hand it to the listener. Permissions
 * that are already granted are filtered out before asking. When nothing is left to ask, no request
 * is made and no result is reported.
 */
package com.zalmetec.unityplugin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class PermissionManager {

    /**
     * Set through setEventListener. While it is null, results are still built and logged but not
     * delivered.
     */
    private PermissionManagerNativeListener eventListener;
    private static PermissionManager instance = null;
    
    /**
     * Request codes passed with each request and matched in onRequestPermissionsResult to tell a
     * one-permission request from a batch; a callback with any other code is ignored.
     */
    public final static int SINGLE_REQUEST_PERMISSION = 0;
    public final static int MULTIPLE_REQUEST_PERMISSION = 1;
    private static final String FUNC_REQUEST_PERMISSION = "RequestPermission";

    /**
     * Lazily creates one shared instance on first call. The activity's callback and Unity's
     * callers must reach this same object so that the listener set on it receives results.
     */
    public static PermissionManager getInstance() {
        if (instance == null)
            instance = new PermissionManager();
        return instance;
    }

    public void setEventListener(PermissionManagerNativeListener listener) {
        eventListener = listener;
    }

    public void init() {
        Log.i(ZalmetecGameActivity.TAG, "PermissionManager Init");
    }

    /**
     * Checks against UnityPlayer.currentActivity, so it relies on that activity being set.
     */
    public boolean hasPermission(String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(UnityPlayer.currentActivity, permission);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns silently when the permission is already granted, so the listener gets no callback in
     * that case. Otherwise it asks for this one permission under the single-request code.
     */
    public void requestPermission(String permission) {
        if (hasPermission(permission))
            return;

        String[] strList = new String[]{ permission };
        UnityPlayer.currentActivity.requestPermissions( strList, SINGLE_REQUEST_PERMISSION);
    }

    /**
     * Example: given CAMERA and RECORD_AUDIO with CAMERA already granted, only RECORD_AUDIO is
     * requested. If both are already granted, the method returns and nothing is reported.
     */
    public void requestPermissions(ArrayList<String> permissions) {
        List<String> requestPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(permission))
                requestPermissions.add(permission);
        }
        if (requestPermissions.isEmpty())
            return;
        String[] permissionList = new String[requestPermissions.size()];
        UnityPlayer.currentActivity.requestPermissions( requestPermissions.toArray(permissionList), MULTIPLE_REQUEST_PERMISSION);
    }

    /**
     * Called by the activity with parallel arrays, where grantResults[i] is the outcome for
     * permissions[i].
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == SINGLE_REQUEST_PERMISSION) {
            // An empty grantResults counts as a denial here, and every permission in the callback
            // array is reported.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                handleGranted();
            else
                handleDenied(new ArrayList<>(Arrays.asList(permissions)));
        }
        if (requestCode == MULTIPLE_REQUEST_PERMISSION) {
            // For a batch, an empty grantResults produces no callback at all.
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int result = grantResults[i];
                    String permission = permissions[i];
                    if (result == PackageManager.PERMISSION_GRANTED)
                        continue;
                    deniedPermissions.add(permission);
                }
                // The batch counts as granted only when no entry was denied; otherwise only the
                // denied names are reported.
                if (deniedPermissions.isEmpty())
                    handleGranted();
                else
                    handleDenied(deniedPermissions);
            }
        }
    }

    /**
     * Reports success as {"method":"RequestPermission","error_code":0,"deniedPermission":""}.
     * Failure uses the same three keys, so the receiver can parse both results alike.
     */
    public void handleGranted() {
        Log.i("Unity", "All Permission Granted.");

        JSONObject json = new JSONObject();
        try {
            json.put("method", FUNC_REQUEST_PERMISSION);
            json.put("error_code", ErrorCode.OK);
            json.put("deniedPermission", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (eventListener != null)
            eventListener.onRequestPermissionsResult(json.toString());
    }

    /**
     * Joins the denied names with commas and no spaces and reports them with error_code -1. For
     * example, [CAMERA, RECORD_AUDIO] gives "CAMERA,RECORD_AUDIO".
     */
    public void handleDenied(List<String> deniedPermissions) {
        final StringBuilder deniedPermissionString = new StringBuilder();
        boolean isFirst = true;
        for (String permission : deniedPermissions) {
            if (isFirst)
                isFirst = false;
            else
                deniedPermissionString.append(",");
            deniedPermissionString.append(permission);
        }

        JSONObject json = new JSONObject();
        try {
            json.put("method", FUNC_REQUEST_PERMISSION);
            json.put("error_code", ErrorCode.FAIL);
            json.put("deniedPermission", deniedPermissionString);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (eventListener != null)
            eventListener.onRequestPermissionsResult(json.toString());
        Log.i("Unity", "Permission Denied:" + deniedPermissionString.toString());
    }

    private String mapString(String permission) {
        Activity currentActivity = UnityPlayer.currentActivity;
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                return Utils.getString(currentActivity, "permission_READ_PHONE_STATE");
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return Utils.getString(currentActivity, "permission_WRITE_EXTERNAL_STORAGE");
            case Manifest.permission.RECORD_AUDIO:
                return Utils.getString(currentActivity, "permission_RECORD_AUDIO");
        }
        return null;
    }

    private void showAlert(String title, String message) {
        Activity currentActivity = UnityPlayer.currentActivity;
        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(Utils.getString(UnityPlayer.currentActivity, "tryAgain"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Inside this class, ErrorCode resolves to this nested class rather than the package-level
     * one; both define OK as 0 and FAIL as -1.
     */
    private class ErrorCode {
        public final static int OK = 0;
        public final static int FAIL = -1;
    }
}
