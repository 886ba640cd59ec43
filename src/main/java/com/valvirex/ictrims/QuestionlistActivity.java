/*
 * Downloads the full question list from a fixed endpoint and shows only the entries whose
 * registration number equals the one stored in MyPrefs. onCreate loads the stored profile first
 * and then calls retrieveJSON. Its Volley success callback parses the JSON array into QuestModel
 * objects and hands the matches to a QuestAdapter on the ListView. A progress dialog covers the
 * request until the success or error callback dismisses it. The menu icon and the Back key both go
 * to MenuActivity and finish this screen.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionlistActivity extends AppCompatActivity {
    RequestQueue requestQueue;
    ListView idquestionlist;
    ImageView imgmenu;

    /**
     * GET endpoint whose body is parsed as a top-level JSON array of question objects.
     */
    private String URLQuestion = "https://www.conference.example/get-question";

    String Sucessss, Reg, First_name, Statusid;
    String registration_no, title, first_name, last_name, gender, date_of_birth, con_code, mobile_no, email, category, other_category, qualification, designation, clinic_hospital, country, city, state, zip_code, registration_slab, is_student, upload_letter, is_abstract, abstract_id, accom_persons, person1, person2, person3, residential_pcg, fromdate, todate, amount, approve_date, is_active, is_approved, is_reject, is_deleted, created_at, updated_at;

    /**
     * Filled only by the response callback and never cleared, so it holds the matches from this
     * activity instance's single request.
     */
    ArrayList<QuestModel> questModelArrayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionlist);
        if (getSupportActionBar() != null) {

            getSupportActionBar().hide();

        }
        // Each activity instance gets its own request queue; the request is added to it at the end
        // of retrieveJSON.
        requestQueue = Volley.newRequestQueue(this);
        questModelArrayList = new ArrayList<QuestModel>();
        idquestionlist = findViewById(R.id.idquestionlist);
        imgmenu = findViewById(R.id.imgmenu);

        imgmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent(QuestionlistActivity.this, MenuActivity.class);

                startActivity(intents);
                finish();

            }
        });
        // The local Statusid declared here hides the field of the same name, so the Sessiontime
        // value is only logged, and the later Id read also lands in this local rather than in the
        // field.
        SharedPreferences sharedPreferences = getSharedPreferences("session",
                Context.MODE_PRIVATE);
        String Statusid = sharedPreferences.getString("Sessiontime", "");
        Log.d("dfklgjdfklgkldf",""+Statusid);

        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs",
                Context.MODE_PRIVATE);

        Sucessss = sharedpreferences.getString("Sucess", "");
        Reg = sharedpreferences.getString(Reg, "");
        First_name = sharedpreferences.getString(First_name, "");
        Statusid = sharedpreferences.getString("Id", "");
        // The registration_no field is the filter key the response callback compares against, so
        // it is loaded here before retrieveJSON sends the request.
        registration_no = sharedpreferences.getString("registration_no", "");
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
        retrieveJSON();


    }



    private void retrieveJSON() {

        // The dialog is shown before the request is queued and is dismissed in both the success
        // and the error callback, so it never outlives the request.
        ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",this);
        progressDialog.show();
        // Volley delivers both callbacks on the main thread, so they can touch the views and the
        // dialog directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLQuestion,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr", ">>" + response);

                        try {
                            // A body that is not a JSON array, or an item missing any of the
                            // eleven keys, throws JSONException; items added before that point
                            // stay in the list and the remaining items are skipped.
                            JSONArray obj = new JSONArray(response);
                            for (int i = 0; i < obj.length(); i++) {
                                JSONObject dataobj = obj.getJSONObject(i);

                                String id = dataobj.getString("id");
                                String session_id = dataobj.getString("session_id");
                                String topic_id = dataobj.getString("topic_id");
                                String question = dataobj.getString("question");
                                String speaker_name = dataobj.getString("speaker_name");
                                String topic_name = dataobj.getString("topic_name");
                                String start_time = dataobj.getString("start_time");
                                String end_time = dataobj.getString("end_time");
                                // This local hides the field of the same name, which is why the
                                // filter below reaches the stored value through
                                // QuestionlistActivity.this.
                                String registration_no = dataobj.getString("registration_no");
                                String created_at = dataobj.getString("created_at");
                                String updated_at = dataobj.getString("updated_at");
                             // Closes the dialog as soon as one item has parsed; the call after
                             // the loop covers an empty array or a parse failure, and dismissing
                             // an already closed dialog has no effect.
                             progressDialog.dismiss();


                                QuestModel questModel = new QuestModel();
                                questModel.setId(id);
                                questModel.setSession_id(session_id);
                                questModel.setTopic_id(topic_id);
                                questModel.setQuestion(question);
                                questModel.setSpeaker_name(speaker_name);
                                questModel.setRegistration_no(registration_no);
                                questModel.setCreated_at(created_at);
                                questModel.setUpdated_at(updated_at);
                                questModel.setTopic_name(topic_name);
                                questModel.setStart_time(start_time);
                                questModel.setEnd_time(end_time);
                                // only the logged-in user's own questions are listed
                                String ownRegistrationNo = QuestionlistActivity.this.registration_no;
                                // An empty stored number lists nothing; otherwise the match is
                                // exact and case sensitive, so a stored "R12" keeps an item with
                                // "R12" and drops items with "r12" or "R13".
                                if (ownRegistrationNo != null && !ownRegistrationNo.isEmpty()
                                        && registration_no.equals(ownRegistrationNo)) {
                                    questModelArrayList.add(questModel);
                                    // A new adapter over the growing list is set on every match,
                                    // so the last one set shows all matches; with no match no
                                    // adapter is set and the list stays empty.
                                    QuestAdapter listAdapter = new QuestAdapter(QuestionlistActivity.this, questModelArrayList);
                                    idquestionlist.setAdapter(listAdapter);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("strrrrr", ">>" + e);
                        }
                        progressDialog.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("strrrrr", ">>" + error);
                        progressDialog.dismiss();
                        // Shows the Volley error message as a short toast after the dialog is
                        // closed.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
        );
        requestQueue.add(stringRequest);

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);


    }

    @Override
    public void onBackPressed() {
        // super is not called; instead the menu is started and this activity is finished
        // explicitly, which has the same effect of leaving this screen.
        Intent intents = new Intent(QuestionlistActivity.this, MenuActivity.class);

        startActivity(intents);
        finish();
    }
}
