/*
 * Singleton HTTP client for a task and notification service. `init` stores the write key and
 * signing key and builds the `Connection` that every request method uses, so it must be called
 * first. Each request method fills a `JSONObject`, adds an HMAC-SHA256 signature from
 * `generateSignature`, and sends it through `Connection` either as a URL query or as a JSON body,
 * with URLs built by `getApi`. The reply is then turned into calls on the caller's listener.
 * Install-referrer polling runs on one scheduler thread, with a delay that grows after each failed
 * try, and results from validation and polling are written to static `ItsState` fields.
 */
package com.dalrolia.itc.its.networks;

import com.dalrolia.itc.its.inteface.ISdkCallBackListener;
import com.dalrolia.itc.its.inteface.ISdkGetNotificationListListener;
import com.dalrolia.itc.its.inteface.ISdkGetTaskListListener;
import com.dalrolia.itc.its.inteface.ISdkNotificationUpdateListener;
import com.dalrolia.itc.its.inteface.ISdkTaskListener;
import com.dalrolia.itc.its.inteface.ISdkTaskManagerInitListener;
import com.dalrolia.itc.its.inteface.ISdkTaskUpdateListener;
import com.dalrolia.itc.its.model.objects.CompletedTaskInfoModel;
import com.dalrolia.itc.its.model.objects.NotificationDetail;
import com.dalrolia.itc.its.model.objects.TaskDetail;
import com.dalrolia.itc.its.obf.ItsState;
import com.dalrolia.itc.its.obf.ItsUtils;
import com.dalrolia.itc.its.utils.SdkException;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiManager {

    private static final long MAX_DELAY = 6000l;
    /**
     * Volatile so that the double-checked locking in `getInstance` never hands another thread a
     * partly built instance.
     */
    private static volatile ApiManager instance;
    /**
     * Static multiplier for `increaseDelay`. It starts at 1 and is clamped to 4 before use, so the
     * delay stops growing after a few failures.
     */
    private static long step = 1;
    /**
     * Null until `init` runs; every request method dereferences it.
     */
    Connection connection;
    private String mWritekey = "";
    private String mSigningkey = "";
    private String mApplicationId = "";
    /**
     * Poll delay in seconds. It starts at 0, so the first `pollInstallReferrer` call fires at
     * once.
     */
    private long currentDelay = 0;
    /**
     * One thread, so polls never overlap. After `stopPolling` shuts it down it accepts no new
     * tasks.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Set only by `stopPolling` and never cleared, so once polling ends it stays ended for this
     * instance.
     */
    private boolean isPollingStopped = false;


    /**
     * Builds the signed string by sorting keys in natural `String` order and joining them as
     * `key=value` pairs with `&`, then signs it with the signing key. For example,
     * `{"task_id":"t1"}` signs `"task_id=t1"`. Callers add `"signature"` only after this returns,
     * so it is never part of its own input.
     */
    private String generateSignature(JSONObject params) throws JSONException {
        TreeMap<String, Object> sortedParams = new TreeMap<>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            sortedParams.put(key, params.get(key));
        }

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : sortedParams.entrySet()) {
            String value;
            // Arrays and nested objects sign as their JSON text, e.g. `notification_ids=["n1"]`.
            if (entry.getValue() instanceof JSONArray) {
                value = ((JSONArray) entry.getValue()).toString();
            } else {
                value = entry.getValue().toString();
            }
            sb.append(entry.getKey()).append("=").append(value).append("&");
        }
        // Drops the trailing `&`. With no keys the builder is empty and this throws; every caller
        // catches `Exception` and then sends the request unsigned.
        sb.deleteCharAt(sb.length() - 1);
        return ItsUtils.hmacSha256(sb.toString(), this.mSigningkey);
    }

    /**
     * Used when the path already carries its query, since null pairs add nothing.
     */
    private String getApi(String url) {
        return getApi(url, null);
    }

    /**
     * Lazy singleton: the unlocked check skips the lock once the instance exists, and the second
     * check inside the lock stops two racing threads from each creating one.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    private String getApi(String path, JSONObject pairs) {
        String query = "";
        // The base URL can be overridden with the system property `its.api.url`; path and query
        // are appended to it as-is.
        String api = System.getProperty("its.api.url", "https://gw.sdk-api.example/gmr");
        try {
            // Null pairs jump to the catch, leaving the query empty.
            if (pairs == null) throw new Exception("Empty");
            StringBuffer params = new StringBuffer();
            Iterator<String> iterator = pairs.keys();
            int index = 0;
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = pairs.getString(key);
                String format = "";
                // The first key opens the query with `?` and the rest follow with `&`, in the
                // order `keys()` yields them. For example, `user_id=u` then `character_id=c` gives
                // `"?user_id=u&character_id=c"`.
                if (index == 0) {
                    format = String.format("?%s=", key);
                } else {
                    format = String.format("&%s=", key);
                }
                index = index + 1;
                // Only values are URL-encoded as UTF-8; keys go in raw.
                params.append(format).append(URLEncoder.encode(value, "UTF-8"));
            }
            // Assigned only after the whole loop, so a failure on any key drops the entire query,
            // not just that pair.
            query = params.toString();
        } catch (Exception ignored) {
            // no query string on missing or unreadable parameters
        }
        return api + path + query;
    }

    /**
     * Must run before any request method. It returns `this` so it can be chained after
     * `getInstance()`.
     */
    public ApiManager init(String writekey, String singingKey) {
        this.mWritekey = writekey;
        this.mSigningkey = singingKey;
        this.connection = new Connection(4, this.mWritekey, " ");
        return this;
    }

    /**
     * The post-increment runs between the two reads of `step`, so the delay is `5·s·(s+1)·60`
     * seconds. From `step`=1 this gives 600, then 1800, 3600, 6000. After that `step` is 5, gets
     * clamped back to 4, and yields 6000 on every later failure.
     */
    private void increaseDelay() {
        if (step > 4) step = 4;
        currentDelay = (5 * step++ * step) * 60;
    }

    /**
     * Schedules `pollInstallReferrer` after `currentDelay`, and that method waits `currentDelay`
     * again before its request. A first retry at 600 s therefore fires about 1200 s after the
     * failure.
     */
    private void scheduleNextPoll(String req_id, ISdkCallBackListener callBackListener) {
        if (!isPollingStopped) {
            scheduler.schedule(() -> pollInstallReferrer(req_id, callBackListener), currentDelay, TimeUnit.SECONDS);
        }
    }

    /**
     * Sets the flag before shutting the scheduler down, so later checks of the flag stop any
     * further scheduling on the dead executor.
     */
    private void stopPolling() {
        isPollingStopped = true;
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
    }


    /**
     * Each pass sends one GET. A JSON object reply stores it, stops polling and notifies the
     * listener; an error or non-JSON reply raises the delay and schedules another pass. Polling
     * only ends on success, so the listener hears nothing while retries continue.
     */
    public void pollInstallReferrer(String req_id, ISdkCallBackListener listener) {
        Runnable pollInstallReferrerTask = () -> {
            if (isPollingStopped) {
                stopPolling();
                return;
            }
            // `req_id` is concatenated into the path without URL encoding.
            this.connection.get(this.getApi("/onelink/api/v1/install-referrer?req_id=" + req_id), new Connection.Callback() {
                @Override
                public void onResponse(String bodyString) {
                    try {
                        JSONObject jsonObject = new JSONObject(bodyString);
                        // Stored before `stopPolling` and the callback, so the listener can read
                        // `ItsState.installReferrer` immediately.
                        ItsState.installReferrer = jsonObject;
                        // stop poll
                        stopPolling();
                        listener.onCallbackSuccessful();
                    } catch (Exception ignored) {
                        // increase delay and poll once
                        increaseDelay();
                        // Retries use `ItsState.referrerRequestId`, not the `req_id` passed to
                        // this call.
                        scheduleNextPoll(ItsState.referrerRequestId, listener);
                    }
                }

                @Override
                public void onError(String bodyString) {
                    // increase delay and poll once
                    increaseDelay();
                    scheduleNextPoll(ItsState.referrerRequestId, listener);
                }
            });
        };

        scheduler.schedule(pollInstallReferrerTask, currentDelay, TimeUnit.SECONDS);
    }

    /**
     * Asks the server whether the configured write key is valid; on success it records app
     * settings in `ItsState` before calling `onSuccess`.
     */
    public void validateSdkInfo(ISdkTaskManagerInitListener callBackListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("write_key", this.mWritekey);
        } catch (Exception ignored) {

        }
        // Posts an empty body; the `params` built above are not sent.
        this.connection.post(this.getApi("/task/api/v1/gamers/validate-write-key"), "", new Connection.Callback() {
            @Override
            public void onResponse(String bodyString) {
                try {
                    JSONObject jsonObject = new JSONObject(bodyString);
                    // A missing, null or false `isValid` all count as invalid and return before
                    // `ItsState` is touched.
                    if (!jsonObject.has("isValid") || jsonObject.isNull("isValid") || !jsonObject.getBoolean("isValid")) {
                        callBackListener.onError(new SdkException("Write key is invalid"));
                        return;
                    }
                    // Absent fields fall back to defaults: `appMode` becomes `""` and
                    // `clipboardAccess` becomes true.
                    ItsState.appMode = jsonObject.has("appMode") ? jsonObject.getString("appMode") : "";
                    ItsState.clipboardAccess = jsonObject.has("clipboardAccess") ? jsonObject.getBoolean("clipboardAccess") : true;
                    callBackListener.onSuccess();
                } catch (Exception e) {
                    callBackListener.onError(new SdkException(e));
                }
            }

            @Override
            public void onError(String bodyString) {
                callBackListener.onError(new SdkException("Validate Writeky Failed: Server->Error: " + bodyString));
            }
        });
    }

    /**
     * No-op default. Each task call that passes a non-null listener replaces this shared field; a
     * null argument keeps the previous listener. Each call's response goes to the listener in place
     * when it was sent (a local of the same name), so overlapping calls each hear their own.
     */
    ISdkTaskUpdateListener taskUpdateListener = new ISdkTaskUpdateListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError(SdkException e) {

        }
    };

    /**
     * Signs the three keys in the order `completed_task_info`, `status`, `task_id`, with the
     * nested object signed as its JSON text. A null `task_info` throws partway through, leaving an
     * unsigned partial body that is still sent.
     */
    public void taskStatusUpdate(String task_id, CompletedTaskInfoModel task_info, ISdkTaskUpdateListener updateListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("task_id", task_id);
            params.put("status", task_info.getStatus());
            JSONObject completed_task_info = new JSONObject();
            completed_task_info.put("banner_time_viewed", task_info.getBannerTimeViewed());
            completed_task_info.put("video_played_length", task_info.getVideoPlayedLength());
            completed_task_info.put("video_total_length", task_info.getVideoTotalLength());
            params.put("completed_task_info", completed_task_info);
            String signature = generateSignature(params);
            params.put("signature", signature);
        } catch (Exception ignored) {

        }
        if (updateListener != null) this.taskUpdateListener = updateListener;
        final ISdkTaskUpdateListener taskUpdateListener = this.taskUpdateListener;
        // `task_id` is formatted into the path unencoded; the body is the JSON text of `params`.
        this.connection.put(this.getApi(String.format("/task/api/v1/gamers/tasks/%s", task_id)), String.valueOf(params), new Connection.Callback() {
            @Override
            public void onResponse(String bodyString) {
                try {
                    JSONObject jsonObject = new JSONObject(bodyString);
                    // Any reply that parses as a JSON object counts as success; its contents are
                    // not checked.
                    taskUpdateListener.onSuccess();
                } catch (Exception e) {
                    taskUpdateListener.onError(new SdkException(e));
                }
            }

            @Override
            public void onError(String bodyString) {
                taskUpdateListener.onError(new SdkException(bodyString));
            }
        });
    }

    /**
     * Sends one id in an array. The signed string is `notification_ids=["n1"]&read_state=read`,
     * because `notification_ids` sorts before `read_state`.
     */
    public void notificationMarkRead(String notification_id, ISdkNotificationUpdateListener updateListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("read_state", "read");
            JSONArray notification_ids = new JSONArray();
            notification_ids.put(notification_id);
            params.put("notification_ids", notification_ids);
            String signature = generateSignature(params);
            params.put("signature", signature);
        } catch (Exception ignored) {

        }
        // Same shared-listener handoff as the task calls: a non-null argument replaces the field,
        // and this request keeps a local copy.
        if (updateListener != null) this.notificationUpdateListener = updateListener;
        final ISdkNotificationUpdateListener notificationUpdateListener = this.notificationUpdateListener;
        this.connection.put(this.getApi("/task/api/v1/gamers/notifications/read_state"), String.valueOf(params), new Connection.Callback() {
            @Override
            public void onResponse(String bodyString) {
                try {
                    JSONObject jsonObject = new JSONObject(bodyString);
                    notificationUpdateListener.onSuccess();
                } catch (Exception e) {
                    notificationUpdateListener.onError(new SdkException(e));
                }
            }

            @Override
            public void onError(String bodyString) {
                notificationUpdateListener.onError(new SdkException(bodyString));
            }
        });
    }

    /**
     * Hits the same endpoint as `notificationMarkRead` but with `read_state` set to `"unread"`. An
     * empty list sends `[]`; a null list throws in the loop, so only `read_state` is sent,
     * unsigned.
     */
    public void notificationMarkSeen(ArrayList<String> notification_ids, ISdkNotificationUpdateListener updateListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("read_state", "unread");
            JSONArray arr_ids = new JSONArray();
            for (String id : notification_ids) arr_ids.put(id);
            params.put("notification_ids", arr_ids);
            String signature = generateSignature(params);
            params.put("signature", signature);
            System.out.println(params.toString(4));
        } catch (Exception ignored) {

        }

        if (updateListener != null) this.notificationUpdateListener = updateListener;
        final ISdkNotificationUpdateListener notificationUpdateListener = this.notificationUpdateListener;
        this.connection.put(this.getApi("/task/api/v1/gamers/notifications/read_state"), String.valueOf(params), new Connection.Callback() {
            @Override
            public void onResponse(String bodyString) {
                try {
                    JSONObject jsonObject = new JSONObject(bodyString);
                    notificationUpdateListener.onSuccess();
                } catch (Exception e) {
                    notificationUpdateListener.onError(new SdkException(e));
                }
            }

            @Override
            public void onError(String bodyString) {
                notificationUpdateListener.onError(new SdkException(bodyString));
            }
        });
    }

    /**
     * Signs `read_state=read&task_ids=[...]` and reports through the shared task listener the same
     * way `taskStatusUpdate` does.
     */
    public void taskMarkIsList(ArrayList<String> task_ids, ISdkTaskUpdateListener updateListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("read_state", "read");
            JSONArray arr_ids = new JSONArray();
            for (String id : task_ids) arr_ids.put(id);
            params.put("task_ids", arr_ids);
            String signature = generateSignature(params);
            params.put("signature", signature);
        } catch (Exception ignored) {

        }

        if (updateListener != null) this.taskUpdateListener = updateListener;
        final ISdkTaskUpdateListener taskUpdateListener = this.taskUpdateListener;
        this.connection.put(this.getApi("/task/api/v1/gamers/tasks/read_state"), String.valueOf(params), new Connection.Callback() {
            @Override
            public void onResponse(String bodyString) {
                try {
                    JSONObject jsonObject = new JSONObject(bodyString);
                    taskUpdateListener.onSuccess();
                } catch (Exception e) {
                    taskUpdateListener.onError(new SdkException(e));
                }
            }

            @Override
            public void onError(String bodyString) {
                taskUpdateListener.onError(new SdkException(bodyString));
            }
        });
    }

    /**
     * Signs only `task_id=<id>` and posts to the task's claim-reward path.
     */
    public void taskClaimReward(String task_id, ISdkTaskUpdateListener updateListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("task_id", task_id);
            String signature = generateSignature(params);
            params.put("signature", signature);
            System.out.println(params.toString(4));
        } catch (Exception ignored) {

        }

        if (updateListener != null) this.taskUpdateListener = updateListener;
        final ISdkTaskUpdateListener taskUpdateListener = this.taskUpdateListener;
        this.connection.post(this.getApi(String.format("/task/api/v1/gamers/tasks/%s/claim-reward", task_id)), String.valueOf(params), new Connection.Callback() {
            @Override
            public void onResponse(String bodyString) {
                try {
                    JSONObject result = new JSONObject(bodyString);

                    // Success requires `status` to equal the string `"rewarded"`. Any other value,
                    // or a missing `status`, is thrown with the value or `"null"` in the message
                    // and then wrapped again in the catch below.
                    if (!result.has("status") || !result.get("status").equals("rewarded"))
                        throw new SdkException("Error claim reward: "
                                .concat(result.has("status") ? String.format("%s", result.get("status")) : "null"));

                    taskUpdateListener.onSuccess();
                } catch (Exception e) {
                    taskUpdateListener.onError(new SdkException(e));
                }
            }

            @Override
            public void onError(String error) {
                taskUpdateListener.onError(new SdkException(error));
            }
        });
    }

    /**
     * Sends the signed ids as a URL query and turns the reply array into `TaskDetail` objects.
     */
    public void getUserTaskList(String user_id, String user_character_id, ISdkGetTaskListListener getTaskListListener) {
        JSONObject params = new JSONObject();
        System.nanoTime();
        try {
            params.put("user_id", user_id);
            params.put("character_id", user_character_id);
            String signature = this.generateSignature(params);
            params.put("signature", signature);
            // Added after signing, so `response_type` travels in the query but is not covered by
            // the signature.
            params.put("response_type", "code");
        } catch (Exception ignored) {

        }
        this.connection.get(this.getApi("/task/api/v1/gamers/tasks", params), new Connection.Callback() {
            @Override
            public void onResponse(String bodyString) {
                ArrayList<TaskDetail> tasks = new ArrayList<>();
                try {
                    // All or nothing: if any element fails to parse or build, the listener gets
                    // only `onError` and none of the tasks already built.
                    JSONArray jsonArray = new JSONArray(bodyString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        TaskDetail task = new TaskDetail(jsonObject);
                        tasks.add(task);
                    }
                    getTaskListListener.onSuccess(tasks);
                } catch (Exception e) {
                    getTaskListListener.onError(new SdkException(e));
                }
            }

            @Override
            public void onError(String bodyString) {
                // The server's error body is dropped in favour of a fixed message.
                getTaskListListener.onError(new SdkException("Get user's List task failed"));
            }
        });
    }

    public void getUserNotificationList(String user_id, String user_character_id, ISdkGetNotificationListListener getNotificationListListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", user_id);
            params.put("character_id", user_character_id);
            String signature = this.generateSignature(params);
            params.put("signature", signature);
            params.put("response_type", "code");
        } catch (Exception ignored) {

        }
        this.connection.get(this.getApi("/task/api/v1/gamers/notifications", params), new Connection.Callback() {
            @Override
            public void onResponse(String bodyString) {
                ArrayList<NotificationDetail> notifications = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(bodyString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        NotificationDetail notification = new NotificationDetail(jsonObject);
                        notifications.add(notification);
                    }
                    getNotificationListListener.onSuccess(notifications);
                } catch (Exception e) {
                    getNotificationListListener.onError(new SdkException(e));
                }
            }

            @Override
            public void onError(String bodyString) {
                getNotificationListListener.onError(new SdkException("Get user's List notification failed"));
            }
        });
    }

    /**
     * Reads `read_state.new` from the reply and calls `onNotifyNewTask` only when it is positive.
     */
    public void getUserTaskCount(String user_id, String user_character_id, ISdkTaskListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", user_id);
            params.put("character_id", user_character_id);
            String signature = this.generateSignature(params);
            params.put("signature", signature);
        } catch (Exception ignored) {

        }
        this.connection.get(this.getApi("/task/api/v1/gamers/tasks/count", params), new Connection.Callback() {
            @Override
            public void onResponse(String bodyString) {
                try {
                    JSONObject jsonObject = new JSONObject(bodyString).getJSONObject("read_state");
                    int newTasks = jsonObject.getInt("new");
                    // Zero or negative counts, missing fields and parse errors all end here
                    // silently, so the listener hears only about positive counts.
                    if (newTasks <= 0) throw new Exception("Empty");
                    listener.onNotifyNewTask(newTasks);
                } catch (Exception ignored) {

                }
            }

            // Transport errors are ignored, so a failed count looks the same as zero new tasks.
            @Override
            public void onError(String bodyString) {

            }
        });
    }

    /**
     * Mirrors `getUserTaskCount` against the notifications count path, and reports through the
     * same `onNotifyNewTask` callback.
     */
    public void getUserNotificationCount(String user_id, String user_character_id, ISdkTaskListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", user_id);
            params.put("character_id", user_character_id);
            String signature = this.generateSignature(params);
            params.put("signature", signature);
        } catch (Exception ignored) {

        }
        this.connection.get(this.getApi("/task/api/v1/gamers/notifications/count", params), new Connection.Callback() {
            @Override
            public void onResponse(String bodyString) {
                try {
                    JSONObject jsonObject = new JSONObject(bodyString).getJSONObject("read_state");
                    int newTasks = jsonObject.getInt("new");
                    if (newTasks <= 0) throw new Exception("Empty");
                    listener.onNotifyNewTask(newTasks);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(String bodyString) {

            }
        });
    }

    /**
     * No-op default shared by `notificationMarkRead` and `notificationMarkSeen`. A non-null
     * listener passed to either replaces it for that call and for later calls that pass null.
     */
    ISdkNotificationUpdateListener notificationUpdateListener = new ISdkNotificationUpdateListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError(SdkException e) {

        }
    };
}
