/*
 * Lists the sessions of one conference date using SessionAdapterdaytwo and opens the topic screen
 * when a session is chosen. onCreateView makes the Volley queue and the empty datetsecondsession
 * list, then retrieveJSON sends one GET for all sessions. Its response handler keeps the entries
 * with this tab's day and binds them to the ListView. The click handler reads the same list by
 * position, writes the session to the "LoginDetails" preferences and starts TopicActivity1.
 */
package com.valvirex.ictrims;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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

public class FragmentTwo extends Fragment {
    /**
     * Returns every session; the tab filters the parsed JSON array by its own date string.
     */
    String URLstring = "https://www.conference.example/session";
    RequestQueue requestQueue;
    ListView sessionlistviews;
    /**
     * Filled by the response handler in reply order and indexed by the click handler with the row
     * position.
     */
    ArrayList<SessionModel> datetsecondsession;

    public static FragmentTwo newInstance() {
        FragmentTwo fragment = new FragmentTwo();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one2, container, false);
        // A new queue for each created view; this is the queue retrieveJSON uses.
        requestQueue = Volley.newRequestQueue(getContext());
        // Set up before retrieveJSON so the response handler has a list to add to; a recreated
        // view begins empty.
        datetsecondsession = new ArrayList<SessionModel>();
        sessionlistviews = view.findViewById(R.id.sessionlistviews);
        sessionlistviews.setDivider(null);
        sessionlistviews.setDividerHeight(0);
        // Asynchronous, so the view returns first and the rows fill in when the reply arrives.
        retrieveJSON();
        return view;
    }

    /**
     * Fetches all sessions and keeps this tab's date. The dialog is dismissed when the reply or
     * the error arrives.
     */
    private void retrieveJSON() {
        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", getContext());
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr", ">>" + response);
                        // Once the fragment has left its screen, getContext() is null and the
                        // dialog went with the screen, so nothing is shown.
                        if (getContext() == null) {
                            return;
                        }
                        // Closed before parsing, so the dialog does not stay up on malformed JSON.
                        progressDialog.dismiss();
                        try {
                            // Throws JSONException unless the reply is a JSON array; in that case
                            // no rows are added.
                            JSONArray obj = new JSONArray(response);
                            for (int i = 0; i < obj.length(); i++) {
                                JSONObject dataobj = obj.getJSONObject(i);
                                // A missing key makes getString throw and ends the loop in the
                                // catch, but rows bound before that entry stay shown.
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
                                // Built for every entry but used only when the day matches;
                                // otherwise it is dropped.
                                SessionModel playerModel1 = new SessionModel();
                                // The day must equal this tab's date string, ignoring case. With
                                // two matches among six entries, the list shows two rows.
                                if (day.equalsIgnoreCase("2023-08-19")) {
                                    playerModel1.setId(id);
                                    playerModel1.setSession_name(session_name);
                                    playerModel1.setSession_title(session_title);
                                    playerModel1.setModerator(moderator);
                                    playerModel1.setChairperson(chairperson);
                                    playerModel1.setPenalist(penalist);
                                    playerModel1.setRapporteur(rapporteur);
                                    playerModel1.setType(type);
                                    playerModel1.setDay(day);
                                    playerModel1.setStart_time(start_time);
                                    playerModel1.setEnd_time(end_time);
                                    playerModel1.setIs_active(is_active);
                                    playerModel1.setIs_delete(is_delete);
                                    playerModel1.setCreated_at(created_at);
                                    playerModel1.setUpdated_at(updated_at);
                                    datetsecondsession.add(playerModel1);
                                    // Rebuilt after each match over the same list, so once the
                                    // loop ends the adapter shows every matched entry.
                                    SessionAdapterdaytwo sessionadpt = new SessionAdapterdaytwo(getActivity(), datetsecondsession);
                                    sessionlistviews.setAdapter(sessionadpt);
                                    // Set again after each match, and the last listener stays. It
                                    // reads datetsecondsession when tapped, so position is a
                                    // direct index.
                                    sessionlistviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                            String sessiontitle = datetsecondsession.get(position).getSession_title();
                                            String starttime = datetsecondsession.get(position).getStart_time();
                                            String endtime = datetsecondsession.get(position).getEnd_time();
                                            String sessionId = datetsecondsession.get(position).getId();
                                            String moderator = datetsecondsession.get(position).getModerator();
                                            String chairperson = datetsecondsession.get(position).getChairperson();
                                            String typevalue = datetsecondsession.get(position).getType();
                                            String daydatenamet = datetsecondsession.get(position).getDay();
                                            Log.d("typevalue","" +typevalue);
                                            // Taps on rows of type "0" are ignored; any other type
                                            // value continues to the topic screen.
                                            if (!typevalue.equalsIgnoreCase("0")) {
                                                // Each tap overwrites the stored selection.
                                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                editor.putString("Id", sessionId);
                                                editor.putString("Moderator", moderator);
                                                editor.putString("Chairp", chairperson);
                                                editor.putString("sessiontitle", sessiontitle);
                                                editor.putString("starttime", starttime);
                                                editor.putString("endtime", endtime);
                                                // This tab's fixed label; the session's real day
                                                // string is saved separately as Daydatewise.
                                                editor.putString("Day", "Day-2");
                                                editor.putString("Daydatewise", daydatenamet);
                                                // Written synchronously, so these values are stored
                                                // before TopicActivity1 is launched.
                                                editor.commit();
                                                Intent i = new Intent(getActivity(), TopicActivity1.class);
                                                startActivity(i);
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (JSONException e) {
                            // The parse error is only logged; rows added before it remain,
                            // otherwise the list is empty.
                            e.printStackTrace();
                            Log.d("strrrrr", ">>" + e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("strrrrr", ">>" + error);
                        // As in onResponse.
                        if (getContext() == null) {
                            return;
                        }
                        progressDialog.dismiss();
                        // Reports Volley's error message. The request is not repeated, so the list
                        // stays empty until the view is created again.
                        Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        // Queued once and not cancelled here when the fragment leaves, which is why both listeners
        // check getContext first.
        requestQueue.add(stringRequest);
    }
}
