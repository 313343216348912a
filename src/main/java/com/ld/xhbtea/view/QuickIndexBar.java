/*
 * Splits the view's height evenly into 27 rows, draws each letter centred in its row, and maps the
 * y of a touch to a row. touchIndex holds the row last reported: that row is drawn in black, no
 * repeat callback is sent while the finger stays in it, and it resets to -1 on release or cancel.
 */
package com.ld.xhbtea.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z and "#" index: touching or sliding over a letter reports it once to the
 * listener.
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchIndex = -1;
    private OnTouchLetterListener onTouchLetterListener;

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        onTouchLetterListener = listener;
    }

    private float cellHeight() {
        // For example, a 540 px high bar gives 540 / 27 = 20 px per row.
        return (float) getHeight() / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            // Places the baseline so the glyph's middle sits at the row's middle; with 20 px rows,
            // row 2, ascent -11 and descent 3, y = 40 + 10 + 4 = 54.
            float y = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            paint.setColor(i == touchIndex ? Color.BLACK : Color.GRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20 px rows, y = 45 gives 2, which is "C"; a y just above the top, such as
                // -5, truncates to 0 and reports "A".
                int index = (int) (event.getY() / cellHeight());
                // Indexes past the bottom are dropped, and the inequality sends one callback per
                // row entered.
                if (index != touchIndex && index >= 0 && index < LETTERS.length) {
                    touchIndex = index;
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onTouchLetter(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                invalidate();
                break;
        }
        // Consuming every event keeps the whole gesture, including MOVE and UP, coming to this
        // view.
        return true;
    }
}
