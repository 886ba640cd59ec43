/*
 * Lists the sessions linked to one chairperson. onCreate reads the chosen name from the
 * "chairperson" preferences and shows it in the header. getChairPerson then requests the
 * sessions-and-topics endpoint with that name as the last path segment. Each element of the JSON
 * array response becomes a SessionModel1, which is appended to chairpersonlist1 and shown through
 * SessionAdapter_chair in the ListView. The back icon opens TopicActivity, while the system back
 * key closes this screen.
 */
package com.valvirex.ictrims;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class PersonwiseFilter_Activity extends AppCompatActivity {

    RequestQueue requestQueue1;

    /**
     * Grows by one model per element of the response array; it is created empty in onCreate.
     */
    ArrayList<SessionModel1> chairpersonlist1;
    ArrayList<TopicchairpersopnModel> chairpersonnaelist;

    ListView filtersessionlist;

    ImageView imgbackbtn;
    String Chairpersonss,Dayname,Daydatewise,Modrator,newspeakername,Speakers,namess,namemodretor;

    TextView trtert;

    String URLsessionstr= "https://www.conference.example/sessions-and-topics";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personwise_filter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        requestQueue1 = Volley.newRequestQueue(PersonwiseFilter_Activity.this);
        chairpersonlist1 = new ArrayList<>();
        chairpersonnaelist = new ArrayList<>();
        filtersessionlist = (ListView) findViewById(R.id.filtersessionlist);

        // Each value defaults to an empty string when absent; chairp drives both the header text
        // and the request path.
        SharedPreferences sharedPreferences = getSharedPreferences("chairperson", Context.MODE_PRIVATE);
        Chairpersonss = sharedPreferences.getString("chairp","");
        Dayname = sharedPreferences.getString("daystype","");
        Daydatewise = sharedPreferences.getString("Daydatewise","");

        imgbackbtn = (ImageView) findViewById(R.id.imgbackbtn);

        Log.d("uiuiuiii",""+Chairpersonss);

        trtert = (TextView) findViewById(R.id.trtert);

        // The header keeps its layout text when the stored name is empty or is the literal text
        // "null".
        if(!Chairpersonss.equalsIgnoreCase("") && !Chairpersonss.equalsIgnoreCase("null")){
            trtert.setText(Chairpersonss);

        }

        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens TopicActivity without finishing, so this screen stays below it on the back
                // stack.
                Intent i = new Intent(PersonwiseFilter_Activity.this,TopicActivity.class);
                startActivity(i);
            }
        });



        getChairPerson();
    }

    private void getChairPerson() {
        ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", PersonwiseFilter_Activity.this);
        progressDialog.show();

        // Uri.encode escapes spaces and reserved characters so the name fits in one path segment;
        // a name containing a space, for example, gets %20 in its place. An empty name leaves the
        // URL ending in a slash.
        String URLItenary = "https://www.conference.example/sessions-and-topics/"+Uri.encode(Chairpersonss);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLItenary, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("fgdfkjgkgg", ">>" + response);

                try {

                    // The response must be a JSON array; an empty array adds no rows, and the
                    // dialog is then closed after the loop.
                    JSONArray obj = new JSONArray(response);
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject dataobj = obj.getJSONObject(i);

                        // Every key below is required: getString throws JSONException on a missing
                        // one, which ends the loop with only the rows built so far.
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

                        Log.d("dayf",""+day);

                        // After the first element the dialog is already closed, so the later
                        // dismiss calls here and after the loop have no further effect.
                        progressDialog.dismiss();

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


                        Log.d("hjdrjgdg",playerModel.getChairperson());

                        chairpersonlist1.add(playerModel);
                        // A new adapter over the whole list is bound after each element, so the
                        // ListView ends up showing every session in response order.
                        SessionAdapter_chair sessionadpt = new SessionAdapter_chair(PersonwiseFilter_Activity.this,chairpersonlist1);
                        filtersessionlist.setAdapter(sessionadpt);


                    }
                    progressDialog.dismiss();

                }
                catch (JSONException e)
                {
                    // Malformed JSON only writes a log entry here; no toast is shown, unlike the
                    // network error path.
                    e.printStackTrace();
                    Log.d("strrrrr",">>"+e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("strrrrr",">>"+error);
                // Network and HTTP failures close the dialog and toast the Volley error message.
                progressDialog.dismiss();
                Toast.makeText(PersonwiseFilter_Activity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        // Queued asynchronously; Volley delivers the callbacks later on the main thread.
        requestQueue1.add(stringRequest);


    }


    @Override
    public void onBackPressed() {
        // The default back handling closes this screen, unlike the back icon, which opens
        // TopicActivity.
        super.onBackPressed();
        finish();
    }

}
