/*
 * Adapts a list of NoteModel objects to ListView rows, filling each row's six text views from the
 * model's created date, topic, start and end times, speaker and note. A row is inflated only when
 * no view is passed in for reuse, and its ViewHolder is kept in the view's tag. A placeholder view
 * is shown only when the note is empty or the text 'null'.
 */
package com.valvirex.ictrims;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class NoteAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<NoteModel> noteModelArrayList;
    /**
     * The adapter keeps the caller's list itself, not a copy, so the caller's later changes to it
     * appear on the next getView.
     */
    public NoteAdapter(Context context, ArrayList<NoteModel> dataModelArrayList) {
        this.context = context;
        this.noteModelArrayList = dataModelArrayList;
    }
    @Override
    public int getViewTypeCount() {
        // Together with getItemViewType, this gives every position its own view type, so a
        // recycled convertView only comes back for the same position.
        return getCount();
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public int getCount() {
        return noteModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return noteModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.notes_view, null, true);
            holder.textdate = (TextView) convertView.findViewById(R.id.textdate);
            holder.texttopicname = (TextView) convertView.findViewById(R.id.texttopicname);
            holder.textdade = (TextView) convertView.findViewById(R.id.textdade);
            holder.textspeakename = (TextView) convertView.findViewById(R.id.textspeakename);
            holder.textqueston = (TextView) convertView.findViewById(R.id.textqueston);
            holder.textdatesdge = (TextView) convertView.findViewById(R.id.textdatesdge);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textdate.setText(noteModelArrayList.get(position).getCreated_at());
        holder.texttopicname.setText(noteModelArrayList.get(position).getTopic_name());
        // The two times are joined with a space and a colon, for example '10:00 :10:30'.
        holder.textdade.setText(noteModelArrayList.get(position).getStart_time()+" :"+noteModelArrayList.get(position).getEnd_time());
        holder.textspeakename.setText(noteModelArrayList.get(position).getSpeaker_name());
        holder.textqueston.setText(noteModelArrayList.get(position).getNotes());
        // The placeholder shows only when the note is an empty string or the literal 'null'. Both
        // branches set visibility because a reused row keeps its last state.
        if (noteModelArrayList.get(position).getNotes().equalsIgnoreCase("") || noteModelArrayList.get(position).getNotes().equalsIgnoreCase("null")) {
            holder.textdatesdge.setVisibility(View.VISIBLE);
        }
        else {
            holder.textdatesdge.setVisibility(View.GONE);

        }

        return convertView;
    }
    private class ViewHolder {
        protected TextView textdate;
        protected TextView texttopicname;
        protected TextView textdade;
        protected TextView textspeakename;
        protected TextView textqueston;
        protected TextView textdatesdge;

    }
}
