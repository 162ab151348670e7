/*
 * Starts a fresh ItsServer on a free port for each test, points ITSSdk at it through the
 * its.api.url system property, and drives init, login and event calls from a Robolectric activity.
 * Listener callbacks are recorded as strings in heard, which the tests poll. await also drains the
 * main looper so that callbacks posted to the UI thread actually run.
 */
package com.dalrolia.itc.its;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dalrolia.itc.its.inteface.iTSListener;
import com.dalrolia.itc.its.utils.ItsTrackingProperty;
import com.dalrolia.itc.its.utils.SdkException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.its.ItsServer;

/** ITSSdk's init and event tracking against the ITS server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ITSSdkTest {
    private ItsServer server;
    private final List<String> heard = new ArrayList<>();
    private final iTSListener listener = new iTSListener() {
        @Override
        public void OnInitializeSuccess() {
            heard.add("init ok");
        }

        @Override
        public void onInitializeError(SdkException e) {
            heard.add("init error");
        }

        @Override
        public void onNotifyNewTask(int count) {
            heard.add("new tasks " + count);
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server choose a free port; "wk" is the write key that init succeeds
        // with.
        server = new ItsServer("wk", "sk").start(0);
        System.setProperty("its.api.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, which is about five seconds before failing.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Robolectric holds main-thread posts until the looper is idled, so this runs any
            // pending listener callbacks.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void init(String writeKey) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ITSSdk.getInstance().initSdk(activity, writeKey, "sk", new JSONObject().put("version", "1.0"), listener);
        // Returns on the first callback, whether success or error.
        await(() -> !heard.isEmpty());
    }

    @Test
    public void refusedWriteKeyReportsErrorAndSendsNothing() throws Exception {
        init("not-the-key");
        assertEquals("init error", heard.get(0));
        ITSSdk.getInstance().login("u1", "name", "mail");
        ITSSdk.getInstance().levelUp("u1", "c1", "s1", 7);
        // Gives any stray request time to arrive before counting.
        Thread.sleep(300);
        // Only the init request reached the server; the login and level-up calls after the failed
        // init sent nothing.
        assertEquals(1, server.requests().size());
        assertEquals(0, server.events().size());
    }

    @Test
    public void eventsAfterInitCarryTheirPropertiesAndTheLoggedInUser() throws Exception {
        // Queued for u1/c1 before init, so the SDK can report it through onNotifyNewTask as a
        // count of 1.
        server.addTask("u1", "c1", new JSONObject().put("task_type", "html"));
        init("wk");
        assertEquals("init ok", heard.get(0));
        ITSSdk.getInstance().login("u1", "name", "mail");
        ITSSdk.getInstance().trackCustomEvent("opened_shop", new ItsTrackingProperty().put("shop", "main"));
        ITSSdk.getInstance().levelUp("u1", "c1", "s1", 7);
        ITSSdk.getInstance().enterGame("u1", "c1", "Hero", "s1");
        // Four events: login, the custom event, level-up and enter-game, plus the init and
        // new-task callbacks.
        await(() -> server.events().size() == 4 && heard.size() == 2);
        JSONObject shop = server.events().get(1);
        assertEquals("opened_shop", shop.getString("event_name"));
        assertEquals("u1", shop.getString("user_id"));
        assertEquals("main", shop.getJSONObject("properties").getString("shop"));
        // sdk_info echoes the JSON passed to initSdk.
        assertEquals("1.0", shop.getJSONObject("sdk_info").getString("version"));
        JSONObject level = server.events().get(2).getJSONObject("properties");
        // The int level 7 arrives as the string "7".
        assertEquals("7", level.getString("level"));
        assertEquals("c1", level.getString("character_id"));
        assertEquals("new tasks 1", heard.get(1));
    }
}
