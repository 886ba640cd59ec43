/*
 * A plain holder for one session, with every field a String. Most fields have getters; penalist,
 * rapporteur, is_delete, created_at and updated_at are only set. SessionModel1 extends it with its
 * own session_id, so on that subclass getId and getSession_id are two separate values that can
 * differ.
 */
package com.valvirex.ictrims;

/**
 * One session of the programme, as read from /session; the fields stay null until they are set.
 */
public class SessionModel {
    private String id;
    private String session_name;
    private String session_title;
    private String moderator;
    private String chairperson;
    /**
     * penalist and rapporteur have setters only, so nothing reads them back through this class.
     */
    private String penalist;
    private String rapporteur;
    private String type;
    /**
     * day is text, so any number or date form given is kept as is.
     */
    private String day;
    private String start_time;
    private String end_time;
    /**
     * is_active is a String rather than a boolean, and getIs_active returns it unchanged.
     */
    private String is_active;
    private String is_delete;
    private String created_at;
    private String updated_at;

    /**
     * Returns this session's own id; on a SessionModel1 this can differ from getSession_id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSession_name() {
        return session_name;
    }

    public void setSession_name(String session_name) {
        this.session_name = session_name;
    }

    public String getSession_title() {
        return session_title;
    }

    public void setSession_title(String session_title) {
        this.session_title = session_title;
    }

    public String getModerator() {
        return moderator;
    }

    public void setModerator(String moderator) {
        this.moderator = moderator;
    }

    public String getChairperson() {
        return chairperson;
    }

    public void setChairperson(String chairperson) {
        this.chairperson = chairperson;
    }

    public void setPenalist(String penalist) {
        this.penalist = penalist;
    }

    public void setRapporteur(String rapporteur) {
        this.rapporteur = rapporteur;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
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

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    /**
     * is_delete is set but has no getter.
     */
    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * updated_at, like created_at, is set but never read through this class.
     */
    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
