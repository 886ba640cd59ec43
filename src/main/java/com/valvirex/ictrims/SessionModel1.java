package com.valvirex.ictrims;

/**
 * One session row of a person's sessions (/sessions-and-topics): the session fields plus the
 * session_id of the topic the row came from.
 */
public class SessionModel1 extends SessionModel {
    /**
     * session_id is independent of the inherited id; setting one leaves the other unchanged.
     */
    private String session_id;

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }
}
