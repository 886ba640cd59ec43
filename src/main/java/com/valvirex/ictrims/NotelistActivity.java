/*
 * Shows the notes that belong to the signed-in registrant. onCreate reads the stored profile and
 * session values from the "MyPrefs" and "session" preference files, then calls retrieveJSONS. That
 * method fetches every note with one GET and keeps only those whose registration_no matches the
 * stored one. Parsing and filtering run inside the Volley response callback, which fills
 * noteModelArrayList and rebinds the ListView. Both the menu icon and the back key go to
 * MenuActivity and finish this screen, so it is not left on the back stack.
 */
package com.valvirex.ictrims;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotelistActivity extends AppCompatActivity {

    /**
     * Volley queue created in onCreate; it must exist before retrieveJSONS adds its request to it.
     */
    RequestQueue requestQueue;

    /**
     * Holds only the notes whose registration number matches the stored one; it starts empty in
     * onCreate and grows inside the response loop.
     */
    ArrayList<NoteModel> noteModelArrayList;

    /**
     * Notes endpoint; no query parameters are appended, so the whole list comes back and the
     * filtering happens on the device.
     */
    private String URLNotes= "https://www.conference.example/get-note?";

    ListView idquestionlist;

    ImageView imgmenu;

    String title,first_name,last_name,date_of_birth,con_code,mobile_no,email,category,other_category,qualification,designation,clinic_hospital,country,city,state,
            zip_code,registration_slab,is_student,upload_letter,is_abstract,abstract_id,accom_persons,person1,
            person2,person3,residential_pcg,fromdate,todate,amount,approve_date,is_active,is_approved,is_reject,is_deleted,created_at,updated_at,First_name,Reg;

    /**
     * registration_nos is the value each note is compared with; when the preference is absent it
     * is an empty string, so notes carrying a non-empty registration_no never match.
     */
    String Sucessss,Statusid,registration_nos,gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notelist);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The queue and the list are set up here because retrieveJSONS, called at the end of
        // onCreate, uses both.
        requestQueue = Volley.newRequestQueue(NotelistActivity.this);
        noteModelArrayList = new ArrayList<>();

        idquestionlist = (ListView) findViewById(R.id.idquestionlist);

        imgmenu = (ImageView) findViewById(R.id.imgmenu);
        imgmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intents = new Intent(NotelistActivity.this, MenuActivity.class);
                startActivity(intents);
                // finish closes this screen, so coming back from the menu does not return here.
                finish();
            }
        });


        SharedPreferences sharedPreferencesSession = getSharedPreferences("session", Context.MODE_PRIVATE);
        String Statusid = sharedPreferencesSession.getString("Sessiontime","");
        Log.d("dfklgjdfklgkldf",""+Statusid);

        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Sucessss = sharedpreferences.getString("Sucess", "");
        Reg = sharedpreferences.getString(Reg, "");
        First_name = sharedpreferences.getString(First_name, "");


        String Id_id = sharedpreferences.getString("Id", "");
        // This value must be loaded before retrieveJSONS runs, because the response callback
        // filters every note against it.
        registration_nos = sharedpreferences.getString("registration_no", "");
        title = sharedpreferences.getString("title", "");
        first_name = sharedpreferences.getString("first_name", "");
        last_name = sharedpreferences.getString("last_name", "");
        gender = sharedpreferences.getString("gender", "");
        date_of_birth = sharedpreferences.getString("date_of_birth", "");
        con_code = sharedpreferences.getString("con_code", "");
        mobile_no = sharedpreferences.getString("mobile_no", "");
        email = sharedpreferences.getString("email", "");
        category = sharedpreferences.getString("category", "");
        other_category = sharedpreferences.getString("other_category", "");
        qualification = sharedpreferences.getString("qualification", "");
        designation = sharedpreferences.getString("designation", "");
        clinic_hospital = sharedpreferences.getString("clinic_hospital", "");
        country = sharedpreferences.getString("country", "");
        city = sharedpreferences.getString("city", "");
        state = sharedpreferences.getString("state", "");
        zip_code = sharedpreferences.getString("zip_code", "");
        registration_slab = sharedpreferences.getString("registration_slab", "");
        is_student = sharedpreferences.getString("is_student", "");
        upload_letter = sharedpreferences.getString("upload_letter", "");
        is_abstract = sharedpreferences.getString("is_abstract", "");
        abstract_id = sharedpreferences.getString("abstract_id", "");
        accom_persons = sharedpreferences.getString("accom_persons", "");
        person1 = sharedpreferences.getString("person1", "");
        person2 = sharedpreferences.getString("person2", "");
        person3 = sharedpreferences.getString("person3", "");
        residential_pcg = sharedpreferences.getString("residential_pcg", "");
        fromdate = sharedpreferences.getString("fromdate", "");
        todate = sharedpreferences.getString("todate", "");
        amount = sharedpreferences.getString("amount", "");
        approve_date = sharedpreferences.getString("approve_date", "");
        is_active = sharedpreferences.getString("is_active", "");
        is_approved = sharedpreferences.getString("is_approved", "");
        is_reject = sharedpreferences.getString("is_reject", "");
        is_deleted = sharedpreferences.getString("is_deleted", "");
        created_at = sharedpreferences.getString("created_at", "");
        updated_at = sharedpreferences.getString("updated_at", "");

        // Called last, after all preferences are read, since the callback depends on
        // registration_nos.
        retrieveJSONS();


    }

    private void retrieveJSONS() {


       // The dialog is closed in both the success and the error callback, so it never outlives the
       // request.
       final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", NotelistActivity.this);
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLNotes, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("strrrrr",">>"+response);
                // Dismissed before parsing, so a parse failure below still leaves the dialog
                // closed.
                progressDialog.dismiss();

                try {
                    // The body must be a top-level JSON array; anything else throws JSONException,
                    // which is toasted and leaves the list empty. An empty array adds nothing and
                    // binds no adapter.
                    JSONArray obj = new JSONArray(response);
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject dataobj = obj.getJSONObject(i);

                        // getString throws JSONException when any of these keys is missing, which
                        // ends the whole loop; notes already added stay listed.
                        String id= dataobj.getString("id");
                        String session_id= dataobj.getString("session_id");
                        String topic_id= dataobj.getString("topic_id");
                        String speaker_name= dataobj.getString("speaker_name");
                        String note= dataobj.getString("note");
                        String registration_no= dataobj.getString("registration_no");
                        String topic_name= dataobj.getString("topic_name");
                        String session_date= dataobj.getString("session_date");
                        String start_time= dataobj.getString("start_time");
                        String end_time= dataobj.getString("end_time");
                        String created_at= dataobj.getString("created_at");
                        String updated_at= dataobj.getString("updated_at");

                        // created_at is parsed and reformatted only for the log line; the model
                        // keeps the raw string. A value that does not fit the pattern throws
                        // ParseException and stops processing of all remaining notes.
                        SimpleDateFormat spf=new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
                        Date newDate=spf.parse(created_at);
                        spf= new SimpleDateFormat("dd MMM yyyy");
                        String newDateString = spf.format(newDate);

                        Log.d("newDateString",""+newDateString);

                        NoteModel notesModel = new NoteModel();
                        notesModel.setId(id);
                        notesModel.setSession_id(session_id);
                        notesModel.setTopic_id(topic_id);
                        notesModel.setSpeaker_name(speaker_name);
                        notesModel.setNotes(note);
                        notesModel.setRegistration_no(registration_no);
                        notesModel.setTopic_name(topic_name);
                        notesModel.setSession_date(session_date);
                        notesModel.setStart_time(start_time);
                        notesModel.setEnd_time(end_time);
                        notesModel.setCreated_at(created_at);
                        notesModel.setUpdated_at(updated_at);


                        // Only list the notes that belong to the stored registration number
                        if(registration_nos.equals(registration_no)){

                            // Each match is appended and a fresh NoteAdapter over the whole list
                            // is bound, so after the loop the ListView shows every match in
                            // response order. For example, with stored number R1 and notes for R1,
                            // R2, R1, two rows appear.
                            noteModelArrayList.add(notesModel);
                            NoteAdapter listAdapter = new NoteAdapter(NotelistActivity.this,noteModelArrayList);
                            idquestionlist.setAdapter(listAdapter);
                        }

                    }
                }
                catch (JSONException e) {
                    // Malformed JSON or a missing field ends up here, and the exception message is
                    // shown as a toast.
                    e.printStackTrace();
                    Log.d("strrrrr",">>"+e);
                    Toast.makeText(NotelistActivity.this.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                } catch (ParseException e) {
                    e.printStackTrace();
                    Toast.makeText(NotelistActivity.this.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures arrive here; the dialog is closed and the Volley error
                // message is toasted.
                Log.d("strrrrr",">>"+error);
                progressDialog.dismiss();
                Toast.makeText(NotelistActivity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        // The request runs asynchronously, so retrieveJSONS returns as soon as it is queued.
        requestQueue.add(stringRequest);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    }


    /**
     * Replaces the default back behaviour: instead of returning to whatever started this screen,
     * it opens MenuActivity and finishes.
     */
    @Override
    public void onBackPressed()
    {
        Intent intents = new Intent(NotelistActivity.this, MenuActivity.class);
        startActivity(intents);
        finish();
    }
}
