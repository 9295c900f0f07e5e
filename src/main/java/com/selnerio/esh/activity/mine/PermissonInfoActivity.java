package com.selnerio.esh.activity.mine;

import android.content.Intent;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * 权限说明 from the settings: lists the device permissions the app asks for and what each is for
 * (the text is the layout's).
 */
public class PermissonInfoActivity extends BaseAnnotationActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_info;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        ((TitleLayout) findViewById(R.id.tl)).setTitle("权限说明");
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
        finish();
    }
}
