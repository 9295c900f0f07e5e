/*
 * Lets the user pick one employee from a paged, searchable server list, with the current leader
 * preselected and the user's own entry removed, and returns the pick. initData reads the
 * "leaderId" and "selfId" extras and calls loadEmployees, which requests page pageIndex of 20 rows
 * for the current searchKey and appends the parsed MaintainEmployee list to employees. Search
 * submit, clearing the search text, pull refresh and load more each set searchKey and pageIndex
 * before calling loadEmployees, so those two fields decide what the next response fills. Item
 * clicks and the leader match both set selectedEmployee, which the right title text returns as
 * "Data" with RESULT_OK.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.ChooseStaffSingleSearchAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.MaintainEmployee;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ChooseStaffSingleSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

	XListView xlist_view;
	SimpleSearchView mySimpleSearchView;
	TitleLayout title_layout;

	private ArrayList<MaintainEmployee> employees = new ArrayList<>();
	private ChooseStaffSingleSearchAdapter adapter;
	/**
	 * -1 means nothing chosen yet; set by a click or by the leader match in loadEmployees.
	 */
	private int selectedIndex = -1;
	private MaintainEmployee selectedEmployee;
	/**
	 * The empty string asks for the unfiltered list; the value is encoded into the URL.
	 */
	private String searchKey = "";

	private String leaderId;
	private String selfId;

	/**
	 * One-based page number; on page 1 a successful response replaces employees instead of
	 * appending.
	 */
	private int pageIndex = 1;

	@Override
	public void initView() {

		title_layout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
			@Override
			public void onClose() {
				startActivity(new Intent(mContext, MainActivity.class));
			}
		}).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
			@Override
			public void onRightTextClick() {

				// With no click and no leader found in the loaded pages, the screen stays open and
				// shows a prompt toast.
				if (selectedEmployee == null) {
				    showToast("请选择上级领导");
				    return;
                }
				Intent intent = new Intent();
				intent.putExtra("Data", selectedEmployee);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		xlist_view.setXListViewListener(this);
		xlist_view.setPullRefreshEnable(true);
		xlist_view.setPullLoadEnable(true);

		adapter = new ChooseStaffSingleSearchAdapter(mContext);
		xlist_view.setAdapter(adapter);
	}

	@Override
	public void initData() {

		leaderId = getIntent().getStringExtra("leaderId");
		selfId = getIntent().getStringExtra("selfId");

		loadEmployees();
	}

	@Override
	public void addListneer() {

		xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Row positions are one past the list index, so position 1 selects employees index
				// 0.
				selectedIndex = position - 1;

				// Clearing every flag first keeps at most one employee checked.
				for (int i = 0; i < employees.size(); i++) {
					MaintainEmployee tempEmployee = employees.get(i);
					tempEmployee.setChecked(false);
				}

				selectedEmployee = employees.get(selectedIndex);
				employees.get(selectedIndex).setChecked(true);

				adapter.setData(employees);
			}
		});

		mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {

				searchKey = query;
				search();

				return false;
			}
		});
		mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
			@Override
			public void onQueryDelete() {
				searchKey = "";
				pageIndex = 1;
				employees.clear();
				showLoadingDialog();
				loadEmployees();
			}
		});
		mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Only an empty text triggers a reload; other text waits for a submit.
				if (editable != null && editable.length() == 0) {
					searchKey = "";
					pageIndex = 1;
					employees.clear();
					showLoadingDialog();
					loadEmployees();
				}
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_common_choose_staff_single_search;
	}

	@Override
	public void onLoadMore() {

		// The counter moves before the request, so a failed page is not retried by the next load
		// more; onError also turns load more off.
		pageIndex++;
		loadEmployees();
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadEmployees();
	}

	private void loadEmployees() {
		// Built from the token, network id, user id and network type in preferences, plus
		// searchKey, a fixed page size of 20 and pageIndex; after two load-more calls from page 1
		// it carries pageIndex=3.
		final int requestPage = pageIndex;
		final String requestKey = searchKey;
		HttpRequestUtils.request(ConstantValue.getServicePersonBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
				+ "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
				+ "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);

						// A response for another keyword or for a page past the current one is
						// no longer wanted.
						if (requestPage > pageIndex || !requestKey.equals(searchKey)) {
							return;
						}

						// Clearing on arrival keeps the old rows on screen during a pull refresh;
						// search and reset paths have already cleared the list.
						if (requestPage == 1) {
							employees.clear();
						}

						Gson gson = new Gson();
						TypeToken<BaseResponse<List<MaintainEmployee>>> token = new TypeToken<BaseResponse<List<MaintainEmployee>>>() {
						};
						BaseResponse<List<MaintainEmployee>> response = gson.fromJson(result, token.getType());

						// A null parse, such as for an empty body, leaves the list and adapter
						// unchanged.
						if (response == null) {
							return;
						}

						boolean success = response.isSuccess();
						if (success) {

							List<MaintainEmployee> tempEmployees = response.getResultValue();
							employees.addAll(tempEmployees);

							// 判断领导是哪一个将他选中
							String checkedId = selectedEmployee != null ? selectedEmployee.getID() : leaderId;
							for (int i = 0; i < employees.size(); i++) {
								// This scans the whole accumulated list on every page, so the
								// current pick, or the leader before any pick, is checked again.
								if (checkedId.equals(employees.get(i).getID())) {
									employees.get(i).setChecked(true);
									selectedIndex = i;
									selectedEmployee = employees.get(i);
								}
							}

							// 去掉自己
							for (int i = 0; i < employees.size(); i++) {
								if (selfId.equals(employees.get(i).getID())) {
									// Only the first match is removed; breaking right away also
									// avoids the index shift that remove causes.
									employees.remove(i);
									break;
								}
							}

							// The adapter always receives the full accumulated list, not just the
							// new page.
							adapter.setData(employees);
							xlist_view.setPullLoadEnable(true);

						} else {
							Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT)
									.show();
						}

					}

					@Override
					public void onFinished() {
						super.onFinished();
						// Both stop calls run because the request may have come from either a
						// refresh or a load more.
						hideLoadingDialog();
						xlist_view.stopRefresh();
						xlist_view.stopLoadMore();
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
						showEmptyView();
						// A later successful response turns load more back on.
						xlist_view.setPullLoadEnable(false);
					}
				});
	}

	private void search() {

		// A blank query shows a toast and leaves the current list and page untouched.
		if (TextUtils.isEmpty(searchKey)) {
			showToast(R.string.tips_input_query_key);
			return;
		}

		pageIndex = 1;
		employees.clear();
		showLoadingDialog();
		loadEmployees();
	}
}
