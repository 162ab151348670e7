/*
 * Stand-in for Unity, the host program. It starts the gateway and ITS server stand-ins on this
 * machine, points the app at them (settings), starts ZalmetecGameActivity under Robolectric and
 * plays the game scripts' part: it reads Unity calls and user taps from a file, one a line, and
 * prints each JSON the app sends to Unity, each dialog shown, each notification posted, each
 * activity started and what the servers received. It also plays the device's alarm service: a
 * scheduled alarm whose time has come is sent to its receiver.
 * Run (README "Start"): mvn -B -q test -Dtest=UnityHost -Dsurefire.failIfNoSpecifiedTests=false -Dscript=FILE
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcel;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalmetec.unityplugin.AndroidUtils;
import com.zalmetec.unityplugin.PermissionManager;
import com.zalmetec.unityplugin.PermissionManagerNativeListener;
import com.zalmetec.unityplugin.SDKProxy;
import com.zalmetec.unityplugin.SDKProxyNativeListener;
import com.zalmetec.unityplugin.ZalmetecGameActivity;
import com.zalmetec.unityplugin.notification.GameNotificationManager;
import com.zalmetec.unityplugin.notification.NotificationAction;

import gamo.obf.SdkConfig;
import gamo.obf.SdkConstants;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.gateway.GatewayServer;
import stubs.its.ItsServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnityHost {
    public static final String CLIENT_ID = "brarito-client", ITS_WRITE_KEY = "its-write", ITS_SIGN_KEY = "its-sign";
    /** The colour Unity gives the notifications the script sets (opaque ARGB). */
    public static final int NOTIFY_COLOR = 0xff3f51b5;
    public GatewayServer gateway;
    public ItsServer its;
    public ActivityController<ZalmetecGameActivity> controller;
    public ZalmetecGameActivity activity;
    /** Every JSON the app sent to Unity, in order. */
    public final List<String> unity = new ArrayList<>();
    public PrintStream out = System.out;
    private int dialogsSeen, gatewaySeen, itsSeen, logsSeen, eventsSeen, firebaseSeen, crashLogsSeen, crashesSeen, reviewsSeen, mailsSeen;
    private String crashUser;
    private final Set<Notification> posted = Collections.newSetFromMap(new IdentityHashMap<>());
    private PermissionsRequest requestAnswered;
    /** Time the app's clock was moved on by later(), beyond the wall clock. */
    private long skippedMs;

    /** Starts both servers and points the SDK at them; the app is not started yet. */
    public UnityHost servers(String clientId) throws Exception {
        gateway = new GatewayServer(CLIENT_ID).start();
        its = new ItsServer(ITS_WRITE_KEY, ITS_SIGN_KEY).start(0);
        SdkConfig.host = "127.0.0.1";
        SdkConfig.port = gateway.port();
        SdkConfig.plaintext = true;
        SdkConfig.clientId = clientId;
        SdkConstants.appId = ITS_WRITE_KEY;
        SdkConstants.appKey = ITS_SIGN_KEY;
        System.setProperty("its.api.url", its.url());
        return this;
    }

    /** Android starts the game's process and activity; the SDK initialises as it does. */
    public UnityHost startApp() throws Exception {
        resetApp();
        dialogsSeen = ShadowDialog.getShownDialogs().size();
        firebaseSeen = crashLogsSeen = crashesSeen = reviewsSeen = 0;
        crashUser = null;
        controller = Robolectric.buildActivity(ZalmetecGameActivity.class).setup();
        activity = controller.get();
        SDKProxy.getInstance().setEventListener(new SDKProxyNativeListener() {
            @Override
            public void onLogin(String data) {
                toUnity("onLogin", data);
            }

            @Override
            public void onLogout(String data) {
                toUnity("onLogout", data);
            }

            @Override
            public void onPay(String data) {
                toUnity("onPay", data);
            }
        });
        PermissionManager.getInstance().setEventListener(new PermissionManagerNativeListener() {
            @Override
            public void onRequestPermissionsResult(String data) {
                toUnity("onRequestPermissionsResult", data);
            }
        });
        return this;
    }

    public void toUnity(String callback, String json) {
        unity.add(json);
        out.println("unity <- " + callback + " " + json);
    }

    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        gateway.stop();
        its.stop();
    }

    /** Static state of the app's singletons, so each start begins as a fresh process. */
    static void resetApp() throws Exception {
        // Only these fields and the recorders below are reset; other static state of the app, such
        // as the SdkConfig host and port, carries over from the last start, while a new process
        // would begin without it.
        String[] singletons = {"gamo.obf.ErrorMessageBuilder", "gamo.obf.ScopeRegistry", "gamo.obf.MobileGatewayClient", "gamo.obf.BillingManager",
                "gamo.obf.SessionState", "gamo.obf.LanguageManager", "com.zalmetec.unityplugin.SDKProxy",
                "com.zalmetec.unityplugin.PermissionManager", "com.game.gstracking.GTrackingManger",
                "com.game.gstracking.GFirebaseManager", "com.game.gstracking.GItsTrackingManager",
                "com.game.gstracking.GPlayReviewManager", "com.dalrolia.itc.its.ITSSdk",
                "com.dalrolia.itc.its.networks.ApiManager"};
        for (String name : singletons) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        SdkConfig.facebookAllowed = false;
        FirebaseAnalytics.events.clear();
        FirebaseCrashlytics.userId = null;
        FirebaseCrashlytics.logs.clear();
        FirebaseCrashlytics.customKeys.clear();
        FirebaseCrashlytics.exceptions.clear();
        ReviewManager.launches.clear();
    }

    /** Lets queued work run for the given time: the main looper, the app's clock and real threads. */
    public void waitFor(double seconds) throws Exception {
        for (long ms = 0; ms < seconds * 1000; ms += 50) {
            fireAlarms();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        report();
    }

    /** Moves the app's clock (main looper and alarms) on by the given time without waiting for it. */
    public void later(double seconds) throws Exception {
        skippedMs += (long) (seconds * 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        waitFor(0.2);
    }

    /**
     * Sends each alarm whose time (wall clock plus the time skipped) has come to its receiver, the
     * intent crossing in a Parcel as it does between processes; a repeating one is set again one
     * interval later.
     */
    void fireAlarms() {
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Alarms set with a listener have no PendingIntent and are never fired here, while
            // Android calls their listener. Every trigger time is read as wall-clock time whatever
            // the alarm's type, while Android counts ELAPSED_REALTIME times from boot.
            if (alarm.operation == null || alarm.getTriggerAtMs() > System.currentTimeMillis() + skippedMs) continue;
            // A repeating alarm that missed several intervals fires again on each later pass, one
            // interval at a time, while Android delivers it once with the missed count in
            // EXTRA_ALARM_COUNT.
            if (alarm.getIntervalMs() > 0)
                alarms.setRepeating(alarm.getType(), alarm.getTriggerAtMs() + alarm.getIntervalMs(), alarm.getIntervalMs(), alarm.operation);
            else
                alarms.cancel(alarm.operation);
            Parcel parcel = Parcel.obtain();
            shadowOf(alarm.operation).getSavedIntent().writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent intent = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            intent.setExtrasClassLoader(activity.getClassLoader());
            // Always sent as a broadcast, even when the PendingIntent was made to start an
            // activity or a service, which Android would start instead.
            activity.sendBroadcast(intent);
        }
    }

    /** A posted notification as the player sees it: id, channel, texts, icons, colour, buttons. */
    public static String describe(StatusBarNotification posted) {
        Notification n = posted.getNotification();
        StringBuilder sb = new StringBuilder().append(posted.getId()).append(" [").append(n.getChannelId()).append("] \"")
                .append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append("\" \"").append(n.extras.getCharSequence(Notification.EXTRA_TEXT))
                .append("\" ticker \"").append(n.tickerText).append("\" color #").append(Integer.toHexString(n.color)).append(" icon ")
                .append(n.getSmallIcon() == null ? "none" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(n.getSmallIcon().getResId()))
                .append(n.getLargeIcon() == null ? "" : " +large");
        for (int i = 0; n.actions != null && i < n.actions.length; i++) sb.append(" <").append(n.actions[i].title).append(">");
        return sb.append(" tap -> ").append(shadowOf(n.contentIntent).getSavedIntent().getComponent().getShortClassName()).toString();
    }

    /** Waits up to 10 seconds for the condition, letting queued work run. */
    public void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        report();
    }

    /** The dialog on top, or null. */
    public Dialog top() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) if (dialogs.get(i).isShowing()) return dialogs.get(i);
        return null;
    }

    /** A dialog as the player sees it: texts, fields as [hint: text] and buttons as <label> ("" for none). */
    public static String describe(Dialog dialog) {
        if (dialog == null) return "";
        StringBuilder sb = new StringBuilder();
        describe(dialog.getWindow().getDecorView(), sb);
        return sb.toString().trim();
    }

    private static void describe(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            sb.append(" [").append(field.getHint()).append(": ").append(field.getText()).append("]");
        } else if (view instanceof Button) {
            sb.append(" <").append(((Button) view).getText()).append(">");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" \"").append(((TextView) view).getText()).append("\"");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    /** The field (or clickable view) of the top dialog whose hint or text is the label, or whose id (number or name) is. */
    public View find(String label, boolean field) {
        List<View> views = new ArrayList<>();
        collect(top().getWindow().getDecorView(), views);
        for (View view : views) {
            if (field ? !(view instanceof EditText) : !view.isClickable()) continue;
            CharSequence text = view instanceof EditText ? ((EditText) view).getHint() : view instanceof TextView ? ((TextView) view).getText() : null;
            if (text != null && text.toString().equalsIgnoreCase(label)) return view;
            if (view.getId() != View.NO_ID && (label.equals(String.valueOf(view.getId())) || label.equals(idName(view)))) return view;
        }
        throw new IllegalArgumentException("no \"" + label + "\" on " + describe(top()));
    }

    private static String idName(View view) {
        if (view.getId() >>> 24 == 0) return ""; // an id set in code, not a resource
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }

    private static void collect(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) return;
        views.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), views);
    }

    /**
     * setText changes the field in one step: text watchers see it, but no key events are sent as
     * they would be when typing on a device.
     */
    public void type(String field, String text) {
        ((EditText) find(field, true)).setText(text);
    }

    public void tap(String label) {
        // performClick runs the click listener even on a disabled view, which a real tap would not
        // click.
        find(label, false).performClick();
    }

    /** Prints what is new: dialogs shown, activities started, calls the servers received, events the
     * ITS server kept, what the Firebase, Crashlytics and review stand-ins recorded. */
    public void report() throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ZalmetecGameActivity.TAG);
        for (; logsSeen < logs.size(); logsSeen++) out.println("log: " + logs.get(logsSeen).msg);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) out.println("dialog: " + describe(dialogs.get(dialogsSeen)));
        for (StatusBarNotification shown : RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications())
            if (posted.add(shown.getNotification())) out.println("notification: " + describe(shown));
        for (Intent intent; activity != null && (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            out.println("intent: " + intent + " " + intent.getExtras() + (inner == null ? "" : " wrapping " + inner + " " + inner.getExtras()));
        }
        for (; gatewaySeen < gateway.received.size(); gatewaySeen++) out.println("gateway <- " + gateway.received.get(gatewaySeen));
        for (; mailsSeen < gateway.mails.size(); mailsSeen++) out.println("gateway mailed " + gateway.mails.get(mailsSeen));
        for (; itsSeen < its.requests().size(); itsSeen++)
            if (!its.requests().get(itsSeen).endsWith("/events -> 200")) out.println("its <- " + its.requests().get(itsSeen));
        for (JSONObject e; eventsSeen < its.events().size(); eventsSeen++)
            out.println("its event <- " + (e = its.events().get(eventsSeen)).getString("event_name") + " " + e.getJSONObject("properties") + (e.has("user_id") ? " user " + e.get("user_id") : ""));
        for (; firebaseSeen < FirebaseAnalytics.events.size(); firebaseSeen++) out.println("firebase <- " + FirebaseAnalytics.events.get(firebaseSeen));
        if (!Objects.equals(crashUser, FirebaseCrashlytics.userId)) out.println("crashlytics <- user id " + (crashUser = FirebaseCrashlytics.userId));
        for (; crashLogsSeen < FirebaseCrashlytics.logs.size(); crashLogsSeen++) out.println("crashlytics <- log " + FirebaseCrashlytics.logs.get(crashLogsSeen));
        for (Throwable t; crashesSeen < FirebaseCrashlytics.exceptions.size(); crashesSeen++)
            out.println("crashlytics <- " + (t = FirebaseCrashlytics.exceptions.get(crashesSeen)) + " at " + Arrays.toString(t.getStackTrace()) + " keys " + FirebaseCrashlytics.customKeys);
        for (; reviewsSeen < ReviewManager.launches.size(); reviewsSeen++) out.println("review <- launched on " + ReviewManager.launches.get(reviewsSeen));
    }

    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)");

    /** Splits a line into words; quotes keep spaces in a word. */
    static List<String> words(String line) {
        List<String> words = new ArrayList<>();
        Matcher m = TOKEN.matcher(line);
        while (m.find()) words.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
        return words;
    }

    /** A permission's full name: RECORD_AUDIO stands for android.permission.RECORD_AUDIO. */
    static List<String> permissions(List<String> names) {
        List<String> full = new ArrayList<>();
        for (String name : names) full.add(name.contains(".") ? name : "android.permission." + name);
        return full;
    }

    /**
     * The player answers the pending permission request: the named permissions (all, when none is
     * named) get this answer and the others the opposite; Android then calls the activity back.
     */
    public void answer(boolean grant, List<String> named) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == requestAnswered) throw new IllegalStateException("no permission request is pending");
        requestAnswered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            boolean granted = named.isEmpty() || named.contains(permission) ? grant : !grant;
            // Any permission can be granted here, even one the manifest does not declare, which
            // Android denies without asking.
            if (granted) shadowOf(activity.getApplication()).grantPermissions(permission);
            else shadowOf(activity.getApplication()).denyPermissions(permission);
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Unity's calls on GameNotificationManager: set|repeat|cancel|cancelAll|deleteChannel. */
    void notification(List<String> w) {
        boolean repeat = w.get(1).equals("repeat");
        int title = repeat ? 5 : 4;
        ArrayList<NotificationAction> actions = new ArrayList<>();
        for (int i = title + 2; i < w.size(); i++) {
            String[] action = w.get(i).split(":", 2);
            actions.add(new NotificationAction(action[0], action[action.length - 1], "notify_icon_small", true, "Notifications", "OnAction"));
        }
        switch (w.get(1)) {
            case "set":
                GameNotificationManager.SetNotification(Integer.parseInt(w.get(2)), Long.parseLong(w.get(3)), w.get(title), w.get(title + 1), w.get(title),
                        0, null, 1, 1, "notify_icon_big", "notify_icon_small", NOTIFY_COLOR, "game", "Game notifications", actions);
                break;
            case "repeat":
                GameNotificationManager.SetRepeatingNotification(Integer.parseInt(w.get(2)), Long.parseLong(w.get(3)), w.get(title), w.get(title + 1), w.get(title),
                        Long.parseLong(w.get(4)), 0, null, 1, 1, "notify_icon_big", "notify_icon_small", NOTIFY_COLOR, "game", "Game notifications", actions);
                break;
            case "cancel":
                GameNotificationManager.CancelNotification(Integer.parseInt(w.get(2)));
                break;
            case "cancelAll":
                GameNotificationManager.CancelAllNotifications();
                break;
            case "deleteChannel":
                GameNotificationManager.DeleteChannel(w.get(2));
                break;
            default:
                throw new IllegalArgumentException("unknown notify call: " + w.get(1));
        }
    }

    /** A file the game saved: a relative path is in the app's files dir. */
    File file(String path) {
        return path.startsWith("/") ? new File(path) : new File(activity.getFilesDir(), path);
    }

    /** Runs one line of the script. */
    public void exec(String line) throws Exception {
        // $code: the code the gateway mailed last
        if (!gateway.mails.isEmpty()) line = line.replace("$code", gateway.mails.get(gateway.mails.size() - 1).replaceAll(".* ", ""));
        List<String> w = words(line);
        if (w.isEmpty() || w.get(0).startsWith("#")) return;
        SDKProxy sdk = SDKProxy.getInstance();
        String rest = line.trim().substring(w.get(0).length()).trim();
        switch (w.get(0)) {
            case "login":
                sdk.login();
                break;
            case "logout":
                sdk.logout();
                break;
            case "pay":
                sdk.pay(w.get(1), w.get(2), w.get(3), w.get(4), w.get(5), w.get(6), w.get(7));
                break;
            case "trackEvent":
                sdk.trackEvent(w.get(1), rest.substring(w.get(1).length()).trim());
                break;
            case "crashlyticsSetUserId":
                sdk.crashlyticsSetUserId(w.get(1));
                break;
            case "crashlyticsLogException":
                sdk.crashlyticsLogException(w.get(1), w.get(2).replace("\\n", "\n"), w.size() > 3 ? w.get(3) : null);
                break;
            case "showInAppReview":
                sdk.showInAppReview();
                break;
            case "permission": {
                PermissionManager permissions = PermissionManager.getInstance();
                List<String> names = permissions(w.subList(2, w.size()));
                if (w.get(1).equals("has"))
                    out.println(names.get(0) + ": " + (permissions.hasPermission(names.get(0)) ? "granted" : "not granted"));
                else if (w.get(1).equals("request"))
                    permissions.requestPermission(names.get(0));
                else if (w.get(1).equals("requestMany"))
                    permissions.requestPermissions(new ArrayList<>(names));
                else
                    throw new IllegalArgumentException("unknown line: " + line);
                break;
            }
            case "grant":
            case "deny":
                answer(w.get(0).equals("grant"), permissions(w.subList(1, w.size())));
                break;
            case "notify":
                notification(w);
                break;
            case "png":
                try (InputStream png = activity.getResources().openRawResource(com.unity3d.player.androidres.R.drawable.notify_icon_big)) {
                    Files.copy(png, file(w.get(1)).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                out.println("wrote " + file(w.get(1)));
                break;
            case "share":
                AndroidUtils.ShareImage(file(w.get(1)).getPath(), w.size() > 2 ? w.get(2) : "");
                break;
            case "type":
                type(w.get(1), w.get(2));
                break;
            case "tap":
                tap(w.get(1));
                break;
            case "back":
                top().onBackPressed();
                break;
            case "screenshot":
                View root = (top() != null ? top().getWindow() : activity.getWindow()).getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream png = new FileOutputStream(w.get(1))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                }
                break;
            case "signin":
            case "cancel": {
                // The sign-in screen answers the activity started last for a result: the chosen account, or none.
                Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
                Intent chosen = w.size() < 4 ? null : new Intent().putExtra("id", w.get(2)).putExtra("email", w.get(3))
                        .putExtra("token", UUID.randomUUID().toString());
                shadowOf(activity).receiveResult(asked, chosen == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, chosen);
                break;
            }
            case "wait":
                waitFor(Double.parseDouble(w.get(1)));
                return;
            default:
                throw new IllegalArgumentException("unknown line: " + line);
        }
        waitFor(0.3);
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        servers(System.getProperty("clientId", CLIENT_ID));
        gateway.addAccount("alice01", "secret1", "alice@example.com");
        gateway.addAccount("carol01", "secret3", "carol@example.com").scopes.add("validation.email:req");
        out.println("gateway on 127.0.0.1:" + gateway.port() + " (accounts alice01 / secret1; carol01 / secret3, e-mail not verified), ITS server on " + its.url());
        startApp();
        await(() -> !gateway.calls("OpenGameLog").isEmpty() || top() != null);
        for (String line : Files.readAllLines(Paths.get(script))) {
            if (line.isBlank()) continue;
            out.println("> " + line);
            exec(line);
        }
        report();
        stop();
    }
}
