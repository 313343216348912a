/*
 * Shows a RecyclerView list of group member beans from GetMyFriendsResponse, loading each picture
 * through Glide and setting the nickname and "ID:" plus the display id. The whole row is tappable
 * and reports its position through OnMessageItemActionListener.OnItemGoinApply, the same listener
 * type MessageRVAdapter uses for its join label. The list must not be null, because getItemCount
 * reads its size directly.
 */
package com.ld.xhbtea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ld.xhbtea.R;
import com.ld.xhbtea.response.GetMyFriendsResponse;

import java.util.List;

/**
 * The members of the account's group: picture, name and ID; a tap reports the row.
 */
public class JGFriendsRVAdapter extends RecyclerView.Adapter<JGFriendsRVAdapter.ViewHolder> {

    private final Context context;
    private final List<GetMyFriendsResponse.ListsBeanX.ListsBean> list;
    private OnMessageItemActionListener onMessageItemActionListener;

    public JGFriendsRVAdapter(Context context, List<GetMyFriendsResponse.ListsBeanX.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnMessageItemActionListener(OnMessageItemActionListener listener) {
        onMessageItemActionListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jg_friends, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetMyFriendsResponse.ListsBeanX.ListsBean item = list.get(position);
        // Glide's into cancels any earlier load aimed at the same ImageView, so a late load for
        // this holder's previous member cannot land in the recycled view; dontAnimate skips the
        // fade-in on reuse.
        Glide.with(context).load(item.getLogo()).dontAnimate().into(holder.ivLogo);
        holder.tvName.setText(item.getNickName());
        holder.tvId.setText("ID:" + item.getIDForDF());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMessageItemActionListener != null) {
                    // The position is read at tap time and may be NO_POSITION (-1) for a row being
                    // removed.
                    onMessageItemActionListener.OnItemGoinApply(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivLogo;
        final TextView tvName, tvId;

        ViewHolder(View v) {
            super(v);
            ivLogo = (ImageView) v.findViewById(R.id.item_jg_friends_logo);
            tvName = (TextView) v.findViewById(R.id.item_jg_friends_name);
            tvId = (TextView) v.findViewById(R.id.item_jg_friends_id);
        }
    }
}
