/*
 * Unity's host activity, extended to start SDKProxy on creation and to forward activity results to
 * GameSDK and permission results to the shared PermissionManager.
 */
package com.zalmetec.unityplugin;

import android.content.Intent;
import android.os.Bundle;

import com.game.nsdk.utils.GameSDK;
import com.unity3d.player.UnityPlayerActivity;

public class ZalmetecGameActivity extends UnityPlayerActivity {

    /**
     * Log tag used across the plugin classes. Because it is a mutable static, changing it affects
     * all of them.
     */
    public static String TAG = "Unity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because init reads UnityPlayer.currentActivity.
        SDKProxy.getInstance().init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // GameSDK sees each activity result before the Unity base class does.
        GameSDK.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
