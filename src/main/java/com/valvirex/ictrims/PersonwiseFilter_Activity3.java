/*
 * Lists sessions for the person saved under "chairp" in the "chairperson" preferences. onCreate
 * reads that name and two day values into fields, sets the header and calls getChairPerson. That
 * method fetches rows over Volley and turns each JSON row into a SessionModel1 appended to
 * chairpersonlist1, the list shared by the adapter and the click handler. Tapping a row whose type
 * is not "0" saves its details to the "LoginDetailss" preferences, opens NewSessionviewActivity
 * and closes this screen. Rows with type "0" ignore taps.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonwiseFilter_Activity3 extends AppCompatActivity {
    /**
     * Filled only by getChairPerson's response listener, in server order. Click positions index
     * straight into it.
     */
    ArrayList<SessionModel1> chairpersonlist1;
    ArrayList<TopicchairpersopnModel> chairpersonnaelist;
    ListView filtersessionlist;
    String Chairpersonss, Speakers, Modrator, namess,Daydatewise,Dayname;
    TextView trtert;
    String namemodretor;
    RequestQueue requestQueue1;
    ImageView imgbackbtn;

    String URLsessionstr = "https://www.eventportal.example/sessions-and-topics";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personwise_filter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // A single queue for this activity; getChairPerson's request is added to it.
        requestQueue1 = Volley.newRequestQueue(this);
        chairpersonlist1 = new ArrayList<>();

        chairpersonnaelist = new ArrayList<>();
        filtersessionlist = findViewById(R.id.filtersessionlist);

        SharedPreferences sharedPreferences = getSharedPreferences("chairperson", MODE_PRIVATE);
        // An empty default means no saved name. The header then keeps its layout text and the URL
        // ends in "sessions-and-topics/".
        Chairpersonss = sharedPreferences.getString("chairp", "");
        Dayname = sharedPreferences.getString("daystype", "");
        Daydatewise= sharedPreferences.getString("Daydatewise", "");

        imgbackbtn = findViewById(R.id.imgbackbtn);
        Log.d("uiuiuiii", Chairpersonss + "");
        trtert = findViewById(R.id.trtert);
        // An empty value and the literal text "null" (any case) are both treated as no name.
        if (!Chairpersonss.equalsIgnoreCase("") && !Chairpersonss.equalsIgnoreCase("null")) {
            trtert.setText(Chairpersonss);
        }


        imgbackbtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Opens ScienceticProgram without finishing, so this screen stays underneath it.
               Intent i=new Intent(PersonwiseFilter_Activity3.this,ScienceticProgram.class);
               startActivity(i);
           }
       });


        getChairPerson();
    }

    private void getChairPerson() {
        // A local dialog is enough here because only this method's listeners dismiss it.
        ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", PersonwiseFilter_Activity3.this);
        progressDialog.show();
        // The name is percent-escaped into one path segment, so "A B" is sent as "A%20B".
        String URLItenary = "https://www.eventportal.example/sessions-and-topics/" + Uri.encode(Chairpersonss);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLItenary,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("fgdfkjgkgg", ">>" + response);
                        // Dismissed when the reply arrives, so an empty array or a parse error
                        // leaves no dialog open.
                        progressDialog.dismiss();
                        try {
                            // An empty array "[]" parses fine and the loop runs zero times, so the
                            // list stays blank and no adapter is ever set.
                            JSONArray obj = new JSONArray(response);
                            for (int i = 0; i < obj.length(); i++) {
                                // A missing key makes getString throw. The catch then ends
                                // parsing, and rows added earlier remain visible.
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
                                Log.d("dayf",day+"");
                                Log.d("znjnvdfkjvmkldfgid", "" + id);
                                // Sixteen fields are copied into the model; the rest of the parsed
                                // values are not stored.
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
                                playerModel.setUpdated_at(updated_at);
                                playerModel.setSession_id(session_id);
                                Log.d("hjdrjgdg", playerModel.getChairperson());
                                chairpersonlist1.add(playerModel);
                                // A new adapter and click listener are set after every appended
                                // row, so after the last row the list shows all of them.
                                SessionAdapter_chairforTopic1 sessionadpt = new SessionAdapter_chairforTopic1(PersonwiseFilter_Activity3.this, chairpersonlist1);
                                filtersessionlist.setAdapter(sessionadpt);
                                filtersessionlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // position is used as an index into chairpersonlist1, the
                                        // same list the adapter was built from.
                                        String sessiontitles = chairpersonlist1.get(position).getSession_title();
                                        String starttimes = chairpersonlist1.get(position).getStart_time();
                                        String endtimes = chairpersonlist1.get(position).getEnd_time();
                                        String sessionId = chairpersonlist1.get(position).getId();
                                        String moderators = chairpersonlist1.get(position).getModerator();
                                        String chairpersons = chairpersonlist1.get(position).getChairperson();
                                        String typevalue = chairpersonlist1.get(position).getType();
                                        String daydatenamets = chairpersonlist1.get(position).getDay();
                                        String sesssionid = chairpersonlist1.get(position).getSession_id();


                                        // Only the exact text "0" (any case) blocks navigation.
                                        // Any other type, including an empty string, goes on to
                                        // save the row and open the session view.
                                        if (!typevalue.equalsIgnoreCase("0"))
                                        {
                                            // The row is written to the "LoginDetailss"
                                            // preferences; commit finishes the write before the
                                            // next activity starts.
                                            SharedPreferences sharedPreferences = getSharedPreferences("LoginDetailss", MODE_PRIVATE);
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putString("Id", sessionId);
                                            editor.putString("Moderator", moderators);
                                            editor.putString("Chairp", chairpersons);
                                            editor.putString("sessiontitle", sessiontitles);
                                            editor.putString("starttime", starttimes);
                                            editor.putString("endtime", endtimes);
                                            // "Day" is always set to the constant "Day-1"; the
                                            // row's actual day goes under "Daydatewise".
                                            editor.putString("Day", "Day-1");
                                            editor.putString("Daydatewise", daydatenamets);
                                            editor.putString("sesssisid", sesssionid);
                                            editor.commit();
                                            Intent i = new Intent(PersonwiseFilter_Activity3.this, NewSessionviewActivity.class);
                                            startActivity(i);
                                            // finish removes this list, so backing out of
                                            // NewSessionviewActivity does not return here.
                                            finish();

                                        }
                                    }

                                    private void overridePendingTransition(int slide_in_up, int slide_out_up) {
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            // Errors while parsing are logged only; nothing is shown on screen.
                            e.printStackTrace();
                            Log.d("strrrrr", ">>" + e);
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("strrrrr", ">>" + error);
                // Closes the dialog on a network or server failure so the screen is not left
                // blocked.
                progressDialog.dismiss();
                // getMessage() can be null for some Volley errors, so the toast may show empty
                // text.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        // Queued to run asynchronously; the listeners above run later on the main thread.
        requestQueue1.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close this screen. It opens ScienceticProgram on
        // top and leaves this activity in the back stack.
        Intent i = new Intent(this, ScienceticProgram.class);
        startActivity(i);
    }
}
