/*
 * Backs a ListView with read-only rows, one per TopicchairpersopnModel, each showing getSpeaker()
 * in the profname TextView of topic_chairpersonview. Only the two-argument constructor stores the
 * context and list that getCount and getView use.
 */
package com.valvirex.ictrims;

import android.content.Context;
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

public class TopicchairAdapter11 extends BaseAdapter {
    private Context context;
    private ArrayList<TopicchairpersopnModel> topiclistdetailschair;

    /**
     * Takes its arguments but stores none of them, so context and list are left unset.
     */
    public TopicchairAdapter11(Context context, int topic_chairpersonview, int profname, ArrayList<TopicchairpersopnModel> chairpersonnaelists) {

    }

    public TopicchairAdapter11(Context context, ArrayList<TopicchairpersopnModel> dataModelArrayList) {

        this.context = context;
        topiclistdetailschair = dataModelArrayList;



    }

    RequestQueue requestQueue;

    ListView filtersessionlist;

    ArrayList<SessionModel> topicdetaillist = new ArrayList<>();

    String URLsessionstr = "https://www.conference.example/session";
    String Chairperson,Chairpersonname,Chairpersonnamemoderator,moderatorname;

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
        // With no recycled view, the row is inflated and its holder is kept in the tag; a recycled
        // view hands its holder back instead.
        if (view == null) {


            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null parent means the layout root's own layout params are not applied, and
            // attachToRoot has no effect.
            view = inflater.inflate(R.layout.topic_chairpersonview, null, true);
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
            holder.profname = (TextView) view.findViewById(R.id.profname);





            Log.d("jkgkgkg",moderatorname+" "+moderatorname);


            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Set outside the null check so a recycled row always shows the speaker at its current
        // position, not the one it was first built for.
        holder.profname.setText(topiclistdetailschair.get(position).getSpeaker());

        return view;
    }



    private class ViewHolder {
        protected TextView profname, sesstime, sesstime2, sessdocnamee,profname2,texttnamespekar,sesstimetopictime,sesstime2topictime,textchailpname,textmodretorspeaker,textmodretorname;
        protected ImageView iv;
    }


}
