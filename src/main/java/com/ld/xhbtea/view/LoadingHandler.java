/*
 * One dialog is built on the first showLoading call and reused afterwards; later calls only change
 * the text and show the dialog again if it is hidden. hideLoading dismisses the dialog without
 * discarding it, so the next showLoading brings back the same views.
 */
package com.ld.xhbtea.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal loading box (spinner and an optional line of text) over the activity.
 */
public class LoadingHandler {

    private final Activity activity;
    private Dialog dialog;
    private TextView tvTag;

    public LoadingHandler(Activity activity) {
        this.activity = activity;
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String tag) {
        // Showing a dialog over a finishing activity can fail, so the call is skipped.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            float dp = activity.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            // Twenty density-independent pixels; at density 3 this is 60 px on each side.
            int pad = (int) (20 * dp);
            box.setPadding(pad, pad, pad, pad);
            box.setBackgroundColor(0xCC000000);
            box.addView(new ProgressBar(activity));
            tvTag = new TextView(activity);
            tvTag.setTextColor(Color.WHITE);
            box.addView(tvTag);
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            // The dialog cannot be cancelled, so back and outside taps leave it up, and only
            // hideLoading closes it.
            dialog.setCancelable(false);
            // The transparent window background leaves only the dark box visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        updateLoading(tag);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void updateLoading(String tag) {
        // tvTag is null until the first showLoading, so an earlier update does nothing.
        if (tvTag != null) {
            tvTag.setText(tag == null ? "" : tag);
            // A null or empty tag hides the text line, leaving only the spinner.
            tvTag.setVisibility(tag == null || tag.isEmpty() ? TextView.GONE : TextView.VISIBLE);
        }
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
