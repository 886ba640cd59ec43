/*
 * Collects conference feedback as five star ratings plus a free-text comment and sends it with the
 * user's saved registration number. onCreate hides the action bar, creates the queue, binds the
 * rating bars and the comment box, and loads the registration profile from the "MyPrefs"
 * preferences. It then wires the search icon to MenuActivity and the submit layout to
 * saveconferance. saveconferance reads the current ratings, puts them into the query string of a
 * GET request and shows the server's "message" value in a toast. Both the search icon and the back
 * button lead to MenuActivity and finish this screen.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfrenceActivity extends AppCompatActivity {

    RequestQueue requestQueue;

    /**
     * Profile values loaded from "MyPrefs" in onCreate; of these, only registration_no is read
     * again by the shown code, in the feedback URL.
     */
    String Reg, First_name, Statusid, Sucessss, idddToken, registration_no, title, first_name, last_name, gender, date_of_birth, country, city, state, zip_code, person1, person2, person3, residential_pcg, abstract_id, con_code, mobile_no, email, category, other_category, qualification, designation, clinic_hospital, registration_slab, is_student, upload_letter, is_abstract, accom_persons, fromdate, todate, amount, approve_date, is_active, is_approved, is_reject, is_deleted, created_at, updated_at;

    ImageView imgsearch;
    String Score1, Score2, Score3, Score4, Score5, Commmentsopt;
    /**
     * The five bars map in order to score_1 through score_5 in the request.
     */
    RatingBar ratingbarrelavance, ratingscintopic, ratingbarvenue, ratingtextvenue, ratingBar1;
    EditText edtcomment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confrence);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        requestQueue = Volley.newRequestQueue(this);

        imgsearch = (ImageView) findViewById(R.id.imgsearch);

        ratingbarrelavance = (RatingBar) findViewById(R.id.ratingbarrelavance);
        ratingscintopic = (RatingBar) findViewById(R.id.ratingscintopic);
        ratingbarvenue = (RatingBar) findViewById(R.id.ratingbarvenue);
        ratingtextvenue = (RatingBar) findViewById(R.id.ratingtextvenue);
        ratingBar1 = (RatingBar) findViewById(R.id.ratingBar1);
        edtcomment = (EditText) findViewById(R.id.edtcomment);


        RelativeLayout relbtnlogin = (RelativeLayout) findViewById(R.id.relbtnlogin);

        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        Sucessss = sharedpreferences.getString("Sucess", "");
        Reg = sharedpreferences.getString(Reg, "");
        First_name = sharedpreferences.getString(First_name, "");
        Statusid = sharedpreferences.getString("Id", "");
        // registration_no is the one stored value that saveconferance sends, as the
        // registration_no query parameter.
        registration_no = sharedpreferences.getString("registration_no", "");
        title = sharedpreferences.getString("title", "");
        first_name = sharedpreferences.getString("first_name", "");
        last_name = sharedpreferences.getString("last_name", "");
        gender = sharedpreferences.getString("gender", "");
        date_of_birth = sharedpreferences.getString("date_of_birth", "");
        con_code = sharedpreferences.getString("con_code", "");
        mobile_no = sharedpreferences.getString("mobile_no", "");
        email = sharedpreferences.getString("email", "");
        category = sharedpreferences.getString("category", "");
        other_category = sharedpreferences.getString("other_category", "");
        qualification = sharedpreferences.getString("qualification", "");
        designation = sharedpreferences.getString("designation", "");
        clinic_hospital = sharedpreferences.getString("clinic_hospital", "");
        country = sharedpreferences.getString("country", "");
        city = sharedpreferences.getString("city", "");
        state = sharedpreferences.getString("state", "");
        zip_code = sharedpreferences.getString("zip_code", "");
        registration_slab = sharedpreferences.getString("registration_slab", "");
        is_student = sharedpreferences.getString("is_student", "");
        upload_letter = sharedpreferences.getString("upload_letter", "");
        is_abstract = sharedpreferences.getString("is_abstract", "");
        abstract_id = sharedpreferences.getString("abstract_id", "");
        accom_persons = sharedpreferences.getString("accom_persons", "");
        person1 = sharedpreferences.getString("person1", "");
        person2 = sharedpreferences.getString("person2", "");
        person3 = sharedpreferences.getString("person3", "");
        residential_pcg = sharedpreferences.getString("residential_pcg", "");
        fromdate = sharedpreferences.getString("fromdate", "");
        todate = sharedpreferences.getString("todate", "");
        amount = sharedpreferences.getString("amount", "");
        approve_date = sharedpreferences.getString("approve_date", "");
        is_active = sharedpreferences.getString("is_active", "");
        is_approved = sharedpreferences.getString("is_approved", "");
        is_reject = sharedpreferences.getString("is_reject", "");
        is_deleted = sharedpreferences.getString("is_deleted", "");
        created_at = sharedpreferences.getString("created_at", "");
        updated_at = sharedpreferences.getString("updated_at", "");


        // The search icon opens MenuActivity and finishes this screen instead of searching.
        imgsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent(ConfrenceActivity.this, MenuActivity.class);
                startActivity(intents);
                finish();
            }
        });

        // While a submission runs, the non-cancelable dialog covers the screen, so the button
        // cannot be tapped again until a callback dismisses it.
        relbtnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveconferance();

            }
        });

    }

    /**
     * Reads the rating bars at the moment of the tap, so each submit sends the current values, not
     * the ones shown when the screen opened.
     */
    private void saveconferance() {
        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", this);
        progressDialog.show();
        float getrating = ratingbarrelavance.getRating();
        // getRating returns a float, so scores go out with a decimal point: four stars give "4.0"
        // and three and a half give "3.5".
        Score1 = String.valueOf(getrating);

        float getrating2 = ratingscintopic.getRating();
        Score2 = String.valueOf(getrating2);

        float getrating3 = ratingbarvenue.getRating();
        Score3 = String.valueOf(getrating3);

        float getrating4 = ratingtextvenue.getRating();
        Score4 = String.valueOf(getrating4);

        float getrating5 = ratingBar1.getRating();
        Score5 = String.valueOf(getrating5);

        // The free-text comment is encoded so it cannot break or extend the query string
        String URLrating = "https://www.conference.example/conference-feedback?registration_no=" + registration_no + "&score_1=" + Score1 + "&score_2=" + Score2 + "&score_3=" + Score3 + "&score_4=" + Score4 + "&score_5=" + Score5 + "&comment=" + Uri.encode(edtcomment.getText().toString());
        Log.d("fhgfjgjd", "" + URLrating);
        // All feedback travels in the URL of this GET request; the response is expected to be a
        // JSON object.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLrating, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("conferance", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Requires a JSON object with a "message" key; otherwise the catch below
                    // closes the dialog and shows the error.
                    String errors = jsonObject.getString("message");
                    Toast.makeText(getApplicationContext(), "" + errors, Toast.LENGTH_SHORT).show();
                    // On success the dialog is closed after the server message is shown.
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError errors) {
                Log.d("cxbbdfh", "" + errors);
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), errors.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley uses getParams only to build a request body, and a GET request sends none, so
            // this empty map adds nothing to the request.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                Log.d("paramsxgt", "" + params);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, MenuActivity is started; the
        // explicit finish call repeats the finish the default handling has already requested.
        super.onBackPressed();
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
        finish();
    }
}
