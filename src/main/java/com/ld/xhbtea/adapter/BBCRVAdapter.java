/*
 * Supplies RecyclerView rows for a list of notice beans, inflating item_bbc once per holder and
 * filling the content and creation time on each bind. The list is held by reference, so the owner
 * changes it and notifies the adapter itself; it must not be null, since getItemCount reads its
 * size directly. A row tap is forwarded to the listener by current position, and taps are ignored
 * while no listener is set.
 */
package com.ld.xhbtea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ld.xhbtea.R;
import com.ld.xhbtea.response.GetBBCListsResponse;

import java.util.List;

/**
 * A room's notices: text and time; a tap opens the notice.
 */
public class BBCRVAdapter extends RecyclerView.Adapter<BBCRVAdapter.ViewHolder> {

    private final Context context;
    private final List<GetBBCListsResponse.ListsBean> list;
    private OnSystemInfoItemActionListener onSystemInfoItemActionListener;

    public BBCRVAdapter(Context context, List<GetBBCListsResponse.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnSystemInfoItemActionListener(OnSystemInfoItemActionListener listener) {
        onSystemInfoItemActionListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bbc, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetBBCListsResponse.ListsBean item = list.get(position);
        holder.tvContent.setText(item.getMContent());
        holder.tvTime.setText(item.getCreatetime());
        // holder.getAdapterPosition() is read at tap time, so it reflects inserts or removals made
        // since binding; it is RecyclerView.NO_POSITION (-1) while the row is pending removal.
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
        final TextView tvContent, tvTime;

        ViewHolder(View v) {
            super(v);
            tvContent = (TextView) v.findViewById(R.id.item_bbc_content);
            tvTime = (TextView) v.findViewById(R.id.item_bbc_time);
        }
    }
}
