/*
 * 调拨明细: choose accessories or products, then search the itemised allocation records of that
 * kind.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class NetAllocationInfoActivity extends BaseAnnotationActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_storage_info;
    }

    @Override
    public void initView() {
        // This screen makes no request, so the loading dialog is hidden straight away.
        hideLoadingDialog();
        ((TitleLayout) findViewById(R.id.tl)).setTitle("调拨明细");
        ListView list_view = (ListView) findViewById(R.id.list_view);
        // Row order matters: position 0 is 配件 and position 1 is 产品, and the click handler turns
        // these into the type passed on.
        list_view.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"配件", "产品"}));
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            // 1 accessories, 2 products
            Intent intent = new Intent(mContext, NetAllocationInfoSearchActivity.class);
            // The position is shifted by one, so the first row sends "1" (accessories) and the
            // second sends "2" (products); the value goes as a String extra.
            intent.putExtra("type", String.valueOf(position + 1));
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
    }
}
