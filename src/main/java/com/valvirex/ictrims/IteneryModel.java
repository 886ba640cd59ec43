package com.valvirex.ictrims;

/**
 * One itinerary entry, as read from /get-itinerary: the fields of a note. The itinerary carries no
 * note, so getNotes() stays null.
 */
public class IteneryModel extends NoteModel {
}
