/*
 * Binds each TopicModelNewSession to a list row that shows the session id, start and end time,
 * topic, a grid of the comma-split speakers and a blinking marker for active topics. Each row's
 * icons open a question dialog, a rating dialog or a notes dialog, add or remove an itinerary
 * entry, or look up a vote. Click handlers copy the clicked row's values into shared instance
 * fields, and the dialog and request methods then read those fields. The question, rating, notes
 * and add-to-itinerary actions run only when the login flag read from preferences equals "1".
 * Otherwise a login dialog fetches the profile, stores it and updates that flag.
 */
package com.valvirex.ictrims;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance fields are shared by every row. Each click handler overwrites them with its own
 * row's values just before it calls a dialog or request method, so those methods always act on the
 * row clicked last.
 */
public class TopicAdapter2 extends BaseAdapter {

    /**
     * Used to inflate rows, open preferences, build dialogs and toasts, and start activities and
     * the notification service. A dialog built from it needs an activity context to show.
     */
    private Context context;
    /**
     * The same list object the caller passed in. getCount, getItem and every handler index into it
     * by adapter position.
     */
    private ArrayList<TopicModelNewSession> topiclistdetails;

    /**
     * Serves the question, login and voting requests. It stays null until getView inflates its
     * first row, so those methods can run only after at least one row has been built.
     */
    RequestQueue requestQueue;
    /**
     * Serves the rating, notes and itinerary add and delete requests. Like the other queue, it is
     * created only on the first inflation.
     */
    RequestQueue requestQueue1;
    /**
     * Session id of the row whose heart was clicked last. MyItenary reads it when it builds its
     * request.
     */
    String getSession_id;

    /**
     * Made again each time a row is inflated. showDialog uses whichever instance is current to
     * save the question locally.
     */
    private DBHandler dbHandler;
    /**
     * The trimmed question text taken when the question dialog's button is pressed. It is handed
     * to the local database insert.
     */
    String question;

    /**
     * A speaker list that several paths reassign. Inflation and the end of every getView create a
     * fresh list, and the question icon creates one before showDialog appends to it. Its contents
     * at any moment depend on which of those ran last.
     */
    ArrayList<TopicchairpersopnModel> chairpersonnaelists;

    /**
     * Name of the preference file that holds the login flag and the profile that Shologinpage
     * saves.
     */
    public static  String MyPREFERENCES = "MyPrefs" ;
    /**
     * Key under which the server's "success" value is stored. The adapter treats "1" as logged in.
     */
    public static String Sucess = "Sucess";
    /**
     * Key for the raw JSON text of the server's register object.
     */
    public static String Reg = "Reg";
    public static String First_name = "first_name";

    /**
     * Comma-separated speaker string of the row being bound. getView sets it and then splits it
     * for that row's grid within the same call.
     */
    String onleyspeakername;
    /**
     * Id of the row whose filled heart was clicked. DeleteMyItenary appends it to its request
     * path.
     */
    String Iddelete;
    /**
     * Topic id from the vote icon. It is written to the "Voting" preferences and used by both
     * voting lookups.
     */
    String topicidvoting;

    /**
     * The sort works in place on the caller's list, so the caller sees the new order as well.
     * TopicModelNewSession must implement Comparable, which decides the row order.
     */
    public TopicAdapter2(Context context, ArrayList<TopicModelNewSession> dataModelArrayList) {
        this.context = context;
        this.topiclistdetails = dataModelArrayList;
        // Sorted once, at construction. Items added to the list later keep whatever order they are
        // added in unless the list is sorted again.
        Collections.sort (dataModelArrayList);

    }

    /**
     * With a single view type, the list may hand any recycled row to any position. Every visible
     * property is therefore set again on each bind.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return topiclistdetails.size();
    }

    @Override
    public Object getItem(int position) {
        return topiclistdetails.get(position);
    }

    /**
     * Every row reports id 0. The handlers identify rows by position and never by this id.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so the anonymous click listeners can capture it. Each listener updates the views
        // of the row it was attached to.
        final ViewHolder holder;

        // Everything inside this branch runs only when a row is first inflated. The login values
        // read from preferences and the chairperson list are refreshed at that moment and shared
        // by every row afterwards; the request queues are made once, for the first row.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.topic_viewnewsession, null, true);
            // One check guards both queues. They are created together on the first inflation and
            // reused by every later row and request.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
                requestQueue1 = Volley.newRequestQueue(context);
            }
            ItenaryModelArrayList=new ArrayList<>();


            holder.profname = (TextView) convertView.findViewById(R.id.profname);
            holder.sesstime = (TextView) convertView.findViewById(R.id.sesstime);
            holder.sesstime2 = (TextView) convertView.findViewById(R.id.sesstime2);
            holder.profname2 = (TextView) convertView.findViewById(R.id.profname2);
            holder.sessdocnamee = (GridView) convertView.findViewById(R.id.sessdocnamee);
            holder.texttnamespekar = (TextView) convertView.findViewById(R.id.texttnamespekar);
            holder.sesstimetopictime = (TextView) convertView.findViewById(R.id.sesstimetopictime);
            holder.textmodretorspeaker = (TextView) convertView.findViewById(R.id.textmodretorspeaker);
            holder.textmodretorname = (TextView) convertView.findViewById(R.id.textmodretorname);
            holder.textchailpname = (TextView) convertView.findViewById(R.id.textchailpname);
            holder.sesstime2topictime = (TextView) convertView.findViewById(R.id.sesstime2topictime);

            holder.rowListView = (ListView) convertView.findViewById(R.id.bnzczhjvcz);
            holder.imglove = (ImageView) convertView.findViewById(R.id.imglove);
            holder.imglovefill = (ImageView) convertView.findViewById(R.id.imglovefill);
            holder.view1 = convertView.findViewById(R.id.view1);
            chairpersonnaelists = new ArrayList<>();
            holder.heatelayotfaculty = (RelativeLayout) convertView.findViewById(R.id.relmain1);
            holder.relthirdicon = (RelativeLayout) convertView.findViewById(R.id.relthirdicon);
            holder.Ratingrelate = (RelativeLayout) convertView.findViewById(R.id.Ratingrelate);
            holder.relfiesticon = (RelativeLayout) convertView.findViewById(R.id.relfiesticon);
            holder.relsecondicon = (RelativeLayout) convertView.findViewById(R.id.relsecondicon);
            holder.relsecondiconactive = (RelativeLayout) convertView.findViewById(R.id.relsecondicon);
            // Moderator and chairperson names come from a separate "LoginDetails" file, not from
            // the profile file read below.
            SharedPreferences prefs = context.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);

          moderatorname  = prefs.getString("Moderator", "");
            Chairperson  = prefs.getString("Chairp", "");
            dbHandler = new DBHandler(context);
            // These profile values are read only when a row is inflated. A login in Shologinpage
            // therefore also sets Sucessss and registration_nos directly, so that clicks made
            // later see the new state without a fresh inflation.
            SharedPreferences sharedpreferences   = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            Sucessss  = sharedpreferences.getString(Sucess,"");
            Regs = sharedpreferences.getString(Reg,"");
            first_names = sharedpreferences.getString(First_name,"");
            Statusid  = sharedpreferences.getString("Id","");
            registration_nos  = sharedpreferences.getString("registration_no","");
            title  = sharedpreferences.getString("title","");
            first_names  = sharedpreferences.getString("first_name","");
            last_name  = sharedpreferences.getString("last_name","");
            gender  = sharedpreferences.getString("gender","");
            date_of_birth  = sharedpreferences.getString("date_of_birth","");
            con_code  = sharedpreferences.getString("con_code","");

            mobile_no  = sharedpreferences.getString("mobile_no","");
            email  = sharedpreferences.getString("email","");
            category  = sharedpreferences.getString("category","");
            other_category  = sharedpreferences.getString("other_category","");
            qualification  = sharedpreferences.getString("qualification","");
            designation  = sharedpreferences.getString("designation","");
            clinic_hospital  = sharedpreferences.getString("clinic_hospital","");
            country  = sharedpreferences.getString("country","");
            city  = sharedpreferences.getString("city","");
            state  = sharedpreferences.getString("state","");
            zip_code  = sharedpreferences.getString("zip_code","");
            registration_slab  = sharedpreferences.getString("registration_slab","");
            is_student  = sharedpreferences.getString("is_student","");
            upload_letter  = sharedpreferences.getString("upload_letter","");
            is_abstract  = sharedpreferences.getString("is_abstract","");
            abstract_id  = sharedpreferences.getString("abstract_id","");
            accom_persons  = sharedpreferences.getString("accom_persons","");
            person1  = sharedpreferences.getString("person1","");
            person2  = sharedpreferences.getString("person2","");
            person3  = sharedpreferences.getString("person3","");
            residential_pcg  = sharedpreferences.getString("residential_pcg","");
            fromdate  = sharedpreferences.getString("fromdate","");
            todate  = sharedpreferences.getString("todate","");
            amount  = sharedpreferences.getString("amount","");
            approve_date  = sharedpreferences.getString("approve_date","");
            is_active  = sharedpreferences.getString("is_active","");
            is_approved  = sharedpreferences.getString("is_approved","");
            is_reject  = sharedpreferences.getString("is_reject","");
            is_deleted  = sharedpreferences.getString("is_deleted","");
            created_at  = sharedpreferences.getString("created_at","");
            updated_at  = sharedpreferences.getString("updated_at","");

            Log.d("", moderatorname + " " + moderatorname);

            // Stores the holder on the row so that a recycled convertView gives back the same
            // child view references in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hides the topic line when the topic is empty, or the literal text "null" as sent by the
        // server.
        if (topiclistdetails.get(position).getTopic().equalsIgnoreCase("") || topiclistdetails.get(position).getTopic().equalsIgnoreCase("null")) {
            holder.profname2.setVisibility(View.GONE);
        }else {
            holder.profname2.setVisibility(View.VISIBLE);

        }
        // Applies the same empty-or-"null" rule as the topic line, here to the moderator or
        // speaker label.
        if (topiclistdetails.get(position).getSpeaker().equalsIgnoreCase("") || topiclistdetails.get(position).getSpeaker().equalsIgnoreCase("null")) {
            holder.textmodretorspeaker.setVisibility(View.GONE);
        }else {
            holder.textmodretorspeaker.setVisibility(View.VISIBLE);

        }


        // An is_active value of "1" marks the topic as running. The string must not be null,
        // because equals is called on it.
        if (topiclistdetails.get(position).getIs_active().equals("1")) {
            holder.view1.setVisibility(View.VISIBLE);
            // The alpha runs from 0 to 1 over 500 ms and then reverses, forever. One fade in plus
            // one fade out takes 1 second, after a 20 ms start offset.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500); //You can manage the time of the blink with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            holder.view1.startAnimation(anim);
        } else {

            // Clearing is needed because a recycled row may still carry the infinite blink from an
            // active topic it showed before.
            holder.view1.clearAnimation();
            holder.view1.setVisibility(View.GONE);
        }

        // A recycled row shows the empty heart, as a new one does.
        holder.imglove.setVisibility(View.VISIBLE);
        holder.imglovefill.setVisibility(View.GONE);
        holder.imglove.setOnClickListener(new View.OnClickListener() {
            int check = 1;
            @Override
            public void onClick(View v) {
                if(check == 1){
                    holder.imglove.setVisibility(View.GONE);
                    holder.imglovefill.setVisibility(View.VISIBLE);
                    check = 0;
                } else {
                    holder.imglove.setVisibility(View.VISIBLE);
                    holder.imglovefill.setVisibility(View.GONE);
                    check = 1;
                }
            }
        });
        holder.relsecondicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topicidvoting= ( topiclistdetails.get(position).getId());
                Log.d("topicidvoting", "" + topicidvoting);
                SharedPreferences votingIddetails = context.getSharedPreferences("Voting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = votingIddetails.edit();
                editor.putString("topicidvotingId", topicidvoting);
                editor.commit();

            }
        });
        // relsecondiconactive is looked up with the same view id as relsecondicon, and a view
        // keeps one click listener. This handler is therefore the one that runs when that icon is
        // clicked.
        holder.relsecondiconactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topicidvoting= ( topiclistdetails.get(position).getId());
                Log.d("topicidvoting", "" + topicidvoting);
                SharedPreferences votingIddetails = context.getSharedPreferences("Voting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = votingIddetails.edit();
                // commit writes synchronously, so the topic id is saved under "topicidvotingId"
                // before the voting request is queued.
                editor.putString("topicidvotingId", topicidvoting);
                editor.commit();
                // Reads topicidvoting, which was set just above. It opens VotingActivity only when
                // the server reports an active question that has not been voted on.
                getVotingactive();

            }
        });


        // The first line of the row shows the session id, not a name.
        holder.profname.setText(topiclistdetails.get(position).getSession_id());
        holder.sesstime.setText(topiclistdetails.get(position).getStart_time());
        holder.sesstime2.setText(topiclistdetails.get(position).getEnd_time());
        holder.profname2.setText(topiclistdetails.get(position).getTopic());
        // Kept in a field because the speaker grid at the end of this method splits it.
        onleyspeakername = (topiclistdetails.get(position).getSpeaker());

        // The question icon. It copies the session id, topic, speakers and times that showDialog
        // reads, then shows the dialog only when the stored login flag is "1".
        holder.relthirdicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sessionidauto = ( topiclistdetails.get(position).getSession_id());
                topiciddetail = ( topiclistdetails.get(position).getTopic());
                Speakernames = ( topiclistdetails.get(position).getSpeaker());
                Sessiontimestart = ( topiclistdetails.get(position).getStart_time());
                Sessiontimeend = ( topiclistdetails.get(position).getEnd_time());
                    if (Sucessss.equalsIgnoreCase("1")) {
                        SharedPreferences sessionIddetails = context.getSharedPreferences("session", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sessionIddetails.edit();
                        // Sessiontime is not assigned anywhere in the adapter, so whatever value
                        // the field holds is what gets saved here.
                        editor.putString("Sessiontime", Sessiontime);
                        editor.commit();
                        // showDialog appends to this list, and the spinner's selection
                        // handler indexes it by position. A new list, not a row's grid list,
                        // keeps spinner positions aligned with this topic's speakers only.
                        chairpersonnaelists = new ArrayList<>();
                        showDialog();
                    } else {
                        Shologinpage();
                    }

            }
        });

        // The rating icon. It copies only the speaker string and topic, which are the two values
        // showrating displays and sends.
        holder.Ratingrelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Scorspeakename= ( topiclistdetails.get(position).getSpeaker());
                topiciddetail = ( topiclistdetails.get(position).getTopic());
                if (Sucessss.equalsIgnoreCase("1")) {
                    showrating();
                } else {
                    Shologinpage();
                }
            }
        });
        // The notes icon. It copies the same five row values as the question icon, because
        // showrnotes builds its request from the same set of fields.
        holder.relfiesticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                sessionidauto = ( topiclistdetails.get(position).getSession_id());
                topiciddetail = ( topiclistdetails.get(position).getTopic());
                Speakernames = ( topiclistdetails.get(position).getSpeaker());
                Sessiontimestart = ( topiclistdetails.get(position).getStart_time());
                Sessiontimeend = ( topiclistdetails.get(position).getEnd_time());
                if (Sucessss.equalsIgnoreCase("1")) {
                    showrnotes();
                } else {
                    Shologinpage();
                }
            }
        });


        // A view holds one click listener, so this one replaces the toggle set above. From here
        // on, a click switches to the filled heart and adds the itinerary entry; a user who is not
        // logged in gets the empty heart back and the login dialog.
        holder.imglove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.imglove.setVisibility(View.GONE);
                holder.imglovefill.setVisibility(View.VISIBLE);

                // Id, the session id, topic, speakers and times are the fields MyItenary puts into
                // its request.
                Id = ( topiclistdetails.get(position).getId());
                getSession_id = ( topiclistdetails.get(position).getSession_id());
                topiciddetail = ( topiclistdetails.get(position).getTopic());
                Speakernames = ( topiclistdetails.get(position).getSpeaker());
                Sessiontimestart = ( topiclistdetails.get(position).getStart_time());
                Sessiontimeend = ( topiclistdetails.get(position).getEnd_time());
                // The notification service starts on every heart click, before the login check,
                // whether or not the itinerary request is made.
                context.startService(new Intent(context, NotificationService.class));
                if (Sucessss.equalsIgnoreCase("1")) {
                    MyItenary(holder);

                } else {
                    holder.imglovefill.setVisibility(View.GONE);
                    holder.imglove.setVisibility(View.VISIBLE);
                    Shologinpage();
                }

            }
        });
        // The heart is switched back to empty at once, before any reply. DeleteMyItenary shows the
        // filled heart again if the request fails. No login check is made here.
        holder.imglovefill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.imglovefill.setVisibility(View.GONE);
                holder.imglove.setVisibility(View.VISIBLE);
                Iddelete = ( topiclistdetails.get(position).getId());
                getSession_id = ( topiclistdetails.get(position).getSession_id());
                Log.d("Iddelete", "" + Iddelete);
                DeleteMyItenary(holder);
            }
        });

        // Each row gets its own list, so its grid adapter keeps that row's speakers after the
        // field is reassigned for other rows.
        chairpersonnaelists = new ArrayList<>();
        // split does not trim and keeps an empty input. "A, B" gives "A" and " B", with the
        // leading space kept, and an empty speaker string gives one empty entry. A null speaker
        // would fail here.
        List<String> speakernames = Arrays.asList(onleyspeakername.split(","));
        String speakernametype;
        TopicchairpersopnModel topicmodelchairss;
        for (int i=0; i<speakernames.size(); i++) {
            Log.i("Value of element " + i, speakernames.get(i));
            speakernametype = (speakernames.get(i));
            Log.d("speakernametype", "" + speakernametype);
            topicmodelchairss = new TopicchairpersopnModel();
            topicmodelchairss.setSpeaker(speakernametype);
            chairpersonnaelists.add(topicmodelchairss);

            // A new adapter is set on each pass. The last one holds the full list; with two
            // speakers, the grid ends up bound to an adapter over both entries.
            TopicchairAdapter55 topicsessionadpt = new TopicchairAdapter55(context, chairpersonnaelists);
            holder.sessdocnamee.setAdapter(topicsessionadpt);
        }
        return convertView;
    }
    /**
     * Spekername is set by the question dialog's spinner selection and stays null until a
     * selection event fires.
     */
    String session_id,Spekername,speaker_name,speeekname;

    /**
     * Topic text of the clicked row, shown in the dialogs and sent as topic_name.
     */
    String topiciddetail;
    /**
     * Session id of the clicked row. The question and notes requests append it as it is.
     */
    String sessionidauto;
    String title,first_names,last_name,gender,date_of_birth,con_code,mobile_no,email,moderatorname,Chairperson;
    String category,other_category,qualification,designation,clinic_hospital,country,city,state,zip_code;
    /**
     * registration_nos is the registration number appended to the question, notes and itinerary
     * requests. Shologinpage refreshes it after a successful login.
     */
    String registration_nos,registration_slab,is_student,upload_letter,is_abstract,abstract_id,accom_persons;
    String person1,person2,person3,residential_pcg,fromdate,todate,amount,approve_date,is_active,is_approved,is_reject,is_deleted,created_at,updated_at;
    String Id, Regs, Speakerpersonnn, Topicid, sessionidname;
    SharedPreferences sharedpreferences;


    /**
     * Start and end times of the clicked row, appended raw to the question, notes and itinerary
     * requests.
     */
    String  Sessiontimestart,Sessiontimeend,SessionId,Topicname,Qustiontype,Sessiontime;
    String Regisisdoc,Registrationno;
    /**
     * Sucessss is the login flag compared with "1" before the gated actions. Speakernames holds
     * the clicked row's comma-separated speakers, and Scorspeakename the speaker string for the
     * rating request.
     */
    String Statusid,    Sucessss, Speakernames,Scorspeakename;

    // Encodes user-typed text so it cannot alter the query string
    private static String encodeParam(String value) {
        // URLEncoder turns spaces into '+' and reserved characters into %XX: "a b&c" becomes
        // "a+b%26c". Every Java platform supports UTF-8, and the catch branch returns the raw text
        // unchanged.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Opens the question dialog for the row whose values the question icon copied. The speaker
     * spinner is filled from Speakernames and appended to chairpersonnaelists, which the caller
     * has just reset. Submitting saves the question locally and sends it to the server.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_layout);

        EditText idregistration = (EditText)dialog. findViewById(R.id.idregistration);
        EditText edttopic = (EditText)dialog. findViewById(R.id.edttopic);
        EditText questiontextt = (EditText) dialog.findViewById(R.id.questiontextt);
        Spinner  speaker_nametextt = (Spinner) dialog.findViewById(R.id.textspeaker_name);
        EditText registration_noxtt = (EditText) dialog.findViewById(R.id.registration_noxtt);
        RelativeLayout btnok = (RelativeLayout) dialog.findViewById(R.id.relbtnlogin);
        // A null Speakernames would fail here. That is why the question icon copies the row's
        // speaker string before calling.
        List<String> speakername = Arrays.asList(Speakernames.split(","));
        String   speakernametype;
        TopicchairpersopnModel topicmodelchairs;
        for (int i=0; i<speakername.size(); i++) {
            Log.i("Value of element " + i, speakername.get(i));
            speakernametype = (speakername.get(i));
            Log.d("speakernametype", "" + speakernametype);
            topicmodelchairs = new TopicchairpersopnModel();
            topicmodelchairs.setSpeaker(speakernametype);
            chairpersonnaelists.add(topicmodelchairs);
            // An entry that is empty or "null" is still added to the list, but no new adapter is
            // set for it. If every speaker is blank, the spinner is left with no adapter at all.
            if (speakernametype.equalsIgnoreCase("") || speakernametype.equalsIgnoreCase("null")) {
            }else {
                // With "A,B", the first pass shows [A] and the second replaces it with an adapter
                // over [A, B]. Spinner positions therefore match list indexes.
                TopicchairAdapter11 topicsessionadpt = new TopicchairAdapter11(context, chairpersonnaelists);
                speaker_nametextt.setAdapter(topicsessionadpt);
            }

            // The selection handler maps a spinner position back to the speaker at the same index
            // in chairpersonnaelists. The spinner normally reports its first item once an adapter
            // is set, which gives Spekername a value.
            speaker_nametextt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    Spekername= (chairpersonnaelists.get(position).getSpeaker());
                    Log.d("Spekernamejll", "" + Spekername);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }


        // The session and topic fields are filled in before their text is read. SessionId and
        // Topicname therefore carry the row's values into the local insert.
        idregistration.setText(sessionidauto);
        edttopic.setText(topiciddetail);
        idregistration.setText(sessionidauto);
        SessionId = idregistration.getText().toString();
        Topicname = edttopic.getText().toString();
        // These read the question and registration fields as they are when the dialog opens,
        // before the user types. The button handler reads the typed text again.
        Qustiontype = questiontextt.getText().toString();
        Regisisdoc = registration_noxtt.getText().toString();

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // matches("") is true only for an empty string, so after the trim any text made
                // only of spaces is rejected with a toast.
                if(questiontextt.getText().toString().trim().matches("")) {
                    Toast.makeText(context, "Please Enter  Question ", Toast.LENGTH_SHORT).show();
                }
                else {

                    question = questiontextt.getText().toString().trim();
                    Registrationno = registration_noxtt.getText().toString().trim();
                    // The local save happens before the network request, so the question is kept
                    // locally whatever the server answers. Spekername may still be null here.
                    dbHandler.addNewQuestion(SessionId,Topicname, Spekername,question,Registrationno);
                    Log.d("dfffggghjgj", "" + dbHandler);
                    final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
                    progressDialog.show();

                    // The topic, question text and speaker are URL-encoded. The session,
                    // registration number and times are appended as they are.
                    String URLstring ="https://www.conference.example/ask-question?session_id=" +sessionidauto+"&topic_name="+encodeParam(topiciddetail)+"&question="+encodeParam(questiontextt.getText().toString())+"&speaker_name="+encodeParam(String.valueOf(Spekername))+"&registration_no="+registration_nos+"&start_time="+Sessiontimestart+"&end_time="+Sessiontimeend;

                    Log.d("telephonyManager", ""+URLstring);

                    // The loading dialog is dismissed when the reply arrives or the request fails;
                    // an error or bad JSON shows its message.
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    Log.d("apirespo", "" + response);
                                    String errors = null;
                                    try {
                                        // The reply must be a JSON object with a "message" key. A
                                        // missing key or a non-JSON body ends in the catch, which
                                        // shows the parser's message.
                                        JSONObject obj = new JSONObject(response);
                                        errors = obj .getString("message");
                                        Toast.makeText(context, "" + errors, Toast.LENGTH_SHORT).show();
                                        progressDialog.dismiss();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        progressDialog.dismiss();
                                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError errors) {
                                    Log.d("cxbbdfh", "" + errors);
                                    progressDialog.dismiss();
                                    Toast.makeText(context, errors.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();

                            params.put("session_id", session_id);
                            params.put("topic_id", "1");
                            params.put("question", questiontextt.getText().toString());
                            params.put("speaker_name", Speakernames);
                            params.put("registration_no", registration_noxtt.getText().toString());
                            Log.d("paramsxgt", ""+params);

                            return params;
                        }
                    };

                    requestQueue.add(stringRequest);
                    // The input dialog closes as soon as the request is queued. The progress
                    // dialog stays until one of the callbacks runs.
                    dialog.dismiss();

                }

            }
        });

        dialog.show();
    }
    /**
     * Opens the rating dialog showing the topic and speaker that the rating icon copied.
     * Submitting sends the star rating, the comment and the speaker string.
     */
    public void showrating() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialograting_layout);

        TextView textspakername = (TextView)dialog. findViewById(R.id.textspakername);
       final RatingBar ratingBar = (RatingBar)dialog. findViewById(R.id.ratingBar1);
        final EditText edtcomment = (EditText) dialog.findViewById(R.id.edtcomment);
        RelativeLayout relbtnlogin = (RelativeLayout) dialog.findViewById(R.id.relbtnlogin);
        TextView texttopick = (TextView) dialog.findViewById(R.id.texttopick);
        texttopick.setText(topiciddetail);
        textspakername.setText(Scorspeakename);


                relbtnlogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
                        progressDialog.show();
                       float getrating= ratingBar.getRating();
                     // String.valueOf on the float gives text such as "4.0" for four stars or
                     // "3.5" for three and a half, and that text is appended as the score.
                     String  Score= String.valueOf(getrating);

                        // The comment is encoded, while the score and speaker string are appended
                        // as they are.
                        String URLrating ="https://www.conference.example/feedback?score="+Score+"&comment="+encodeParam(edtcomment.getText().toString())+"&speaker_name="+Scorspeakename;
                        Log.d("fhgfjgjd", ""+URLrating);
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLrating,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d("apirespo", "" + response);
                                        String errors = null;
                                        try {
                                            JSONObject obj = new JSONObject(response);
                                            errors = obj .getString("message");
                                            Toast.makeText(context, "" + errors, Toast.LENGTH_SHORT).show();
                                            progressDialog.dismiss();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError errors) {
                                        Log.d("cxbbdfh", "" + errors);
                                        progressDialog.dismiss();
                                        Toast.makeText(context, errors.getMessage(), Toast.LENGTH_SHORT).show();

                                    }
                                }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();




                                Log.d("paramsxgt", ""+params);

                                return params;
                            }
                        };
                        requestQueue1.add(stringRequest);
                        dialog.dismiss();


                    }
                });





        dialog.show();
    }
    /**
     * Opens the notes dialog under a header showing the clicked topic. Submitting sends the note
     * with the row's session, speakers, registration number and times.
     */
    public void showrnotes() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialognote_layout);

        TextView textspakernamenote = (TextView)dialog. findViewById(R.id.textspakernamenote);
        final EditText edtnotes = (EditText) dialog.findViewById(R.id.edtnotes);
        RelativeLayout relbtnnotes = (RelativeLayout) dialog.findViewById(R.id.relbtnnotes);
        textspakernamenote.setText(topiciddetail);

        relbtnnotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check is made on the note text, so an empty note is sent as an empty
                // parameter.
                final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
                progressDialog.show();

                // The topic, note text and speakers are encoded. The session, registration number
                // and times are appended raw.
                String URLrating ="https://www.conference.example/note?session_id="+sessionidauto+"&topic_name="+encodeParam(topiciddetail)+"&note="+encodeParam(edtnotes.getText().toString())+"&speaker_name="+encodeParam(Speakernames)+"&registration_no="+registration_nos+"&start_time="+Sessiontimestart+"&end_time="+Sessiontimeend;
                Log.d("fhgfjgjd", ""+URLrating);
                StringRequest stringRequest = new StringRequest(Request.Method.GET, URLrating,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("apirespo", "" + response);
                                String errors = null;
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    errors = obj .getString("message");
                                    Toast.makeText(context, "" + errors, Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    progressDialog.dismiss();
                                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError errors) {
                                Log.d("cxbbdfh", "" + errors);
                                progressDialog.dismiss();
                                Toast.makeText(context, errors.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();




                        Log.d("paramsxgt", ""+params);

                        return params;
                    }
                };
                requestQueue1.add(stringRequest);
                dialog.dismiss();



            }
        });
        dialog.show();
    }

    /**
     * Caches a row's child views in the row's tag so reused rows skip findViewById.
     */
    public static class ViewHolder {

        protected TextView profname;
        protected TextView profname2;
        protected TextView sesstime;
        protected TextView sesstime2;

        /**
         * Grid of the row's speakers, filled at the end of each bind from the comma-split speaker
         * string.
         */
        protected GridView sessdocnamee;
        protected TextView texttnamespekar;
        protected TextView sesstimetopictime;
        protected TextView sesstime2topictime;
        protected TextView textmodretorspeaker;
        protected TextView textmodretorname;


        protected TextView textchailpname;

        /**
         * Marker that blinks while the topic's is_active is "1" and is hidden otherwise.
         */
        protected View view1;

        protected RelativeLayout heatelayotfaculty;
        protected RelativeLayout relthirdicon;
        protected RelativeLayout Ratingrelate;
        protected RelativeLayout relfiesticon;
        /**
         * relsecondicon and relsecondiconactive are bound to the same view id, so both fields
         * refer to one view.
         */
        protected RelativeLayout relsecondicon;
        protected RelativeLayout relsecondiconactive;
        /**
         * Empty and filled hearts are kept in opposite visibility. Clicks and request callbacks
         * swap them so that one shows at a time.
         */
        public ImageView imglove;
        public ImageView imglovefill;

        protected ListView rowListView;
    }
    public static SharedPreferences.Editor editor, editorlogin;
    ArrayList<IteneryModel> ItenaryModelArrayList;
    /**
     * Adds the current topic to the user's itinerary on the server. The data comes from the shared
     * fields set by the heart click. The loading dialog closes when the reply arrives or the
     * request fails; a failure shows its message and the row's empty heart again.
     */
    public void MyItenary(final ViewHolder holder) {
        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
        progressDialog.show();
        // Built from the fields the heart click set. Only the topic and speakers are encoded; the
        // ids, registration number and times are appended raw.
        String  URLItenary="https://www.conference.example/itinerary?id="+Id+"&session_id="+getSession_id+"&topic_name="+encodeParam(topiciddetail)+"&speaker_name="+encodeParam(Speakernames)+"&registration_no="+registration_nos+"&start_time="+Sessiontimestart+"&end_time="+Sessiontimeend;
        Log.d("fhgfjgjd", ""+URLItenary);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLItenary,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("apirespo", "" + response);
                        String errors = null;
                        try {
                            JSONObject obj = new JSONObject(response);
                            errors = obj .getString("message");
                            Toast.makeText(context, "" + errors, Toast.LENGTH_SHORT).show();
                            // A JSON reply with a "message" key counts as done. The filled heart
                            // set by the click stays.
                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            // The heart was set to filled before the request, so a bad reply turns
                            // it back to empty on the holder the click captured.
                            holder.imglovefill.setVisibility(View.GONE);
                            holder.imglove.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError errors) {
                        Log.d("cxbbdfh", "" + errors);
                        progressDialog.dismiss();
                        Toast.makeText(context, errors.getMessage(), Toast.LENGTH_SHORT).show();
                        // A network or server error also puts the empty heart back. The toast
                        // shows Volley's error message, which may be null.
                        holder.imglovefill.setVisibility(View.GONE);
                        holder.imglove.setVisibility(View.VISIBLE);

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();




                Log.d("paramsxgt", ""+params);

                return params;
            }
        };

        requestQueue1.add(stringRequest);
    }

    /**
     * Removes the itinerary entry for Iddelete. The id is joined directly onto the path after
     * "topic_id=", with no "?" in front of it. A failure shows its message and the row's filled
     * heart again.
     */
    public void DeleteMyItenary(final ViewHolder holder) {
        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
        progressDialog.show();
        // Iddelete is the only value sent. It is appended without encoding.
        String  URLItenary="https://www.conference.example/itinerary/topic_id="+Iddelete;


        Log.d("fhgfjgjd", ""+URLItenary);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLItenary,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("apirespo", "" + response);
                        String errors = null;
                        try {
                            JSONObject obj = new JSONObject(response);
                            errors = obj .getString("message");
                            Toast.makeText(context, "" + errors, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            // The click emptied the heart before the request, so a bad reply
                            // restores the filled heart.
                            holder.imglovefill.setVisibility(View.VISIBLE);
                            holder.imglove.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError errors) {
                        Log.d("cxbbdfh", "" + errors);
                        progressDialog.dismiss();
                        Toast.makeText(context, errors.getMessage(), Toast.LENGTH_SHORT).show();
                        holder.imglovefill.setVisibility(View.VISIBLE);
                        holder.imglove.setVisibility(View.GONE);

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();




                Log.d("paramsxgt", ""+params);

                return params;
            }
        };

        requestQueue1.add(stringRequest);
    }

    /**
     * Shows a login dialog asking for a registration number and an email. A successful reply saves
     * the whole profile to MyPrefs, updates the in-memory login flag and registration number, and
     * opens NewSessionviewActivity.
     */
    public void Shologinpage(){

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialognote_dilogin);
            final EditText idregistration = dialog.findViewById(R.id.idregistration);
            final EditText Emailtextt = dialog.findViewById(R.id.Emailtextt);
            RelativeLayout relbtnlogin = dialog.findViewById(R.id.relbtnlogin);

            relbtnlogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Blocks only when both fields are empty. With a registration number and a
                    // blank email, the request is sent with an empty email value.
                    if (TextUtils.isEmpty(idregistration.getText().toString()) && TextUtils.isEmpty(Emailtextt.getText().toString()))
                    {
                        Toast.makeText(context, "Please Enter Registration No. and Email Id", Toast.LENGTH_SHORT).show();

                    } else {
                        // Kept in the field so the success handler's editor writes to the same
                        // MyPrefs file that rows read at inflation.
                        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
                        progressDialog.show();
                        // Both typed values are encoded, so characters such as '@', '+' or spaces
                        // reach the server intact.
                        String URLstring ="https://www.conference.example/login?registration_no="+encodeParam(idregistration.getText().toString())+"&email="+encodeParam(Emailtextt.getText().toString());
                        Log.d("kgjdklfhkd", ""+URLstring);
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d("apirespo", "" + response);
                                        String sucess = null;


                                        try {
                                            JSONObject obj = new JSONObject(response);
                                            // The raw "success" value is what is stored under the
                                            // Sucess key and later compared with "1". Whether
                                            // login worked is decided by the message text below.
                                            sucess = obj .getString("success");
                                            String message = obj .getString("message");
                                            Log.d("fhfkjgjdfdfgb", ""+message);

                                            // Only a message equal to "Login Successful!",
                                            // ignoring case, is taken as success. Any other
                                            // message is shown and nothing is stored.
                                            if (message.equalsIgnoreCase("Login Successful!")) {
                                                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                                                progressDialog.dismiss();

                                                // The nested register object is read as text and
                                                // parsed again. Its JSON text is what gets stored
                                                // under the Reg key.
                                                String register = obj .getString("register");

                                                JSONObject objregistre = new JSONObject(register);

                                                // Each field must be present in the register object.
                                                // A missing key throws, and the catch shows the
                                                // parser's message before anything is written.
                                                String id = objregistre .getString("id");
                                                String registration_no = objregistre .getString("registration_no");
                                                String title = objregistre .getString("title");
                                                String first_name = objregistre .getString("first_name");
                                                String last_name = objregistre .getString("last_name");
                                                String gender = objregistre .getString("gender");
                                                String date_of_birth = objregistre .getString("date_of_birth");
                                                String con_code = objregistre .getString("con_code");
                                                String mobile_no = objregistre .getString("mobile_no");
                                                String email = objregistre .getString("email");
                                                String category = objregistre .getString("category");
                                                String other_category = objregistre .getString("other_category");
                                                String qualification = objregistre .getString("qualification");
                                                String designation = objregistre .getString("designation");
                                                String clinic_hospital = objregistre .getString("clinic_hospital");
                                                String country = objregistre .getString("country");
                                                String city = objregistre .getString("city");
                                                String state = objregistre .getString("state");
                                                String zip_code = objregistre .getString("zip_code");
                                                String registration_slab = objregistre .getString("registration_slab");
                                                String is_student = objregistre .getString("is_student");
                                                String upload_letter = objregistre .getString("upload_letter");
                                                String is_abstract = objregistre .getString("is_abstract");
                                                String abstract_id = objregistre .getString("abstract_id");
                                                String accom_persons = objregistre .getString("accom_persons");
                                                String person1 = objregistre .getString("person1");
                                                String person2 = objregistre .getString("person2");
                                                String person3 = objregistre .getString("person3");
                                                String residential_pcg = objregistre .getString("residential_pcg");
                                                String fromdate = objregistre .getString("fromdate");
                                                String todate = objregistre .getString("todate");
                                                String amount = objregistre .getString("amount");
                                                String approve_date = objregistre .getString("approve_date");
                                                String is_active = objregistre .getString("is_active");
                                                String is_approved = objregistre .getString("is_approved");
                                                String is_reject = objregistre .getString("is_reject");
                                                String is_deleted = objregistre .getString("is_deleted");
                                                String created_at = objregistre .getString("created_at");
                                                String updated_at = objregistre .getString("updated_at");
                                                dialog.dismiss();
                                                // NewSessionviewActivity is started before the editor writes.
                                                // commit() still runs synchronously in this handler
                                                // before control goes back to the main loop.
                                                Intent intent = new Intent(context, NewSessionviewActivity.class);
                                                context.startActivity(intent);


                                                SharedPreferences.Editor editor = sharedpreferences.edit();

                                                // Every profile value is written under its own key,
                                                // and first_name is put twice under the same key, so
                                                // the stored result is one entry.
                                                editor.putString(Sucess, sucess);
                                                editor.putString(Reg, register);
                                                editor.putString(First_name, first_name);
                                                editor.putString("Id", id);
                                                editor.putString("registration_no", registration_no);
                                                editor.putString("title", title);
                                                editor.putString("first_name", first_name);
                                                editor.putString("last_name", last_name);
                                                editor.putString("gender", gender);
                                                editor.putString("date_of_birth", date_of_birth);
                                                editor.putString("con_code", con_code);
                                                editor.putString("mobile_no", mobile_no);
                                                editor.putString("email", email);
                                                editor.putString("category", category);
                                                editor.putString("other_category", other_category);
                                                editor.putString("qualification", qualification);
                                                editor.putString("designation", designation);
                                                editor.putString("clinic_hospital", clinic_hospital);
                                                editor.putString("country", country);
                                                editor.putString("city", city);
                                                editor.putString("state", state);
                                                editor.putString("zip_code", zip_code);
                                                editor.putString("registration_slab", registration_slab);
                                                editor.putString("is_student", is_student);
                                                editor.putString("upload_letter", upload_letter);
                                                editor.putString("is_abstract", is_abstract);
                                                editor.putString("abstract_id", abstract_id);
                                                editor.putString("accom_persons", accom_persons);
                                                editor.putString("person1", person1);
                                                editor.putString("person2", person2);
                                                editor.putString("person3", person3);
                                                editor.putString("residential_pcg", residential_pcg);
                                                editor.putString("fromdate", fromdate);
                                                editor.putString("todate", todate);
                                                editor.putString("amount", amount);
                                                editor.putString("approve_date", approve_date);
                                                editor.putString("is_active", is_active);
                                                editor.putString("is_approved", is_approved);
                                                editor.putString("is_reject", is_reject);
                                                editor.putString("is_deleted", is_deleted);
                                                editor.putString("created_at", created_at);
                                                editor.putString("updated_at", updated_at);
                                                editor.commit();
                                                // Updates the in-memory copies that the click
                                                // handlers test and append. Rows built earlier read
                                                // preferences only at inflation.
                                                Sucessss = sucess;
                                                registration_nos = registration_no;

                                                Log.d("hfsjfhjf", ""+id);


                                            } else {
                                                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                                                progressDialog.dismiss();
                                            }



                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }


                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Network or server failures close the progress dialog and
                                        // show Volley's message. The login dialog stays open.
                                        progressDialog.dismiss();
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                                    }
                                }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();

                                Log.d("paramsdd", ""+params);

                                return params;
                            }
                        };



                        requestQueue.add(stringRequest);



                    }
                }
            });

            dialog.dismiss();
            dialog.show();
        }

/**
 * Holds the is_active value of the last reply parsed by getVoting.
 */
String is_activess;
    /**
     * Fetches the voting question for topicidvoting. A reply that has every listed key shows a
     * toast and opens VotingActivity whatever the values are. A missing key throws, and the catch
     * only logs it.
     */
    private void getVoting() {
        final String URL_getvoting ="https://www.conference.example/getVotingQuestions?topic_id="+topicidvoting;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_getvoting,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("fgtrhtjtj",">>" + response);
                        try {

                            JSONObject dataobj = new JSONObject(response);
                            // Every key below must be present. The values are read into locals,
                            // and only is_active is kept beyond this handler.
                            String question_id=  dataobj.getString("question_id");
                            String   question=  dataobj.getString("question");
                            String   image1=  dataobj.getString("image1");
                            String   image2=  dataobj.getString("image2");
                            String   image3=  dataobj.getString("image3");
                            String   image4=  dataobj.getString("image4");
                            String   image5=  dataobj.getString("image5");
                            String   answer1=  dataobj.getString("answer1");
                            String   answer2=  dataobj.getString("answer2");
                            String   answer3=  dataobj.getString("answer3");
                            String   answer4=  dataobj.getString("answer4");
                            String answer5=  dataobj.getString("answer5");
                            String correct_answer=  dataobj.getString("correct_answer");
                            String session_id=  dataobj.getString("session_id");
                            String topic_id=  dataobj.getString("topic_id");
                            String question_timing=  dataobj.getString("question_timing");
                            String  is_voted=  dataobj.getString("is_voted");
                            String question_type=  dataobj.getString("question_type");
                            String create_date=  dataobj.getString("create_date");
                            String modify_date=  dataobj.getString("modify_date");
                           is_activess=  dataobj.getString("is_active");
                            String is_dummy=  dataobj.getString("is_dummy");
                            String created_at=  dataobj.getString("created_at");
                            String modift_atdate=  dataobj.getString("updated_at");
                            String voting_status=  dataobj.getString("voting_status");

                            Toast.makeText(context, "No active Question", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, VotingActivity.class);
                            context.startActivity(intent);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("strrrrr",">>" + e);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("strrrrr",">>" + error);

                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
        requestQueue.add(stringRequest);
    }

    /**
     * Looks up the voting question for the topic saved by the vote icon and opens VotingActivity
     * only when voting is open for this user. Network errors show Volley's message, and parse
     * errors are only logged.
     */
    private void getVotingactive() {
        final String URL_getvoting ="https://www.conference.example/getVotingQuestions?topic_id="+topicidvoting;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_getvoting,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("fgtrhtjtj",">>" + response);
                        try {

                            // A reply missing any of these keys throws before the check below, so
                            // the activity is not opened and the failure is only logged.
                            JSONObject dataobj = new JSONObject(response);
                            String question_id=  dataobj.getString("question_id");
                            String   question=  dataobj.getString("question");
                            String   image1=  dataobj.getString("image1");
                            String   image2=  dataobj.getString("image2");
                            String   image3=  dataobj.getString("image3");
                            String   image4=  dataobj.getString("image4");
                            String   image5=  dataobj.getString("image5");
                            String   answer1=  dataobj.getString("answer1");
                            String   answer2=  dataobj.getString("answer2");
                            String   answer3=  dataobj.getString("answer3");
                            String   answer4=  dataobj.getString("answer4");
                            String answer5=  dataobj.getString("answer5");
                            String correct_answer=  dataobj.getString("correct_answer");
                            String session_id=  dataobj.getString("session_id");
                            String topic_id=  dataobj.getString("topic_id");
                            String question_timing=  dataobj.getString("question_timing");
                            String  is_voted=  dataobj.getString("is_voted");
                            String question_type=  dataobj.getString("question_type");
                            String create_date=  dataobj.getString("create_date");
                            String modify_date=  dataobj.getString("modify_date");
                            String  is_active=  dataobj.getString("is_active");
                            String is_dummy=  dataobj.getString("is_dummy");
                            String created_at=  dataobj.getString("created_at");
                            String modift_atdate=  dataobj.getString("updated_at");
                            String voting_status=  dataobj.getString("voting_status");

                            // For example, is_active "1" with is_voted "0" opens the voting
                            // screen. is_active "1" with is_voted "1", or any is_active of "0",
                            // leaves the user on the list.
                            if(is_active.equalsIgnoreCase("1") && is_voted.equalsIgnoreCase("0")) {
                                Intent intent = new Intent(context, VotingActivity.class);
                                context.startActivity(intent);

                            }
                            else if(is_active.equalsIgnoreCase("0")){

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("strrrrr",">>" + e);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("strrrrr",">>" + error);

                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
        requestQueue.add(stringRequest);
    }

}
