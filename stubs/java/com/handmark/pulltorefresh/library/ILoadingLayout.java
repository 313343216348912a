package com.handmark.pulltorefresh.library;

/**
 * Stand-in for PullToRefresh's loading label (the text shown at an end while it refreshes).
 */
public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
