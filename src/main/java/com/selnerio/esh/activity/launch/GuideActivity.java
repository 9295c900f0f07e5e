/*
 * Shows a swipeable guide of full-screen images and sends the user to the login screen when skip
 * or enter is tapped. The inner adapter builds one stretched ImageView per entry in guideImageIds,
 * so the page count and the last-page test in onPageSelected both follow that array's length.
 * onPageSelected shows the enter button only on the last page and lights exactly one of five
 * indicator dots. The dots are fixed views and fixed branches, so adding an image also needs a new
 * indicator view and branch.
 */
package com.selnerio.esh.activity.launch;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.utils.LogUtils;

public class GuideActivity extends BaseAnnotationActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    /**
     * 跳过按钮
     **/
    private TextView skipButton;
    /**
     * 最后一个页面的“进入”按钮
     **/
    private TextView enterButton;

    /**
     * 引导页图片id数组
     **/
    private int[] guideImageIds = new int[]{R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4, R.drawable.guide5};
    /**
     * One indicator per guide image, in page order; onPageSelected maps page index 0 to
     * pageIndicator1 up to index 4 to pageIndicator5.
     */
    private ImageView pageIndicator1, pageIndicator2, pageIndicator3, pageIndicator4, pageIndicator5;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Runs as soon as the guide opens, so the first-start state is recorded even if the user
        // leaves without tapping skip or enter.
        getPreferences().setFirstStartDone();
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        pageIndicator1 = (ImageView) findViewById(R.id.img_position1);
        pageIndicator2 = (ImageView) findViewById(R.id.img_position2);
        pageIndicator3 = (ImageView) findViewById(R.id.img_position3);
        pageIndicator4 = (ImageView) findViewById(R.id.img_position4);
        pageIndicator5 = (ImageView) findViewById(R.id.img_position5);

        skipButton = (TextView) findViewById(R.id.tv_skip);
        enterButton = (TextView) findViewById(R.id.tv_enter);
        // The adapter creates its page views with the application context, not the activity.
        GuidePager guidePager = new GuidePager(getApplicationContext());
        viewPager.setAdapter(guidePager);
        skipButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
        // ViewPager does not call onPageSelected for the initial page 0, so the starting look of
        // the dots and the enter button comes from the layout.
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons fall through to the same navigation; finish() removes the guide from
            // the back stack, so pressing back on the login screen does not return here.
            case R.id.tv_enter:
            case R.id.tv_skip:
                Intent intent = new Intent();
                intent.setClass(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
        }
    }



    public class GuidePager extends PagerAdapter {
        private Context context;

        public GuidePager(Context context) {
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned for this page, letting the
            // pager drop pages that scroll out of range.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return guideImageIds.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built each time a page is created; position indexes guideImageIds
            // and stays within 0 to getCount() - 1.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(guideImageIds[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough to match them.
            return view == object;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.log("TAG", "选中了" + position);
        // With five images the last index is 4: position 4 shows the enter button, and position 3
        // hides it again if the user swipes back.
        if (position == guideImageIds.length - 1) {
            enterButton.setVisibility(View.VISIBLE);
        } else {
            enterButton.setVisibility(View.GONE);
        }
        // Every dot is reset to unselected first, so only the dot for the current page ends up
        // selected.
        pageIndicator1.setImageResource(R.mipmap.guide_unselected);
        pageIndicator2.setImageResource(R.mipmap.guide_unselected);
        pageIndicator3.setImageResource(R.mipmap.guide_unselected);
        pageIndicator4.setImageResource(R.mipmap.guide_unselected);
        pageIndicator5.setImageResource(R.mipmap.guide_unselected);
        if (position == 0) {
            pageIndicator1.setImageResource(R.mipmap.guide_selected);
        } else if (position == 1) {
            pageIndicator2.setImageResource(R.mipmap.guide_selected);
        } else if (position == 2) {
            pageIndicator3.setImageResource(R.mipmap.guide_selected);
        } else if (position == 3) {
            pageIndicator4.setImageResource(R.mipmap.guide_selected);
        } else if (position == 4) {
            pageIndicator5.setImageResource(R.mipmap.guide_selected);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
