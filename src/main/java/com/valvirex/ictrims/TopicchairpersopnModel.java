/*
 * Holds a chairperson, moderator and speaker string. TopicchairAdapternew, TopicchairAdaptertopic1
 * and TopicchairAdaptertopicNewSession read only getChairperson. Each field stays null until its
 * setter runs.
 */
package com.valvirex.ictrims;

public class TopicchairpersopnModel {
    String Chairperson;
    String Modrator;
    String Speaker;

    public String getChairperson() {
        return Chairperson;
    }

    public void setChairperson(String chairperson) {
        Chairperson = chairperson;
    }

    public String getModrator() {
        return Modrator;
    }

    public void setModrator(String modrator) {
        Modrator = modrator;
    }

    public String getSpeaker() {
        return Speaker;
    }

    public void setSpeaker(String speaker) {
        Speaker = speaker;
    }
}
