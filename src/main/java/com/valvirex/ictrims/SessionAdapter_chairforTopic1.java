package com.valvirex.ictrims;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Chairperson session list for topics. It adds a day label to each row and has no click handler on
 * the icon.
 */
public class SessionAdapter_chairforTopic1 extends BaseAdapter
{
    private Context context; //context
    private ArrayList<SessionModel1> dataModelArrayList; //data source of the list adapter

    String Dayname,Daydatewise;
    //public constructor
    public SessionAdapter_chairforTopic1(Context context, ArrayList<SessionModel1> dataItems) {
        this.context = context;
        this.dataModelArrayList = dataItems;
    }

    //the list uses a single row layout
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    //each position reports its own view type
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }


    //returns the number of elements in the list
    @Override
    public int getCount() {
        return dataModelArrayList.size();
    }

    //returns the item of the list
    @Override
    public Object getItem(int position)
    {
        return dataModelArrayList.get(position);
    }

    //returns the ID of the item
    @Override
    public long getItemId(int position) {
        return 0;
    }


    //this method is called for every item of the list
    //it returns the view of the item
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        //check if the view already exists
        //if so, no need to inflate and findViewById again!
        if (convertView == null) {

            //create a new view Holder
            viewHolder = new ViewHolder();

            //inflate new layout
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // This adapter inflates a different row layout from the day-3 adapter, but it looks up
            // the same view ids.
            convertView = inflater.inflate(R.layout.session_view2, null, true);

            //generate TextView reference
            viewHolder.relmain1 = (RelativeLayout)convertView.findViewById(R.id.relmain1);
            viewHolder.profname = convertView.findViewById(R.id.profname);

            viewHolder.sesstime =  convertView.findViewById(R.id.sesstime);
            viewHolder.sesstime2 =  convertView.findViewById(R.id.sesstime2);
            viewHolder.profname2 =  convertView.findViewById(R.id.profname2);
            viewHolder.sessdocnamee =  convertView.findViewById(R.id.sessdocnamee);
            viewHolder.pseday =  convertView.findViewById(R.id.pseday);
            viewHolder.relback=(RelativeLayout) convertView.findViewById(R.id.relback);
            viewHolder.imgcv=(ImageView)convertView.findViewById(R.id.imgcv);

            // Read only when a row is inflated, so recycled rows keep the values read the first
            // time.
            SharedPreferences sharedPreferences = context.getSharedPreferences("chairperson", Context.MODE_PRIVATE);
            Dayname = sharedPreferences.getString("daystype", "");
            Daydatewise = sharedPreferences.getString("Daydatewise", "");

            //assign the view we are converting to a viewHolder
            convertView.setTag(viewHolder);
        }
        //view already defined, retrieve view holder
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A row is active only when is_active is exactly "1". Its backing view then blinks every
        // 200 ms, reversing each time, with no end.
        if(dataModelArrayList.get(position).getIs_active().equals("1"))
        {
            viewHolder.relback.setBackgroundResource(R.drawable.botton_roundopositeselect);
            viewHolder.relback.setVisibility(View.VISIBLE);

            // A new animation is started on every bind; an inactive row clears it.
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(200);
            animation.setStartOffset(20);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            viewHolder.relback.startAnimation(animation);
        }
        else
        {
            viewHolder.relback.clearAnimation();
            viewHolder.relback.setVisibility(View.VISIBLE);
            viewHolder.relback.setBackgroundResource(R.drawable.botton_roundoposite3);
        }


        // This check runs after the active branch, so a type "0" row loses its backing view even
        // when active. The icon's visibility is never changed here.
        if(dataModelArrayList.get(position).getType().equalsIgnoreCase("0")){
            viewHolder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite3);
            viewHolder.relback.setVisibility(View.GONE);

        }
        else {
            viewHolder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite);
            viewHolder.relback.setVisibility(View.VISIBLE);
        }


        // Every text field is set on each bind, so a recycled row never shows text left over from
        // another item.
        viewHolder.profname.setText(dataModelArrayList.get(position).getSession_name());
        viewHolder.sesstime.setText(dataModelArrayList.get(position).getStart_time());
        viewHolder.sesstime2.setText(dataModelArrayList.get(position).getEnd_time());
        viewHolder.profname2.setText(dataModelArrayList.get(position).getSession_title());
        viewHolder.sessdocnamee.setText(dataModelArrayList.get(position).getModerator());
        // Only two exact day strings map to Day-1 and Day-2, ignoring case. Any other value,
        // including an empty one, is labeled Day-3.
        String daynamesA=dataModelArrayList.get(position).getDay();
        if(daynamesA.equalsIgnoreCase("2023-08-18")){
            viewHolder.pseday.setText("Day-1");
        }
        else if (daynamesA.equalsIgnoreCase("2023-08-19"))
        {
            viewHolder.pseday.setText("Day-2");
        }
        else
        {
            viewHolder.pseday.setText("Day-3");
        }

        Log.d("zgrhyjtr",""+dataModelArrayList.get(position).getSession_name());
        //returns the view for the current row
        return convertView;
    }

    //this is how you declare your ViewHolder
    private class ViewHolder {
        protected ImageView iv;
        protected TextView profname;
        protected TextView sesstime;
        protected TextView sesstime2;
        protected TextView profname2;
        protected TextView sessdocnamee;
        protected TextView pseday;


        RelativeLayout relmain1,relback,relback1;
        ImageView imgcv;

    }
}
