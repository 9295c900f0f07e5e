/*
 * Shows a pull-to-refresh list of in-storage categories from the server and returns the one the
 * user picks to the calling activity. initData reads the earlier selection, a type code and a
 * title from the intent, then loadData requests the list. Each response refills resultValues, the
 * same list the adapter renders, and re-checks the entry whose ID matches the earlier selection.
 * Row taps keep exactly one entry checked. The title bar's right text returns the checked entry as
 * the "Data" extra with RESULT_OK. The response callback uses the adapter and list view, so
 * initView must have created them before a response arrives.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.InStorageTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageTypeBean;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageTypeBean.ResultValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InStorageTypeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;

    @BindView(R.id.tl)
    TitleLayout tl;

    private InStorageTypeAdapter adapter;
    /**
     * Shared with the adapter by reference, so the screen is updated by clearing or filling this
     * list and then calling notifyDataSetChanged.
     */
    private List<InStorageTypeBean.ResultValueBean> resultValues = new ArrayList<>();

    /**
     * Starts as the selection passed in by the caller and is overwritten by the checked row when
     * the user confirms.
     */
    private ResultValueBean selectedBean;
    /**
     * Sent as the type query parameter and defaults to 0 when the intent has none.
     */
    private int type;
    private String warehousesServiceNetworkId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_storage_type;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every flag first so that only one row is ever checked at a time.
                for (int j = 0; j < resultValues.size(); j++) {
                    resultValues.get(j).setChecked(false);
                }
                // List positions are one ahead of resultValues indexes, so tapping position 1
                // checks element 0.
                resultValues.get(i - 1).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        selectedBean = (ResultValueBean) getIntent().getSerializableExtra("selectBean");
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        warehousesServiceNetworkId = getIntent().getStringExtra("warehousesServiceNetworkID");
        tl.setTitle(title);
        loadData();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity without finishing this screen and without setting a result.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent();
                // Takes the first checked row. If none is checked, selectedBean keeps its earlier
                // value, so the caller's original selection is returned again.
                for (int i = 0; i < resultValues.size(); i++) {
                    if (resultValues.get(i).isChecked()) {
                        selectedBean = resultValues.get(i);
                        break;
                    }
                }
                // Null only when no row is checked and the caller passed no selection; a prompt
                // toast is shown and the screen stays open.
                if (selectedBean == null) {
                    showToast("请选择类别");
                    return;
                }
                intent.putExtra("Data", selectedBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        list_view.setPullRefreshEnable(true);
        // Only pull-to-refresh is on, because the whole category list comes back in one unpaged
        // response; onLoadMore is left empty.
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new InStorageTypeAdapter(this, resultValues);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {

    }

    private void loadData() {
        // Builds the query by appending the stored session values and type to getStockAcition,
        // which supplies the first parameter name itself, since the service space ID is appended
        // directly after it.
        String url = ConstantValue.getStockAcition + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&type=" + type;

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Runs the shared cleanup after a response: it hides the loading dialog, ends the
                // refresh animation and redraws the list from resultValues.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing, so a failure code or a JSON error leaves an empty list
                // rather than stale rows.
                resultValues.clear();
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    int resultCode = jsonObj.getInt("ResultCode");
                    // ResultCode 0 means success. Any other code shows the empty view and hides
                    // the list view entirely.
                    if (resultCode == 0) {
                        InStorageTypeBean resultBean = new Gson().fromJson(result, InStorageTypeBean.class);
                        List<InStorageTypeBean.ResultValueBean> resultValue = resultBean.getResultValue();
                        if (resultValue.isEmpty()) {
                            showEmptyView();
                        } else {
                            resultValues.addAll(resultValue);
                            // Re-applies the caller's earlier choice to the newly parsed entries.
                            markSelectedBean();
                        }
                    } else {
                        showEmptyView();
                        list_view.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 标记选中的bean
     */
    private void markSelectedBean() {
        // Matches by ID rather than by object, because each response creates new entries; every
        // entry with an equal ID is checked.
        if (selectedBean != null) {
            for (ResultValueBean bean : resultValues) {
                if (selectedBean.getID().equals(bean.getID())) {
                    bean.setChecked(true);
                }
            }
        }
    }
}
