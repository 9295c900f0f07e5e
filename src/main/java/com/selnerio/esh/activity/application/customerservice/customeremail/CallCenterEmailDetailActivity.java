/*
 * Shows one customer e-mail, loaded by the "id" extra, and offers the extra actions the server
 * sends in a menu behind the title bar's right icon. Each onResume calls loadDetail, which fills
 * the text views and rebuilds otherActions. The popup adapter is built from that same list, so a
 * tapped position indexes straight back into it. A chosen action opens the remark, link-customer
 * or work-order-type screen keyed by the mail ID, asks to confirm deletion, or posts a status
 * change. postAction adds the mail, user, network and space IDs to every post, then closes the
 * screen or reloads the detail.
 */
package com.selnerio.esh.activity.application.customerservice.customeremail;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.BaseOtherActionAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.customeremail.CallCenterEmailDetailBean;
import com.selnerio.esh.domain.base.BaseActionBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户邮件详情：更多操作里备注、关联客户、创建工单、标记处理和删除
 */
public class CallCenterEmailDetailActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    ScrollView scroll_view;
    TextView tv_title;      //主题
    TextView tv_state;
    TextView tv_from;       //发件人
    TextView tv_date;       //接收时间
    TextView tv_customer;
    TextView tv_contact;
    TextView tv_content;
    TextView tv_remark;

    /**
     * Read once from the "id" extra. It is sent in every request and passed to child screens as
     * "mailID" or, for the work order, "MailID".
     */
    private String mailId;
    /**
     * Stays null until the first load with ResultCode 0.
     */
    private CallCenterEmailDetailBean.ResultValueBean detailBean;
    /**
     * One list instance is shared by the popup adapter and the selection listener, so a popup
     * position is always an index into it.
     */
    private List<BaseActionBean> otherActions = new ArrayList<>();
    private ListPopupWindow otherActionPopup;
    private DeleteDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_email_detail;
    }

    @Override
    public void initData() {
        mailId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        tl = (TitleLayout) findViewById(R.id.tl);
        scroll_view = (ScrollView) findViewById(R.id.scroll_view);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_from = (TextView) findViewById(R.id.tv_from);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_customer = (TextView) findViewById(R.id.tv_customer);
        tv_contact = (TextView) findViewById(R.id.tv_contact);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_remark = (TextView) findViewById(R.id.tv_remark);

        // Closing starts MainActivity with fragment_type 3 instead of only finishing. The right
        // icon stays hidden until fillViews finds at least one action.
        tl.setCloseVisible(true).setRight3Icon(R.mipmap.mord_list).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The adapter is rebuilt on every open so the popup shows the list from the latest
                // reload.
                if (otherActionPopup != null && !otherActionPopup.isShowing()) {
                    otherActionPopup.setAdapter(new BaseOtherActionAdapter(mContext, otherActions));
                    otherActionPopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });
        // addListneer uses both objects, so they must be created here, before it runs.
        otherActionPopup = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    public void addListneer() {
        otherActionPopup.setOnItemSelectedListener(position -> onOtherActionSelected(otherActions.get(position)));
        // Deletion is posted with finishOnSuccess true, so after success the screen closes instead
        // of reloading a mail that no longer exists.
        deleteDialog.setOnConfirmListener(() -> postAction(ConstantValue.deleteCustomerMail, true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reload also runs on return from the remark, link and work-order screens, so their
        // changes appear without manual refresh.
        loadDetail();
    }

    private void loadDetail() {
        HttpRequestUtils.get(ConstantValue.getCustomerMail + mailId + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CallCenterEmailDetailBean bean = new Gson().fromJson(result, CallCenterEmailDetailBean.class);
                // ResultCode 0 shows and fills the content. A code of -2 swaps in the
                // no-permission view and hides the content. Every nonzero code toasts ErrorMsg.
                if (bean.getResultCode() == 0) {
                    detailBean = bean.getResultValue();
                    scroll_view.setVisibility(View.VISIBLE);
                    fillViews();
                } else {
                    if (bean.getResultCode() == -2) {
                        showNoPerView();
                        scroll_view.setVisibility(View.GONE);
                    }
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    private void fillViews() {
        tv_title.setText(detailBean.getSubject());
        tv_state.setText(detailBean.getStateName());
        tv_from.setText(detailBean.getFromAddress());
        tv_date.setText(detailBean.getReceiveTime());
        tv_customer.setText(detailBean.getCustomerName());
        tv_contact.setText(detailBean.getContactName());
        tv_content.setText(detailBean.getContent());
        tv_remark.setText(detailBean.getRemark());

        // Clearing first keeps a reload from duplicating entries. A null list leaves it empty,
        // which hides the menu icon.
        otherActions.clear();
        if (detailBean.getOtherActionList() != null) {
            otherActions.addAll(detailBean.getOtherActionList());
        }
        tl.setRight3Visible(!otherActions.isEmpty());
    }

    /**
     * 按操作名称分派，与投诉建议、服务预约详情相同
     */
    private void onOtherActionSelected(BaseActionBean action) {
        String title = action.getValue();
        // Actions are matched by substring of their label, tested top to bottom. A label
        // containing both 备注 and 工单 therefore opens the remark screen.
        if (title.contains("备注")) {
            Intent intent = new Intent(this, CallCenterEmailDetailCreateRemarkActivity.class);
            intent.putExtra("mailID", mailId);
            intent.putExtra("remark", detailBean.getRemark());
            startActivity(intent);
        } else if (title.contains("关联")) {
            Intent intent = new Intent(this, CallCenterEmailLinkCustomerActivity.class);
            intent.putExtra("mailID", mailId);
            intent.putExtra("title", title);
            startActivity(intent);
        } else if (title.contains("工单")) {
            Intent intent = new Intent(this, CallCenterEmailCreateOrderTypeActivity.class);
            intent.putExtra("MailID", mailId);
            startActivity(intent);
        } else if (title.contains("删除")) {
            // The isShowing check keeps a second tap from showing the dialog again. The message is
            // set after show.
            if (!deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗？");
            }
        } else {
            // 其余操作（标记已处理等）改变邮件状态，Key 为目标状态
            Map<String, String> params = new HashMap<>();
            params.put("Status", action.getKey());
            postAction(ConstantValue.changeCustomerMailStatus, false, params);
        }
    }

    private void postAction(String url, boolean finishOnSuccess) {
        // A new mutable map is passed because the overload below writes the common IDs into it.
        postAction(url, finishOnSuccess, new HashMap<String, String>());
    }

    private void postAction(String url, final boolean finishOnSuccess, Map<String, String> params) {
        showLoadingDialog();
        // These four keys are written into the caller's map and replace any entries with the same
        // keys.
        params.put("MailID", mailId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A transport failure shows only the generic error toast. The loading dialog is
                // still hidden in onFinished.
                showToastErr();
            }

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
                    // ResultCode 0 toasts 成功 and then either finishes or reloads the detail. Any
                    // other code toasts ErrorMsg. Unparseable JSON is only printed, with no toast.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("成功");
                        if (finishOnSuccess) {
                            finish();
                        } else {
                            loadDetail();
                        }
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
