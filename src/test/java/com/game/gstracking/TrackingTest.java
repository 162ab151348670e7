/*
 * Drives event tracking, crash reports and the in-app review through UnityHost.exec commands, then
 * reads back what reached the ITS server and the static FirebaseAnalytics, FirebaseCrashlytics and
 * ReviewManager records. Most tests first wait for GItsTrackingManager.isInitSucess, because
 * events tracked before that flag is set are dropped rather than queued. ITS events are looked up
 * by event_name in the order they arrived, and Firebase events are matched as strings of a name
 * followed by its bundle.
 */
package com.game.gstracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.UnityHost;

/** SDKProxy.trackEvent, crash reports and the review, as Unity calls them, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    UnityHost host = new UnityHost();

    @After
    public void stop() {
        host.stop();
    }

    private UnityHost started() throws Exception {
        // Registers the servers for CLIENT_ID, starts the app and blocks until the ITS init flag
        // is set, so the trackEvent calls that follow are actually sent.
        host.servers(UnityHost.CLIENT_ID).startApp().await(() -> GItsTrackingManager.getInstance().isInitSucess);
        return host;
    }

    private JSONObject itsEvent(String name) throws Exception {
        // Waits for the event to arrive, then takes the earliest event of that name, since indexOf
        // finds the first match; with a repeated name, the properties of the earliest event are
        // returned.
        host.await(() -> names().contains(name));
        return host.its.events().get(names().indexOf(name)).getJSONObject("properties");
    }

    private List<String> names() {
        return host.its.events().stream().map(e -> e.optString("event_name")).collect(Collectors.toList());
    }

    @Test
    public void levelUpAndCustomEventsReachFirebaseAndIts() throws Exception {
        started().exec("trackEvent level_up {\"roleId\":\"r1\",\"serverId\":\"s1\",\"roleLevel\":\"12\"}");
        host.exec("trackEvent boss_killed {\"boss\":\"dragon\",\"time\":\"42\"}");
        JSONObject level = itsEvent("level_up");
        assertEquals("12", level.getString("level"));
        assertEquals("r1", level.getString("character_id"));
        JSONObject custom = itsEvent("boss_killed");
        assertEquals("dragon", custom.getString("boss"));
        assertEquals("42", custom.getString("time"));
        // level_up becomes a Firebase event named after the level, level_12 for roleLevel 12. It
        // is second to last because boss_killed was sent after it.
        assertTrue(FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 2).startsWith("level_12 {customer_id="));
        assertTrue(FirebaseAnalytics.events.contains("boss_killed {boss=dragon, time=42}"));
    }

    @Test
    public void badValuesThrowToTheCallerAndSendNothing() throws Exception {
        started();
        // itemQuantity "x" fails number parsing, and the NumberFormatException reaches the caller
        // unwrapped. A missing key instead arrives wrapped in a RuntimeException whose cause is
        // the JSONException.
        assertThrows(NumberFormatException.class, () -> host.exec("trackEvent use_item {\"userId\":\"u1\",\"roleId\":\"r1\","
                + "\"serverId\":\"s1\",\"itemId\":\"potion\",\"itemQuantity\":\"x\"}"));
        RuntimeException missing = assertThrows(RuntimeException.class, () -> host.exec("trackEvent level_up {\"roleId\":\"r1\"}"));
        assertTrue(missing.getCause() instanceof JSONException);
        assertThrows(RuntimeException.class, () -> host.exec("trackEvent boss_killed {boss"));
        // Half a second lets any asynchronous send land before the test checks that none did.
        host.waitFor(0.5);
        assertTrue(Collections.disjoint(names(), List.of("use_item", "level_up", "boss_killed")));
        assertTrue(FirebaseAnalytics.events.stream().noneMatch(e -> e.startsWith("level_") || e.startsWith("boss_")));
    }

    @Test
    public void eventsBeforeItsInitSucceededAreNotSent() throws Exception {
        host.servers(UnityHost.CLIENT_ID);
        // Holding the lock on host.its keeps ITS init from completing, so the vipLevel 3 event is
        // tracked while isInitSucess is still false.
        synchronized (host.its) {
            // the ITS server answers nothing while this lock is held
            host.startApp().exec("trackEvent vip_up {\"roleId\":\"r1\",\"serverId\":\"s1\",\"vipLevel\":\"3\"}");
        }
        host.await(() -> GItsTrackingManager.getInstance().isInitSucess);
        host.exec("trackEvent vip_up {\"roleId\":\"r1\",\"serverId\":\"s1\",\"vipLevel\":\"4\"}");
        assertEquals("4", itsEvent("vip_up").getString("vip_level"));
        // Only the level-4 event reached ITS; the level-3 one was dropped and not replayed after
        // init, though Firebase still received vip_3.
        assertEquals(1, names().stream().filter("vip_up"::equals).count());
        assertTrue(FirebaseAnalytics.events.stream().anyMatch(e -> e.startsWith("vip_3 ")));
    }

    @Test
    public void newCharacterIsTrackedAndShownInADialog() throws Exception {
        started().exec("trackEvent create_new_character {\"serverId\":\"s1\",\"roleId\":\"r1\",\"roleName\":\"Knight\"}");
        String dialog = UnityHost.describe(host.top());
        assertTrue(dialog, dialog.contains("Knight") && dialog.contains("s1"));
        assertEquals("Knight", itsEvent("create_new_character").getString("character_name"));
        assertTrue(FirebaseAnalytics.events.stream().anyMatch(e -> e.startsWith("done_nru ") && e.contains("role_name=Knight")));
        host.exec("tap Close");
        assertNull(host.top());
    }

    @Test
    public void crashReportWithDataAndTheReview() throws Exception {
        started().exec("crashlyticsSetUserId u1");
        // The arguments are an error code, a stack text whose lines become frames, and a JSON
        // object of custom keys.
        host.exec("crashlyticsLogException E42 \"at Game.Boss.Hit\\nat Game.Loop.Tick\" {\"scene\":\"cave\"}");
        assertEquals("u1", FirebaseCrashlytics.userId);
        assertEquals("[E42]", FirebaseCrashlytics.logs.toString());
        assertEquals("cave", FirebaseCrashlytics.customKeys.get("scene"));
        Throwable crash = FirebaseCrashlytics.exceptions.get(0);
        assertEquals("E42", crash.getMessage());
        // The second line of the stack text becomes frame 1, with the whole line used as its class
        // name.
        assertEquals("at Game.Loop.Tick", crash.getStackTrace()[1].getClassName());
        host.exec("showInAppReview");
        assertEquals(1, ReviewManager.launches.size());
        // launch is called directly and clear is called right after it. The wait lets the launch
        // land, and the count of 2 shows that clear did not cancel it.
        GPlayReviewManager.getInstance().launch(host.activity);
        GPlayReviewManager.getInstance().clear();
        host.waitFor(0.2);
        assertEquals(2, ReviewManager.launches.size());
    }
}
