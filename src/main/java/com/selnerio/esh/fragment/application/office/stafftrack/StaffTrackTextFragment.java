/*
 * Lists the track points that the parent map fragment delivers as a text timeline instead of a
 * map. onTracks replaces this fragment's own copy of the points and notifies the adapter. The
 * adapter binds one row per point with its date, time, address and a latitude,longitude line, and
 * initView attaches that adapter to the layout's list.
 */
package com.selnerio.esh.fragment.application.office.stafftrack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.databinding.ItemTimeLineLayoutBinding;
import com.selnerio.esh.databinding.ItemTimeLineLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工轨迹 · 文字：同一批轨迹点按时间线逐条列出时间和地址。
 */
public class StaffTrackTextFragment extends StaffTrackMapFragment {

    /**
     * The adapter's only data source. onTracks refills it in place, so the anonymous adapter keeps
     * reading the same list and never holds the caller's list.
     */
    private final List<JsonObject> points = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return points.size();
        }

        @Override
        public Object getItem(int position) {
            return points.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemTimeLineLayoutBinding binding;
            // A new row inflates the layout and stores its binding as a tag under
            // R.id.item_time_line. A recycled row takes that binding back instead of creating a
            // new one.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_line_layout, parent, false);
                binding = new ItemTimeLineLayoutBindingImpl(null, convertView);
                convertView.setTag(R.id.item_time_line, binding);
            } else {
                binding = (ItemTimeLineLayoutBinding) convertView.getTag(R.id.item_time_line);
            }
            JsonObject point = points.get(position);
            binding.dateText.setText(text(point, "Date"));
            binding.timeText.setText(text(point, "Time"));
            binding.titleText.setText(text(point, "Address"));
            // Coordinates are joined with a bare comma: Lat 31.2 and Lng 121.5 give 31.2,121.5.
            binding.contentText.setText(text(point, "Lat") + "," + text(point, "Lng"));
            return convertView;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_staff_track_text;
    }

    @Override
    protected void initView(View view) {
        ((ListView) view.findViewById(R.id.lv_staff_track)).setAdapter(adapter);
    }

    @Override
    protected void onTracks(List<JsonObject> points) {
        this.points.clear();
        this.points.addAll(points);
        adapter.notifyDataSetChanged();
    }
}
