/*
 * Reports a tap on a friend row of MyFriendsRVAdapter by position.
 */
package com.ld.xhbtea.adapter;

public interface OnMyFriendsItemActionListener {
    void OnItemClick(int position);
}
