/*
 * Lets a user pick accessories for a work order. It loads the accessory list from the server,
 * filtered by an optional search key, shows it in a pull-to-refresh list and returns the chosen
 * items to the calling screen. The caller passes the work order ID and the accessories already
 * chosen. That list, checkedAccessories, is the shared selection state: row taps edit it, every
 * completed load re-applies it as check marks, and the title bar's right-text button returns it as
 * the "Data" result with RESULT_OK. Loads start on create, on refresh, on search submit and when
 * the search text is deleted.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.ChooseUserAccessoryAdapter;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.AccessoryResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 接待用户配件选择页面
 */
public class RecepityUserAccessoryActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * Rows shown by the adapter. The adapter is built over this same list instance, so the list is
     * cleared and refilled in place rather than replaced.
     */
    private List<AccessoryItemDetail> accessories = new ArrayList<AccessoryItemDetail>();
    private XListView listView;
    private TextView emptyView;
    private ProgressBar progressBar;


    private SimpleSearchView searchView;
    /**
     * Last submitted search key, reused by pull-to-refresh; an empty key means no filter.
     */
    private String searchKey = "";
    private ChooseUserAccessoryAdapter adapter;

    private Preferences preferences;
    private TitleLayout titleLayout;

    /**
     * Copy of checkedAccessories, built only when the user confirms; it is the list handed back in
     * the result intent.
     */
    private ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<AccessoryItemDetail>();


    private String workOrderId;
    /**
     * Current selection, replaced in initData by the caller's list; entries are matched by
     * getID(), not by object identity.
     */
    List<AccessoryItemDetail> checkedAccessories = new ArrayList<AccessoryItemDetail>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recepity_user_accessory);
        // initView must run before the first load because loadAccessories reads preferences.
        // initData must also run first because it sets workOrderId and the selection that the
        // load's completion re-marks.
        initView();
        initData();
        loadAccessories(searchKey);
        setupListeners();
    }

    private void initData() {
        // Both extras come from the caller, so these keys must match the ones it puts.
        checkedAccessories = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");
        workOrderId = getIntent().getStringExtra("workOrderIdFlag");

    }


    private void setupListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The row position is one ahead of the data index, so position - 1 selects the
                // accessory. Each tap flips the checked and newAdd flags together.
                accessories.get(position - 1).setChecked(!accessories.get(position - 1).isChecked());
                accessories.get(position - 1).setNewAdd(!accessories.get(position - 1).isNewAdd());
                adapter.notifyDataSetChanged();

                // A newly checked row is appended to the selection.
                if (accessories.get(position - 1).isChecked()) {
                    for (int i = 0; i < checkedAccessories.size(); i++) {
                        if (checkedAccessories.get(i).getID().equals(accessories.get(position - 1).getID())) {

                        }
                    }
                    checkedAccessories.add(accessories.get(position - 1));
                } else {
                    // Unchecking removes every selection entry with the row's ID. The i-- re-reads
                    // the slot that the removal shifted into, so with IDs [A, B, B] and B
                    // unchecked, both B entries go and [A] remains.
                    for (int i = 0; i < checkedAccessories.size(); i++) {
                        if (checkedAccessories.get(i).getID().equals(accessories.get(position - 1).getID())) {
                            checkedAccessories.remove(i);
                            i--;
                        }
                    }
                }


            }
        });

        //删除搜索条件
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the search drops the filter and reloads the unfiltered list.
                searchKey = "";
                loadAccessories(searchKey);
            }
        });

        //搜索
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // An empty submitted query only shows a hint and keeps the current list. Otherwise
                // the keyboard is hidden and the list is reloaded with the new key.
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(RecepityUserAccessoryActivity.this, R.string.input_search_note, Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard();
                    loadAccessories(searchKey);
                }
                return false;
            }
        });


    }

    private void hideKeyboard() {
        // 隐藏搜索键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search input's window token, so the keyboard shown for that field is the one
        // dismissed.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * Sets checked on each loaded accessory whose ID appears in the given list; it never clears a
     * flag. Rows outside the selection stay unchecked only because each load fills accessories
     * with newly parsed objects. Example: selection IDs {A, C} and loaded rows A, B, C leave A and
     * C checked.
     */
    private void markChecked(List<AccessoryItemDetail> accessoryItemDetails) {
        for (AccessoryItemDetail bean : accessories) {
            for (AccessoryItemDetail bead : accessoryItemDetails) {
                if (bean.getID().equals(bead.getID())) {
                    bean.setChecked(true);
                }
            }

        }
    }


    private void initView() {
        preferences = new Preferences(this);
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setCloseVisible(true).setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Opens the main screen without finishing this one and without setting a
                        // result.
                        startActivity(new Intent(RecepityUserAccessoryActivity.this, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // The selection is copied into selectedAccessories. With nothing selected,
                        // a toast is shown and the screen stays open; otherwise the copy is
                        // returned under "Data" and the activity finishes.
                        selectedAccessories.clear();
                        for (AccessoryItemDetail bean : checkedAccessories) {
                            selectedAccessories.add(bean);
                        }
                        if (selectedAccessories.size() == 0) {
                            Toast.makeText(RecepityUserAccessoryActivity.this.getApplicationContext(), "请选择配件", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("Data", selectedAccessories);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
        listView = (XListView) findViewById(R.id.listView);
        searchView = (SimpleSearchView) findViewById(R.id.simple_search_view);
        emptyView = (TextView) findViewById(R.id.RecepityUserAccessoryActivity_empty_view);


        // Only pull-to-refresh is enabled, and its events come back to onRefresh because this
        // activity is the listener.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        adapter = new ChooseUserAccessoryAdapter(this, accessories, false);

        listView.setAdapter(adapter);
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and finishes this one, so back navigation does not return here.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads with the last submitted key, so a filtered list stays filtered.
        loadAccessories(searchKey);
    }

    @Override
    public void onLoadMore() {

    }

    private void loadAccessories(String searchKey) {
        // The query carries the service space and network IDs from preferences, the user ID, the
        // work order ID and the search key. An empty key sends "searchKey=" with no value.
        String url = ConstantValue.getAccessoryProductsByUserId + "?serviceSpaceId=" + preferences.getStringByKey("ServiceSpaceID") + "&serviceNetworkId=" + preferences.getStringByKey("ServiceNetworkID") +
                "&userId=" + preferences.getUserId() + "&workOrderId=" + workOrderId + "&searchKey=" + Uri.encode(searchKey);
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Completion work: hide the progress bar, call listView.stopRefresh(), reset the adapter's
                // view map for the current rows, re-apply check marks from the selection and
                // redraw. markChecked must follow the refill so the new row objects get the flags.
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                adapter.initViewMap(accessories);
                markChecked(checkedAccessories);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The old rows are dropped before parsing, so an error code or a parse failure
                // leaves the list empty rather than stale.
                accessories.clear();
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // ResultCode 0 is the success case; any other code shows the empty view and a
                    // "no accessories held" toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        List<AccessoryItemDetail> temp = new Gson().fromJson(response,
                                AccessoryResult.class).getResultValue();
                        // A null or empty result value shows the empty view; otherwise the rows
                        // are added and the empty view is hidden.
                        if (temp != null && temp.size() > 0) {
                            accessories.addAll(temp);
                            emptyView.setVisibility(View.GONE);

                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        Toast.makeText(RecepityUserAccessoryActivity.this, "暂无持有配件", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, and the empty view keeps its previous
                    // visibility.
                    e.printStackTrace();
                }

            }

        });
    }
}
