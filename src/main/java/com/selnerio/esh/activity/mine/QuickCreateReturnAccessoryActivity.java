package com.selnerio.esh.activity.mine;

import android.view.View;
import android.widget.RadioGroup;

import com.selnerio.esh.R;

/**
 * Quick return (退料) of one accessory from a row of My accessories: like the quick requisition,
 * but a stock order of type 1 into a good-parts or scrap warehouse. "warehouseType" says which
 * kinds the user holds (0 both, 1 good only, 2 scrap only); with both, a choice picks one, and
 * the count may not pass what is held of that kind ("goodCount", "badCount").
 */
public class QuickCreateReturnAccessoryActivity extends QuickCreateGetAccessoryActivity {
    private int goodCount;
    private int badCount;
    private int returnType;

    @Override
    public void initData() {
        super.initData();
        tl.setTitle("退还配件");
        goodCount = getIntent().getIntExtra("goodCount", 0);
        badCount = getIntent().getIntExtra("badCount", 0);
        int held = getIntent().getIntExtra("warehouseType", 1);
        returnType = held == 0 ? 1 : held;
        RadioGroup rg_type = findViewById(R.id.rg_type);
        rg_type.setVisibility(held == 0 ? View.VISIBLE : View.GONE);
        rg_type.check(returnType == 1 ? R.id.rb_good : R.id.rb_bad);
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                returnType = checkedId == R.id.rb_good ? 1 : 2;
                // The warehouse chosen belongs to the other kind now.
                warehouse = null;
                tv_warehouse.setText("");
            }
        });
    }

    @Override
    protected int warehouseType() {
        return returnType;
    }

    @Override
    protected int orderType() {
        return 1;
    }

    @Override
    protected String checkCount(int count) {
        int held = returnType == 1 ? goodCount : badCount;
        if (count <= 0) {
            return "请输入数量";
        }
        return count > held ? "退还数量不能超过持有数量" + held : null;
    }

    @Override
    protected String successMessage() {
        return "创建退料单成功";
    }
}
