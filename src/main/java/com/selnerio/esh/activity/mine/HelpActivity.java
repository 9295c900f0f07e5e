/*
 * Shows a help screen with three tabs, each backed by a fragment kept in the same container, and a
 * red dot that can appear on the third tab. initData builds the tab badge states, hands them to
 * RedIndicatorAdapter and creates the fragments. Tapping a tab hides all three fragments and shows
 * the chosen one. Tapping the third tab also clears its dot locally and posts a request to clear
 * it on the server.
 */
package com.selnerio.esh.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.mine.RedIndicatorAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.mine.MsgSecretaryHomeFragment;
import com.selnerio.esh.fragment.mine.MsgUploadLogHomeFragment;
import com.selnerio.esh.fragment.mine.MsgVideoHomeFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * 帮助页面
 */

public class HelpActivity extends BaseAnnotationActivity {

    @BindView(R.id.fixedIndicatorView)
    FixedIndicatorView mFixedIndicatorView;
    @BindView(R.id.tl)
    TitleLayout tl;


    private List<String> titles = new ArrayList<String>();
    /**
     * One entry per tab in tab order, each holding the label and whether the red dot shows; the
     * click handler relies on index 2 being the update-log tab.
     */
    private List<StaffNum> staffNums = new ArrayList<StaffNum>();
    private RedIndicatorAdapter adapter;

    /**
     * Shared by initFragments and showFragment; all three fragments live in the same container
     * under this manager.
     */
    private FragmentManager fragmentManager;
    private MsgSecretaryHomeFragment secretaryFragment;
    private MsgVideoHomeFragment videoFragment;
    private MsgUploadLogHomeFragment uploadLogFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_home;
    }

    @Override
    public void addListneer() {
        //标题栏点击事件
        mFixedIndicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Positions follow the order of staffNums: 0 is 功能介绍, 1 is 教学视频, 2 is 更新日志; any
                // other position does nothing.
                switch (position){
                    case 0:
                        showFragment(secretaryFragment);
                        break;
                    case 1:
                        showFragment(videoFragment);
                        break;
                    case 2:
                        showFragment(uploadLogFragment);
                        // Only the dot flag in the model changes here; notifyDataSetChanged makes
                        // the indicator redraw the tab without the dot.
                        staffNums.get(2).setShow(false); // 不显示小红点
                        adapter.notifyDataSetChanged();

                        //发送请求，清空更新日志小红点状态
                        requestHelpStatus();

                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        titles.add("功能介绍");
        titles.add("教学视频");
        titles.add("更新日志");

        //获取更新日志的是否显示更改
        boolean isShow = getIntent().getBooleanExtra("isshow",false);

        // The caller decides whether the update-log tab starts with a dot through the boolean
        // extra isshow, which defaults to false when absent; the other two tabs never start with
        // one.
        staffNums.add(new StaffNum("功能介绍", false));
        staffNums.add(new StaffNum("教学视频", false));
        staffNums.add(new StaffNum("更新日志", isShow));
        adapter = new RedIndicatorAdapter(this, staffNums);
        mFixedIndicatorView.setAdapter(adapter);

        initFragments();


    }

    @Override
    public void initView() {
        hideLoadingDialog();

        tl.setCloseVisible(false);

        // Dividers appear only between tabs and are inset by the value DensityUtil.dip2px returns
        // for 15, with a ColorBar in the bg_title color marking the selected tab.
        mFixedIndicatorView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mFixedIndicatorView.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        mFixedIndicatorView.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_divider));
        mFixedIndicatorView.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.bg_title), 5));

        // initFragments reads this field, so initData relies on initView having run first.
        fragmentManager = getSupportFragmentManager();
    }


    /**
     * 清空，更新版本/日志小红点
     */
    private void requestHelpStatus() {
        // The request carries the service space and user IDs from stored preferences plus a fixed
        // Type of "1".
        Map<String, String> map = new HashMap<>();
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("UserID", getPreferences().getUserId());
        map.put("Type", "1");

        // The dot is already cleared locally before this request is sent; a failed or unparsable
        // reply does not restore it, and a JSONException is only printed.
        HttpRequestUtils.request(ConstantValue.clearVersionOrLogReminder, map, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    object.getInt("ResultCode");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * All three fragments are added to fl_container and hidden in one transaction, then the first
     * is shown. Switching tabs later only toggles visibility, so each fragment keeps its state.
     */
    private void initFragments() {
        secretaryFragment = new MsgSecretaryHomeFragment();
        videoFragment = new MsgVideoHomeFragment();
        uploadLogFragment = new MsgUploadLogHomeFragment();

        fragmentManager.beginTransaction().add(R.id.fl_container, secretaryFragment).hide(secretaryFragment)
                .add(R.id.fl_container, videoFragment).hide(videoFragment)
                .add(R.id.fl_container, uploadLogFragment).hide(uploadLogFragment)
                .show(secretaryFragment)
                .commit();
    }

    /**
     * Hiding all three and then showing the target in one transaction works for any of the fields,
     * including the one already visible; the fragments must already exist from initFragments.
     */
    private void showFragment(Fragment showFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(secretaryFragment).
                hide(videoFragment).
                hide(uploadLogFragment).
                show(showFragment);

        fragmentTransaction.commit();
    }


}
