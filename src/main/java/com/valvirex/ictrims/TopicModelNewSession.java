package com.valvirex.ictrims;

/**
 * One topic of a session reached from a person's sessions (NewSessionviewActivity): the same
 * fields and order by start time as TopicModelNew.
 */
public class TopicModelNewSession extends TopicModelNew {
}
