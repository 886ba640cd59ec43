/*
 * Recycles single-TextView rows through a ViewHolder. Each fresh inflation pulls Day and
 * Daydatewise from LoginDetailss into daystype and Daydatewise, fields that every row shares. A
 * row click then stores the tapped chairperson under chairp, plus those two values, and only after
 * commit starts the next screen. getCount and getItem read the caller's list directly, so they
 * track any change the caller makes to it.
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
 * Adapter over TopicchairpersopnModel rows; reads "LoginDetailss", writes the "chairperson"
 * preferences and opens PersonwiseFilter_Activity3.
 */
public class TopicchairAdaptertopicNewSession extends BaseAdapter {

    private Context context;
    private ArrayList<TopicchairpersopnModel> topiclistdetailschair;
    ArrayList<SessionModel> topicdetaillist = new ArrayList<>();
    String URLsessionstr = "https://www.conference.example/session";
    RequestQueue requestQueue;
    String moderatorname,daystype,Chairperson,Chairpersonname,Chairpersonnamemoderator,Daydatewise;
    ListView filtersessionlist;

    /**
     * The click calls startActivity on this context with no FLAG_ACTIVITY_NEW_TASK, so the context
     * needs to be one that can start activities directly, such as an Activity.
     */
    public TopicchairAdaptertopicNewSession(Context context, ArrayList<TopicchairpersopnModel> dataModelArrayList) {

        this.context = context;
        topiclistdetailschair = dataModelArrayList;


    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // One row type, as getViewTypeCount declares, so the ListView may hand any recycled row to
        // any position.
        return 0;
    }

    @Override
    public int getCount() {
        return topiclistdetailschair.size();
    }

    @Override
    public Object getItem(int position) {
        return topiclistdetailschair.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row reports id 0. Nothing here consults ids, and hasStableIds keeps BaseAdapter's
        // false.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only if convertView is null. A recycled row brings its holder in the
        // tag, so profname is looked up once per row view.
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // When the root is null, the attach flag does nothing, and the returned view is
            // attached by the ListView.
            convertView = inflater.inflate(R.layout.topic_chairpersonview, null, true);


            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
            holder.profname = (TextView) convertView.findViewById(R.id.profname);

            SharedPreferences sharedPreferences3= context.getSharedPreferences("LoginDetailss", Context.MODE_PRIVATE);

            // getString falls back to "" for a missing key. Because these fields are shared and
            // reread only on inflation, a click saves the values from the latest inflation rather
            // than the current preferences.
            daystype = sharedPreferences3.getString("Day", "");
            Daydatewise = sharedPreferences3.getString("Daydatewise", "");

            Log.d("jkgkgkg", moderatorname+" "+moderatorname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The name is rebound on each call because a recycled row keeps the text of its old
        // position.
        holder.profname.setText(topiclistdetailschair.get(position).getChairperson());

        // Setting a new listener on each bind replaces the old one, and the captured final
        // position makes the click match the name shown.
        holder.profname.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The lookup runs at click time, so a list changed after binding yields the
                // current element at that position.
                Chairpersonname=topiclistdetailschair.get(position).getChairperson();


                //Save a filter value in strogare.
                SharedPreferences sharedPreferences3 = context.getSharedPreferences("chairperson",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor3 = sharedPreferences3.edit();
                editor3.putString("chairp",Chairpersonname);
                editor3.putString("daystype",daystype);
                editor3.putString("Daydatewise",Daydatewise);
                // commit is synchronous, so the chairperson filter is stored before
                // PersonwiseFilter_Activity3 is launched.
                editor3.commit();
                Log.d("Chairpersonname", "" + Chairpersonname);

                Intent intns = new Intent(context, PersonwiseFilter_Activity3.class);
                context.startActivity(intns);
            }
        });


        return convertView;
    }

    private class ViewHolder {
        protected TextView sessdocnamee,sesstime, sesstimetopictime,sesstime2topictime,profname,texttnamespekar,textchailpname,textmodretorspeaker,textmodretorname,profname2,sesstime2;
        protected ImageView iv;
    }
}
