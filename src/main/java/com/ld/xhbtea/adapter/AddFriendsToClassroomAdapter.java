/*
 * Binds a list of Friend rows into a ListView, building or reusing one row view per position and
 * forwarding taps on three controls to a single listener by position. The adapter keeps the
 * caller's list itself, not a copy. getView reads ischeck fresh on every bind, so after the owning
 * screen flips a friend's ischeck it has to refresh the list (notifyDataSetChanged) before the "+"
 * and tick swap on screen.
 */
package com.ld.xhbtea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ld.xhbtea.R;
import com.ld.xhbtea.bean.Friend;

import java.util.List;

/**
 * Friends to pick for a room (a ListView adapter): the initial heads the first row of each
 * letter; a "+" shows while a friend is not ticked (ischeck 0), a tick once ticked (ischeck 1).
 */
public class AddFriendsToClassroomAdapter extends BaseAdapter {

    private final Context context;
    private final List<Friend> list;
    /**
     * Null until set; taps made before then are dropped by the null checks below.
     */
    private OnAddFriendToClassroomItemActionListener listener;

    public AddFriendsToClassroomAdapter(Context context, List<Friend> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnAddFriendToClassroomItemActionListener(OnAddFriendToClassroomItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so they do not stay attached to a friend when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A reused view is fully re-bound below: both visibility branches and all three click
        // listeners are set on every call, so a recycled row never keeps another friend's header,
        // tick or tap target.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_add_friends, null);
        }
        Friend friend = list.get(position);
        TextView tvLetter = (TextView) convertView.findViewById(R.id.item_add_friends_letter);
        // A header shows when a row's initial differs from the row above, which groups correctly
        // only if the list is sorted (Friend.compareTo); e.g. initials A, A, B show headers at
        // rows 0 and 2. pinYin must be non-null from row 1 on, or equals throws.
        boolean first = position == 0 || !friend.pinYin.equals(list.get(position - 1).pinYin);
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(friend.pinYin);
        ImageView ivLogo = (ImageView) convertView.findViewById(R.id.item_add_friends_logo);
        Glide.with(context).load(friend.getLogo()).dontAnimate().into(ivLogo);
        ((TextView) convertView.findViewById(R.id.item_add_friends_name)).setText(friend.name);
        ((TextView) convertView.findViewById(R.id.item_add_friends_id)).setText("ID:" + friend.getIDForDF());
        View add = convertView.findViewById(R.id.item_add_friends_add);
        View ticked = convertView.findViewById(R.id.item_add_friends_ticked);
        add.setVisibility(friend.getIscheck() == 1 ? View.GONE : View.VISIBLE);
        ticked.setVisibility(friend.getIscheck() == 1 ? View.VISIBLE : View.GONE);
        // position is captured per bind, so a tap reports the position this view was last bound
        // to.
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(position);
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemRlOnckStu(position);
                }
            }
        });
        ticked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemRlCkStu(position);
                }
            }
        });
        return convertView;
    }
}
