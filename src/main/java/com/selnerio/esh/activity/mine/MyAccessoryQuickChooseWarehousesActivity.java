/*
 * Lets the user pick one warehouse from a list passed in by the caller and returns it as the
 * activity result. The caller's current warehouse arrives as a separate extra and is marked
 * selected by ID before the list reaches the adapter. A tap moves the single selection mark. The
 * right title text returns the tapped warehouse, or the initial one if nothing was tapped, after
 * turning a ProductType of 0 into 1.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.mine.QuickChooseWarehousesAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 选择仓库页面
 */
public class MyAccessoryQuickChooseWarehousesActivity extends BaseAnnotationActivity {

    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.listWarehouses)
    XListView listWarehouses;//仓库列表

    private List<Warehouses> warehouses = new ArrayList<>();//仓库列表

    private Warehouses initialWarehouse;//初始，未更改选择时，选择的仓库
    private QuickChooseWarehousesAdapter warehouseAdapter;
    /**
     * Stays -1 until a row is tapped; the confirm handler uses it to choose between the tapped and
     * the initial warehouse.
     */
    private int selectedIndex = -1;//使用listWarehouses时使用


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_accessory_quick_choose_warehouses;
    }

    @Override
    public void addListneer() {
        listWarehouses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of the data, so tapping position 3 selects
                // warehouses index 2.
                selectedIndex = position - 1;

                //点击设置是否选中，达到忽略了初始的选中状态
                for (int i = 0; i < warehouses.size(); i++) {
                    warehouses.get(i).setSelected(false);
                }

                // All flags were cleared first, so the mark from markInitialWarehouse is dropped
                // and only the tapped row stays selected.
                warehouses.get(selectedIndex).setSelected(true);
                warehouseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Both extras come from the caller; the list replaces the empty list the field started
        // with.
        initialWarehouse = getIntent().getParcelableExtra("wareHouseFlag");
        warehouses = getIntent().getParcelableArrayListExtra("list");
        //根据initialWarehouse标记仓库列表中初始选择
        markInitialWarehouse();
        // warehouseAdapter is created in initView, so this depends on initView running first.
        warehouseAdapter.setData(warehouses);
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        listWarehouses.setPullRefreshEnable(false);
        listWarehouses.setPullLoadEnable(false);

        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Opens MainActivity without finishing this screen or setting a result.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setRightTextVisible(true)
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        Intent intent = new Intent();
                        // A tapped row takes priority over the initial warehouse; with neither, a
                        // toast asks for a choice and the screen stays open.
                        if (selectedIndex != -1) {
                            //初始值为0时，点击后，值变成1
                            if (warehouses.get(selectedIndex).getProductType() == 0) {
                                warehouses.get(selectedIndex).setProductType(1);
                            }
                            intent.putExtra("Data", warehouses.get(selectedIndex));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (initialWarehouse != null) {

                            if (initialWarehouse.getProductType() == 0) {
                                initialWarehouse.setProductType(1);//初始为0，当点击后变为1
                            }

                            intent.putExtra("Data", initialWarehouse);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showToast("请选择仓库");
                        }
                    }
                });
        warehouseAdapter = new QuickChooseWarehousesAdapter(this);
        listWarehouses.setAdapter(warehouseAdapter);


    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Marks every list entry whose ID equals the initial warehouse's ID; with no initial warehouse
     * nothing is marked, and getID() on the initial warehouse is the receiver of equals, so it
     * must not be null.
     */
    private void markInitialWarehouse() {
        if (initialWarehouse != null) {
            for (Warehouses warehouse : warehouses) {
                if (initialWarehouse.getID().equals(warehouse.getID())) {
                    warehouse.setSelected(true);
                }
            }
        }
    }
}
