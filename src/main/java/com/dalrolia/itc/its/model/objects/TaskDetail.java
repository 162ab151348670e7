/*
 * Builds one task record from a JSON object. Each key is read only when present and not null.
 * task_type selects a TaskType and, for most types, the content class that parses task_content.
 * reward_description is read as well. Then, in a fixed order, it derives showResultStatus from
 * status, reward_status and is_show_result, and derives isDone from status and that result. The
 * readState and rewardDescription getters replace null with empty values. The derived fields are
 * computed only in the constructor, and the setters do not recompute them.
 */
package com.dalrolia.itc.its.model.objects;

import com.dalrolia.itc.its.inteface.ITaskContent;
import com.dalrolia.itc.its.model.enums.ShowTaskResultStatus;
import com.dalrolia.itc.its.model.enums.TaskType;
import com.dalrolia.itc.its.obf.ItsUtils;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetail {
    private String taskId;
    private String campaignTaskId;
    /**
     * Defaults to false and becomes true only when read_state is exactly "new".
     */
    private Boolean isNew = false;
    /**
     * Defaults to true, so a missing or null is_show_result behaves like true in the status rules
     * below.
     */
    private Boolean isShowResult = true;
    private String publisherId;
    private String campaignId;
    private String applicationId;
    private String taskStatus;
    private String readState;
    private String taskName;
    private Date startDate;
    private Date endDate;
    private String taskDescription;

    private String taskTypeName;
    private TaskType taskType;

    private ITaskContent taskContent;

    private RewardDescription rewardDescription;

    private String appCode;
    private String pubCode;
    private String channel;
    private String taskRewardStatus;
    /**
     * One of NONE, TOSHOW or DONE after construction; see the derivation near the end of the
     * constructor.
     */
    private ShowTaskResultStatus showResultStatus ;
    /**
     * True for a completed task unless its result still has to be shown.
     */
    private boolean isDone;

    /**
     * Precondition: data must be non-null. Field order matters only for the last two derived
     * values, which read taskStatus, taskRewardStatus and isShowResult.
     */
    public TaskDetail(JSONObject data) {
        try {
            if (data.has("id") && !data.isNull("id")){
                setTaskId(data.getString("id"));
            }
            if (data.has("campaign_task_id") && !data.isNull("campaign_task_id")){
                setCampaignTaskId(data.getString("campaign_task_id"));
            }
            if (data.has("publisher_id") && !data.isNull("publisher_id")){
                publisherId = data.getString("publisher_id");
            }
            if (data.has("campaign_id") && !data.isNull("campaign_id")){
                campaignId = data.getString("campaign_id");
            }
            if (data.has("application_id") && !data.isNull("application_id")){
                applicationId = data.getString("application_id");
            }
            if (data.has("status") && !data.isNull("status")){
                taskStatus = data.getString("status");
            }
            if (data.has("read_state") && !data.isNull("read_state")){
                readState = data.getString("read_state");
                // The comparison is case-sensitive, so "New" or "NEW" leaves isNew false while
                // readState still keeps the raw text.
                isNew = data.getString("read_state").equals("new");
            }
            if (data.has("task_name") && !data.isNull("task_name")){
                taskName = data.getString("task_name");
            }
            if (data.has("start_date") && !data.isNull("start_date")){
                startDate = ItsUtils.parseDate( data.getString("start_date"));
            }
            if (data.has("end_date") && !data.isNull("end_date")){
                endDate = ItsUtils.parseDate(data.getString("end_date"));
            }
            if (data.has("task_description") && !data.isNull("task_description")){
                taskDescription = data.getString("task_description");
            }
            // A missing or null task_type leaves both taskTypeName and taskType null, and
            // taskContent stays null.
            if (data.has("task_type") && !data.isNull("task_type")){
                taskTypeName = data.getString("task_type");
                // Matches the trimmed, case-sensitive name; taskTypeName itself keeps the
                // untrimmed text.
                switch (taskTypeName.trim()){
                    case "html":
                        taskType = TaskType.HTML;
                        if (data.has("task_content") && !data.isNull("task_content")) {
                            taskContent = new HtmlTaskContent(data.getJSONObject("task_content"));

                        }
                        break;
                    case "survey":
                        taskType = TaskType.SURVEY;
                        if (data.has("task_content") && !data.isNull("task_content")) {
                            taskContent = new SurveyTaskContent(data.getJSONObject("task_content"));
                        }
                        break;
                    // "image" and "banner" are aliases: both become BANNER and parse task_content
                    // as banner content.
                    case "image":
                    case "banner":
                        taskType = TaskType.BANNER;
                        if (data.has("task_content") && !data.isNull("task_content")) {
                            taskContent = new BannerTaskContent(data.getJSONObject("task_content"));
                        }
                        break;
                    case "video" :
                        taskType = TaskType.VIDEO;
                        if (data.has("task_content") && !data.isNull("task_content")) {
                            taskContent = new VideoTaskContent(data.getJSONObject("task_content"));
                        }
                        break;
                    case "inapp-event":
                        taskType = TaskType.IN_APP;
                        if (data.has("task_content") && !data.isNull("task_content")) {
                            taskContent = new InAppTaskContent(data.getJSONObject("task_content"));
                        }
                        break;
                    default:
                        // any other type is treated as email
                        taskType =TaskType.EMAIL;
                        // EMAIL gets no content object, so task_content is ignored here even when
                        // it is present.
                        break;
                }

            }
            if (data.has("reward_description") && !data.isNull("reward_description")) {
                // When the key is absent the field stays null and getRewardDescription supplies an
                // empty instance instead.
                rewardDescription = new RewardDescription(data.getJSONObject("reward_description") );
            }
            if (data.has("app_code") && !data.isNull("app_code")){
                appCode = data.getString("app_code");
            }
            if (data.has("pub_code") && !data.isNull("pub_code")){
                pubCode = data.getString("pub_code");
            }
            if (data.has("task_channel") && !data.isNull("task_channel")){
                channel = data.getString("task_channel");

            }
            if (data.has("reward_status") && !data.isNull("reward_status")){
                taskRewardStatus = data.getString("reward_status");

            }
            if(data.has("is_show_result") && !data.isNull("is_show_result")){
                // org.json's getBoolean also accepts the strings "true" and "false". Any other
                // value raises JSONException, which is rethrown below.
                isShowResult = data.getBoolean("is_show_result");
            }


            // Computed only after status, reward_status and is_show_result are read, so it must
            // stay below them. With "completed" and "successful", is_show_result false gives
            // TOSHOW, and true or absent gives DONE. Every other pair gives NONE.
            showResultStatus = ShowTaskResultStatus.NONE;
            // Example: status "completed" with reward_status "pending" gives NONE, and status
            // "open" with "successful" also gives NONE.
            if ("completed".equals(taskStatus) && "successful".equals(taskRewardStatus)) {
                if ( !isShowResult ) {
                    showResultStatus = ShowTaskResultStatus.TOSHOW;
                } else {
                    showResultStatus = ShowTaskResultStatus.DONE;
                }
            }

            // if task status is completed but need to show result: the done is false
            isDone = false;
            // Worked cases: "completed" plus "successful" with is_show_result false gives TOSHOW
            // and isDone false. The same with is_show_result true gives DONE and isDone true.
            // "completed" plus "pending" gives NONE and isDone true. Any other status gives false.
            if ("completed".equals(taskStatus) && showResultStatus != ShowTaskResultStatus.TOSHOW) {
                isDone = true;

            }

        } catch (JSONException ex) {
            // A key of an unexpected type is rethrown unchecked too, rather than returning a
            // partly filled task.
            throw new RuntimeException(ex);

        } catch (ParseException e) {
            // Comes from the start_date or end_date parse; both failure kinds leave no partly
            // built object.
            throw new RuntimeException(e);
        }
    }


    public String getAppCode() {
        return appCode;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignTaskId() {
        return campaignTaskId;
    }

    public String getChannel() {
        return channel;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Boolean getNew() {
        return isNew;
    }

    public String getPubCode() {
        return pubCode;
    }

    public String getPublisherId() {
        return publisherId;
    }

    /**
     * Returns "" for a null readState, so callers can call equals on the result without a null
     * check.
     */
    public String getReadState() {
        return readState != null ? readState : "";
    }

    /**
     * When no reward was parsed, each call builds a fresh empty instance, so changes made to that
     * instance are not kept in this task.
     */
    public RewardDescription getRewardDescription(){
        return rewardDescription != null ? rewardDescription : new RewardDescription();
    }

    public Boolean getShowResult() {
        return isShowResult;
    }

    public ShowTaskResultStatus getShowResultStatus() {
        return showResultStatus;
    }

    public Date getStartDate() {
        return startDate;
    }

    public ITaskContent getTaskContent() {
        return taskContent;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskRewardStatus() {
        return taskRewardStatus;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    /**
     * Reflects the constructor's derivation or the last setDone value. It is not recomputed when
     * status changes later.
     */
    public boolean isDone() {
        return isDone;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignTaskId(String campaignTaskId) {
        this.campaignTaskId = campaignTaskId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public void setPubCode(String pubCode) {
        this.pubCode = pubCode;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }

    public void setShowResult(Boolean showResult) {
        isShowResult = showResult;
    }

    public void setShowResultStatus(ShowTaskResultStatus showResultStatus) {
        this.showResultStatus = showResultStatus;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Replaces the object that getRewardDescription returns; passing null brings back the
     * empty-instance fallback.
     */
    public void setTaskCompletionContent(RewardDescription taskCompletionContent) {
        this.rewardDescription = taskCompletionContent;
    }

    public void setTaskContent(ITaskContent taskContent) {
        this.taskContent = taskContent;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskRewardStatus(String taskRewardStatus) {
        this.taskRewardStatus = taskRewardStatus;
    }

    /**
     * Does not update showResultStatus or isDone. Those keep their constructor values unless
     * setShowResultStatus and setDone are called.
     */
    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }
}
