/*
 * Lets the user set quantities for the goods of one order type (the "type" extra) and returns the
 * goods with a quantity above zero. initData takes the earlier selection from "checkList" and
 * starts loadGoods. loadGoods fetches the list and copies each earlier count onto the fetched item
 * with the same ID, so reopening the screen keeps the quantities already chosen. The confirm
 * button then reads counts straight from the items in goods and returns the nonzero ones as "Data"
 * with RESULT_OK.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customerservice.shoporder.CallCenterOrderCreateGoodsAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterGoodsRightBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择订单商品：按订单类型加载商品，已选商品（"checkList"）带出数量，确定后以 "Data" 返回数量大于 0 的商品
 */
public class CallCenterOrderGoodsChooseServiceActivity extends BaseAnnotationActivity {

    private ListView listView;
    private Button btn;
    private CallCenterOrderCreateGoodsAdapter adapter;
    /**
     * This is the list given to the adapter. The confirm button reads counts from these same item
     * objects.
     */
    private List<CallCenterGoodsRightBean.ResultValueBean> goods = new ArrayList<>();
    /**
     * Defaults to empty, so the count-copy loop is a no-op when the caller passes no earlier
     * selection.
     */
    private List<CallCenterGoodsRightBean.ResultValueBean> checkList = new ArrayList<>();
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_order_goods_choose_service;
    }

    @Override
    public void initView() {
        listView = (ListView) findViewById(R.id.listView);
        btn = (Button) findViewById(R.id.btn);
        adapter = new CallCenterOrderCreateGoodsAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        List<CallCenterGoodsRightBean.ResultValueBean> checked = (List<CallCenterGoodsRightBean.ResultValueBean>) getIntent().getSerializableExtra("checkList");
        if (checked != null) {
            checkList = checked;
        }
        loadGoods();
    }

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CallCenterGoodsRightBean.ResultValueBean> chosen = new ArrayList<>();
                for (CallCenterGoodsRightBean.ResultValueBean item : goods) {
                    // Items at zero are dropped. For example, three goods with counts 2, 0 and 1
                    // return a list of two items.
                    if (item.getCount() > 0) {
                        chosen.add(item);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("Data", (Serializable) chosen);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadGoods() {
        HttpRequestUtils.get(ConstantValue.getGoods + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&type=" + type, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CallCenterGoodsRightBean bean = new Gson().fromJson(result, CallCenterGoodsRightBean.class);
                // The list is cleared before refilling. On a nonzero ResultCode it stays empty and
                // the empty view is shown.
                goods.clear();
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    goods.addAll(bean.getResultValue());
                }
                // 已选商品带出数量
                for (CallCenterGoodsRightBean.ResultValueBean item : goods) {
                    // Every checked entry is compared with every fetched item by ID. If checkList
                    // holds the same ID twice, the later count wins. Items with a null ID keep the
                    // count they arrived with.
                    for (CallCenterGoodsRightBean.ResultValueBean checked : checkList) {
                        if (item.getID() != null && item.getID().equals(checked.getID())) {
                            item.setCount(checked.getCount());
                        }
                    }
                }
                adapter.setData(goods);
                if (goods.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            }
        });
    }
}
