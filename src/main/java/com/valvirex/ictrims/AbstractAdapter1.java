/*
 * Adapts the list of abstract models to detailed rows from abstract_view1. Each row's eight text
 * views show the abstract id, title, co-author names, city, aim, methodology, result and
 * conclusion. getView inflates a row only when none is offered for reuse, caches its views in a
 * ViewHolder stored in the row's tag, and then rebinds the texts from the model at that position.
 * Text sizes are set once at inflation, so recycled rows keep them.
 */
package com.valvirex.ictrims;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AbstractAdapter1 extends BaseAdapter{

    private ArrayList<AbstractModel> dataabstractId;
    private Context context;
    /**
     * These hold the section views of the most recently inflated row only; each inflation
     * overwrites them.
     */
    private TextView mJTv;
    private TextView mJTv1;
    private TextView mJTv2;
    private TextView mJTv3;

    public AbstractAdapter1(Context context, ArrayList<AbstractModel> dataModelArrayList) {

        this.context = context;
        dataabstractId = dataModelArrayList;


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
        return dataabstractId.size();

    }

    @Override
    public Object getItem(int position)
    {
        return dataabstractId.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.abstract_view1, null, true);

             holder.relmain1 = (RelativeLayout) convertView.findViewById(R.id.relmain1);
            holder.profname2 = ( TextView) convertView.findViewById(R.id.profname2);
            holder.profname2s = (TextView) convertView.findViewById(R.id.profname2s);
            holder.profname2ss = (TextView) convertView.findViewById(R.id.profname2ss);
            holder.profname2s3 = (TextView) convertView.findViewById(R.id.profname2s3);
            holder.profname2s4 = (TextView) convertView.findViewById(R.id.profname2s4);
            holder.profname2s5 = (TextView) convertView.findViewById(R.id.profname2s5);
            holder.profname2s6 = (TextView) convertView.findViewById(R.id.profname2s6);
            holder.profname2s7 = (TextView) convertView.findViewById(R.id.profname2s7);

            // These look up the same views just stored in the holder, profname2s4 to profname2s7.
            mJTv = (TextView) convertView.findViewById(R.id.profname2s4);
            mJTv1 = (TextView) convertView.findViewById(R.id.profname2s5);
            mJTv2 = (TextView) convertView.findViewById(R.id.profname2s6);
            mJTv3 = (TextView) convertView.findViewById(R.id.profname2s7);

            // Aim, methodology and result are set to 14 sp, while the conclusion view, mJTv3,
            // keeps the size from the layout. This runs only for new rows, and recycled rows keep
            // their views, so every row shown ends up with these sizes.
            mJTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            mJTv1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            mJTv2.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each field is read from the model at this position on every call, so a recycled row
        // never keeps text from its previous item.
        holder.profname2.setText(dataabstractId.get(position).getAbstract_id());
        holder.profname2s.setText(dataabstractId.get(position).getTitle());
        holder.profname2ss.setText(dataabstractId.get(position).getCo_au_name());
        holder.profname2s3.setText(dataabstractId.get(position).getCity());
        holder.profname2s4.setText(dataabstractId.get(position).getAim_obj());
        holder.profname2s5.setText(dataabstractId.get(position).getMethodology());
        holder.profname2s6.setText(dataabstractId.get(position).getResult());
        holder.profname2s7.setText(dataabstractId.get(position).getConclusion());



        return convertView;
    }

    private class ViewHolder {

        RelativeLayout relmain1;


        protected TextView profname2, profname2s, profname2ss, profname2s3, profname2s4, profname2s5, profname2s6, profname2s7;
        protected TextView profname, sesstitles;
        protected ImageView iv;

    }
}
