/*
 * Lets the user pick several products from one warehouse's stock and returns them to the caller.
 * The user can either walk a category tree or run a paged keyword search. Category rows (type 2)
 * open their children, and product rows (type 3) toggle membership in checkedItems, which is the
 * one selection list shared by the tree list and the search list. A horizontal breadcrumb list
 * records the path taken and always ends with a "请选择" placeholder; clicking a crumb reloads that
 * level. Each network response rebuilds the visible list and then reapplies checked flags by
 * product ID, so selections survive navigation and paging.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.ChooseProductMultiAdapter;
import com.selnerio.esh.adapter.common.AccessoryRecycleAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the click listener for breadcrumb items and as the pull-refresh and load-more listener
 * for the search list.
 */
public class ChooseProductMultiActivity extends BaseAnnotationActivity implements AccessoryRecycleAdapter.OnItemClickListener,XListView.IXListViewListener {

	@BindView(R.id.listView) ListView mListView;
	@BindView(R.id.recyclerView) RecyclerView mRecyclerView;
	@BindView(R.id.xListView) XListView mXListView;
	@BindView(R.id.simpleSearchView) SimpleSearchView mSimpleSearchView;
	@BindView(R.id.ll_product_info) LinearLayout mLlProductInfo;
	@BindView(R.id.img_nodata) ImageView mImgNodata;
	@BindView(R.id.tl) TitleLayout tl;

	private ChooseProductMultiAdapter listAdapter;
	// 品类库存列表
	private List<OrganizeInventoryBean.ResultValueBean.Bean> listItems = new ArrayList<>();
	/**
	 * Results of the current keyword search: cleared when page 1 arrives and appended to for later
	 * pages.
	 */
	private List<OrganizeInventoryBean.ResultValueBean.Bean> searchItems = new ArrayList<>();
	/**
	 * Breadcrumb entries. The last entry is always the "请选择" placeholder added by
	 * resetAccessoryList, and new crumbs are inserted just before it.
	 */
	List<AccessoryItemDetail> accessoryItems = new ArrayList<>();

	private AccessoryRecycleAdapter accessoryAdapter;
	private ChooseProductMultiAdapter searchAdapter;

	/**
	 * Static, so one value is shared by all instances and outlives the activity; the search
	 * callbacks read this field rather than their own parameter.
	 */
	private static int pageIndex = 1;// 页索引
	private String searchKeyword;// 关键字
	private String warehouseId;// 仓库ID

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_product_multi;
	}

	/**
	 * Products the user has selected, matched by product ID rather than by object, because every
	 * reload creates new bean objects.
	 */
	private List<OrganizeInventoryBean.ResultValueBean.Bean> checkedItems = new ArrayList<>();
	/**
	 * Filled from the intent; initData marks its beans checked and copies them into checkedItems.
	 */
	private List<OrganizeInventoryBean.ResultValueBean.Bean> initialCheckedItems = new ArrayList<>();//初始选中的item

	@Override
	public void addListneer() {
		// 品类库存点击监听
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// loadCategory tags product rows with type 3; any other row is a category and
				// opens its children.
				if (listItems.get(position).getTypeInt() == 3) {
					if (checkedItems.size() == 0) {
						listItems.get(position).setChecked(true);
						checkedItems.add(listItems.get(position));
						listAdapter.notifyDataSetChanged();
					} else {
						// Toggle: if this product ID is already selected, it is unchecked,
						// removed, and the handler stops. For example, with checkedItems [A, B],
						// clicking B removes index 1. Otherwise the loop falls through and the
						// product is added.
						for (int i = 0; i < checkedItems.size(); i++) {
							if (listItems.get(position).getProduct().getID().equals(checkedItems.get(i).getProduct().getID())) {
								listItems.get(position).setChecked(false);
								checkedItems.remove(i);
								listAdapter.notifyDataSetChanged();
								return;
							}
						}
						listItems.get(position).setChecked(true);
						checkedItems.add(listItems.get(position));
						listAdapter.notifyDataSetChanged();
					}
				} else {
					// Loads the children asynchronously. The new crumb stores the tapped
					// category's parent ID, so clicking that crumb later returns to the level that
					// contained it.
					loadCategory(listItems.get(position).getID());
					AccessoryItemDetail detail = new AccessoryItemDetail();
					detail.setName(listItems.get(position).getName());
					detail.setID(listItems.get(position).getParentID());
					// Inserts before the trailing placeholder: [X, 请选择] becomes [X, new, 请选择].
					accessoryItems.add(accessoryItems.size() - 1, detail);
					mRecyclerView.scrollToPosition(accessoryItems.size() - 1);
					accessoryAdapter.setData(accessoryItems);
				}
			}
		});

		// 搜索结果点击监听
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The click position is one greater than the searchItems index, hence position -
				// 1. Rows that are not products are ignored.
				if (searchItems.get(position - 1).getTypeInt() != 3)
					return;
				if (checkedItems.size() == 0) {
					searchItems.get(position - 1).setChecked(true);
					checkedItems.add(searchItems.get(position - 1));
					searchAdapter.notifyDataSetChanged();
				} else {
					for (int i = 0; i < checkedItems.size(); i++) {
						if (searchItems.get(position - 1).getProduct().getID().equals(checkedItems.get(i).getProduct().getID())) {
							searchItems.get(position - 1).setChecked(false);
							checkedItems.remove(i);
							searchAdapter.notifyDataSetChanged();
							return;
						}
					}
					searchItems.get(position - 1).setChecked(true);
					checkedItems.add(searchItems.get(position - 1));
					searchAdapter.notifyDataSetChanged();
				}
			}
		});

		// 删除搜索条件
		mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
			@Override
			public void onQueryDelete() {
				// Returns to the category view at the root and resets paging and breadcrumbs, so
				// the next load or search starts clean.
				mLlProductInfo.setVisibility(View.VISIBLE);
				mXListView.setVisibility(View.GONE);
				pageIndex = 1;
				searchKeyword = "";
				resetAccessoryList();
				loadCategory("0");
				mImgNodata.setVisibility(View.GONE);
			}
		});
		// 搜索按钮点击监听
		mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				searchKeyword = mSimpleSearchView.getQueryText();
				if (TextUtils.isEmpty(searchKeyword)) {
					CommonUtil.showToast(mContext, "请输入产品编码/产品名称");
				} else {
					// 新的搜索从第一页开始
					pageIndex = 1;
					searchProducts(searchKeyword, pageIndex);
				}
				return false;
			}
		});
	}

	@Override
	public void initData() {
		warehouseId = getIntent().getStringExtra("warehouseId");
		// An unchecked cast that yields null when the caller passes no such extra; in that case
		// the selection starts empty.
		initialCheckedItems = (List<OrganizeInventoryBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedAccessoryFlag");
		if (initialCheckedItems != null) {
			for (OrganizeInventoryBean.ResultValueBean.Bean item : initialCheckedItems) {
				item.setChecked(true);
			}
			checkedItems.addAll(initialCheckedItems);
		}
		mLlProductInfo.setVisibility(View.VISIBLE);
		mXListView.setVisibility(View.GONE);
		// loadCategory runs asynchronously, so resetting the breadcrumbs after calling it still
		// happens before its response arrives.
		loadCategory("0");
		resetAccessoryList();
	}

	@Override
	public void initView() {
		// 设置标题
		tl.setBackVisible(false).setTitle("选择产品(多选)").setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
			@Override
			public void onClose() {
				// Opens the main screen with fragment_type 3 without finishing this activity or
				// setting a result.
				Intent intent = new Intent(mContext,MainActivity.class);
				intent.putExtra("fragment_type",3);
				startActivity(intent);
			}
		}).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
			@Override
			public void onRightTextClick() {
				if(checkedItems.size()==0){
					Toast.makeText(getApplicationContext(), "请选择产品", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent=new Intent();
				// Sends back the whole selection, including any items passed in at start that were
				// not deselected.
				intent.putExtra("Data", (Serializable)checkedItems);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		listAdapter = new ChooseProductMultiAdapter(this);
		mListView.setAdapter(listAdapter);

		searchAdapter = new ChooseProductMultiAdapter(this);
		mXListView.setAdapter(searchAdapter);
		// Pull-to-refresh reloads page 1, and load-more fetches the next page, both through
		// onRefresh and onLoadMore below.
		mXListView.setPullRefreshEnable(true);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);

		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerView.setLayoutManager(manager);
		accessoryAdapter = new AccessoryRecycleAdapter(mContext);
		mRecyclerView.setAdapter(accessoryAdapter);
		accessoryAdapter.setOnItemClickListener(this);
	}

	@Override
	protected void launchLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	public void onLoadMore() {
		// Reuses the last submitted keyword; after the search box is cleared, that keyword is the
		// empty string.
		pageIndex += 1;
		searchProducts(searchKeyword, pageIndex);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		searchProducts(searchKeyword, pageIndex);
	}

	/**
	 * Leaves only the placeholder, marked checked, so breadcrumb inserts at size - 1 always have
	 * an index to go before.
	 */
	private void resetAccessoryList() {
		accessoryItems.clear();
		AccessoryItemDetail detail = new AccessoryItemDetail();
		detail.setName("请选择");
		detail.setChecked(true);
		accessoryItems.add(detail);
		accessoryAdapter.setData(accessoryItems);
	}

	// 获取品类库存列表
	private void loadCategory(String categoryId) {
		// Builds the query from stored session values, the warehouse from the intent and the
		// category ID. Per initData, "0" loads the top level.
		String url=ConstantValue.getStockCategoryAndProductList + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
				+ "&warehouseId=" + warehouseId+ "&categoryId=" + categoryId
				+ "&serviceNetworkType=" + getPreferences().getServiceNetworkType()+"&userId="+getPreferences().getUserId()+"&queryType=1";
		showLoadingDialog();
		HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
			@Override
			public void onFinished() {
				super.onFinished();
				// Runs after onSuccess, so checked flags land on the freshly parsed beans before
				// the adapter builds its view map. The list then scrolls back to the top.
				markCheckedItems(checkedItems);
				listAdapter.initViewMap(listItems);
				listAdapter.notifyDataSetChanged();
				hideLoadingDialog();
				mListView.setSelection(0);
			}

			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				// Cleared before parsing, so a non-zero ResultCode or a parse failure leaves the
				// list empty.
				listItems.clear();
				try {
					JSONObject jsonObject = new JSONObject(response);
					int code = jsonObject.getInt("ResultCode");
					if (code == 0) {
						OrganizeInventoryBean organizeBean = new Gson().fromJson(response, OrganizeInventoryBean.class);
						List<OrganizeInventoryBean.ResultValueBean.Bean> stockBeen = organizeBean.getResultValue().getProductCategory();
						List<OrganizeInventoryBean.ResultValueBean.Bean> products = organizeBean.getResultValue().getProductStock();
						// Categories are listed first, then products, each tagged with the type
						// that the click handler tests.
						if (stockBeen != null) {
							for (int i = 0; i < stockBeen.size(); i++)
								stockBeen.get(i).setTypeInt(2);
							listItems.addAll(stockBeen);
						}
						if (products != null) {
							for (int i = 0; i < products.size(); i++)
								products.get(i).setTypeInt(3);
							listItems.addAll(products);
						}
						if (listItems == null || listItems.size() == 0) {
							mImgNodata.setVisibility(View.VISIBLE);
							mListView.setVisibility(View.GONE);
						} else {
							mImgNodata.setVisibility(View.GONE);
							mListView.setVisibility(View.VISIBLE);
						}
						listAdapter.setData(listItems);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Only sets flags and never clears them. Rows without a product, such as categories, are
	 * skipped, and every row is compared with every selected item.
	 */
	private void markCheckedItems(List<OrganizeInventoryBean.ResultValueBean.Bean> checkedItems) {
		for (OrganizeInventoryBean.ResultValueBean.Bean item : listItems) {
			for (OrganizeInventoryBean.ResultValueBean.Bean checkItem : checkedItems) {
				if(item.getProduct()==null) continue;
				if (item.getProduct().getID().equals(checkItem.getProduct().getID())) {
					item.setChecked(true);
				}
			}
		}
	}

	// 根据关键字搜索列表
	private void searchProducts(String keyWord, int pageIndex) {
		// The page size is fixed at 20.
		String url = ConstantValue.searchStockProductList + getPreferences().getServiceSpaceId() + "&serviceNetworkID=" + getPreferences().getServiceNetworkId()
				+"&userId="+getPreferences().getUserId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&warehouseid="+warehouseId
				+"&searchkey=" + Uri.encode(keyWord) + "&pageIndex=" + pageIndex + "&pageSize=20";
		showLoadingDialog();
		HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
			@Override
			public void onFinished() {
				super.onFinished();
				hideLoadingDialog();
				markSearchChecked(checkedItems);
				searchAdapter.initViewMap(searchItems);
				mXListView.stopRefresh();
				mXListView.stopLoadMore();
				searchAdapter.notifyDataSetChanged();
			}

			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				// A response whose page or keyword is no longer the current one is ignored.
				if (pageIndex != ChooseProductMultiActivity.pageIndex || !TextUtils.equals(keyWord, searchKeyword)) {
					return;
				}
				mXListView.setVisibility(View.VISIBLE);
				mLlProductInfo.setVisibility(View.GONE);
				// Reads the static field: page 1 replaces the results, and later pages append to
				// them.
				if (ChooseProductMultiActivity.pageIndex == 1) {
					searchItems.clear();
				}
				try {
					JSONObject jsonObject = new JSONObject(response);
					int code = jsonObject.getInt("ResultCode");
					if (code == 0) {
						OrganizeInventoryBean organizeBean = new Gson().fromJson(response, OrganizeInventoryBean.class);
						List<OrganizeInventoryBean.ResultValueBean.Bean> products = organizeBean.getResultValue().getProductStock();
						if (products != null) {
							for (int i = 0; i < products.size(); i++)
								products.get(i).setTypeInt(3);
							searchItems.addAll(products);
							mImgNodata.setVisibility(View.GONE);
							searchAdapter.setData(searchItems);
							mXListView.setVisibility(View.VISIBLE);
						} else if (ChooseProductMultiActivity.pageIndex == 1) {
							mImgNodata.setVisibility(View.VISIBLE);
							mXListView.setVisibility(View.GONE);
						}
					} else if (ChooseProductMultiActivity.pageIndex == 1) {
						mImgNodata.setVisibility(View.VISIBLE);
						mXListView.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onItemClick(int position) {
		// Clicking the placeholder crumb does nothing.
		if (accessoryItems.get(position).getName().contains("请选择"))
			return;
		loadCategory(accessoryItems.get(position).getID());
		// Removes crumbs from position up to, but not including, the placeholder. With [A, B, C,
		// 请选择] and position 1, B and C are removed, leaving [A, 请选择]. The level loaded is B's
		// stored ID, which is B's parent.
		accessoryItems.subList(position, accessoryItems.size() - 1).clear();
		accessoryAdapter.setData(accessoryItems);
		mRecyclerView.scrollToPosition(accessoryItems.size() - 1);
	}

	/**
	 * Matches search results against the selection by product ID, like markCheckedItems, but
	 * without skipping beans that have no product.
	 */
	private void markSearchChecked(List<OrganizeInventoryBean.ResultValueBean.Bean> checkFlag) {
		for (OrganizeInventoryBean.ResultValueBean.Bean item : searchItems) {
			for (OrganizeInventoryBean.ResultValueBean.Bean checkItem : checkFlag) {
				if (item.getProduct().getID().equals(checkItem.getProduct().getID())) {
					item.setChecked(true);
				}
			}
		}
	}
}
