/*
 * Shows the sessions of one conference date in a list and opens the topic screen for a tapped one.
 * onCreateView inflates the layout, makes a Volley queue and an empty session list, then calls
 * retrieveJSON, which sends a single GET for all sessions. Its response handler keeps the entries
 * whose day equals this tab's date string and shows them through SessionAdapter. dataModelsession
 * is the state shared by both handlers: the response handler fills it and the click handler reads
 * it by position. A tap on a row whose type is not "0" saves that session in the "LoginDetails"
 * preferences and starts TopicActivity1.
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
import android.widget.RelativeLayout;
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

public class FragmentOne extends Fragment{

    /**
     * The reply from this endpoint is parsed as a JSON array of sessions from every day; any other
     * shape ends in the JSONException catch.
     */
    String URLstring = "https://www.conference.example/session";
    RequestQueue requestQueue;
    String Id, name;
    String name1;
    String name2;
    String name3;
    String name4;
    String name5;
    String name6;
    String name7;
    String name8;
    String name9;
    String name10;
    String name11;
    ListView sessionlistview;
    RelativeLayout referesh;
    /**
     * Filled only by the response handler, in reply order, so its indexes are the ListView
     * positions that the click handler receives.
     */
    ArrayList<SessionModel> dataModelsession;
    ArrayList<TopicModel> topicdetaillist;
    RequestQueue requestQueue1;
    String URLstringtopic = "https://www.conference.example/topic";
    public static FragmentOne newInstance() {
        FragmentOne fragment=new FragmentOne();
        return fragment;
    }
    int starting_position,end_position;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one1, container, false);
        // A new queue is made each time the view is created; the request from retrieveJSON is
        // added to this queue.
        requestQueue = Volley.newRequestQueue(getContext());
        requestQueue1 = Volley.newRequestQueue(getContext());

        // Made before retrieveJSON runs, because the response handler adds to it; a recreated view
        // starts from an empty list, so rows from an earlier view are not kept.
        dataModelsession = new ArrayList<SessionModel>();
        topicdetaillist = new ArrayList<TopicModel>();
        sessionlistview = view.findViewById(R.id.sessionlistviews);
        sessionlistview.setDivider(null);
        sessionlistview.setDividerHeight(0);

        // The request runs asynchronously, so the view is returned at once and the rows appear
        // when the reply is delivered.
        retrieveJSON();
        return view;
    }

    /**
     * Fetches the full session array and keeps only entries whose "day" equals this tab's date.
     * The dialog is dismissed when the reply or the error arrives.
     */
    private void retrieveJSON() {
        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading", getContext());
        progressDialog.show();

        // Volley calls both listeners on the main thread, so they can change the ListView and show
        // the Toast directly.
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
                        // Dismissed before parsing starts, so a reply that fails to parse still
                        // clears the dialog.
                        progressDialog.dismiss();
                        try {
                            // Throws JSONException when the reply is not an array, for example an
                            // object; the catch then leaves the list empty.
                            JSONArray obj = new JSONArray(response);
                            for (int i = 0; i < obj.length(); i++) {
                                JSONObject dataobj = obj.getJSONObject(i);
                                // getString throws when a key is missing, which ends the loop in
                                // the catch; rows matched before that entry stay visible because
                                // the adapter is set after every match.
                                String id = dataobj.getString("id");
                                String session_name = dataobj.getString("session_name");
                                String session_title = dataobj.getString("session_title");
                                String moderator = dataobj.getString("moderator");
                                String chairperson = dataobj.getString("chairperson");
                                String penalist = dataobj.getString("penalist");
                                Log.d("penalist",""+penalist);
                                String rapporteur = dataobj.getString("rapporteur");
                                String type = dataobj.getString("type");
                                String day = dataobj.getString("day");
                                String start_time = dataobj.getString("start_time");
                                String end_time = dataobj.getString("end_time");
                                String is_active = dataobj.getString("is_active");
                                String is_delete = dataobj.getString("is_delete");
                                String created_at = dataobj.getString("created_at");
                                String updated_at = dataobj.getString("updated_at");
                                // A model is created for every entry, but only entries that match
                                // the day are filled and kept; the others are dropped.
                                SessionModel playerModel = new SessionModel();
                                // Only entries whose day equals this tab's date string, ignoring
                                // case, get through. For a reply of five entries with two matches,
                                // the list ends with two rows in reply order.
                                if (day.equalsIgnoreCase("2023-08-18")) {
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
                                    // This runs once for each match, and each time a new adapter
                                    // over the same list replaces the previous one, so the adapter
                                    // left after the loop covers every match.
                                    SessionAdapter sessionadpt = new SessionAdapter(getActivity(), dataModelsession);
                                    sessionlistview.setAdapter(sessionadpt);
                                    // Also registered again on each match, and the last one stays.
                                    // It reads dataModelsession when the row is tapped, so
                                    // position indexes that list directly.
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
                                            // A tapped row of type "0" does nothing; any other
                                            // type value leads on to the topic screen.
                                            if (!typevalue.equalsIgnoreCase("0")) {
                                                // These keys overwrite whatever the previous selection stored.
                                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                editor.putString("Id", sessionId);
                                                editor.putString("Moderator", moderator);
                                                editor.putString("Chairp", chairperson);
                                                editor.putString("sessiontitle", sessiontitle);
                                                editor.putString("starttime", starttime);
                                                editor.putString("endtime", endtime);
                                                // The label is fixed for this tab and is not taken
                                                // from the session; the session's own day string
                                                // goes into Daydatewise.
                                                editor.putString("Day", "Day-1");
                                                editor.putString("Daydatewise",daydatenamet);
                                                // commit writes synchronously, so the values are
                                                // stored before TopicActivity1 is started on the
                                                // next lines.
                                                editor.commit();
                                                Intent i = new Intent(getActivity(), TopicActivity1.class);
                                                startActivity(i);
                                                // Calls the listener's own private method, not an
                                                // Activity method.
                                                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                                            }
                                        }

                                        // Fragments have no transition override; this stub does nothing
                                        private void overridePendingTransition(int slide_in_up, int slide_out_up) {
                                        }
                                    });
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged; the user sees the rows added before
                            // it, or an empty list.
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
                        // Shows Volley's message for the failure. Nothing retries the request, so
                        // the list stays empty until the view is created again.
                        Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        // Queued once for each retrieveJSON call and not cancelled here when the fragment goes
        // away, which is why both listeners check getContext first.
        requestQueue.add(stringRequest);
    }
}
