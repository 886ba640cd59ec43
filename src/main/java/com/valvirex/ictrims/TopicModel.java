package com.valvirex.ictrims;

/**
 * Element type of FragmentOne's unused topic list; the code calls no member of it.
 */
public class TopicModel {
}
