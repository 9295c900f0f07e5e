/*
 * Fills the profile header from preferences each time onJustDoIt reports the fragment visible, and
 * opens one screen per row, looked up in screens by the clicked view's id. Red-dot flags arrive as
 * EventBus MessageEvents: the fragment registers in initData and unregisters in onDestroyView, and
 * each event both shows or hides a dot and records the flag. Every opened screen gets an isshow
 * extra, which carries the update-log flag for HelpActivity and the new-version flag for all
 * others.
 */
package com.selnerio.esh.fragment.mine;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.mine.CompanyInfoActivity;
import com.selnerio.esh.activity.mine.FacebackActivity;
import com.selnerio.esh.activity.mine.HelpActivity;
import com.selnerio.esh.activity.mine.MyAccessoryActivity;
import com.selnerio.esh.activity.mine.MyEvalutionActivity;
import com.selnerio.esh.activity.mine.MyIncomeActivity;
import com.selnerio.esh.activity.mine.MyWorkOrderSearchActivity;
import com.selnerio.esh.activity.mine.PerfectPersonalInfoActivity;
import com.selnerio.esh.activity.mine.SystemSettingActivity;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 tab (main tab 5): the user's name, phone and avatar, and the entries to the profile, my work
 * orders, accessories, income, evaluations, company, feedback, help and settings screens. The
 * red dots follow MainActivity's MINE_UPDATE_UN_READ (new version) and MINE_UPDATE_LOG_UN_READ
 * (new update log) events.
 */
public class FragmentMeIndex extends BaseAnnotationFragment implements View.OnClickListener {
    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_phone;
    private ImageView img_setting_tip;
    private ImageView img_help_tip;
    /**
     * Latest MINE_UPDATE_UN_READ result, passed as isshow to every screen except HelpActivity.
     */
    private boolean hasNewVersion;
    /**
     * Latest MINE_UPDATE_LOG_UN_READ result, passed as isshow only to HelpActivity.
     */
    private boolean hasNewUpdateLog;
    /**
     * Row id to the screen it opens.
     */
    private final SparseArray<Class<?>> screens = new SparseArray<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_index;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        View view = getView();
        iv_head = view.findViewById(R.id.iv_head);
        tv_name = view.findViewById(R.id.tv_name);
        tv_phone = view.findViewById(R.id.tv_phone);
        img_setting_tip = view.findViewById(R.id.img_setting_tip);
        img_help_tip = view.findViewById(R.id.img_help_tip);
        // Registered after the tip views are found, because events touch them; the matching
        // unregister is in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void addListneer() {
        // Adding a row only needs another put here, since the loop below attaches the shared
        // onClick to every key.
        screens.put(R.id.ll_user_info, PerfectPersonalInfoActivity.class);
        screens.put(R.id.rl_my_order, MyWorkOrderSearchActivity.class);
        screens.put(R.id.rl_my_accessory, MyAccessoryActivity.class);
        screens.put(R.id.rl_my_income, MyIncomeActivity.class);
        screens.put(R.id.rl_my_evalution, MyEvalutionActivity.class);
        screens.put(R.id.rl_company_info, CompanyInfoActivity.class);
        screens.put(R.id.rl_feedback, FacebackActivity.class);
        screens.put(R.id.rl_help, HelpActivity.class);
        screens.put(R.id.rl_setting, SystemSettingActivity.class);
        // The keys are row view ids, and each matching view gets this fragment as its click
        // listener.
        for (int i = 0; i < screens.size(); i++) {
            getView().findViewById(screens.keyAt(i)).setOnClickListener(this);
        }
    }

    @Override
    public void onJustDoIt(boolean visible) {
        super.onJustDoIt(visible);
        // The profile screen saves its edits to preferences, so each showing re-reads them.
        if (visible && tv_name != null) {
            tv_name.setText(getPreferences().getUserName());
            tv_phone.setText(getPreferences().getUserPhoneNumber());
            HttpRequestUtils.displayImage(iv_head, getPreferences().getStringByKey("userImage"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any count above zero shows the dot and zero or below hides it; for example, count 1
        // shows the settings dot and count 0 hides it.
        if (event.getMessage().equals("MINE_UPDATE_UN_READ")) {
            hasNewVersion = event.getCount() > 0;
            img_setting_tip.setVisibility(hasNewVersion ? View.VISIBLE : View.GONE);
        } else if (event.getMessage().equals("MINE_UPDATE_LOG_UN_READ")) {
            hasNewUpdateLog = event.getCount() > 0;
            img_help_tip.setVisibility(hasNewUpdateLog ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> target = screens.get(v.getId());
        Intent intent = new Intent(mContext, target);
        // For example, with hasNewVersion true and hasNewUpdateLog false, the settings and profile
        // screens get isshow true and the help screen gets false.
        intent.putExtra("isshow", target == HelpActivity.class ? hasNewUpdateLog : hasNewVersion);
        startActivity(intent);
    }
}
