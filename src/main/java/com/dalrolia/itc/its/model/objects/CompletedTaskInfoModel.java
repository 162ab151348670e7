/*
 * A mutable holder that the caller fills through setters before a status update and that is read
 * back through the getters. Nothing here checks the status text or the ranges of the lengths.
 */
package com.dalrolia.itc.its.model.objects;

/**
 * What a task status update reports. Lengths are in seconds; an unset one is null and is left out of
 * the request.
 */
public class CompletedTaskInfoModel {
    private String status;
    /**
     * Seconds the banner was on screen, set by the caller.
     */
    private Integer bannerTimeViewed;
    /**
     * Seconds of video played so far, set by the caller; null until set.
     */
    private Integer videoPlayedLength;
    private Integer videoTotalLength;

    public Integer getBannerTimeViewed() {
        return bannerTimeViewed;
    }

    public String getStatus() {
        return status;
    }

    public Integer getVideoPlayedLength() {
        return videoPlayedLength;
    }

    public Integer getVideoTotalLength() {
        return videoTotalLength;
    }

    public void setBannerTimeViewed(Integer bannerTimeViewed) {
        this.bannerTimeViewed = bannerTimeViewed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideoPlayedLength(Integer videoPlayedLength) {
        this.videoPlayedLength = videoPlayedLength;
    }
}
