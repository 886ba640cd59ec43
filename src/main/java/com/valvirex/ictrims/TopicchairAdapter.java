/*
 * Backs a ListView with one row per TopicchairpersopnModel, each row a single TextView showing
 * getChairperson(). When a row view is inflated, the "Day" and "Daydatewise" strings are copied
 * from the "LoginDetails" preferences into fields that every row shares. Tapping a name writes it
 * and those two strings into the "chairperson" preferences, commits, and only then starts
 * PersonwiseFilter_Activity, so those preferences carry the choice to that screen.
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

public class TopicchairAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TopicchairpersopnModel> topiclistdetailschair;

    public TopicchairAdapter(Context context, ArrayList<TopicchairpersopnModel> dataModelArrayList) {

        this.context = context;
        topiclistdetailschair = dataModelArrayList;



    }

    RequestQueue requestQueue;

    ListView filtersessionlist;

    ArrayList<SessionModel> topicdetaillist = new ArrayList<>();

    String URLsessionstr = "https://www.conference.example/session";
    /**
     * daystype and Daydatewise are shared by all rows. They are refreshed from preferences
     * whenever a new row view is inflated, and read only when a name is tapped.
     */
    String Chairperson,Chairpersonname,Chairpersonnamemoderator,moderatorname,daystype,Daydatewise;

    // one view type per row so rows are never recycled; at least one type is required
    @Override
    public int getViewTypeCount() {
        return Math.max(getCount(), 1);
    }

    @Override
    public int getItemViewType(int position) {

        // Each position is its own type, so every type stays below getViewTypeCount. With 5 rows,
        // positions 0 to 4 map to types 0 to 4 out of 5.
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
        // A null view means nothing can be reused, so the row is inflated and its holder is kept
        // in the tag; otherwise the holder comes back from the tag.
        if (view == null) {


            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.topic_chairpersonview, null, true);
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
            holder.profname = (TextView) view.findViewById(R.id.profname);


          // Missing keys fall back to an empty string, and that empty string is what a later tap
          // writes to the "chairperson" preferences.
          SharedPreferences sharedPreferences = context.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
            daystype = sharedPreferences.getString("Day", "");
            Daydatewise = sharedPreferences.getString("Daydatewise", "");

            Log.d("jkgkgkg",moderatorname+" "+moderatorname);


            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.profname.setText(topiclistdetailschair.get(position).getChairperson());

        // A fresh listener is set on each bind and replaces any earlier one, so the captured
        // position always matches the row now shown.
        holder.profname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Chairpersonname = topiclistdetailschair.get(position).getChairperson();
                SharedPreferences sharedPreferences = context.getSharedPreferences("chairperson", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("chairp", Chairpersonname);
                editor.putString("daystype", daystype);
                editor.putString("Daydatewise", Daydatewise);


                // commit writes synchronously, so the values are stored before the next activity
                // starts.
                editor.commit();

                Log.d("Chairpersonname",""+Chairpersonname);


                // No FLAG_ACTIVITY_NEW_TASK is set, so the adapter's context must be an Activity
                // for startActivity to work.
                Intent intns= new Intent(context, PersonwiseFilter_Activity.class);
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
