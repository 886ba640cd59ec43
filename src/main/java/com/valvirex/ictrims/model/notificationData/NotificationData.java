/*
 * Holds one notification's fields as plain strings, filled through setters. Only content,
 * created_at and title can be read back; the other ten fields have setters and no getters.
 */
package com.valvirex.ictrims.model.notificationData;

/**
 * One notification, as read from /getNotifications.
 */
public class NotificationData {
    /**
     * Every field is a String, including total, success, failure, s_date and s_time, so nothing
     * here parses or range-checks them. Any field whose setter is never called stays null, so
     * getContent, getCreated_at and getTitle can return null.
     */
    private String attachment;
    private String content;
    private String id;
    private String failure;
    private String total;
    private String isactive;
    private String success;
    private String s_date;
    private String s_time;
    private String link_to;
    private String created_at;
    private String title;
    private String modified_at;

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFailure(String failure) {
        this.failure = failure;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setS_date(String s_date) {
        this.s_date = s_date;
    }

    public void setS_time(String s_time) {
        this.s_time = s_time;
    }

    public void setLink_to(String link_to) {
        this.link_to = link_to;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }
}
