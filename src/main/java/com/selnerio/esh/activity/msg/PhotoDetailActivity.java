/*
 * Reads the image addresses and a start index from the launching intent, then builds a pager
 * adapter that creates one fitted ImageView per page when the pager asks for it and removes it
 * when the pager lets it go. The title bar's "n/total" caption is first set right after the
 * adapter and start page are in place. After that, the page-change listener registered in
 * addListneer updates it each time a new page is selected.
 */
package com.selnerio.esh.activity.msg;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;

/**
 * Full-screen viewer of the pictures in "ImageUrlList", opened at "Position"; swiping pages
 * through them and the title shows which one of how many is on screen.
 */
public class PhotoDetailActivity extends BaseAnnotationActivity {
    private TitleLayout tl;
    private ViewPager view_pager;
    /**
     * Never null after initData, because a missing extra becomes an empty list; getCount and
     * showPosition both read its size.
     */
    private ArrayList<String> imageUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initView() {
        // Nothing on this screen waits for a request before showing, so any loading dialog is
        // dismissed at once.
        hideLoadingDialog();
        tl = findViewById(R.id.tl);
        view_pager = findViewById(R.id.view_pager);
    }

    @Override
    public void initData() {
        imageUrls = getIntent().getStringArrayListExtra("ImageUrlList");
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its own ImageView, since instantiateItem returns the view
                // itself as the key object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh view is made per page and destroyItem takes it out of the container, so
                // views are not reused between positions.
                ImageView image = new ImageView(mContext);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                HttpRequestUtils.displayImage(image, imageUrls.get(position));
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        int position = getIntent().getIntExtra("Position", 0);
        // The title is set directly here from the known start index; for example, Position 2 with
        // five addresses shows "3/5".
        view_pager.setCurrentItem(position);
        showPosition(position);
    }

    @Override
    public void addListneer() {
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    private void showPosition(int position) {
        // Positions are zero-based, hence the +1: the first of three pictures reads "1/3".
        tl.setTitle((position + 1) + "/" + imageUrls.size());
    }

    @Override
    protected void launchLogin() {
        // Closing this screen after starting login means back does not return to the viewer.
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }
}
