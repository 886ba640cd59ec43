/*
 * Adapts a list of SessionModel1 items to rows from the session_view1 layout, reusing rows through
 * a ViewHolder kept in each row's tag. Each call to getView restyles a row from its active and
 * type flags, fills five session texts, and writes a day label chosen by matching the item's day
 * string against two fixed dates. When a new row is inflated, it also reads two values from the
 * chairperson shared preferences into adapter fields.
 */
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

public class SessionAdapter_chair extends BaseAdapter {
    private Context context;
    /**
     * The list is held as passed in, so the row count and row contents follow whatever the owner
     * puts in it.
     */
    private ArrayList<SessionModel1> dataModelArrayList;
    /**
     * These fields belong to the whole adapter, not to one row. Each new inflation overwrites both
     * with the currently stored values, which default to empty strings.
     */
    String Daydatewise,Dayname;

    public SessionAdapter_chair(Context context, ArrayList<SessionModel1> dataModelArrayList) {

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
            convertView = vi.inflate(R.layout.session_view1, null, true);


            holder.relmain1 = (RelativeLayout) convertView.findViewById(R.id.relmain1);
            holder.profname = (TextView) convertView.findViewById(R.id.profname);
            holder.sesstime = (TextView) convertView.findViewById(R.id.sesstime);
            holder.sesstime2 = (TextView) convertView.findViewById(R.id.sesstime2);
            holder.profname2 = (TextView) convertView.findViewById(R.id.profname2);
            holder.sessdocnamee = (TextView) convertView.findViewById(R.id.sessdocnamee);
            holder.pseday = convertView.findViewById(R.id.pseday);
            holder.relback = (RelativeLayout) convertView.findViewById(R.id.relback);
            holder.imgcv = (ImageView) convertView.findViewById(R.id.imgcv);

            // Preferences are read only on the inflate branch, so they are re-read only as often
            // as new rows are created, not on each bind.
            SharedPreferences sharedPreferences = context.getSharedPreferences("chairperson",Context.MODE_PRIVATE);
            Dayname  =sharedPreferences.getString("daystype","");
            Daydatewise  =sharedPreferences.getString("Daydatewise","");

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        if (dataModelArrayList.get(position).getIs_active().equals("1")) {
            holder.relback.setBackgroundResource(R.drawable.botton_roundopositeselect);
            holder.relback.setVisibility(View.VISIBLE);
            // Each fade lasts 200 ms after a 20 ms offset and reverses endlessly, so one blink
            // takes 400 ms.
            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
            animation1.setDuration(200);
            animation1.setStartOffset(20);
            animation1.setRepeatMode(Animation.REVERSE);
            animation1.setRepeatCount(Animation.INFINITE);
            holder.relback.startAnimation(animation1);
        } else {
            // Stops any blink left on a recycled row by an earlier active item before the plain
            // background is shown.
            holder.relback.clearAnimation();
            holder.relback.setVisibility(View.VISIBLE);
            holder.relback.setBackgroundResource(R.drawable.botton_roundoposite3);
        }
        // Only the card background and relback change here. This adapter never sets imgcv's
        // visibility, so the image keeps whatever visibility the layout gives it.
        if (dataModelArrayList.get(position).getType().equalsIgnoreCase("0")) {
            holder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite3);
            holder.relback.setVisibility(View.GONE);
        } else {
            holder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite);
            holder.relback.setVisibility(View.VISIBLE);
        }


        // All text views are rewritten on each call, so reused rows show only the current item.
        holder.profname.setText(dataModelArrayList.get(position).getSession_name());
        holder.sesstime.setText(dataModelArrayList.get(position).getStart_time());
        holder.sesstime2.setText(dataModelArrayList.get(position).getEnd_time());
        holder.profname2.setText(dataModelArrayList.get(position).getSession_title());
        holder.sessdocnamee.setText(dataModelArrayList.get(position).getModerator());

        // The day string must match one of two fixed dates exactly, ignoring case, to get Day-1 or
        // Day-2. Any other value, including an empty one, falls through to Day-3.
        String daynamesA =   dataModelArrayList.get(position).getDay();
        if (daynamesA.equalsIgnoreCase("2023-08-18"))
        {
            holder.pseday.setText("Day-1");
        }
        else
        if (daynamesA.equalsIgnoreCase("2023-08-19"))
        {
            holder.pseday.setText("Day-2");
        }
        else
        {
            holder.pseday.setText("Day-3");
        }


        Log.d("zgrhyjtr", "" + dataModelArrayList.get(position).getSession_name());

        return convertView;

    }
}
