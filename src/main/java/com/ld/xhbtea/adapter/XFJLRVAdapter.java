/*
 * Binds GetSysMsg2Response beans to read-only RecyclerView rows, inflating item_xfjl and setting
 * the title, content and createTime on each bind. Unlike SystemInfoRVAdapter it has no listener,
 * so rows do not react to taps. The list is kept by reference: after the owner adds records it
 * must notify the adapter, and a null list would throw in getItemCount.
 */
package com.ld.xhbtea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ld.xhbtea.R;
import com.ld.xhbtea.response.GetSysMsg2Response;

import java.util.List;

/**
 * Credit consumption records: title, text and time.
 */
public class XFJLRVAdapter extends RecyclerView.Adapter<XFJLRVAdapter.ViewHolder> {

    private final Context context;
    private final List<GetSysMsg2Response.ListsBean> list;

    public XFJLRVAdapter(Context context, List<GetSysMsg2Response.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xfjl, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetSysMsg2Response.ListsBean item = list.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        // A null field leaves the TextView empty, since TextView shows null text as an empty
        // string.
        holder.tvTime.setText(item.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle, tvContent, tvTime;

        ViewHolder(View v) {
            super(v);
            tvTitle = (TextView) v.findViewById(R.id.item_xfjl_title);
            tvContent = (TextView) v.findViewById(R.id.item_xfjl_content);
            tvTime = (TextView) v.findViewById(R.id.item_xfjl_time);
        }
    }
}
