/*
 * Lets the user pick one service person from a list passed in through the launching Intent under
 * "list", and hands the pick back to the caller. initData reads that list, shows either it or the
 * empty view, and records the index of any entry already flagged as checked. A row tap moves the
 * single check flag and selectedPosition together. The title bar's right text returns the chosen
 * bean under "data" and the whole list under "list" with RESULT_OK. Because initData feeds the
 * list through adapter.setData, it depends on initView having created the adapter first.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.organization.servicespace.OrganizationServiceSpaceChooseRoleAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.organization.servicespace.OrgnazationServiceTransferBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import com.selnerio.esh.R;

public class OrganizationServiceSpaceChoosePersonActivity extends BaseAnnotationActivity {

    XListView xlist_view;
    TitleLayout tl;

    private OrganizationServiceSpaceChooseRoleAdapter adapter;
    private ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean> personList;
    /**
     * Index into personList of the checked entry. -1 means nothing is chosen yet, and the
     * right-text handler then refuses with a toast.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_service_space_choose_person;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        personList = (ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean>) intent.getSerializableExtra("list");
        // An empty list only shows the empty view; the adapter is given no data.
        if (personList.isEmpty()){
            showEmptyView();
        }else {
            hideEmptyView();
            adapter.setData(personList);
        }

        // If several entries arrive flagged, the last one wins. For example, flags on indexes 1
        // and 4 leave selectedPosition at 4.
        for (int i = 0; i < personList.size(); i++) {
            if (personList.get(i).isCheck()){
                selectedPosition = i;
            }
        }
    }

    @Override
    public void initView() {
        // Both pull gestures are off because the whole list arrives at once and is never fetched
        // or paged here.
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
        adapter = new OrganizationServiceSpaceChooseRoleAdapter(mContext);
        xlist_view.setAdapter(adapter);
        hideLoadingDialog();

        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                // Closing goes to MainActivity with fragment_type 3 instead of returning a result
                // to the caller.
                intent.putExtra("fragment_type",3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                if (selectedPosition==-1){
                    showToast("请选择人员");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("data",(Serializable) personList.get(selectedPosition));
                    // The full list goes back as well, carrying the check flag as last moved on
                    // this screen.
                    intent.putExtra("list",personList);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list view's header takes position 0
                selectedPosition = position - 1;
                // Every flag is cleared before one is set, so only one entry is ever checked. For
                // example, tapping row position 3 checks personList index 2.
                for (int i = 0; i < personList.size(); i++) {
                    personList.get(i).setCheck(false);
                }
                personList.get(selectedPosition).setCheck(true);
                // The same list is handed back to the adapter so the moved check mark is drawn.
                adapter.setData(personList);
            }
        });
    }
}
