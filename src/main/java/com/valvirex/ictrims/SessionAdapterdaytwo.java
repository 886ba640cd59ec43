package com.valvirex.ictrims;

import android.content.Context;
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
 * Day-two session list backed by SessionModel rather than SessionModel1. It reads no shared
 * preferences.
 */
public class SessionAdapterdaytwo extends BaseAdapter
{
    private Context context; //context
    private ArrayList<SessionModel> dataModelArrayList; //data source of the list adapter

    //public constructor
    public SessionAdapterdaytwo(Context context, ArrayList<SessionModel> dataItems) {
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
            // With a null parent the row's own layout params are not applied, and the attach flag
            // has no effect.
            convertView = inflater.inflate(R.layout.session_view, null, true);

            //generate TextView reference
            viewHolder.relmain1 = (RelativeLayout)convertView.findViewById(R.id.relmain1);
            viewHolder.profname = convertView.findViewById(R.id.profname);

            viewHolder.sesstime =  convertView.findViewById(R.id.sesstime);
            viewHolder.sesstime2 =  convertView.findViewById(R.id.sesstime2);
            viewHolder.profname2 =  convertView.findViewById(R.id.profname2);
            viewHolder.sessdocnamee =  convertView.findViewById(R.id.sessdocnamee);
            viewHolder.relback=(RelativeLayout) convertView.findViewById(R.id.relback);
            viewHolder.imgcv=(ImageView)convertView.findViewById(R.id.imgcv);

            //assign the view we are converting to a viewHolder
            convertView.setTag(viewHolder);
        }
        //view already defined, retrieve view holder
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An active row, where is_active is exactly "1", blinks every 500 ms, a slower pulse than
        // the chairperson adapters use.
        if(dataModelArrayList.get(position).getIs_active().equals("1"))
        {
            viewHolder.relback.setBackgroundResource(R.drawable.botton_roundopositeselect);
            viewHolder.relback.setVisibility(View.VISIBLE);

            // A new animation is started on every bind; an inactive row clears it.
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            animation.setStartOffset(20);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            viewHolder.relback.startAnimation(animation);
        }
        else
        {
            // Unlike the chairperson adapters, an inactive row hides its backing view here, but
            // the type check below can show it again.
            viewHolder.relback.clearAnimation();
            viewHolder.relback.setVisibility(View.GONE);
            viewHolder.relback.setBackgroundResource(R.drawable.botton_roundoposite3);
        }


        // This check runs last and decides visibility. A type "0" row hides the backing view and
        // the icon, and any other type shows both whatever the active state.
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

        String Day = "2023-08-18";
        Log.d("",""+Day);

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

        RelativeLayout relmain1,relback,relback1;
        ImageView imgcv;

    }
}
