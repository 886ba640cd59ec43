/*
 * Shows the sessions linked to one person. onCreate reads the name saved under "chairp" in the
 * "chairperson" preferences, shows it in the header and calls getChairPerson, which fetches that
 * person's rows over Volley and fills the list. Each JSON row becomes a SessionModel1 appended to
 * chairpersonlist1, and that same list backs both the adapter and the row click handler. Tapping a
 * row saves its session details to the "LoginDetails" preferences and opens TopicActivity. The
 * back arrow and system back both go to FacueliltyActivity and close this screen, while the text
 * button opens My_section on top of it.
 */
package com.valvirex.ictrims;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonwiseFilter_Activity2 extends AppCompatActivity {
    /**
     * Filled only by the response listener in getChairPerson, in server order. A tapped row's
     * position is used as an index into this list, which is the list handed to the adapter.
     */
    ArrayList<SessionModel1> chairpersonlist1;
    ArrayList<TopicchairpersopnModel> chairpersonnaelist;
    ListView filtersessionlist;
    String Chairpersonss, Speakers, Modrator, namess;
    ProgressDialog progressDialog;
    TextView trtert;
    String namemodretor;
    RequestQueue requestQueue1;
    ImageView imgbackbtn,imgbackbtntext;

    String URLsessionstr = "https://www.eventportal.example/sessions-and-topics";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personwise_filter);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // One queue per activity instance; getChairPerson adds its single request here.
        requestQueue1 = Volley.newRequestQueue(this);
        chairpersonlist1 = new ArrayList<>();

        chairpersonnaelist = new ArrayList<>();
        filtersessionlist = findViewById(R.id.filtersessionlist);

        // The default of "" stands for no saved name. In that case the header keeps its layout
        // text and the request URL ends in "sessions-and-topics-filter/" with nothing after the
        // slash.
        SharedPreferences sharedPreferences = getSharedPreferences("chairperson", MODE_PRIVATE);
        Chairpersonss = sharedPreferences.getString("chairp", "");
        imgbackbtn = findViewById(R.id.imgbackbtn);
        imgbackbtntext = findViewById(R.id.imgbackbtntext);
        Log.d("uiuiuiii", Chairpersonss + "");
        trtert = findViewById(R.id.trtert);
        // Both an empty value and the literal text "null" (compared ignoring case) leave the
        // header text from the layout unchanged.
        if (!Chairpersonss.equalsIgnoreCase("") && !Chairpersonss.equalsIgnoreCase("null")) {
            trtert.setText(Chairpersonss);
        }
        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens FacueliltyActivity and finishes this one, so going back from there does
                // not return to this list.
                Intent i = new Intent(PersonwiseFilter_Activity2.this, FacueliltyActivity.class);
                startActivity(i);
                finish();
            }
        });
        imgbackbtntext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens My_section without finishing, so pressing back there returns to this list
                // with its rows still loaded.
                Intent intimg =new Intent(getApplicationContext(),My_section.class);
                startActivity(intimg);
            }
        });
        // Runs once per onCreate, so a recreated activity starts with a new empty list and fetches
        // again.
        getChairPerson();
    }
    private void getChairPerson() {
        // The dialog is kept in a field because the listeners dismiss it: on an empty "[]" reply,
        // once a row has parsed, or when the request fails.
        progressDialog = Attribute.showProgressDialog("Loading", PersonwiseFilter_Activity2.this);
        progressDialog.show();
        // Uri.encode percent-escapes the name so that spaces or slashes stay inside one path
        // segment. For example, "A B" becomes "A%20B".
        String URLItenary = "https://www.eventportal.example/sessions-and-topics-filter/" + Uri.encode(Chairpersonss);
        Log.d("mytag", "URLItenary in PersonwiseFilter=" + URLItenary);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLItenary,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)  {
                        Log.d("mytag", ">>" + response);
                        // Only the exact text "[]" (any case) counts as no results. It closes the
                        // dialog and leaves the list empty, with no adapter set.
                        if (response.equalsIgnoreCase("[]")) {
                            progressDialog.dismiss();
                        } else {
                            try {
                                JSONArray obj = new JSONArray(response);
                                // getString throws JSONException when a key is missing. Control
                                // then jumps to the catch: rows added before that row stay listed
                                // and later rows are skipped.
                                for (int i = 0; i < obj.length(); i++) {
                                    JSONObject dataobj = obj.getJSONObject(i);
                                    String id = dataobj.getString("id");
                                    String session_name = dataobj.getString("session_name");
                                    String session_title = dataobj.getString("session_title");
                                    String moderator = dataobj.getString("moderator");
                                    String chairperson = dataobj.getString("chairperson");
                                    String penalist = dataobj.getString("penalist");
                                    String rapporteur = dataobj.getString("rapporteur");
                                    String type = dataobj.getString("type");
                                    String day = dataobj.getString("day");
                                    String start_time = dataobj.getString("start_time");
                                    String end_time = dataobj.getString("end_time");
                                    String is_active = dataobj.getString("is_active");
                                    String is_delete = dataobj.getString("is_delete");
                                    String created_at = dataobj.getString("created_at");
                                    String updated_at = dataobj.getString("updated_at");
                                    String session_id = dataobj.getString("session_id");
                                    String topic = dataobj.getString("topic");
                                    String speaker = dataobj.getString("speaker");
                                    String question_active = dataobj.getString("question_active");
                                    String public_is_active = dataobj.getString("public_is_active");
                                    String uploaded_video = dataobj.getString("uploaded_video");
                                    String topic_id = dataobj.getString("topic_id");
                                    // Runs for every row; once the dialog has closed, later calls
                                    // find it already dismissed.
                                    progressDialog.dismiss();
                                    Log.d("hjdrjgdg", "" + id);

                                    // Sixteen of the parsed fields are copied into the model
                                    // before it is appended.
                                    SessionModel1 playerModel = new SessionModel1();


                                    playerModel.setId(id);
                                    playerModel.setSession_name(session_name);
                                    playerModel.setSession_title(session_title);
                                    playerModel.setModerator(moderator);
                                    playerModel.setChairperson(chairperson);
                                    playerModel.setPenalist(penalist);
                                    playerModel.setRapporteur(rapporteur);
                                    playerModel.setType(type);
                                    playerModel.setDay(day);
                                    playerModel.setStart_time(start_time);
                                    playerModel.setEnd_time(end_time);
                                    playerModel.setIs_active(is_active);
                                    playerModel.setIs_delete(is_delete);
                                    playerModel.setCreated_at(created_at);
                                    playerModel.setSession_id(session_id);
                                    playerModel.setUpdated_at(updated_at);

                                    Log.d("mytag", "condition session id"+id);
                                    chairpersonlist1.add(playerModel);
                                    Set<SessionModel1> filter = new HashSet<>(chairpersonlist1);
                                    ArrayList<SessionModel1> ur = new ArrayList<>(filter);
                                    // The adapter and the click listener are replaced after each
                                    // appended row, so the list always shows every row parsed so
                                    // far. With n rows, n adapters are built and the last one
                                    // covers all n.
                                    SessionAdapter_chair22 sessionadpt = new SessionAdapter_chair22(PersonwiseFilter_Activity2.this, chairpersonlist1);
                                    filtersessionlist.setAdapter(sessionadpt);

                                    filtersessionlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                            // position indexes chairpersonlist1 directly, the same
                                            // list the adapter was given.
                                            String sessiontitle = chairpersonlist1.get(position).getSession_title();
                                            String starttime = chairpersonlist1.get(position).getStart_time();
                                            String endtime = chairpersonlist1.get(position).getEnd_time();
                                            String sessionId = chairpersonlist1.get(position).getId();
                                            String moderator = chairpersonlist1.get(position).getModerator();
                                            String chairperson = chairpersonlist1.get(position).getChairperson();
                                            String type = chairpersonlist1.get(position).getType();
                                            String daydatenamet = chairpersonlist1.get(position).getDay();
                                            String sesssisid = chairpersonlist1.get(position).getSession_id();

                                            Log.d("tetetetet", sessionId + "");

                                            // The selected session's fields go into the
                                            // "LoginDetails" preferences before TopicActivity is
                                            // started.
                                            SharedPreferences sharedPreferences = getSharedPreferences("LoginDetails", MODE_PRIVATE);
                                            SharedPreferences.Editor editor = sharedPreferences.edit();

                                            editor.putString("Id", sessionId);
                                            editor.putString("Moderator", moderator);
                                            editor.putString("Chairp", chairperson);
                                            editor.putString("sessiontitle", sessiontitle);
                                            editor.putString("starttime", starttime);
                                            editor.putString("endtime", endtime);
                                            // "Day" always receives the constant "Day-1"; the
                                            // row's own day value is stored under "Daydatewise".
                                            editor.putString("Day", "Day-1");
                                            editor.putString("sesssisid", sesssisid);
                                            editor.putString("Daydatewise", daydatenamet);
                                            // commit writes synchronously, so the values are on
                                            // disk before startActivity runs.
                                            editor.commit();

                                                Intent i = new Intent(PersonwiseFilter_Activity2.this, TopicActivity.class);
                                                startActivity(i);
                                                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

                                        }

                                        // Local no-op; shadows the activity's transition method
                                        private void overridePendingTransition(int slide_in_up, int slide_out_up) {
                                        }
                                    });
                                }

                            } catch (JSONException e) {
                                // A parse failure is only logged; the user sees no message.
                                e.printStackTrace();
                                Log.d("strrrrr", ">>" + e);
                            }


                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("strrrrr", ">>" + error);
                // The dialog is closed on failure so the screen is not left blocked.
                progressDialog.dismiss();
                // String.valueOf gives the error's class name plus its message when it has one,
                // for example "com.android.volley.TimeoutError".
                Toast.makeText(PersonwiseFilter_Activity2.this, String.valueOf(error), Toast.LENGTH_SHORT).show();

            }
        });
        // The request runs asynchronously; Volley delivers the response and error callbacks on the
        // main thread, which lets them touch views and the dialog.
        requestQueue1.add(stringRequest);
    }
    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, and then FacueliltyActivity is opened
        // in its place.
        super.onBackPressed();
        Intent i = new Intent(this, FacueliltyActivity.class);
        startActivity(i);
        finish();
    }

}
