/*
 * Backs a ListView with TopicchairpersopnModel2 rows in the topic_chairpersonview layout, each
 * showing getChairperson() with no filtering of empty values. As rows are inflated, "Day" and
 * "Daydatewise" are pulled from "LoginDetails" into fields that all rows share. A tap saves the
 * chairperson name and those two values into the "chairperson" preferences, commits, and opens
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

public class TopicchairAdaptermodrator extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so getCount, getItem and getView always index into the
     * caller's current list.
     */
    private ArrayList<TopicchairpersopnModel2> topiclistdetailschair;

    public TopicchairAdaptermodrator(Context context, ArrayList<TopicchairpersopnModel2> dataModelArrayList) {

        this.context = context;
        topiclistdetailschair = dataModelArrayList;



    }

    RequestQueue requestQueue;

    ListView filtersessionlist;

    ArrayList<SessionModel> topicdetaillist = new ArrayList<>();

    String URLsessionstr = "https://www.conference.example/session";
    /**
     * daystype and Daydatewise are set during row inflation and read at click time;
     * Chairpersonnamemoderator keeps the last tapped name.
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
        // Inflates only when no view is offered for reuse; otherwise the holder stored in the tag
        // is taken back.
        if (view == null) {


            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.topic_chairpersonview, null, true);
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
            holder.profname = (TextView) view.findViewById(R.id.profname);


          // Missing keys read as empty strings, and a later tap stores them unchanged.
          SharedPreferences sharedPreferences = context.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
            daystype = sharedPreferences.getString("Day", "");
            Daydatewise = sharedPreferences.getString("Daydatewise", "");

            Log.d("jkgkgkg",moderatorname+" "+moderatorname);


            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Set on every bind, outside the null check, so recycled rows show their current entry;
        // values such as "" or "null" are shown as they are.
        holder.profname.setText(topiclistdetailschair.get(position).getChairperson());


        // Each bind swaps in a new listener, so the captured position matches the row on screen.
        holder.profname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwritten on every tap, so the field only ever holds the most recently clicked
                // name.
                Chairpersonnamemoderator = topiclistdetailschair.get(position).getChairperson();
                SharedPreferences sharedPreferences = context.getSharedPreferences("chairperson", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("chairp", Chairpersonnamemoderator);
                editor.putString("daystype", daystype);
                editor.putString("Daydatewise", Daydatewise);


                // commit saves synchronously, so the values are stored before
                // PersonwiseFilter_Activity3 is started.
                editor.commit();

                Log.d("Chairpersonname",""+Chairpersonnamemoderator);


                // The context must be an Activity, since no FLAG_ACTIVITY_NEW_TASK is added before
                // startActivity.
                Intent intns= new Intent(context, PersonwiseFilter_Activity3.class);
                context.startActivity(intns);

            }
        });

        return view;
    }



    private class ViewHolder {
        protected TextView profname, sesstime, sesstime2, sessdocnamee,profname2,texttnamespekar,sesstimetopictime,sesstime2topictime,textchailpname,textmodretorspeaker,textmodretorname;
        protected ImageView iv;
    }


}
