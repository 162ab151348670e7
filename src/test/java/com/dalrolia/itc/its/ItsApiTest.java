/*
 * Exercises ApiManager and the task and notification view models against a single ItsServer shared
 * by the whole class, reached through the its.api.url property. Each test uses its own user id, u1
 * to u6, so tasks from one test never show up in another test's lists. Results arrive through
 * callbacks, so tests either complete CompletableFutures and wait up to five seconds, or poll the
 * server's state with await.
 */
package com.dalrolia.itc.its;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrolia.itc.its.inteface.ISdkCallBackListener;
import com.dalrolia.itc.its.inteface.ISdkGetNotificationListListener;
import com.dalrolia.itc.its.inteface.ISdkGetTaskListListener;
import com.dalrolia.itc.its.inteface.ISdkNotificationUpdateListener;
import com.dalrolia.itc.its.inteface.ISdkTaskUpdateListener;
import com.dalrolia.itc.its.model.enums.NotificationType;
import com.dalrolia.itc.its.model.enums.TaskType;
import com.dalrolia.itc.its.model.objects.BannerTaskContent;
import com.dalrolia.itc.its.model.objects.CompletedTaskInfoModel;
import com.dalrolia.itc.its.model.objects.HtmlTaskContent;
import com.dalrolia.itc.its.model.objects.InAppTaskContent;
import com.dalrolia.itc.its.model.objects.NotificationDetail;
import com.dalrolia.itc.its.model.objects.PromotionNotificationContent;
import com.dalrolia.itc.its.model.objects.SurveyTaskContent;
import com.dalrolia.itc.its.model.objects.TaskDetail;
import com.dalrolia.itc.its.model.objects.TaskItemModel;
import com.dalrolia.itc.its.model.objects.VideoTaskContent;
import com.dalrolia.itc.its.networks.ApiManager;
import com.dalrolia.itc.its.obf.ItsState;
import com.dalrolia.itc.its.utils.SdkException;
import com.dalrolia.itc.its.viewmodel.NotificationViewModel;
import com.dalrolia.itc.its.viewmodel.TaskViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.its.ItsServer;

/** ApiManager and the task/notification view models against the ITS server stand-in. */
public class ItsApiTest {
    private static ItsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once per class, so server state persists across tests.
        server = new ItsServer("wk", "sk").start(0);
        System.setProperty("its.api.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void initApi() {
        // Re-run before every test because wrongSignKeyIsRefused puts a bad sign key into the
        // shared ApiManager singleton.
        ApiManager.getInstance().init("wk", "sk");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, then fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) Thread.sleep(20);
        assertTrue("timed out", done.getAsBoolean());
    }

    static JSONObject task(String type, String json) throws Exception {
        // The start and end timestamps use two forms, without and with milliseconds, so that
        // parsing of both is covered; task_name repeats the type.
        return new JSONObject(json).put("task_type", type).put("task_name", type)
                .put("start_date", "2024-05-01T12:00:00Z").put("end_date", "2024-05-31T12:00:00.000Z");
    }

    /**
     * Turns the two-callback listener into a future that completes with "success" or "error", so a
     * test can assert which one fired.
     */
    static ISdkTaskUpdateListener update(CompletableFuture<String> result) {
        return new ISdkTaskUpdateListener() {
            @Override
            public void onSuccess() {
                result.complete("success");
            }

            @Override
            public void onError(SdkException e) {
                result.complete("error");
            }
        };
    }

    /**
     * Same as update, but for notification listeners.
     */
    static ISdkNotificationUpdateListener notified(CompletableFuture<String> result) {
        return new ISdkNotificationUpdateListener() {
            @Override
            public void onSuccess() {
                result.complete("success");
            }

            @Override
            public void onError(SdkException e) {
                result.complete("error");
            }
        };
    }

    /**
     * Builds the client-side TaskDetail from the server's stored JSON, so the view model starts in
     * step with the server.
     */
    private TaskDetail serverTask(String id) throws Exception {
        return new TaskDetail(server.task(id));
    }

    @Test
    public void listsParseEveryTypeForTheUsersCharacter() throws Exception {
        // One task per type. The shared task_content and reward let every parsed field be checked
        // in one loop.
        String[] types = {"html", "survey", "banner", "video", "inapp-event", "email"};
        for (String type : types) {
            server.addTask("u1", "c1", task(type, "{\"task_content\": {\"time_views\": 15},"
                    + " \"reward_description\": {\"title\": \"Gold\", \"content_message\": \"100\\ngold\"}}"));
        }
        // Same user but another character, so it must not appear in c1's list; hence six tasks,
        // not seven.
        server.addTask("u1", "c2", task("html", "{}"));
        server.addNotification("u1", "c1", new JSONObject("{\"notification_type\": \"promotion\","
                + " \"notification_content\": {}, \"created_on\": \"2024-05-02T08:30:00Z\"}"));
        CompletableFuture<List<TaskDetail>> tasks = new CompletableFuture<>();
        ApiManager.getInstance().getUserTaskList("u1", "c1", new ISdkGetTaskListListener() {
            @Override
            public void onSuccess(ArrayList<TaskDetail> list) {
                tasks.complete(list);
            }

            @Override
            public void onError(SdkException e) {
                tasks.completeExceptionally(e);
            }
        });
        List<TaskDetail> list = tasks.get(5, TimeUnit.SECONDS);
        assertEquals(6, list.size());
        // Type strings map to enums in list order; "inapp-event" becomes IN_APP, and email has no
        // content class.
        TaskType[] expected = {TaskType.HTML, TaskType.SURVEY, TaskType.BANNER, TaskType.VIDEO, TaskType.IN_APP, TaskType.EMAIL};
        Class<?>[] contents = {HtmlTaskContent.class, SurveyTaskContent.class, BannerTaskContent.class,
                VideoTaskContent.class, InAppTaskContent.class, null};
        // Banner tasks use the thumb_image drawable; email has no thumbnail, so its id is 0.
        int[] thumbs = {R.drawable.thumb_html, R.drawable.thumb_survey, R.drawable.thumb_image,
                R.drawable.thumb_video, R.drawable.thumb_inappevent, 0};
        for (int i = 0; i < 6; i++) {
            TaskDetail detail = list.get(i);
            assertEquals(expected[i], detail.getTaskType());
            assertEquals(contents[i], detail.getTaskContent() == null ? null : detail.getTaskContent().getClass());
            // Tasks that have not been opened yet are flagged as new.
            assertEquals(true, detail.getNew());
            TaskItemModel item = new TaskItemModel(detail);
            assertEquals(thumbs[i], item.getThumbnailId());
            // Both timestamp forms format to day/month/year, so the millisecond part does not
            // shift the end date.
            assertEquals("01/05/2024 - 31/05/2024", item.getTime());
            // The newline in content_message becomes an HTML <br>.
            assertEquals("100<br>gold", item.getRewardContent());
        }
        // time_views is parsed only for banner and video content, and both come out as 15.
        assertEquals(15, ((BannerTaskContent) list.get(2).getTaskContent()).getTimeViews());
        assertEquals(15, ((VideoTaskContent) list.get(3).getTaskContent()).getTimeViews());
        // Both times are read as UTC epoch milliseconds, independent of the device's time zone.
        assertEquals(1714564800000L, list.get(0).getStartDate().getTime());
        assertEquals(1717156800000L, list.get(0).getEndDate().getTime());

        CompletableFuture<NotificationDetail> notification = new CompletableFuture<>();
        ApiManager.getInstance().getUserNotificationList("u1", "c1", new ISdkGetNotificationListListener() {
            @Override
            public void onSuccess(ArrayList<NotificationDetail> list) {
                notification.complete(list.get(0));
            }

            @Override
            public void onError(SdkException e) {
                notification.completeExceptionally(e);
            }
        });
        NotificationDetail detail = notification.get(5, TimeUnit.SECONDS);
        assertEquals(NotificationType.Promotion, detail.getNotificationType());
        assertTrue(detail.getNotificationContent() instanceof PromotionNotificationContent);
        // getSendtDate is taken from created_on.
        assertEquals(1714638600000L, detail.getSendtDate().getTime());

        CompletableFuture<Integer> count = new CompletableFuture<>();
        // The count covers only u1/c1, so it is six without the c2 task.
        ApiManager.getInstance().getUserTaskCount("u1", "c1", count::complete);
        assertEquals(6, (int) count.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void completedTaskIsRewardedAndAnOpenOneIsNot() throws Exception {
        // Only this task carries time_views, which later comes back from the server as the viewed
        // time.
        String id = server.addTask("u2", "c1", task("banner", "{\"task_content\": {\"time_views\": 15}}"));
        String open = server.addTask("u2", "c1", task("banner", "{}"));
        CompletableFuture<String> early = new CompletableFuture<>();
        // A task that is still new cannot be claimed, so the server refuses and onError fires.
        ApiManager.getInstance().taskClaimReward(open, update(early));
        assertEquals("error", early.get(5, TimeUnit.SECONDS));

        TaskViewModel model = new TaskViewModel(serverTask(id));
        // Moves the task to processing on the server; waiting for that PUT's 200 keeps
        // completeTask from racing it.
        model.processingTask();
        await(() -> server.requests().contains("PUT /task/api/v1/gamers/tasks/" + id + " -> 200"));
        model.completeTask("");
        await(() -> serverStatus(id).equals("completed"));
        // Completing a banner task sends its time_views as banner_time_viewed.
        assertEquals(15, server.task(id).getJSONObject("completed_task_info").getInt("banner_time_viewed"));
        model.claimTask("");
        await(() -> serverStatus(id).equals("rewarded"));
        // The refused claim left the other task untouched.
        assertEquals("new", serverStatus(open));
    }

    private static String serverStatus(String id) {
        try {
            return server.task(id).getString("status");
        } catch (Exception e) {
            // Wraps the checked JSON error so that serverStatus can be used inside a
            // BooleanSupplier lambda.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void refusedStatusUpdateRestoresTheTask() throws Exception {
        // The task is already rewarded, so the server refuses any status change.
        String id = server.addTask("u3", "c1", task("html", "{\"status\": \"rewarded\"}"));
        TaskViewModel model = new TaskViewModel(serverTask(id));
        CompletableFuture<TaskDetail> restored = new CompletableFuture<>();
        int[] errorsShown = {0};
        // The view lambda counts error displays; exactly one is expected.
        model.setView(() -> errorsShown[0]++);
        model.setCallbackListener(new TaskViewModel.TaskCallbackListener() {
            public void onComplete(TaskDetail detail, String extra) {}
            public void onProcessing(TaskDetail detail) {}
            public void onDone(TaskDetail detail, String extra) {}
            public void onFinal(TaskDetail detail, String extra) {}
            public void onClaim(TaskDetail detail, String extra) {}

            public void onRestoreWhenError(TaskDetail detail) {
                restored.complete(detail);
            }
        });
        // The refused update hands the task back in processing state through onRestoreWhenError,
        // while the server keeps it as rewarded.
        model.completeTask("");
        assertEquals("processing", restored.get(5, TimeUnit.SECONDS).getTaskStatus());
        assertEquals(1, errorsShown[0]);
        assertEquals("rewarded", serverStatus(id));
    }

    @Test
    public void overlappingStatusUpdatesEachAnswerTheirOwnListener() throws Exception {
        String open = server.addTask("u6", "c1", task("html", "{}"));
        String rewarded = server.addTask("u6", "c1", task("html", "{\"status\": \"rewarded\"}"));
        CompletedTaskInfoModel info = new CompletedTaskInfoModel();
        info.setStatus("processing");
        CompletableFuture<String> first = new CompletableFuture<>(), second = new CompletableFuture<>();
        // Two updates are in flight at once, and each must answer its own listener: the open task
        // succeeds and the rewarded one fails.
        ApiManager.getInstance().taskStatusUpdate(open, info, update(first));
        ApiManager.getInstance().taskStatusUpdate(rewarded, info, update(second));
        assertEquals("success", first.get(5, TimeUnit.SECONDS));
        assertEquals("error", second.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void notificationReadTwiceIsSentOnce() throws Exception {
        String id = server.addNotification("u4", "c1", new JSONObject("{\"notification_type\": \"promotion\"}"));
        NotificationViewModel model = new NotificationViewModel(new NotificationDetail(server.notification(id)));
        // The second call is not sent; only one read_state request reaches the server.
        model.readNotification();
        model.readNotification();
        await(() -> server.requests().contains("PUT /task/api/v1/gamers/notifications/read_state -> 200"));
        // Leaves time for any late duplicate request before counting.
        Thread.sleep(300);
        assertEquals("read", server.notification(id).getString("read_state"));
        assertEquals(1, server.requests().stream().filter(r -> r.contains("notifications/read_state")).count());
    }

    @Test
    public void wrongSignKeyIsRefused() throws Exception {
        server.addTask("u5", "c1", task("html", "{}"));
        // With the wrong sign key the server answers 403, and every listener below gets onError.
        ApiManager.getInstance().init("wk", "not-the-key");
        CompletableFuture<String> result = new CompletableFuture<>();
        ApiManager.getInstance().getUserTaskList("u5", "c1", new ISdkGetTaskListListener() {
            @Override
            public void onSuccess(ArrayList<TaskDetail> list) {
                result.complete("listed " + list.size());
            }

            @Override
            public void onError(SdkException e) {
                result.complete("error");
            }
        });
        assertEquals("error", result.get(5, TimeUnit.SECONDS));
        assertTrue(server.requests().contains("GET /task/api/v1/gamers/tasks -> 403"));

        CompletableFuture<String> read = new CompletableFuture<>(), seen = new CompletableFuture<>(), tasksRead = new CompletableFuture<>();
        ApiManager.getInstance().notificationMarkRead("n1", notified(read));
        // List.of is immutable and these calls take an ArrayList, so it is copied.
        ApiManager.getInstance().notificationMarkSeen(new ArrayList<>(List.of("n1")), notified(seen));
        ApiManager.getInstance().taskMarkIsList(new ArrayList<>(List.of("t1")), update(tasksRead));
        assertEquals("error", read.get(5, TimeUnit.SECONDS));
        assertEquals("error", seen.get(5, TimeUnit.SECONDS));
        assertEquals("error", tasksRead.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void knownInstallReferrerEndsPolling() throws Exception {
        // The referrer is known up front, so the first poll already returns it.
        server.setInstallReferrer("req-1", new JSONObject().put("campaign", "spring"));
        CompletableFuture<String> done = new CompletableFuture<>();
        ApiManager.getInstance().pollInstallReferrer("req-1", new ISdkCallBackListener() {
            @Override
            public void onCallbackSuccessful() {
                // Reads the referrer that polling stored in ItsState.installReferrer.
                done.complete(ItsState.installReferrer.optString("campaign"));
            }
        });
        assertEquals("spring", done.get(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        // A single install-referrer request shows that polling stopped once the referrer was
        // found.
        assertEquals(1, server.requests().stream().filter(r -> r.contains("install-referrer")).count());
    }
}
