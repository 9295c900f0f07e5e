/*
 * Builds a picture grid from the media store. initData reads each image file path, newest first,
 * into paths and then refreshes the grid. selected holds the ticked paths and is capped at limit.
 * Each tap toggles one path and redraws the grid, so every checkbox follows selected. The title's
 * right text turns selected into Image objects for the result and refuses an empty selection.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片: the device's pictures, newest first; up to "limit" of them can be ticked and are
 * returned as Images under "images".
 */
public class AlbumSelectActivity extends BaseAnnotationActivity {

    private GridView grid_view;
    /**
     * Passed to the adapter when it is built and filled later in initData. The click handler
     * indexes this list directly by grid position.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Paths in the order they were ticked, which is also the order of the returned images.
     */
    private ArrayList<String> selected = new ArrayList<>();
    /**
     * Read from the intent, defaulting to 1 when the caller passes no limit.
     */
    private int limit;
    private BaseCommonAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_select;
    }

    @Override
    public void initView() {
        grid_view = (GridView) findViewById(R.id.grid_view);
        ((TitleLayout) findViewById(R.id.tl)).setTitle("选择图片").setRightTextVisible(true)
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        if (selected.isEmpty()) {
                            showToast("请选择图片");
                            return;
                        }
                        ArrayList<Image> images = new ArrayList<>();
                        // Each path becomes one Image in tap order. Ticking C and then A returns
                        // [C, A].
                        for (String path : selected) {
                            images.add(new Image(path));
                        }
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("images", images);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        adapter = new BaseCommonAdapter<String>(mContext, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_album_image, position);
                ImageView image = holder.getView(R.id.iv_image);
                CheckBox check = holder.getView(R.id.cb_check);
                // Each cell's picture is loaded by Glide from the file path.
                Glide.with(context).load(list.get(position)).into(image);
                // The tick is recomputed from selected on every bind because grid cells are reused
                // for other pictures.
                check.setChecked(selected.contains(list.get(position)));
                return holder.getConvertView();
            }
        };
        grid_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        limit = getIntent().getIntExtra("limit", 1);
        // Only the DATA column is requested, so getString(0) reads the file path. Rows are sorted
        // by DATE_ADDED descending, so the newest picture comes first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The query can return null; then no paths are added and the grid stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        // The grid is refreshed once, after every path has been read.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addListneer() {
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                // A ticked picture can always be unticked, even at the limit. With limit 3 and
                // three ticked, tapping a fourth shows "最多选择3张图片" and changes nothing.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < limit) {
                    selected.add(path);
                } else {
                    showToast("最多选择" + limit + "张图片");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
