/*
 * Reports a tap on a room row of ChooseClassroomListRvAdapter by position.
 */
package com.ld.xhbtea.adapter;

public interface OnChooseClassRoomItemListener {
    void OnClassroomItemClick(int position);
}
