/*
 * Shows the abstracts whose abstract_id matches an id saved in the "Abstid" preferences. onCreate
 * builds the Volley queue and an empty result list, hides the action bar, points the back icon at
 * AbstractActivity, reads the saved id and then calls retrieveJSON. retrieveJSON shows a blocking
 * spinner and GETs the full abstracts array. It turns each element into an AbstractModel and keeps
 * only the matching ones, rebinding the ListView to the growing list after each match. A network
 * error closes the spinner and shows the Volley message in a toast.
 */
package com.valvirex.ictrims;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbstractViewActivity extends AppCompatActivity {
    /**
     * Created in onCreate before retrieveJSON runs, since retrieveJSON adds its request straight
     * to this queue.
     */
    RequestQueue requestQueue;
    String  URL_abstract = "https://www.conference.example/abstracts";


    /**
     * Holds only the abstracts that passed the id filter; every AbstractAdapter1 built in the
     * response handler is given this same list.
     */
    ArrayList<AbstractModel> abstlistarrviewaa;
    /**
     * Compared by exact string equality with each record's abstract_id, so "12" and "012" do not
     * match.
     */
    String Idabstracts;
    ListView sessionlistview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abstract_view);
        requestQueue = Volley.newRequestQueue(this);
        abstlistarrviewaa = new ArrayList<>();

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        sessionlistview = (ListView)findViewById(R.id.Abstractlist);

        ImageView imgbackbtn = (ImageView) findViewById(R.id.imgbackbtn);
        // Starts AbstractActivity without finishing this screen, so this screen stays on the back
        // stack under it.
        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intss = new Intent(getApplicationContext(), AbstractActivity.class);
                startActivity(intss);
            }
        });

        // A null divider with zero height removes the separator lines between rows.
        sessionlistview.setDivider(null);
        sessionlistview.setDividerHeight(0);

        SharedPreferences sharedPreferences =  getSharedPreferences("Abstid",MODE_PRIVATE);
        // An absent key yields "", which equals no abstract_id, so with no saved id the list stays
        // empty.
        Idabstracts = sharedPreferences.getString("abstId","");

        Log.d("Idabstractdfjhkjldf",""+Idabstracts);
        // Called last so the queue, the list and Idabstracts are all set before the request is
        // queued and its callback reads them.
        retrieveJSON();
        
    }

    private void retrieveJSON() {
        ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",this);
        progressDialog.show();

        @SuppressLint("NotifyDataSetChanged") StringRequest stringRequest1 = new StringRequest(Request.Method.GET, URL_abstract, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("strrrrr", ">>" + response);
                // Dismissed before parsing, so the spinner closes even when the body is not valid
                // JSON.
                progressDialog.dismiss();
                try {

                    // The body must be a top-level JSON array; any other shape throws
                    // JSONException, which is only logged.
                    JSONArray obj = new JSONArray(response);

                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject dataobj = obj.getJSONObject(i);

                        // getString throws when a key is absent, which ends the loop early;
                        // abstracts added before that point stay in the list and on screen.
                        String id = dataobj.getString("id");
                        String abstract_id = dataobj.getString("abstract_id");
                        String titles = dataobj.getString("titles");
                        String full_name = dataobj.getString("full_name");
                        String mobile_no = dataobj.getString("mobile_no");
                        String city = dataobj.getString("city");
                        String specialty = dataobj.getString("specialty");
                        String other_specialty = dataobj.getString("other_specialty");
                        String affiliation = dataobj.getString("affiliation");
                        String mode = dataobj.getString("mode");
                        String abstract_category = dataobj.getString("abstract_category");
                        String Co_au_name = dataobj.getString("Co_au_name");
                        String title = dataobj.getString("title");
                        String aim_obj = dataobj.getString("aim_obj");
                        String methodology = dataobj.getString("methodology");
                        String result = dataobj.getString("result");
                        String conclusion = dataobj.getString("conclusion");
                        String is_accepted = dataobj.getString("is_accepted");
                        String deleted_at = dataobj.getString("deleted_at");
                        String created_at = dataobj.getString("created_at");
                        String updated_at = dataobj.getString("updated_at");

                        AbstractModel ABSModel = new AbstractModel();
                        ABSModel.setId(id);
                        ABSModel.setAbstract_id(abstract_id);
                        ABSModel.setTitles(titles);
                        ABSModel.setFull_name(full_name);
                        ABSModel.setMobile_no(mobile_no);
                        ABSModel.setCity(city);
                        ABSModel.setSpecialty(specialty);
                        ABSModel.setOther_specialty(other_specialty);
                        ABSModel.setAffiliation(affiliation);
                        ABSModel.setMode(mode);
                        ABSModel.setAbstract_category(abstract_category);
                        ABSModel.setCo_au_name(Co_au_name);
                        ABSModel.setTitle(title);
                        ABSModel.setAim_obj(aim_obj);
                        ABSModel.setMethodology(methodology);
                        ABSModel.setResult(result);
                        ABSModel.setConclusion(conclusion);
                        ABSModel.setIs_accepted(is_accepted);
                        ABSModel.setDeleted_at(deleted_at);
                        ABSModel.setCreated_at(created_at);
                        ABSModel.setUpdated_at(updated_at);

                        // Filters by the saved id: with Idabstracts "12", records whose
                        // abstract_id is "12" are kept and all others are dropped after being
                        // built.
                        if (abstract_id.equals(Idabstracts)) {
                            abstlistarrviewaa.add(ABSModel);
                            // A new adapter is set after each match, so the ListView always shows
                            // every match found so far, even if a later element fails to parse.
                            AbstractAdapter1 sessionadpt = new AbstractAdapter1(AbstractViewActivity.this,abstlistarrviewaa);
                            sessionlistview.setAdapter(sessionadpt);

                        }

                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    Log.d("strrrrr", ">>" + exception);
                }
            }
        }, new Response.ErrorListener(){

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("strrrrr", ">>" + error);
                progressDialog.dismiss();
                // getMessage() may be null for some Volley errors, producing an empty toast.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Volley runs the GET in the background and delivers onResponse or onErrorResponse on the
        // main thread, which is what lets the handlers touch the views.
        requestQueue.add(stringRequest1);

    }
}
