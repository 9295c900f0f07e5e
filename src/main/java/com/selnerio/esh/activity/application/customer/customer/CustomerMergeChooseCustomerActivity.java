/*
 * Lets the user pick two or more customers from a paged, searchable server list and hands the
 * picked ones to CustomerMergeActivity. loadCustomers builds the request from the stored search
 * key and page number and fills customerList, which the adapter also holds. Every load ends in
 * markCheckedCustomers. Picks live in checkedList, separate from customerList, and are matched by
 * ID so they survive refreshes, searches and later pages. Loads start from onResume,
 * pull-to-refresh, load-more, a submitted search and clearing the search.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customer.customer.CustomerMergeChooseCustomerAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.domain.common.CustomerInfo.CustomerMessage;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerMergeChooseCustomerActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{
	@BindView(R.id.search_iew)
	SimpleSearchView search_iew;

	@BindView(R.id.xlist_view)
	XListView xlist_view;
	@BindView(R.id.tl)
	TitleLayout tl;
	@BindView(R.id.btn)
	Button btn;

	/**
	 * Built in initView over the same customerList instance, so edits to that list show once
	 * setData or notifyDataSetChanged runs.
	 */
	private CustomerMergeChooseCustomerAdapter customerAdapter;
	/**
	 * Rows currently shown: page 1 results replace it and later pages are appended.
	 */
	private List<CustomerMessage> customerList = new ArrayList<>();
	/**
	 * Sent as the searchKey query parameter; the empty string requests an unfiltered list.
	 */
	private String searchKey = "";
	/**
	 * Picked customers, possibly from earlier pages or searches, passed whole to the merge screen;
	 * held as an ArrayList so it fits into the Intent as one extra.
	 */
	private ArrayList<CustomerMessage> checkedList = new ArrayList<>();
	/**
	 * One-based page number sent with pageSize 20; refresh, search and onResume reset it to 1.
	 */
	private int pageIndex = 1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_customer_merge_choose_customer;
	}

	@Override
	public void initData() {
	}



	@Override
	public void addListneer() {
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Merging needs at least two customers, so with zero or one picked only a toast
				// shows.
				if(checkedList.size()<2){
					showToast("请至少选择两个客户进行合并");
					return;
				}
				Intent intent = new Intent(getApplication(),CustomerMergeActivity.class);
				// ArrayList is Serializable, so the Serializable overload of putExtra is used, and
				// its CustomerMessage elements must serialize as well.
				intent.putExtra("checked_list",checkedList);
				startActivity(intent);
			}
		});
		search_iew.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				searchKey = query;
				search();
				return false;
			}
		});

		search_iew.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		search_iew.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				searchKey = search_iew.getQueryText();
				search();
				return false;
			}
		});
		search_iew.setOnQueryDeleteListener(() -> {
			searchKey = "";
			pageIndex = 1;
			customerList.clear();
			loadCustomers();
		});

		xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is shifted by one to index customerList, so clicking row 1 toggles
				// customerList[0].
				if(checkedList.size()==0){
					customerList.get(position-1).setChecked(true);
					checkedList.add(customerList.get(position-1));
					customerAdapter.setData(customerList);
				}else {
					// Match by ID rather than by object, because after a reload the row is a new
					// object even when that customer is already picked. A match means unselect:
					// clear the flag, drop the entry, redraw and stop.
					for(int i=0;i<checkedList.size();i++){
						if(customerList.get(position-1).getID().equals(checkedList.get(i).getID())){
							customerList.get(position-1).setChecked(false);
							checkedList.remove(i);
							customerAdapter.setData(customerList);
							return;
						}
					}
					// No match means the customer is new to the selection, so it is flagged and
					// added.
					customerList.get(position-1).setChecked(true);
					checkedList.add(customerList.get(position-1));
					customerAdapter.setData(customerList);
				}
			}
		});
	}

	@Override
	public void initView() {
		tl.setCloseVisible(true)
				.setOnCloseListener(new TitleLayout.OnCloseListener() {
					@Override
					public void onClose() {
						Intent intent = new Intent(mContext, MainActivity.class);
						intent.putExtra("fragment_type",3);
						startActivity(intent);
					}
				});
		customerAdapter = new CustomerMergeChooseCustomerAdapter(CustomerMergeChooseCustomerActivity.this,customerList);
		xlist_view.setAdapter(customerAdapter);
		// Load-more starts off and is switched on only after a page comes back with ResultCode 0.
		xlist_view.setPullRefreshEnable(true);
		xlist_view.setPullLoadEnable(false);
		xlist_view.setXListViewListener(this);
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		loadCustomers();
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadCustomers();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading page 1 on every resume also covers the first display, because initData starts
		// no request.
		pageIndex = 1;
		loadCustomers();
	}

	private void loadCustomers() {

		HttpRequestUtils.request(ConstantValue.getCustomers + getPreferences().getServiceSpaceId() + "&serviceNetworkID=" + getPreferences().getServiceNetworkId()
				+"&userId="+getPreferences().getUserId() +"&serviceNetworkType="+getPreferences().getServiceNetworkType()+ "&pageSize=20&pageIndex="
				+ pageIndex + "&searchKey=" + Uri.encode(searchKey) , new HttpCommonCallBackListener() {

			@Override
			public void onFinished() {
				super.onFinished();
				// Both indicators are stopped, whichever one started the request, and then the
				// saved picks are reapplied to the fresh rows.
				hideLoadingDialog();
				xlist_view.stopRefresh();
				xlist_view.stopLoadMore();
				customerAdapter.notifyDataSetChanged();
				markCheckedCustomers();
			}

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				// Page 1 replaces the list. For example, after onLoadMore sets pageIndex to 2, the
				// new 20 rows are appended after the first 20.
				if(pageIndex==1){
					customerList.clear();
				}
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						int resultCode = jsonObject.getInt("ResultCode");
						if (resultCode == 0) {
							// This local shadows the field, so the field is reached through the
							// outer class name below.
							CustomerInfo customerList=(new Gson()).fromJson(result, CustomerInfo.class);
							List<CustomerMessage> resultValue = customerList.getResultValue();
							CustomerMergeChooseCustomerActivity.this.customerList.addAll(resultValue);
							hideEmptyView();
							xlist_view.setPullLoadEnable(true);
						}else if(pageIndex==1){
							showEmptyView();
							xlist_view.setPullLoadEnable(false);
						}else{
							hideEmptyView();
							xlist_view.setPullLoadEnable(true);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	private void search() {
		// An empty key shows a toast and sends no request.
		if (TextUtils.isEmpty(searchKey)) {
			Toast.makeText(this.mContext, this.mContext.getString(R.string.search_key_empty), Toast.LENGTH_SHORT).show();
			return;
		}
		hideKeyboard();
		pageIndex = 1;
		loadCustomers();
	}

	/**
	 * 隐藏软键盘
	 */
	private void hideKeyboard() {
		// The keyboard is hidden through the search input's window token.
		if (mContext != null) {
			((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(search_iew.getEdit_searchInput().getWindowToken(), 0);
		}
	}

	/**
	 * Only sets flags, never clears them; each row is compared with every pick by ID, then the
	 * adapter is redrawn.
	 */
	private void markCheckedCustomers(){
		for(CustomerMessage bean:customerList){
			for(CustomerMessage bean2:checkedList){
				if(bean.getID().equals(bean2.getID())){
					bean.setChecked(true);
				}
			}
		}
		customerAdapter.setData(customerList);
	}
}
