package com.zalmetec.unityplugin;

import static org.junit.Assert.assertSame;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void activityIsCreatedAndIsUnitysActivity() {
        ZalmetecGameActivity activity = Robolectric.buildActivity(ZalmetecGameActivity.class).setup().get();
        assertSame(activity, UnityPlayer.currentActivity);
    }
}
