/*
 * On each start, queues one GET through a new Volley queue and returns at once. Volley delivers
 * the reply to onResponse on the main thread, where the JSON array is scanned for one item and
 * that item's title and content go to showNotification. Both the success path and the error path
 * end in stopSelf, so the service stays started only while its request is pending.
 */
package com.valvirex.ictrims;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started by a topic row's heart: fetches the notifications ActivityNotification lists, posts the
 * newest one (the greatest created_at; of equal ones the later in the array) as a system
 * notification that opens ActivityNotification, then stops itself.
 */
public class NotificationService extends Service {
    /**
     * This id is used both to create the channel on API 26 and later and to build the
     * notification, so the two must match.
     */
    private static final String CHANNEL_ID = "notifications";
    /**
     * With a fixed id, each new post replaces the one already shown instead of stacking a second
     * notification.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = "https://www.conference.example/getNotifications";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    JSONObject newest = null;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getJSONObject throws if an element is not an object, which ends the scan
                        // in the catch block with nothing posted.
                        JSONObject item = jsonArray.getJSONObject(i);
                        // created_at reads like "yyyy-MM-dd HH:mm:ss", so text order is time order.
                        if (newest == null || item.getString("created_at").compareTo(newest.getString("created_at")) >= 0) {
                            // Because the test is >=, a tie replaces the earlier pick. For
                            // example, if items 0, 1 and 2 have created_at values "a", "b", "b",
                            // item 2 is shown.
                            newest = item;
                        }
                    }
                    // An empty array leaves newest null, so nothing is posted, but the service
                    // still stops below.
                    if (newest != null) {
                        showNotification(newest.getString("title"), newest.getString("content"));
                    }
                } catch (JSONException e) {
                    // A reply that is not an array, or an item missing created_at, title or
                    // content, lands here; nothing is shown.
                    Log.e("NotificationService", "bad notifications reply", e);
                }
                // stopSelf runs after parsing, whether or not it succeeded.
                stopSelf();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("NotificationService", "" + error.getMessage());
                stopSelf();
            }
        });
        // A new request queue is created for every start rather than shared.
        Volley.newRequestQueue(this).add(stringRequest);
        // START_NOT_STICKY means the system does not restart the service if its process is killed
        // before the reply arrives.
        return START_NOT_STICKY;
    }

    private void showNotification(String title, String content) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on; creating one again with the same id
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent notificationIntent = new Intent(this, ActivityNotification.class);
        // NEW_TASK is needed because the activity is launched from outside any existing task.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across posts, and
        // FLAG_IMMUTABLE keeps its intent from being filled in by the sender.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }
}
