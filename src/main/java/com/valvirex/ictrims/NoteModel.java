/*
 * A plain holder for one note, with every field a String set one by one. Getters exist only for
 * speaker_name, notes, topic_name, start_time, end_time and created_at; the rest are write-only
 * here. IteneryModel extends it without adding fields, so both share this layout.
 */
package com.valvirex.ictrims;

/**
 * One note of the signed-in user, as read from /get-note; notes holds the JSON "note".
 */
public class NoteModel {
    /**
     * id, session_id and topic_id have setters only, so nothing reads them back through this
     * class.
     */
    private String id;
    private String session_id;
    private String topic_id;
    private String speaker_name;
    private String notes;
    private String registration_no;
    private String topic_name;
    /**
     * session_date is set but has no getter, unlike start_time and end_time.
     */
    private String session_date;
    /**
     * Times are stored as the text given, not parsed, so their format is whatever the caller
     * passes.
     */
    private String start_time;
    private String end_time;
    private String created_at;
    private String updated_at;

    public void setId(String id) {
        this.id = id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getSpeaker_name() {
        return speaker_name;
    }

    public void setSpeaker_name(String speaker_name) {
        this.speaker_name = speaker_name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRegistration_no(String registration_no) {
        this.registration_no = registration_no;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setSession_date(String session_date) {
        this.session_date = session_date;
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

    /**
     * Returns the raw created_at text, or null if it was never set.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
