/*
 * Schedules local notifications for a Unity game through AlarmManager and posts them when the
 * alarm fires. The static methods read UnityPlayer.currentActivity, create or update the channel,
 * and pack every notification field into extras of an intent aimed at this receiver. That intent
 * is registered as a PendingIntent whose request code is the notification id. When the alarm
 * fires, onReceive reads the extras back, then builds and posts the notification under the same
 * id. PendingIntent matching ignores extras, so CancelNotification can rebuild a bare intent with
 * that request code to remove the alarm.
 */
package com.zalmetec.unityplugin.notification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.zalmetec.unityplugin.ZalmetecGameActivity;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public class GameNotificationManager extends BroadcastReceiver {

    /**
     * Reuses the channel already registered under channel_id, or makes one at default importance,
     * then sets its fields and registers it. For an existing id the platform applies the new name
     * and description but keeps the user's own settings. Callers pass the notification title as
     * channel_name, so the channel shows the most recently scheduled title.
     */
    private static void CreateChannel(String channel_id,
                               String channel_name,
                               String channel_description,
                               boolean enableLights,
                               boolean enableVibration){
        NotificationManager notificationManager =
                (NotificationManager) UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = notificationManager.getNotificationChannel(channel_id);

        if(channel == null)
            channel = new NotificationChannel(channel_id, channel_name, NotificationManager.IMPORTANCE_DEFAULT);

        channel.setName(channel_name);
        channel.setDescription(channel_description);
        channel.enableLights(enableLights);
        channel.enableVibration(enableVibration);

        Log.i("Unity", "CreateChannel:" + channel_id + "," + channel_name);
        notificationManager.createNotificationChannel(channel);
    }
    public static void DeleteChannel(String channel_id){
        NotificationManager notificationManager =
                (NotificationManager) UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.deleteNotificationChannel(channel_id);
    }

    /**
     * Schedules a one-shot notification that fires seconds from now. The int flags sound, vibrate
     * and lights count as on only when equal to 1, and a null channel falls back to "default".
     */
    public static void SetNotification(int id,
                                       long seconds,
                                       String title,
                                       String message,
                                       String ticker,
                                       int sound,
                                       String soundName,
                                       int vibrate,
                                       int lights,
                                       String lIcon,
                                       String sIcon,
                                       int color,
                                       String channel,
                                       String channelDescription,
                                       ArrayList<NotificationAction> actions) {

        if(channel == null){
            channel = "default";
        }
        CreateChannel(channel, title, channelDescription, (lights == 1), (vibrate == 1));
        Log.i("Unity", "SetNotification" + ":" + title + "," + message);
        // Clears any alarm still pending under this id before the new one is set.
        CancelNotification(id);

        final Activity activity = UnityPlayer.currentActivity;

        Intent notificationIntent = new Intent(activity, GameNotificationManager.class);
        notificationIntent.putExtra("ticker", ticker);
        notificationIntent.putExtra("title", title);
        notificationIntent.putExtra("message", message);
        notificationIntent.putExtra("id", id);
        notificationIntent.putExtra("color", color);
        notificationIntent.putExtra("sound",sound == 1);
        notificationIntent.putExtra("soundName",soundName);
        notificationIntent.putExtra("vibrate",vibrate == 1);
        notificationIntent.putExtra("lights",lights == 1);
        notificationIntent.putExtra("l_icon",lIcon);
        notificationIntent.putExtra("s_icon", sIcon);
        notificationIntent.putExtra("channel", channel);

        // The actions travel inside a Bundle, and onReceive treats the presence of that Bundle as
        // the mark of an alarm broadcast.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("actions", actions);
        notificationIntent.putExtra("actionsBundle", bundle);

        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Request code id keys the alarm. FLAG_UPDATE_CURRENT lets a later call with the same id
        // refresh the extras, and CancelNotification finds the alarm by the same code.
        PendingIntent broadcast = PendingIntent.getBroadcast(activity, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final long currentTime = System.currentTimeMillis();
        // This is a wall-clock trigger: seconds = 90 gives now + 90000 ms. RTC_WAKEUP wakes the
        // device to deliver it, and a trigger time already past fires at once.
        final long triggerTime = currentTime + (seconds * 1000);
        am.setExact(AlarmManager.RTC_WAKEUP, triggerTime, broadcast);

        return;
    }

    /**
     * Packs the intent the same way as SetNotification, but the alarm repeats every repeatSeconds
     * after the first trigger. It skips CancelNotification and relies on setRepeating to replace
     * any alarm with a matching PendingIntent.
     */
    public static void SetRepeatingNotification(int id,
                                       long seconds,
                                       String title,
                                       String message,
                                       String ticker,
                                       long repeatSeconds,
                                       int sound,
                                       String soundName,
                                       int vibrate,
                                       int lights,
                                       String lIcon,
                                       String sIcon,
                                       int color,
                                       String channel,
                                       String channelDescription,
                                       ArrayList<NotificationAction> actions) {

        if(channel == null){
            channel = "default";
        }
        CreateChannel(channel, title, channelDescription, (lights == 1), (vibrate == 1));
        Log.i(ZalmetecGameActivity.TAG, "SetRepeatingNotification" + ":" + title + "," + message);

        final Activity activity = UnityPlayer.currentActivity;

        Intent notificationIntent = new Intent(activity, GameNotificationManager.class);
        notificationIntent.putExtra("ticker", ticker);
        notificationIntent.putExtra("title", title);
        notificationIntent.putExtra("message", message);
        notificationIntent.putExtra("id", id);
        notificationIntent.putExtra("color", color);
        notificationIntent.putExtra("sound",sound == 1);
        notificationIntent.putExtra("soundName",soundName);
        notificationIntent.putExtra("vibrate",vibrate == 1);
        notificationIntent.putExtra("lights",lights == 1);
        notificationIntent.putExtra("l_icon",lIcon);
        notificationIntent.putExtra("s_icon", sIcon);
        notificationIntent.putExtra("channel", channel);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("actions", actions);
        notificationIntent.putExtra("actionsBundle", bundle);

        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        PendingIntent broadcast = PendingIntent.getBroadcast(activity, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final long currentTime = System.currentTimeMillis();
        final long triggerTime = currentTime + (seconds * 1000);
        // repeatSeconds = 3600 gives a 3600000 ms interval. Since API 19 setRepeating alarms are
        // inexact, so deliveries may drift.
        am.setRepeating( AlarmManager.RTC_WAKEUP, triggerTime, repeatSeconds * 1000, broadcast );
        return;
    }

    /**
     * Runs for both alarm broadcasts and action-button taps. Only the alarm broadcast carries the
     * actions bundle, so only it gets past the early return and posts a notification. Missing
     * extras fall back to 0, false or null.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String ticker = intent.getStringExtra("ticker");
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        String sIcon = intent.getStringExtra("s_icon");
        String lIcon = intent.getStringExtra("l_icon");
        int color = intent.getIntExtra("color", 0);
        Boolean sound = intent.getBooleanExtra("sound",false);
        String soundName = intent.getStringExtra("soundName");
        Boolean vibrate = intent.getBooleanExtra("vibrate",false);
        Boolean lights = intent.getBooleanExtra("lights",false);
        int id = intent.getIntExtra("id", 0);
        String channel = intent.getStringExtra("channel");

        Bundle bundle = intent.getBundleExtra("actionsBundle");
        // A tapped action button broadcasts here without the bundle: there is nothing to post.
        if (bundle == null) return;
        ArrayList<NotificationAction> actions = bundle.getParcelableArrayList("actions");
        Log.i(ZalmetecGameActivity.TAG, "onReceiveNotification" + ":" + title + "," + message);


        final Resources res = context.getResources();
        final String packageName = context.getPackageName();

        // Tapping the notification opens the app's launcher activity; if the package has none, no
        // notification is posted.
        Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);

        if (i == null)
        {
            Log.e(ZalmetecGameActivity.TAG, "can not getLaunchIntentForPackage:" + packageName);
            return;
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(i);
        // Every notification uses request code 0 with the same launch intent, so all of them share
        // one PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The channel id must name an existing channel, which the scheduling methods create
        // through CreateChannel before setting the alarm. setAutoCancel dismisses the notification
        // on tap, and BigTextStyle shows the whole message when expanded.
        Notification.Builder builder = new Notification.Builder(context, channel)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                ;


        // A color of 0 means no accent color, which leaves the system default.
        if (color != 0) {
            builder.setColor(color);
        }


        if (ticker != null && ticker.length() > 0) {
            builder.setTicker(ticker);
        }

        // Icons arrive as drawable resource names and are resolved with getIdentifier at post
        // time; getIdentifier yields 0 when no drawable of that name exists.
        if (sIcon != null && sIcon.length() > 0) {
            builder.setSmallIcon(res.getIdentifier(sIcon, "drawable", context.getPackageName()));
        }

        if (lIcon != null && lIcon.length() > 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(res,  res.getIdentifier(lIcon, "drawable", context.getPackageName())));
        }

        if(actions != null){
            // Buttons keep list order, and each button's index becomes its PendingIntent request
            // code.
            for (int buttonIndex = 0; buttonIndex < actions.size(); buttonIndex++) {
                final NotificationAction action = actions.get(buttonIndex);
                // Stays 0, meaning no icon, when the action names none or the name does not
                // resolve.
                int iconId = 0;
                if (action.getIcon() != null && action.getIcon().length() > 0) {
                    iconId = res.getIdentifier(action.getIcon(), "drawable", context.getPackageName());
                }
                PendingIntent pendingIntent = buildActionIntent(context, action, buttonIndex);
                builder.addAction(iconId, action.getTitle(), pendingIntent);
            }
        }
        Notification notification = builder.build();
        // Posting under the alarm's id replaces any notification already shown with that id, such
        // as the previous firing of a repeating alarm.
        notificationManager.notify(id, notification);
    }

    /**
     * Builds a button intent that broadcasts back to this receiver, from the receiver's context as
     * the game's activity may be gone. The "id" extra holds the button index, not the notification
     * id.
     */
    private static PendingIntent buildActionIntent(Context context, NotificationAction action, int buttonIndex)
    {
        Intent intent = new Intent(context, GameNotificationManager.class);
        // The action keeps this intent from matching an alarm's, whose request code is the
        // notification id.
        intent.setAction("com.zalmetec.unityplugin.notification.ACTION_BUTTON");
        intent.putExtra("id", buttonIndex);
        intent.putExtra("gameObject", action.getGameObject());
        intent.putExtra("handlerMethod", action.getHandlerMethod());
        intent.putExtra("actionId", action.getIdentifier());
        intent.putExtra("foreground", action.isForeground());
        // Intents with equal action and component compare equal whatever their extras. With a
        // request code of buttonIndex, button 0 of every notification therefore shares one
        // PendingIntent, and each new notification refreshes its extras to the latest action's
        // values.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, buttonIndex, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return  pendingIntent;
    }

    /**
     * Matches the alarm's PendingIntent by component and request code; extras play no part in the
     * match, so this bare intent finds it. Only the scheduled alarm, repeating or not, is removed;
     * a notification already posted stays.
     */
    public static void CancelNotification(int notificationId) {
        final Activity activity = UnityPlayer.currentActivity;
        Intent notificationIntent = new Intent(activity, GameNotificationManager.class);
        AlarmManager am = (AlarmManager) activity.getSystemService( Context.ALARM_SERVICE);
        PendingIntent pending = PendingIntent.getBroadcast( activity, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );

        am.cancel(pending);
    }

    /**
     * Removes every notification this app has posted. Scheduled alarms are left alone and will
     * still post when they fire.
     */
    public static void CancelAllNotifications() {
        final Activity activity = UnityPlayer.currentActivity;
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

}
