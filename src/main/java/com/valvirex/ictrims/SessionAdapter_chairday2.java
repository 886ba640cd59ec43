/*
 * Adapts SessionModel1 items to rows from the session_viewday2 layout, reusing rows through a
 * ViewHolder kept in each row's tag. A newly inflated row reads two chairperson preferences into
 * adapter fields. It also gets a click handler on its image that starts TopicActivity from the
 * adapter's context. Each bind then styles the row from its active and type flags and fills five
 * session texts.
 */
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

public class SessionAdapter_chairday2 extends BaseAdapter {
    private Context context;
    private ArrayList<SessionModel1> dataModelArrayList;
    /**
     * These fields are shared by all rows and are overwritten on each inflation from the
     * chairperson preferences; they are empty when nothing is stored.
     */
    String Daydatewise,Dayname;

    public SessionAdapter_chairday2(Context context, ArrayList<SessionModel1> dataModelArrayList) {

        this.context = context;
        this.dataModelArrayList = dataModelArrayList;

    }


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
        return dataModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private class ViewHolder {

        protected TextView profname, sesstime, sesstime2, profname2, sessdocnamee,pseday;
        RelativeLayout relback, relback1, relmain1;
        protected ImageView iv;
        ImageView imgcv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.session_viewday2, null, true);


            holder.relmain1 = (RelativeLayout) convertView.findViewById(R.id.relmain1);
            holder.profname = (TextView) convertView.findViewById(R.id.profname);
            holder.sesstime = (TextView) convertView.findViewById(R.id.sesstime);
            holder.sesstime2 = (TextView) convertView.findViewById(R.id.sesstime2);
            holder.profname2 = (TextView) convertView.findViewById(R.id.profname2);
            holder.sessdocnamee = (TextView) convertView.findViewById(R.id.sessdocnamee);
            holder.pseday = convertView.findViewById(R.id.pseday);
            holder.relback = (RelativeLayout) convertView.findViewById(R.id.relback);
            holder.imgcv = (ImageView) convertView.findViewById(R.id.imgcv);

            // Read only while inflating, so the values are refreshed as often as new rows are
            // created, not on each bind.
            SharedPreferences sharedPreferences = context.getSharedPreferences("chairperson",Context.MODE_PRIVATE);
            Dayname  =sharedPreferences.getString("daystype","");
            Daydatewise  =sharedPreferences.getString("Daydatewise","");

            // The listener is attached once per inflated row and kept when the row is recycled. It
            // captures no position, so the image in any row opens the same TopicActivity with no
            // extras.
            holder.imgcv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, TopicActivity.class);
                    context.startActivity(i);
                }
            });

            // The tag carries the holder and its listener-bearing image into the recycled branch
            // below.
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        // An exact "1" selects the highlighted background and starts an endless 200 ms fade in and
        // out after a 20 ms offset.
        if (dataModelArrayList.get(position).getIs_active().equals("1")) {
            holder.relback.setBackgroundResource(R.drawable.botton_roundopositeselect);
            holder.relback.setVisibility(View.VISIBLE);
            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
            animation1.setDuration(200);
            animation1.setStartOffset(20);
            animation1.setRepeatMode(Animation.REVERSE);
            animation1.setRepeatCount(Animation.INFINITE);
            holder.relback.startAnimation(animation1);
        } else {
            // Needed because a reused row may still be blinking for an item it showed earlier.
            holder.relback.clearAnimation();
            holder.relback.setVisibility(View.VISIBLE);
            holder.relback.setBackgroundResource(R.drawable.botton_roundoposite3);
        }
        // This block runs after the active block and wins. Type "0" hides relback and the image,
        // so that row has nothing to click; other types show both.
        if (dataModelArrayList.get(position).getType().equalsIgnoreCase("0")) {
            holder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite3);
            holder.relback.setVisibility(View.GONE);
            holder.imgcv.setVisibility(View.GONE);
        } else {
            holder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite);
            holder.relback.setVisibility(View.VISIBLE);
            holder.imgcv.setVisibility(View.VISIBLE);
        }


        // Text is reset on each bind, so recycled rows carry none of their previous item's values.
        holder.profname.setText(dataModelArrayList.get(position).getSession_name());
        holder.sesstime.setText(dataModelArrayList.get(position).getStart_time());
        holder.sesstime2.setText(dataModelArrayList.get(position).getEnd_time());
        holder.profname2.setText(dataModelArrayList.get(position).getSession_title());
        holder.sessdocnamee.setText(dataModelArrayList.get(position).getModerator());


        Log.d("zgrhyjtr", "" + dataModelArrayList.get(position).getSession_name());

        return convertView;

    }
}
