/*
 * Signs an attendee in with a registration number and an email, then opens AbstractActivity.
 * Pressing the login button opens the MyPrefs preferences and calls getUserlogin, which sends a
 * Volley GET request with both values in the query. The response handler either shows the server's
 * message or copies every field of the returned register object into MyPrefs before moving on. The
 * static editor assigned in that handler is shared with the back-image handler, and onBackPressed
 * wipes MyPrefs. sharedpreferences must be set before the request is sent, because the handler
 * writes through it.
 */
package com.valvirex.ictrims;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class LoginAbstractActivity extends AppCompatActivity {
    /**
     * Assigned only in the login button handler, just before getUserlogin, and used by the
     * response handler to create the editor.
     */
    SharedPreferences sharedpreferences;
    private static Activity mActivity;
    String URLLogin = "";
    EditText idregistration;
    EditText Emailtextt;
    RelativeLayout relbtnlogin;
    RequestQueue requestQueue;
    ImageView imgbackbtn;
    String email, password;
    private ProgressDialog progressDialog;
    /**
     * Name of the preferences file that holds the logged-in user's data. The three key constants
     * below match keys written in onResponse.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String Sucess = "Sucess";
    public static final String Reg = "Reg";
    public static final String First_name = "first_name";
    public static SharedPreferences.Editor editorlogin;
    /**
     * Static, so it outlives this activity instance. It stays null until a successful login
     * response assigns it.
     */
    public static SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // One queue per activity instance; getUserlogin adds its request here.
        requestQueue= Volley.newRequestQueue(this);
        imgbackbtn=(ImageView)findViewById(R.id.imgbackbtn);
        idregistration=(EditText)findViewById(R.id.idregistration);
        Emailtextt=findViewById(R.id.Emailtextt);
        relbtnlogin=findViewById(R.id.relbtnlogin);
        mActivity = this;
        imgbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // editor is null until a login has succeeded in this process, so the check avoids
                // calling clear on a null reference.
                if (editor != null) {
                    editor.clear();
                }
                finish();
            }
        });
        relbtnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning shows only when both fields are empty. If either field has text, the
                // request is sent.
                if(TextUtils.isEmpty(idregistration.getText().toString())&&TextUtils.isEmpty(Emailtextt.getText().toString())){
                    Toast.makeText(LoginAbstractActivity.this, "Please Enter Registration No. and Email Id", Toast.LENGTH_SHORT).show();

                }
                else{
                    // Must be assigned before getUserlogin, because the response handler calls
                    // sharedpreferences.edit().
                    sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

                    getUserlogin();
                }
            }
        });
    }
    /**
     * Checks the fields in order and stops at the first empty one, marking it with an error.
     * Returns true only when both fields hold text.
     */
    private boolean CheckAllFields() {
        if (idregistration.length() == 0) {
            idregistration.setError("Input Valid Registration No");
            return false;
        }
        if (Emailtextt.length() == 0) {
            Emailtextt.setError("Email is required / Mobile No.");
            return false;
        }
        return true;
    }
    /**
     * Shows a progress dialog, then queues a GET request. Every exit path of both listeners
     * dismisses the dialog.
     */
    private void getUserlogin() {
        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", this);
        progressDialog.show();
        // Uri.encode escapes each field. For example, a registration value of "a b&c" is sent as
        // a%20b%26c, so it cannot split into extra query parameters.
        String URLstring="https://www.eventportal.example/login?registration_no="+Uri.encode(idregistration.getText().toString())+"&email="+Uri.encode(Emailtextt.getText().toString());
        Log.d("kgjdklfhkd", "login request sent");
        // The anonymous subclass overrides getParams. Volley runs both listeners on the main
        // thread, so they can show toasts directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,URLstring
         ,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("apirespo", "" + response);
                        try {
                            // A malformed body or any missing key throws JSONException, which is
                            // handled below by dismissing the dialog and toasting the exception
                            // message.
                            JSONObject obj = new JSONObject(response);

                                String sucess = obj.getString("success");
                                String message = obj.getString("message");
                                Log.d("fhfkjgjdfdfgb", "" + message);
                            // Success is decided by the message text alone, compared ignoring
                            // case. The success field is only stored.
                            if (!message.equalsIgnoreCase("Login Successful!")) {
                                Toast.makeText(getApplicationContext(), ""+message, Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                                return;
                            }
                                else {
                                // The toast and dismissal happen before the register object is
                                // parsed, so a later parse failure shows a second toast with the
                                // exception text.
                                Toast.makeText(getApplicationContext(), ""+message, Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();

                                // getString on a nested object returns its JSON text, which is
                                // reparsed here and also stored whole under Reg.
                                String register = obj.getString("register");

                                JSONObject objregistre = new JSONObject(register);
                                // All fields are read before the editor is created. If one is
                                // missing, the exception is thrown before anything is written to
                                // MyPrefs.
                                String id = objregistre.getString("id");
                                String registration_no=objregistre.getString("registration_no");
                                String title= objregistre.getString("title");
                                String first_name= objregistre.getString("first_name");
                                String last_name= objregistre.getString("last_name");
                                String gender= objregistre.getString("gender");
                                String date_of_birth= objregistre.getString("date_of_birth");
                                String con_code= objregistre.getString("con_code");
                                String mobile_no= objregistre.getString("mobile_no");
                                String email= objregistre.getString("email");
                                String category= objregistre.getString("category");
                                String other_category= objregistre.getString("other_category");
                                String qualification= objregistre.getString("qualification");
                                String designation= objregistre.getString("designation");
                                String clinic_hospital= objregistre.getString("clinic_hospital");
                                String country= objregistre.getString("country");
                                String city= objregistre.getString("city");
                                String state= objregistre.getString("state");
                                String zip_code= objregistre.getString("zip_code");
                                String registration_slab= objregistre.getString("registration_slab");
                                String is_student= objregistre.getString("is_student");
                                String upload_letter= objregistre.getString("upload_letter");
                                String is_abstract= objregistre.getString("is_abstract");
                                String abstract_id= objregistre.getString("abstract_id");
                                String accom_persons= objregistre.getString("accom_persons");
                                String person1= objregistre.getString("person1");
                                String person2= objregistre.getString("person2");
                                String person3= objregistre.getString("person3");
                                String residential_pcg= objregistre.getString("residential_pcg");
                                 String fromdate= objregistre.getString("fromdate");
                                 String todate= objregistre.getString("todate");
                                 String amount= objregistre.getString("amount");
                                 String approve_date= objregistre.getString("approve_date");
                                 String is_active= objregistre.getString("is_active");
                                 String is_approved= objregistre.getString("is_approved");
                                 String is_reject= objregistre.getString("is_reject");
                                 String is_deleted= objregistre.getString("is_deleted");
                                 String created_at= objregistre.getString("created_at");
                                 String updated_at= objregistre.getString("updated_at");
                                // Each field is stored under its own JSON key name, plus Sucess,
                                // Reg and Id. first_name is put twice with the same value.
                                editor = sharedpreferences.edit();
                                editor.putString("Sucess", sucess);
                                editor.putString("Reg", register);
                                editor.putString("first_name", first_name);
                                editor.putString("Id", id);
                                editor.putString("registration_no",registration_no);
                                editor.putString("title",title);
                                editor.putString("first_name",first_name);
                                editor.putString("last_name",last_name);
                                editor.putString("gender",gender);
                                editor.putString("date_of_birth",date_of_birth);
                                editor.putString("con_code",con_code);
                                editor.putString("mobile_no",mobile_no);
                                editor.putString("email",email);
                                editor.putString("category",category);
                                editor.putString("other_category",other_category);
                                editor.putString("qualification",qualification);
                                editor.putString("designation",designation);
                                editor.putString("clinic_hospital",clinic_hospital);
                                editor.putString("country",country);
                                editor.putString("city",city);
                                editor.putString("state",state);
                                editor.putString("zip_code",zip_code);
                                editor.putString("registration_slab",registration_slab);
                                editor.putString("is_student",is_student);
                                editor.putString("upload_letter",upload_letter);
                                editor.putString("is_abstract",is_abstract);
                                editor.putString("abstract_id",abstract_id);
                                editor.putString("accom_persons",accom_persons);
                                editor.putString("person1",person1);
                                editor.putString("person2",person2);
                                editor.putString("person3",person3);
                                editor.putString("residential_pcg",residential_pcg);
                                editor.putString("fromdate",fromdate);
                                editor.putString("todate",todate);
                                editor.putString("amount",amount);
                                editor.putString("approve_date",approve_date);
                                editor.putString("is_active",is_active);
                                editor.putString("is_approved",is_approved);
                                editor.putString("is_reject",is_reject);
                                editor.putString("is_deleted",is_deleted);
                                editor.putString("created_at",created_at);
                                editor.putString("updated_at",updated_at);
                                // commit writes synchronously, so the stored data exists before
                                // AbstractActivity starts. finish then drops this screen from the
                                // back stack.
                                editor.commit();
                                Intent inttst = new Intent(LoginAbstractActivity.this, AbstractActivity.class);
                                startActivity(inttst);
                                finish();
                                Log.d("hfsjfhjf", "" + id);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures end here: the dialog is dismissed and Volley's
                        // error message is shown.
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }) {

            @Override
            protected Map <String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap <>();
                Log.d("paramsdd", "" + params);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but the lines after it still run. They clear
        // every entry in MyPrefs and commit the wipe.
        super.onBackPressed();
        SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.clear();
        editor.commit();

    }
    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     */
    private void finishActivity() {
        finishAffinity();
    }
}
