/*
 * Shows one call-center complaint or advice record, whose id arrives in the "id" intent extra, and
 * fills the text views from the server's reply. The record is fetched again on every onResume, and
 * a successful load stores its ResultValueBean in detailBean. That field is the shared state read
 * by fillDetailViews, the remark button and deleteFeedback, so all three need one load to have
 * succeeded first. The record's other-action list feeds the title bar's drop-down menu. Picking an
 * entry whose text contains "删除" opens a confirmation dialog, and confirming posts the delete
 * request and closes the screen on success.
 */
package com.selnerio.esh.activity.application.customerservice.complaintadvice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterAdviceDetailActivity extends BaseAnnotationActivity {

    private String adviceId;
    /**
     * Null until the first successful load, then replaced on each later successful load. Views
     * already filled stay as they are when a reload fails.
     */
    private CallCenterAdviceDetailBean.ResultValueBean detailBean;

    /**
     * These views are assigned from the layout by the matching ViewBinder and set back to null
     * when it unbinds.
     */
    TextView tv_name;
    TextView tv_from;
    TextView tv_phone;
    TextView tv_date;

    ScrollEditText et_content;
    ScrollEditText et_result;

    TextView tv_person;

    Button btn;
    LinearLayout ll;
    TitleLayout tl;

    private ListPopupWindow moreOperationPopup;//更多操作菜单
    /**
     * Holds the display strings of the record's other actions. Each new MoreOperationAdapter is
     * given this same list, and onOtherActionSelected indexes it, so a popup position always
     * matches an index here.
     */
    private List<String> otherActions = new ArrayList<>();
    private DeleteDialog deleteDialog;//删除确认dialog



    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_advice_detail;
    }

    @Override
    public void initData() {

        // Used only by loadDetail, where it is appended to the request URL.
        adviceId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {

        //初始化点击更多的菜单
        moreOperationPopup = new ListPopupWindow(this);

        //删除dialog
        deleteDialog = new DeleteDialog(this);

        // The close button jumps to MainActivity. The third right icon starts out visible, but
        // refreshOtherActions hides it once a loaded record has no other actions.
        tl
                .setCloseVisible(true)
                .setRight3Icon(R.mipmap.mord_list)
                .setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The isShowing check stops a second drop-down from opening over the
                        // first. Building a new adapter on each click makes the menu show the
                        // current otherActions. The 10dp vertical offset is converted to pixels
                        // for the device.
                        if (moreOperationPopup != null && !moreOperationPopup.isShowing()) {
                            MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(mContext, otherActions);
                            moreOperationPopup.setAdapter(moreOperationAdapter);
                            moreOperationPopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0f));
                        }
                    }
                });
    }

    /**
     * Needs initView to have already created moreOperationPopup and deleteDialog; otherwise both
     * calls dereference null.
     */
    @Override
    public void addListneer() {

        //弹出菜单点击事件
        moreOperationPopup.setOnItemClickListener(position -> onOtherActionSelected(position));

        //删除确认dialog
        deleteDialog.setOnConfirmListener(() -> deleteFeedback());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that after returning from the remark screen, the new handling
        // result and handler appear without extra code.
        loadDetail();
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.btn:

                Intent intent = new Intent(this, CallCenterAdviceDetailCreateRemarkActivity.class);
                // Reads detailBean, so it depends on a load having completed. The receiving screen
                // reads the same "FeedbackID" key.
                intent.putExtra("FeedbackID", detailBean.getID());
                startActivity(intent);
                break;
        }
    }


    //删除意见(投诉)
    private void deleteFeedback() {

        // Posts the record's ID together with the user, service network and service space ids from
        // preferences. onFinished hides the loading dialog shown before the request. On ResultCode
        // 0 it toasts and finishes; any other code gives a different toast and the screen stays
        // open.
        String url = ConstantValue.deleteCustomerFeedback;

        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("FeedbackID", detailBean.getID());
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {

                    JSONObject object = new JSONObject(result);

                    // getInt throws JSONException when ResultCode is missing or not a number. The
                    // catch below only prints that exception, so the user sees no message.
                    if (object.getInt("ResultCode") == 0) {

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
     * 加载详情
     */
    private void loadDetail() {

        // The id is appended straight after the constant, with no separator, and then "&userId="
        // follows. For an id of 42 and user 7 the URL ends in "42&userId=7", so the constant must
        // end exactly where the id value belongs.
        String url = ConstantValue.getCustomerFeedback + adviceId + "&userId=" + getPreferences().getUserId();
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

                // The whole reply is parsed into the bean. ResultCode 0 counts as success; any
                // other code shows the server's ErrorMsg and leaves detailBean unchanged.
                CallCenterAdviceDetailBean bean = new Gson().fromJson(result, CallCenterAdviceDetailBean.class);

                if (bean.getResultCode() == 0) {

                    detailBean = bean.getResultValue();

                    fillDetailViews();

                } else {

                    showToast(bean.getErrorMsg());
                }
            }

        });

    }


    //详情view加载
    private void fillDetailViews() {

        // The handling section is shown only when HandlerID is non-empty. TextUtils.isEmpty treats
        // null and "" alike, so both hide it.
        if (TextUtils.isEmpty(detailBean.getHandlerID())) {

            ll.setVisibility(View.GONE);

        } else {

            ll.setVisibility(View.VISIBLE);
        }

        tv_name.setText(detailBean.getFeedbackRaterName());
        tv_from.setText(detailBean.getSourceName());
        tv_phone.setText(detailBean.getTelNumber());
        et_content.setText(detailBean.getContent());
        et_result.setText(detailBean.getHandleResult());
        tv_person.setText(detailBean.getHandlerName());
        tv_date.setText(detailBean.getHandleTime());

        // Both calls read detailBean, which onSuccess has just set.
        refreshOtherActions();

        updateButtonVisibility();
    }


    //刷新otherActions
    private void refreshOtherActions() {

        // Clearing first matters because this runs on every resume. A record with two other
        // actions loaded twice still yields two entries, not four.
        otherActions.clear();

        for (int i = 0; i < detailBean.getOtherActionList().size(); i++) {
            otherActions.add(detailBean.getOtherActionList().get(i).getValue());
        }

        // Hiding the icon when the list is empty means an empty menu can never be opened.
        if (!otherActions.isEmpty()) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void updateButtonVisibility() {

        // The handling button appears only when the record's action list has at least one entry.
        if (detailBean.getActionList().isEmpty()) {

            btn.setVisibility(View.GONE);

        } else {

            btn.setVisibility(View.VISIBLE);
        }

    }


    private void onOtherActionSelected(int position) {
        // The position comes from the popup, whose adapter was built on this same list. Only
        // titles containing "删除" do anything; every other entry is ignored.
        String title = otherActions.get(position);

        if (title.contains("删除")) {

            // The guard keeps the dialog from being shown again while it is already open. The
            // message is set right after show().
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗？");
            }
        }
    }


}
