package com.valvirex.ictrims;

import android.content.Context;
import android.content.Intent;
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
 * Adapter for the chairperson's day-3 session list. Each row is built from one SessionModel1 in
 * the list passed to the constructor.
 */
public class SessionAdapter_chairday3 extends BaseAdapter
{
    private Context context; //context
    private ArrayList<SessionModel1> dataModelArrayList; //data source of the list adapter

    String Dayname,Daydatewise;
    //public constructor
    public SessionAdapter_chairday3(Context context, ArrayList<SessionModel1> dataItems) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it show up after the list
        // is redrawn.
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
        // Throws if the list passed in was null.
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
            // With a null parent the row's own layout params are not applied, and the attach flag
            // has no effect.
            convertView = inflater.inflate(R.layout.session_viewday3, null, true);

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

            // The listener is set once per inflated row and does not depend on position, so
            // recycling does not need to reset it.
            viewHolder.imgcv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, TopicActivity.class);
                    context.startActivity(i);
                }
            });

            //assign the view we are converting to a viewHolder
            convertView.setTag(viewHolder);
        }
        //view already defined, retrieve view holder
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A row is active only when is_active is exactly "1". Its backing view blinks from fully
        // transparent to fully opaque every 200 ms, and keeps doing so until the view is cleared.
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
            // Inactive rows show the same backing view with a plain background, unless the type
            // check below hides it.
            viewHolder.relback.clearAnimation();
            viewHolder.relback.setVisibility(View.VISIBLE);
            viewHolder.relback.setBackgroundResource(R.drawable.botton_roundoposite3);
        }


        // This check runs after the active branch, so a type "0" row hides the backing view and
        // the icon even when it is active.
        if(dataModelArrayList.get(position).getType().equalsIgnoreCase("0")){
            viewHolder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite3);
            viewHolder.relback.setVisibility(View.GONE);
            viewHolder.imgcv.setVisibility(View.GONE);

        }
        else {
            viewHolder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite);
            viewHolder.relback.setVisibility(View.VISIBLE);
            viewHolder.imgcv.setVisibility(View.VISIBLE);
        }


        // Every text field is set on each bind, so a recycled row never shows text left over from
        // another item.
        viewHolder.profname.setText(dataModelArrayList.get(position).getSession_name());
        viewHolder.sesstime.setText(dataModelArrayList.get(position).getStart_time());
        viewHolder.sesstime2.setText(dataModelArrayList.get(position).getEnd_time());
        viewHolder.profname2.setText(dataModelArrayList.get(position).getSession_title());
        viewHolder.sessdocnamee.setText(dataModelArrayList.get(position).getModerator());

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
