/*
 * Loads the national faculty list and shows it in a ListView through ListAdapter. onCreate sets
 * the layout, creates the queue and the list, hides the action bar and calls retrieveJSON. Each
 * array element becomes a DataModel, with the photo and CV file names turned into full image URLs
 * by prefixing fixed base paths. The raw response body is toasted before parsing, and no progress
 * dialog is shown.
 */
package com.valvirex.ictrims;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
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

public class Activity_national extends AppCompatActivity {
    RequestQueue requestQueue;

    private static ProgressDialog mProgressDialog;
    ListView listView;
    private String URLstring = "https://www.conference.example/nationalfaculty";


    ArrayList<DataModel> dataModelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_national);
        listView = (ListView) findViewById(R.id.listView);
        requestQueue = Volley.newRequestQueue(this);
        dataModelArrayList = new ArrayList<>();

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        retrieveJSON();
    }

        private void retrieveJSON () {

            @SuppressLint("NotifyDataSetChanged") StringRequest stringRequest1 = new StringRequest(Request.Method.GET, URLstring, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // The whole raw response body is shown as a toast before it is parsed.
                    Toast.makeText(getApplicationContext(), ""+response, Toast.LENGTH_SHORT).show();
                    Log.d("strrrrr", ">>" + response);
                    try {

                        JSONArray obj = new JSONArray(response);

                        // getString throws on an absent key, which ends the loop; faculty already
                        // added stay listed because the adapter is reset after each element.
                        for (int i = 0; i < obj.length(); i++) {
                            JSONObject dataobj = obj.getJSONObject(i);

                            String id = dataobj.getString("id");
                            String title=dataobj.getString("title");
                            String name=dataobj.getString("name");
                            String city=dataobj.getString("city");
                            String photo=dataobj.getString("photo");
                            String cv_image=dataobj.getString("cv_image");

                            DataModel playerModel = new DataModel();

                            playerModel.setId(id);
                            playerModel.setCity(city);
                            playerModel.setName(name);
                            playerModel.setTitle(title);
                            // The server returns bare file names, so they are joined to the image
                            // folders: a photo "a.jpg" becomes ".../img/faculty/a.jpg" and a
                            // cv_image "a.jpg" becomes ".../img/CV/a.jpg".
                            playerModel.setPhoto("https://www.conference.example/img/faculty/"+photo);
                            playerModel.setCv_image("https://www.conference.example/img/CV/"+cv_image);

                            dataModelArrayList.add(playerModel);
                            // A fresh adapter is set for each element, so the list always reflects
                            // every record parsed so far.
                            ListAdapter listAdapter = new ListAdapter(Activity_national.this, dataModelArrayList);
                            listView.setAdapter(listAdapter);

                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();

                        Log.d("strrrrr", ">>" + exception);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failure is logged and toasted; with no spinner here, there is nothing to
                    // dismiss.
                    Log.d("strrrrr", ">>" + error);
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            requestQueue.add(stringRequest1);

    }

}
