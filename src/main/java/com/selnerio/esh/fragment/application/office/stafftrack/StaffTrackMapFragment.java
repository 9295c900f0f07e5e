/*
 * Shows one employee's track points for one day as markers on a Baidu map, with a one-line
 * summary. A load needs both the employee and a created view, so setTrackInfo, setDate and
 * onViewCreated each try it, and whichever comes last starts the request. The answer is passed to
 * onTracks, which a subclass can override to show the same points differently. The MapView follows
 * this fragment's lifecycle callbacks and is released with the view.
 */
package com.selnerio.esh.fragment.application.office.stafftrack;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnerio.esh.R;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.stafftrack.StaffTrackInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 员工轨迹 · 地图：取一名员工某一天（默认今天）的历史轨迹点，在地图上按时间顺序标出。
 * 文字页继承它，只换展示方式。
 */
public class StaffTrackMapFragment extends Fragment {

    private StaffTrackInfo trackInfo;
    /**
     * Defaults to the day the fragment is created. The value is sent as the date parameter
     * unchanged.
     */
    private String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private MapView mv_staff_track;
    private TextView tv_staff_track_summary;

    /**
     * A subclass may supply another layout. initView and onTracks here expect the map and summary
     * views to be in it.
     */
    protected int getLayoutId() {
        return R.layout.fragment_staff_track_map;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        loadTracks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mv_staff_track is null before initView and after onDestroyView, so the map is only
        // resumed or paused while it exists.
        if (mv_staff_track != null) {
            mv_staff_track.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mv_staff_track != null) {
            mv_staff_track.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mv_staff_track != null) {
            // Destroyed together with the view and then cleared, so later lifecycle calls skip it.
            mv_staff_track.onDestroy();
            mv_staff_track = null;
        }
        super.onDestroyView();
    }

    protected void initView(View view) {
        mv_staff_track = (MapView) view.findViewById(R.id.mv_staff_track);
        tv_staff_track_summary = (TextView) view.findViewById(R.id.tv_staff_track_summary);
    }

    /** 要看轨迹的员工 */
    public void setTrackInfo(StaffTrackInfo trackInfo) {
        this.trackInfo = trackInfo;
        loadTracks();
    }

    /** 要看的日期，yyyy-MM-dd */
    public void setDate(String date) {
        this.date = date;
        loadTracks();
    }

    private void loadTracks() {
        // Returning early here is normal: an employee set before the view exists is loaded later
        // from onViewCreated.
        if (trackInfo == null || getView() == null) {
            return;
        }
        // The employee is identified by trackInfo's ID, appended right after the base constant and
        // followed by the date.
        HttpRequestUtils.get(ConstantValue.getStaffTracks + trackInfo.getID() + "&date=" + date, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JsonObject bean = new JsonParser().parse(result).getAsJsonObject();
                List<JsonObject> points = new ArrayList<>();
                // A non-zero code yields an empty list, but onTracks still runs. The map is then
                // cleared and the summary counts 0.
                if (bean.get("ResultCode").getAsInt() == 0) {
                    for (JsonElement point : bean.getAsJsonArray("ResultValue")) {
                        points.add(point.getAsJsonObject());
                    }
                }
                // The view may be gone by the time the answer arrives; the points are then
                // dropped.
                if (getView() != null) {
                    onTracks(points);
                }
            }
        });
    }

    protected void onTracks(List<JsonObject> points) {
        BaiduMap map = mv_staff_track.getMap();
        // Clearing first keeps markers from a previous date or employee from staying under the new
        // ones.
        map.clear();
        LatLng last = null;
        // Points are marked in the order the response lists them, and the map is centered on the
        // last one. With three points there are three markers, and the summary ends in 轨迹点：3.
        for (JsonObject point : points) {
            last = new LatLng(point.get("Lat").getAsDouble(), point.get("Lng").getAsDouble());
            map.addOverlay(new MarkerOptions().position(last));
        }
        if (last != null) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLng(last));
        }
        tv_staff_track_summary.setText(trackInfo.getName() + "  " + date + "  轨迹点：" + points.size());
    }

    /** A field of a track point as text, "" when it is absent. */
    protected static String text(JsonObject point, String name) {
        JsonElement value = point.get(name);
        // isJsonNull covers a field that is present but set to JSON null, which get returns as a
        // JsonNull object rather than as null.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
