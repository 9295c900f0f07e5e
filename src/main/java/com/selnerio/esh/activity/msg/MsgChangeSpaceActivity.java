/*
 * Shows the activity_msg_change_space layout and wires up no views, listeners or data. The layout
 * is set directly in onCreate after super.onCreate, while getLayoutId returns 0.
 */
package com.selnerio.esh.activity.msg;

import android.os.Bundle;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;

public class MsgChangeSpaceActivity extends BaseAnnotationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_msg_change_space);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
    }
}
