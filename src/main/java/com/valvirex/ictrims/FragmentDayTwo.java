/*
 * Displays the sessions of one chairperson that fall on this fragment's day; a row opened from it
 * carries the label "Day-2". onCreateView finds the list and the trtert label, reads the
 * chairperson name from the "chairperson" preferences, shows it when set, and calls
 * getChairPerson. That method issues one Volley GET with the encoded name as the last path segment
 * and keeps a progress dialog up until the reply or an error arrives. Matching entries become
 * SessionModel1 objects in chairpersonlist1, shown through SessionAdapter_chair22. Tapping a row
 * stores its details in the "LoginDetails" preferences and opens TopicActivity1.
 */
package com.valvirex.ictrims;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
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

public class FragmentDayTwo extends Fragment {
    /**
     * Sessions kept for this day in reply order; both the adapter and the click handler work from
     * this list by position.
     */
    ArrayList<SessionModel1> chairpersonlist1;
    ArrayList<TopicchairpersopnModel> chairpersonnaelist;
    RequestQueue requestQueue1;
    ImageView imgbackbtn;
    /**
     * Replaced by each getChairPerson call and dismissed from whichever callback fires.
     */
    ProgressDialog progressDialog;
    ListView filtersessionlist;
    String Chairpersonss;
    String URLsessionstr = "https://www.eventportal.example/sessions-and-topics";
    String Modrator, Speakers, namess, namemodretor;
    TextView trtert;

    /**
     * Takes no arguments; the chairperson name is read from preferences in onCreateView.
     */
    public static FragmentDayTwo newInstance() {

        return new FragmentDayTwo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        // Each created view gets its own queue, used for the one request made by getChairPerson.
        requestQueue1 = Volley.newRequestQueue(getContext());
        // Starts empty with every new view, so old rows are not repeated when the fetch runs
        // again.
        chairpersonlist1 = new ArrayList<>();
        chairpersonnaelist = new ArrayList<>();
        filtersessionlist = (ListView) view.findViewById(R.id.filtersessionlist);
        // Found before the name is read, since the check below may write to it.
        trtert = (TextView) view.findViewById(R.id.trtert);
        // Key "chairp" in the "chairperson" file, with "" when absent; getChairPerson needs it to
        // build the request URL.
        Chairpersonss = getActivity().getSharedPreferences("chairperson", Context.MODE_PRIVATE).getString("chairp", "");
        // The check ignores case, so the text "null" in any case counts like the default and the
        // layout text stays.
        if (Chairpersonss.equalsIgnoreCase("") || Chairpersonss.equalsIgnoreCase("null")) {
        } else {
            trtert.setText(Chairpersonss);
        }
        // Returns at once; the reply is handled later by the listeners in getChairPerson.
        getChairPerson();

        return view;

    }

    /**
     * Fetches all sessions for the chairperson and filters to day 2. The dialog is dismissed when
     * the reply or the error arrives.
     */
    private void getChairPerson() {
        // Shown before the request is queued; only the callbacks dismiss it, and only while
        // getActivity() is not null.
        progressDialog = Attribute.showProgressDialog(
                "Loading", getContext());
        progressDialog.show();
        // Uri.encode turns spaces and slashes into escapes, e.g. "first last" becomes
        // "first%20last", keeping the name a single path segment.
        String URLItenary = "https://www.eventportal.example/sessions-and-topics/" + Uri.encode(Chairpersonss);
        // Both listeners run on the main thread as Volley delivers them, so they may touch views
        // and show Toasts.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLItenary, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("fgdfkjgkgg", ">>" + response);
                // Once the fragment has left its screen, getActivity() is null and the dialog went
                // with the screen, so nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                // Only the exact text "[]" counts as empty. Any other empty array is parsed to no
                // entries.
                if (response.equalsIgnoreCase("[]")) {
                    progressDialog.dismiss();
                } else {
                    // Dismissed before parsing, so a JSONException below still leaves no dialog
                    // open.
                    progressDialog.dismiss();
                    try {
                        // A reply that is not a JSON array fails here and lands in the catch,
                        // leaving the list empty.
                        JSONArray obj = new JSONArray(response);
                        for (int i = 0; i < obj.length(); i++) {
                            JSONObject dataobj = obj.getJSONObject(i);
                            // A missing key throws JSONException. That aborts the remaining
                            // entries.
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
                            // The remaining fields are not used, but must be present in each entry
                            dataobj.getString("session_id");
                            dataobj.getString("topic");
                            dataobj.getString("speaker");
                            dataobj.getString("question_active");
                            dataobj.getString("public_is_active");
                            dataobj.getString("uploaded_video");
                            dataobj.getString("topic_id");
                            // Built for every entry but only filled and added when the day
                            // matches.
                            SessionModel1 playerModel = new SessionModel1();
                            // Other days are parsed and skipped. The full day text has to match,
                            // ignoring case; extra text such as a time part makes it fail.
                            if (day.equalsIgnoreCase("2023-08-19") ) {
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
                                Log.d("hjdrjgdg", playerModel.getChairperson());
                                // Added in reply order, so list positions follow the order of
                                // matching entries in the response.
                                chairpersonlist1.add(playerModel);
                                // A new adapter over the full list is set after each match; after
                                // the loop it shows all matches, and with none the list stays
                                // blank.
                                SessionAdapter_chair22 sessionadpt = new SessionAdapter_chair22(getContext(), chairpersonlist1);
                                filtersessionlist.setAdapter(sessionadpt);
                                // Reassigned per match, yet each listener reads chairpersonlist1
                                // at click time, so the latest one covers every row.
                                filtersessionlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // position is used as the index into chairpersonlist1, the
                                        // same list the adapter shows.
                                        String sessiontitle = chairpersonlist1.get(position).getSession_title();
                                        String starttime = chairpersonlist1.get(position).getStart_time();
                                        String endtime = chairpersonlist1.get(position).getEnd_time();
                                        String sessionId = chairpersonlist1.get(position).getId();
                                        String moderator = chairpersonlist1.get(position).getModerator();
                                        String chairperson = chairpersonlist1.get(position).getChairperson();
                                        String daydatenamet = chairpersonlist1.get(position).getDay();
                                        // The selection travels through the "LoginDetails"
                                        // preferences instead of Intent extras; its keys overwrite
                                        // any earlier selection.
                                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                                                "LoginDetails", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("Id", sessionId);
                                        editor.putString("Moderator", moderator);
                                        editor.putString("Chairp", chairperson);
                                        editor.putString("sessiontitle", sessiontitle);
                                        editor.putString("starttime", starttime);
                                        editor.putString("endtime", endtime);
                                        // Constant label for this fragment; "Daydatewise" keeps
                                        // the entry's actual day text.
                                        editor.putString("Day", "Day-2");
                                        editor.putString("Daydatewise", daydatenamet);
                                        // commit() blocks until written, so the values are stored
                                        // before TopicActivity1 starts.
                                        editor.commit();
                                        Intent i = new Intent(getActivity(), TopicActivity1.class);
                                        startActivity(i);
                                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

                                    }

                                    // Local no-op stand-in; no transition is applied
                                    private void overridePendingTransition(int slide_in_up, int slide_out_up) {}
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("strrrrr", ">>" + e);
                        // Shows the parser's message; rows added before the bad entry stay
                        // visible.
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("strrrrr", ">>" + error);
                // As in onResponse.
                if (getActivity() == null) {
                    return;
                }
                progressDialog.dismiss();
                // getMessage() may return null.
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Queuing ends the method; the listeners take over when the reply arrives.
        requestQueue1.add(stringRequest);
    }

}
