/*
 * Shows the signed-in registrant's itinerary. onCreate reads stored profile values from the
 * "MyPrefs" preferences, then Myitenararyview sends one Volley GET for the stored registration
 * number and fills the ListView from the JSON array that comes back. Each array element becomes
 * one IteneryModel in the shared ItenaryModelArrayList, which feeds an IteniaryAdapter on
 * Myitenarylist. The menu icon and the back key both open MenuActivity and finish this screen, so
 * it does not stay on the back stack behind the menu.
 */
package com.valvirex.ictrims;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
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

/**
 * Holds one request queue and one list of rows for the life of the activity; the string fields are
 * filled once in onCreate from preferences.
 */
public class MyItineraryActivity extends AppCompatActivity {
    RequestQueue requestQueue;
    /**
     * The base ends in '?', so Myitenararyview appends 'registration_no=' and the encoded number
     * directly to form the query string.
     */
    private String URLitenary = "https://www.conference-app.example/get-itinerary?";
     ListView Myitenarylist;
     /**
      * Filled by onResponse and never cleared in this class; it starts empty only because onCreate
      * creates it before the single request is sent.
      */
     ArrayList<IteneryModel>ItenaryModelArrayList;
     ImageView imgmenu;
     String Statusid,Sucessss,Reg,First_name,created_at,updated_at,is_deleted,abstract_id,accom_persons,amount,approve_date;
     String category,city,clinic_hospital,con_code,country,date_of_birth,designation;
     String email,first_name,fromdate,gender,is_abstract,is_active,is_approved,is_reject,is_student,last_name,mobile_no,other_category,person1,person2,person3;
     String qualification,registration_nos,residential_pcg,state,title,todate,upload_letter,zip_code,registration_slab;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_itinerary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Must exist before Myitenararyview runs at the end of onCreate, because that method adds
        // its request to this queue.
        requestQueue = Volley.newRequestQueue(this);
        ItenaryModelArrayList = new ArrayList<IteneryModel>();
         Myitenarylist=(ListView)findViewById(R.id.Myitenarylist);
         imgmenu=(ImageView)findViewById(R.id.imgmenu);
        imgmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent(MyItineraryActivity.this, MenuActivity.class);
                startActivity(intents);
                // finish() removes this screen, so leaving the menu does not return here.
                finish();
            }
        });
        SharedPreferences Status= getSharedPreferences("session", MODE_PRIVATE);
        // A missing key yields an empty string; the value is only written to the log.
        Statusid=Status.getString("Sessiontime","");

        Log.d("dfklgjdfklgkldf",""+Statusid);
        SharedPreferences mSharedPreferensess= getSharedPreferences("MyPrefs", MODE_PRIVATE);
        Sucessss=mSharedPreferensess.getString("Sucess","");
        Reg=mSharedPreferensess.getString(Reg,"");
        First_name=mSharedPreferensess.getString(First_name,"");
        mSharedPreferensess.getString("Id","");
        // This is the request's only input; if no number was saved, the query becomes
        // 'registration_no=' with an empty value.
        registration_nos=mSharedPreferensess.getString("registration_no","");
        title=mSharedPreferensess.getString("title","");
        first_name=mSharedPreferensess.getString("first_name","");
        last_name=mSharedPreferensess.getString("last_name","");
        gender=mSharedPreferensess.getString("gender","");
        date_of_birth=mSharedPreferensess.getString("date_of_birth","");
        con_code=mSharedPreferensess.getString("con_code","");
        mobile_no=mSharedPreferensess.getString("mobile_no","");
        email=mSharedPreferensess.getString("email","");
        category=mSharedPreferensess.getString("category","");
        other_category=mSharedPreferensess.getString("other_category","");
        qualification=mSharedPreferensess.getString("qualification","");
        designation=mSharedPreferensess.getString("designation","");
        clinic_hospital=mSharedPreferensess.getString("clinic_hospital","");
        country=mSharedPreferensess.getString("country","");
        city=mSharedPreferensess.getString("city","");
        state=mSharedPreferensess.getString("state","");
        zip_code=mSharedPreferensess.getString("zip_code","");
        registration_slab=mSharedPreferensess.getString("registration_slab","");
        is_student=mSharedPreferensess.getString("is_student","");
        upload_letter=mSharedPreferensess.getString("upload_letter","");
        is_abstract=mSharedPreferensess.getString("is_abstract","");
        abstract_id=mSharedPreferensess.getString("abstract_id","");
        accom_persons=mSharedPreferensess.getString("accom_persons","");

        person1=mSharedPreferensess.getString("person1","");
        person2=mSharedPreferensess.getString("person2","");
        person3=mSharedPreferensess.getString("person3","");
        residential_pcg=mSharedPreferensess.getString("residential_pcg","");
        fromdate=mSharedPreferensess.getString("fromdate","");
        todate=mSharedPreferensess.getString("todate","");
        amount=mSharedPreferensess.getString("amount","");
       approve_date=mSharedPreferensess.getString("approve_date","");
        is_active=mSharedPreferensess.getString("is_active","");
        is_approved=mSharedPreferensess.getString("is_approved","");
      is_reject=mSharedPreferensess.getString("is_reject","");
        is_deleted=mSharedPreferensess.getString("is_deleted","");
        created_at=mSharedPreferensess.getString("created_at","");
        updated_at=mSharedPreferensess.getString("updated_at","");
        // Called last so the request goes out only after registration_nos and the views are set,
        // since the response handler writes into Myitenarylist.
        Myitenararyview();
    }
    private void Myitenararyview() {
        // The dialog is dismissed at the start of both the success and the error callbacks, so it
        // closes whether or not the body parses.
        ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", MyItineraryActivity.this);
        progressDialog.show();
        // Uri.encode escapes reserved characters so the number stays one query value, for example
        // 'AB 12/3' is sent as 'AB%2012%2F3'.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLitenary + "registration_no=" + Uri.encode(registration_nos),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr", ">>" + response);
                        progressDialog.dismiss();
                        try {
                            // The body must be a top-level JSON array; an object or non-JSON text
                            // throws JSONException here and no rows are shown.
                            JSONArray obj = new JSONArray(response);

                            for (int i = 0; i < obj.length(); i++) {
                                JSONObject dataobj = obj.getJSONObject(i);
                                // getString throws JSONException when a key is missing, which ends
                                // the loop, and rows added before that remain in the list. A JSON
                                // null comes back as the text 'null'.
                                String id = dataobj.getString("id");
                                String session_id = dataobj.getString("session_id");
                                String topic_id = dataobj.getString("topic_id");
                                dataobj.getString("session_name");
                                String topic_name = dataobj.getString("topic_name");
                                String registration_no = dataobj.getString("registration_no");
                                String start_time = dataobj.getString("start_time");
                                String end_time = dataobj.getString("end_time");
                                String speaker_name = dataobj.getString("speaker_name");
                                String session_date = dataobj.getString("session_date");
                                String created_at = dataobj.getString("created_at");
                                String updated_at = dataobj.getString("updated_at");
                                // created_at is reparsed into a day-month-year string only for the
                                // log below; the model keeps the raw server value.
                                SimpleDateFormat spf = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
                                // If created_at does not match the pattern, parse throws
                                // ParseException, caught after the loop, so this row and every
                                // later row are skipped.
                                Date newDate = spf.parse(created_at);
                                spf = new SimpleDateFormat("dd MMM yyyy");
                                String newDateString = spf.format(newDate);
                                Log.d("newDateString", "" + newDateString);
                                    IteneryModel itenaryModel = new IteneryModel();

                                    itenaryModel.setId(id);
                                    itenaryModel.setSession_id(session_id);
                                    itenaryModel.setTopic_id(topic_id);
                                    itenaryModel.setTopic_name(topic_name);
                                    itenaryModel.setRegistration_no(registration_no);
                                    itenaryModel.setStart_time(start_time);
                                    itenaryModel.setEnd_time(end_time);
                                    itenaryModel.setSpeaker_name(speaker_name);
                                    itenaryModel.setSession_date(session_date);
                                    itenaryModel.setCreated_at(created_at);
                                    itenaryModel.setUpdated_at(updated_at);

                                    ItenaryModelArrayList.add(itenaryModel);
                                    // The adapter is rebuilt after each added row, so the list
                                    // always shows every row parsed so far, even when a later row
                                    // fails.
                                    IteniaryAdapter listAdapter = new IteniaryAdapter(MyItineraryActivity.this, ItenaryModelArrayList);
                                    Myitenarylist.setAdapter(listAdapter);
                                }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("strrrrr", ">>" + e);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("strrrrr", ">>" + error);
                progressDialog.dismiss();
                // Volley reports network failures, timeouts and HTTP error statuses here; the
                // toast text comes straight from the VolleyError.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {

        Intent intents = new Intent(MyItineraryActivity.this, MenuActivity.class);
        startActivity(intents);
        finish();
    }
}
