package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small working replacement for the spinning-wheel library, which no registry here serves,
 * written from the app's own calls: a wheel of equal slices, one an item, under a pointer at the
 * top. It has no touch handling, so it turns only when rotate() is called.
 */
public class SpinningWheelView extends View {
    private static final int[] SLICE_COLORS = {Color.parseColor("#FFCA28"), Color.parseColor("#42A5F5")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] items = new String[0];
    /** Degrees the wheel has turned, clockwise; slice 0 starts here. */
    private float angle;
    private OnRotationListener<String> listener;
    private boolean turning;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40);
    }

    public void setItems(int arrayRes) {
        items = getResources().getStringArray(arrayRes);
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheel a step every interval ms for duration ms, each step a share of maxAngle
     * degrees that shrinks as the time runs out, then reports the item under the pointer. A call
     * while the wheel still turns is ignored.
     */
    public void rotate(final float maxAngle, final long duration, long interval) {
        if (turning) {
            return;
        }
        turning = true;
        listener.onRotation();
        new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                angle = (angle + maxAngle * millisUntilFinished / duration) % 360;
                invalidate();
            }

            @Override
            public void onFinish() {
                turning = false;
                listener.onStopRotation(itemUnderPointer());
            }
        }.start();
    }

    private String itemUnderPointer() {
        float sweep = 360f / items.length;
        // The pointer stands at the top, 270 degrees clockwise from the right-hand side.
        float underPointer = ((270 - angle) % 360 + 360) % 360;
        return items[(int) (underPointer / sweep) % items.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.85f;
        float sweep = 360f / items.length;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        for (int i = 0; i < items.length; i++) {
            paint.setColor(SLICE_COLORS[i % SLICE_COLORS.length]);
            canvas.drawArc(oval, angle + i * sweep, sweep, true, paint);
            double middle = Math.toRadians(angle + (i + 0.5) * sweep);
            paint.setColor(Color.BLACK);
            canvas.drawText(items[i], cx + (float) (radius * 0.65 * Math.cos(middle)),
                    cy + (float) (radius * 0.65 * Math.sin(middle)), paint);
        }
        Path pointer = new Path();
        pointer.moveTo(cx - 24, cy - radius - 24);
        pointer.lineTo(cx + 24, cy - radius - 24);
        pointer.lineTo(cx, cy - radius + 24);
        pointer.close();
        paint.setColor(Color.parseColor("#D32F2F"));
        canvas.drawPath(pointer, paint);
    }

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }
}
