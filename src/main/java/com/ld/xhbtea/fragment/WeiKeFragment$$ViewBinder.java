/*
 * Binds the fragment's grid and tip views by id, failing with the named field when a required view
 * is missing, and unbind sets both fields back to null.
 */
package com.ld.xhbtea.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ld.xhbtea.R;

public class WeiKeFragment$$ViewBinder<T extends WeiKeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_casevideo, "field 'gvCasevideo'");
        target.gvCasevideo = finder.castView(view, R.id.gv_casevideo, "field 'gvCasevideo'");
        view = finder.findRequiredView(source, R.id.ll_ts, "field 'llTs'");
        target.llTs = finder.castView(view, R.id.ll_ts, "field 'llTs'");
    }

    /**
     * Reached through ButterKnife.unbind in onDestroyView, so the fragment keeps no view
     * references once its view is gone.
     */
    @Override
    public void unbind(T target) {
        target.gvCasevideo = null;
        target.llTs = null;
    }
}
