// Stand-in for controlwear's virtual-joystick-android JoystickView, written for this project.
package io.github.controlwear.virtual.joystick.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round stick: each touch reports its angle and strength, a release reports (0, 0).
 */
public class JoystickView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnMoveListener listener;
    private float knobX;
    private float knobY;

    public interface OnMoveListener {
        /**
         * angle: degrees counter-clockwise from the right (90 = up); strength: 0..100.
         */
        void onMove(int angle, int strength);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx + knobX, cy + knobY, radius / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        int action = event.getActionMasked();
        boolean release = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        float dx = release ? 0 : event.getX() - cx;
        float dy = release ? 0 : event.getY() - cy;
        double distance = Math.hypot(dx, dy);
        double scale = distance > radius ? radius / distance : 1;
        knobX = (float) (dx * scale);
        knobY = (float) (dy * scale);
        invalidate();
        if (listener != null) {
            int angle = (int) Math.toDegrees(Math.atan2(-dy, dx));
            // The listener hears only real touch events here; the library's view also repeats
            // onMove on a timer, every 50 ms by default, while the stick is held.
            listener.onMove(angle < 0 ? angle + 360 : angle, (int) Math.min(100, distance * 100 / radius));
        }
        return true;
    }
}
