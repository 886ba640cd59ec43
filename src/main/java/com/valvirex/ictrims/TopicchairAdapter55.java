/*
 * Shows speaker names from TopicchairpersopnModel in topic_speake rows, with an empty name for
 * values that are "" or "null" regardless of case. Each newly inflated row overwrites the shared
 * daystype and Daydatewise fields. A tap saves the speaker under "chairp" and the two day values
 * under "daystype" and "Daydatewise", commits, and only then starts the next screen.
 */
package com.valvirex.ictrims;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * Speaker list that reads from "LoginDetailss" and writes to "chairperson", which
 * PersonwiseFilter_Activity3 reads.
 */
public class TopicchairAdapter55 extends BaseAdapter {
    private Context context;
    private ArrayList<TopicchairpersopnModel> topiclistdetailschair;

    /**
     * None of the arguments are stored; only the two-argument constructor sets the context and
     * list that every other method depends on.
     */
    public TopicchairAdapter55(Context context, int topic_chairpersonview, int profname, ArrayList<TopicchairpersopnModel> chairpersonnaelists) {

    }

    public TopicchairAdapter55(Context context, ArrayList<TopicchairpersopnModel> dataModelArrayList) {

        this.context = context;
        topiclistdetailschair = dataModelArrayList;



    }

    RequestQueue requestQueue;

    ListView filtersessionlist;

    ArrayList<SessionModel> topicdetaillist = new ArrayList<>();

    String URLsessionstr = "https://www.conference.example/session";
    /**
     * daystype and Daydatewise are adapter-wide, so a click writes whatever the most recent row
     * inflation read, whichever row was tapped.
     */
    String Chairperson,Chairpersonname,Chairpersonnamemoderator,moderatorname,daystype,Daydatewise;

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public int getCount() {
        return topiclistdetailschair.size();
    }

    @Override
    public Object getItem(int i) {
        return topiclistdetailschair.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view triggers inflation and a fresh holder in the tag. A recycled view supplies
        // its holder and does not reread preferences.
        if (view == null) {


            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.topic_speake, null, true);
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }

            // A preference name selects exactly one store, so "LoginDetailss" is a separate store
            // from "LoginDetails"; keys missing from it read as "".
            SharedPreferences sharedPreferences = context.getSharedPreferences("LoginDetailss", Context.MODE_PRIVATE);
            daystype = sharedPreferences.getString("Day", "");
            Daydatewise = sharedPreferences.getString("Daydatewise", "");


            holder.profname = (TextView) view.findViewById(R.id.profname);





            Log.d("jkgkgkg",moderatorname+" "+moderatorname);


            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }

        // empty or literal "null" speaker names are not shown
        if(!topiclistdetailschair.get(position).getSpeaker().equalsIgnoreCase("") && !topiclistdetailschair.get(position).getSpeaker().equalsIgnoreCase("null"))
        {
            // getSpeaker() must be non-null, since both checks call equalsIgnoreCase on it.
            holder.profname.setText(topiclistdetailschair.get(position).getSpeaker());

        } else {
            // Needed because a recycled view would otherwise keep the last row's name; for example
            // "NULL" matches "null" ignoring case and is cleared here.
            holder.profname.setText("");
        }



        // A new listener on each bind replaces the old one, so the captured position always refers
        // to the row currently displayed.
        holder.profname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the model value rather than the TextView text, so a blanked row still
                // stores "" or "null".
                String speakername = topiclistdetailschair.get(position).getSpeaker();
                SharedPreferences sharedPreferences = context.getSharedPreferences("chairperson", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("chairp", speakername);
                editor.putString("daystype", daystype);
                editor.putString("Daydatewise", Daydatewise);


                // commit persists the three values synchronously before the activity launch below.
                editor.commit();



                // With no FLAG_ACTIVITY_NEW_TASK added, this launch needs the adapter's context to
                // be an Activity.
                Intent i = new Intent(context, PersonwiseFilter_Activity3.class);


                context.startActivity(i);

            }
        });


        return view;
    }



    private class ViewHolder {
        protected TextView profname, sesstime, sesstime2, sessdocnamee,profname2,texttnamespekar,sesstimetopictime,sesstime2topictime,textchailpname,textmodretorspeaker,textmodretorname;
        protected ImageView iv;
    }


}
