/*
 * Home screen of the app: onCreate reads the saved login and registration state from the "MyPrefs"
 * preferences, attaches a click listener to each tile, and starts registering the device's
 * Firebase messaging token with a remote endpoint. The "Sucess" flag read there decides whether
 * two of the tiles open logged-in screens or the login screen. Most tiles finish this activity
 * after starting the next screen. Each onResume checks the GPS provider and offers to open
 * location settings when it is off, and the back key asks for confirmation before closing every
 * activity in the task.
 */
package com.valvirex.ictrims;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Tile views looked up once in onCreate; each one gets its own click listener there, so a tile
     * missing from the layout would make findViewById return null and the listener setup fail.
     */
    RelativeLayout tefrontlook, relsuerfist, relativecomitee, relafacuelilty, relregistration,
        relscientific, reltradepartnern, relvenue, relapphelp, terelfacebook, relinternational, reltwitter,
        relnotifications, relintpolicy;

    /**
     * Copies of values from "MyPrefs", each defaulting to an empty string when its key is absent;
     * Sucessss gates navigation, and idddToken is filled only later by the token callback in
     * getFCMToken.
     */
    String Sucessss, Reg, First_name, Statusid, category, other_category,
        residential_pcg, fromdate, todate, person1, person2, person3,
        clinic_hospital, AGE_AS_STRING, upload_letter,
        con_code, city, state, zip_code, country, registration_slab, title, gender, qualification,
        mobile_no, last_name, date_of_birth, first_name, email, is_student, is_abstract, abstract_id, accom_persons, is_active, is_approved, is_reject, is_deleted,
        created_at, updated_at, amount, approve_date, registration_no, designation, idddToken;

    /**
     * Both are set inside the token callback: deviceId from the secure ANDROID_ID setting,
     * sdkVersion always to the fixed text "phone".
     */
    String sdkVersion, deviceId;
    TextView btnDate;
    final Calendar myCalendar = Calendar.getInstance();

    /**
     * One Volley queue per activity instance, shared by every request this class sends.
     */
    RequestQueue requestQueue;

    FusedLocationProviderClient mFusedLocationClient;

    private Handler handler;
    private static final int RC_APP_UPDATE = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Created before getFCMToken runs, because that method's completion callback adds its
        // request to this queue.
        requestQueue = Volley.newRequestQueue(MainActivity.this);

        // Hide the default title bar
        if (getSupportActionBar() != null) {
            // The null check covers themes that provide no support action bar.
            getSupportActionBar().hide();
        }

        tefrontlook = findViewById(R.id.tefrontlook);
        relsuerfist = findViewById(R.id.relsuerfist);
        relativecomitee = findViewById(R.id.relativecomitee);
        relafacuelilty = findViewById(R.id.relafacuelilty);
        relregistration = findViewById(R.id.relregistration);
        relscientific = findViewById(R.id.relscientific);
        reltradepartnern = findViewById(R.id.reltradepartnern);
        relvenue = findViewById(R.id.relvenue);
        relapphelp = findViewById(R.id.relapphelp);
        terelfacebook = findViewById(R.id.terelfacebook);
        relinternational = findViewById(R.id.relinternational);
        reltwitter = findViewById(R.id.reltwitter);
        relintpolicy = findViewById(R.id.relintpolicy);
        relnotifications = findViewById(R.id.relnotifications);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(MainActivity.this);

        // A private preferences file; getString returns the given default "" for any missing key,
        // so a device that never logged in gets Sucessss equal to "" and takes the login branches
        // below.
        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // The stored value "1" (compared ignoring case) marks a logged-in user; any other value,
        // including "", counts as logged out.
        Sucessss = sharedpreferences.getString("Sucess", "");
        Reg = sharedpreferences.getString(Reg, "");
        First_name = sharedpreferences.getString(First_name, "");
        Statusid = sharedpreferences.getString("Id", "");

        // saved fields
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

        isGpsEnabled();

        Log.d("Sucess", "" + Sucessss);
        // Only starts an asynchronous token fetch; idddToken is assigned later in the completion
        // listener on the main thread.
        getFCMToken();
        // This runs before that listener, so it logs whatever idddToken held beforehand, which is
        // null on a freshly created activity.
        Log.d("SucessrefreshedToken", "" + idddToken);

        // The Facebook and Twitter tiles open the same WebActivity and differ only in the "Id"
        // value they store in "fcacebookandtwitter": "1" here, "2" for Twitter.
        terelfacebook.setOnClickListener(view -> {
            SharedPreferences sharedPreferences = getSharedPreferences("fcacebookandtwitter", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("Id", "1");
            // commit writes synchronously, so the value is already stored when the next activity
            // is started.
            editor.commit();
            Intent in = new Intent(MainActivity.this, WebActivity.class);
            startActivity(in);
            finish();
        });

        reltwitter.setOnClickListener(view -> {
            SharedPreferences sharedPreferences = getSharedPreferences("fcacebookandtwitter", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("Id", "2");
            editor.commit();
            Intent in = new Intent(MainActivity.this, WebActivity.class);
            startActivity(in);
            finish();
        });

        // Logged-in users ("1") go to MenuActivity, everyone else to LoginAbstractActivity; both
        // branches finish this screen.
        tefrontlook.setOnClickListener(v -> {
            if (Sucessss.equalsIgnoreCase("1")) {
                Intent in = new Intent(MainActivity.this, MenuActivity.class);
                startActivity(in);
                finish();
            } else {
                Intent in = new Intent(MainActivity.this, LoginAbstractActivity.class);
                startActivity(in);
                finish();
            }
        });

        // Unlike the other tiles, the logged-out branch does not call finish, so pressing back on
        // the login screen returns here.
        relapphelp.setOnClickListener(v -> {
            if (Sucessss.equalsIgnoreCase("1")) {
                Intent in = new Intent(MainActivity.this, AbstractActivity.class);
                startActivity(in);
                finish();
            } else {
                Intent intent = new Intent(MainActivity.this, LoginAbstractActivity.class);
                startActivity(intent);
            }
        });

        // This and the tiles below each open one fixed screen and finish this activity, so back
        // from those screens does not land on this instance.
        relinternational.setOnClickListener(v -> {
            Intent in = new Intent(MainActivity.this, WebActivity3.class);
            startActivity(in);
            finish();
        });

        relativecomitee.setOnClickListener(v -> {
            Intent in = new Intent(MainActivity.this, Committee_Activity.class);
            startActivity(in);
            finish();
        });

        relafacuelilty.setOnClickListener(v -> {
            Intent in = new Intent(MainActivity.this, FacueliltyActivity.class);
            startActivity(in);
            finish();
        });

        relnotifications.setOnClickListener(v -> {
            Log.d("mytag", "notification cllicked");
            Intent in = new Intent(MainActivity.this, ActivityNotification.class);
            startActivity(in);
            finish();
        });

        relintpolicy.setOnClickListener(v -> {
            Intent in = new Intent(MainActivity.this, WebActivity4.class);
            startActivity(in);
            finish();
        });

        relregistration.setOnClickListener(v -> {
            Intent in = new Intent(MainActivity.this, Registration_Activity.class);
            startActivity(in);
            finish();
        });

        relsuerfist.setOnClickListener(v -> {
            Intent in = new Intent(MainActivity.this, Welcome_Activity.class);
            startActivity(in);
            finish();
        });

        relscientific.setOnClickListener(v -> {
            Intent in = new Intent(MainActivity.this, ScienceticProgram.class);
            startActivity(in);
            finish();
        });

        reltradepartnern.setOnClickListener(v -> {
            Intent in = new Intent(MainActivity.this, Tradepartner_Activity.class);
            startActivity(in);
            finish();
        });

        relvenue.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, Venue_Activity.class);
            startActivity(intent);
            finish();
        });


        areNotificationsEnabled();
    }

    /**
     * Replaces the default back behaviour with a dialog that cannot be cancelled by tapping
     * outside it; "No" only dismisses it.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.pageout_outpopup);
        Button confirm_no_logout_button = (Button) dialog.findViewById(R.id.confirm_no_logout_button);
        Button confirm_yes_logout_button = (Button) dialog.findViewById(R.id.confirm_yes_logout_button);

        confirm_no_logout_button.setOnClickListener(v -> dialog.dismiss());

        confirm_yes_logout_button.setOnClickListener(v -> {
            dialog.dismiss();
            // finishAffinity closes this activity and every activity beneath it in the task with
            // the same affinity, not only this screen.
            finishAffinity();
        });
        dialog.show();
    }

    /**
     * Reads this package's versionName and hands it, with this activity, to ForceUpdateAsync,
     * which runs via execute.
     */
    public void forceUpdate(){
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 ask for the basic package information, which includes versionName.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String currentVersion = packageInfo.versionName;
        Log.d("currentVersion", "" + currentVersion);

        new ForceUpdateAsync(currentVersion, MainActivity.this).execute();


    }

    /**
     * On API 26 and above, notifications count as enabled only if the app-level switch is on and
     * no channel has importance IMPORTANCE_NONE; a single muted channel makes this return false. An app
     * with no channels returns true.
     */
    public boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }

            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }

            return true;
        } else {
            // Before API 26 there are no channels, so the compat call reports only the app-level
            // notification switch.
            return NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
        }
    }


    /**
     * Checks the GPS provider alone; network-based location being on does not make this return
     * true.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * "Yes" opens the system location settings; coming back from there triggers onResume, which
     * checks GPS again and shows this dialog anew if it is still off.
     */
    private void showEnableGpsPopup() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("GPS is disabled. Do you want to enable it?");
        alertDialogBuilder.setPositiveButton("Yes", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        alertDialogBuilder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Once the token arrives, it is sent together with the device id and OS release in a GET
     * request; the server's reply or error is shown as a toast.
     */
    private void getFCMToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // On failure the exception is logged and no request is sent, so idddToken keeps its
            // previous value.
            if (!task.isSuccessful()) {
                Log.w("FadeMove", "Fetching FCM registration token failed", task.getException());
                return;
            }

            idddToken = task.getResult();
            Log.d("mytag", "" + idddToken);
            Log.d("idddToken", "" + idddToken);

            Log.d("FadeMove", "FCM Registration Token: " + idddToken);
            // ANDROID_ID identifies the device to the server through the UDID_no query value.
            deviceId = Settings.Secure.getString(MainActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The user-visible Android release string, such as "13", sent as Os_name.
            String myVersion = Build.VERSION.RELEASE;
            sdkVersion = "phone";
            Log.d("xxbdfngf", "" + sdkVersion);
            // The token, device id and release are concatenated into the query string together
            // with fixed location and platform values.
            String URLstring = "https://www.conference-app.example/addDevicetoken?DeviceToken=" + idddToken + "&UDID_no=" + deviceId + "&Os_name=" + myVersion + "&location=Mumbai&Platform=Android";
            Log.d("mytag", "url=" + URLstring);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("mytag", "api response" + response);
                            try {
                                JSONObject obj = new JSONObject(response);
                                // The reply must be JSON with a boolean "error" and a string
                                // "message"; if either key is missing, getBoolean or getString
                                // throws, the catch below swallows it and no toast appears.
                                if (obj.getBoolean("error") == false) {
                                    Toast.makeText(MainActivity.this.getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                                    // Throws when "user" is absent, but the toast above has
                                    // already been shown and the exception is caught below.
                                    obj.getJSONObject("user");
                                } else {
                                    Toast.makeText(MainActivity.this.getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Covers network failures and non-success HTTP responses reported by
                            // Volley.
                            Toast.makeText(MainActivity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("DeviceToken",deviceId );
                    params.put("UDID_no", "deviceId");
                    params.put("Os_name", "AGE_AS_STRING");
                    params.put("location", "Mumbai");
                    params.put("Platform", "Android");
                    Log.d("mytag", "parameters" + params);
                    Log.d("paramsdd", "" + params);
                    return params;
                }
            };
            // Volley sends the request on its own worker threads and delivers the listener
            // callbacks on the main thread, which is what allows the toasts.
            requestQueue.add(stringRequest);
        });
    }

    /**
     * Runs on every return to the foreground, so the GPS prompt can reappear each time the user
     * leaves and comes back while GPS is off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isGpsEnabled()) {
            showEnableGpsPopup();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Finishes only this activity, whereas the back-key dialog closes the whole task; the View
     * parameter matches the signature of a layout onClick handler.
     */
    public void closeApp(View view) {
        finish();
    }

    /**
     * Posts a notification whose tap reopens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, clearing
     * activities above an existing MainActivity in the task.
     */
    private void addNotification() {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher_foreground)
                        .setContentTitle("Notifications Example")
                        .setContentText("This is a notification message")
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("message", "This is a notification message");

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and replaces
        // its extras with the ones set above.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        // Add as notification
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 makes each call replace the previous notification instead of adding a
        // second one.
        manager.notify(0, builder.build());
    }
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private final static String default_notification_channel_id = "default";
    private static final int NOTIFICATION_ID = 1;
    private static final int PERMISSION_REQUEST_CODE = 123;

}
