/*
 * Drives the plugin under Robolectric, through UnityHost text commands and direct AndroidUtils
 * calls. It then checks three places: the JSON answers gathered in host.unity, the notifications
 * the activity's NotificationManager reports, and the intents the shadow activity recorded as
 * started. start brings the app up before each test, and stop shuts the host down after it. Timed
 * cases step forward with host.later and read what the manager shows after each step.
 */
package com.zalmetec.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.service.notification.StatusBarNotification;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.UnityHost;

/** Permissions, local notifications and image sharing, as Unity calls them. */
@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {
    /**
     * JUnit makes a new test instance for each test method, so every test runs against its own
     * host.
     */
    UnityHost host = new UnityHost();

    @Before
    public void start() throws Exception {
        host.servers(UnityHost.CLIENT_ID).startApp();
    }

    @After
    public void stop() {
        host.stop();
    }

    private JSONObject lastJson() throws Exception {
        return new JSONObject(host.unity.get(host.unity.size() - 1));
    }

    /**
     * Asks the system service every time, so a cancel is visible at the very next call.
     */
    private StatusBarNotification[] shown() {
        return host.activity.getSystemService(NotificationManager.class).getActiveNotifications();
    }

    @Test
    public void permissionResultsReachUnityAndGrantedOnesAreNotAskedAgain() throws Exception {
        // A denial answers Unity with error_code -1 and the full permission name. The grant of two
        // permissions below answers 0 with an empty deniedPermission.
        host.exec("permission request RECORD_AUDIO");
        host.exec("deny");
        assertEquals(-1, lastJson().getInt("error_code"));
        assertEquals("android.permission.RECORD_AUDIO", lastJson().getString("deniedPermission"));

        host.exec("permission requestMany RECORD_AUDIO CAMERA");
        host.exec("grant");
        assertEquals(0, lastJson().getInt("error_code"));
        assertEquals("", lastJson().getString("deniedPermission"));

        // CAMERA was granted by the requestMany above, so asking again must reach neither the
        // shadow's permission request nor Unity. The last request stays the same object, and
        // host.unity keeps its two answers.
        Object answered = shadowOf(host.activity).getLastRequestedPermission();
        host.exec("permission request CAMERA");
        assertSame(answered, shadowOf(host.activity).getLastRequestedPermission());
        assertEquals(2, host.unity.size());
        assertTrue(PermissionManager.getInstance().hasPermission("android.permission.CAMERA"));
    }

    @Test
    public void notificationIsPostedWithItsActionsWhenItsTimeComes() throws Exception {
        // Id 7 is due after 60, with two actions written as key:label. Nothing shows at 59, and
        // one notification shows at 59 + 2 = 61.
        host.exec("notify set 7 60 \"Energy full\" \"Come back and play\" play:Play later:Later");
        host.later(59);
        assertEquals(0, shown().length);
        host.later(2);
        assertEquals(1, shown().length);
        Notification n = shown()[0].getNotification();
        assertEquals(7, shown()[0].getId());
        assertEquals("Energy full", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back and play", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Energy full", n.tickerText.toString());
        assertEquals(UnityHost.NOTIFY_COLOR, n.color);
        assertEquals(com.unity3d.player.androidres.R.drawable.notify_icon_small, n.getSmallIcon().getResId());
        assertEquals(2, n.actions.length);
        assertEquals("Play", n.actions[0].title.toString());
        assertEquals("Later", n.actions[1].title.toString());
        // Tapping the notification body opens ZalmetecGameActivity.
        assertEquals(ZalmetecGameActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        host.exec("notify cancelAll");
        assertEquals(0, shown().length);
        host.exec("notify deleteChannel game");
        assertNull(host.activity.getSystemService(NotificationManager.class).getNotificationChannel("game"));
    }

    @Test
    public void alarmsFireAfterTheGameIsGoneAndAButtonTapLeavesTheOtherAlarmsAlone() throws Exception {
        // Id 0 is due at 60 and id 5 at 1. Clearing UnityPlayer.currentActivity makes both fire
        // with no game activity present.
        host.exec("notify set 0 60 Gift \"A gift waits\"");
        host.exec("notify set 5 1 \"Energy full\" \"Come back and play\" play:Play");
        UnityPlayer.currentActivity = null;
        // At 2 only id 5 is due, so it is the only notification.
        host.later(2);
        assertEquals(5, shown()[0].getId());
        // Sending the Play action's intent and waiting 0.2 cancels nothing. One notification
        // stays, and at 2 + 60 = 62 id 0 joins it with its own text.
        shown()[0].getNotification().actions[0].actionIntent.send();
        host.waitFor(0.2);
        assertEquals(1, shown().length);
        host.later(60);
        assertEquals(2, shown().length);
        assertEquals("A gift waits", Arrays.stream(shown()).filter(s -> s.getId() == 0).findFirst().get()
                .getNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void cancelledNotificationNeverComesAndARepeatingOneComesBack() throws Exception {
        host.exec("notify set 8 60 Gift \"A gift waits\"");
        // Cancelled before its 60 is up, id 8 is still absent at 61.
        host.exec("notify cancel 8");
        host.later(61);
        assertEquals(0, shown().length);

        // The checks at 11 and at 41 fit a first post after 10 and a repeat every 30. Id 9 shows
        // at 11, cancelAll clears it, and it shows again at 41, so cancelAll leaves the repetition
        // scheduled.
        host.exec("notify repeat 9 10 30 Daily \"Daily reward\"");
        host.later(11);
        assertEquals(9, shown()[0].getId());
        host.exec("notify cancelAll");
        host.later(30);
        assertEquals("Daily reward", shown()[0].getNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void shareImageStartsAChooserOfTheFileAndNothingForAMissingOne() throws Exception {
        // png shot.png makes the file the first share finds; none.png is never made.
        host.exec("png shot.png");
        AndroidUtils.ShareImage(new File(host.activity.getFilesDir(), "shot.png").getPath(), "My best score");
        // getNextStartedActivity also removes the intent it returns, so the null below means the
        // missing file started nothing new.
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.brarito.mb.fileprovider/files/shot.png"), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals("My best score", send.getStringExtra(Intent.EXTRA_TEXT));

        AndroidUtils.ShareImage(new File(host.activity.getFilesDir(), "none.png").getPath(), "My best score");
        assertNull(shadowOf(host.activity).getNextStartedActivity());
    }
}
