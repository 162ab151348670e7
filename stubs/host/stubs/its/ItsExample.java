/*
 * Example of the ITS SDK's task and notification calls, against the ITS server stand-in (ItsServer).
 * Not a test of the normal build (its name matches no surefire pattern); run it with
 *   mvn -B -q test -Dtest=ItsExample -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs.its;

import com.dalrolia.itc.its.inteface.ISdkGetNotificationListListener;
import com.dalrolia.itc.its.inteface.ISdkGetTaskListListener;
import com.dalrolia.itc.its.model.enums.TaskType;
import com.dalrolia.itc.its.model.objects.NotificationDetail;
import com.dalrolia.itc.its.model.objects.TaskDetail;
import com.dalrolia.itc.its.model.objects.TaskItemModel;
import com.dalrolia.itc.its.networks.ApiManager;
import com.dalrolia.itc.its.utils.SdkException;
import com.dalrolia.itc.its.viewmodel.NotificationViewModel;
import com.dalrolia.itc.its.viewmodel.TaskViewModel;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;

public class ItsExample {
    private ItsServer server;

    @Test
    public void run() throws Exception {
        server = new ItsServer("example-write-key", "example-sign-key").start(0);
        System.setProperty("its.api.url", server.url());
        String dates = "\"start_date\": \"2024-05-01T12:00:00Z\", \"end_date\": \"2024-05-31T12:00:00Z\"";
        String banner = server.addTask("player-1", "hero-1", new JSONObject("{\"task_type\": \"banner\", \"task_name\": \"See the summer banner\", "
                + dates + ", \"task_content\": {\"time_views\": 10}, \"reward_description\": {\"title\": \"Gold\", \"content_message\": \"100 gold\"}}"));
        server.addTask("player-1", "hero-1", new JSONObject("{\"task_type\": \"video\", \"task_name\": \"Watch the trailer\", " + dates
                + ", \"task_content\": {\"time_views\": 30}}"));
        String notification = server.addNotification("player-1", "hero-1", new JSONObject(
                "{\"notification_type\": \"promotion\", \"created_on\": \"2024-05-02T08:30:00Z\", \"notification_content\": {}}"));
        ApiManager.getInstance().init("example-write-key", "example-sign-key");

        CompletableFuture<ArrayList<TaskDetail>> tasks = new CompletableFuture<>();
        ApiManager.getInstance().getUserTaskList("player-1", "hero-1", new ISdkGetTaskListListener() {
            @Override
            public void onSuccess(ArrayList<TaskDetail> list) {
                tasks.complete(list);
            }

            @Override
            public void onError(SdkException e) {
                tasks.completeExceptionally(e);
            }
        });
        TaskViewModel bannerModel = null;
        for (TaskDetail task : tasks.get(5, TimeUnit.SECONDS)) {
            TaskItemModel item = new TaskItemModel(task);
            System.out.println("task " + item.getTaskId() + ": " + item.getTitle() + " [" + task.getTaskType() + ", " + item.getTime()
                    + ", " + item.getStatus() + ", reward " + item.getRewardTitle() + "]");
            if (task.getTaskType() == TaskType.BANNER) bannerModel = new TaskViewModel(task);
        }
        CompletableFuture<ArrayList<NotificationDetail>> notifications = new CompletableFuture<>();
        ApiManager.getInstance().getUserNotificationList("player-1", "hero-1", new ISdkGetNotificationListListener() {
            @Override
            public void onSuccess(ArrayList<NotificationDetail> list) {
                notifications.complete(list);
            }

            @Override
            public void onError(SdkException e) {
                notifications.completeExceptionally(e);
            }
        });
        NotificationViewModel notificationModel = null;
        for (NotificationDetail detail : notifications.get(5, TimeUnit.SECONDS)) {
            System.out.println("notification " + detail.getNotificationId() + ": " + detail.getNotificationType()
                    + ", sent " + detail.getSendtDate().toInstant() + ", " + detail.getReadState());
            notificationModel = new NotificationViewModel(detail);
        }

        bannerModel.processingTask();
        print("processing", banner, "status", "processing");
        bannerModel.completeTask("");
        print("complete", banner, "status", "completed");
        bannerModel.claimTask("");
        print("claim", banner, "status", "rewarded");
        notificationModel.readNotification();
        print("read", notification, "read_state", "read");
        System.out.println("server received: " + server.requests());
        server.stop();
    }

    /** Waits until the server holds the value, then prints the item as the server has it. */
    private void print(String step, String id, String key, String value) throws Exception {
        for (int i = 0; i < 250; i++) {
            JSONObject item = server.task(id) != null ? server.task(id) : server.notification(id);
            if (value.equals(item.optString(key)) || i == 249) {
                System.out.println(step + " -> server has " + new JSONObject(item,
                        new String[]{"id", key, "completed_task_info", "reward_status"}));
                return;
            }
            Thread.sleep(20);
        }
    }
}
