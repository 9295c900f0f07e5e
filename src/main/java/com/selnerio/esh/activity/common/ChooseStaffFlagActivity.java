/*
 * Shows the BaseFilter labels passed in by the caller, lets the user toggle each one, and returns
 * the checked ones. initData reads the "data" and "labelsFlag" extras and builds the adapter over
 * the same list the item-click handler changes, so toggling a filter and calling
 * notifyDataSetChanged redraws its row. The right title text collects the checked items through
 * getCheckedFilters and finishes with RESULT_OK and a "Data" extra, while close starts
 * MainActivity. Pull refresh and load more are switched off, so onRefresh and onLoadMore stay
 * empty.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.ChooseStaffFlagAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ChooseStaffFlagActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

	XListView xlist_view;

	TitleLayout title_layout;

	private List<BaseFilter> filters = new ArrayList<>();
	private ChooseStaffFlagAdapter adapter;
	private String labelsFlag;

	@Override
	public void initView() {

		// Close only starts MainActivity; it does not finish this screen.
		title_layout.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
			@Override
			public void onClose() {
				startActivity(new Intent(mContext, MainActivity.class));
			}
		}).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
			@Override
			public void onRightTextClick() {

				ArrayList<BaseFilter> tempFilters = getCheckedFilters();

				// An empty selection keeps the screen open and shows a prompt toast instead of
				// returning an empty list.
				if (tempFilters.size() != 0) {

					Intent intent = new Intent();
					// An ArrayList is passed so putExtra takes the Serializable overload, which is
					// why getCheckedFilters returns ArrayList rather than List.
					intent.putExtra("Data", tempFilters);
					setResult(RESULT_OK, intent);
					finish();

				} else {
					showToast("请选择员工标签");
				}
			}
		});

		xlist_view.setPullRefreshEnable(false);
		xlist_view.setPullLoadEnable(false);
		xlist_view.setXListViewListener(this);
	}

	@Override
	public void initData() {

		hideLoadingDialog();

		labelsFlag = getIntent().getStringExtra("labelsFlag");
		filters.clear();

		// From here on the adapter, the click handler and getCheckedFilters all work on this one
		// list from the extra.
		filters = (List<BaseFilter>) getIntent().getSerializableExtra("data");

		adapter = new ChooseStaffFlagAdapter(this, filters, labelsFlag);

		xlist_view.setAdapter(adapter);
		adapter.initViewMap(filters);
		adapter.notifyDataSetChanged();

		// An empty list shows the empty view and hides the list view.
		if (filters.size() != 0) {
			hideEmptyView();
			xlist_view.setVisibility(View.VISIBLE);
		} else {
			showEmptyView();
			xlist_view.setVisibility(View.GONE);
		}

	}

	@Override
	public void addListneer() {

		xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				LogUtils.log("gton", "onItemClick-POS:" + position);

				// Row positions are one past the list index (position 1 is filters index 0), so
				// this flips the clicked row's own filter.
				filters.get(position - 1).setChecked(!filters.get(position - 1).isChecked());

				adapter.notifyDataSetChanged();
			}
		});

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_common_choose_filter_flag;
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

	@Override
	protected void launchLogin() {
		startActivity(new Intent(ChooseStaffFlagActivity.this, LoginActivity.class));
		finish();
	}

	@NonNull
	private ArrayList<BaseFilter> getCheckedFilters() {
		// Keeps list order and returns an empty list, never null, when nothing is checked.
		ArrayList<BaseFilter> tempFilters = new ArrayList<>();
		for (BaseFilter filter : filters) {
			if (filter.isChecked()) {
				tempFilters.add(filter);
			}
		}
		return tempFilters;
	}

}
