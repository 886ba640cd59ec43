/*
 * Fetches the notification list and shows it in a RecyclerView. onCreate binds the views and
 * points the back icon at MainActivity, closing this screen. It then creates the list and calls
 * getNotification. getNotification shows a spinner, GETs a JSON array and parses every element
 * into a NotificationData, then binds the list to a NotificationAdapter once, after the loop. The
 * system back button also opens MainActivity.
 */
package com.valvirex.ictrims;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valvirex.ictrims.Adapter.NotificationAdapter;
import com.valvirex.ictrims.model.notificationData.NotificationData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityNotification extends Activity {
    RecyclerView recyclerView;
    ImageView imageViewBack;
    /**
     * Filled by the response handler in getNotification and handed to the adapter after parsing
     * finishes.
     */
    List<NotificationData>list;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        recyclerView=(RecyclerView)findViewById(R.id.recycleview_notification);
        imageViewBack=(ImageView)findViewById(R.id.imgbackbtn);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ActivityNotification.this,MainActivity.class);
                startActivity(i);
                finish();
            }
        });
        // Must exist before getNotification runs, because the response callback appends to it.
        list=new ArrayList<>();
        getNotification();

    }

    private void getNotification() {
        final ProgressDialog progressDialog= Attribute.showProgressDialog ("Loading",this);
        progressDialog.show();

       String url="https://www.conference.example/getNotifications";
        // A new queue is created on each call to getNotification rather than once in onCreate.
        requestQueue= Volley.newRequestQueue(this);

        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Closed first so the dialog goes away whether parsing succeeds or throws.
                progressDialog.dismiss();
                Log.d("mytag","response of url"+response);
               try {
                   JSONArray jsonArray=new JSONArray(response);
                   // Unlike the abstract and faculty screens, nothing is shown until the whole
                   // array parses; one bad element sends control to the catch and no adapter is
                   // set.
                   for (int i=0;i<jsonArray.length();i++){
                       JSONObject jsonObject=jsonArray.getJSONObject(i);
                       String title=jsonObject.getString("title");
                       String content=jsonObject.getString("content");
                       String link_to=jsonObject.getString("link_to");
                       String s_time=jsonObject.getString("s_time");
                       String s_date=jsonObject.getString("s_date");
                       String created_at=jsonObject.getString("created_at");
                       String modified_at=jsonObject.getString("modified_at");
                       // All thirteen keys are required; one missing key throws, and the catch
                       // below shows the error.
                       String success=jsonObject.getString("success");
                       String id=jsonObject.getString("id");
                       String total=jsonObject.getString("total");
                       String failure=jsonObject.getString("failure");
                       String isactive=jsonObject.getString("isactive");
                       String attachment=jsonObject.getString("attachment");
                       NotificationData notificationData=new NotificationData();
                       notificationData.setAttachment(attachment);
                       notificationData.setContent(content);
                       notificationData.setId(id);
                       notificationData.setFailure(failure);
                       notificationData.setTotal(total);
                       notificationData.setIsactive(isactive);
                       notificationData.setSuccess(success);
                       notificationData.setS_date(s_date);
                       notificationData.setS_time(s_time);
                       notificationData.setLink_to(link_to);
                       notificationData.setCreated_at(created_at);
                       notificationData.setTitle(title);
                       notificationData.setModified_at(modified_at);
                       list.add(notificationData);


                   }
                   // Built once with the application context and the full list; the click callback
                   // only logs the tapped notification's title.
                   NotificationAdapter adapter=new NotificationAdapter(getApplication(),list,new NotificationAdapter.onItemclick(){
                       @Override
                       public void onItemClicked(int position, NotificationData notificationData) {
                           Log.d("mytag",""+notificationData.getTitle());
                       }
                   });
                   // setHasFixedSize tells RecyclerView that content changes will not alter its
                   // own size, so it can skip re-measuring itself.
                   recyclerView.setHasFixedSize(true);
                   recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                   recyclerView.setAdapter(adapter);

               } catch (JSONException e) {
                   Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
               }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
       requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity, and MainActivity is then started as a new
        // instance on top of whatever remains below.
        super.onBackPressed();
        Intent intss = new Intent(this, MainActivity.class);
        startActivity(intss);
    }
}
