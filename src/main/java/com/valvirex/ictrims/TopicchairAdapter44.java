/*
 * Lists speaker names from TopicchairpersopnModel44 in the topic_speake44 layout, and shows a
 * blank for names that are empty or equal "null" in any case. Every fresh inflation copies "Day"
 * and "Daydatewise" from "LoginDetails" into fields shared by all rows. Clicking a name saves the
 * raw speaker value and those two strings into the "chairperson" preferences, commits, then
 * launches PersonwiseFilter_Activity.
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

public class TopicchairAdapter44 extends BaseAdapter {
    private Context context;
    private ArrayList<TopicchairpersopnModel44> topiclistdetailschair;

    /**
     * All four arguments are discarded; context and list are assigned only by the two-argument
     * constructor below.
     */
    public TopicchairAdapter44(Context context, int topic_chairpersonview, int profname, ArrayList<TopicchairpersopnModel44> chairpersonnaelists) {

    }

    public TopicchairAdapter44(Context context, ArrayList<TopicchairpersopnModel44> dataModelArrayList) {

        this.context = context;
        topiclistdetailschair = dataModelArrayList;



    }

    RequestQueue requestQueue;

    ListView filtersessionlist;

    ArrayList<SessionModel> topicdetaillist = new ArrayList<>();

    String URLsessionstr = "https://www.conference.example/session";
    /**
     * The last two fields are overwritten by each new row inflation and read at click time, so all
     * rows share one pair of values.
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
        // Only a null view is inflated. Recycled views reuse the holder kept in their tag and skip
        // the preference read.
        if (view == null) {


            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.topic_speake44, null, true);
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
            daystype = sharedPreferences.getString("Day", "");
            // An absent key yields an empty string, which is then what the click stores.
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
            // Requires a non-null getSpeaker(), since equalsIgnoreCase is invoked on it in the
            // check above.
            holder.profname.setText(topiclistdetailschair.get(position).getSpeaker());

        } else {
            // Needed because a recycled row keeps its earlier text; a speaker of "" or "Null" ends
            // up here.
            holder.profname.setText("");
        }



        // Replaced on each bind, so the position captured by the listener is the one this row now
        // displays.
        holder.profname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the model value rather than the displayed text, so a row that looks blank
                // still saves "" or "null".
                String speakername = topiclistdetailschair.get(position).getSpeaker();
                SharedPreferences sharedPreferences = context.getSharedPreferences("chairperson", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("chairp", speakername);
                editor.putString("daystype", daystype);
                editor.putString("Daydatewise", Daydatewise);


                // commit is synchronous, so the values are persisted before the new screen starts.
                editor.commit();



                // The context must be an Activity, because starting an activity from any other
                // context needs FLAG_ACTIVITY_NEW_TASK, which is not added here.
                Intent i = new Intent(context, PersonwiseFilter_Activity.class);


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
