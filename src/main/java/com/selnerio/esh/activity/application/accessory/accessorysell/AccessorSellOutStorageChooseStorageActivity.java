/*
 * Lets the user pick one warehouse from a list handed over by the calling screen, then returns the
 * whole list, with the picked entry flagged as checked, as the activity result. The list arrives
 * under the extra "wareHouseFlag" and goes back under "Data" with RESULT_OK when the title's right
 * text is tapped. Closing the title bar instead opens MainActivity and sets no result. initData
 * and the item-click listener both use the list view and adapter that initView creates, so
 * initView has to run before them.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessorysell.AccessorySellWarehousesAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellOutStorageBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.List;

/**
 * 配件销售出库选择仓库
 */
public class AccessorSellOutStorageChooseStorageActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private XListView listView;

    private AccessorySellWarehousesAdapter adapter;

    private TitleLayout titleLayout;

    private List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean> warehouses;

    /**
     * -1 means nothing has been tapped yet. The returned list carries the choice through its
     * checked flags, not through this index.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessor_sell_out_storage_choose_storage;
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view's positions run one ahead of the data indexes, so the first
                // warehouse arrives as position 1 and maps to index 0.
                selectedIndex = position - 1;
                // Clearing every flag before setting the tapped one keeps at most one warehouse
                // checked.
                for (int i = 0; i < warehouses.size(); i++) {
                    warehouses.get(i).setChecked(false);
                }
                warehouses.get(selectedIndex).setChecked(true);
                // Redraws the rows so the check mark moves to the tapped entry.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Unchecked cast: the caller must put a serializable list of WarehousesBean under this
        // key.
        warehouses = (List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean>) getIntent().getSerializableExtra("wareHouseFlag");
        adapter.setData(warehouses);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        listView = (XListView) findViewById(R.id.listWarehouses);
        // Both pull gestures are turned off, so the empty onRefresh and onLoadMore bodies are not
        // reached by pulling.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        titleLayout = (TitleLayout) findViewById(R.id.titleLayout);
        titleLayout.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent();
                // Returns the full list rather than only the picked warehouse, so the caller has
                // to look for the entry flagged as checked.
                intent.putExtra("Data", (Serializable) warehouses);
                setResult(RESULT_OK, intent);
                AccessorSellOutStorageChooseStorageActivity.this.finish();
            }
        });

        adapter = new AccessorySellWarehousesAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
