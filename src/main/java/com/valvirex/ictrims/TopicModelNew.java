/*
 * Holds one topic as Strings and defines the order in which topics sort. TopicModelNewSession
 * extends it and inherits both the fields and compareTo, so lists of either class sort the same
 * way.
 */
package com.valvirex.ictrims;

/**
 * One topic of a session, as read from /topic. Collections.sort orders topics by start_time,
 * compared as text, which puts times of the form "HH:mm" or "HH:mm:ss" (24-hour, zero-padded)
 * in time order.
 */
public class TopicModelNew implements Comparable<TopicModelNew> {
    private String id;
    private String session_id;
    private String topic;
    private String speaker;
    private String start_time;
    private String end_time;
    /**
     * is_delete, like created_at and updated_at, has a setter only.
     */
    private String is_delete;
    private String is_active;
    private String created_at;
    private String updated_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    /**
     * Returns is_active as the raw text given.
     */
    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * This is a plain String comparison of start_time. For example, "09:30" against "10:00"
     * differs first at '0' versus '1', so it is negative and 09:30 sorts first. An unpadded "9:30"
     * against "10:00" compares '9' with '1' and sorts after. Topics with equal start times compare
     * as 0, and Collections.sort keeps their input order.
     */
    @Override
    public int compareTo(TopicModelNew other) {
        // If either topic's start_time is null, this throws NullPointerException, so every topic
        // in a sorted list needs a start_time.
        return start_time.compareTo(other.getStart_time());
    }
}
