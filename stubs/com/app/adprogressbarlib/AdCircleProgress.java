/*
 * Draws a light gray ring, then a green arc from the top sweeping progress percent of it, then the
 * text.
 */
package com.app.adprogressbarlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the AdCircleProgress library, which no registry here serves: a circular progress
 * view that draws its progress (0 to 100) as an arc and its text in the middle.
 */
public class AdCircleProgress extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public AdCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void setAdProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.set(3, 3, getWidth() - 3, getHeight() - 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.rgb(0x38, 0x8E, 0x3C));
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
        super.onDraw(canvas);
    }
}
