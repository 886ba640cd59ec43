/*
 * Shows a faculty screen that fetches a JSON array of faculty from a web endpoint with Volley,
 * turns each object into a DataModel with full photo and CV image URLs, and hands the growing list
 * to a ListAdapter on the list view. Seven fixed rows each store one chairperson name in the
 * "chairperson" preferences before opening PersonwiseFilter_Activity2, and seven fixed images each
 * open a dialog showing one bundled CV drawable. Four header layouts switch which other layouts
 * are visible. Both the on-screen back button and the system back lead to MainActivity.
 */
package com.valvirex.ictrims;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds view references found in onCreate and the list filled by the network response; Volley
 * delivers its callbacks on the main thread, so they can update views directly.
 */
public class FacueliltyActivity extends AppCompatActivity {

    /**
     * Stays empty until the response handler sets an adapter on it.
     */
    ListView listView;

    /**
     * Created once in onCreate; retrieveJSON adds its request to it, so it must be set before
     * retrieveJSON runs.
     */
    RequestQueue requestQueue;


    /**
     * The body returned from here is parsed as a JSON array, so any other shape of body makes the
     * parse in retrieveJSON throw.
     */
    private String URLstring = "https://www.conference.example/nationalfaculty";

    /**
     * Filled only by the response handler, one DataModel per array element, and shared with every
     * ListAdapter created there; it is not cleared, so entries from another response would be
     * appended after the earlier ones.
     */
    ArrayList<DataModel> dataModelArrayList;
    private static ProgressDialog mProgressDialog;
    RelativeLayout relmain1,relmain2,relmain3,relmain4,relmain5,relmain6,relmain7, relinternational2, relinternational1,relinternational, relhjdsfh,relnational, newgen;
    ViewPager viewPager;
    TabLayout tabLayout;
    TabFragmentAdapter myFragmentPagerAdapter;
    ScrollView scrollview;

    ImageView imgcv,imgheaderlogo,imgcv1,imgcv2,imgcv3,imgcv4,imgcv5,imgcv6,imgbackbtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; findViewById returns null for a
        // missing id, and the setOnClickListener calls on it would then throw.
        setContentView(R.layout.activity_facuelilty);
        // The action bar is hidden only when the theme supplies one.
        if (getSupportActionBar() != null)
            this.getSupportActionBar().hide();
        requestQueue = Volley.newRequestQueue(this);

        // Created before retrieveJSON runs, so the response handler always has a list to add to.
        dataModelArrayList = new ArrayList<>();

        listView =findViewById(R.id.listView);
        imgbackbtn=(ImageView)findViewById(R.id.imgbackbtn);
        // Starts MainActivity as a new activity and finishes this one, so this screen is not left
        // on the back stack.
        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(FacueliltyActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
        imgbackbtn=(ImageView)findViewById(R.id.imgbackbtn);
        relinternational2 = (RelativeLayout)findViewById(R.id.relinternational2);
        relinternational1 = (RelativeLayout)findViewById(R.id.relinternational1);
        relinternational = (RelativeLayout)findViewById(R.id.relinternational);

        relmain1 = (RelativeLayout)findViewById(R.id.relmain1);
        relmain2 = (RelativeLayout)findViewById(R.id.relmain2);
        relmain3 = (RelativeLayout)findViewById(R.id.relmain3);
        relmain4 = (RelativeLayout)findViewById(R.id.relmain4);
        relmain5 = (RelativeLayout)findViewById(R.id.relmain5);
        relmain6 = (RelativeLayout)findViewById(R.id.relmain6);
        relmain7 = (RelativeLayout)findViewById(R.id.relmain7);

        imgheaderlogo = (ImageView)findViewById(R.id.imgheaderlogo);

        imgcv = (ImageView)findViewById(R.id.imgcv);
        imgcv1 = (ImageView)findViewById(R.id.imgcv1);
        imgcv2 = (ImageView)findViewById(R.id.imgcv2);

        imgcv3 = (ImageView)findViewById(R.id.imgcv5);
        imgcv4 = (ImageView)findViewById(R.id.imgcv6);
        imgcv5 = (ImageView)findViewById(R.id.imgcv7);
        imgcv6 = (ImageView)findViewById(R.id.imgcv8);

        relmain1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each chairperson row stores its own name under "chairp" in the "chairperson"
                // preferences before it opens PersonwiseFilter_Activity2.
                SharedPreferences sharedPreferences =getSharedPreferences("chairperson",MODE_PRIVATE);
                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putString("chairp","Alex Rivera");
                // commit() writes synchronously and returns only when the write is done, so the
                // name is already stored when PersonwiseFilter_Activity2 starts.
                editor.commit();


                // Unlike the back button, this does not finish the activity, so going back from
                // the next screen returns here.
                Intent i = new Intent(FacueliltyActivity.this, PersonwiseFilter_Activity2.class);
                startActivity(i);

            }
        });
        // Same as the row above with a different name; every row writes the same single key, so
        // only the name of the most recently tapped row is kept.
        relmain2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences =getSharedPreferences("chairperson",MODE_PRIVATE);
                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putString("chairp","Dana Brooks");
                editor.commit();

                Intent i = new Intent(FacueliltyActivity.this, PersonwiseFilter_Activity2.class);
                startActivity(i);

            }
        });
        relmain3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences =getSharedPreferences("chairperson",MODE_PRIVATE);
                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putString("chairp","Robin Hale");
                editor.commit();

                Intent i = new Intent(FacueliltyActivity.this, PersonwiseFilter_Activity2.class);
                startActivity(i);

            }
        });
        relmain4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences =getSharedPreferences("chairperson",MODE_PRIVATE);
                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putString("chairp","Jordan Ellis");
                editor.commit();

                Intent i = new Intent(FacueliltyActivity.this, PersonwiseFilter_Activity2.class);
                startActivity(i);

            }
        });
        relmain5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences =getSharedPreferences("chairperson",MODE_PRIVATE);
                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putString("chairp","Casey Morgan");
                editor.commit();

                Intent i = new Intent(FacueliltyActivity.this, PersonwiseFilter_Activity2.class);
                startActivity(i);

            }
        });
        relmain6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences =getSharedPreferences("chairperson",MODE_PRIVATE);
                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putString("chairp","Taylor Quinn");
                editor.commit();

                Intent i = new Intent(FacueliltyActivity.this, PersonwiseFilter_Activity2.class);
                startActivity(i);

            }
        });
        relmain7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences =getSharedPreferences("chairperson",MODE_PRIVATE);
                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putString("chairp","Morgan Blake");
                editor.commit();

                Intent i = new Intent(FacueliltyActivity.this, PersonwiseFilter_Activity2.class);
                startActivity(i);
            }
        });

        // Each click inflates a fresh copy of the custom layout and builds a new dialog, so
        // repeated taps create separate dialogs rather than reusing one.
        imgcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(FacueliltyActivity.this);
                // A null parent is accepted because the dialog takes the view as its content once
                // it is set on the builder.
                View promptsView = li.inflate(R.layout.custom, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FacueliltyActivity.this);
                alertDialogBuilder.setView(promptsView);
                ImageView imgbg=(ImageView)promptsView.findViewById(R.id.imgviewcv);
                // setBackgroundResource stretches the drawable to the view's bounds instead of
                // applying the view's scale type.
                imgbg.setBackgroundResource(R.drawable.cv_03);


                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        // Same dialog as above, differing only in the drawable shown.
        imgcv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(FacueliltyActivity.this);
                View promptsView = li.inflate(R.layout.custom, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FacueliltyActivity.this);
                alertDialogBuilder.setView(promptsView);
                ImageView imgbg=(ImageView)promptsView.findViewById(R.id.imgviewcv);
                imgbg.setBackgroundResource(R.drawable.cv_06);


                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        imgcv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(FacueliltyActivity.this);
                View promptsView = li.inflate(R.layout.custom, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FacueliltyActivity.this);
                alertDialogBuilder.setView(promptsView);
                ImageView imgbg=(ImageView)promptsView.findViewById(R.id.imgviewcv);
                imgbg.setBackgroundResource(R.drawable.cv_04);


                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        imgcv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(FacueliltyActivity.this);
                View promptsView = li.inflate(R.layout.custom, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FacueliltyActivity.this);
                alertDialogBuilder.setView(promptsView);
                ImageView imgbg=(ImageView)promptsView.findViewById(R.id.imgviewcv);
                imgbg.setBackgroundResource(R.drawable.cv_05);


                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        imgcv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(FacueliltyActivity.this);
                View promptsView = li.inflate(R.layout.custom, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FacueliltyActivity.this);
                alertDialogBuilder.setView(promptsView);
                ImageView imgbg=(ImageView)promptsView.findViewById(R.id.imgviewcv);
                imgbg.setBackgroundResource(R.drawable.cv_02);


                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        imgcv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(FacueliltyActivity.this);
                View promptsView = li.inflate(R.layout.custom, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FacueliltyActivity.this);
                alertDialogBuilder.setView(promptsView);
                ImageView imgbg=(ImageView)promptsView.findViewById(R.id.imgviewcv);
                imgbg.setBackgroundResource(R.drawable.cv_07);


                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        imgcv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(FacueliltyActivity.this);
                View promptsView = li.inflate(R.layout.custom, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FacueliltyActivity.this);
                alertDialogBuilder.setView(promptsView);
                ImageView imgbg=(ImageView)promptsView.findViewById(R.id.imgviewcv);
                imgbg.setBackgroundResource(R.drawable.cv_01);


                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });


        relhjdsfh = (RelativeLayout)findViewById(R.id.relhjdsfh);
        newgen = (RelativeLayout)findViewById(R.id.newgen);
        relnational = (RelativeLayout)findViewById(R.id.relnational);

        // The request runs asynchronously, so onCreate finishes and the remaining listeners are
        // attached before any response can be delivered on the main thread.
        retrieveJSON();

        relinternational2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relinternational1.setVisibility(View.VISIBLE);
                relinternational.setVisibility(View.GONE);
                relnational.setVisibility(View.VISIBLE);
                relinternational2.setVisibility(View.GONE);
                relinternational.setVisibility(View.GONE);
                relhjdsfh.setVisibility(View.GONE);
                newgen.setVisibility(View.VISIBLE);




            }
        });
        // Shows relinternational, relinternational2 and relhjdsfh and hides relinternational1,
        // relnational and newgen, the exact reverse of the relinternational2 handler below.
        relinternational1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relinternational.setVisibility(View.VISIBLE);
                relinternational1.setVisibility(View.GONE);
                relinternational2.setVisibility(View.VISIBLE);
                relnational.setVisibility(View.GONE);
                relhjdsfh.setVisibility(View.VISIBLE);
                newgen.setVisibility(View.GONE);


            }
        });
        // Shows relinternational1, relnational and newgen and hides the other three, so
        // relinternational1 and relinternational2 together switch the screen back and forth
        // between the two groups.
        relinternational2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relinternational1.setVisibility(View.VISIBLE);
                relinternational.setVisibility(View.GONE);
                relnational.setVisibility(View.VISIBLE);
                relinternational2.setVisibility(View.GONE);
                relhjdsfh.setVisibility(View.GONE);
                newgen.setVisibility(View.VISIBLE);


            }
        });
        // Only shows relinternational and relnational and hides relinternational1;
        // relinternational2, relhjdsfh and newgen keep whatever visibility they had.
        relinternational.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relinternational1.setVisibility(View.GONE);
                relinternational.setVisibility(View.VISIBLE);
                relinternational1.setVisibility(View.GONE);
                relnational.setVisibility(View.VISIBLE);


            }
        });

        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(FacueliltyActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Queues one GET for the faculty list and returns at once; Volley later calls exactly one of
     * onResponse or onErrorResponse for it.
     */
    private void retrieveJSON() {

        final StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("strrrrr",">>"+ s);

                        try {
                            // The whole body must be a JSON array; if it is not, this constructor
                            // throws and no rows are added.
                            JSONArray jsonArray = new JSONArray(s);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject dataobj = jsonArray.getJSONObject(i);
                                // getString throws when a key is missing, which leaves the loop
                                // through the catch below while earlier objects stay in the list;
                                // for example, if element 2 of 5 lacks "city", elements 0 and 1
                                // are shown and elements 2 to 4 are skipped.
                                String id = dataobj.getString("id");
                                String title= dataobj.getString("title");
                                String name= dataobj.getString("name");
                                String city= dataobj.getString("city");
                                String photo = dataobj.getString("photo");
                                String cv_image= dataobj.getString("cv_image");
                                // The photo and cv_image fields hold file names only and are
                                // appended to fixed base paths, so a photo value of "a.jpg"
                                // becomes the faculty image base path followed by "a.jpg".
                                String imgurl = "https://www.conference.example/img/faculty/"+photo;
                                String cvpath = "https://www.conference.example/img/CV/"+cv_image;
                                Log.d("cvpath",""+cvpath);
                                // The model receives the full URLs built above, not the raw file
                                // names from the JSON.
                                DataModel playerModel = new DataModel();
                                playerModel.setId(id);
                                playerModel.setCity(city);
                                playerModel.setName(name);
                                playerModel.setTitle(title);
                                playerModel.setPhoto(imgurl);
                                playerModel.setCv_image(cvpath);

                                dataModelArrayList.add(playerModel);
                                // A new ListAdapter over the same shared list is set after each
                                // element, so the list view always shows every object parsed so
                                // far, even when a later element fails.
                                ListAdapter listAdapter = new ListAdapter(FacueliltyActivity.this, dataModelArrayList);
                                listView.setAdapter(listAdapter);
                            }

                        } catch (JSONException e) {
                            // Parse failures are only logged; unlike network errors, the user sees
                            // no message.
                            e.printStackTrace();
                            Log.d("strrrrr",">>"+ e);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d("strrrrr",">>"+ volleyError);
                        // Network and HTTP failures end here with a short toast of the error
                        // message, and the list keeps whatever it already held.
                        Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        // Adding the request to the queue starts it; nothing in this method waits for the result.
        requestQueue.add(stringRequest);

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

    }

    /**
     * The default back handling finishes this activity, and MainActivity is then started as a new
     * activity, matching the on-screen back button.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        Intent intss = new Intent(this, MainActivity.class);
        startActivity(intss);

    }

}
