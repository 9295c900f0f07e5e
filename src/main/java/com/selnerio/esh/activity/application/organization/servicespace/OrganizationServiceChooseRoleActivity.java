/*
 * Lets the user pick one service person from a list passed in the intent extra "list", then
 * returns the choice to the caller. initData reads the list and restores the index of the entry
 * that is already checked. Tapping a row moves the single check flag to that row. The title bar's
 * right text sends back the chosen entry as "data" and the updated list as "list".
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selnerio.esh.adapter.application.organization.servicespace.OrganizationServiceSpaceChooseRoleAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.organization.servicespace.OrgnazationServiceTransferBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import com.selnerio.esh.R;

/**
 * 服务空间 选择服务人员
 */

public class OrganizationServiceChooseRoleActivity extends BaseAnnotationActivity {
    XListView xlist_view;
    TitleLayout tl;

    private OrganizationServiceSpaceChooseRoleAdapter adapter;
    private ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean> serviceePersons;
    /**
     * Index into serviceePersons of the checked entry; -1 means nothing is chosen, and the confirm
     * handler rejects that with a toast.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_service_choose_role;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list view's header occupies position 0
                selectedIndex = position - 1;
                // Only one entry stays checked because every flag is cleared before the tapped one
                // is set; for example, tapping row position 3 checks list index 2.
                for (int i = 0; i < serviceePersons.size(); i++) {
                    serviceePersons.get(i).setCheck(false);
                }
                serviceePersons.get(selectedIndex).setCheck(true);
                adapter.setData(serviceePersons);
            }
        });
    }

    @Override
    public void initData() {
        serviceePersons= (ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean>) getIntent().getSerializableExtra("list");
        // The adapter is created in initView, so this relies on initView having already run.
        adapter.setData(serviceePersons);
        // If several entries arrive checked, the last one becomes selectedIndex; if none are
        // checked, selectedIndex stays -1.
        for (int i = 0; i < serviceePersons.size(); i++) {
            if(serviceePersons.get(i).isCheck()){
                selectedIndex=i;
            }
        }
    }

    @Override
    public void initView() {
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
        adapter=new OrganizationServiceSpaceChooseRoleAdapter(mContext);
        xlist_view.setAdapter(adapter);
        tl.setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                if(selectedIndex==-1){
                    showToast("请选择人员");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("data",(Serializable) serviceePersons.get(selectedIndex));
                // The whole list goes back too, so its check flags can be passed in again the next
                // time this screen opens.
                intent.putExtra("list",serviceePersons);
                // RESULT_OK together with this intent is what the caller receives once
                // finish runs.
                OrganizationServiceChooseRoleActivity.this.setResult(RESULT_OK,intent);
                finish();
            }
        });

        hideLoadingDialog();
    }
}
