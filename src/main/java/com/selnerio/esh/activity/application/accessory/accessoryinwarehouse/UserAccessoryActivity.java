/*
 * Lets the user search, page through and multi-select accessories from the server, then returns
 * the chosen ones to the caller. initData reads the items chosen earlier, a warehouse type, a type
 * that selects the endpoint and an optional user ID, then loads page 1. Submitting a search,
 * tapping the search button, clearing the query and pull-to-refresh all reset pageIndex to 1 and
 * reload. Load-more asks for the next page. Each response replaces or extends items, the list the
 * adapter shows, and onFinished re-marks the caller's items by ID. Confirming copies each checked
 * item's count into its held count and returns those items as the "Data" extra.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.common.ChooseUserAccessoryAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.AccessoryResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户配件选择
 */
public class UserAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener,
        XListView.IXListViewListener {

    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Looked up by hand in initView rather than bound, so it stays null until initView runs.
     */
    private XListView listView;
    private ChooseUserAccessoryAdapter adapter;
    /**
     * One-based page number sent with each request. Page 1 replaces the list and later pages
     * append to it.
     */
    private int pageIndex = 1;
    /**
     * Shared with the adapter; holds every row loaded since the last page-1 request.
     */
    private List<AccessoryItemDetail> items = new ArrayList<>();
    /**
     * Rebuilt on each confirm and sent back as the result.
     */
    private ArrayList<AccessoryItemDetail> checkedItems = new ArrayList<>();
    /**
     * Current query. Empty means unfiltered and is still sent as an empty searchKey parameter.
     */
    private String searchKey = "";
    private SimpleSearchView searchView;
    private TextView searchButton;
    /**
     * Items chosen on an earlier visit; replaced in initData by the intent extra and used to
     * pre-check rows after every load.
     */
    private List<AccessoryItemDetail> preCheckedItems = new ArrayList<>();
    private int warehouseType;
    /**
     * Selects the endpoint in loadAccessories: 1 and 2 each have their own base URL.
     */
    private int type;
    private String userId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_accessory;
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Toggles only the tapped row, so several rows can be checked at once. Position i
                // maps to items index i-1.
                items.get(i - 1).setChecked(!items.get(i - 1).isChecked());
                if (!items.get(i - 1).isChecked()) {
                    for (int j = preCheckedItems.size() - 1; j >= 0; j--) {
                        if (preCheckedItems.get(j).getID().equals(items.get(i - 1).getID())) {
                            preCheckedItems.remove(j);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Clearing the query through the delete control reloads the unfiltered first page.
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                showLoadingDialog();
                loadAccessories(searchKey);
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied field triggers a reload; typed text is not searched until it is
                // submitted.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadingDialog();
                    loadAccessories(searchKey);
                }
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                // An empty submission only shows a toast and leaves the current list as it is.
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(UserAccessoryActivity.this, R.string.input_search_key, Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard();
                    pageIndex = 1;
                    showLoadingDialog();
                    loadAccessories(searchKey);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        preCheckedItems = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");
        warehouseType = getIntent().getIntExtra("warehouseTypeFalg", 0);
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");
        // Falls back to the logged-in user's ID from preferences when the caller passes none or an
        // empty one.
        if (TextUtils.isEmpty(userId)) {
            userId = getPreferences().getUserId();
        }
        // The first load uses the initial empty searchKey and pageIndex 1.
        loadAccessories(searchKey);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Cleared first, so repeated confirm taps do not add the same items twice.
                checkedItems.clear();
                for (AccessoryItemDetail item : items) {
                    if (item.isChecked()) {
                        // Each returned item carries its count copied into holdenCount.
                        item.setHoldenCount(item.getCount());
                        checkedItems.add(item);
                    }
                }
                // With nothing checked, a toast is shown and the activity stays open.
                if (checkedItems.size() == 0) {
                    UserAccessoryActivity.this.showToast("请选择配件");
                    return;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("Data", checkedItems);
                UserAccessoryActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        listView = (XListView) findViewById(R.id.listview_accessory);
        searchView = (SimpleSearchView) findViewById(R.id.searchView);
        searchButton = (TextView) findViewById(R.id.search_text);

        // Load-more starts off and is switched on only after a page returns rows.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        searchButton.setOnClickListener(this);
        adapter = new ChooseUserAccessoryAdapter(this, items, false);
        listView.setAdapter(adapter);
    }


    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_text: // 查询
                // Reads the text straight from the search view, so the button works without a
                // keyboard submit.
                searchKey = searchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(
                            this,
                            R.string.input_search_key,
                            Toast.LENGTH_SHORT)
                            .show();
                } else {
                    hideKeyboard();
                    pageIndex = 1;
                    showLoadingDialog();
                    loadAccessories(searchKey);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Example: after the first page, pageIndex becomes 2 and the next request's rows are
        // appended to the first 20.
        pageIndex++;
        loadAccessories(searchKey);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next response replace the list instead of appending.
        pageIndex = 1;
        loadAccessories(searchKey);
    }

    /**
     * 加载配件数据
     */
    private void loadAccessories(String searchKey) {
        String tempUrl = "";
        // Any type other than 1 or 2 leaves tempUrl empty.
        if (type == 1) {
            tempUrl = ConstantValue.getAccessoriesByUserId;
        } else if (type == 2) {
            tempUrl = ConstantValue.getAccessoryProductsByUserId;
        }
        // Session IDs come from preferences by key, while userId and warehouseType come from the
        // intent. The page size is fixed at 20.
        String url = tempUrl + "?serviceSpaceId=" + getPreferences().getStringByKey("ServiceSpaceID") +
                "&serviceNetworkId=" + getPreferences().getStringByKey("ServiceNetworkID") +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + userId +
                "&type=" + warehouseType +
                "&pageIndex=" + pageIndex + "&pageSize=20" +
                "&searchKey=" + Uri.encode(searchKey);

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Stops both list animations, rebuilds the adapter's view map from the current
                // items, then re-checks the caller's items before redrawing. The map and the check
                // marks therefore match what onSuccess just loaded.
                super.onFinished();
                hideLoadingDialog();
                listView.stopRefresh();
                listView.stopLoadMore();
                adapter.initViewMap(items);
                markCheckedItems(preCheckedItems);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only a first-page response discards earlier rows.
                if (pageIndex == 1) {
                    items.clear();
                }
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    int resultCode = jsonObj.getInt("ResultCode");
                    if (resultCode == 0) {
                        AccessoryResult accessoryResult = new Gson().fromJson(result,
                                AccessoryResult.class);
                        List<AccessoryItemDetail> list = accessoryResult
                                .getResultValue();
                        // A non-empty page keeps load-more on. An empty page 1 shows the empty
                        // view. An empty later page leaves load-more on and the earlier rows
                        // visible.
                        if (list != null && list.size() > 0) {
                            items.addAll(list);
                            listView.setPullLoadEnable(true);
                            hideEmptyView();
                        } else {
                            if (pageIndex == 1) {
                                listView.setPullLoadEnable(false);
                                showEmptyView();
                            } else {
                                listView.setPullLoadEnable(true);
                                hideEmptyView();
                            }
                        }
                    } else {
                        // A failure code on a later page leaves the earlier rows and the load-more
                        // state as they were.
                        if (pageIndex == 1) {
                            showEmptyView();
                            listView.setPullLoadEnable(false);
                        } else {
                            pageIndex--;
                        }
                    }

                } catch (Exception e) {
                    // Parse failures are only printed; items keeps whatever was cleared or added
                    // before the failure.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * 标记选中的items
     */
    private void markCheckedItems(List<AccessoryItemDetail> preCheckedItems) {
        // Matches by ID because each load creates new objects. It only ever sets flags; a
        // pre-chosen row the user unchecks is removed from preCheckedItems when tapped.
        for (AccessoryItemDetail item : items) {
            for (AccessoryItemDetail checkeditem : preCheckedItems) {
                if (item.getID().equals(checkeditem.getID())) {
                    item.setChecked(true);
                }
            }
        }
    }

    /**
     * 隐藏系统键盘
     */
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchView.getEdit_searchInput()
                        .getWindowToken(), 0);
    }

}
