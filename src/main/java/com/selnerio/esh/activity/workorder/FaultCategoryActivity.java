/*
 * Lets the user pick one fault category for the product category given by the launching screen,
 * and hands the chosen KeyValueBean back through setResult. onCreate binds the views, reads the
 * intent extras (the product category id and an optional preselected item), installs the
 * listeners, then fetches with an empty search key. Every fetch goes through loadCategories, which
 * refills the shared items list and re-binds the adapter with selectedKey: the first load,
 * pull-to-refresh, a submitted search and clearing the search box. Selection lives in two fields.
 * selectedKey is carried over from the incoming item until a row is tapped. selectedIndex is the
 * tapped row's position in items, and searches reset it to -1.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.workorder.FaultCategorySelectAdapter;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.FaultCategoryResult;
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
 * Class Name: FaultCategoryActivity
 * Desc：故障类别选择
 */
public class FaultCategoryActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {

    /**
     * Intent extra key under which the preselected item is read in initData; it is public so
     * launching code can use the same key.
     */
    public static String itemFlagKey = "faultCategoryItemFlag";//KeyName
    private ImageView emptyImage;
    private XListView listView;
    private TitleLayout titleLayout;
    private FaultCategorySelectAdapter adapter;
    private ProgressBar progressBar;
    private SimpleSearchView searchView;
    /**
     * This is the same list instance the adapter holds. It is cleared and refilled on every
     * response, so positions in it only match the latest load.
     */
    private List<KeyValueBean> items = new ArrayList<>();
    private String productCategoryId;
    private String queryText = "";
    private String selectedKey;//选中项的key值
    private KeyValueBean initialItem;//选中项的KeyValueBean对象
    private Preferences preferences;
    /**
     * -1 means no row has been tapped since the last search; any other value indexes items.
     */
    private int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_type_select);
        // initView must run before initData, because initData attaches the adapter to the listView
        // that initView looks up.
        initView();
        //接收初始化条件
        initData();
        setListeners();
        // The spinner is hidden again in the request's onFinished.
        progressBar.setVisibility(View.VISIBLE);
        loadCategories(queryText);
    }

    //获取数据
    private void initData() {
        productCategoryId = getIntent().getStringExtra("productCategoryIdFlag");
        initialItem = getIntent().getParcelableExtra(itemFlagKey);
        // selectedKey stays null when no preselected item was passed, which sends the confirm
        // action down the tapped-row path.
        if (initialItem != null) selectedKey = initialItem.getKey();
        // The adapter gets the items list itself, so later clear/addAll plus notifyDataSetChanged
        // are enough to update the rows.
        adapter = new FaultCategorySelectAdapter(this, items, selectedKey);
        listView.setAdapter(adapter);
    }

    //初始化控件
    private void initView() {
        preferences = new Preferences(this);

        searchView = (SimpleSearchView) findViewById(R.id.search_faultType);

        //ListView
        listView = (XListView) findViewById(R.id.listView);
        // Loading more is off, so onLoadMore stays empty, and pull-to-refresh re-runs the current
        // queryText through onRefresh.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        //ListView空数据提示图片
        emptyImage = (ImageView) findViewById(R.id.image_empty);

        //LoadingView
        progressBar = (ProgressBar) findViewById(R.id.progressbar_firm);

        //Title Layout
        titleLayout = (TitleLayout) findViewById(R.id.titleLayout);
        titleLayout.setCloseVisible(true).setRightTextEnable(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The screen opens MainActivity without finishing, so this activity stays on the
                // back stack.
                startActivity(new Intent(FaultCategoryActivity.this, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // A usable incoming key returns initialItem unchanged; otherwise the tapped row is
                // returned. Example: opened with an item whose key is "5" and no tap, the confirm
                // action returns that item. After tapping row 2, selectedKey is null and
                // selectedIndex is 2, so items.get(2) is returned.
                if (TextUtils.isEmpty(selectedKey) || selectedKey.equals("-1")) {
                    if (selectedIndex != -1) {
                        KeyValueBean item = items.get(selectedIndex);
                        // The index is cleared before returnResult finishes the activity.
                        selectedIndex = -1;
                        returnResult(item);
                    } else {
                        Toast.makeText(getApplicationContext(),"请选择故障类别", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    returnResult(initialItem);
                }
            }
        });

        // The search button is handled by onClick.
        findViewById(R.id.button_OK).setOnClickListener(this);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_OK://确定搜索
                queryText = searchView.getQueryText();
                // Clearing the tapped row before the results change keeps the old index from
                // pointing into a different list.
                selectedIndex = -1;
                searchCategories(queryText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        this.loadCategories(queryText);
    }

    @Override
    public void onLoadMore() {
    }

    /*
     * 事件监听
     */
    private void setListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // XListView puts a header at position 0, so the first data row arrives as 1;
                // subtracting maps it back into items.
                position = position - 1; //ListView头文件占位置

                // Dropping selectedKey removes the preselected highlight and makes the confirm
                // action use selectedIndex from now on. The adapter is re-bound with the null key
                // before this row is marked in its selection map and on the bean.
                selectedKey=null;
                adapter.setData(items,selectedKey);
                adapter.getSelectedMap().put(position, true);
                items.get(position).setChecked(true);
                adapter.notifyDataSetChanged();

                selectedIndex = position;
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                queryText = s;
                selectedIndex = -1;
                searchCategories(queryText);
                return false;
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box by editing reloads the unfiltered list. A submit with empty
                // text is refused by searchCategories instead.
                if (s != null && s.length() == 0) {
                    queryText = "";
                    selectedIndex = -1;
                    progressBar.setVisibility(View.VISIBLE);
                    loadCategories(queryText);
                }
            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                queryText = "";
                progressBar.setVisibility(View.VISIBLE);
                loadCategories(queryText);
            }
        });
    }

    //搜索
    private void searchCategories(String initType) {
        // Empty input only shows a toast and sends no request. Otherwise the spinner is shown, the
        // keyboard hidden and the list reloaded with the key.
        if (TextUtils.isEmpty(initType)) {
            Toast.makeText(this, R.string.content_search_key_can_not_be_empty, Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            hideKeyboard();
            loadCategories(initType);
        }
    }


    private void returnResult(KeyValueBean items) {
        Intent intent = new Intent();
        // Callers read the chosen item from the "Data" extra.
        intent.putExtra("Data", items);
        setResult(RESULT_OK, intent);
        finish();
    }

    //加载故障类别
    private void loadCategories(String initType) {
        // The query is built by plain concatenation. serviceSpaceId comes from preferences,
        // productCategoryId from the intent, and initType is appended as given, without URL
        // encoding.
        String initUrl = ConstantValue.getFaultCategoriesByKey + "?serviceSpaceId=" + preferences.getStringByKey("ServiceSpaceID") + "&productCategoryId=" + productCategoryId + "&searchKey=" + initType;
        HttpRequestUtils.request(initUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String return_result) {
                super.onSuccess(return_result);
                // The list is cleared before parsing, so a non-zero ResultCode or a parse error
                // leaves it empty.
                items.clear();
                try {
                    JSONObject jsonObject = new JSONObject(return_result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A ResultCode of 0 means success. Any other code shows the empty image and
                    // the server's ErrorMsg.
                    if (resultCode == 0) {
                        FaultCategoryResult faultCategoryResult = new Gson().fromJson(return_result, FaultCategoryResult.class);
                        List<KeyValueBean> ordersStatusBeans = faultCategoryResult.getResultValue();
                        items.addAll(ordersStatusBeans);
                        emptyImage.setVisibility(View.GONE);
                    } else {
                        emptyImage.setVisibility(View.VISIBLE);
                        Toast.makeText(FaultCategoryActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Exceptions are only logged; items stays empty and emptyImage keeps its
                    // previous visibility.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This step hides the spinner, ends the pull-to-refresh animation and pushes items
                // into the adapter with the current selectedKey. It is done here rather than in
                // onSuccess.
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();//结束刷新

                adapter.setData(items,selectedKey);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The token of the search input's window is used, since that view holds the keyboard
        // focus.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }
}
