/*
 * Shows one stock requisition order fetched by id and lets the user edit or delete it. onCreate
 * builds the views, reads the id from the launching Intent and wires the delete dialog, and every
 * onResume reloads the order over HTTP. A successful load stores the parsed StockOrder in
 * stockOrder, refills detailItems, which the adapter displays, and fills the text fields. Deleting
 * posts the loaded order's own id and closes the screen on success.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryUseInfoAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryoutwarehouse.StockOrderResult;
import com.selnerio.esh.domain.common.StockOrder;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.common.ExpendListView;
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
 *@描述:新建的领用单的详情
 */

public class CreateGetAccessoryDetailActivity extends BaseActivity implements View.OnClickListener{
    private ProgressBar loadingProgress;
    private LinearLayout auditLayout;//审核信息的线性布局
    private EditText remarkEdit;//备注输入框
    private EditText auditMsgEdit;//审核意见
    private TextView approverText;//领料单审批人
    private TextView auditTimeText;//审批时间
    private TextView auditResultText;//审批结果
    private ImageView emptyImage;//暂无数据显示的图片
    private ImageView auditStampImage;//审核意见提示
    private TextView warehouseText;//调出仓库的名称
    private TextView recipientText;//领用人的名字
    private TextView listTypeText;//列表种类信息的显示
    private ExpendListView detailList;//出库信息的可展开的list
    private Button deleteButton;//删除按钮
    private ScrollView contentScroll;
    private Preferences preferences;
    private DeleteDialog deleteDialog;//删除dialog
    private ListPopupWindow operationPopup;//操作的popup弹窗
    private TitleLayout titleLayout;//标题栏
    private AccessoryUseInfoAdapter adapter;//出库信息的适配器
    private List<String> popupItems = new ArrayList<>();//弹窗中显示的数据
    /**
     * This is the same list instance passed to the adapter in initView, so the clear and addAll
     * calls in loadOrderDetail change the adapter's data directly; it holds accessory rows first,
     * then product rows.
     */
    private List<StockOrder.DetailsEntity> detailItems = new ArrayList<>();//配件和产品列表的数据总集合
    /**
     * Taken from the Intent extra "getAccessoryFlag" in initData; it is only used to build the
     * detail request URL.
     */
    private String orderId;//领料单的id
    /**
     * Null until a load succeeds with ResultCode 0. Delete and edit both read from it rather than
     * from orderId.
     */
    private StockOrder stockOrder;//列表的数据


    /**
     * 初始化数据
     */
    private void initData() {
        // Runs after initView in onCreate, but still before onResume, which is the first place
        // orderId is used.
        orderId = getIntent().getStringExtra("getAccessoryFlag");
        LogUtils.log("CreateGetAccessoryDetai", "accessoryDetail-orderId:" + orderId);
        // The order of these entries matches the positions that onPopupItemSelected handles: 0
        // edits and 1 deletes.
        popupItems.add("编辑领料单");
        popupItems.add("删除领料单");
    }

    /**
     * 初始化视图
     */
    private void initView() {
        preferences = new Preferences(this);
        deleteDialog = new DeleteDialog(this);
        loadingProgress = (ProgressBar) findViewById(R.id.loadingProgress);
        warehouseText = (TextView) findViewById(R.id.warehouseText);
        recipientText = (TextView) findViewById(R.id.recipientText);
        detailList = (ExpendListView) findViewById(R.id.detailList);
        remarkEdit = (EditText) findViewById(R.id.remarkEdit);
        deleteButton = (Button) findViewById(R.id.deleteButton);
        titleLayout = (TitleLayout) findViewById(R.id.titleLayout);
        initTitle();
        auditLayout = (LinearLayout) findViewById(R.id.auditLayout);
        approverText = (TextView) findViewById(R.id.approverText);
        auditTimeText = (TextView) findViewById(R.id.auditTimeText);
        auditResultText = (TextView) findViewById(R.id.auditResultText);
        auditMsgEdit = (EditText) findViewById(R.id.auditMsgEdit);
        auditStampImage = (ImageView) findViewById(R.id.auditStampImage);
        listTypeText = (TextView) findViewById(R.id.listTypeText);
        emptyImage = (ImageView) findViewById(R.id.emptyImage);
        contentScroll = (ScrollView) findViewById(R.id.contentScroll);

        //事件监听
        deleteButton.setOnClickListener(this);

        //配件和产品信息的选项适配器
        adapter = new AccessoryUseInfoAdapter(this,detailItems);
        // The adapter wraps detailItems itself, so later loads only need notifyDataSetChanged, not
        // a new adapter.
        detailList.setAdapter(adapter);
        //操作的popup弹窗
        operationPopup = new ListPopupWindow(this);
        operationPopup.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int item) {
                onPopupItemSelected(item);
            }
        });

    }

    /**
     * 处理权限过期跳转到登录界面
     */
    @Override
    protected void launchLogin() {
        // Calling finish after starting the login screen removes this activity from the back
        // stack, so Back does not return to this order.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.deleteButton:
                //删除dialog的弹窗
                if (deleteDialog != null && !deleteDialog.isShowing()){
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认要删除该单据吗？");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceStated) {
        super.onCreate(savedInstanceStated);
        setContentView(R.layout.activity_createget_accessorydetail);
        // initView must run before bindDeleteDialog, because deleteDialog is created in initView
        // and would still be null otherwise.
        initView();
        initData();
        bindDeleteDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog and popup here stops Android from reporting a leaked window when
        // the activity is destroyed while either is still open.
        if (deleteDialog != null && deleteDialog.isShowing()){
            deleteDialog.dismiss();
        }
        if (operationPopup != null && operationPopup.isShowing()){
            operationPopup.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs on every resume, not only in onCreate, so the order is fetched again after
        // returning from the edit screen.
        loadOrderDetail(orderId);
    }

    /**
     * 删除弹窗的事件处理
     */
    private void bindDeleteDialog() {
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDeleteItemClick() {
                // A tap on confirm does nothing until an order has loaded, because the id comes
                // from stockOrder.getID().
                if (stockOrder != null){
                    deleteOrder(stockOrder.getID());
                }
            }
        });
    }

    //标题栏处理
    private void initTitle(){

        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Starts MainActivity without calling finish, so this activity stays on the back
                // stack under it.
                Intent intent = new Intent(CreateGetAccessoryDetailActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }).setRight3Icon(R.mipmap.more_clicked).setRight3Visible(true).setOnRight3Listener(() -> {
            // The more icon opens the popup of popupItems: edit and delete.
            operationPopup.setAdapter(new MoreOperationAdapter(this, popupItems));
            operationPopup.showAsDropDown(titleLayout.getRight3View());
        });
    }
    /*
        加载出库单的详情
     */
    private void loadOrderDetail(String orderId) {
        // The query string is built by plain concatenation. A null orderId becomes the text "null"
        // in the URL, not an omitted parameter.
        String speciUrl = ConstantValue.getStockOrder + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                + "&id=" + orderId;

        loadingProgress.setVisibility(View.VISIBLE);
       HttpRequestUtils.get(speciUrl, new HttpCommonCallBackListener() {
           @Override
           public void onSuccess(String result) {
               super.onSuccess(result);
               // Any exception thrown while parsing or filling views is caught and printed. The
               // views keep whatever they showed before, and onFinished still runs.
               try {
                   JSONObject jsonObject = new JSONObject(result);
                   int resultCode = jsonObject.getInt("ResultCode");
                   if (resultCode == 0){//表示成功
                       Gson gson = new Gson();
                       StockOrderResult stockOrderResult = gson.fromJson(result,StockOrderResult.class);

                       // detailItems is cleared only on this success path. After a failed response
                       // the previous rows remain, and onFinished re-notifies the adapter with
                       // them.
                       stockOrder = stockOrderResult.getResultValue();
                       List<StockOrder.DetailsEntity> accessoryDetails = stockOrder.getAccessoryDetails();
                       List<StockOrder.DetailsEntity> productDetails = stockOrder.getProductDetails();
                       detailItems.clear();
                       if (null != accessoryDetails){
                           detailItems.addAll(accessoryDetails);
                           // When both lists are non-null, the later setText call wins. An order
                           // with accessories and products shows "选择产品", while its rows list the
                           // accessories first, then the products.
                           listTypeText.setText("选择配件");
                       }
                       if (null != productDetails){
                           detailItems.addAll(productDetails);
                           listTypeText.setText("选择产品");
                       }
                       contentScroll.setVisibility(View.VISIBLE);
                       emptyImage.setVisibility(View.GONE);
                       showOrderDetail(stockOrder);

                   }else {
                       Toast.makeText(CreateGetAccessoryDetailActivity.this, "领料单不存在", Toast.LENGTH_SHORT).show();
                       contentScroll.setVisibility(View.GONE);
                       emptyImage.setVisibility(View.VISIBLE);
                   }
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }

           @Override
           public void onFinished() {
               super.onFinished();
               // This runs after both success and failure, so the spinner always hides and the
               // list always redraws with the current detailItems.
               loadingProgress.setVisibility(View.GONE);
               adapter.notifyDataSetChanged();
           }
       });
    }


    /**
     *  处理popup列表item的点击事件
     * @param position
     */
    private void onPopupItemSelected(int position) {
        // Positions outside 0 and 1 fall through the switch and do nothing.
        switch (position){
            case 0://编辑领料单
                Intent intent = new Intent(CreateGetAccessoryDetailActivity.this, CreateGetAccessoryActivity.class);
                // Passes the loaded StockOrder itself along with editedFlag true. If no load has
                // succeeded yet, the extra is null.
                intent.putExtra("returnAccessoryFlag",stockOrder);
                intent.putExtra("editedFlag",true);
                startActivity(intent);
                break;
            case 1://删除领料单
                if (deleteDialog != null && !deleteDialog.isShowing()){
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该单据吗？");
                 }
                break;
        }
    }

    /**
     * 删除领料单
     */
    private void deleteOrder(String orderId) {
        String deleteUrl = ConstantValue.deleteStockOrder;
        Map<String,String> params = new HashMap<>();
        // Only the order id is sent, under the key "StockOrderID", in the params map.
        params.put("StockOrderID",orderId);

        loadingProgress.setVisibility(View.VISIBLE);
        HttpRequestUtils.post(deleteUrl, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0){//表示成功
                        // finish is called before the toast, which still works because the toast
                        // uses the activity as its context. The preference flag is written only
                        // when the delete succeeds.
                        finish();
                        Toast.makeText(CreateGetAccessoryDetailActivity.this,R.string.delete_success,Toast.LENGTH_SHORT).show();
                        preferences.setBoolean("isDeleteMyApplication",true);
                    }else {
                        Toast.makeText(CreateGetAccessoryDetailActivity.this,R.string.delete_fail,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error only reaches the superclass handler. No toast is shown, and
                // onFinished still hides the spinner.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingProgress.setVisibility(View.GONE);
            }

        });
    }

    /**
     * 订单具体信息的显示
     * @param stockOrder
     */
    private void showOrderDetail(StockOrder stockOrder) {
        // Only types 1 and 2 add a suffix. Any other value leaves warehouseText unchanged, so a
        // reused view can keep text from an earlier order.
        if (stockOrder.getAccessoryType() == 1){
            warehouseText.setText(stockOrder.getWarehouseName() + "（良品）");
        }else if (stockOrder.getAccessoryType() == 2){
            warehouseText.setText(stockOrder.getWarehouseName() + "（废品）");
        }
        recipientText.setText(stockOrder.getRecipientName());
        remarkEdit.setText(stockOrder.getRemark());
        approverText.setText(stockOrder.getApproverName());
        auditTimeText.setText(stockOrder.getAuditTime());
        // Only results 1 and 2 are mapped to text. For any other value, auditResultText keeps its
        // previous content.
        if (stockOrder.getAuditResult() == 1){
            auditResultText.setText("通过");
        }else if (stockOrder.getAuditResult() == 2){
            auditResultText.setText("未通过");
        }
        auditMsgEdit.setText(stockOrder.getAuditMsg());
        // State 1 shows the delete button and hides the audit section. State 2 shows the audit
        // section and stamp and hides delete. Other states leave all three as they were.
        if (stockOrder.getState() == 1){//表示保存草稿
            deleteButton.setVisibility(View.VISIBLE);
            auditLayout.setVisibility(View.GONE);
            auditStampImage.setVisibility(View.GONE);
        }else if (stockOrder.getState() == 2){//表示已提请审批
            auditStampImage.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            auditLayout.setVisibility(View.VISIBLE);
        }
    }


}
