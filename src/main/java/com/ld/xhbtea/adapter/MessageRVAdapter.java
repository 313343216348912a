/*
 * Binds invitation beans from GetMyMsgsResponse to RecyclerView rows, loading the sender's picture
 * with Glide and filling the name, message and creation time as the server gives them. Only the
 * join label is clickable; a tap elsewhere on the row does nothing. The join tap passes the
 * holder's current adapter position to OnMessageItemActionListener. The list is held by reference
 * and must be non-null.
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
import com.ld.xhbtea.response.GetMyMsgsResponse;

import java.util.List;

/**
 * Students' invitations: picture, name, message and time, with a join button.
 */
public class MessageRVAdapter extends RecyclerView.Adapter<MessageRVAdapter.ViewHolder> {

    private final Context context;
    private final List<GetMyMsgsResponse.InvitedBean.ListsBean> list;
    private OnMessageItemActionListener onMessageItemActionListener;

    public MessageRVAdapter(Context context, List<GetMyMsgsResponse.InvitedBean.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnMessageItemActionListener(OnMessageItemActionListener listener) {
        onMessageItemActionListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetMyMsgsResponse.InvitedBean.ListsBean item = list.get(position);
        // into cancels the earlier Glide load for this ImageView, so a recycled holder never
        // receives the previous sender's picture late; dontAnimate avoids a fade on reuse.
        Glide.with(context).load(item.getLogo()).dontAnimate().into(holder.ivLogo);
        holder.tvName.setText(item.getNickName());
        holder.tvMsg.setText(item.getMsg());
        holder.tvTime.setText(item.getCreatetime());
        // The listener is checked for null at tap time, so it can be set after binding; the
        // position read here is NO_POSITION (-1) while the row is pending removal.
        holder.tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMessageItemActionListener != null) {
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
        final TextView tvName, tvMsg, tvTime, tvJoin;

        ViewHolder(View v) {
            super(v);
            ivLogo = (ImageView) v.findViewById(R.id.item_message_logo);
            tvName = (TextView) v.findViewById(R.id.item_message_name);
            tvMsg = (TextView) v.findViewById(R.id.item_message_msg);
            tvTime = (TextView) v.findViewById(R.id.item_message_time);
            tvJoin = (TextView) v.findViewById(R.id.item_message_join);
        }
    }
}
