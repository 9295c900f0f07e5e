/*
 * Draws a vertical line through the center of the view with a filled dot near the top, both in one
 * blue paint.
 */
package com.selnerio.esh.view.popanddialog.application.office.stafftrack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轨迹时间线的一节：贯穿整行的竖线，线上一个圆点标出这一条记录。
 */
public class TimeLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F8CFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        // The radius is a quarter of the shorter side. A 40x100 view gives radius 10, a stroke of
        // about 3.3 (never below 2), and a dot centered 20 from the top.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        paint.setStrokeWidth(Math.max(2f, radius / 3f));
        canvas.drawLine(x, 0, x, getHeight(), paint);
        canvas.drawCircle(x, radius * 2, radius, paint);
    }
}
