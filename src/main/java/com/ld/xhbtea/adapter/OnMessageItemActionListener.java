package com.ld.xhbtea.adapter;

/**
 * A tap on a row's join action (an invitation) or on the row (a group member).
 */
public interface OnMessageItemActionListener {
    void OnItemGoinApply(int position);
}
