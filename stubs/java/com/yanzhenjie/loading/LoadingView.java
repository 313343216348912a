package com.yanzhenjie.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the loading indicator that recyclerview-swipe's load-more footer inflates: three
 * dots in the colours the footer sets (still, not animated).
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.GRAY, Color.GRAY, Color.GRAY};

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleColors(int color1, int color2, int color3) {
        colors = new int[]{color1, color2, color3};
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getHeight() / 2f, getWidth() / 10f);
        for (int i = 0; i < 3; i++) {
            paint.setColor(colors[i]);
            canvas.drawCircle(getWidth() * (i + 1) / 4f, getHeight() / 2f, radius, paint);
        }
    }
}
