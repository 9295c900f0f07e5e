/*
 * Searches allocation records by a typed key and shows the results in a paged list that loads more
 * as the user scrolls. Submitting from the search view or pressing the search button resets to
 * page one and calls loadAllocations, which builds a GET query from stored preferences plus
 * searchKey and pageIndex. onLoadMore advances pageIndex so the next response is appended. The
 * shared allocations list backs the adapter, and clearing the query empties it and makes ll
 * visible again.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.netallocation.AllocationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationBean;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class AllocationSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

	@BindView(R.id.simple_search_view)
	SimpleSearchView simple_search_view;
	@BindView(R.id.xlist_view)
	XListView xlist_view;
	@BindView(R.id.ll)
	LinearLayout ll;
	@BindView(R.id.tl)
	TitleLayout tl;

	/**
	 * Adapter shown by xlist_view, always fed the same allocations list instance.
	 */
	private AllocationAdapter adapter;
	/**
	 * Key sent with every page request, including load-more, so later pages keep matching the last
	 * submitted or clicked query.
	 */
	private String searchKey = "";
	/**
	 * One-based page number; 1 means the next response replaces allocations instead of appending
	 * to it.
	 */
	private int pageIndex = 1;
	private List<AllocationBean> allocations = new ArrayList<AllocationBean>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_allocation_search;
	}

	@Override
	public void initView() {
		tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
			@Override
			public void onClose() {
				startActivity(new Intent(mContext, MainActivity.class));
			}
		});
		xlist_view.setXListViewListener(this);
		// Only load-more is enabled, so onRefresh is not reached by pulling the list down.
		xlist_view.setPullRefreshEnable(false);
		xlist_view.setPullLoadEnable(true);

		adapter = new AllocationAdapter(this);
		xlist_view.setAdapter(adapter);
	}

	@Override
	public void initData() {
		hideLoadingDialog();
		// The list stays hidden until the first successful response makes it visible.
		xlist_view.setVisibility(View.GONE);
	}

	@Override
	public void addListneer() {
		xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, AllocationDetailActivity.class);
				// The click position is one ahead of the allocations index, so position 1 opens
				// allocations[0].
				intent.putExtra(AllocationDetailActivity.EXTRA_ALLOCATION_ID, allocations.get(position - 1).getID());
				startActivity(intent);
			}
		});

		simple_search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				searchKey = query;
				search(searchKey);
				// Returns false after starting the search, leaving the event unconsumed by this
				// listener.
				return false;
			}
		});
		simple_search_view.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
			@Override
			public void onQueryDelete() {
				ll.setVisibility(View.VISIBLE);
				allocations.clear();
				xlist_view.setVisibility(View.GONE);
				adapter.setData(allocations);
			}
		});
		simple_search_view.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Fires only when the text becomes empty; the list is emptied but its visibility
				// is left unchanged, unlike the delete listener.
				if (s != null && s.length() == 0) {
					ll.setVisibility(View.VISIBLE);
					allocations.clear();
					adapter.setData(allocations);
				}
			}
		});
	}

	@OnClick(R.id.tv_search)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_search:
				searchKey = simple_search_view.getQueryText();
				// The button path reads the text directly and skips the empty-key check that
				// search performs, so an empty key is sent as is.
				pageIndex = 1;
				showLoadingDialog();
				loadAllocations();
				break;
		}
	}

	private void search(String searchKey) {
		// Empty or null keys show a prompt and send no request.
		if (TextUtils.isEmpty(searchKey)) {
			Toast.makeText(this, "请输入调拨编号", Toast.LENGTH_SHORT).show();
		} else {
			allocations.clear();
			pageIndex = 1;
			showLoadingDialog();
			loadAllocations();
		}
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadAllocations();
	}

	@Override
	public void onLoadMore() {
		// Example: after two pages of 20, allocations holds 40; this sets pageIndex to 3 and the
		// response is appended to give up to 60.
		pageIndex++;
		loadAllocations();
	}

	/**
	 * 加载调拨项单
	 */
	private void loadAllocations() {
		// The condition parameter is always sent empty, and the page size is fixed at 20.
		String url = ConstantValue.getAllocationList + "serviceSpaceId=" + getPreferences().getServiceSpaceId()
				+ "&userId=" + getPreferences().getUserId()
				+ "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
				+ "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
				+ "&condition="
				+ "&pageSize=" + 20
				+ "&searchKey=" + Uri.encode(searchKey)
				+ "&pageIndex=" + pageIndex;
		final int requestPage = pageIndex;
		HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				if (requestPage > pageIndex) {
					return;
				}
				try {
					Gson gson = new Gson();
					AllocationListBean allocationListBean = gson.fromJson(result, AllocationListBean.class);
					List<AllocationBean> data = allocationListBean.getResultValue();
					// A page-one response replaces earlier results; later pages are appended.
					if (pageIndex == 1){
						allocations.clear();
					}
					allocations.addAll(data);
					adapter.setData(allocations);
					// ll is shown and the list hidden only when page one returns no rows; an empty
					// later page keeps the list visible.
					if (pageIndex == 1 && allocations.size() == 0){
						ll.setVisibility(View.VISIBLE);
						xlist_view.setVisibility(View.GONE);
					}else {
						ll.setVisibility(View.GONE);
						xlist_view.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				if (requestPage > 1 && requestPage == pageIndex) {
					pageIndex--;
				}
				CommonUtil.showErrorToast(mContext);
			}

			@Override
			public void onFinished() {
				super.onFinished();
				// Runs after success or error, so the loading dialog and both list indicators are
				// always reset.
				hideLoadingDialog();
				xlist_view.stopRefresh();
				xlist_view.stopLoadMore();
			}
		});

	}
}
