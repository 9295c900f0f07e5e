/*
 * Lets the user pick deduction fee items for a work order and returns the picks to the calling
 * screen. initData reads the work order id, the existing fee items and any earlier selection from
 * the launching intent, then posts them to the server. The reply fills resultValues, whose items
 * are flagged against checkedItems and shown through the adapter. Row clicks toggle an item in and
 * out of checkedItems by ID, and the title's right text sends checkedItems back as the "Data"
 * extra with RESULT_OK. The adapter is built in initView and then used by addListneer and the
 * request callback, so initView must run before them.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.workorder.ChooseDeductionAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ChooseDeductionBean;
import com.selnerio.esh.domain.workorder.ChooseDeductionBean.ResultValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

public class ChooseDeductionActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView mListProductFile;
    TitleLayout tl;

    private ChooseDeductionAdapter adapter;
    /**
     * Holds the items from the last successful reply; it is replaced wholesale there and indexed
     * by adapter position in the click handler.
     */
    private List<ResultValueBean> resultValues = new ArrayList<>();
    /**
     * Current selection, matched against resultValues by ID rather than by instance; it starts
     * from the "checkList" extra when one is passed.
     */
    private ArrayList<ResultValueBean> checkedItems = new ArrayList<>();
    private String workOrderId;
    private ArrayList<Parcelable> deductionFeeItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_deduction;
    }

    @Override
    public void addListneer() {
        adapter.setOnViewClickListener(new ChooseDeductionAdapter.onViewClickListener() {
            @Override
            public void onViewClick(int position) {
                // With nothing selected yet, the clicked item is simply marked and added, skipping
                // the ID search below.
                if (checkedItems.size() == 0) {
                    resultValues.get(position).setIsChecked(true);
                    checkedItems.add(resultValues.get(position));
                    adapter.setData(resultValues);
                } else {
                    // Example: if checkedItems holds IDs A and B and the row with ID B is clicked,
                    // the match at i = 1 unchecks that row, removes B and returns, so the add
                    // below is skipped; clicking a row with ID C finds no match and falls through
                    // to add it.
                    for (int i = 0; i < checkedItems.size(); i++) {
                        if (resultValues.get(position).getID().equals(checkedItems.get(i).getID())) {
                            resultValues.get(position).setIsChecked(false);
                            checkedItems.remove(i);
                            adapter.setData(resultValues);
                            return;
                        }
                    }
                    resultValues.get(position).setIsChecked(true);
                    checkedItems.add(resultValues.get(position));
                    adapter.setData(resultValues);
                }
            }
        });

        // Selection is handled through the adapter's view-click callback above; a plain row click
        // does nothing.
        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void initData() {
        deductionFeeItems = getIntent().getParcelableArrayListExtra("DeductionFeeItems");
        checkedItems = (ArrayList<ResultValueBean>) getIntent().getSerializableExtra("checkList");
        // getSerializableExtra returns null when the caller passed no selection, and this turns
        // that into an empty list so the size checks and loops work.
        if (checkedItems == null) {
            checkedItems = new ArrayList<>();
        }
        workOrderId = getIntent().getStringExtra("workOrderID");
        requestDeductionItems();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Confirming is refused while nothing is selected (a toast asks for a choice), so
                // the result sent back always holds at least one item.
                if (checkedItems.size() == 0) {
                    showToast("请选择抵扣服务");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Data", checkedItems);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        adapter = new ChooseDeductionAdapter(this);
        mListProductFile.setAdapter(adapter);
        // Both pull gestures are off and onRefresh and onLoadMore are empty, so the list is loaded
        // only once, from initData.
        mListProductFile.setPullRefreshEnable(false);
        mListProductFile.setPullLoadEnable(false);
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
    }

    private void requestDeductionItems() {
        String url = ConstantValue.checkDeductionFeeItem;
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderID", workOrderId);
        params.put("DeductionFeeItems", deductionFeeItems);
        HttpRequestUtils.sendObjectRequest(url, (Object) params, (org.xutils.common.Callback.CommonCallback) new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden here, which runs after success and error alike.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a ResultCode of 0 is parsed; any other code leaves the list and the
                    // empty view as they were.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ChooseDeductionBean deductionBean = new Gson().fromJson(s, ChooseDeductionBean.class);
                        resultValues = deductionBean.getResultValue();
                        if (resultValues != null && !resultValues.isEmpty()) {
                            hideEmptyView();
                            for (int i = 0; i < resultValues.size(); i++) {
                                // A count of 0 from the server is raised to 1, so every shown item
                                // starts with a count of at least one.
                                if (resultValues.get(i).getCount() == 0) {
                                    resultValues.get(i).setCount(1);
                                }
                            }
                            // Flags must be set before setData so that items already in
                            // checkedItems appear checked on first display.
                            markCheckedItems();
                            adapter.setData(resultValues);
                        } else {
                            showEmptyView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Marks each loaded item whose ID equals the ID of any item in checkedItems. Items are only
     * ever set checked here, never cleared, and the nested loops make resultValues size times
     * checkedItems size comparisons.
     */
    private void markCheckedItems() {
        for (ResultValueBean bean : resultValues) {
            for (ResultValueBean checked : checkedItems) {
                if (bean.getID().equals(checked.getID())) {
                    bean.setIsChecked(true);
                }
            }
        }
    }
}
