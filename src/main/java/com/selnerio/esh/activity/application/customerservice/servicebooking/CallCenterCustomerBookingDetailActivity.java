/*
 * Shows one service booking for the id passed in the "id" extra, with a header, action buttons and
 * two tabs (details and related work orders) held as fragments. initView creates the dialogs,
 * popup and fragment manager, so it must run before initData and addListneer, which use them.
 * onResume calls loadDetail on every return to the screen; a successful load stores resultValue
 * and fills the header, the "more" menu texts and the action buttons. Status changes and deletion
 * post to the server; a successful status change reloads the detail, and a successful delete
 * closes the screen.
 */
package com.selnerio.esh.activity.application.customerservice.servicebooking;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingDetailBean;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.fragment.application.customerservice.servicebooking.CallCenterBookingDetailFragment;
import com.selnerio.esh.fragment.application.customerservice.servicebooking.CallCenterBookingOrderFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.IndicatorViewUtil;
import com.selnerio.esh.view.popanddialog.common.BaseThreeBottomDialog;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务预约详情
 */

public class CallCenterCustomerBookingDetailActivity extends BaseAnnotationActivity {

    /**
     * Tab titles in indicator order: index 0 is the details tab and index 1 the work orders tab,
     * matching the positions handled in addListneer.
     */
    private List<String> tabTitles = new ArrayList<>();

    FixedIndicatorView indicator;
    private IndicatorViewUtil indicatorUtil;

    private FragmentManager fragmentManager;
    private CallCenterBookingDetailFragment detailFragment;
    private CallCenterBookingOrderFragment orderFragment;

    TitleLayout tl;
    Button btn_create;
    Button btn_tag;
    View view2;
    LinearLayout ll_action;
    TextView tv_name;
    TextView tv_date;
    TextView tv_info;
    TextView tv_address;
    TextView tv_state;

    /**
     * Empty until initData reads the "id" extra, and then passed to both fragments, the delete
     * request and the create or edit screens.
     */
    private String subscribeId = "";

    /**
     * Last successfully loaded booking, null until the first loadDetail succeeds; changeStatus and
     * the bind methods read it without a null check.
     */
    private CallCenterBookingDetailBean.ResultValueBean resultValue;
    private ListPopupWindow morePopup;
    /**
     * Labels shown in the "more" popup, rebuilt on each successful load; onMoreItemSelected
     * matches these exact strings to decide what a row does.
     */
    private List<String> otherActionTexts = new ArrayList<>();
    private DeleteDialog deleteDialog;
    private ArrayList<KeyValueBean> keyValues = new ArrayList<>();
    private BaseThreeBottomDialog bottomDialog;

    /**
     * Registers every click handler. It dereferences morePopup, deleteDialog and bottomDialog, so
     * those must already exist from initView.
     */
    @Override
    public void addListneer() {
        indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Switching tabs only changes fragment visibility, so both fragments keep their
                // state.
                switch (position) {
                    case 0:
                        showFragment(detailFragment);
                        break;
                    case 1:
                        showFragment(orderFragment);
                        break;
                }
                return false;
            }
        });
        morePopup.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onMoreItemSelected(position);
            }
        });
        // Deletion starts from the dialog's negative-click callback; the confirmation prompt
        // itself is shown from onMoreItemSelected.
        deleteDialog.setOnNegativeClickListener(new DeleteDialog.OnNegativeClickListener() {
            @Override
            public void OnNegativeClick() {
                deleteBooking();
            }
        });

        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CallCenterBookingCreateOrderTypeActivity.class);
                // The new order is tied to this booking through the "customerSubscribeId" extra.
                intent.putExtra("customerSubscribeId", subscribeId);
                startActivity(intent);
            }
        });
        btn_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The show is skipped while the dialog is already open, so repeated taps cannot
                // stack it; the three labels are set each time it opens.
                if (bottomDialog != null && !bottomDialog.isShowing()){
                    bottomDialog.show();
                    bottomDialog.setItemTexts("标记未受理", "标记已受理", "标记已取消");
                }
            }
        });
        // Each option passes a fixed status code straight to changeStatus.
        bottomDialog.setOnItemClickListener(new BaseThreeBottomDialog.OnItemClickListener() {
            @Override
            public void onFirstClick() {
                changeStatus(1);
            }

            @Override
            public void onSecondClick() {
                changeStatus(2);
            }

            @Override
            public void onThirdClick() {
                changeStatus(3);
            }
        });
    }

    @Override
    public void initData() {
        // Must run after initView, because setupFragments uses the fragmentManager assigned there.
        subscribeId = getIntent().getStringExtra("id");
        setupFragments();
    }

    @Override
    public void initView() {
        tabTitles.add("详细资料");
        tabTitles.add("关联工单");

        // Created before the title bar setup because addListneer attaches its listener without a
        // null check.
        bottomDialog = new BaseThreeBottomDialog(this);
        //设置标题
        tl.setCloseVisible(true).hideLeft().setRight3Icon(R.mipmap.mord_list).setRight3Visible(true)
        .setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity with a "fragment_type" extra instead of only
                // finishing this screen.
                Intent mainIntent = new Intent(mContext, MainActivity.class);
                mainIntent.putExtra("fragment_type",3);
                startActivity(mainIntent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A new adapter is built on every opening, so the popup always lists the
                // otherActionTexts from the latest load.
                if (morePopup != null && !morePopup.isShowing()) {
                    MoreOperationAdapter operationAdapter = new MoreOperationAdapter(mContext, otherActionTexts);
                    morePopup.setAdapter(operationAdapter);
                    morePopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });
        morePopup = new ListPopupWindow(this);

        deleteDialog = new DeleteDialog(this);

        fragmentManager = getSupportFragmentManager();

        // Builds the tab indicator from tabTitles, so both titles must be added before this point.
        indicatorUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);

        indicatorUtil.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the header after returning from the create or edit screens.
        loadDetail();
    }

    /**
     * 删除预约
     */
    private void deleteBooking() {
        String deleteUrl = ConstantValue.deleteCustomerSubscribe;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // The request identifies the booking, the current user and the service network from the
        // stored preferences.
        map.put("SubscribeID", subscribeId);
        map.put("UserID",getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.post(deleteUrl, map, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A ResultCode of 0 shows the success toast and closes the screen. Any other
                    // code shows the failure toast, and a body that is not valid JSON only prints
                    // the stack trace.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast(R.string.res_delete_success);
                        finish();
                    } else {
                        showToast(R.string.res_delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载预约信息详情
     */
    private void loadDetail() {
        // The booking id and user id are appended straight into the query string without encoding.
        String url = ConstantValue.getCustomerSubscribe + subscribeId+ "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CallCenterBookingDetailBean callCenterCustomerBookingDetailBean = new Gson().fromJson
                        (result, CallCenterBookingDetailBean.class);
                // Only ResultCode 0 stores the result and binds the views; otherwise the server's
                // ErrorMsg is shown and the previous resultValue stays in place.
                if (callCenterCustomerBookingDetailBean.getResultCode() == 0) {
                    resultValue = callCenterCustomerBookingDetailBean.getResultValue();
                    bindDetailViews();
                } else {
                    showToast(callCenterCustomerBookingDetailBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Adds both fragments to the same container, hides both and then shows only the details one.
     * This makes the first tab visible at start and keeps both fragments alive for showFragment.
     * A recreated screen takes back the pair the fragment manager restored instead of adding another.
     */
    private void setupFragments() {
        detailFragment = (CallCenterBookingDetailFragment) fragmentManager.findFragmentByTag("detail");
        orderFragment = (CallCenterBookingOrderFragment) fragmentManager.findFragmentByTag("order");
        if (detailFragment == null || orderFragment == null) {
            detailFragment = new CallCenterBookingDetailFragment();
            orderFragment = new CallCenterBookingOrderFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.ll_fragment, detailFragment, "detail")
                    .hide(detailFragment)
                    .add(R.id.ll_fragment, orderFragment, "order")
                    .hide(orderFragment)
                    .show(detailFragment)
                    .commit();
        }
        detailFragment.setBookingId(subscribeId);
        orderFragment.setBookingId(subscribeId);
    }

    /**
     * Buttons are chosen by substring match on each action's value: any value containing "标记"
     * shows the tag button and any containing "工单" shows the create button. For example, for a
     * mark action followed by a work order action, the divider view2 appears on the second pass,
     * once both buttons report isShown. Both buttons and the divider are hidden first, so an action
     * a reload no longer lists loses its button.
     */
    private void updateActionButtons() {
        if (resultValue.getActionList().isEmpty()) {
            ll_action.setVisibility(View.GONE);
        } else {
            ll_action.setVisibility(View.VISIBLE);
            btn_tag.setVisibility(View.GONE);
            btn_create.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            for (int m = 0; m < resultValue.getActionList().size(); m++) {
                if (resultValue.getActionList().get(m).getValue().contains("标记")) {
                    btn_tag.setVisibility(View.VISIBLE);
                }
                if (resultValue.getActionList().get(m).getValue().contains("工单")) {
                    btn_create.setVisibility(View.VISIBLE);
                }
                if (btn_create.isShown() && btn_tag.isShown()) {
                    view2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The title bar's third icon opens the "more" popup, so it is hidden when no other actions are
     * available.
     */
    private void updateOtherActions() {
        otherActionTexts.clear();
        for (int i = 0; i < resultValue.getOtherActionList().size(); i++) {
            otherActionTexts.add(resultValue.getOtherActionList().get(i).getValue());
        }
        if (otherActionTexts.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * The status badge takes its colour from getStatusClass parsed by Color.parseColor. If the
     * background is not a GradientDrawable or the colour string cannot be parsed, the exception is
     * dropped and the text fields stay bound.
     */
    private void bindDetailViews() {
        tv_name.setText(resultValue.getCategoryName());
        tv_date.setText("预约时间：" + resultValue.getSubscribeTime());
        tv_info.setText("联系人：" + resultValue.getContactName());
        tv_address.setText("联系电话：" + resultValue.getContactTelephone());
        tv_state.setText(resultValue.getStatusText());
        try {
            GradientDrawable mGradientDrawable = (GradientDrawable) tv_state.getBackground();
            mGradientDrawable.setColor(Color.parseColor(resultValue.getStatusClass()));
        } catch (Exception e) {

        }

        // Other actions are bound before the action buttons, so the title bar icon is set even if
        // the button loop throws.
        updateOtherActions();
        updateActionButtons();
    }

    /**
     * position indexes otherActionTexts, the same list the popup adapter was built from. Labels
     * that match none of the branches do nothing.
     */
    private void onMoreItemSelected(int position) {
        String name = otherActionTexts.get(position);
        if ("标记未受理".equals(name)) {
            changeStatus(1);
        } else if ("标记已受理".equals(name)) {
            changeStatus(2);
        } else if ("标记已取消".equals(name)) {
            changeStatus(3);
        } else if ("编辑服务预约".equals(name)) {
            // Reuses the create screen in edit mode, passing the booking id and the isEdit flag.
            Intent intent = new Intent(this, CallCenterBookingCreateActivity.class);
            intent.putExtra("id", subscribeId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        } else if ("删除服务预约".equals(name)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗？");
            }
        }
    }

    /**
     * Returns the last loaded booking, or null before the first successful load.
     */
    public CallCenterBookingDetailBean.ResultValueBean getResultValue() {
        return resultValue;
    }

    /**
     * Sends the booking ID taken from resultValue, so it needs a completed loadDetail. The status
     * is sent as a decimal string; for example, 2 becomes "2". On ResultCode 0 the detail is
     * reloaded so the status text, colour and action lists reflect the change; otherwise the
     * server's ErrorMsg is shown.
     */
    private void changeStatus(int status) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("SubscribeID",resultValue.getID());
        map.put("Status",status + "");
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("UserID",getPreferences().getUserId());
        HttpRequestUtils.post(ConstantValue.changeCustomerSubscribeStatus, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0 ) {
                        showToast("成功");
                        loadDetail();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Hides both fragments before showing the chosen one, so exactly one tab's content is visible
     * whichever fragment was showing before.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(detailFragment)
                .hide(orderFragment)
                .show(fragment)
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_customer_booking_detail;
    }
}
