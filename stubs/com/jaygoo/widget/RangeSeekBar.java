// Stand-in for jaygoo's RangeSeekBar library (com.jaygoo.widget), written for this project.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A single-thumb bar over android:min..android:max (default 0..100) that moves in whole steps.
 */
public class RangeSeekBar extends View {
    private final float min;
    private final float max;
    private float value;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sorted attribute ids: max comes before min.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
        // This stub takes its bounds from android:max and android:min; the library reads its own
        // rsb_min and rsb_max attributes.
        max = a.getFloat(0, 100);
        min = a.getFloat(1, 0);
        a.recycle();
        value = min;
    }

    public void setProgress(float progress) {
        value = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(r / 3);
        canvas.drawLine(r, r, getWidth() - r, r, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(r + (getWidth() - 2 * r) * (value - min) / (max - min), r, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = getHeight() / 2f;
        float fraction = (event.getX() - r) / (getWidth() - 2 * r);
        value = Math.max(min, Math.min(max, min + Math.round(fraction * (max - min))));
        invalidate();
        if (listener == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStartTrackingTouch(this, true);
                listener.onRangeChanged(this, value, value, true);
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onRangeChanged(this, value, value, true);
                break;
            case MotionEvent.ACTION_UP:
                listener.onRangeChanged(this, value, value, true);
                listener.onStopTrackingTouch(this, true);
                break;
        }
        return true;
    }
}
