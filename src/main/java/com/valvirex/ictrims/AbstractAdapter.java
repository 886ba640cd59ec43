/*
 * Adapts the shared list of abstract models to list rows built from abstract_view, each showing
 * the model's abstract id and title. getView inflates a row only when the ListView offers none to
 * reuse, and caches its text views in a ViewHolder kept in the row's tag. The list is held by
 * reference, so items the caller adds appear once the ListView next asks for its count.
 */
package com.valvirex.ictrims;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.biubiubiu.justifytext.library.JustifyTextView;

public class AbstractAdapter extends BaseAdapter{

    private ArrayList<AbstractModel> dataabstractId;
    private Context context;

    JustifyTextView mJTv;


    public AbstractAdapter(Context context, ArrayList<AbstractModel> dataModelArrayList) {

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
            // With a null root, the true attach flag has no effect and the layout's root params
            // are not resolved against the ListView.
            convertView = ((LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.abstract_view, null, true);

            holder.relmain1 = (RelativeLayout) convertView.findViewById(R.id.relmain1);

            holder.profname = ( TextView) convertView.findViewById(R.id.profname2);
            // The title is shown in the view whose id is sesstime2.
            holder.sesstitles = (TextView) convertView.findViewById(R.id.sesstime2);



            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so only the texts below change.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.profname.setText(dataabstractId.get(position).getAbstract_id());
        holder.sesstitles.setText(dataabstractId.get(position).getTitle());


        return convertView;
    }

    private class ViewHolder {

        RelativeLayout relmain1;
        RelativeLayout relback1;
        RelativeLayout relback;

        protected TextView profname, sesstitles;
        protected TextView profname2, sessdocnamee;
        protected ImageView iv, imgcv;
        protected TextView sesstime2;

    }
}
