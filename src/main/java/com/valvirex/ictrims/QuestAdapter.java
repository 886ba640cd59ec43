/*
 * Binds a list of QuestModel entries to rows of the quest_view layout, showing the created time,
 * topic, time range, speaker and question text for each row. The adapter keeps the caller's list
 * by reference, so its count and contents follow any later changes made to that list. Each row's
 * TextViews are cached in a ViewHolder stored as the view's tag.
 */
package com.valvirex.ictrims;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class QuestAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<QuestModel> questModelArrayList;

    /**
     * Stores the given list itself rather than a copy, so the caller and the adapter share one
     * list.
     */
    public QuestAdapter(Context context, ArrayList<QuestModel> dataModelArrayList) {
        this.context = context;
        this.questModelArrayList = dataModelArrayList;
    }

    /**
     * Every position is its own view type, so ListView only hands back a recycled view that was
     * built for that same position.
     */
    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return questModelArrayList.size();
    }


    @Override
    public Object getItem(int position) {
        return questModelArrayList.get(position);
    }

    /**
     * Every row reports id 0, so item ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view is inflated and searched for its five TextViews; a recycled one already
        // carries its holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root the attach flag has no effect and the inflated layout root is
            // returned as is.
            convertView = inflater.inflate(R.layout.quest_view, null, true);

            holder.textdate = (TextView) convertView.findViewById(R.id.textdate);
            holder.texttopicname = (TextView) convertView.findViewById(R.id.texttopicname);
            holder.textdade = (TextView) convertView.findViewById(R.id.textdade);
            holder.textspeakename = (TextView) convertView.findViewById(R.id.textspeakename);
            holder.textqueston = (TextView) convertView.findViewById(R.id.textqueston);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textdate.setText(questModelArrayList.get(position).getCreated_at());
        holder.texttopicname.setText(questModelArrayList.get(position).getTopic_name());
        // The range is start, a space, a colon, then end; for example "10" and "11" give "10 :11".
        holder.textdade.setText(questModelArrayList.get(position).getStart_time() + " :" + questModelArrayList.get(position).getEnd_time());
        holder.textspeakename.setText(questModelArrayList.get(position).getSpeaker_name());
        holder.textqueston.setText(questModelArrayList.get(position).getQuestion());


        return convertView;
    }

    /**
     * Holds a row's TextViews so later binds of the same view skip findViewById.
     */
    private class ViewHolder {
        protected TextView textdate, texttopicname, textdade, textspeakename, textqueston;
    }
}
