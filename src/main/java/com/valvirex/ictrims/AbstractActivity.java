/*
 * Loads the list of conference abstracts from a remote JSON endpoint with a Volley GET and shows
 * each entry's abstract id and title in a ListView through AbstractAdapter. onCreate wires the
 * views and then calls retrieveJSON. retrieveJSON opens a progress dialog and starts a 30-second
 * animator alongside the request. The animator, the dialog and the list of models are fields
 * shared by the network callbacks, the item click handler and onDestroy. A tapped row saves its
 * abstract id in shared preferences before opening AbstractViewActivity. If the dialog is still
 * open when the animator ends, a prompt offers to retry or to go back to MainActivity.
 */
package com.valvirex.ictrims;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

public class AbstractActivity extends AppCompatActivity {
    /**
     * Created in onCreate with the activity as context; retrieveJSON adds its single request to
     * it.
     */
    RequestQueue requestQueue;
    /**
     * The body must be a JSON array of abstract objects; an object or any other text makes the
     * parse below throw.
     */
    String URL_abstract = "https://www.conference-portal.example/abstracts";
    /**
     * Filled by the response handler and read by the item click handler, so a tapped position
     * indexes the same model the adapter drew for that row.
     */
    ArrayList<AbstractModel> abstlistarrview;

    ListView sessionlistview;
    ProgressDialog progressDialog;
    /**
     * Kept as a field so onDestroy can detach its listeners and stop it; it is set once onCreate
     * has run retrieveJSON.
     */
    ValueAnimator animator;

    RelativeLayout referesh;

    ImageView dotimg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abstract);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        requestQueue = Volley.newRequestQueue(this);
        abstlistarrview = new ArrayList<>();
        sessionlistview = (ListView) findViewById(R.id.Abstractlist);

        referesh = (RelativeLayout) findViewById(R.id.referesh);
        dotimg = (ImageView) findViewById(R.id.dotimg);

        ImageView imgbackbtn = (ImageView) findViewById(R.id.imgbackbtn);
        // Starts MainActivity without finishing this one, unlike onBackPressed, so this screen
        // stays on the back stack.
        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intss = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intss);
            }
        });

        // Disable the divider between list items
        sessionlistview.setDivider(null);
        sessionlistview.setDividerHeight(0);
        // Runs once per creation; the list reloads only when a new instance starts, as the timeout
        // prompt's retry button does.
        retrieveJSON();
    }

    /**
     * The progress animation and the network request start together; after 30 seconds the timeout
     * dialog appears only if the loading dialog is still up, that is when no data arrived.
     */
    private void retrieveJSON() {
        progressDialog = Attribute.showProgressDialog("Loading", AbstractActivity.this);
        progressDialog.show();
        // Counts from 0 to the dialog's max over 30000 ms, so with the default max of 100 the bar
        // reaches 100 just as the animator ends, and that end serves as the timeout.
        animator = ValueAnimator.ofInt(0, progressDialog.getMax());
        animator.setDuration(30000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                progressDialog.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reaching the end with the dialog already dismissed means at least one element
                // parsed or the array was empty, so nothing more is shown.
                if (!progressDialog.isShowing()) {
                    return;
                }
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(AbstractActivity.this);
                // requestWindowFeature has to come before setContentView, so the title bar is
                // removed first.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Touches outside the prompt do not close it; the user is meant to pick one of the
                // two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.pageout_progress);
                Button confirm_no_logout_button = dialog.findViewById(R.id.confirm_no_logout_button);
                Button confirm_yes_logout_button = dialog.findViewById(R.id.confirm_yes_logout_button);
                confirm_no_logout_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry starts a new AbstractActivity, whose onCreate repeats the whole
                        // load with a fresh 30-second timer.
                        Intent intent = new Intent(AbstractActivity.this, AbstractActivity.class);
                        startActivity(intent);
                    }
                });
                confirm_yes_logout_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the prompt before leaving for MainActivity.
                        dialog.dismiss();
                        Intent intent = new Intent(AbstractActivity.this, MainActivity.class);
                        startActivity(intent);

                    }
                });
                dialog.show();
            }
        });
        animator.start();

        // Volley delivers both listeners on the main thread, so they can touch the dialog and the
        // list directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_abstract,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr",">>"+response);

                        try {
                            // Throws if the body is not a JSON array, jumping to the catch with
                            // the dialog still showing, so the timeout prompt follows at 30 s.
                            JSONArray obj = new JSONArray(response);

                            // An empty array never enters the loop; the dismiss after the loop
                            // closes the progress dialog then.
                            for (int i = 0; i < obj.length(); i++) {
                                JSONObject dataobj = obj.getJSONObject(i);

                                // getString throws if a key is missing, which ends the loop at
                                // that element: items already added stay and later ones are
                                // dropped.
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
                                String title= dataobj.getString("title");
                                String aim_obj= dataobj.getString("aim_obj");
                                String methodology= dataobj.getString("methodology");
                                String result= dataobj.getString("result");
                                String conclusion= dataobj.getString("conclusion");
                                String is_accepted = dataobj.getString("is_accepted");
                                String deleted_at = dataobj.getString("deleted_at");
                                String created_at = dataobj.getString("created_at");
                                String updated_at = dataobj.getString("updated_at");

                                // Dismissing on each element is harmless once the dialog is gone.
                                // It closes the dialog as soon as the first element has parsed, so
                                // a bad third element, for example, leaves two rows and no timeout
                                // prompt.
                                progressDialog.dismiss();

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


                                abstlistarrview.add(ABSModel);

                                // Each pass sets a new adapter over the same list; the last one
                                // set, holding every parsed item, is what the list keeps.
                                AbstractAdapter sessionadpt = new AbstractAdapter(AbstractActivity.this, abstlistarrview);
                                sessionlistview.setAdapter(sessionadpt);
                                sessionlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    private void overridePendingTransition(int slideInUp, int slideOutUp) {

                                    }
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The ListView's position matches the index in
                                        // abstlistarrview because the adapter reads that same list
                                        // in order.
                                        String Idabstview = abstlistarrview.get(position).getAbstract_id();
                                        Log.d("Idabstviewfs",""+Idabstview);
                                        SharedPreferences sharedPreferences = getSharedPreferences("Abstid", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("abstId", Idabstview);
                                        // commit writes synchronously before the next screen
                                        // starts; the value lives in the preferences file Abstid
                                        // under the key abstId and replaces any earlier selection.
                                        editor.commit();
                                        Intent i = new Intent(AbstractActivity.this, AbstractViewActivity.class);
                                     startActivity(i);
                                    }
                                });

                            }
                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("strrrrr",">>"+e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("strrrrr",">>"+error);
                // The progress dialog is left open here, so a failed request at 2 s still shows
                // the timeout prompt when the animator ends at 30 s.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

        // Queueing the request lets the response arrive before or after the animator ends; the
        // isShowing check in the end listener decides which path wins.
        requestQueue.add(stringRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen that is gone shows no prompt: the animator stops without reaching its end.
        animator.removeAllListeners();
        // Listeners are removed first because cancel also fires onAnimationEnd, which would
        // otherwise try to show the prompt on a destroyed activity.
        animator.cancel();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then MainActivity is started, so back always leads there
        // rather than to whatever screen was below.
        super.onBackPressed();
        Intent intss = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intss);
        finish();
    }

}
