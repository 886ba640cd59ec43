/*
 * Binds an in-memory list of SessionModel items to list rows built from the session_view layout.
 * getView inflates a row only when the list has none to recycle, caches the row's child views in a
 * ViewHolder stored as its tag, and on each call restyles and refills the row from the item at
 * that position. Styling runs in two steps: the active flag picks the highlight background and
 * starts or clears a blinking animation, and then the type flag can hide the highlight and the
 * image again.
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

public class SessionAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is kept as the reference passed in, so getCount and getView reflect later edits to
     * it once the owner calls notifyDataSetChanged.
     */
    private ArrayList<SessionModel> dataModelArrayList;

    public SessionAdapter(Context context, ArrayList<SessionModel> dataModelArrayList) {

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

    /**
     * Caches a row's children so findViewById runs once per inflated row rather than on each bind.
     */
    private class ViewHolder {

        protected TextView profname, sesstime, sesstime2, profname2, sessdocnamee;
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
            convertView = vi.inflate(R.layout.session_view, null, true);


            holder.relmain1 = (RelativeLayout) convertView.findViewById(R.id.relmain1);
            holder.profname = (TextView) convertView.findViewById(R.id.profname);
            holder.sesstime = (TextView) convertView.findViewById(R.id.sesstime);
            holder.sesstime2 = (TextView) convertView.findViewById(R.id.sesstime2);
            holder.profname2 = (TextView) convertView.findViewById(R.id.profname2);
            holder.sessdocnamee = (TextView) convertView.findViewById(R.id.sessdocnamee);
            holder.relback = (RelativeLayout) convertView.findViewById(R.id.relback);
            holder.imgcv = (ImageView) convertView.findViewById(R.id.imgcv);

            // The tag is how the recycled branch below gets back the same holder for a reused row.
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        if (dataModelArrayList.get(position).getIs_active().equals("1")) {
            holder.relback.setBackgroundResource(R.drawable.botton_roundopositeselect);
            holder.relback.setVisibility(View.VISIBLE);
            // Fades relback from transparent to opaque over 500 ms after a 20 ms offset, then
            // reverses without end, so one full blink lasts 1000 ms.
            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
            animation1.setDuration(500);
            animation1.setStartOffset(20);
            animation1.setRepeatMode(Animation.REVERSE);
            animation1.setRepeatCount(Animation.INFINITE);
            holder.relback.startAnimation(animation1);
        } else {
            // Clearing is needed because a recycled row may still be running the blink started for
            // an active item it showed earlier.
            holder.relback.clearAnimation();
            holder.relback.setVisibility(View.VISIBLE);
            holder.relback.setBackgroundResource(R.drawable.botton_roundoposite3);
        }
        // This block runs after the active block and overrides its visibility. An active row whose
        // type is "0" still has the animation started, but relback is then set to GONE, so nothing
        // blinks on screen.
        if (dataModelArrayList.get(position).getType().equalsIgnoreCase("0")) {
            holder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite3);
            holder.relback.setVisibility(View.GONE);
            holder.imgcv.setVisibility(View.GONE);
        } else {
            holder.relmain1.setBackgroundResource(R.drawable.botton_roundoposite);
            holder.relback.setVisibility(View.VISIBLE);
            holder.imgcv.setVisibility(View.VISIBLE);
        }


        String daywiese = "2023-08-18";
        Log.d("", "" + daywiese);


        // All five texts are set on each call, so a recycled row never keeps text from the item it
        // showed before.
        holder.profname.setText(dataModelArrayList.get(position).getSession_name());
        holder.sesstime.setText(dataModelArrayList.get(position).getStart_time());
        holder.sesstime2.setText(dataModelArrayList.get(position).getEnd_time());
        holder.profname2.setText(dataModelArrayList.get(position).getSession_title());
        holder.sessdocnamee.setText(dataModelArrayList.get(position).getModerator());

        Log.d("zgrhyjtr", "" + dataModelArrayList.get(position).getSession_name());


        return convertView;

    }
}
