/*
 * A pad the customer signs on with a finger: each stroke is drawn onto a bitmap, which
 * getSignatureBitmap returns on a white background. The listener hears when a stroke starts,
 * when one is drawn and when the pad is cleared.
 */
package com.selnerio.esh.view.popanddialog.workorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignaturePad extends View {
    /**
     * One paint serves both the screen and the exported bitmap, so the two look alike.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds every stroke; each ACTION_DOWN starts a new subpath, so earlier strokes stay until
     * clear.
     */
    private final Path path = new Path();
    private OnSignedListener listener;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    public void clear() {
        path.reset();
        invalidate();
        if (listener != null) {
            listener.onClear();
        }
    }

    public Bitmap getSignatureBitmap() {
        // Width and height are at least 1 because createBitmap throws on zero, which a pad not yet
        // laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is drawn first so the strokes are not exported on a transparent background.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture while a stroke is drawn.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(event.getX(), event.getY());
                if (listener != null) {
                    listener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Points are joined by straight segments, one per move event received.
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                if (listener != null) {
                    listener.onSigned();
                }
                break;
            default:
                // Other actions, such as cancel, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what makes the view receive the rest of the gesture.
        return true;
    }

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }
}
