/*
 * Stand-in for Unity's UnityPlayer (classes.jar, not on Maven): only the activity the game runs
 * in, which UnityPlayerActivity sets when it is created.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    public static Activity currentActivity;
}
