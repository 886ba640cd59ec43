/*
 * Builds RecyclerView rows from a list of NotificationData. onCreateViewHolder inflates
 * notification_item once per holder, and onBindViewHolder refills that holder's three cached
 * TextViews for each position it is reused for. The adapter keeps a reference to the caller's
 * list, not a copy, so row count and contents follow that list. Changes show on screen only after
 * the caller notifies the adapter.
 */
package com.valvirex.ictrims.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.ictrims.R;
import com.valvirex.ictrims.model.notificationData.NotificationData;

import java.util.List;

/**
 * One row per notification, showing its title, content and created_at date. A tap on a row is
 * handed to the caller's onItemclick with the row's position and data.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private Context context;
    private List<NotificationData> list;
    private onItemclick listener;

    public interface onItemclick {
        void onItemClicked(int position, NotificationData data);
    }

    public NotificationAdapter(Context context, List<NotificationData> list, onItemclick listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout parameters are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.notification_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        NotificationData data = list.get(position);
        holder.texttitle.setText(data.getTitle());
        holder.textcontent.setText(data.getContent());
        holder.textdate.setText(data.getCreated_at());
        // A fresh listener is set on each bind, replacing the one left on a recycled row from its
        // earlier item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time instead of using the bound position, because
                // the row may have moved since binding. NO_POSITION is skipped, so list.get is
                // never called with -1 while a row is being removed.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(pos, list.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is read from the list on each call, so it matches the list's current size.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once in the constructor, so binding does no findViewById calls.
         */
        TextView texttitle, textcontent, textdate;

        ViewHolder(View itemView) {
            super(itemView);
            texttitle = itemView.findViewById(R.id.texttitle);
            textcontent = itemView.findViewById(R.id.textcontent);
            textdate = itemView.findViewById(R.id.textdate);
        }
    }
}
