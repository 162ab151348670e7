/*
 * Builds one notification record from a JSON object. Each known key is copied into its field only
 * when it is present and not JSON null, so any missing key leaves its field null. The three date
 * strings are parsed into Date values. The notification_type string is kept as given. When its
 * trimmed value is "promotion", the type is set and notification_content is wrapped in a promotion
 * content object; any other value leaves both type and content null. JSON or date failures are
 * rethrown unchecked, and the getters and setters then give plain, unvalidated access.
 */
package com.dalrolia.itc.its.model.objects;

import com.dalrolia.itc.its.inteface.INotificationContent;
import com.dalrolia.itc.its.model.enums.NotificationType;
import com.dalrolia.itc.its.obf.ItsUtils;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDetail {
    private String notificationId;

    /**
     * Not read from the JSON; only setCampaignNotificationId assigns it, so it stays null after
     * construction until that is called.
     */
    private String campaignNotificationId;
    private String appCode;
    private String pubCode;
    private String applicationId;
    private String publisherId;
    private String campaignId;

    private Date startDate;
    private Date endDate;
    /**
     * Filled from the "created_on" key, not a key of the same name.
     */
    private Date sendtDate;

    private String readState;

    private String notificationName;

    private NotificationType notificationType;

    private INotificationContent notificationContent;

    /**
     * Precondition: data must be non-null, since the first has call would throw
     * NullPointerException on a null reference.
     */
    public NotificationDetail(JSONObject data) {
        try {
            // Every key uses the same has plus isNull guard, so a key that is absent or explicitly
            // null is skipped and its field keeps its default null.
            if (data.has("id") && !data.isNull("id")) {
                setNotificationId(data.getString("id"));
            }
            if (data.has("app_code") && !data.isNull("app_code"))
                appCode = data.getString("app_code");

            if (data.has("pub_code") && !data.isNull("pub_code"))
                pubCode = data.getString("pub_code");

            if (data.has("application_id") && !data.isNull("application_id"))
                applicationId = data.getString("application_id");

            if (data.has("publisher_id") && !data.isNull("publisher_id"))
                publisherId = data.getString("publisher_id");

            if (data.has("campaign_id") && !data.isNull("campaign_id"))
                campaignId = data.getString("campaign_id");

            // Date strings go through ItsUtils.parseDate, which can throw ParseException.
            if (data.has("start_date") && !data.isNull("start_date"))
                startDate = ItsUtils.parseDate(data.getString("start_date"));

            if (data.has("end_date") && !data.isNull("end_date"))
                endDate = ItsUtils.parseDate(data.getString("end_date"));

            if (data.has("created_on") && !data.isNull("created_on"))
                sendtDate = ItsUtils.parseDate(data.getString("created_on"));

            if (data.has("read_state") && !data.isNull("read_state"))
                readState = data.getString("read_state");

            if (data.has("notification_type") && !data.isNull("notification_type")) {
                // The raw value, with any surrounding spaces, is what getNotificationName returns,
                // while only the trimmed copy below is matched.
                notificationName = data.getString("notification_type");
                String key = notificationName.trim();
                // Matching is exact and case-sensitive: " promotion " matches after trimming, but
                // "Promotion" does not and leaves notificationType null.
                switch (key){
                    case "promotion":
                        notificationType = NotificationType.Promotion;
                        // A promotion without notification_content still gets type Promotion, with
                        // a null content.
                        if (data.has("notification_content") && !data.isNull("notification_content")) {
                            notificationContent = new PromotionNotificationContent(data.getJSONObject("notification_content"));
                        }
                        break;
                }
            }
        } catch (JSONException ex) {
            // A key of an unexpected type is rethrown unchecked too, rather than returning a
            // partly filled notification.
            throw new RuntimeException(ex);
        } catch (ParseException e) {
            // Raised by any of the three parseDate calls; the unchecked wrapper means callers need
            // no throws clause.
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

    public String getCampaignNotificationId() {
        return campaignNotificationId;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Null unless the type was "promotion" and notification_content was present.
     */
    public INotificationContent getNotificationContent() {
        return notificationContent;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getNotificationName() {
        return notificationName;
    }

    /**
     * Null for any notification_type other than "promotion" or when the key was missing.
     */
    public NotificationType getNotificationType(){ return notificationType;}

    public String getPubCode() {
        return pubCode;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getReadState() {
        return readState;
    }

    public Date getSendtDate() {
        return sendtDate;
    }

    public Date getStartDate() {
        return startDate;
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

    public void setCampaignNotificationId(String campaignNotificationId) {
        this.campaignNotificationId = campaignNotificationId;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setNotificationContent(INotificationContent notificationContent) {
        this.notificationContent = notificationContent;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationName(String notificationName) {
        this.notificationName = notificationName;
    }

    public void setNotificationType(NotificationType notificationType){this.notificationType = notificationType;}

    public void setPubCode(String pubCode) {
        this.pubCode = pubCode;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }

    public void setSendtDate(Date sendtDate) {
        this.sendtDate = sendtDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

}
