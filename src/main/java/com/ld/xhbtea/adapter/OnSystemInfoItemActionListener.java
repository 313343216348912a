/*
 * Shared by SystemInfoRVAdapter and BBCRVAdapter to report a tapped row's position.
 */
package com.ld.xhbtea.adapter;

public interface OnSystemInfoItemActionListener {
    void OnItemClick(int position);
}
