/*
 * Lets the user pick one warehouse from a list passed in the intent and returns it to the caller.
 * initData reads the "list" extra and the previously chosen "wareHouseFlag" warehouse, marks the
 * matching entry and fills the adapter. Tapping a row moves the selected flag to that row. The
 * right title text returns the choice under "Data" with RESULT_OK. Pull refresh and load more are
 * disabled, so the XListView listener methods do nothing.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.netallocation.AllocationWarehousesAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class AllocationWarehousesActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private List<Warehouses> warehouses = new ArrayList<>();
    private AllocationWarehousesAdapter adapter;
    private XListView listView;
    TitleLayout tl;
    /**
     * -1 means no row was tapped on this screen; confirm then falls back to selectedWarehouse.
     */
    private int selectedIndex = -1;
    private Warehouses selectedWarehouse;

    @Override
    protected int getLayoutId() {
        return R.layout.lay_allocation_account_add;
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one above warehouse indexes, so position 1 maps to index 0.
                // All flags are cleared before one is set, which keeps a single selection, and
                // setData redraws the list.
                selectedIndex = position - 1;
                for (int i = 0; i < warehouses.size(); i++) {
                    warehouses.get(i).setSelected(false);
                }
                warehouses.get(selectedIndex).setSelected(true);
                adapter.setData(warehouses);
            }
        });
    }

    @Override
    public void initData() {
        // The list arrives in the intent, so there is no loading step to wait for.
        hideLoadingDialog();
        // The cast requires the caller to put an ArrayList under "list". The adapter used below is
        // created in initView, which must therefore run first.
        warehouses = (ArrayList<Warehouses>) getIntent().getSerializableExtra("list");
        selectedWarehouse = getIntent().getParcelableExtra("wareHouseFlag");
        markSelectedWarehouse();
        adapter.setData(warehouses);
    }

    @Override
    public void initView() {
        tl.setBackVisible(false)
                .setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Opens MainActivity with fragment_type 3 and does not finish this screen.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        Intent intent = new Intent();
                        if (selectedIndex != -1) {
                            // In both branches a productType of 0 is changed to 1 before
                            // returning, so the caller never receives 0.
                            if (warehouses.get(selectedIndex).getProductType() == 0) {
                                warehouses.get(selectedIndex).setProductType(1);
                            }
                            intent.putExtra("Data", warehouses.get(selectedIndex));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else if (selectedWarehouse != null) {
                            if (selectedWarehouse.getProductType() == 0) {
                                selectedWarehouse.setProductType(1);
                            }
                            intent.putExtra("Data", selectedWarehouse);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            showToast("请选择仓库");
                        }
                    }
                });
        // The list view is found here by id; the binder binds only tl.
        listView = (XListView) findViewById(R.id.listview);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(AllocationWarehousesActivity.this);
        adapter = new AllocationWarehousesAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void markSelectedWarehouse() {
        // Entries are matched by equals on the ID. Every matching entry is marked, and
        // selectedIndex stays -1, so confirming without a tap returns the passed-in object rather
        // than the list entry.
        if (selectedWarehouse != null) {
            for (Warehouses warehouse : warehouses) {
                if (selectedWarehouse.getID().equals(warehouse.getID())) {
                    warehouse.setSelected(true);
                }
            }
        }
    }
}
