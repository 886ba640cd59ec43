/*
 * Lists speaker names from TopicchairpersopnModel in the topic_speake layout, and blanks names
 * that are empty or the text "null". Each newly inflated row refreshes the shared daystype and
 * Daydatewise fields from "LoginDetails". Tapping a name stores the model's speaker string and
 * those two values in the "chairperson" preferences, commits, and opens
 * PersonwiseFilter_Activity3.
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

public class TopicchairAdapter22 extends BaseAdapter {
    private Context context;
    private ArrayList<TopicchairpersopnModel> topiclistdetailschair;

    /**
     * Stores none of its arguments; only the two-argument constructor sets the context and list
     * that the other methods read.
     */
    public TopicchairAdapter22(Context context, int topic_chairpersonview, int profname, ArrayList<TopicchairpersopnModel> chairpersonnaelists) {

    }

    public TopicchairAdapter22(Context context, ArrayList<TopicchairpersopnModel> dataModelArrayList) {

        this.context = context;
        topiclistdetailschair = dataModelArrayList;



    }

    RequestQueue requestQueue;

    ListView filtersessionlist;

    ArrayList<SessionModel> topicdetaillist = new ArrayList<>();

    String URLsessionstr = "https://www.conference.example/session";
    /**
     * daystype and Daydatewise hold whatever the most recent inflation read, and every row's click
     * handler writes those same values.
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
        if (view == null) {


            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.topic_speake, null, true);
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
            daystype = sharedPreferences.getString("Day", "");
            // Both default to an empty string when the key is absent.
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
            // getSpeaker() has to be non-null here, since the check calls equalsIgnoreCase on its
            // result.
            holder.profname.setText(topiclistdetailschair.get(position).getSpeaker());

        } else {
            // Clearing is needed because a recycled view still holds the previous row's text.
            // "NULL" or "Null" also lands here, since the match ignores case.
            holder.profname.setText("");
        }



        // Rebound on every call so the captured position follows the row being shown, not the one
        // the view was first inflated for.
        holder.profname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the model value, not the shown text, so a row displayed blank still stores
                // "" or "null" under "chairp".
                String speakername = topiclistdetailschair.get(position).getSpeaker();
                SharedPreferences sharedPreferences = context.getSharedPreferences("chairperson", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("chairp", speakername);
                editor.putString("daystype", daystype);
                editor.putString("Daydatewise", Daydatewise);


                // commit persists synchronously, so the three values are saved before the activity
                // below is started.
                editor.commit();



                // No FLAG_ACTIVITY_NEW_TASK is set, so the adapter's context needs to be an
                // Activity for startActivity to succeed.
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
