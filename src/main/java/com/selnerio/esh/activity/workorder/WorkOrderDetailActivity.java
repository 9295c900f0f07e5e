/*
 * Shows one work order's detail screen. It reads the order id and launch flags from the launching
 * Intent, fetches the order from the server on every onResume, and binds the header text, status
 * badge, one next-step action button and a more-actions popup. The server's next-action code and
 * other-action codes go through two switch methods, handleStatusAction and handleOtherAction. Most
 * codes start another screen with the order id; a few post straight to the server and then call
 * onResume to reload. Fields filled by loadOrderDetail and bindOrderDetail (nextAction,
 * otherActions, addressInfo, relatedWorkOrderId, orderNumber) are read later by click handlers, so
 * those handlers see defaults until a load succeeds. Five tab fragments share one container and
 * are swapped by the indicator, with the attribute tab shown first.
 */
package com.selnerio.esh.activity.workorder;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse.CreateGetAccessoryActivity;
import com.selnerio.esh.activity.common.WorkOrderMapActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.SimpleCommonAdapter;
import com.selnerio.esh.adapter.workorder.OtherOperationAdapter;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.common.WordOrderType;
import com.selnerio.esh.domain.workorder.AddressLocationInfo;
import com.selnerio.esh.domain.workorder.SpaceWorkOderItem;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;
import com.selnerio.esh.domain.workorder.WorkOrderStartServiceBean;
import com.selnerio.esh.fragment.workorder.CustomerEvaluationFragment;
import com.selnerio.esh.fragment.workorder.DealProcessFragment;
import com.selnerio.esh.fragment.workorder.FragmentOrderAttribute;
import com.selnerio.esh.fragment.workorder.ReceiptInfoFragment;
import com.selnerio.esh.fragment.workorder.WorkOrderDetailStatementOrderFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.DialogUtils;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.utils.ScrollIndicatorViewUtil;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener: onClick switches on the view id for the location icon,
 * action button, phone icon, related-order text, sign button and work-log button that initView
 * registers.
 */
public class WorkOrderDetailActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * One indicator shared by every request in this class; each request that shows it sets it GONE
     * again in its own onFinished callback.
     */
    private ProgressBar progressBar;
    /**
     * 需要传入的workOrderId
     */
    private String workOrderId;
    /**
     * 地址名称
     */
    private TextView addressText;
    /**
     * Package-private; updateActionButton makes it visible only when the next action code is 9 and
     * the detail bean reports isAttendant.
     */
    Button signButton;
    Button workLogButton;
    /**
     * 操作面板，动态跟后台拿
     */
    private Button actionButton;
    private TextView statusText;
    private TextView categoryText;
    private TextView phoneText;
    private ImageView phoneImage;
    /**
     * Next action code from the last successful loadOrderDetail. It stays 0 until then, and 0
     * matches no case in handleStatusAction.
     */
    private int nextAction;
    private TextView orderNoText;
    private TextView overtimeText;
    private TextView overtimeTagText;
    private ImageView copyImage;
    /**
     * Text that the copy icon puts on the clipboard; it is the empty string until bindOrderDetail
     * sets the order number.
     */
    private String orderNumber = "";
    /**
     * Display labels of installed map apps, replaced in onCreate by getInstalledMapApps. Its size
     * picks the branch in onClick: 0 opens a store page, 1 opens the map directly, 2 shows a
     * chooser popup.
     */
    private ArrayList<String> mapApps = new ArrayList<>();
    private TextView contactText;
    private Preferences preferences;
    private String customerPhone;
    private RelativeLayout contentLayout;
    private ImageView emptyImage;
    private ScrollIndicatorViewUtil indicatorUtil;
    /**
     * Stored on each bind. The button text itself comes from the same server value passed straight
     * to updateActionButton.
     */
    private String nextActionName;
    /**
     * 更多操作弹窗
     */
    private PopupWindow popupWindow;
    private TextView sourceOrderText;
    private View anchorView;
    private TitleLayout titleLayout;
    /**
     * Server list behind the more-actions popup. A row's position in the popup is the index
     * handleOtherAction reads back from this list, so the adapter must keep the list order.
     */
    private List<WorkOrderItemDetail.OtherActionBean> otherActions;
    /**
     * Field list taken from the last successful response and handed to the attribute fragment; it
     * is null until the first load succeeds.
     */
    private ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> fieldList;
    /**
     * Value of the "state" extra, -1 when the launcher omits it. loadOrderDetail adds it to the
     * URL only while fromFragmentIndex is still true.
     */
    private int workOrderState;
    private boolean isActive;
    /**
     * Launch flag. It hides the more-actions icon at first and adds the state parameter to the
     * first detail request; loadOrderDetail clears it after that first use.
     */
    private boolean fromFragmentIndex;
    private AddressLocationInfo addressInfo;
    private List<KeyValueBean> wordOrderTypes = new ArrayList<>();
    /**
     * Passed on as "isFragmentIndexOrder" to almost every screen this activity starts. It also
     * chooses fragment_type 1 or 2 when the close button returns to MainActivity.
     */
    private boolean fromFragmentIndexOrder;

    /**
     * 位置权限管理
     */
    private RxPermissions rxPermissions;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private View signLayout;
    private View workLogLayout;

    private ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> workOrderFields = new ArrayList<>();

    /**
     * Request codes matched in onActivityResult. The cancel result carries its reason under
     * "cancalReson" and the delete result under "deleteReson".
     */
    private final int cancelRequestCode = 1001;
    private final int deleteRequestCode = 1002;
    /**
     * 是否需要刷新
     */
    private boolean needRefresh = false;

    /**
     * The five titles are added in the order the indicator reports positions 0 to 4 in
     * initListeners. This method must run before initView, which builds the indicator from
     * tabTitles.
     */
    private void initData() {
        tabTitles.add("工单属性");
        tabTitles.add("处理过程");
        tabTitles.add("回单信息");
        tabTitles.add("收费清单");
        tabTitles.add("客户评价");
        // Created before requestLocationPermission, which subscribes through this instance.
        rxPermissions = new RxPermissions(WorkOrderDetailActivity.this);
        requestLocationPermission();
    }

    private DeleteDialog quoteDialog;
    private DeleteDialog acceptDialog;

    /**
     * Reads the launch extras, finds views, configures the title bar and builds the five tab
     * fragments. It then shows the attribute tab and posts the read-state request. The first
     * detail load is left to onResume, which runs after onCreate.
     */
    private void initView() {
        quoteDialog = new DeleteDialog(this);
        acceptDialog = new DeleteDialog(this);
        // Each getXxxExtra call supplies its own default when the launcher leaves the extra out:
        // -1, false, false, and null for the order id.
        workOrderState = getIntent().getIntExtra("state", -1);
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndex", false);
        fromFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");
        preferences = new Preferences(this);
        sourceOrderText = (TextView) findViewById(R.id.order_detail_source_order_text);
        orderNoText = (TextView) findViewById(R.id.order_detail_order_no_text);
        addressText = (TextView) findViewById(R.id.order_detail_address_text);
        phoneText = (TextView) findViewById(R.id.order_detail_phone_text);
        overtimeText = (TextView) findViewById(R.id.order_detail_overtime_text);
        overtimeTagText = (TextView) findViewById(R.id.order_detail_overtime_tag_text);
        copyImage = (ImageView) findViewById(R.id.order_detail_copy_image);
        contactText = (TextView) findViewById(R.id.order_detail_header_contact_text);
        categoryText = (TextView) findViewById(R.id.order_detail_header_category_text);
        contentLayout = (RelativeLayout) findViewById(R.id.order_detail_content_layout);
        emptyImage = (ImageView) findViewById(R.id.empty_page_prompt_image);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        indicatorView = (ScrollIndicatorView) findViewById(R.id.order_detail_indicator_view);

        titleLayout = (TitleLayout) findViewById(R.id.order_detail_title_layout);
        // The right3 icon opens the more-actions popup. It is hidden here and shown or hidden
        // again by the block below and by each successful load.
        titleLayout.setCloseVisible(true).hideLeft().setRight3Icon(R.drawable.work_order_status_bar_add).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // The close button starts MainActivity with fragment_type 1 when this
                        // screen came from the order-list entry point and 2 otherwise, then
                        // finishes this activity.
                        if (fromFragmentIndexOrder) {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.putExtra("fragment_type", 1);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.putExtra("fragment_type", 2);
                            startActivity(intent);
                        }
                        finish();
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The network check comes first. A null or empty action list then gives a toast
                // instead of opening an empty popup.
                if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), R.string.net_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (otherActions == null || otherActions.size() == 0) {
                    Toast.makeText(getApplicationContext(), R.string.no_more_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                showOtherActionPopup(otherActions);
            }
        });

        // The initial value depends on the launch flag; loadOrderDetail calls titleLayout.setRight3Visible again
        // after each successful response.
        if (fromFragmentIndex) {
            titleLayout.setRight3Visible(false);
        } else {
            titleLayout.setRight3Visible(true);
        }

        // The root content frame serves as the anchor for the map popup and as the touch target
        // that dismisses the more-actions popup.
        anchorView = findViewById(android.R.id.content);
        statusText = (TextView) findViewById(R.id.order_detail_status_text);
        actionButton = (Button) findViewById(R.id.order_detail_operation_button);
        signButton = (Button) findViewById(R.id.order_detail_sign_button);
        workLogButton = (Button) findViewById(R.id.order_detail_work_log_button);
        signLayout = findViewById(R.id.order_detail_sign_layout);
        workLogLayout = findViewById(R.id.order_detail_work_log_layout);
        phoneImage = (ImageView) findViewById(R.id.order_detail_phone_image);
        findViewById(R.id.order_detail_location_image).setOnClickListener(this);
        findViewById(R.id.order_detail_source_order_text).setOnClickListener(this);
        // One Bundle carries the order id and list-origin flag for the process, receipt, statement
        // and evaluation fragments. showAttributeFragment adds the field list to it before giving
        // it to the attribute fragment.
        Bundle bundle = new Bundle();
        bundle.putString("workOrderId", workOrderId);
        bundle.putBoolean("isFragmentIndexOrder", fromFragmentIndexOrder);
        fragmentManager = getSupportFragmentManager();
        // The attribute fragment gets its arguments later, in showAttributeFragment, once the
        // field list key has been added.
        attributeFragment = new FragmentOrderAttribute();
        processFragment = new DealProcessFragment();
        processFragment.setArguments(bundle);
        receiptFragment = new ReceiptInfoFragment();
        receiptFragment.setArguments(bundle);
        statementFragment = new WorkOrderDetailStatementOrderFragment();
        statementFragment.setArguments(bundle);
        evaluationFragment = new CustomerEvaluationFragment();
        evaluationFragment.setArguments(bundle);
        // Builds the tab indicator from tabTitles, so initData must already have added the five
        // titles.
        indicatorUtil = new ScrollIndicatorViewUtil(this, indicatorView, tabTitles);
        indicatorUtil.setupIndicator();

        receiptFragment.setOnImageClickListener(() -> needRefresh = true);
        phoneImage.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        workLogButton.setOnClickListener(this);
        signButton.setOnClickListener(this);
        // When offline at start, the content is hidden and the empty image shown with a toast.
        // Setup still finishes, and onResume still attempts the load.
        if (!CommonUtil.isNetworkAvailable(this)) {
            contentLayout.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
        isActive = true;
        // Attribute tab first, then the read-state post; both run once per activity creation.
        showAttributeFragment(bundle);
        queryOrderState();
    }

    private AlertDialog alertDialog;

    /**
     * Recovery confirmation built from a custom layout and kept in alertDialog so dismissDialog
     * can close it. The touchable text only dismisses; the close text runs recoverOrder and then
     * dismisses.
     */
    private void showRecoverDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_recover_layout, null);
        view.findViewById(R.id.dialog_touchable_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        view.findViewById(R.id.dialog_close_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverOrder();
                dismissDialog();
            }
        });
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Runs when the quote dialog is confirmed (next action 40). Posts space, network, user,
     * network type and order id to the quote-confirm endpoint, then reloads or shows the server's
     * ErrorMsg.
     */
    private void submitOrderOperation() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkType", "" + getPreferences().getServiceNetworkType());
        params.put("workOrderID", workOrderId);
        HttpRequestUtils.post(ConstantValue.quoteConfirm, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Any ResultCode except -1 counts as success here, as in acceptOrder. The
                        // recover, cancel, close and delete requests instead test for exactly 0,
                        // so a code of 1 passes here but fails there.
                        if (jsonObject.getInt("ResultCode") != -1) {
                            CommonUtil.showToast(WorkOrderDetailActivity.this, "操作成功");
                            // onResume is called directly to refresh: it re-enables the action
                            // button, shows the progress bar and fetches the order again.
                            onResume();
                        } else {
                            CommonUtil.showToast(WorkOrderDetailActivity.this,
                                    jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs from the recovery dialog's confirm text. ResultCode 0 shows a toast, reloads and
     * dismisses the dialog; any other code shows ErrorMsg and dismisses. A JSON parse failure is
     * only logged and leaves the dialog as it is.
     */
    private void recoverOrder() {
        String url = ConstantValue.recoveryProcess;
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("UserID", preferences.getUserId());
        params.put("ServiceNetworkID", preferences.getServiceNetworkId());
        params.put("ServiceSpaceID", preferences.getServiceSpaceId());
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Toast.makeText(WorkOrderDetailActivity.this, "工单已经恢复", Toast.LENGTH_SHORT).show();
                            onResume();
                            dismissDialog();
                        } else {
                            Toast.makeText(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"),
                                    Toast.LENGTH_SHORT).show();
                            dismissDialog();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private ScrollIndicatorView indicatorView;
    private List<String> tabTitles = new ArrayList<>();
    private FragmentManager fragmentManager;
    private FragmentOrderAttribute attributeFragment;
    private DealProcessFragment processFragment;
    private ReceiptInfoFragment receiptFragment;
    private WorkOrderDetailStatementOrderFragment statementFragment;
    private CustomerEvaluationFragment evaluationFragment;

    /**
     * Every finish from this screen plays the pop animation, including the close button, the login
     * redirect and a successful delete. It pairs with the push animation set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.pop_anim_start, R.anim.pop_anim_end);
    }

    /**
     * 未登录
     */
    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cancelRequestCode && resultCode == RESULT_OK) {
            // data is used without a null check, so a RESULT_OK from either dialog activity must
            // carry an Intent.
            String cancleReason = data.getStringExtra("cancalReson");
            showCancelOrderDialog(cancleReason);
        } else if (requestCode == deleteRequestCode && resultCode == RESULT_OK) {
            String deleteReson = data.getStringExtra("deleteReson");
            isDeleting = true;
            deleteOrder(workOrderId, preferences.getUserId(), deleteReson);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_location_image:
                // addressInfo is null until the first successful load, so an early tap ends in
                // this toast.
                if (addressInfo == null || TextUtils.isEmpty(addressInfo.getCustomerAddress())) {
                    Toast.makeText(this, R.string.location_address_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: with no map app installed the size is 0, so the user gets a toast and a
                // market details page; with both installed the size is 2 and the chooser popup
                // opens.
                if (mapApps.size() == 0) {
                    Toast.makeText(this, R.string.map_tip, Toast.LENGTH_SHORT).show();
                    Uri mapUri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent loationIntent = new Intent(Intent.ACTION_VIEW, mapUri);
                    startActivity(loationIntent);
                } else if (mapApps.size() == 1) {
                    openMap(mapApps.get(0));
                } else {
                    showMapPopup();
                }
                break;
            case R.id.order_detail_operation_button:
                if (!CommonUtil.isNetworkAvailable(this)) {
                    Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled to stop a second tap while the first action is in progress. It is
                // enabled again by onResume and updateActionButton, by cases 26, 40 and 46, by a
                // failed start-service check, and by the close dialog's cancel.
                actionButton.setEnabled(false);
                handleStatusAction(nextAction);
                break;
            case R.id.order_detail_phone_image:
                // ACTION_DIAL only fills the number into the dialer, so the user still places the
                // call.
                if (!TextUtils.isEmpty(customerPhone)) {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerPhone));
                    startActivity(intent1);
                } else {
                    Toast.makeText(WorkOrderDetailActivity.this, "手机号是为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.order_detail_source_order_text:
                // Opens a new instance of this same activity for the linked order. No "state"
                // extra is passed, so that instance reads -1, and isFragmentIndexOrder is true, so
                // its close button leads to fragment_type 1.
                Intent intent = new Intent(WorkOrderDetailActivity.this, WorkOrderDetailActivity.class);
                intent.putExtra("fragment_type", 1);
                intent.putExtra("isFragmentIndexOrder", true);
                intent.putExtra("workOrderId", relatedWorkOrderId);
                startActivity(intent);
                break;
            case R.id.order_detail_sign_button:
                Intent signIntent = new Intent(WorkOrderDetailActivity.this, SignActivity.class);
                signIntent.putExtra("workOrderId", workOrderId);
                signIntent.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                startActivity(signIntent);
                dismissPopup();
                break;
            case R.id.order_detail_work_log_button:
                Intent intentWork = new Intent(WorkOrderDetailActivity.this, WorkLogActivity.class);
                intentWork.putExtra("workOrderId", workOrderId);
                intentWork.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                startActivity(intentWork);
                dismissPopup();
                break;
        }
    }


    private String relatedWorkOrderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push animation for opening; finish plays the matching pop animation.
        overridePendingTransition(R.anim.push_anim_start, R.anim.push_anim_end);
        setContentView(R.layout.activity_work_order_detail);

        initData();
        initView();
        mapApps = getInstalledMapApps();
        loadWordOrderTypes(preferences.getStringByKey("ServiceSpaceID"));
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        dismissPopup();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        actionButton.setEnabled(true);
        progressBar.setVisibility(View.VISIBLE);
        // The network id is read with key "ServiceNetworkID" here, while the fragment refresh in
        // initListeners uses getServiceNetworkId.
        loadOrderDetail(workOrderId, preferences.getStringByKey("ServiceNetworkID"), preferences.getUserId(), workOrderState);
        if (needRefresh) {
            needRefresh = false;
        }
    }

    /**
     * Wires the listeners that need the fragments and dialogs created in initView: clipboard copy,
     * the attribute fragment refresh, tab switching and the two confirm dialogs.
     */
    private void initListeners() {
        copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies orderNumber, which is the empty string until the first bind.
                cmb.setText(orderNumber);
                CommonUtil.showAppToast("已复制到剪切板");
            }
        });
        // A refresh from the attribute fragment reloads the detail without the progress bar that
        // onResume shows.
        attributeFragment.setOnRefreshListener(() -> loadOrderDetail(workOrderId, preferences.getServiceNetworkId(), preferences.getUserId(), workOrderState));
        // Positions follow the tabTitles order from initData. Tab 0 first passes the latest
        // fieldList, which is null before any load; the other tabs switch only when the launch
        // Intent carried an order id.
        indicatorView.setOnIndicatorItemClickListener((v, position) -> {
            switch (position) {
                case 0:
                    attributeFragment.setFields(fieldList);
                    switchFragment(attributeFragment);
                    break;
                case 1:
                    if (workOrderId != null) switchFragment(processFragment);
                    break;
                case 2:
                    if (workOrderId != null) switchFragment(receiptFragment);
                    break;
                case 3:
                    if (workOrderId != null) switchFragment(statementFragment);
                    break;
                case 4:
                    if (workOrderId != null) switchFragment(evaluationFragment);
                    break;
            }
            return false;
        });
        // Both dialogs are shown from handleStatusAction (codes 40 and 46); confirming one sends
        // the matching post.
        quoteDialog.setOnConfirmListener(() -> submitOrderOperation());
        acceptDialog.setOnConfirmListener(() -> acceptOrder());
    }


    /**
     * 查询工单状态
     */
    private void queryOrderState() {
        String url = ConstantValue.changeWorkOrderReadState;
        Map<String, String> params = new HashMap<>();
        params.put("workOrderID", workOrderId);
        params.put("userID", preferences.getUserId());
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求位置权限
     */
    private void requestLocationPermission() {
        // A permission explanation dialog appears before the system request and is closed
        // whichever answer the user gives.
        if (getPreferences().isFirstMain()) {
            // The location request runs only when getPreferences().isFirstMain() is true, and
            // getPreferences().setFirstMainDone() is called right after the request starts.
            final Dialog dialog = DialogUtils.showPermissionDialog(this, false, DialogUtils.PERMISSION_LOCATION);
            rxPermissions.requestEach("android.permission.ACCESS_FINE_LOCATION").subscribe(new Consumer<Permission>() {
                @Override
                public void accept(final Permission permission) throws Exception {
                    if (permission.granted) {
                        // 用户已经同意该权限
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        // 用户拒绝了该权限
                    }
                }

            });
            getPreferences().setFirstMainDone();
        }
    }

    /**
     * 释放掉弹窗
     */
    private void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * 释放掉弹窗
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 判断是否能启动服务
     */
    private void checkAndStartService() {
        HttpRequestUtils.get(ConstantValue.getStartService + workOrderId + "&serviceSpaceId="
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences()
                .getServiceNetworkId() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            WorkOrderStartServiceBean workOrderStartServiceBean = gson.fromJson(result, WorkOrderStartServiceBean.class);
                            // Example: if both isIsRepairTypeSwitch and isHandleStateIsEnabled are
                            // false, no start screen opens and the close confirmation dialog
                            // appears instead.
                            if (workOrderStartServiceBean.getResultValue().isIsRepairTypeSwitch() || workOrderStartServiceBean.getResultValue().isHandleStateIsEnabled()) {
                                Intent intent = new Intent(WorkOrderDetailActivity.this, WorkOrderStartServiceActivity.class);
                                intent.putExtra("bean", workOrderStartServiceBean.getResultValue());
                                startActivity(intent);
                            } else {
                                showCloseOrderDialog(workOrderId);
                            }
                        } else {
                            CommonUtil.showAppToast(jsonObject.getString("ErrorMsg"));
                            actionButton.setEnabled(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Checks two fixed package names and returns their display labels. HashMap iteration order is
     * unspecified, so the label order in the chooser popup is not fixed.
     */
    private ArrayList<String> getInstalledMapApps() {
        ArrayList<String> installedApp = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("com.baidu.BaiduMap", "百度地图");
        map.put("com.autonavi.minimap", "高德地图");
        for (String string : map.keySet()) {
            if (isAppInstalled(this, string)) {
                LogUtils.log("TAG", "安装的地图：" + string);
                installedApp.add(map.get(string));
            }
        }
        return installedApp;
    }

    //受理工单
    private void acceptOrder() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("ServiceSpaceID", getPreferences()
                .getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences()
                .getServiceNetworkId());
        params.put("UserID", getPreferences()
                .getUserId());
        params.put("ServiceNetworkType", "" + getPreferences()
                .getServiceNetworkType());
        params.put("workOrderID", workOrderId);
        HttpRequestUtils.post(ConstantValue.acceptWorkOrder, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") != -1) {
                            CommonUtil.showToast(WorkOrderDetailActivity.this, "接单成功");
                            onResume();
                        } else {
                            CommonUtil.showToast(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 弹出地图
     */
    private void showMapPopup() {
        popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x77333333));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        View mapLayout = LayoutInflater.from(this).inflate(R.layout.layout_map_apps, null);
        popupWindow.setContentView(mapLayout);
        ListView appListView = (ListView) mapLayout.findViewById(R.id.map_apps_popup_listview);
        appListView.setAdapter(new SimpleCommonAdapter(this, mapApps));
        appListView.setOnItemClickListener((parent, view, position, id) -> {
            openMap(mapApps.get(position));
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shown at the bottom of the content root, 75 pixels up from the bottom edge.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 75);
        // A touch on the popup's layout dismisses it; returning false leaves the touch unconsumed.
        mapLayout.setOnTouchListener(((v, event) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return false;
        }));
    }

    /**
     * 取消工单
     *
     * @param workOrderId 工单id
     * @param userId      用户ID
     */
    private void cancelOrder(String workOrderId, String userId, String reason) {
        String url = ConstantValue.cancelWorkOrder;
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("UserID", userId);
        params.put("Remark", reason);
        params.put("ServiceNetworkID", preferences.getServiceNetworkId());
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Toast.makeText(WorkOrderDetailActivity.this, "工单已经取消", Toast.LENGTH_SHORT).show();
                            onResume();
                            dismissDialog();
                        } else {
                            Toast.makeText(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"),
                                    Toast.LENGTH_SHORT).show();
                            dismissDialog();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 获取工单类型
     */
    private void loadWordOrderTypes(String serviceSpaceId) {
        String url = ConstantValue.getServiceCategorysByWorkOrder + serviceSpaceId;
        wordOrderTypes.clear();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            WordOrderType wordOrderType = gson.fromJson(result, WordOrderType.class);
                            ArrayList<KeyValueBean> keyValueBeanArrayList = wordOrderType.getResultValue();
                            wordOrderTypes.addAll(keyValueBeanArrayList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 取消工单的弹窗
     */
    private void showCancelOrderDialog(final String reason) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_cancellation, null);
        view.findViewById(R.id.dialog_touchable_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        view.findViewById(R.id.dialog_close_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(workOrderId, preferences.getUserId(), reason);
                dismissDialog();
            }
        });
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * 打开地图
     */
    private void openMap(String type) {
        Intent intent = new Intent(WorkOrderDetailActivity.this, WorkOrderMapActivity.class);
        int mapType = -1;
        if ("百度地图".equals(type)) {
            mapType = 1;
        } else if ("高德地图".equals(type)) {
            mapType = 2;
        }
        addressInfo.setMapType(mapType);
        intent.putExtra("customerLcoationInfoFlag", addressInfo);
        startActivity(intent);
    }


    /**
     * position indexes otherActions and the action code chooses the target; codes not listed do
     * nothing. The popup's item click has already dismissed the popup, so the dismissPopup calls
     * below find it closed. Extra keys differ by target ("workOrderId", "workOrderID",
     * "WorkOrderID", "workerOrderID"), and each target must get the spelling it reads.
     */
    private void handleOtherAction(int position) {
        switch (otherActions.get(position).getAction()) {
            case 1:
                Intent intentException = new Intent(this, WorkOrderExceptionActivity.class);
                intentException.putExtra("workOrderId", workOrderId);
                intentException.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                startActivity(intentException);
                dismissPopup();
                break;
            case 3:
                Intent intent = new Intent(WorkOrderDetailActivity.this, SignActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                startActivity(intent);
                dismissPopup();
                break;
            case 4:
                Intent transferIntent = new Intent(WorkOrderDetailActivity.this, WorkOrderTransferActivity.class);
                transferIntent.putExtra("workOrderId", workOrderId);
                startActivity(transferIntent);
                dismissPopup();
                break;
            // Action 6 only closes the popup.
            case 6:
                //关闭
                dismissPopup();
                break;
            case 7:
                //修改工单
                Intent intentCreate = new Intent(this, CreateOrderActivity.class);
                intentCreate.putExtra("workOrderID", workOrderId);
                intentCreate.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intentCreate.putExtra("isEdited", true);
                startActivity(intentCreate);
                dismissPopup();
                break;
            case 8:
                //编辑工单
                Intent editIntent = new Intent(this, DispatchOrderActivity.class);
                editIntent.putExtra("workOrderId", workOrderId);
                editIntent.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                editIntent.putExtra("isEdited", true);
                startActivity(editIntent);
                dismissPopup();
                break;
            // The cancel flow goes through CancalDialogActivity to collect a reason;
            // onActivityResult continues it under cancelRequestCode.
            case 9:
                //取消工单
                startActivityForResult(new Intent(this, CancalDialogActivity.class), cancelRequestCode);
                break;
            case 10:
                //回单录入
                Intent intentReceipt = new Intent(this, WorkOrderReceiptActivity.class);
                intentReceipt.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intentReceipt.putExtra("receiptOrderWorkorderIdFlag", workOrderId);
                // The receipt screen is given both "receiptOrderIsEdited" and "isEdited" as true.
                intentReceipt.putExtra("receiptOrderIsEdited", true);
                intentReceipt.putExtra("isEdited", true);
                startActivity(intentReceipt);
                dismissPopup();
                break;
            case 11:
                //工单质检
                Intent intentQuality = new Intent(this, OrderQualityTestActivity.class);
                intentQuality.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intentQuality.putExtra("workOrderId", workOrderId);
                intentQuality.putExtra("isEdited", true);
                startActivity(intentQuality);
                dismissPopup();
                break;
            case 12:
                // 回访
                Intent intentc = new Intent();
                intentc.putExtra("workOrderID", workOrderId);
                intentc.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intentc.putExtra("isEdited", true);
                intentc.setClass(WorkOrderDetailActivity.this, ReturnVisitActivity.class);
                startActivity(intentc);
                dismissPopup();
                break;
            case 13:
                //分配工单至网点
                Intent intent11 = new Intent();
                intent11.putExtra("workOrderId", workOrderId);
                intent11.putExtra("isEdited", true);
                intent11.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent11.setClass(this, DistributeToNetWorkActivity.class);
                startActivity(intent11);
                dismissPopup();
                break;
            case 14:
                //预约工单
                Intent intent12 = new Intent();
                intent12.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent12.putExtra("workOrderId", workOrderId);
                // The appointment screen is given "isEdit" here, not the "isEdited" key used by
                // the other edit launches.
                intent12.putExtra("isEdit", true);
                intent12.setClass(this, WorkOrderAppointActivity.class);
                startActivity(intent12);
                dismissPopup();
                break;
            // The delete flow collects a reason in DeleteDialogActivity; onActivityResult then
            // calls deleteOrder under deleteRequestCode.
            case 15:
                startActivityForResult(new Intent(this, DeleteDialogActivity.class), deleteRequestCode);
                dismissPopup();
                break;
            case 16:
                //工单复核
                Intent intent16 = new Intent(this, OrderReViewActivity.class);
                intent16.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent16.putExtra("workOrderID", workOrderId);
                startActivity(intent16);
                dismissPopup();
                break;
            case 17:
                //物流收货
                Intent iReceiving = new Intent();
                iReceiving.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                iReceiving.putExtra("workOrderId", workOrderId);
                iReceiving.putExtra("isEdited", true);
                iReceiving.setClass(this, LogisticsReceivingGoodsActivity.class);
                startActivity(iReceiving);
                dismissPopup();
                break;
            case 18:
                //物流发货
                Intent iSend = new Intent();
                iSend.putExtra("workOrderId", workOrderId);
                iSend.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                iSend.setClass(this, LogisticsSendActivity.class);
                iSend.putExtra("isEdited", true);
                startActivity(iSend);
                dismissPopup();
                break;
            case 19:
                //变更单
                Intent alterIntent = new Intent();
                alterIntent.putExtra("workOrderID", workOrderId);
                alterIntent.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                alterIntent.putExtra("type", "change");
                alterIntent.putExtra("isEdited", true);
                alterIntent.setClass(this, OrderStatementActivity.class);
                startActivity(alterIntent);
                dismissPopup();
                break;
            case 20:
                //故障分析保存
                Intent i21 = new Intent();
                i21.putExtra("workOrderID", workOrderId);
                i21.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i21.putExtra("isEdited", true);
                i21.setClass(this, FaultAnalysisActivity.class);
                startActivity(i21);
                dismissPopup();
                break;
            case 21:
                //清单审核节点
                Intent i22 = new Intent();
                i22.putExtra("workOrderID", workOrderId);
                i22.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i22.putExtra("isEdited", true);
                i22.setClass(this, CostAuditActivity.class);
                startActivity(i22);
                dismissPopup();
                break;
            case 22:
                //计费节点
                Intent i23 = new Intent();
                i23.putExtra("workOrderID", workOrderId);
                i23.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i23.putExtra("isEdited", true);
                i23.setClass(this, ServicePriceActivity.class);
                startActivity(i23);
                dismissPopup();
                break;
            // The service record screen receives the order id under the key "workerOrderID".
            case 25:
                //服务记录
                Intent intent14 = new Intent();
                intent14.setClass(this, ServiceRecordActivity.class);
                intent14.putExtra("workerOrderID", workOrderId);
                intent14.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                startActivity(intent14);
                break;
            case 26:
                //分享
                Intent j = new Intent();
                j.setClass(this, WorkOrderKnowledgeShareActivity.class);
                j.putExtra("workOrderId", workOrderId);
                startActivity(j);
                break;
            case 27:
                //创建配件申请单
                Intent jj = new Intent();
                jj.setClass(this, WorkOrderAllocationCreateActivity.class);
                jj.putExtra("workOrderId", workOrderId);
                startActivity(jj);
                break;
            case 28:
                //配件申请单列表
                Intent jk = new Intent();
                jk.setClass(this, WorkOrderAllocationListActivity.class);
                jk.putExtra("workOrderId", workOrderId);
                startActivity(jk);
                break;
            // Action 29 starts the accessory screen with no extras.
            case 29:
                Intent ss = new Intent(this, CreateGetAccessoryActivity.class);
                startActivity(ss);
                break;
            case 30:
                Intent z = new Intent();
                z.putExtra("WorkOrderID", workOrderId);
                z.putExtra("isEdited", true);
                z.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                z.setClass(this, AcceptOrderActivity.class);
                startActivity(z);
                break;
            case 31:    //退款
                Intent refund = new Intent();
                refund.putExtra("WorkOrderID", workOrderId);
                refund.setClass(this, RefundActivity.class);
                startActivity(refund);
                break;
            // Actions 32 and 33 ask the server for a navigation URL with type 2 or 3. The progress
            // bar shown here is hidden in navigateToAddress's onFinished.
            case 32:
                dismissPopup();
                progressBar.setVisibility(View.VISIBLE);
                navigateToAddress(2);
                break;
            case 33:
                dismissPopup();
                progressBar.setVisibility(View.VISIBLE);
                navigateToAddress(3);
                break;
        }

    }

    /**
     * Called from the close confirmation dialog. It dismisses that dialog first, then posts the
     * order, user and network ids to the startWorkOrderService endpoint. ResultCode 0 reloads;
     * other codes show ErrorMsg; a parse error is shown as a toast.
     */
    private void closeOrder(String workOrderId, String serviceNetworkID, String userID) {
        Map<String, String> params = new HashMap<>();
        params.put("workOrderId", workOrderId);
        params.put("UserID", userID);
        params.put("ServiceNetworkID", serviceNetworkID);
        String url = ConstantValue.startWorkOrderService;
        progressBar.setVisibility(View.VISIBLE);
        dismissDialog();
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            onResume();
                        } else {
                            Toast.makeText(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(WorkOrderDetailActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Runs after onClick has disabled the action button. Most codes start a screen, and the button
     * is enabled again when onResume runs on return. Codes 8 and 14 send requests, and codes 26,
     * 40 and 46 open dialogs. Codes 50, 51, 52 and 57 all open WorkOrderAuditActivity, and codes
     * with no case do nothing.
     */
    private void handleStatusAction(int nextAction) {
        switch (nextAction) {
            case 2:
                Intent intent1 = new Intent();
                intent1.putExtra("WorkOrderID", workOrderId);
                intent1.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent1.setClass(this, AcceptOrderActivity.class);
                startActivity(intent1);
                break;
            case 3:
                Intent intent11 = new Intent();
                intent11.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent11.putExtra("workOrderId", workOrderId);
                intent11.setClass(this, LogisticsReceivingGoodsActivity.class);
                startActivity(intent11);
                break;
            case 4://分配工单至网点
                Intent intent2 = new Intent();
                intent2.putExtra("workOrderId", workOrderId);
                intent2.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent2.setClass(this, DistributeToNetWorkActivity.class);
                startActivity(intent2);
                break;
            case 5://派工
                Intent intent3 = new Intent();
                intent3.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent3.putExtra("workOrderId", workOrderId);
                intent3.setClass(this, DispatchOrderActivity.class);
                startActivity(intent3);
                break;
            case 7://预约
                Intent intent5 = new Intent();
                intent5.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent5.putExtra("workOrderId", workOrderId);
                intent5.setClass(this, WorkOrderAppointActivity.class);
                startActivity(intent5);
                break;
            // Progress is shown before the check; checkAndStartService hides it in onFinished.
            case 8://工单开始服务
                progressBar.setVisibility(View.VISIBLE);
                checkAndStartService();
                break;
            case 9://工单回单录入
                Intent i9 = new Intent();
                i9.putExtra("receiptOrderWorkorderIdFlag", workOrderId);
                i9.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i9.setClass(this, WorkOrderReceiptActivity.class);
                startActivity(i9);
                break;
            case 10://工单质检
                Intent i10 = new Intent();
                i10.putExtra("workOrderId", workOrderId);
                i10.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i10.setClass(this, OrderQualityTestActivity.class);
                startActivity(i10);
                break;
            case 11://物流发货
                Intent i11 = new Intent();
                i11.putExtra("workOrderId", workOrderId);
                i11.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i11.setClass(this, LogisticsSendActivity.class);
                startActivity(i11);
                break;
            case 12://变更单
                Intent i12 = new Intent();
                i12.putExtra("workOrderID", workOrderId);
                i12.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i12.setClass(this, OrderStatementActivity.class);
                startActivity(i12);
                break;
            case 13://回访
                Intent i13 = new Intent();
                i13.putExtra("workOrderID", workOrderId);
                i13.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i13.setClass(this, ReturnVisitActivity.class);
                startActivity(i13);
                break;
            // Code 14 posts to the finish endpoint through closeWorkOrder, which handles the
            // button state itself.
            case 14://关闭
                closeWorkOrder(workOrderId, preferences.getUserId());
                break;
            case 23://故障分析
                Intent i15 = new Intent();
                i15.putExtra("workOrderID", workOrderId);
                i15.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i15.setClass(this, FaultAnalysisActivity.class);
                startActivity(i15);
                break;
            case 24://费用审核
                Intent i22 = new Intent();
                i22.putExtra("workOrderID", workOrderId);
                i22.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i22.setClass(this, CostAuditActivity.class);
                startActivity(i22);
                break;

            case 25://计费节点
                Intent i23 = new Intent();
                i23.putExtra("workOrderID", workOrderId);
                i23.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i23.setClass(this, ServicePriceActivity.class);
                startActivity(i23);
                break;
            // The recovery dialog does not move to another screen, so the button is enabled again
            // straight away.
            case 26:
                //工单恢复
                showRecoverDialog();
                actionButton.setEnabled(true);
                break;
            case 27:    //工单变更
                Intent i25 = new Intent();
                i25.putExtra("workOrderID", workOrderId);
                i25.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i25.setClass(this, ExceptionChangeActivity.class);
                startActivity(i25);
                break;
            case 28:    //工单取消
                Intent i26 = new Intent();
                i26.putExtra("workOrderID", workOrderId);
                i26.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                i26.setClass(this, ExceptionCancleActivity.class);
                startActivity(i26);
                break;
            // The dialog is shown only if it is not already showing, and its text is set after
            // show.
            case 40:    //报价确认
                if (null != quoteDialog && !quoteDialog.isShowing()) {
                    quoteDialog.show();
                    quoteDialog.setMessageAndConfirmText("您现在要对该工单进行报价确认吗?",
                            "确认");
                }
                actionButton.setEnabled(true);
                break;
            case 41:    //预约物流
                Intent fifteen = new Intent();
                fifteen.putExtra("workOrderId", workOrderId);
                fifteen.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                fifteen.setClass(this, LogisticsSendActivity.class);
                startActivity(fifteen);
                break;
            case 42:    //物流收货
                Intent six = new Intent();
                six.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                six.putExtra("workOrderId", workOrderId);
                six.setClass(this, LogisticsReceivingGoodsActivity.class);
                startActivity(six);
                break;
            case 46:    //受理
                if (null != acceptDialog && !acceptDialog.isShowing()) {
                    acceptDialog.show();
                    acceptDialog.setMessageAndConfirmText("您是否确认要接受该工单吗?",
                            "确认");
                }
                actionButton.setEnabled(true);
                break;
            case 47:    //客户付款
                Intent intent0 = new Intent();
                intent0.putExtra("workOrderId", workOrderId);
                intent0.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent0.setClass(this, CustomerPayMainActivity.class);
                startActivity(intent0);
                break;
            case 49:    //客户应付
                Intent intent1s = new Intent();
                intent1s.putExtra("workOrderId", workOrderId);
                intent1s.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent1s.setClass(this, CustomerPaySureMainActivity.class);
                startActivity(intent1s);
                break;
            case 50:    //工单审核
                Intent intent1ss = new Intent();
                intent1ss.putExtra("workOrderId", workOrderId);
                intent1ss.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent1ss.setClass(this, WorkOrderAuditActivity.class);
                startActivity(intent1ss);
                break;
            case 51:    //保外节点
                Intent intent1d = new Intent();
                intent1d.putExtra("workOrderId", workOrderId);
                intent1d.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent1d.setClass(this, WorkOrderAuditActivity.class);
                startActivity(intent1d);
                break;
            case 52:    //实际费用审核
                Intent intent1f = new Intent();
                intent1f.putExtra("workOrderId", workOrderId);
                intent1f.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent1f.setClass(this, WorkOrderAuditActivity.class);
                startActivity(intent1f);
                break;
            case 53:    //违约处理
                Intent intent1g = new Intent();
                intent1g.putExtra("workOrderId", workOrderId);
                intent1g.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent1g.setClass(this, WorkOrderBreachActivity.class);
                startActivity(intent1g);
                break;
            case 57:    //工单审核
                Intent intent13 = new Intent();
                intent13.putExtra("workOrderId", workOrderId);
                intent13.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent13.setClass(this, WorkOrderAuditActivity.class);
                startActivity(intent13);
                break;
            case 20:
                //异常处理
                Intent intent19 = new Intent();
                intent19.putExtra("workOrderID", workOrderId);
                intent19.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                intent19.setClass(this, ExceptionResolveActivity.class);
                startActivity(intent19);
                break;
        }
    }


    /**
     * 绑定数据
     */
    private void bindOrderDetail(SpaceWorkOderItem data) {
        // The warning line appears only for a current timeout. The tag below appears when either
        // isTimeOut or isHasTimeOut is true, so the tag can show without the warning.
        if (data.getResultValue().isTimeOut() == true) {
            overtimeText.setVisibility(View.VISIBLE);
            overtimeText.setText("警告：该节点已超时 " + data.getResultValue().getFormatOverMinute());
        } else {
            overtimeText.setVisibility(View.GONE);
        }

        if (data.getResultValue().isTimeOut() || data.getResultValue().
                isHasTimeOut()) {
            overtimeTagText.setVisibility(View.VISIBLE);
        } else {
            overtimeTagText.setVisibility(View.GONE);
        }

        orderNoText.setText("工单编号：" + data
                .getResultValue().
                        getNumber());


        orderNumber = data.getResultValue().getNumber();

        // An empty address shows only the label, so no stale address from an earlier bind remains.
        if (TextUtils.isEmpty(data.getResultValue().
                getAddress())) {
            addressText.setText("联系地址：");
        } else {
            addressText.setText("联系地址：" + data.getResultValue().
                    getAddress());
        }
        phoneText.setText("联系电话：" + data.getResultValue().getCustomerPhone());
        contactText.setText("联系人：" + data.getResultValue().getContact());

        // Caps the phone text so it leaves room for the phone icon: the max width is
        // DensityUtil.getScreenWidth(this) minus the icon's measured width and horizontal padding. For example,
        // 1080 - (48 + 12 + 12) = 1008. getMeasuredWidth is 0 before the icon's first layout pass,
        // so the first bind subtracts only the padding.
        int screenWidth = DensityUtil.getScreenWidth(this);
        int composeWidth = phoneImage.getMeasuredWidth() + phoneImage.getPaddingLeft() + phoneImage.getPaddingRight();
        phoneText.setMaxWidth(screenWidth - composeWidth);
        // Example: category "A" with mode "B" shows "A（B）" in full-width parentheses; an empty
        // mode shows just "A".
        if (TextUtils.isEmpty(data.getResultValue().getServiceMode())) {
            categoryText.setText(data
                    .getResultValue().
                            getServiceCategory());
        } else {
            categoryText.setText(data
                    .getResultValue().
                            getServiceCategory() + "（" + data.getResultValue().getServiceMode() + "）");
        }

        setStatusBadge(data
                .getResultValue().getPendStateName(), data
                .getResultValue().getPendStateClass());
        nextActionName = data
                .getResultValue().getNextActionName();

        // The whole result bean is passed so case 9 can read the attendance and work-log flags.
        updateActionButton(data
                .getResultValue().getNextAction(), data
                .getResultValue().getNextActionName(), data
                .getResultValue());
        // workOrderFields, the list placed in the fragment arguments, is refilled only when the
        // server sends a non-null list. The fragment itself is given fieldList, which
        // loadOrderDetail took from the same response.
        if (data.getResultValue().getWorkOrderFildes() != null) {
            workOrderFields.clear();
            workOrderFields.addAll(data
                    .getResultValue().getWorkOrderFildes());
            attributeFragment.setFields(fieldList);
        }

        //源工单跳转
        if (TextUtils.isEmpty(data.getResultValue().getSourceWorkOrderId())
                && TextUtils.isEmpty(data.getResultValue().getNewCreateWorkOrderId())) {
            sourceOrderText.setVisibility(View.GONE);
            relatedWorkOrderId = "";
        } else {
            sourceOrderText.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(data.getResultValue().getSourceWorkOrderId())) {
                sourceOrderText.setText("原始工单:" + data.getResultValue().getSourceWorkOrderCode());
                relatedWorkOrderId = data.getResultValue().getSourceWorkOrderId();
            }

            if (!TextUtils.isEmpty(data.getResultValue().getNewCreateWorkOrderId())) {
                sourceOrderText.setText("副本工单:" + data.getResultValue().getNewCreateWorkOrderCode());
                relatedWorkOrderId = data.getResultValue().getNewCreateWorkOrderId();
            }
        }
    }

    /**
     * Replaces whatever is in the container. commitAllowingStateLoss lets a tab switch after the
     * state is saved go through without the IllegalStateException that commit throws.
     */
    private void switchFragment(Fragment fromFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fromFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Runs during onCreate, before any load, so workOrderFields is still empty when it goes into
     * the arguments under "WorkOrderAttribute".
     */
    private void showAttributeFragment(Bundle bundle) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        bundle.putParcelableArrayList("WorkOrderAttribute", workOrderFields);
        attributeFragment.setArguments(bundle);
        transaction.replace(R.id.container, attributeFragment);
        transaction.commit();
    }


    /**
     * 更新下面的按钮
     */
    private void updateActionButton(int actionCode, String actionName, WorkOrderItemDetail detailBean) {
        actionButton.setEnabled(true);
        if (actionCode == -1) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
        }
        signButton.setVisibility(View.GONE);
        workLogButton.setVisibility(View.GONE);
        signLayout.setVisibility(View.GONE);
        workLogLayout.setVisibility(View.GONE);
        switch (actionCode) {
            case -1:
                actionButton.setText("已经关闭");
                break;
            case 2:
                actionButton.setText(actionName);
                break;
            case 3:
                actionButton.setText(actionName);
                break;
            case 4:
                actionButton.setText(actionName);
                break;
            case 5:
                actionButton.setText(actionName);
                break;
            case 6:
                actionButton.setText(actionName);
                break;
            case 7:
                actionButton.setText(actionName);
                break;
            case 8:
                actionButton.setText(actionName);
                break;
            case 9:
                actionButton.setText(actionName);
                // Sign and work-log controls depend on two separate flags, so either can show
                // alone.
                if (detailBean.isAttendant()) {
                    signButton.setVisibility(View.VISIBLE);
                    signLayout.setVisibility(View.VISIBLE);
                } else {
                    signButton.setVisibility(View.GONE);
                    signLayout.setVisibility(View.GONE);
                }

                if (detailBean.isWorkLog()) {
                    workLogButton.setVisibility(View.VISIBLE);
                    workLogLayout.setVisibility(View.VISIBLE);
                } else {
                    workLogButton.setVisibility(View.GONE);
                    workLogLayout.setVisibility(View.GONE);
                }
                break;

            case 10:
                actionButton.setText(actionName);
                break;
            case 11:
                actionButton.setText(actionName);
                break;
            case 12:
                actionButton.setText(actionName);
                break;
            case 13:
                actionButton.setText(actionName);
                break;
            case 14:
                actionButton.setText(actionName);
                break;
            case 15:
                actionButton.setText(actionName);
                break;
            case 20:
                actionButton.setText(actionName);
                break;
            case 23:
                actionButton.setText(actionName);
                break;
            case 24:
                actionButton.setText(actionName);
                break;
            case 25:
                actionButton.setText(actionName);
                break;
            case 26:
                actionButton.setText(actionName);
                break;
            case 27:
                actionButton.setText(actionName);
                break;
            case 28:
                actionButton.setText(actionName);
                break;
            case 40:    //报价确认
                actionButton.setText(actionName);
                break;
            case 41:    //预约物流
                actionButton.setText(actionName);
                break;
            case 42:    //确认收货
                actionButton.setText(actionName);
                break;
            case 46://接单
                actionButton.setText(actionName);
                break;
            case 47:
                actionButton.setText(actionName);
                break;
            case 49:    //客户应付
                actionButton.setText(actionName);
                break;
            case 50:    //工单审核
                actionButton.setText(actionName);
                break;
            case 51:    //保外节点
                actionButton.setText(actionName);
                break;
            case 52:    //实际费用审核
                actionButton.setText(actionName);
                break;
            case 53:    //违约处理
                actionButton.setText(actionName);
                break;
            case 57:
                //工单审核节点
                actionButton.setText(actionName);
                break;
            default:
                actionButton.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 设置statusbadge
     */
    private void setStatusBadge(String text, String color) {
        GradientDrawable drawable = (GradientDrawable) statusText.getBackground();
        statusText.setText(text);
        try {
            drawable.setColor(Color.parseColor(color));
        } catch (Exception e) {

        }
    }

    /**
     * 获取地址
     */
    private void navigateToAddress(int type) {
        String url = ConstantValue.getWorkOrderNavigation + "?workOrderId=" + workOrderId +
                "&serviceSpaceId=" + preferences.getServiceSpaceId() + "&serviceNetworkId=" +
                preferences.getServiceNetworkId() + "&userId=" + preferences.getUserId() + "&type=" + type;

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                CommonUtil.showAppToast("获取地址失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    //返回值0表示成功
                    if (jsonObject.getInt("ResultCode") == 0) {
                        String url = jsonObject.getString("ResultValue");
                        if (TextUtils.isEmpty(url)) {
                            CommonUtil.showAppToast("获取地址失败");
                        } else {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            // A chooser with an empty title lets the user pick which app opens the
                            // URL.
                            startActivity(Intent.createChooser(intent, ""));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取工单详情
     */
    private void loadOrderDetail(String workOrderId, String serviceNetworkID, String userID, int state) {
        String url = ConstantValue.getWorkOrder + "workOrderID=" + workOrderId + "&userId=" + userID +
                "&serviceSpaceId=" + preferences.getStringByKey("ServiceSpaceID")
                + "&serviceNetworkType=" + preferences.getServiceNetworkType() +
                "&serviceNetworkId=" + serviceNetworkID;
        if (fromFragmentIndex) {
            url += "&state=" + state;
            // Cleared after one use, so later reloads from onResume or the fragment refresh leave
            // out the state parameter.
            fromFragmentIndex = false;
        }
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        SpaceWorkOderItem workOderItem = gson.fromJson(result, SpaceWorkOderItem.class);
                        nextAction = workOderItem.getResultValue().getNextAction();
                        customerPhone = workOderItem.getResultValue().getCustomerPhone();
                        otherActions = workOderItem.getResultValue().getOtherAction();
                        fieldList = workOderItem.getResultValue().getWorkOrderFildes();
                        fillAddressLocation(workOderItem);
                        // A null otherActions list takes the else branch and gets
                        // titleLayout.setRight3Visible(true); only an empty list gets false. The more-actions
                        // listener still toasts when the list is null or empty.
                        if (otherActions != null && otherActions.size() <= 0) {
                            titleLayout.setRight3Visible(false);
                        } else {
                            titleLayout.setRight3Visible(true);
                        }
                        bindOrderDetail(workOderItem);
                    } else {
                        // isDeleting is set in onActivityResult before deleteOrder and cleared in
                        // deleteOrder's onFinished. A failed reload in that window does not hide
                        // the content.
                        if (!isDeleting) {
                            contentLayout.setVisibility(View.GONE);
                            emptyImage.setVisibility(View.VISIBLE);
                            emptyImage.setImageResource(R.drawable.deleted_order);
                            titleLayout.setRight3Visible(false);
                            Toast.makeText(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                            isDeleting = false;
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 填充地址信息
     */
    private void fillAddressLocation(SpaceWorkOderItem data) {
        addressInfo = new AddressLocationInfo();
        addressInfo.setCustomerName(data.getResultValue().getCustomerName());
        addressInfo.setCustomerAddress(data.getResultValue().getAddress());
        addressInfo.setLatitude(data.getResultValue().getLat());
        addressInfo.setLongitude(data.getResultValue().getLng());
        addressInfo.setDestinationName(data
                .getResultValue().getAddress());
    }

    /**
     * Fetches the full installed-package list and checks for the name by a linear scan.
     * getInstalledMapApps calls it once per candidate package, so each onCreate makes two full
     * scans.
     */
    public boolean isAppInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        List<PackageInfo> list = pm.getInstalledPackages(0);
        List<String> result = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                result.add(list.get(i).packageName);
            }
        }
        if (result.contains(packagename)) {
            installed = true;
        }
        return installed;
    }

    /**
     * Builds a new popup each time from the current action list. A touch anywhere on the content
     * root dismisses it. A row click dismisses it before handleOtherAction runs with that row's
     * position. It drops below the right3 icon, offset by 10 dp converted to pixels.
     */
    private void showOtherActionPopup(List<WorkOrderItemDetail.OtherActionBean> otherActions) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_more_operation, null, false);
        popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.more_action_popup_bg));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        anchorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        OtherOperationAdapter otherOperationAdapter = new OtherOperationAdapter(this, otherActions);
        ListView popupListView = (ListView) popupView.findViewById(R.id.popup_more_operation_listview);
        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                handleOtherAction(position);
            }
        });
        popupListView.setAdapter(otherOperationAdapter);
        if (popupWindow != null) {
            popupWindow.showAsDropDown(titleLayout.getRight3View(), 0, DensityUtil.dip2px(this, 10.0F));
        }
    }

    /**
     * True only from a confirmed delete until that delete request finishes; it stops
     * loadOrderDetail from showing the deleted-order page during the delete.
     */
    private boolean isDeleting;

    /**
     * 删除工单
     */
    private void deleteOrder(String workOrderId, String userId, String reason) {
        String url = ConstantValue.deleteWorkOrder;
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("UserID", userId);
        params.put("Remark", reason);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                isDeleting = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Toast.makeText(WorkOrderDetailActivity.this, "工单已经删除", Toast.LENGTH_SHORT).show();
                            dismissDialog();
                            finish();
                        } else {
                            Toast.makeText(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"),
                                    Toast.LENGTH_SHORT).show();
                            dismissDialog();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 关闭工单
     */
    private void closeWorkOrder(String workOrderId, String userID) {
        actionButton.setEnabled(false);
        String url = ConstantValue.finishWorkOrder;
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("UserID", userID);
        params.put("ServiceNetworkId", preferences.getServiceNetworkId());
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A transport error is shown as the exception's own text.
                CommonUtil.showAppToast(ex.toString());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                actionButton.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            onResume();
                            Toast.makeText(WorkOrderDetailActivity.this, "该工单已经关闭。", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"),
                                    Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 关闭工单的确认弹窗
     */
    private void showCloseOrderDialog(final String workOrderId) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout_close_order, null);

        TextView closeTextView = (TextView) view.findViewById(R.id.dialog_close_order_string_close);
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOrder(workOrderId, preferences.getStringByKey("ServiceNetworkID"), preferences.getUserId());

            }
        });

        view.findViewById(R.id.dialog_close_order_string_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                actionButton.setEnabled(true);
            }
        });
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this).create();
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setView(view);
        alertDialog.show();
    }

}
