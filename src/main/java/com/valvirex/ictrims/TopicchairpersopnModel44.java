/*
 * Holds a chairperson, moderator and speaker as package-visible strings with plain getters and
 * setters. Each field is null until its setter is called, and getters return it unchanged.
 */
package com.valvirex.ictrims;

public class TopicchairpersopnModel44 {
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
