/*
 * RecyclerView version of the friend rows. Each bind decides whether to show the initial header,
 * loads the picture with Glide and fills the name and "ID:" text. Only the content view is
 * clickable, not the header letter above it, and a tap reports the holder's current position
 * through OnMyFriendsItemActionListener. The grouping relies on the list being sorted by initial,
 * so that equal initials sit together.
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
import com.ld.xhbtea.bean.Friend;

import java.util.List;

/**
 * Friends: the initial heads the first row of each letter; picture, name and ID; a tap opens the
 * friend.
 */
public class MyFriendsRVAdapter extends RecyclerView.Adapter<MyFriendsRVAdapter.ViewHolder> {

    private final Context context;
    private final List<Friend> list;
    private OnMyFriendsItemActionListener onMyFriendsItemActionListener;

    public MyFriendsRVAdapter(Context context, List<Friend> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnMyFriendsItemActionListener(OnMyFriendsItemActionListener listener) {
        onMyFriendsItemActionListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_friends, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Friend friend = list.get(position);
        // A header shows when the initial differs from the row above; e.g. initials A, A, B show
        // headers at positions 0 and 2. pinYin must be non-null for rows after the first, or
        // equals throws.
        boolean first = position == 0 || !friend.pinYin.equals(list.get(position - 1).pinYin);
        // Visibility is set both ways on every bind, so a recycled holder never keeps the previous
        // row's header. Because the header depends on the row above, a single insert or remove
        // also requires rebinding the row below (for example notifyItemChanged), or that row's
        // header can be stale.
        holder.tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.tvLetter.setText(friend.pinYin);
        Glide.with(context).load(friend.getLogo()).dontAnimate().into(holder.ivLogo);
        holder.tvName.setText(friend.name);
        holder.tvId.setText("ID:" + friend.getIDForDF());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyFriendsItemActionListener != null) {
                    onMyFriendsItemActionListener.OnItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View content;
        final ImageView ivLogo;
        final TextView tvLetter, tvName, tvId;

        ViewHolder(View v) {
            super(v);
            tvLetter = (TextView) v.findViewById(R.id.item_my_friends_letter);
            content = v.findViewById(R.id.item_my_friends_content);
            ivLogo = (ImageView) v.findViewById(R.id.item_my_friends_logo);
            tvName = (TextView) v.findViewById(R.id.item_my_friends_name);
            tvId = (TextView) v.findViewById(R.id.item_my_friends_id);
        }
    }
}
