package com.valvirex.ictrims;

/**
 * Element type of VotingActivity's unused list field; the code calls no member of it.
 */
public class quedtionModelview {
}
