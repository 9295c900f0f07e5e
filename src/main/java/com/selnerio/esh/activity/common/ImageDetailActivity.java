/*
 * Pages through a list of image URLs full screen, starting at a given position, with a
 * "current/total" label kept in step with the pager. Each page builds a fresh ImageView that Glide
 * loads into, and tapping any image closes the screen.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;

import java.util.ArrayList;

/**
 * 查看图片: the pictures of "ImageUrlList" one per page, opened at "Position"; a tap closes it.
 */
public class ImageDetailActivity extends BaseAnnotationActivity {

    private ViewPager view_pager;
    private TextView tv_index;
    private ArrayList<String> urls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void initView() {
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        tv_index = (TextView) findViewById(R.id.tv_index);
    }

    @Override
    public void initData() {
        urls = getIntent().getStringArrayListExtra("ImageUrlList");
        // A missing extra becomes an empty list so getCount and showIndex never see null.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(mContext);
                // Glide loads asynchronously into the view, so a page can appear before its image
                // arrives.
                Glide.with(mContext).load(urls.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Counterpart of instantiateItem: the view added there is also the key object, as
                // isViewFromObject expects.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the pager has pages to move to; showIndex is called directly
        // for the opening page.
        int position = getIntent().getIntExtra("Position", 0);
        view_pager.setCurrentItem(position);
        showIndex(position);
    }

    @Override
    public void addListneer() {
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // One-based: page index 2 of 5 URLs shows "3/5"; with no URLs the label is blank.
        tv_index.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }
}
