/*
 * Shows a session's topics on the same activity_topic layout as TopicActivity, reading the session
 * details from the "LoginDetails" preferences and the topics from the same endpoint. It differs
 * from TopicActivity in four ways: topics are filtered by Id instead of sesssisid, chairpersons
 * use TopicchairAdaptertopic1, topics use TopicAdapter1, and there is no itinerary request.
 * onCreate fills the header and grids, attaches the refresh listener and calls retrieveJSON, which
 * appends matching topics to topicdetaillist. Refresh clears that list before fetching again. The
 * back button only finishes the activity, while system back opens ScienceticProgram.
 */
package com.valvirex.ictrims;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicActivity1 extends AppCompatActivity {
    /**
     * Returns topics of every session as a JSON array; retrieveJSON keeps only those for the
     * current session.
     */
    String URLstring = "https://www.conference-app.example/topic";
    RequestQueue requestQueue;
    /**
     * Only appended to by retrieveJSON, so the refresh handler clears it before each refetch.
     */
    ArrayList<TopicModelNew> topicdetaillist;
    ArrayList<TopicchairpersopnModel> chairpersonnaelist;
    ArrayList<TopicchairpersopnModel2> chairpersonnaelist2;

    ListView listtopicdetail;
    GridView gridmodrator, gridchairperson;

    /**
     * Read from preferences and stored, but not used for filtering here; Id is.
     */
    String sesssisid;
    RelativeLayout referesh;
    String name, modertorname, newspeakername, Id;
    ImageView dotimg, imgbackbtn;
    String ids,SessionId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        requestQueue = Volley.newRequestQueue(this);
        topicdetaillist = new ArrayList<>();
        chairpersonnaelist = new ArrayList<>();
        chairpersonnaelist2 = new ArrayList<>();

        listtopicdetail = findViewById(R.id.listtopicdetail);
        gridmodrator = findViewById(R.id.gridmodrator);
        gridchairperson = findViewById(R.id.gridchairperson);
        dotimg = findViewById(R.id.dotimg);
        referesh = findViewById(R.id.referesh);
        TextView texttnamespekar = findViewById(R.id.texttnamespekar);
        TextView sesstimetopictime = findViewById(R.id.sesstimetopictime);
        TextView sesstime2topictime = findViewById(R.id.sesstime2topictime);
        TextView view1 = findViewById(R.id.textmodretorname);
        TextView view2 = findViewById(R.id.textchailpname);
        TextView textmodretor = findViewById(R.id.textmodretor);
        TextView textchairperson = findViewById(R.id.textchairperson);

        imgbackbtn = findViewById(R.id.imgbackbtn);

        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops back to whatever activity is below in the back stack, unlike system back,
                // which opens ScienceticProgram.
                finish();
            }
        });


        SharedPreferences prefs = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        String Moderator = prefs.getString("Moderator", "");
        String Chairp = prefs.getString("Chairp", "");
        String sessiontitle = prefs.getString("sessiontitle", "");
        // Topics are kept only when their session_id equals this value, ignoring case.
        Id = prefs.getString("Id", "");
        String starttime = prefs.getString("starttime", "");
        String endtime = prefs.getString("endtime", "");
        sesssisid = prefs.getString("sesssisid", "");

        Log.d("Id", Id + "");


        // An empty value and the literal text "null" (any case) both hide the grid and its
        // heading; chairpersons follow the same rule below.
        if (Moderator.equalsIgnoreCase("") || (Moderator.equalsIgnoreCase("null"))) {
            gridmodrator.setVisibility(View.GONE);
            textmodretor.setVisibility(View.GONE);
        } else {
            gridmodrator.setVisibility(View.VISIBLE);
            textmodretor.setVisibility(View.VISIBLE);
        }
        if (Chairp.equalsIgnoreCase("") || (Chairp.equalsIgnoreCase("null"))) {
            gridchairperson.setVisibility(View.GONE);
            textchairperson.setVisibility(View.GONE);
        } else {
            gridchairperson.setVisibility(View.VISIBLE);
            textchairperson.setVisibility(View.VISIBLE);
        }

        texttnamespekar.setText(sessiontitle);
        sesstimetopictime.setText(starttime);
        sesstime2topictime.setText(endtime);
        topicdetaillist.clear();
        Log.d("nkjnnkjf", Id + "");


        // "A,B" yields two entries and an empty string yields one empty entry, so the loop always
        // runs at least once; names are not trimmed.
        List<String> elephantList = Arrays.asList(Chairp.split(","));

        for (int i = 0; i < elephantList.size(); i++) {
            Log.i("Value of element " + i, elephantList.get(i));
            name = elephantList.get(i);
            TopicchairpersopnModel topicmodelchair = new TopicchairpersopnModel();
            topicmodelchair.setChairperson(name);
            chairpersonnaelist.add(topicmodelchair);
            // Rebuilt and set on every pass, so the grid ends up showing all names.
            TopicchairAdaptertopic1 topicsessionadpt = new TopicchairAdaptertopic1(TopicActivity1.this, chairpersonnaelist);
            gridchairperson.setAdapter(topicsessionadpt);
        }


        List<String> elephantList1 = Arrays.asList(Moderator.split(","));

        for (int i = 0; i < elephantList1.size(); i++) {
            Log.i("Value of element " + i, elephantList1.get(i));
            modertorname = elephantList1.get(i);
            Log.d("modertorname", modertorname + "");

            TopicchairpersopnModel2 topicmodelchair2 = new TopicchairpersopnModel2();
            topicmodelchair2.setChairperson(modertorname);
            chairpersonnaelist2.add(topicmodelchair2);
            TopicchairAdaptermodrator topicsessionadpt = new TopicchairAdaptermodrator(TopicActivity1.this, chairpersonnaelist2);
            gridmodrator.setAdapter(topicsessionadpt);

            SharedPreferences prefs1 = getSharedPreferences("chairperson", MODE_PRIVATE);
            // Only read and logged.
            newspeakername = prefs1.getString("chairp", "");

            Log.d("newspeakername", newspeakername + "");

            // Re-attached on every pass; each listener is identical, and split always returns at
            // least one element, so one is always in place.
            referesh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first keeps the appended topics from repeating after a refresh.
                    topicdetaillist.clear();
                    dotimg.clearAnimation();
                    // Spins the dot from 30 to 360 degrees around its centre over 1500 ms, once,
                    // holding the end angle.
                    RotateAnimation anim = new RotateAnimation(30, 360, dotimg.getWidth() / 2, dotimg.getHeight() / 2);
                    anim.setFillAfter(true);
                    anim.setRepeatCount(0);
                    anim.setDuration(1500);
                    dotimg.startAnimation(anim);
                    retrieveJSON();
                }
            });
        }
        // First load, issued after the grids and refresh listener are ready.
        retrieveJSON();
    }

    /**
     * Shows a progress dialog and GETs all topics. Those whose session_id matches Id are appended
     * to topicdetaillist, and the list is sorted and rebound after each match. The dialog is
     * dismissed on either outcome.
     */
    private void retrieveJSON() {
        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", TopicActivity1.this);

        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("strrrrr", ">>" + response);
                progressDialog.dismiss();
                try {
                    //converting the string to json array object

                    JSONArray obj = new JSONArray(response);

                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject dataobj = obj.getJSONObject(i);

                        // A missing key throws JSONException, ending the loop; topics added before
                        // that remain in the list.
                        String id = dataobj.getString("id");
                        String session_id = dataobj.getString("session_id");
                        String topic = dataobj.getString("topic");
                        String speaker = dataobj.getString("speaker");
                        String start_time = dataobj.getString("start_time");
                        String end_time = dataobj.getString("end_time");
                        String is_delete = dataobj.getString("is_delete");
                        String is_active = dataobj.getString("is_active");
                        String created_at = dataobj.getString("created_at");
                        String updated_at = dataobj.getString("updated_at");
                        Log.d("speakerggfhh", id + "");


                        TopicModelNew topicmodelnew = new TopicModelNew();
                        // With Id "12", only elements whose session_id is "12" (ignoring case) are
                        // kept.
                        if (session_id.equalsIgnoreCase(Id)) {
                            topicmodelnew.setId(id);
                            topicmodelnew.setSession_id(session_id);
                            topicmodelnew.setTopic(topic);
                            topicmodelnew.setSpeaker(speaker);
                            topicmodelnew.setStart_time(start_time);
                            topicmodelnew.setEnd_time(end_time);
                            topicmodelnew.setIs_delete(is_delete);
                            topicmodelnew.setIs_active(is_active);
                            topicmodelnew.setCreated_at(created_at);
                            topicmodelnew.setUpdated_at(updated_at);

                            topicdetaillist.add(topicmodelnew);
                            // Uses TopicModelNew's own ordering and rebinds TopicAdapter1 each
                            // time, so the view is ordered after the last match.
                            Collections.sort(topicdetaillist);
                            TopicAdapter1 sessionadpt = new TopicAdapter1(TopicActivity1.this, topicdetaillist);
                            listtopicdetail.setAdapter(sessionadpt);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("strrrrr", ">>" + e);
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure, the list keeps its current contents; the dialog is dismissed
                        // and the Volley message shown as a toast.
                        Log.d("strrrrr", ">>" + error);
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

        );
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then ScienceticProgram is started, so system back always
        // lands there.
        super.onBackPressed();
        Intent i = new Intent(TopicActivity1.this, ScienceticProgram.class);
        startActivity(i);
        finish();
    }
}
