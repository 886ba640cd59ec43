/*
 * Binds a list of IteneryModel entries to ListView rows inflated from itenary_view. The list
 * passed to the constructor is stored by reference, so the row count and contents come from that
 * list. getView inflates a row only when no recycled view is offered, keeps its five TextViews in
 * a ViewHolder tag and fills them from the entry at the given position.
 */
package com.valvirex.ictrims;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class IteniaryAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<IteneryModel> ItenaryModelArrayList;
    public IteniaryAdapter(Context context, ArrayList<IteneryModel> dataModelArrayList) {
        this.context = context;
        this.ItenaryModelArrayList = dataModelArrayList;
    }

    /**
     * Every row has the one type, so an empty list is set safely; getView sets each of a recycled
     * row's texts again.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    @Override
    public int getCount() {
        return ItenaryModelArrayList.size();
    }
    @Override
    public Object getItem(int position) {
        return ItenaryModelArrayList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
    /**
     * ViewHolder class holding the views of a ListView row
     */
    private class ViewHolder {
        protected TextView textdate, texttopicname, textdade, textspeakename,textqueston;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse; only then are the layout inflated and
        // the views looked up.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With no parent given, the attach flag has no effect and the inflated row itself is
            // returned.
            convertView = inflater.inflate(R.layout.itenary_view, null, true);

            holder.textdate = (TextView)convertView.findViewById(R.id.textdate);
            holder.texttopicname = (TextView)convertView.findViewById(R.id.texttopicname);
            holder.textdade = (TextView) convertView.findViewById(R.id.textdade);
            holder.textspeakename = (TextView)convertView.findViewById(R.id.textspeakename);
            holder.textqueston = (TextView)convertView.findViewById(R.id.textqueston);


            convertView.setTag(holder);
        } else {
            // A reused row brings its holder back from the tag, so findViewById is not called
            // again.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textdate.setText(ItenaryModelArrayList.get(position).getCreated_at());
        holder.texttopicname.setText(ItenaryModelArrayList.get(position).getTopic_name());
        // Joins the two times with " :"; a start of "10:00" and an end of "11:30" show as "10:00
        // :11:30".
        holder.textdade.setText(ItenaryModelArrayList.get(position).getStart_time()+" :"+ItenaryModelArrayList.get(position).getEnd_time());
        holder.textspeakename.setText(ItenaryModelArrayList.get(position).getSpeaker_name());
        holder.textqueston.setText(ItenaryModelArrayList.get(position).getNotes());



        return convertView;
    }
}
