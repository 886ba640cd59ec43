// Stand-in for the conference's server: its data (stubs/server/data.json, loaded once and kept in
// memory, plus what the app sends) and the reply to each path the app calls. Used by ConferenceServer.
package com.valvirex.ictrims.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ConferenceData {

    /** A reply: status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, String text) {
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(Object value) {
            return json(200, value.toString());
        }

        static Reply message(int status, String message) {
            try {
                return json(status, new JSONObject().put("error", status != 200).put("message", message).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final List<JSONObject> registrations;
    private final List<JSONObject> sessions;
    private final List<JSONObject> topics;
    private final List<JSONObject> faculty;
    private final List<JSONObject> abstracts;
    private final List<JSONObject> notifications;
    private final List<JSONObject> questions;

    // What the app sent.
    private final List<JSONObject> asked = new ArrayList<>();
    private final List<JSONObject> notes = new ArrayList<>();
    private final List<JSONObject> itinerary = new ArrayList<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final List<JSONObject> conferenceFeedback = new ArrayList<>();
    private final List<JSONObject> votes = new ArrayList<>();
    private final List<JSONObject> devices = new ArrayList<>();
    private int lastId;

    private ConferenceData(JSONObject data) throws JSONException {
        registrations = list(data, "registrations");
        sessions = list(data, "sessions");
        topics = list(data, "topics");
        faculty = list(data, "faculty");
        abstracts = list(data, "abstracts");
        notifications = list(data, "notifications");
        questions = list(data, "questions");
    }

    static ConferenceData load(String file) throws IOException, JSONException {
        return new ConferenceData(new JSONObject(Files.readString(Path.of(file))));
    }

    private static List<JSONObject> list(JSONObject data, String key) throws JSONException {
        JSONArray array = data.getJSONArray(key);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** The reply to one request; target is the raw request target (path and query). */
    synchronized Reply handle(String method, String target) throws JSONException, IOException {
        if (!method.equals("GET")) {
            return Reply.message(405, "Only GET is served");
        }
        int q = target.indexOf('?');
        String path = decode(q < 0 ? target : target.substring(0, q), false);
        Map<String, String> p = query(q < 0 ? "" : target.substring(q + 1));
        switch (path) {
            case "/login": return login(p);
            case "/session": return Reply.json(new JSONArray(sessions));
            case "/topic": return Reply.json(new JSONArray(topics));
            case "/abstracts": return Reply.json(new JSONArray(abstracts));
            case "/nationalfaculty": return Reply.json(new JSONArray(faculty));
            case "/getNotifications": return Reply.json(new JSONArray(notifications));
            case "/ask-question": return askQuestion(p);
            case "/get-question": return Reply.json(new JSONArray(asked));
            case "/note": return note(p);
            case "/get-note": return Reply.json(new JSONArray(notes));
            case "/itinerary": return addItinerary(p);
            case "/get-itinerary": return Reply.json(new JSONArray(p.containsKey("registration_no") ? own(itinerary, p.get("registration_no")) : itinerary));
            case "/feedback": return feedback(p);
            case "/conference-feedback": return conferenceFeedback(p);
            case "/getVotingQuestions": return votingQuestion(p);
            case "/receiveAnswerOfVoting": return vote(p);
            case "/addDevicetoken": return addDevice(p);
            default: break;
        }
        if (path.startsWith("/sessions-and-topics/")) {
            return sessionsOf(path.substring("/sessions-and-topics/".length()), false);
        }
        if (path.startsWith("/sessions-and-topics-filter/")) {
            return sessionsOf(path.substring("/sessions-and-topics-filter/".length()), true);
        }
        if (path.startsWith("/itinerary/topic_id=")) {
            return removeItinerary(path.substring("/itinerary/topic_id=".length()));
        }
        if (path.startsWith("/img/faculty/")) {
            return image("img/faculty/", path.substring("/img/faculty/".length()));
        }
        if (path.startsWith("/img/CV/")) {
            return image("img/CV/", path.substring("/img/CV/".length()));
        }
        if (path.startsWith("/public/uploads/question_images/")) {
            return image("img/question_images/", path.substring("/public/uploads/question_images/".length()));
        }
        return Reply.message(404, "Not found: " + path);
    }

    private Reply login(Map<String, String> p) throws JSONException {
        String number = p.getOrDefault("registration_no", "").trim();
        String email = p.getOrDefault("email", "").trim();
        JSONObject reply = new JSONObject();
        JSONObject person = find(registrations, "registration_no", number);
        if (number.isEmpty() || email.isEmpty()) {
            reply.put("success", "0").put("message", "Please enter your registration number and email");
        } else if (person == null) {
            reply.put("success", "0").put("message", "Registration number " + number + " was not found");
        } else if (!person.getString("email").equalsIgnoreCase(email)) {
            reply.put("success", "0").put("message", "The email does not match registration number " + number);
        } else {
            reply.put("success", "1").put("message", "Login Successful!").put("register", person);
        }
        return Reply.json(reply);
    }

    /**
     * Rows of the sessions where name moderates, chairs or speaks: session keys plus one topic's
     * keys; a row per topic, or one per session (the topic the name speaks in, else the first).
     */
    private Reply sessionsOf(String name, boolean onePerSession) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject session : sessions) {
            List<JSONObject> own = topicsOf(session.getString("id"));
            List<JSONObject> spoken = new ArrayList<>();
            for (JSONObject topic : own) {
                if (names(topic.getString("speaker"), name)) {
                    spoken.add(topic);
                }
            }
            boolean leads = names(session.getString("moderator"), name) || names(session.getString("chairperson"), name);
            if (!leads && spoken.isEmpty()) {
                continue;
            }
            List<JSONObject> shown = own;
            if (onePerSession || own.isEmpty()) {
                shown = new ArrayList<>();
                shown.add(!spoken.isEmpty() ? spoken.get(0) : own.isEmpty() ? null : own.get(0));
            }
            for (JSONObject topic : shown) {
                JSONObject row = copy(session);
                row.put("session_id", session.getString("id"));
                row.put("topic", topic == null ? "" : topic.getString("topic"));
                row.put("speaker", topic == null ? "" : topic.getString("speaker"));
                row.put("question_active", topic != null && activeQuestion(topic.getString("id")) != null ? "1" : "0");
                row.put("public_is_active", topic == null ? "0" : topic.getString("is_active"));
                row.put("uploaded_video", topic == null ? "" : topic.getString("uploaded_video"));
                row.put("topic_id", topic == null ? "" : topic.getString("id"));
                rows.put(row);
            }
        }
        return Reply.json(rows);
    }

    /** Whether the comma-separated list holds name (ignoring case and spaces around names). */
    private static boolean names(String list, String name) {
        for (String n : list.split(",")) {
            if (n.trim().equalsIgnoreCase(name.trim())) {
                return true;
            }
        }
        return false;
    }

    private List<JSONObject> topicsOf(String sessionId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject topic : topics) {
            if (topic.getString("session_id").equals(sessionId)) {
                list.add(topic);
            }
        }
        return list;
    }

    /** The topic a request names: by topic_name within session_id, else by topic_name alone. */
    private JSONObject topicOf(Map<String, String> p) throws JSONException {
        String name = p.getOrDefault("topic_name", "").trim();
        JSONObject any = null;
        for (JSONObject topic : topics) {
            if (topic.getString("topic").equalsIgnoreCase(name)) {
                if (topic.getString("session_id").equals(p.get("session_id"))) {
                    return topic;
                }
                if (any == null) {
                    any = topic;
                }
            }
        }
        return any;
    }

    /** An entry from the query, with session and topic facts filled from the data where the query lacks them. */
    private JSONObject entry(Map<String, String> p, JSONObject topic) throws JSONException {
        String sessionId = p.getOrDefault("session_id", topic == null ? "" : topic.getString("session_id"));
        JSONObject session = find(sessions, "id", topic == null ? sessionId : topic.getString("session_id"));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONObject e = new JSONObject();
        e.put("id", String.valueOf(++lastId));
        e.put("session_id", sessionId);
        e.put("topic_id", topic == null ? "" : topic.getString("id"));
        e.put("session_name", session == null ? "" : session.getString("session_name"));
        e.put("topic_name", value(p, "topic_name", topic == null ? "" : topic.getString("topic")));
        e.put("speaker_name", value(p, "speaker_name", topic == null ? "" : topic.getString("speaker")));
        e.put("registration_no", p.getOrDefault("registration_no", ""));
        e.put("start_time", value(p, "start_time", topic == null ? "" : topic.getString("start_time")));
        e.put("end_time", value(p, "end_time", topic == null ? "" : topic.getString("end_time")));
        e.put("session_date", session == null ? "" : session.getString("day"));
        e.put("created_at", now);
        e.put("updated_at", now);
        return e;
    }

    private Reply askQuestion(Map<String, String> p) throws JSONException {
        String question = p.getOrDefault("question", "").trim();
        if (question.isEmpty()) {
            return Reply.json(new JSONObject().put("message", "Please enter a question"));
        }
        asked.add(entry(p, topicOf(p)).put("question", question));
        return Reply.json(new JSONObject().put("message", "Your question has been sent to the speaker"));
    }

    private Reply note(Map<String, String> p) throws JSONException {
        notes.add(entry(p, topicOf(p)).put("note", p.getOrDefault("note", "")));
        return Reply.json(new JSONObject().put("message", "Note saved"));
    }

    /** Itinerary rows: "id" and "topic_id" both hold the topic's id (the app sends it as id=). */
    private Reply addItinerary(Map<String, String> p) throws JSONException {
        JSONObject topic = find(topics, "id", p.getOrDefault("id", ""));
        if (topic == null) {
            topic = topicOf(p);
        }
        if (topic == null) {
            return Reply.json(new JSONObject().put("message", "No such topic"));
        }
        String number = p.getOrDefault("registration_no", "");
        for (JSONObject e : itinerary) {
            if (e.getString("topic_id").equals(topic.getString("id")) && e.getString("registration_no").equals(number)) {
                return Reply.json(new JSONObject().put("message", "Already in your itinerary"));
            }
        }
        JSONObject e = entry(p, topic);
        e.put("id", topic.getString("id"));
        itinerary.add(e);
        return Reply.json(new JSONObject().put("message", "Added to your itinerary"));
    }

    private Reply removeItinerary(String topicId) throws JSONException {
        int removed = 0;
        for (Iterator<JSONObject> it = itinerary.iterator(); it.hasNext(); ) {
            if (it.next().getString("topic_id").equals(topicId.trim())) {
                it.remove();
                removed++;
            }
        }
        return Reply.json(new JSONObject().put("message",
                removed == 0 ? "This topic is not in your itinerary" : "Removed from your itinerary"));
    }

    private Reply feedback(Map<String, String> p) throws JSONException {
        feedback.add(received(p));
        return Reply.json(new JSONObject().put("message", "Thank you for rating " + p.getOrDefault("speaker_name", "the speaker")));
    }

    private Reply conferenceFeedback(Map<String, String> p) throws JSONException {
        conferenceFeedback.add(received(p));
        return Reply.json(new JSONObject().put("message", "Thank you for your feedback on the conference"));
    }

    /** The topic's active question (else its latest one) with is_voted, or a reply without question keys. */
    private Reply votingQuestion(Map<String, String> p) throws JSONException {
        String topicId = p.getOrDefault("topic_id", "");
        JSONObject question = activeQuestion(topicId);
        if (question == null) {
            for (JSONObject q : questions) {
                if (q.getString("topic_id").equals(topicId)) {
                    question = q;
                }
            }
        }
        if (question == null) {
            return Reply.json(new JSONObject().put("message", "No question for this topic"));
        }
        boolean voted = find(votes, "question_id", question.getString("question_id")) != null;
        return Reply.json(copy(question).put("is_voted", voted ? "1" : "0"));
    }

    private JSONObject activeQuestion(String topicId) throws JSONException {
        for (JSONObject q : questions) {
            if (q.getString("topic_id").equals(topicId) && q.getString("is_active").equals("1")) {
                return q;
            }
        }
        return null;
    }

    private Reply vote(Map<String, String> p) throws JSONException {
        if (find(questions, "question_id", p.getOrDefault("question_id", "")) == null) {
            return Reply.json(new JSONObject().put("message", "No such question"));
        }
        votes.add(received(p));
        return Reply.json(new JSONObject().put("message", "success"));
    }

    private Reply addDevice(Map<String, String> p) throws JSONException {
        if (p.getOrDefault("DeviceToken", "").isEmpty()) {
            return Reply.json(new JSONObject().put("error", true).put("message", "DeviceToken is missing"));
        }
        JSONObject device = find(devices, "UDID_no", p.getOrDefault("UDID_no", ""));
        String message = device == null ? "Device registered" : "Device token updated";
        if (device == null) {
            device = new JSONObject().put("id", String.valueOf(++lastId));
            devices.add(device);
        }
        for (String key : new String[]{"DeviceToken", "UDID_no", "Os_name", "location", "Platform"}) {
            device.put(key, p.getOrDefault(key, ""));
        }
        device.put("updated_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Reply.json(new JSONObject().put("error", false).put("message", message).put("user", device));
    }

    private Reply image(String folder, String file) throws IOException {
        Path path = Path.of(ConferenceServer.HOME + folder + file);
        if (file.isEmpty() || file.contains("/") || file.contains("\\") || file.startsWith(".") || !Files.isRegularFile(path)) {
            return Reply.message(404, "No image " + file);
        }
        return new Reply(200, "image/png", Files.readAllBytes(path));
    }

    /** The query's values as received, with an id and the time received. */
    private JSONObject received(Map<String, String> p) throws JSONException {
        JSONObject e = new JSONObject().put("id", String.valueOf(++lastId));
        for (Map.Entry<String, String> kv : p.entrySet()) {
            e.put(kv.getKey(), kv.getValue());
        }
        return e.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    private static String value(Map<String, String> p, String key, String fallback) {
        String v = p.getOrDefault(key, "").trim();
        return v.isEmpty() || v.equalsIgnoreCase("null") ? fallback : v;
    }

    private static JSONObject find(Collection<JSONObject> list, String key, String value) throws JSONException {
        for (JSONObject o : list) {
            if (o.getString(key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The rows of list whose registration_no is number. */
    private static List<JSONObject> own(List<JSONObject> list, String number) throws JSONException {
        List<JSONObject> own = new ArrayList<>();
        for (JSONObject o : list) {
            if (o.getString("registration_no").equals(number)) {
                own.add(o);
            }
        }
        return own;
    }

    private static JSONObject copy(JSONObject o) throws JSONException {
        return new JSONObject(o.toString());
    }

    private static Map<String, String> query(String query) {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq), true), eq < 0 ? "" : decode(pair.substring(eq + 1), true));
        }
        return map;
    }

    /** Decodes %XX (UTF-8), and '+' as a space when plus is set; anything else is kept as it came. */
    private static String decode(String s, boolean plus) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); ) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
                bytes.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
                i += 3;
            } else if (c == '+' && plus) {
                bytes.write(' ');
                i++;
            } else {
                int cp = s.codePointAt(i);
                bytes.writeBytes(new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8));
                i += Character.charCount(cp);
            }
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static int hex(char c) {
        return Character.digit(c, 16);
    }
}
