package com.valvirex.ictrims;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local copy of the questions the user asks: addNewQuestion stores one row in the questions
 * table. Nothing reads the rows back.
 */
public class DBHandler extends SQLiteOpenHelper {
    private static final String DB_NAME = "questiondb";
    /**
     * Raising DB_VERSION makes onUpgrade run, and it drops the questions table with every stored
     * row.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "questions";

    public DBHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column is NOT NULL, so null arguments to addNewQuestion are stored as NULL. id comes
        // from AUTOINCREMENT.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "session_id TEXT, "
                + "topic_name TEXT, "
                + "speaker_name TEXT, "
                + "question TEXT, "
                + "registration_no TEXT)");
    }

    public void addNewQuestion(String sessionId, String topicName, String speakerName, String question, String registrationNo) {
        SQLiteDatabase db = getWritableDatabase();
        // ContentValues go to insert() as bound parameters, never into the SQL text.
        ContentValues values = new ContentValues();
        values.put("session_id", sessionId);
        values.put("topic_name", topicName);
        values.put("speaker_name", speakerName);
        values.put("question", question);
        values.put("registration_no", registrationNo);
        db.insert(TABLE_NAME, null, values);
        // The handle is closed after each insert; the next call opens it again through
        // getWritableDatabase.
        db.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade recreates the table empty; it does not migrate the rows.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
