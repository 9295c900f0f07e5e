/*
 * Stand-in for Baidu map's MapView (com.baidu.mapapi.map), not the real library, which no registry serves.
 * No map tiles: a plain panel that draws the map's markers and the user's position as dots around the centre (Web Mercator scale of the zoom level), and turns a tap into a marker click or a map click.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public BaiduMap getMap() {
        return map;
    }

    /** There are no zoom controls to show. */
    public void showZoomControls(boolean show) {
    }

    /** Nothing is drawn in the background, so there is nothing to pause or resume. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.zoom) / 360;
    }

    private float x(LatLng point) {
        return (float) (getWidth() / 2.0 + (point.longitude - map.center.longitude) * pixelsPerDegree());
    }

    private float y(LatLng point) {
        return (float) (getHeight() / 2.0 - (point.latitude - map.center.latitude) * pixelsPerDegree());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map.center == null) {
            return;
        }
        paint.setColor(Color.rgb(0xD0, 0x30, 0x30));
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).position != null) {
                Marker marker = (Marker) overlay;
                canvas.drawCircle(x(marker.position), y(marker.position), radius * marker.scale, paint);
            }
        }
        if (map.myLocationEnabled && map.myLocation != null) {
            paint.setColor(Color.rgb(0x20, 0x60, 0xD0));
            LatLng me = new LatLng(map.myLocation.latitude, map.myLocation.longitude);
            canvas.drawCircle(x(me), y(me), radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP || map.center == null) {
            return true;
        }
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = map.overlays.get(i);
            if (overlay instanceof Marker && ((Marker) overlay).position != null) {
                Marker marker = (Marker) overlay;
                if (Math.hypot(x(marker.position) - event.getX(), y(marker.position) - event.getY()) <= radius * 2) {
                    if (map.markerClickListener != null) {
                        map.markerClickListener.onMarkerClick(marker);
                    }
                    return true;
                }
            }
        }
        if (map.mapClickListener != null) {
            double ppd = pixelsPerDegree();
            map.mapClickListener.onMapClick(new LatLng(map.center.latitude - (event.getY() - getHeight() / 2.0) / ppd,
                    map.center.longitude + (event.getX() - getWidth() / 2.0) / ppd));
        }
        return true;
    }
}
