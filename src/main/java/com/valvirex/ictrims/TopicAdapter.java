/*
 * Binds a sorted list of conference topics to list rows that show the session, start and end
 * times, topic and a grid of speakers, and turns taps on a row into dialogs and HTTP GET calls.
 * These calls ask a question, rate a speaker, save a note, add or remove an itinerary entry, log
 * in, or look up a voting question. Each click handler first copies the tapped row's values into
 * adapter-wide fields such as sessionidauto, topiciddetail and Speakernames, then calls a method
 * that reads those fields, so a request always describes the row tapped last. Login state lives in
 * the "MyPrefs" preferences: getView loads it when it inflates a row, asking, rating, notes and
 * adding to the itinerary need the stored success value to be "1", and Shologinpage writes it
 * back. The two Volley queues and the DBHandler are only created while a row is being inflated, so
 * at least one row must be rendered before any dialog or request method runs.
 */
package com.valvirex.ictrims;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over TopicModelNew items with a single row layout; besides binding views it holds the
 * shared selection state and the network and login logic that the row buttons start.
 */
public class TopicAdapter extends BaseAdapter {

    private Context context;
    /**
     * requestQueue carries question, login and voting requests, and requestQueue1 carries rating,
     * note and itinerary requests; both stay null until getView inflates its first row.
     */
    RequestQueue requestQueue,requestQueue1;
    /**
     * Holds the caller's own list, which the constructor sorts in place, so positions here match
     * the caller's list after construction.
     */
    private ArrayList<TopicModelNew> topiclistdetails;
    ArrayList<IteneryModel> ItenaryModelArrayList;
    ArrayList<TopicchairpersopnModel> chairpersonnaelists;
    /**
     * Speaker entries for the grid in the row currently being bound; getView replaces this list on
     * every call so one row's speakers never carry into another.
     */
    ArrayList<TopicchairpersopnModel44> chairpersonnaelissper;
    /**
     * Local store for asked questions, created in getView on inflation and used by showDialog,
     * which therefore needs a row inflated first.
     */
    private DBHandler dbHandler;
    /**
     * Preference file and key names shared by getView, which reads the login state, and
     * Shologinpage, which writes it; changing one string breaks the link between them.
     */
    public static String MyPREFERENCES = "MyPrefs" ;
    public static String Sucess="Sucess";
    public static String Reg="Reg";
    public static String First_name="first_name";

    public static SharedPreferences.Editor editor;
    public static SharedPreferences.Editor editorlogin;
    /**
     * Login flag copied from the "Sucess" preference key; row actions compare it with "1", and
     * Shologinpage updates it in memory after a successful login so no new inflation is needed.
     */
    String Sucessss;
    String Spekername,Speakerpersonnn, Regs,question,Registrationno;
    /**
     * In-memory copy of the stored registration profile, loaded in getView; only registration_nos
     * is used in the request URLs that follow.
     */
    String Statusid,registration_nos, title, first_names, last_name, gender, date_of_birth, con_code, mobile_no, email, category, other_category, qualification, designation, clinic_hospital, country, city, state, zip_code, registration_slab, is_student, upload_letter, is_abstract, abstract_id, accom_persons, person1, person2, person3, residential_pcg, fromdate, todate, amount, approve_date, is_active, is_approved, is_reject, is_deleted, created_at, updated_at;
    /**
     * Read from the "LoginDetails" preferences when a row is inflated; in the shown code they are
     * only logged.
     */
    String moderatorname,Chairperson;


    SharedPreferences sharedpreferences;
    /**
     * Selection state shared between click handlers and the methods they call: a handler sets
     * these from its row, then the dialog or request method reads them, so the last tap decides
     * every value.
     */
    String Id,Iddelete,Sessiontime,SessionId,Topicid,Topicname,Qustiontype,Regisisdoc,getSession_id,Scorspeakename,sessionidauto,Speakernames,Sessiontimestart,Sessiontimeend,
            topiciddetail,onleyspeakername,speeekname,speaker_name,session_id,sessionidname,topicidvoting;
    /**
     * Keeps the given list and sorts it in place with Collections.sort, which needs TopicModelNew
     * to be Comparable; the order that compareTo defines is the order rows appear in.
     */
    public   TopicAdapter(Context context, ArrayList<TopicModelNew> dataModelArrayList) {
        this.context=context;
        topiclistdetails=dataModelArrayList;
        Collections.sort(dataModelArrayList);

    }

    /**
     * One row layout for every position, so any recycled view can be reused for any row.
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
     * Every row reports id 0, so the list cannot tell rows apart by id.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Set only by getVoting from the "is_active" field of a voting response.
     */
    String is_activess;

    @SuppressLint("WrongThread")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard view-holder pattern: the found child views are kept in the row's tag so
        // recycled rows skip the findViewById calls.
        final ViewHolder holder;
        // Everything in this branch runs only when a new row view is inflated, not when a recycled
        // one is rebound, so the preference values loaded here refresh only at inflation.
        if(convertView==null){
            holder=new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.topic_viewaa,null, true);
            // Lazily creates both queues once for the adapter's life; the methods that send
            // requests depend on this having run.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
                requestQueue1 = Volley.newRequestQueue(context);
            }
            // These shared lists are reset each time a row is inflated, not per row, so every row
            // works on the same list objects.
            ItenaryModelArrayList = new ArrayList<>();
            holder.profname = (TextView) convertView.findViewById(R.id.profname);
            holder.sesstime= (TextView) convertView.findViewById(R.id.sesstime);
            holder.sesstime2= (TextView) convertView.findViewById(R.id.sesstime2);
            holder.profname2= (TextView) convertView.findViewById(R.id.profname2);
            holder.sessdocnamee= (GridView) convertView.findViewById(R.id.sessdocnamee);
            holder.texttnamespekar= (TextView) convertView.findViewById(R.id.texttnamespekar);
            holder.sesstimetopictime= (TextView) convertView.findViewById(R.id.sesstimetopictime);
            holder.textmodretorspeaker= (TextView) convertView.findViewById(R.id.textmodretorspeaker);
            holder.textmodretorname= (TextView) convertView.findViewById(R.id.textmodretorname);
            holder.textchailpname= (TextView) convertView.findViewById(R.id.textchailpname);
            holder.sesstime2topictime= (TextView) convertView.findViewById(R.id.sesstime2topictime);
            holder.rowListView= (ListView) convertView.findViewById(R.id.bnzczhjvcz);
            holder.imglove=(ImageView)convertView.findViewById(R.id.imglove);
            holder.imglovefill=(ImageView)convertView.findViewById(R.id.imglovefill);
            holder.view1= convertView.findViewById(R.id.view1);
            chairpersonnaelists  = new ArrayList<>();
            chairpersonnaelissper  = new ArrayList<>();
            holder.relthirdicon=(RelativeLayout) convertView.findViewById(R.id.relthirdicon);
            holder.Ratingrelate=(RelativeLayout) convertView.findViewById(R.id.Ratingrelate);
            holder.relfiesticon=(RelativeLayout) convertView.findViewById(R.id.relfiesticon);
            holder.relsecondicon=(RelativeLayout) convertView.findViewById(R.id.relsecondicon);
            // Looked up with the same id as relsecondicon, so both holder fields point at one view
            // and the last listener set on it is the one that stays.
            holder.relsecondiconactive=(RelativeLayout) convertView.findViewById(R.id.relsecondicon);

            // Moderator and chairperson names come from a different preference file,
            // "LoginDetails", than the profile below.
            SharedPreferences sharedPreferences = context.getSharedPreferences ("LoginDetails",
                    Context.MODE_PRIVATE);
            moderatorname = (sharedPreferences.getString ("Moderator", ""));
            Chairperson=(sharedPreferences.getString ("Chairp", ""));

            dbHandler = new DBHandler(context);
            // fetching the data from shared preferences.
            SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            Sucessss=(sharedpreferences.getString(Sucess, ""));
            Regs=(sharedpreferences.getString(Reg, ""));
            // first_names is read from the same "first_name" key twice, so both assignments give
            // the same value.
            first_names=(sharedpreferences.getString(First_name, ""));
            Statusid=(sharedpreferences.getString("Id", ""));
            registration_nos=(sharedpreferences.getString("registration_no", ""));
            title=(sharedpreferences.getString("title", ""));
            first_names=(sharedpreferences.getString("first_name", ""));
            last_name=(sharedpreferences.getString("last_name", ""));
            gender=(sharedpreferences.getString("gender", ""));
            date_of_birth=(sharedpreferences.getString("date_of_birth", ""));
            con_code=(sharedpreferences.getString("con_code", ""));
            mobile_no=(sharedpreferences.getString("mobile_no", ""));
            email=(sharedpreferences.getString("email", ""));
            category=(sharedpreferences.getString("category", ""));
            other_category=(sharedpreferences.getString("other_category", ""));
            qualification=(sharedpreferences.getString("qualification", ""));
            designation=(sharedpreferences.getString("designation", ""));
            clinic_hospital=(sharedpreferences.getString("clinic_hospital", ""));
            country=(sharedpreferences.getString("country", ""));
            city=(sharedpreferences.getString("city", ""));
            state=(sharedpreferences.getString("state", ""));
            zip_code=(sharedpreferences.getString("zip_code", ""));
            registration_slab=(sharedpreferences.getString("registration_slab", ""));
            is_student=(sharedpreferences.getString("is_student", ""));
            upload_letter=(sharedpreferences.getString("upload_letter", ""));
            is_abstract=(sharedpreferences.getString("is_abstract", ""));
            abstract_id=(sharedpreferences.getString("abstract_id", ""));
            accom_persons=(sharedpreferences.getString("accom_persons", ""));
            person1=(sharedpreferences.getString("person1", ""));
            person2=(sharedpreferences.getString("person2", ""));
            person3=(sharedpreferences.getString("person3", ""));
            residential_pcg=(sharedpreferences.getString("residential_pcg", ""));
            fromdate=(sharedpreferences.getString("fromdate", ""));
            todate=(sharedpreferences.getString("todate", ""));
            amount=(sharedpreferences.getString("amount", ""));
            approve_date=(sharedpreferences.getString("approve_date", ""));
            is_active=(sharedpreferences.getString("is_active", ""));
            is_approved=(sharedpreferences.getString("is_approved", ""));
            is_reject=(sharedpreferences.getString("is_reject", ""));
            is_deleted=(sharedpreferences.getString("is_deleted", ""));
            created_at=(sharedpreferences.getString("created_at", ""));
            updated_at=(sharedpreferences.getString("updated_at", ""));





            Log.d("",moderatorname+" "+moderatorname);
            // Storing the holder as the tag is what lets the else branch below recover it for a
            // recycled view.
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();

        }
        // The topic line is hidden when the topic is empty or the literal text "null" (any case);
        // getTopic must not return null, as equalsIgnoreCase is called on its result.
        if (topiclistdetails.get(position).getTopic().equalsIgnoreCase("") || topiclistdetails.get(position).getTopic().equalsIgnoreCase("null") ){
            holder.profname2.setVisibility(View.GONE);

        }else {
            holder.profname2.setVisibility(View.VISIBLE);

        }
        // The moderator/speaker label follows the same rule: hidden for "" or "null", shown
        // otherwise.
        if (topiclistdetails.get(position).getSpeaker().equalsIgnoreCase("") || topiclistdetails.get(position).getSpeaker().equalsIgnoreCase("null") ){
            holder.textmodretorspeaker.setVisibility(View.GONE);

        }else {
            holder.textmodretorspeaker.setVisibility(View.VISIBLE);

        }
        // An active topic, is_active exactly "1", shows view1 blinking: alpha rises from 0 to 1 in
        // 500 ms after a 20 ms offset, then REVERSE fades it back, so one full blink takes about a
        // second and INFINITE repeats it.
        if (topiclistdetails.get(position).getIs_active().equals("1")){
            holder.view1.setVisibility(View.VISIBLE);
            final Animation animation = new AlphaAnimation(0.0f, 1.0f); // Change alpha from invisible to fully visible
            animation.setDuration(500); // duration - half a second
            animation.setStartOffset(20);
            animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the view will fade back out
            animation.setRepeatCount(Animation.INFINITE);
            holder.view1.startAnimation(animation);
        }else {
            // Clearing the animation matters because a recycled row may still carry the blink from
            // the active row it showed before.
            holder.view1.clearAnimation();
            holder.view1.setVisibility(View.GONE);

        }
        // Each bind resets the heart to the outline icon, so a row always starts unfilled whatever
        // was added before.
        holder.imglove.setVisibility(View.VISIBLE);
        holder.imglovefill.setVisibility(View.GONE);
        // A view keeps only one click listener, so this toggle is replaced by the itinerary
        // listener set on imglove further down before the row is shown.
        holder.imglove.setOnClickListener(new View.OnClickListener() {
            int check = 1;
            @Override
            public void onClick(View v) {
                if (check == 1) {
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
        // Stores the tapped row's id for voting; this listener is replaced by the one set on the
        // same view just below.
        holder.relsecondicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topicidvoting=topiclistdetails.get(position).getId();
                Log.d("topicidvoting",""+topicidvoting);
                SharedPreferences sharedPreferences = context.getSharedPreferences("Voting",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // commit writes synchronously, so a screen started right after can already read
                // "topicidvotingId" from the "Voting" preferences.
                editor.putString("topicidvotingId", topicidvoting);

                editor.commit();

            }
        });
        // The listener that actually stays on the voting button: it saves the topic id, then asks
        // the server whether a voting question is open for it.
        holder.relsecondiconactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    topicidvoting=topiclistdetails.get(position).getId();
                Log.d("topicidvoting",""+topicidvoting);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("Voting",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    editor.putString("topicidvotingId", topicidvoting);

                    editor.commit();
                getVotingactive();

            }
        });
        // profname shows the session id, with the start and end times and topic text beside it.
        holder.profname.setText(topiclistdetails.get(position).getSession_id());
        holder.sesstime.setText(topiclistdetails.get(position).getStart_time());
        holder.sesstime2.setText(topiclistdetails.get(position).getEnd_time());
        holder.profname2.setText(topiclistdetails.get(position).getTopic());

        // The row's raw speaker string is kept in a shared field so the grid loop at the end of
        // this call can split it.
        onleyspeakername=topiclistdetails.get(position).getSpeaker();
        Log.d("onleyspeakernamesfggers",""+onleyspeakername);
        Log.d("onleyspeakername",""+onleyspeakername);



        // Question button: the row's session, topic, speakers and times must be copied into the
        // shared fields before showDialog, because the dialog and its request read them from
        // there.
        holder.relthirdicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionidauto=topiclistdetails.get(position).getSession_id();
                topiciddetail=topiclistdetails.get(position).getTopic();
                Speakernames=topiclistdetails.get(position).getSpeaker();
                Sessiontimestart=topiclistdetails.get(position).getStart_time();
                Sessiontimeend=topiclistdetails.get(position).getEnd_time();
                // Only a stored success value of "1" (any case) counts as logged in; anything else
                // opens the login dialog.
                if (Sucessss.equalsIgnoreCase("1")) {

            SharedPreferences sharedPreferences = context.getSharedPreferences ("session",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("Sessiontime", Sessiontime);

                        editor.commit();
                    // showDialog appends one entry per speaker, so the list is cleared first or
                    // speakers from earlier dialogs would pile up in the spinner.
                    chairpersonnaelists.clear();
                    showDialog();
                }else {
                    Shologinpage();
                }
            }
        });
        // Rating button: only the speaker text and topic are needed, because showrating reads just
        // Scorspeakename and topiciddetail.
        holder.Ratingrelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Scorspeakename=topiclistdetails.get(position).getSpeaker();
                topiciddetail=topiclistdetails.get(position).getTopic();
                if (Sucessss.equalsIgnoreCase("1")) {

                    showrating();
                }else {
                    Shologinpage();
                }

            }
        });
        // Notes button: copies the same values as the question button, since the note request
        // sends session, topic, speakers and times.
        holder.relfiesticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionidauto=topiclistdetails.get(position).getSession_id();
                topiciddetail=topiclistdetails.get(position).getTopic();
                Speakernames=topiclistdetails.get(position).getSpeaker();
                Sessiontimestart=topiclistdetails.get(position).getStart_time();
                Sessiontimeend=topiclistdetails.get(position).getEnd_time();
                if (Sucessss.equalsIgnoreCase("1")) {

                    showrnotes();
                }else {
                    Shologinpage();
                }

            }
        });
        // Add-to-itinerary: the heart turns filled before the request and MyItenary turns it back
        // on failure; the notification service is started on every tap, logged in or not.
        holder.imglove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imglove.setVisibility(View.GONE);
                holder.imglovefill.setVisibility(View.VISIBLE);
                Id=topiclistdetails.get(position).getId();
                getSession_id=topiclistdetails.get(position).getSession_id();
                topiciddetail=topiclistdetails.get(position).getTopic();
                Speakernames=topiclistdetails.get(position).getSpeaker();
                Sessiontimestart=topiclistdetails.get(position).getStart_time();
                Sessiontimeend=topiclistdetails.get(position).getEnd_time();
                context.startService(new Intent(context, NotificationService.class));
                if (Sucessss.equalsIgnoreCase("1")) {

                    MyItenary(holder);
                }else {
                    // Not logged in, so the filled heart is reverted at once and the login dialog
                    // shown instead of a request.
                    holder.imglovefill.setVisibility(View.GONE);
                    holder.imglove.setVisibility(View.VISIBLE);
                    Shologinpage();
                }
            }
        });
        // Remove-from-itinerary: the heart goes back to outline before the request and
        // DeleteMyItenary restores it on failure; this path has no login check.
        holder.imglovefill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imglovefill.setVisibility(View.GONE);
                holder.imglove.setVisibility(View.VISIBLE);
                Iddelete=topiclistdetails.get(position).getId();
                getSession_id=topiclistdetails.get(position).getSession_id();
                Log.d("Iddelete",""+Iddelete);
                    DeleteMyItenary(holder);

            }
        });
        // A fresh list per bind so the grid shows only this row's speakers.
        chairpersonnaelissper = new ArrayList<>();

        // Splits on commas with no trimming: "A,B" gives "A" and "B", "A, B" gives "A" and " B",
        // and an empty string gives one empty entry, which still adds one grid cell.
        List<String> speakernames = Arrays.asList(onleyspeakername.split(","));
        for (int i = 0; i < speakernames.size(); i++) {
            Log.i("Value of element " + i, speakernames.get(i));
            String speakernametypes=speakernames.get(i);
            Log.d("speakernametype",""+speakernametypes);
            TopicchairpersopnModel44  topicmodelchairsss = new TopicchairpersopnModel44();
            topicmodelchairsss.setSpeaker(speakernametypes);
            chairpersonnaelissper.add(topicmodelchairsss);
            // A new adapter is set on each pass, but each one wraps the same growing list, so
            // after the last pass the grid shows every speaker.
            TopicchairAdapter44 topicsessionadpt=new TopicchairAdapter44(context,chairpersonnaelissper);
            holder.sessdocnamee.setAdapter(topicsessionadpt);
        }


    return convertView;

    }

    /**
     * Builds the ask-a-question dialog: a spinner of the selected topic's speakers, read-only
     * looking session and topic fields filled from the shared state, and a button that saves the
     * question locally and sends it to the server.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_layout);
        EditText idregistration=(EditText)dialog.findViewById(R.id.idregistration);
        EditText edttopic=(EditText)dialog.findViewById(R.id.edttopic);

        EditText questiontextt=(EditText)dialog.findViewById(R.id.questiontextt);
        Spinner speaker_nametextt=(Spinner)dialog.findViewById(R.id.textspeaker_name);
        EditText registration_noxtt=(EditText)dialog.findViewById(R.id.registration_noxtt);
        RelativeLayout btnok = (RelativeLayout) dialog.findViewById(R.id.relbtnlogin);
        // Same comma split as in getView: "A,B" yields two spinner entries.
        List<String> speakername = Arrays.asList(Speakernames.split(","));
        for (int i = 0; i < speakername.size(); i++) {
            Log.i("Value of element " + i, speakername.get(i));
            String speakernametype=speakername.get(i);
            Log.d("speakernametype",""+speakernametype);
            TopicchairpersopnModel  topicmodelchairs = new TopicchairpersopnModel();
            topicmodelchairs.setSpeaker(speakernametype);
            // Every name is added to the list, including empty or "null" ones; only the adapter
            // assignment below skips them.
            chairpersonnaelists.add(topicmodelchairs);
            // For an empty or "null" name the adapter is not set on this pass, but a later
            // non-empty name sets one over the same list, which then includes the skipped entry.
            if (speakernametype.equalsIgnoreCase("") || speakernametype.equalsIgnoreCase("null") ){

            }else {
                TopicchairAdapter11 topicsessionadpt=new TopicchairAdapter11(context,chairpersonnaelists);
                speaker_nametextt.setAdapter(topicsessionadpt);
            }
            // The spinner listener is reset on each pass with the same body; it maps the chosen
            // position back into chairpersonnaelists to set Spekername.
            speaker_nametextt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Spekername=chairpersonnaelists.get(position).getSpeaker();
                    Log.d("Spekernamejll",""+Spekername);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }



        idregistration.setText(sessionidauto);

        edttopic.setText(topiciddetail);


        idregistration.setText(sessionidauto);
        // SessionId and Topicname are captured now, when the dialog opens, so later edits to those
        // boxes do not reach the local save below.
        SessionId=idregistration.getText().toString();
        Topicname=edttopic.getText().toString();



        // These are read right after the dialog is built, before the user types, so they hold
        // whatever the layout starts with.
        Qustiontype=questiontextt.getText().toString();
        Regisisdoc=registration_noxtt.getText().toString();


        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A question that is empty or only whitespace is rejected, because trim() leaves
                // "" and matches("") then is true.
                if (questiontextt.getText().toString().trim().matches("")) {
                    Toast.makeText(context, "Please Enter  Question ", Toast.LENGTH_SHORT).show();

                } else {
                    question=questiontextt.getText().toString().trim();
                    Registrationno = registration_noxtt.getText().toString().trim();
                    // The question is saved to the local database before the network call, so it
                    // is kept even when the request later fails.
                    dbHandler.addNewQuestion(SessionId,Topicname,Spekername,question,Registrationno);
                    Log.d("dfffggghjgj",""+dbHandler);

                    // The progress dialog stays up until the response or error listener dismisses
                    // it; the question dialog itself closes as soon as the request is queued.
                    final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
                    progressDialog.show();
                    // Only the free-text topic, question and speaker values go through Uri.encode;
                    // session id, registration number and times are appended as they are.
                    String URLstring = "https://www.congress.example/ask-question?session_id="+sessionidauto+"&topic_name="+Uri.encode(topiciddetail)+"&question="+Uri.encode(questiontextt.getText().toString())+"&speaker_name="+Uri.encode(Spekername)+"&registration_no="+registration_nos+"&start_time="+ Sessiontimestart+"&end_time="+Sessiontimeend;
                    Log.d("telephonyManager", "" + URLstring);

                    StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("apirespo", "" + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);



                                // Any JSON object with a "message" string counts as a reply and
                                // that message is shown; a reply that is not JSON or has no
                                // "message" lands in the catch and shows the parse error.
                                String errors = jsonObject.getString("message");
                                Toast.makeText(context, ""+errors, Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("cxbbdfh", "" + error);
                            progressDialog.dismiss();
                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }) {

                        // Volley reads getParams only to build a POST or PUT body, so for this GET
                        // request the map is not sent; the URL query carries the data.
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();
                            params.put("session_id", session_id);
                            params.put("topic_id", "1");
                            params.put("question", questiontextt.getText().toString());
                            params.put("speaker_name", Speakernames);
                            params.put("registration_no", registration_noxtt.getText().toString());
                            Log.d("paramsxgt", "" + params);
                            return params;
                        }

                    };

                    requestQueue.add(stringRequest);

                    // Closing the dialog right after queueing means the reply is reported only
                    // through the progress dialog and toast.
                    dialog.dismiss();
                }
                }

        });
        dialog.show();
    }


    /**
     * Shows a rating dialog for the last selected topic and speaker and sends the star score and
     * comment to the feedback endpoint.
     */
    public void showrating() {
        final Dialog dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCancelable(true);
        dialog1.setContentView(R.layout.dialograting_layout);
        TextView texttopick=(TextView)dialog1.findViewById(R.id.texttopick);
        TextView textspakername=(TextView)dialog1.findViewById(R.id.textspakername);
        final RatingBar ratingBar = (RatingBar) dialog1.findViewById(R.id.ratingBar1);
        final EditText edtcomment=(EditText)dialog1.findViewById(R.id.edtcomment);
        RelativeLayout  relbtnlogin=(RelativeLayout)dialog1.findViewById(R.id.relbtnlogin);
        texttopick.setText(topiciddetail);
        textspakername.setText(Scorspeakename);


        relbtnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                    final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
                    progressDialog.show();
                    // The score is the RatingBar value as a float string: 3.5 stars gives "3.5", 4
                    // stars gives "4.0".
                    float getrating=ratingBar.getRating();
                    String Score = String.valueOf(getrating);


                    // The comment is URL-encoded; the speaker name is appended as it is.
                    String URLrating = "https://www.congress.example/feedback?score="+Score+"&comment="+Uri.encode(edtcomment.getText().toString())+"&speaker_name="+Scorspeakename;
                    Log.d("fhgfjgjd", "" + URLrating);

                    StringRequest stringRequest = new StringRequest(Request.Method.GET, URLrating, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("apirespo", "" + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);



                                // Same reply handling as the question request: the "message" field
                                // is toasted, and a parse failure shows the exception text.
                                String errors = jsonObject.getString("message");
                                Toast.makeText(context, ""+errors, Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("cxbbdfh", "" + error);
                            progressDialog.dismiss();
                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }) {

                        // Empty map; as with all GET requests here, Volley would not send it
                        // anyway.
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();

                            Log.d("paramsxgt", "" + params);
                            return params;
                        }

                    };

                    // Uses the second queue, as do the note and itinerary requests.
                    requestQueue1.add(stringRequest);

                    dialog1.dismiss();

            }

        });
        dialog1.show();
    }

    /**
     * Shows a note dialog titled with the selected topic and sends the typed note with the
     * session, topic, speakers, registration number and times as a GET query.
     */
    public void showrnotes() {
        final Dialog dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCancelable(true);
        dialog1.setContentView(R.layout.dialognote_layout);
        TextView textspakernamenote=(TextView)dialog1.findViewById(R.id.textspakernamenote);
        final EditText edtnotes=(EditText)dialog1.findViewById(R.id.edtnotes);
        RelativeLayout  relbtnnotes=(RelativeLayout)dialog1.findViewById(R.id.relbtnnotes);
        // The label shows the topic text from the shared state, not the speaker.
        textspakernamenote.setText(topiciddetail);

        relbtnnotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
                progressDialog.show();
                // Note, topic and speaker text are encoded; session id, registration number and
                // times are not.
                String URLrating = "https://www.congress.example/note?session_id="+sessionidauto+"&topic_name="+Uri.encode(topiciddetail)+"&note="+Uri.encode(edtnotes.getText().toString())+"&speaker_name="+Uri.encode(Speakernames)+"&registration_no="+registration_nos+"&start_time="+Sessiontimestart+"&end_time="+Sessiontimeend;


                Log.d("fhgfjgjd", "" + URLrating);
                StringRequest stringRequest = new StringRequest(Request.Method.GET, URLrating, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("apirespo", "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);



                            // A "message" field in the reply is shown as a toast; its absence
                            // falls into the catch branch.
                            String errors = jsonObject.getString("message");
                            Toast.makeText(context, ""+errors, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("cxbbdfh", "" + error);
                        progressDialog.dismiss();
                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();

                        Log.d("paramsxgt", "" + params);
                        return params;
                    }

                };

                // Queued on requestQueue1, which getView must already have created.
                requestQueue1.add(stringRequest);

                dialog1.dismiss();

            }

        });
        dialog1.show();
    }
    /**
     * Sends the add-to-itinerary request for the shared Id, session, topic, speakers and times;
     * the caller has already filled the heart, and this method undoes that on failure.
     */
    public void MyItenary(final ViewHolder holder) {

        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
        progressDialog.show();
        // Built from the fields the imglove handler set just before calling; calling this from
        // elsewhere without setting them sends stale values.
        String URLItenary = "https://www.congress.example/itinerary?id="+Id+"&session_id="+getSession_id+"&topic_name="+Uri.encode(topiciddetail)+"&speaker_name="+Uri.encode(Speakernames)+"&registration_no="+registration_nos+"&start_time="+Sessiontimestart+"&end_time="+Sessiontimeend;


        Log.d("fhgfjgjd", "" + URLItenary);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLItenary, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("apirespo", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);



                    // On a parseable reply the heart stays filled; only the message is shown.
                    String errors = jsonObject.getString("message");
                    Toast.makeText(context, ""+errors, Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                } catch (JSONException e) {
                    // A reply that is not JSON or lacks "message" is treated as failure and the
                    // heart goes back to outline.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    holder.imglovefill.setVisibility(View.GONE);
                    holder.imglove.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("cxbbdfh", "" + error);
                progressDialog.dismiss();
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                // A network or HTTP error also reverts the heart, keeping the icon in step with
                // the failed add.
                holder.imglovefill.setVisibility(View.GONE);
                holder.imglove.setVisibility(View.VISIBLE);
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                Log.d("paramsxgt", "" + params);
                return params;
            }

        };

        requestQueue1.add(stringRequest);


    }

    /**
     * Sends the remove-from-itinerary request for Iddelete; the caller has already switched to the
     * outline heart, and failure switches it back to filled.
     */
    public void DeleteMyItenary(final ViewHolder holder) {

        final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
        progressDialog.show();
        // The id is appended directly to the path text, with no encoding.
        String URLItenary = "https://www.congress.example/itinerary/topic_id="+Iddelete;


        Log.d("fhgfjgjd", "" + URLItenary);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLItenary, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("apirespo", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);



                    // A JSON reply with "message" leaves the heart as outline and shows the
                    // message.
                    String errors = jsonObject.getString("message");
                    Toast.makeText(context, ""+errors, Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    // Failure restores the filled heart, the state before the remove tap.
                    holder.imglovefill.setVisibility(View.VISIBLE);
                    holder.imglove.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("cxbbdfh", "" + error);
                progressDialog.dismiss();
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                // Same restore for network errors.
                holder.imglovefill.setVisibility(View.VISIBLE);
                holder.imglove.setVisibility(View.GONE);
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                Log.d("paramsxgt", "" + params);
                return params;
            }

        };

        requestQueue1.add(stringRequest);


    }
    /**
     * Shows the login dialog and, on a successful reply, saves the returned registration profile
     * to "MyPrefs", updates the in-memory login flag and opens TopicActivity.
     */
    public void Shologinpage() {

        final Dialog dialog12 = new Dialog(context);
        dialog12.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog12.setCancelable(true);
        dialog12.setContentView(R.layout.dialognote_dilogin);
        final EditText idregistration = (EditText) dialog12.findViewById(R.id.idregistration);
        final EditText Emailtextt = (EditText) dialog12.findViewById(R.id.Emailtextt);
        RelativeLayout  relbtnlogin=(RelativeLayout)dialog12.findViewById(R.id.relbtnlogin);


        relbtnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The warning shows only when both fields are empty; if either one has text, the
                // request goes out.
                if (TextUtils.isEmpty(idregistration.getText().toString()) && TextUtils.isEmpty(Emailtextt.getText().toString())){
                    Toast.makeText(context,"Please Enter Registration No. and Email Id",Toast.LENGTH_SHORT).show();
                }else {
                    // Assigned here because the response listener later writes the profile through
                    // this field.
                    sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

                    final ProgressDialog progressDialog = Attribute.showProgressDialog("Loading",context);
                    progressDialog.show();
                    // Both inputs are URL-encoded before being placed in the query.
                    String URLstring = "https://www.congress.example/login?registration_no="+Uri.encode(idregistration.getText().toString())+"&email="+Uri.encode(Emailtextt.getText().toString());
                    Log.d("kgjdklfhkd", "" + URLstring);
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("apirespo", "" + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                // "success" and "message" are read before the check; a reply
                                // missing either one goes to the catch branch and the dialog stays
                                // open.
                                String sucess = jsonObject.getString("success");
                                String message = jsonObject.getString("message");
                                Log.d("fhfkjgjdfdfgb", "" + message);
                                // Success is decided by the message text matching "Login
                                // Successful!" ignoring case; the "success" value is only stored,
                                // and later compared with "1" by the row actions.
                                if (message.equalsIgnoreCase("Login Successful!")) {
                                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();


                                    // "register" is read as a string and parsed again as an
                                    // object, and that raw string is also stored under the Reg
                                    // key.
                                    String register = jsonObject.getString("register");
                                    JSONObject objregistre = new JSONObject(register);
                                    // Every profile field is read before anything is saved, so if
                                    // any key is missing the JSONException fires first and no
                                    // preference is written.
                                    String id = objregistre.getString("id");
                                    String registration_no = objregistre.getString("registration_no");
                                    String title = objregistre.getString("title");
                                    String first_name = objregistre.getString("first_name");
                                    String last_name = objregistre.getString("last_name");
                                    String gender = objregistre.getString("gender");
                                    String date_of_birth = objregistre.getString("date_of_birth");
                                    String con_code = objregistre.getString("con_code");
                                    String mobile_no = objregistre.getString("mobile_no");
                                    String email = objregistre.getString("email");
                                    String category = objregistre.getString("category");
                                    String other_category = objregistre.getString("other_category");
                                    String qualification = objregistre.getString("qualification");
                                    String designation = objregistre.getString("designation");
                                    String clinic_hospital = objregistre.getString("clinic_hospital");
                                    String country = objregistre.getString("country");
                                    String city = objregistre.getString("city");
                                    String state = objregistre.getString("state");
                                    String zip_code = objregistre.getString("zip_code");
                                    String registration_slab = objregistre.getString("registration_slab");
                                    String is_student = objregistre.getString("is_student");
                                    String upload_letter = objregistre.getString("upload_letter");
                                    String is_abstract = objregistre.getString("is_abstract");
                                    String abstract_id = objregistre.getString("abstract_id");
                                    String accom_persons = objregistre.getString("accom_persons");
                                    String person1 = objregistre.getString("person1");
                                    String person2 = objregistre.getString("person2");
                                    String person3 = objregistre.getString("person3");
                                    String residential_pcg = objregistre.getString("residential_pcg");
                                    String fromdate = objregistre.getString("fromdate");
                                    String todate = objregistre.getString("todate");
                                    String amount = objregistre.getString("amount");
                                    String approve_date = objregistre.getString("approve_date");
                                    String is_active = objregistre.getString("is_active");
                                    String is_approved = objregistre.getString("is_approved");
                                    String is_reject = objregistre.getString("is_reject");
                                    String is_deleted = objregistre.getString("is_deleted");
                                    String created_at = objregistre.getString("created_at");
                                    String updated_at = objregistre.getString("updated_at");


                                    // The dialog closes and TopicActivity starts before the
                                    // profile is committed; commit runs in this same callback
                                    // right after.
                                    dialog12.dismiss();


                                    Intent intent = new Intent(context, TopicActivity.class);
                                    context.startActivity(intent);

                                    // Writes the same keys that getView reads on inflation, so
                                    // newly inflated rows see the logged-in state.
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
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



                                    // commit is synchronous, so the values are on disk when this
                                    // callback returns.
                                    editor.commit();
                                    // Updating the in-memory fields lets rows already on screen
                                    // pass the "1" check and use the new registration number
                                    // without being inflated again.
                                    Sucessss = sucess;
                                    registration_nos = registration_no;

                                    Log.d("hfsjfhjf", "" + id);

                                } else {
                                    // Any other message is shown and the dialog stays open for
                                    // another try.
                                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }) {

                        // Empty and, for a GET request, not sent by Volley.
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();


                            Log.d("paramsdd", "" + params);
                            return params;
                        }

                    };

                    // Uses requestQueue, so a row must have been inflated before the login dialog
                    // can send anything.
                    requestQueue.add(stringRequest);
                }



            }

        });
        dialog12.dismiss();
        // The dialog is dismissed and then shown, so it ends up visible.
        dialog12.show();

    }


    /**
     * Caches one row's child views; getView stores it as the row's tag so rebinding a recycled row
     * does not search the view tree again.
     */
    public static class ViewHolder {
        public ImageView imglove,imglovefill;
        protected TextView profname,sesstime,sesstime2,profname2,sesstimetopictime,sesstime2topictime,texttnamespekar,textmodretorspeaker,textchailpname,textmodretorname;
        protected ListView rowListView;
        protected GridView sessdocnamee;
        protected RelativeLayout relsecondicon,relsecondiconactive;
        protected View view1;
        protected RelativeLayout relfiesticon,relthirdicon;
        protected RelativeLayout Ratingrelate;

    }


    /**
     * Fetches the voting question for topicidvoting; if the reply parses with all listed fields it
     * stores is_active, shows "No active Question" and still opens VotingActivity.
     */
    private  void getVoting(){


        // topicidvoting must already be set by a voting-button tap; it is appended unencoded.
        String URL_getvoting="https://www.congress.example/getVotingQuestions?topic_id="+topicidvoting;

        StringRequest stringRequest=new StringRequest(Request.Method.GET, URL_getvoting, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                Log.d("fgtrhtjtj",">>"+response);


                try{



                    // The reply must be a single JSON object; every listed key is required, and
                    // any missing one skips the toast and the screen change.
                    JSONObject dataobj = new JSONObject(response);
                    String question_id = dataobj.getString("question_id");
                    String question = dataobj.getString("question");
                    String image1 = dataobj.getString("image1");
                    String image2 = dataobj.getString("image2");
                    String image3 = dataobj.getString("image3");
                    String image4 = dataobj.getString("image4");
                    String image5 = dataobj.getString("image5");
                    String answer1 = dataobj.getString("answer1");
                    String answer2 = dataobj.getString("answer2");
                    String answer3 = dataobj.getString("answer3");
                    String answer4 = dataobj.getString("answer4");
                    String answer5 = dataobj.getString("answer5");
                    String correct_answer = dataobj.getString("correct_answer");
                    String session_id = dataobj.getString("session_id");
                    String topic_id = dataobj.getString("topic_id");
                    String question_timing = dataobj.getString("question_timing");
                    String is_voted = dataobj.getString("is_voted");
                    String question_type = dataobj.getString("question_type");
                    String create_date = dataobj.getString("create_date");
                    String modify_date = dataobj.getString("modify_date");
                    // Only is_active is kept beyond this callback, in the is_activess field.
                    is_activess = dataobj.getString("is_active");
                    String is_dummy = dataobj.getString("is_dummy");
                    String created_at = dataobj.getString("created_at");
                    String updated_at = dataobj.getString("updated_at");
                    String voting_status = dataobj.getString("voting_status");

                    // This toast is shown every time a full reply is parsed, before VotingActivity
                    // starts.
                    Toast.makeText(context, "No active Question", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context,
                            VotingActivity.class);

                    context.startActivity(intent);



                }catch (JSONException e){
                    // Parse failures are only logged; the user sees nothing.
                    e.printStackTrace();
                    Log.d("strrrrr",">>"+e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("strrrrr",">>"+error);
                // Network errors show Volley's message as a toast.
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

        requestQueue.add(stringRequest);
    }
    /**
     * Looks up the voting question for the tapped topic and opens VotingActivity only when it is
     * active and not yet voted on.
     */
    private  void getVotingactive(){


        // Uses the topic id the voting-button handler stored just before calling.
        String URL_getvoting="https://www.congress.example/getVotingQuestions?topic_id="+topicidvoting;

        StringRequest stringRequest=new StringRequest(Request.Method.GET, URL_getvoting, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                Log.d("fgtrhtjtj",">>"+response);


                try{



                    // As in getVoting, all listed keys must be present or the JSONException path
                    // runs and no screen opens.
                    JSONObject dataobj = new JSONObject(response);
                    String question_id = dataobj.getString("question_id");
                    String question = dataobj.getString("question");
                    String image1 = dataobj.getString("image1");
                    String image2 = dataobj.getString("image2");
                    String image3 = dataobj.getString("image3");
                    String image4 = dataobj.getString("image4");
                    String image5 = dataobj.getString("image5");
                    String answer1 = dataobj.getString("answer1");
                    String answer2 = dataobj.getString("answer2");
                    String answer3 = dataobj.getString("answer3");
                    String answer4 = dataobj.getString("answer4");
                    String answer5 = dataobj.getString("answer5");
                    String correct_answer = dataobj.getString("correct_answer");
                    String session_id = dataobj.getString("session_id");
                    String topic_id = dataobj.getString("topic_id");
                    String question_timing = dataobj.getString("question_timing");
                    String is_voted = dataobj.getString("is_voted");
                    String question_type = dataobj.getString("question_type");
                    String create_date = dataobj.getString("create_date");
                    String modify_date = dataobj.getString("modify_date");
                    String is_active = dataobj.getString("is_active");
                    String is_dummy = dataobj.getString("is_dummy");
                    String created_at = dataobj.getString("created_at");
                    String updated_at = dataobj.getString("updated_at");
                    String voting_status = dataobj.getString("voting_status");

                    // Opens the voting screen only for is_active "1" and is_voted "0": an active
                    // question already voted on, is_active "0", or any other value does nothing.
                    if(is_active.equalsIgnoreCase("1") && is_voted.equalsIgnoreCase("0")) {

                        Intent intent = new Intent(context,
                                VotingActivity.class);

                        context.startActivity(intent);
                    }else  if(is_active.equalsIgnoreCase("0"))  {

                    }



                }catch (JSONException e){
                    // A malformed or incomplete reply is only logged, so the tap has no visible
                    // effect.
                    e.printStackTrace();
                    Log.d("strrrrr",">>"+e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("strrrrr",">>"+error);
                // Request errors show Volley's message as a toast; the message can be empty.
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

        // Sent on requestQueue, which the first inflated row creates.
        requestQueue.add(stringRequest);
    }


}
