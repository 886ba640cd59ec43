/*
 * Shows one conference session. The title, times, chairpersons and moderators come from values
 * stored in the "LoginDetailss" preferences, while the topic rows come from a Volley GET that
 * returns every topic and are filtered here to those whose session_id matches the stored
 * sesssisid. The comma-separated Chairp and Moderator strings are split into rows for two grid
 * views, and each grid is hidden when its string is empty or the text 'null'. retrieveJSON runs
 * once at the end of onCreate and again on each tap of the refresh area, and that tap clears
 * topicdetaillist first so rows are not duplicated.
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

public class NewSessionviewActivity extends AppCompatActivity {
    RequestQueue requestQueue;
    /**
     * The endpoint takes no query parameters and returns topics for all sessions; the session
     * filter is applied on the device in retrieveJSON.
     */
    String URLstring = "https://www.conference-app.example/topic";
    ImageView imgbackbtn,dotimg;
    ListView listtopicdetail;
    GridView gridmodrator,gridchairperson;
    /**
     * Shared by the initial load and the refresh handler: the refresh click clears it before
     * refetching, and retrieveJSON appends the matching rows.
     */
    ArrayList<TopicModelNewSession> topicdetaillist;
    ArrayList<TopicchairpersopnModel> chairpersonnaelist;
    ArrayList<TopicchairpersopnModel2> chairpersonnaelist2;
    RelativeLayout referesh;
    /**
     * sesssisid is the key compared with each topic's session_id; name, modertorname and
     * newspeakername end up holding the last value seen by their loops.
     */
    String ids,Id,name,modertorname,newspeakername,sesssisid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sessionview);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        requestQueue = Volley.newRequestQueue(this);
        topicdetaillist = new ArrayList<TopicModelNewSession>();
        chairpersonnaelist = new ArrayList<TopicchairpersopnModel>();
        chairpersonnaelist2 = new ArrayList<TopicchairpersopnModel2>();
        listtopicdetail = (ListView) findViewById(R.id.listtopicdetail);
        gridmodrator = (GridView) findViewById(R.id.gridmodrator);
        gridchairperson = (GridView) findViewById(R.id.gridchairperson);
        dotimg = (ImageView) findViewById(R.id.dotimg);
        referesh = (RelativeLayout) findViewById(R.id.referesh);
        TextView texttnamespekar = (TextView) findViewById(R.id.texttnamespekar);
        TextView sesstimetopictime = (TextView) findViewById(R.id.sesstimetopictime);
        TextView sesstime2topictime = (TextView) findViewById(R.id.sesstime2topictime);
        TextView view1 = (TextView) findViewById(R.id.textmodretorname);
        TextView view2 = (TextView) findViewById(R.id.textchailpname);
        TextView textmodretor = (TextView) findViewById(R.id.textmodretor);
        TextView textchairperson = (TextView) findViewById(R.id.textchairperson);
        imgbackbtn = (ImageView) findViewById(R.id.imgbackbtn);
        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(NewSessionviewActivity.this, PersonwiseFilter_Activity3.class);
                // This screen is not finished here, so it stays on the back stack beneath the
                // filter screen, unlike in onBackPressed.
                startActivity(i);
            }
        });
        SharedPreferences mss = getSharedPreferences("LoginDetailss", MODE_PRIVATE);
        String Moderator = mss.getString("Moderator", "");
        String Chairp = mss.getString("Chairp", "");
        String sessiontitle= mss.getString("sessiontitle", "");
        Id=mss.getString("Id","");
        String starttime= mss.getString("starttime", "");
        String endtime= mss.getString("endtime", "");
        // A missing key gives an empty string, and then only topics whose session_id is also empty
        // pass the filter in retrieveJSON.
        sesssisid=mss.getString("sesssisid","");
        Log.d("sesssisid", ""+ sesssisid);
        // The text 'null' is treated the same as an absent value, so both the grid and its heading
        // are hidden.
        if (Moderator.equalsIgnoreCase("") || Moderator.equalsIgnoreCase("null")) {
            gridmodrator.setVisibility(View.GONE);
            textmodretor.setVisibility(View.GONE);
        }
        else {
            gridmodrator.setVisibility(View.VISIBLE);
            textmodretor.setVisibility(View.VISIBLE);
        }

        if (Chairp.equalsIgnoreCase("") || Chairp.equalsIgnoreCase("null")) {
            gridchairperson.setVisibility(View.GONE);
            textchairperson.setVisibility(View.GONE);
        }
        else {
            gridchairperson.setVisibility(View.VISIBLE);
            textchairperson.setVisibility(View.VISIBLE);
        }
        texttnamespekar.setText(sessiontitle);
        sesstimetopictime.setText(starttime);
        sesstime2topictime.setText(endtime);
        topicdetaillist.clear();
        Log.d("nkjnnkjf",""+Id);
        // split keeps the spaces around each name and empty middle entries, so 'Dr A, Dr B' yields
        // 'Dr A' and ' Dr B'. An empty Chairp yields one empty entry, which is still added to the
        // hidden grid.
        List<String> elephantList = Arrays.asList(Chairp.split(","));
        for (int i = 0; i < elephantList.size(); i++) {
            Log.i("Value of element " + i, elephantList.get(i));
            name = elephantList.get(i);
            TopicchairpersopnModel topicmodelchair = new TopicchairpersopnModel();
            topicmodelchair.setChairperson(name);
            chairpersonnaelist.add(topicmodelchair);
            // A new adapter is set after every added name, so the grid holds the whole list once
            // the loop ends.
            TopicchairAdaptertopicNewSession topicsessionadpt = new TopicchairAdaptertopicNewSession(this, chairpersonnaelist);
            gridchairperson.setAdapter(topicsessionadpt);
        }
        // split always returns at least one element, so this loop runs at least once, and that is
        // what attaches the refresh listener below.
        List<String> elephantList1 = Arrays.asList(Moderator.split(","));
        for (int i = 0; i < elephantList1.size(); i++) {
            Log.i("Value of element " + i, elephantList1.get(i));
            modertorname = elephantList1.get(i);
            Log.d("modertorname", ""+modertorname);
            TopicchairpersopnModel2 topicmodelchair2 = new TopicchairpersopnModel2();
            topicmodelchair2.setChairperson(modertorname);
            chairpersonnaelist2.add(topicmodelchair2);
            TopicchairAdaptermodratorSession topicsessionadpt = new TopicchairAdaptermodratorSession(this, chairpersonnaelist2);
            gridmodrator.setAdapter(topicsessionadpt);
            SharedPreferences newspeaker = getSharedPreferences("chairperson", MODE_PRIVATE);
            newspeakername = newspeaker.getString("chairp", "");
            Log.d("newspeakername", ""+newspeakername);
            // A listener is set on every pass and replaces the previous one; they are all
            // identical, so the one left in place behaves the same.
            referesh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     // Clearing first keeps the refetch from appending a second copy of the
                     // session's topics.
                     topicdetaillist.clear();
                    dotimg.clearAnimation();
                    // Rotates the dot once, from 30 to 360 degrees about its center, over 1.5
                    // seconds. The pivots are pixel offsets from the laid-out size, halved with
                    // integer division (a width of 25 gives 12), and setFillAfter keeps the final
                    // angle.
                    RotateAnimation anim = new RotateAnimation(30f, 360f, dotimg.getWidth() / 2, dotimg.getHeight() / 2);
                    anim.setFillAfter(true);
                    anim.setRepeatCount(0);
                    anim.setDuration(1500);
                    dotimg.startAnimation(anim);
                    retrieveJSON();

                }
            });
        }
        // Initial load; it runs only after sesssisid has been read, because the response filter
        // compares against it.
        retrieveJSON();
    }
    private void retrieveJSON() {
        ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", NewSessionviewActivity.this);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr", ">>" + response);
                        progressDialog.dismiss();
                        try {
                            // Each element must carry all ten keys read below; a missing one
                            // throws JSONException and stops the loop, leaving any earlier
                            // matching rows on screen.
                            JSONArray obj = new JSONArray(response);
                            for (int i = 0; i < obj.length(); i++) {
                                JSONObject dataobj = obj.getJSONObject(i);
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
                                Log.d("speakerggfhh", ""+id);
                                TopicModelNewSession topicmodelnew = new TopicModelNewSession();
                                // Case-insensitive match against the stored session id; a model is
                                // built for rows of other sessions too, but they are never added.
                                if(session_id.equalsIgnoreCase(sesssisid)){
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
                                    // The sort uses TopicModelNewSession's own ordering and is
                                    // reapplied after each insert, so the list is ordered after
                                    // every added row before a fresh adapter is set.
                                    Collections.sort(topicdetaillist);
                                    TopicAdapter2 sessionadpt = new TopicAdapter2(NewSessionviewActivity.this, topicdetaillist);
                                    listtopicdetail.setAdapter(sessionadpt);


                                    }

                                }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("strrrrr", ">>" + e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("strrrrr", ">>" + error);
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(stringRequest);
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then PersonwiseFilter_Activity3 is opened
        // explicitly instead of returning to whichever screen came before.
        super.onBackPressed();
        Intent i=new Intent(NewSessionviewActivity.this, PersonwiseFilter_Activity3.class);
        startActivity(i);
        finish();

    }
}
