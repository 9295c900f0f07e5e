/*
 * Hosts MyAccessoryFragment under the 退还配件 title; the screen itself loads nothing, so the loading
 * dialog is hidden at once, and being sent to login also closes it.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.content.Intent;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.fragment.mine.MyAccessoryFragment;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * 退还配件 from My accessories: the accessories the user holds, each row's 退还 opening the quick
 * return of that accessory.
 */
public class CreateReturnAccessoryActivity extends BaseAnnotationActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_return_accessory;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        ((TitleLayout) findViewById(R.id.tl)).setTitle("退还配件");
        // A recreated activity gets its old fragment back from the manager, so adding only when
        // the container is empty avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new MyAccessoryFragment()).commit();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        // Finishing keeps this screen off the back stack behind the login screen.
        finish();
    }
}
