/*
 * Binds GetSysMsg0Response beans to RecyclerView rows, inflating item_system_info once per holder
 * and setting the title, content and createTime text on each bind. The holder caches the three
 * views, so binding does no view lookups. Row taps go through OnSystemInfoItemActionListener, the
 * same interface BBCRVAdapter uses, with the position read at the moment of the tap. The list is
 * held by reference and must be non-null.
 */
package com.ld.xhbtea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ld.xhbtea.R;
import com.ld.xhbtea.response.GetSysMsg0Response;

import java.util.List;

/**
 * System messages: title, text and time; a tap opens the row.
 */
public class SystemInfoRVAdapter extends RecyclerView.Adapter<SystemInfoRVAdapter.ViewHolder> {

    private final Context context;
    private final List<GetSysMsg0Response.ListsBean> list;
    private OnSystemInfoItemActionListener onSystemInfoItemActionListener;

    public SystemInfoRVAdapter(Context context, List<GetSysMsg0Response.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnSystemInfoItemActionListener(OnSystemInfoItemActionListener listener) {
        onSystemInfoItemActionListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetSysMsg0Response.ListsBean item = list.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        holder.tvTime.setText(item.getCreateTime());
        // A new listener object is set on every bind, replacing the one left from the row's
        // previous item. It reads the adapter position at tap time, so that position is
        // NO_POSITION (-1) for a row pending removal.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSystemInfoItemActionListener != null) {
                    onSystemInfoItemActionListener.OnItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle, tvContent, tvTime;

        ViewHolder(View v) {
            super(v);
            tvTitle = (TextView) v.findViewById(R.id.item_system_info_title);
            tvContent = (TextView) v.findViewById(R.id.item_system_info_content);
            tvTime = (TextView) v.findViewById(R.id.item_system_info_time);
        }
    }
}
