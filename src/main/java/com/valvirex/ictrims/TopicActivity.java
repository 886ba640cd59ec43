/*
 * Shows the topics of one conference session. The session title, times, chairperson names and
 * moderator names are read from the "LoginDetails" preferences, and the topics are fetched with
 * Volley. onCreate fills the header and the two name grids, attaches the refresh and back
 * handlers, then calls retrieveJSON. Each successful topic response queues Itenartygetlist. That
 * method fetches the itinerary and picks entries whose id matches topicidnmae, a field that
 * retrieveJSON keeps overwriting. Three pieces of state are shared between the callbacks:
 * topicdetaillist (cleared by refresh, extended by retrieveJSON), topicidnmae, and
 * ItenaryModelArrayList. Leaving the screen, by the back button or system back, opens
 * PersonwiseFilter_Activity2.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicActivity extends AppCompatActivity {
    public static boolean doListsHaveCommonIDs;
    /**
     * Returns a JSON array of topics from every session; retrieveJSON does the per-session
     * filtering on the client.
     */
    String URLstring = "https://www.conference-app.example/topic";
    RequestQueue requestQueue;
    /**
     * Backs listtopicdetail. retrieveJSON only ever appends to it, so the refresh handler must
     * clear it first or topics would appear twice.
     */
    ArrayList<TopicModelNew> topicdetaillist;
    /**
     * Chairperson and moderator entries, one model per comma-separated name, backing
     * gridchairperson and gridmodrator respectively.
     */
    ArrayList<TopicchairpersopnModel> chairpersonnaelist;
    ArrayList<TopicchairpersopnModel2> chairpersonnaelist2;

    ListView listtopicdetail;
    GridView gridmodrator, gridchairperson;

    String sesssisid;
    RelativeLayout referesh;
    String name, modertorname, newspeakername, Id;
    ImageView dotimg, imgbackbtn;
    String ids,topic_id;
    /**
     * Written in retrieveJSON for every topic element, matched or not, and read by the itinerary
     * handler as the id to match.
     */
    String topicidnmae;

    /**
     * Replaced with a new empty list each time retrieveJSON keeps a topic; the itinerary handler
     * appends matches to whichever list is current at that moment.
     */
    ArrayList<IteneryModel> ItenaryModelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // One queue per activity instance; both the topic and itinerary requests go through it.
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
                // Starts PersonwiseFilter_Activity2 without finishing this activity, unlike
                // onBackPressed, which also calls finish.
                Intent i = new Intent(TopicActivity.this, PersonwiseFilter_Activity2.class);
                startActivity(i);
            }
        });


        // Missing keys fall back to empty strings, so the comparisons and splits below never see
        // null.
        SharedPreferences prefs = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        String Moderator = prefs.getString("Moderator", "");
        String Chairp = prefs.getString("Chairp", "");
        String sessiontitle = prefs.getString("sessiontitle", "");
        Id = prefs.getString("Id", "");
        String starttime = prefs.getString("starttime", "");
        String endtime = prefs.getString("endtime", "");
        sesssisid = prefs.getString("sesssisid", "");

        Log.d("fdgffhghj", sesssisid + "");


        // Both an empty value and the literal text "null" (any case) hide the moderator grid and
        // its heading; chairpersons follow the same rule just below.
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

        Log.d("nkjnnkjf", Id + "");


        // split(",") on "A,B" gives two names, while an empty string gives one empty element, so
        // one blank entry is still added when the grid is hidden. Names are not trimmed, so "A, B"
        // keeps the space before B.
        List<String> elephantList = Arrays.asList(Chairp.split(","));

        for (int i = 0; i < elephantList.size(); i++) {
            Log.i("Value of element " + i, elephantList.get(i));
            name = elephantList.get(i);
            TopicchairpersopnModel topicmodelchair = new TopicchairpersopnModel();
            topicmodelchair.setChairperson(name);
            chairpersonnaelist.add(topicmodelchair);
            // A fresh adapter is set on every pass, so after the loop the grid shows the whole
            // list.
            TopicchairAdapter topicsessionadpt = new TopicchairAdapter(TopicActivity.this, chairpersonnaelist);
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
            TopicchairAdaptermodrator topicsessionadpt = new TopicchairAdaptermodrator(TopicActivity.this, chairpersonnaelist2);
            gridmodrator.setAdapter(topicsessionadpt);

            // Only read and logged here.
            SharedPreferences prefs1 = getSharedPreferences("chairperson", MODE_PRIVATE);
            newspeakername = prefs1.getString("chairp", "");

            Log.d("newspeakername", newspeakername + "");

            // Set inside the loop, so each pass replaces the listener with an identical one. split
            // always returns at least one element, so the listener is always attached.
            referesh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing before the refetch stops retrieveJSON, which only appends, from
                    // adding duplicates.
                    topicdetaillist.clear();
                    dotimg.clearAnimation();
                    // Turns the dot from 30 to 360 degrees around its centre over 1500 ms, once;
                    // fillAfter keeps the final angle.
                    RotateAnimation anim = new RotateAnimation(30, 360, dotimg.getWidth() / 2, dotimg.getHeight() / 2);
                    anim.setFillAfter(true);
                    anim.setRepeatCount(0);
                    anim.setDuration(1500);
                    dotimg.startAnimation(anim);
                    retrieveJSON();
                }
            });
        }
        // First load, issued after the grids and the refresh listener exist.
        retrieveJSON();
    }

    /**
     * Shows a progress dialog and GETs every topic. Topics whose session_id equals sesssisid
     * (ignoring case) are appended to topicdetaillist, and the list view is re-sorted and rebound.
     * The dialog is dismissed on success or on error.
     */
    private void retrieveJSON() {
        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", TopicActivity.this);

        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("strrrrr", ">>" + response);
                progressDialog.dismiss();
                // Queued before the loop below runs. Volley delivers responses on the main thread,
                // so the itinerary handler cannot start until this handler returns, by which point
                // topicidnmae holds the id of the last array element.
                Itenartygetlist();

                try {
                    //converting the string to json array object

                    JSONArray obj = new JSONArray(response);

                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject dataobj = obj.getJSONObject(i);

                        // A missing key makes getString throw JSONException, which ends the whole
                        // loop; topics added before it stay listed.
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
                        Log.d("speakerggfhh", session_id + "");

                        // Wraps the single id, so the inner loop runs exactly once and leaves
                        // topicidnmae equal to this element's id.
                        List<String> topiclistviewid = Arrays.asList(id);

                        for (int j = 0; j < topiclistviewid.size(); j++) {
                            Log.i("Value of element " + j, topiclistviewid.get(j));
                            topicidnmae = topiclistviewid.get(j);
                            Log.d("topicidnmaehtr", topicidnmae + "");


                        }


                        TopicModelNew topicmodelnew = new TopicModelNew();
                        // Filters on sesssisid, not Id: with sesssisid "7", only elements whose
                        // session_id is "7" are kept.
                        if (session_id.equalsIgnoreCase(sesssisid)) {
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
                            // Sorted by TopicModelNew's own ordering and rebound after every
                            // match, so the view is ordered once the last match is added.
                            Collections.sort(topicdetaillist);
                            ItenaryModelArrayList = new ArrayList<>();
                            TopicAdapter sessionadpt = new TopicAdapter(TopicActivity.this, topicdetaillist);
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
                        // The error path leaves topicdetaillist untouched; it only dismisses the
                        // dialog and shows the Volley message in a toast.
                        Log.d("strrrrr", ">>" + error);
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

        );
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the itinerary and collects entries whose id equals the last topic id seen by
     * retrieveJSON into ItenaryModelArrayList.
     */
    private void Itenartygetlist() {

        // A second dialog, separate from the one in retrieveJSON, dismissed on either outcome of
        // this request.
        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", TopicActivity.this);

        // The query string is empty, so the whole itinerary is fetched and filtered locally.
        String URLitenary = "https://www.conference-app.example/get-itinerary?";


        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLitenary, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("strrrrr", ">>" + response);
                progressDialog.dismiss();

                try {
                    //converting the string to json array object

                    JSONArray obj = new JSONArray(response);

                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject dataobj = obj.getJSONObject(i);

                        String id = dataobj.getString("id");
                        String session_id = dataobj.getString("session_id");
                        String topic_id = dataobj.getString("topic_id");
                        String session_name = dataobj.getString("session_name");
                        String topic_name = dataobj.getString("topic_name");
                        String registration_no = dataobj.getString("registration_no");
                        String start_time = dataobj.getString("start_time");
                        String end_time = dataobj.getString("end_time");
                        String speaker_name = dataobj.getString("speaker_name");
                        String session_date = dataobj.getString("session_date");
                        String created_at = dataobj.getString("created_at");
                        String updated_at = dataobj.getString("updated_at");
                        String newDateString;


                        // Reads created_at with the pattern yyyy-MM-dd hh:mm:ss and re-formats it
                        // as day, short month name and year for the log only. A value that does
                        // not fit throws ParseException, which ends the loop.
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        Date newDate = spf.parse(created_at);
                        spf = new SimpleDateFormat("dd MMM yyyy");
                        newDateString = spf.format(newDate);
                        Log.d("newDateString", newDateString + "");

                        IteneryModel itenaryModel = new IteneryModel();
                        // If topicidnmae is null, equalsIgnoreCase returns false, so nothing is
                        // collected.
                        if (id != null && id.equalsIgnoreCase(topicidnmae)) {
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
                            IteniaryAdapter itiadpt = new IteniaryAdapter(TopicActivity.this, ItenaryModelArrayList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("strrrrr", ">>" + e);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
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
        // super already finishes this activity; the code then opens PersonwiseFilter_Activity2, so
        // system back always leads there rather than to the previous screen.
        super.onBackPressed();
        Intent i = new Intent(TopicActivity.this, PersonwiseFilter_Activity2.class);
        startActivity(i);
        finish();
    }
}
