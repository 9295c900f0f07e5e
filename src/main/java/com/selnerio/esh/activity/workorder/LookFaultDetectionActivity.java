/*
 * Shows, read-only, the fault analysis already recorded for one process of a work order. initData
 * takes the work-order and process ids from the launching intent and starts the request through
 * loadData. initView wires up the title bar and attaches empty adapters to the accessory list, the
 * image grid and the file grid. When the response arrives, onSuccess parses it with Gson, replaces
 * each list field and gives it to its adapter, and then showFaultInfo fills in the text views.
 * Tapping an image opens the whole image list in ImageDetailActivity, and tapping a file hands its
 * address to a system chooser.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ImageDetailActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.workorder.DealFaultAccessoryAdapter;
import com.selnerio.esh.adapter.workorder.GridImageNoDelAdapterFault;
import com.selnerio.esh.adapter.workorder.GridSelectFileNoDelAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.workorder.FaultAnalysisBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description：查看当前工单的故障分析信息
 */
public class LookFaultDetectionActivity extends BaseAnnotationActivity {


    @BindView(R.id.ll_accessory)
    LinearLayout ll_accessory;

    @BindView(R.id.mTextFaultCategory)
    TextView mTextFaultCategory;
    @BindView(R.id.mTextRepairState)
    TextView mTextRepairState;

    @BindView(R.id.listAccessory)
    ExpendListView listAccessory;
    @BindView(R.id.gridview_image)
    MyGridView gridview_image;
    @BindView(R.id.gridview_file)
    MyGridView gridview_file;
    @BindView(R.id.mEditText)
    ScrollEditText mEditText;
    @BindView(R.id.tl)
    TitleLayout tl;

    private GridImageNoDelAdapterFault imageAdapter;
    /**
     * Replaced wholesale in onSuccess. The image click listener reads this field at click time, so
     * it indexes the same list the adapter was last given.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();


    private DealFaultAccessoryAdapter accessoryAdapter;
    private ArrayList<AccessoryItemDetail> accessoryItems=new ArrayList<>();


    private GridSelectFileNoDelAdapter fileAdapter;
    /**
     * The file click listener reads this field at click time and uses the text after the first "|"
     * of each entry as the address.
     */
    private List<String> fileUrls= new ArrayList<>();

    private Preferences preferences;//用户登录的个人信息
    private String workOrderId;//工单Id
    private String processId;//工序Id
    private FaultAnalysisBean faultAnalysis;//故障分析接口返回的对象数据
    private String guaranteedState;//保内保外
    private String description;//描述信息

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_fault_detection;
    }



    @Override
    public void addListneer() {

        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                String item = imageUrls.get(position);
                //查看大图
                Intent intent = new Intent(LookFaultDetectionActivity.this, ImageDetailActivity.class);
                // Passes the whole list plus the tapped index, under the keys ImageUrlList and
                // Position, rather than passing only the tapped url.
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

        // Extra keys are case-sensitive. This screen reads "workOrderID", so a caller that sends
        // "workOrderId" leaves workOrderId null.
        workOrderId= getIntent().getStringExtra("workOrderID");
        processId= getIntent().getStringExtra("processId");

        preferences=new Preferences(this);
        // loadData builds its query from the two ids and the preferences, so all three must be set
        // first. Its success callback also needs the adapters that initView creates.
        loadData();
    }

    @Override
    public void initView() {

        hideLoadingDialog();

        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity without finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });



        imageAdapter = new GridImageNoDelAdapterFault(this);
        imageAdapter.setDeletable(false);
        gridview_image.setAdapter(imageAdapter);


        fileAdapter = new GridSelectFileNoDelAdapter(this);
        gridview_file.setAdapter(fileAdapter);


        //附件
        accessoryAdapter=new DealFaultAccessoryAdapter(this);
        listAccessory.setAdapter(accessoryAdapter);


        //点击查看文件
        gridview_file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // For an entry "a|b" the Uri is parsed from "b". When there is no "|", indexOf
                // returns -1, substring starts at 0, and the whole entry is used.
                Uri uri = Uri.parse(fileUrls.get(position).substring(fileUrls.get(position).indexOf("|")+1,
                        fileUrls.get(position).length()));
                intent.setData(uri);

                // Wrapping the view intent in a chooser with an empty title makes the user pick an
                // app on each tap.
                startActivity(Intent.createChooser(intent, ""));
            }
        });
    }



    /**
     * 网络加载数据
     */
    private void loadData() {

        // The work-order id is appended right after the constant. The process id, user id, service
        // network id and service network type follow as &name=value pairs, taken exactly as they
        // are.
        HttpRequestUtils.get(ConstantValue.getFaultAnalysisByProcessId+workOrderId+"&processId="+processId+"&userId="+preferences.getUserId()
                +"&serviceNetworkId="+preferences.getServiceNetworkId()+"&serviceNetworkType="+preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {

                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                faultAnalysis= new Gson().fromJson(result,FaultAnalysisBean.class);
                // Each list field is replaced by the parsed list before that list goes to its
                // adapter, so the click listeners and the adapters work on the same lists.
                accessoryItems= faultAnalysis.getResultValue().getAccessorys();
                accessoryAdapter.setData(accessoryItems);//填充数据

                fileUrls= faultAnalysis.getResultValue().getUploadFiles();
                fileAdapter.setData(fileUrls);
                imageUrls=faultAnalysis.getResultValue().getUploadImgs();
                imageAdapter.setData(imageUrls);
                // showFaultInfo reads hasAccessory through the faultAnalysis field and everything
                // else through bean. Both refer to the same result object here.
                showFaultInfo(faultAnalysis.getResultValue());
            }
        });
    }

    /**
     * 显示故障信息
     */
    private void showFaultInfo(FaultAnalysisBean.ResultValueBean bean) {

        //是否有附件

        if (faultAnalysis.getResultValue().isHasAccessory()) {

            // The header and the list are shown or hidden together, based only on the hasAccessory
            // flag, not on whether the accessory list is empty.
            ll_accessory.setVisibility(View.VISIBLE);
            listAccessory.setVisibility(View.VISIBLE);
        }else {
            ll_accessory.setVisibility(View.GONE);
            listAccessory.setVisibility(View.GONE);
        }


        // 保内保外修
        guaranteedState = bean.getGuaranteedState();
        // "0" shows empty text and "1" shows 保内. Any other value, null included, shows 保外, because
        // both equals checks return false for it.
        if ("0".equals(guaranteedState)){
            mTextRepairState.setText("");
        }else{
            mTextRepairState.setText("1".equals(guaranteedState) ? "保内" : "保外");
        }

        // 故障类型
        mTextFaultCategory.setText(bean.getFaultCategoryName());
        // 描述信息
        description = bean.getDescription();
        mEditText.setText(description);


    }
}
