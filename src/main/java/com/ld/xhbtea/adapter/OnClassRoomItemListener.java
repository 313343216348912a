package com.ld.xhbtea.adapter;

/**
 * Taps on a room row of the classroom list: the row, its change button and its start button.
 */
public interface OnClassRoomItemListener {
    void OnClassroomItemClick(int position);

    void OnChangeClick(int position);

    void OnKSSKClick(int position);
}
