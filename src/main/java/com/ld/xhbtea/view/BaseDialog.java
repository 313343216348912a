/*
 * A subclass passes its layout id to the constructor and implements findViewById(). onCreate
 * inflates that layout, runs the subclass hook, and then wires the shared cancel and confirm
 * views. The listeners are read at click time, so they may be set before or after the dialog is
 * shown.
 */
package com.ld.xhbtea.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ld.xhbtea.R;

/**
 * A dialog showing the given layout. Subclasses fill its views in {@link #findViewById()}, which
 * runs when the dialog is first shown; the layout's tv_cancel and tv_confirm, when present, call
 * the cancel and confirm listeners.
 */
public abstract class BaseDialog extends Dialog {

    private final int layoutId;
    private OnCancelOnclickListener cancelOnclickListener;
    private OnConfirmOnclickListener confirmOnclickListener;

    public BaseDialog(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public interface OnCancelOnclickListener {
        void onCancelClick();
    }

    public interface OnConfirmOnclickListener {
        void onConfirmClick();
    }

    public void setCancelOnclickListener(OnCancelOnclickListener listener) {
        cancelOnclickListener = listener;
    }

    public void setConfirmOnclickListener(OnConfirmOnclickListener listener) {
        confirmOnclickListener = listener;
    }

    /**
     * Looks up and fills the layout's views.
     */
    public abstract void findViewById();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the framework refuses window features requested
        // after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        // Runs after setContentView, so the subclass's lookups find the inflated views.
        findViewById();
        // The int overload inherited from Dialog performs the lookup here; the abstract
        // no-argument method is a separate overload.
        View cancel = findViewById(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before any listener is set does nothing, and the dialog is never
                    // dismissed here, so a listener that wants it closed must dismiss it itself.
                    if (cancelOnclickListener != null) {
                        cancelOnclickListener.onCancelClick();
                    }
                }
            });
        }
        View confirm = findViewById(R.id.tv_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmOnclickListener != null) {
                        confirmOnclickListener.onConfirmClick();
                    }
                }
            });
        }
    }
}
