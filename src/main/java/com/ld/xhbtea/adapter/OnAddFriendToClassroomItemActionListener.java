package com.ld.xhbtea.adapter;

/**
 * Taps on a pickable friend row: its picture, its "+" (not yet ticked) and its tick (ticked).
 */
public interface OnAddFriendToClassroomItemActionListener {
    void OnItemClick(int position);

    void OnItemRlOnckStu(int position);

    void OnItemRlCkStu(int position);
}
