/*
 * Binds a list of DataModel entries to rows inflated from lv_player, showing each entry's name,
 * city and a Picasso-loaded photo. getView reuses rows through a ViewHolder kept in the view's
 * tag, and it re-attaches three click handlers on every call. Tapping the row saves the entry's cv
 * image and name to shared preferences and opens PersonwiseFilter_Activity2. Tapping the cv icon
 * saves only the cv image and opens My_section. Tapping the photo shows it enlarged in a dialog.
 * These preference files are the only way the chosen entry reaches the next screen.
 */
package com.valvirex.ictrims;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter over a DataModel list with one view type; getView sets every part of a recycled row view.
 */
public class ListAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, not copied, and every getter below reads it directly.
     */
    private Context context;
    private ArrayList<DataModel> dataModelArrayList;
    public ListAdapter(Context context, ArrayList<DataModel> dataModelArrayList) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
    }
    /**
     * With a single view type, any recycled convertView has the lv_player layout and a ViewHolder
     * tag, which getView relies on when it casts the tag.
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
        return dataModelArrayList.size();
    }
    @Override
    public Object getItem(int position) {
        return dataModelArrayList.get(position);
    }
    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its views are looked up once. A recycled row takes its holder
        // from the tag, which skips the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.lv_player, null, true);
            holder.iv = (ImageView) convertView.findViewById(R.id.imgprofile);
            holder.profname = (TextView) convertView.findViewById(R.id.profname);
            holder.tvcountry = (TextView) convertView.findViewById(R.id.location);
            holder.imgcv = (ImageView)convertView.findViewById(R.id.imgcv);
            holder.tetetrels = (RelativeLayout)convertView.findViewById(R.id.tetetrels);
            holder.tetetrel = (RelativeLayout) convertView.findViewById(R.id.tetetrel);
            holder.relmain1 = (RelativeLayout) convertView.findViewById(R.id.relmain1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are set on every call, not only at inflation, so a recycled row's handlers use
        // this position rather than the one the row was first built for.
        holder.relmain1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cvimage=dataModelArrayList.get(position).getCv_image();
                // commit writes synchronously, so both values are stored before the next activity
                // starts.
                SharedPreferences sharedPreferences1= context.getSharedPreferences("cvimage",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1=sharedPreferences1.edit();
                editor1.putString("cvimg",cvimage);
                editor1.commit();
                String namess = dataModelArrayList.get(position).getName();
                SharedPreferences sharedPreferences= context.getSharedPreferences("chairperson", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("chairp",namess);
                editor.commit();
                Intent i = new Intent(context,PersonwiseFilter_Activity2.class);
                context.startActivity(i);
            }
        });
        holder.imgcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("mytag", "cv image clicked");
                String cvimage=dataModelArrayList.get(position).getCv_image();
                SharedPreferences sharedPreferences= context.getSharedPreferences("cvimage",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("cvimg",cvimage);
                editor.commit();
                Intent intimg=new Intent(context,My_section.class);
                context.startActivity(intimg);

            }
        });
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String photo = dataModelArrayList.get(position).getPhoto();
                Log.d("ggggggg", "" + photo);
                    // A new dialog is built on each tap and loads the same photo URL into its
                    // image view.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_rounded2);
                    ImageView imgview = (ImageView) dialog.findViewById(R.id.imgview);
                    Picasso.get()
                            .load(dataModelArrayList.get(position).getPhoto())
                            .into(imgview);
                    dialog.show();
            }
        });
        holder.profname.setText(dataModelArrayList.get(position).getName());
        holder.tvcountry.setText(dataModelArrayList.get(position).getCity());
        Picasso.get()
                .load(dataModelArrayList.get(position).getPhoto())
                .into(holder.iv);
        // Both layouts are set each time because a recycled row may still hold the other state. A
        // photo equal to the fixed faculty URL ending in null shows tetetrels and hides tetetrel,
        // and any other photo does the reverse.
        if (dataModelArrayList.get(position).getPhoto().equals("https://www.conference.example/img/faculty/null") && dataModelArrayList.get(position).getPhoto().equals("https://www.conference.example/img/faculty/null")) {
            holder.tetetrels.setVisibility(View.VISIBLE);
            holder.tetetrel.setVisibility(View.GONE);
        } else {
            holder.tetetrels.setVisibility(View.GONE);
            holder.tetetrel.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    private class ViewHolder {
        protected ImageView iv1, iv, imgcv;
        protected RelativeLayout tetetrel, tetetrels, relmain1;
        protected TextView tvcity, tvcountry, profname;
    }
}
