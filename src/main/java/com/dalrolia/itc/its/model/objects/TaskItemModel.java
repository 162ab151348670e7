/*
 * Turns a TaskDetail into the values one task-list row shows. It picks a drawable id by task type,
 * formats the start-end date range, and copies the name, description, reward texts, id, new flag
 * and status at construction. The status string then drives buttonAction, which reports one of
 * three button states through actionListener. It also drives rewardAction, which builds the reward
 * view model. Later changes to the wrapped TaskDetail are not reflected in the copied fields.
 */
package com.dalrolia.itc.its.model.objects;

import com.dalrolia.itc.its.R;
import com.dalrolia.itc.its.model.enums.TaskType;
import com.dalrolia.itc.its.obf.ItsUtils;
import com.dalrolia.itc.its.view.task.component.TaskListItemAdapter;

import java.util.Objects;

public class TaskItemModel {
    String time;
    String title;
    String thumbnail ;
    /**
     * Zero means no type-specific drawable. EMAIL and a null type leave it at 0.
     */
    int thumbnailId = 0;
    String description;

    String rewardIcon;
    String rewardTitle;
    String rewardContent;
    String taskId;
    boolean isNew;
    String status;

    TaskDetail task;

    /**
     * task must be non-null. Every value is taken from it once here, and the setters below change
     * only this model's copies.
     */
    public TaskItemModel (TaskDetail task){
        this.task = task;
        // Starts empty. getThumbnail hides any value of five characters or fewer.
        this.thumbnail = "";
        try {
            switch (this.task.getTaskType()){
                case SURVEY:
                    this.thumbnailId = R.drawable.thumb_survey;
                    break;
                case BANNER:
                    this.thumbnailId = R.drawable.thumb_image;

                    if (this.task.getTaskContent() instanceof BannerTaskContent) {
                        BannerTaskContent taskcontent = (BannerTaskContent) this.task.getTaskContent();
                    }
                    break;
                case HTML:
                    this.thumbnailId = R.drawable.thumb_html;
                    break;
                case VIDEO:
                    this.thumbnailId = R.drawable.thumb_video;
                    break;
                case IN_APP:
                    this.thumbnailId = R.drawable.thumb_inappevent;
                    break;
                default:
                    break;

            }

        } catch (Exception e) {
            String msg = Objects.requireNonNull(e.getMessage());
        }

        // Both ends go through toCalendar and formatDay and are joined with " - ", so the start
        // and end days appear in that order.
        this.time = ItsUtils.formatDay(ItsUtils.toCalendar(this.task.getStartDate()))+ " - "+ ItsUtils.formatDay(ItsUtils.toCalendar(this.task.getEndDate()));
        this.description = this.task.getTaskDescription();

        this.title = this.task.getTaskName();
        // getRewardDescription never returns null, so these three reads need no null check.
        RewardDescription reward = this.task.getRewardDescription();
        this.rewardIcon = reward.getIconUrl();
        this.rewardTitle = reward.getTitle();
        this.rewardContent = reward.getContentMesage();

        this.taskId = this.task.getTaskId();
        // getReadState maps null to "", so this equals call cannot throw, and only an exact "new"
        // gives true.
        this.isNew = this.task.getReadState().equals("new");
        // taskIsCompleted and taskIsRewarded call equals on this value, so they need a non-null
        // status.
        this.status = this.task.getTaskStatus();
    }

    /**
     * The checks run in order. Rewarded gives a disabled "Claimed". Completed IN_APP gives an
     * enabled "Claim", and other completed tasks give a disabled "Claimed". Uncompleted tasks that
     * are not IN_APP give an enabled "Go". An uncompleted IN_APP task fires no callback at all.
     */
    public void buttonAction(actionListener callback){
        if (this.taskIsRewarded()){
            //show claimed
            callback.onClaimed("Claimed", false);
            return;
        }

        if (this.taskIsCompleted()){
            if (task.getTaskType() == TaskType.IN_APP) {
                //show claim
                callback.onClaim("Claim", true);
                return;
            }
            //show claimed
            callback.onClaimed("Claimed", false);
            return;
        }


        //check taskType
        if (task.getTaskType() !=TaskType.IN_APP){
            //show go
            callback.onShowTask("Go", true);
            return;
        }


    }
    public String getDescription() {
        return description;
    }

    /**
     * Converts line breaks to HTML breaks for display, for example "a\nb" becomes "a<br>b". A null
     * value would throw on isEmpty.
     */
    public String getRewardContent() {
        if (!rewardContent.isEmpty())
            return rewardContent.replace("\n", "<br>");
        else
            return rewardContent;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public String getStatus() {
        return status;
    }

    public TaskDetail getTask() {
        return task;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getThumbnail() {
        // Values of length 5 or less, and null, are reported as "", for example "x.png" becomes ""
        // and "ab.png" is kept.
        return (this.thumbnail != null && this.thumbnail.length() > 5) ? this.thumbnail : "";
    }

    public int getThumbnailId() {
        return thumbnailId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRewardContent(String rewardContent) {
        this.rewardContent = rewardContent;
    }

    public void setRewardIcon(String rewardIcon) {
        this.rewardIcon = rewardIcon;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTask(TaskDetail task) {
        this.task = task;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailId(int thumbnailId) {
        this.thumbnailId = thumbnailId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean taskIsCompleted (){
        return status.equals("completed");
    }
    public boolean taskIsRewarded (){
        return status.equals("rewarded");
    }
    /**
     * True for any status other than "completed" or "rewarded", for example "pending".
     */
    public boolean taskIsUnCompleted(){
        return !(taskIsCompleted() || status.equals("rewarded"));
    }
    /**
     * Each callback receives the button label and whether it should be enabled. buttonAction calls
     * exactly one of them per call, or none.
     */
    public interface actionListener {
        void onClaim(String label, boolean enable);
        void onClaimed(String label, boolean enable);
        void onShowTask(String label, boolean enable);

    }

    @Override
    public String toString() {
        return "TaskItemModel{" +
                "time='" + time + '\'' +
                ", title='" + title + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", thumbnailId=" + thumbnailId +
                ", description='" + description + '\'' +
                ", rewardIcon='" + rewardIcon + '\'' +
                ", rewardTitle='" + rewardTitle + '\'' +
                ", rewardContent='" + rewardContent + '\'' +
                ", taskId='" + taskId + '\'' +
                ", status='" + status + '\'' +
                ", isNew=" + isNew +
                ", task=" + task +
                '}';
    }

    /**
     * The heading depends only on whether status is "rewarded". Its "<br>" matches the HTML line
     * breaks produced by getRewardContent, which supplies the body text passed in the third
     * argument.
     */
    public TaskListItemAdapter.Reward rewardAction() {
        TaskListItemAdapter.Reward model;
        String title;
        if (taskIsRewarded()){
            title = "Congratulations on your reward,<br>We will send to you soon:";
        }else{
            title = "Reward";
        }
        model = new TaskListItemAdapter.Reward(this.getRewardTitle(), title, this.getRewardContent(), this.getRewardIcon());
        return model;
    }
}
