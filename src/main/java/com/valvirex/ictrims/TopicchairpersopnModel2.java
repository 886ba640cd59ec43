/*
 * Holds chairperson, moderator and speaker strings for the two moderator adapters, which display
 * and store only getChairperson. Each field is null until its setter is called.
 */
package com.valvirex.ictrims;

public class TopicchairpersopnModel2 {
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
