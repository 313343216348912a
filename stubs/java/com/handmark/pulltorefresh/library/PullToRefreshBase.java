package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the PullToRefresh library's base: a vertical LinearLayout holding the refreshable
 * view between a start and an end label. No gesture drives it under a test, so {@link #pullUp()}
 * does what a finished pull from the bottom does: show the end label and call the listener.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout startLayout;
    private final LoadingLayout endLayout;
    private OnRefreshListener2<T> onRefreshListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        startLayout = new LoadingLayout(context);
        endLayout = new LoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(startLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(endLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (includeStart) {
                    startLayout.setText(refreshingLabel);
                }
                if (includeEnd) {
                    endLayout.setText(refreshingLabel);
                }
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
            }
        };
    }

    /** What a pull from the bottom does once released. */
    public void pullUp() {
        endLayout.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onPullUpToRefresh(this);
        }
    }

    public void onRefreshComplete() {
        startLayout.setVisibility(GONE);
        endLayout.setVisibility(GONE);
    }

    /**
     * The label at one end. The pull and release labels show only while a finger drags, which
     * does not happen here; the refreshing label shows while it refreshes.
     */
    private static class LoadingLayout extends TextView {
        LoadingLayout(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setText("加载中…");
            setVisibility(GONE);
        }
    }
}
