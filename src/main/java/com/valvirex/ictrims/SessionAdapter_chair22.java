/*
 * Adapts SessionModel1 items to rows from the session_viewfaculty layout, reusing rows through a
 * ViewHolder kept in each row's tag. For each position, getView sets the highlight background and
 * blink from the active flag and lets the type flag hide both the highlight and the image. It then
 * fills five session texts and maps the item's day string to a Day-1, Day-2 or Day-3 label. It
 * reads no preferences and sets no listeners, so a row's look depends only on its item.
 */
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

public class SessionAdapter_chair22 extends BaseAdapter {
    private Context context;
    /**
     * The list is held as passed in, so counts and rows follow this list after the owner notifies
     * a change.
     */
    private ArrayList<SessionModel1> dataModelArrayList;

    public SessionAdapter_chair22(Context context, ArrayList<SessionModel1> dataModelArrayList) {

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

        /**
         * pdayname receives the day label and is looked up once per inflated row, like the other
         * cached views.
         */
        protected TextView profname, sesstime, sesstime2, profname2, sessdocnamee, pdayname;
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
            convertView = vi.inflate(R.layout.session_viewfaculty, null, true);


            holder.relmain1 = (RelativeLayout) convertView.findViewById(R.id.relmain1);
            holder.profname = (TextView) convertView.findViewById(R.id.profname);
            holder.sesstime = (TextView) convertView.findViewById(R.id.sesstime);
            holder.sesstime2 = (TextView) convertView.findViewById(R.id.sesstime2);
            holder.profname2 = (TextView) convertView.findViewById(R.id.profname2);
            holder.pdayname = (TextView) convertView.findViewById(R.id.pdayname);
            holder.sessdocnamee = (TextView) convertView.findViewById(R.id.sessdocnamee);
            holder.relback = (RelativeLayout) convertView.findViewById(R.id.relback);
            holder.imgcv = (ImageView) convertView.findViewById(R.id.imgcv);

            // Storing the holder in the tag lets the recycled branch skip inflation and every
            // findViewById lookup.
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        // Only an exact "1" counts as active; any other value, such as "0" or "true", takes the
        // plain branch.
        if (dataModelArrayList.get(position).getIs_active().equals("1")) {
            holder.relback.setBackgroundResource(R.drawable.botton_roundopositeselect);
            holder.relback.setVisibility(View.VISIBLE);
            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
            // Each fade lasts 200 ms after a 20 ms offset and reverses endlessly, giving a 400 ms
            // blink.
            animation1.setDuration(200);
            animation1.setStartOffset(20);
            animation1.setRepeatMode(Animation.REVERSE);
            animation1.setRepeatCount(Animation.INFINITE);
            holder.relback.startAnimation(animation1);
        } else {
            // Clearing first matters for recycled rows that still carry a blink from a previous
            // active item.
            holder.relback.clearAnimation();
            holder.relback.setVisibility(View.VISIBLE);
            holder.relback.setBackgroundResource(R.drawable.botton_roundoposite3);
        }
        // Applied after the active block, so for type "0" both relback and imgcv end up GONE
        // whatever the active flag said; any other type shows both.
        if (dataModelArrayList.get(position).getType().equalsIgnoreCase("0")) {
            holder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite3);
            holder.relback.setVisibility(View.GONE);
            holder.imgcv.setVisibility(View.GONE);
        } else {
            holder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite);
            holder.relback.setVisibility(View.VISIBLE);
            holder.imgcv.setVisibility(View.VISIBLE);
        }


        // Texts are reset on each bind, so a reused row shows nothing left over from its previous
        // item.
        holder.profname.setText(dataModelArrayList.get(position).getSession_name());
        holder.sesstime.setText(dataModelArrayList.get(position).getStart_time());
        holder.sesstime2.setText(dataModelArrayList.get(position).getEnd_time());
        holder.profname2.setText(dataModelArrayList.get(position).getSession_title());
        holder.sessdocnamee.setText(dataModelArrayList.get(position).getModerator());

        String daynamesA = dataModelArrayList.get(position).getDay();
        // Two fixed dates give Day-1 and Day-2 on a case-insensitive exact match. Every other
        // string, including an empty one, is labeled Day-3.
        if (daynamesA.equalsIgnoreCase("2023-08-18"))
        {
            holder.pdayname.setText("Day-1");
        }
        else
        if (daynamesA.equalsIgnoreCase("2023-08-19"))
        {
            holder.pdayname.setText("Day-2");
        }
        else
        {
            holder.pdayname.setText("Day-3");
        }

        Log.d("zgrhyjtr", "" + dataModelArrayList.get(position).getSession_name());

        return convertView;

    }
}
