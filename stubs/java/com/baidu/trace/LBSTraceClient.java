/*
 * Stand-in for Baidu trace's LBSTraceClient (com.baidu.trace), not the real library, which no registry serves.
 * There is no trace service: the client keeps the points it gathers itself. While gathering it takes the position this machine is set to (BDLocation.fromSetting) every gather interval, with the custom attributes, as the latest point of the trace's entity; entity list queries answer from the entities it keeps. Callbacks come on the main thread with status 0.
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.OnCustomAttributeListener;
import com.baidu.trace.model.OnTraceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LBSTraceClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, EntityInfo> entities = new LinkedHashMap<>();
    private Trace trace;
    private OnTraceListener traceListener;
    private OnCustomAttributeListener attributeListener;
    private int gatherInterval = 5;
    private final Runnable gather = new Runnable() {
        @Override
        public void run() {
            BDLocation location = BDLocation.fromSetting();
            if (trace != null && location != null) {
                long now = System.currentTimeMillis() / 1000;
                Map<String, String> columns = attributeListener != null ? attributeListener.onTrackAttributeCallback(now) : null;
                entities.put(trace.entityName, new EntityInfo(trace.entityName, location.getLatitude(), location.getLongitude(),
                        now, columns != null ? columns : new HashMap<>()));
            }
            handler.postDelayed(this, gatherInterval * 1000L);
        }
    };

    public LBSTraceClient(Context context) {
    }

    public void setOnTraceListener(OnTraceListener listener) {
        traceListener = listener;
    }

    public void setOnCustomAttributeListener(OnCustomAttributeListener listener) {
        attributeListener = listener;
    }

    /** Seconds between gathered points, and between uploads (nothing is uploaded here). */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = Math.max(gatherInterval, 1);
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        if (listener != null) {
            traceListener = listener;
        }
        handler.post(() -> {
            if (traceListener != null) {
                traceListener.onStartTraceCallback(0, "成功");
            }
        });
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        handler.removeCallbacks(gather);
        this.trace = null;
        if (listener != null) {
            handler.post(() -> listener.onStopTraceCallback(0, "成功"));
        }
    }

    public void startGather(OnTraceListener listener) {
        handler.removeCallbacks(gather);
        handler.post(gather);
        if (listener != null) {
            handler.post(() -> listener.onStartGatherCallback(0, "成功"));
        }
    }

    public void stopGather(OnTraceListener listener) {
        handler.removeCallbacks(gather);
        if (listener != null) {
            handler.post(() -> listener.onStopGatherCallback(0, "成功"));
        }
    }

    /** Stops any position taking. */
    public void stopRealTimeLoc() {
        handler.removeCallbacks(gather);
    }

    public void queryEntityList(EntityListRequest request, OnEntityListener listener) {
        EntityListResponse response = EntityListResponse.answer(request, new ArrayList<>(entities.values()));
        handler.post(() -> listener.onEntityListCallback(response));
    }
}
