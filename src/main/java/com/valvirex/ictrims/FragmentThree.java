/*
 * Lists one conference date's sessions and hands a tapped session on to the topic screen.
 * onCreateView prepares a Volley queue, an empty dataModelsession and the ListView, then calls
 * retrieveJSON. retrieveJSON sends one GET; its response handler parses the JSON array, copies
 * each entry with the matching day into a SessionModel and binds the list to SessionAdapter again.
 * The click handler reads the same list by position, stores the chosen session in the
 * "LoginDetails" preferences and starts TopicActivity1.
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

/**
 * Same flow as the other day tabs, filtered to the third date and saving the label "Day-3".
 */
public class FragmentThree extends Fragment {
    /**
     * The reply is read as a JSON array holding every day's sessions, and the day filter is
     * applied on the device.
     */
    String URLstring = "https://www.conference.example/session";
    RequestQueue requestQueue;
    ListView sessionlistview;
    /**
     * The only list the response handler fills and the click handler reads; its order is the order
     * of matching entries in the reply.
     */
    ArrayList<SessionModel> dataModelsession;
    ArrayList<SessionModel> dataModelsession1;
    ArrayList<SessionModel> dataModelsession2;
    public static FragmentThree newInstance() {
        FragmentThree fragment=new FragmentThree();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one3, container, false);
        // Recreated with each view, and retrieveJSON adds its request to this queue.
        requestQueue = Volley.newRequestQueue(getContext());
        // Must exist before retrieveJSON runs, since the response handler calls add on it; each
        // new view starts empty.
        dataModelsession = new ArrayList<SessionModel>();

        sessionlistview = view.findViewById(R.id.sessionlistviews);
        sessionlistview.setDivider(null);
        sessionlistview.setDividerHeight(0);
        // Returns straight away, and rows appear only once the reply has been delivered on the
        // main thread.
        retrieveJSON();
        return view;
    }

    /**
     * Fetches every session and keeps those for this tab's date. The dialog is dismissed when the
     * reply or the error arrives.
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
                        // The dialog closes before parsing, so it also goes away when the JSON
                        // turns out to be invalid.
                        progressDialog.dismiss();
                        try {
                            // A reply that is not a JSON array throws here, and the catch leaves
                            // the list empty.
                            JSONArray obj = new JSONArray(response);
                            for (int i = 0; i < obj.length(); i++) {
                                JSONObject dataobj = obj.getJSONObject(i);
                                // Each key is read with getString, which throws when the key is
                                // absent; the loop then stops, and rows already matched stay on
                                // screen.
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
                                // Made for every entry; entries that do not match are never added
                                // and are discarded.
                                SessionModel playerModel = new SessionModel();
                                // Case-insensitive equality with this tab's date string. If three
                                // of ten entries match, three rows are shown in reply order.
                                if (day.equalsIgnoreCase("2023-08-20")) {
                                    playerModel.setId(id);
                                    playerModel.setSession_name(session_name);
                                    playerModel.setSession_title(session_title);
                                    playerModel.setModerator(moderator);
                                    playerModel.setChairperson(chairperson);
                                    playerModel.setPenalist(penalist);
                                    playerModel.setRapporteur(rapporteur);
                                    playerModel.setType(type);
                                    playerModel.setDay(day);
                                    playerModel.setStart_time(start_time);
                                    playerModel.setEnd_time(end_time);
                                    playerModel.setIs_active(is_active);
                                    playerModel.setIs_delete(is_delete);
                                    playerModel.setCreated_at(created_at);
                                    playerModel.setUpdated_at(updated_at);
                                    dataModelsession.add(playerModel);
                                    // A fresh adapter over the same list replaces the old one
                                    // after each match, so the adapter left at the end shows every
                                    // matched row.
                                    SessionAdapter sessionadpt = new SessionAdapter(getActivity(), dataModelsession);
                                    sessionlistview.setAdapter(sessionadpt);
                                    // Replaced after every match as well. Because it reads
                                    // dataModelsession on tap, the position it receives maps
                                    // straight to a list index.
                                    sessionlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                            String sessiontitle = dataModelsession.get(position).getSession_title();
                                            String starttime = dataModelsession.get(position).getStart_time();
                                            String endtime = dataModelsession.get(position).getEnd_time();
                                            String sessionId = dataModelsession.get(position).getId();
                                            String moderator = dataModelsession.get(position).getModerator();
                                            String chairperson = dataModelsession.get(position).getChairperson();
                                            String typevalue = dataModelsession.get(position).getType();
                                            String daydatenamet = dataModelsession.get(position).getDay();
                                            Log.d("tetetetet", "" + sessionId);
                                            // Type "0" rows ignore taps; every other type value
                                            // stores the session and opens TopicActivity1.
                                            if (!typevalue.equalsIgnoreCase("0")) {
                                                // Each tap overwrites the previously stored selection.
                                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                editor.putString("Id", sessionId);
                                                editor.putString("Moderator", moderator);
                                                editor.putString("Chairp", chairperson);
                                                editor.putString("sessiontitle", sessiontitle);
                                                editor.putString("starttime", starttime);
                                                editor.putString("endtime", endtime);
                                                // A fixed label for this tab, stored next to the
                                                // session's own day string under Daydatewise.
                                                editor.putString("Day", "Day-3");
                                                editor.putString("Daydatewise", daydatenamet);
                                                // A synchronous write, so these keys are saved
                                                // before the next activity starts.
                                                editor.commit();
                                                Intent i = new Intent(getActivity(), TopicActivity1.class);
                                                startActivity(i);
                                            }
                                        }
                                    });
                                }
                            }

                        } catch (JSONException e) {
                            // Logged only; the user keeps the rows parsed before the error, or an
                            // empty list.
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
                        // Shows the error message from Volley. The request is not retried, so the
                        // list stays empty until the view is created again.
                        Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        // Sent once for each call and not cancelled here on teardown, hence the getContext checks
        // in both listeners.
        requestQueue.add(stringRequest);
    }
}
