/*
 * Stand-in for Unity's UnityPlayerActivity (classes.jar, not on Maven): the activity that hosts the
 * game. It extends androidx FragmentActivity because the SDK's dialogs cast their context to it, and
 * it makes itself UnityPlayer.currentActivity once created.
 */
package com.unity3d.player;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class UnityPlayerActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unity's onCreate also creates and shows the player view.
        UnityPlayer.currentActivity = this;
    }
}
