/*
 * Lets the user search the server's other fee items for the current service space, tick any number
 * of them, and return the ticked set to the caller. Two lists are kept. items holds the latest
 * search results that the adapter shows. selectedItems holds the caller's earlier picks plus every
 * tick made here, and it lasts across searches. Each finished load re-ticks the results whose ID
 * is in selectedItems, so a pick survives a new keyword, and the title's right text ends the
 * screen with the checked entries of selectedItems under "Data".
 */
package com.selnerio.esh.activity.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.workorder.ChooseServicePriceOtherAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.OtherServiceItem;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ServicePriceOtherActivity extends BaseAnnotationActivity implements
		View.OnClickListener, XListView.IXListViewListener {

	private XListView listView;
	private SimpleSearchView searchView;

	private ChooseServicePriceOtherAdapter adapter;

	private Preferences preferences;
	/**
	 * Rows of the most recent search; cleared at the start of every successful response and
	 * refilled from it, and shared with the adapter.
	 */
	private ArrayList<OtherServiceItem.ServiceItem> items = new ArrayList<OtherServiceItem.ServiceItem>();
	/**
	 * Entries are matched to search results by getID rather than by reference, because each
	 * response yields new objects.
	 */
	private ArrayList<OtherServiceItem.ServiceItem> selectedItems; // 外面传入的已经选好的服务项目
	private String searchKeyword = ""; // 搜索关键词
	private String serviceItemsId;
    TitleLayout tl;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choosefeeitem;
	}

	@Override
	public void initView() {

		// Closing opens MainActivity without finishing this screen; only the right text returns a
		// result.
		tl.setRightTextVisible(true).setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Filters selectedItems down to checked entries; items from the caller were all
                // checked in initData, and a row click adds an item only when it is checked.
                ArrayList<OtherServiceItem.ServiceItem> data = new ArrayList<OtherServiceItem.ServiceItem>();
                for (OtherServiceItem.ServiceItem item : selectedItems) {
                    if (item.isChecked()) {
                        data.add(item);
                    }
                }
                Intent intent = new Intent();
                // The caller reads the result under "Data"; an empty list is returned when nothing
                // is checked.
                intent.putParcelableArrayListExtra("Data", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

		preferences = new Preferences(this);

		searchView = (SimpleSearchView) findViewById(R.id.search_view);

		listView = (XListView) findViewById(R.id.lv);
		listView.setPullRefreshEnable(true);
		// Only pull-to-refresh is on, and it reruns the current keyword through onRefresh;
		// load-more stays off and onLoadMore does nothing.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);

		findViewById(R.id.search).setOnClickListener(this);
	}

    @Override
    public void initData() {
        // Every item passed in is marked checked, so the first load shows it ticked and the right
        // text returns it unless the user unticks it.
        selectedItems = getIntent().getParcelableArrayListExtra(
                "serviceItemsFlag");
        if (selectedItems.size() > 0) {
            for (OtherServiceItem.ServiceItem serviceItem : selectedItems) {
                serviceItem.setChecked(true);
            }
        }
        serviceItemsId = getIntent().getStringExtra("serviceItemsIdFlag");

        // The adapter works on the same items list, so clearing or refilling items changes what it
        // shows once it is notified; listView must already be found by initView.
        adapter = new ChooseServicePriceOtherAdapter(this, items);
        listView.setAdapter(adapter);

        // The first load uses the empty keyword, which skips the empty-keyword check in
        // performSearch.
        searchItems(searchKeyword);
    }

	@Override
	public void addListneer() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// position counts the list's header row, so the first data row arrives as 1 and
				// maps to items index 0.
				int index = position - 1;
				items.get(index).setChecked(!items.get(index).isChecked());

				OtherServiceItem.ServiceItem selectedItem = items.get(index);
				// Keeps selectedItems in step with the new tick. Ticking an item whose ID is not
				// there yet appends it, and unticking one whose ID is there removes the entry with
				// that ID; a state that already matches changes nothing.
				if (isItemSelected(selectedItem)) {
					if (!selectedItem.isChecked()) {
						for (int i = 0; i < selectedItems.size(); i++) {
							OtherServiceItem.ServiceItem checkedItem = selectedItems
									.get(i);
							if (checkedItem.getID().equals(selectedItem.getID())) {
								selectedItems.remove(checkedItem);
							}
						}
					}
				} else {
					if (selectedItem.isChecked()) {
						selectedItems.add(selectedItem);
					}
				}

				adapter.notifyDataSetChanged();
			}
		});
		searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {

				searchKeyword = query;

				performSearch(searchKeyword);

				return false;
			}
		});
		searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
			@Override
			public void onQueryDelete() {
				// Clearing the box resets the keyword and reloads with an empty searchKey, without
				// the toast that performSearch would show.
				searchKeyword = "";
				searchItems(searchKeyword);
			}
		});
	}

	@Override
	public void onRefresh() {
		searchItems(searchKeyword);
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	protected void launchLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search:
				// The text is read straight from the search view, so a keyword that was typed but
				// not submitted is used too.
				searchKeyword = searchView.getQueryText();
				performSearch(searchKeyword);
				break;

			default:
				break;
		}
	}

	/**
	 * Linear scan comparing getID values; an empty selectedItems returns false without looping.
	 */
	private boolean isItemSelected(OtherServiceItem.ServiceItem item) {
		if (selectedItems.size() > 0) {
			for (int i = 0; i < selectedItems.size(); i++) {
				if (selectedItems.get(i).getID().equals(item.getID())) {
					return true;
				}
			}
		}
		return false;
	}

	private void performSearch(String keyword) {

		// An empty keyword only shows a toast: no request is sent and the current rows stay.
		if (TextUtils.isEmpty(keyword)) {
			showToast(getString(R.string.search_keyword_can_not_empty));
			return;
		}

		hideKeyboard();

		searchItems(keyword);
	}

	private void searchItems(String searchKey) {
		String otherServiceItemsByNameUrl = ConstantValue.getOtherFeeItemsByKey
				+ "?serviceSpaceId="
				+ preferences.getStringByKey("ServiceSpaceID")
				+ "&searchKey=" + Uri.encode(searchKey);

		HttpRequestUtils.get(otherServiceItemsByNameUrl,
				new HttpCommonCallBackListener() {
					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						try {
							// Because items is cleared first, a non-zero ResultCode or a body that
							// fails to parse leaves the list empty.
							items.clear();

							JSONObject jsonObject = new JSONObject(result);
							int ResultCode = jsonObject.getInt("ResultCode");
							if (ResultCode == 0) {

								Gson gson = new Gson();
								OtherServiceItem otherServiceItem = gson
										.fromJson(result, OtherServiceItem.class);

								ArrayList<OtherServiceItem.ServiceItem> otherServiceItems = otherServiceItem
										.getResultValue();

								items.addAll(otherServiceItems);

								hideEmptyView();
							} else {
								showEmptyView();
								// The server's ErrorMsg text is shown as is.
								Toast.makeText(ServicePriceOtherActivity.this,
										jsonObject.getString("ErrorMsg"),
										Toast.LENGTH_SHORT).show();

							}

						} catch (Exception e) {
							// Any parse or read failure is only printed.
							e.printStackTrace();
						}
					}

					@Override
					public void onFinished() {
						super.onFinished();

						listView.stopRefresh();

						// Runs before initViewMap and notifyDataSetChanged, so both see the
						// checked flags restored from selectedItems.
						markSelected(selectedItems);

						adapter.initViewMap(items);
						adapter.notifyDataSetChanged();

						hideLoadingDialog();
					}

				});

	}

	/**
	 * 选中
	 *
	 * @param selected
	 *            这是已经选好的
	 */
	private void markSelected(ArrayList<OtherServiceItem.ServiceItem> selected) {

		// Compares every result with every selected entry, so the work is results times
		// selections; a flag is only ever set to true here, never cleared.
		for (OtherServiceItem.ServiceItem items2 : items) {
			for (OtherServiceItem.ServiceItem selectedItem : selected) {
				if (items2.getID().equals(selectedItem.getID())) {
					items2.setChecked(true);
				}
			}
		}

	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft keyboard is closed using the window token of the search input field.
		imm.hideSoftInputFromWindow(searchView.getEdit_searchInput()
				.getWindowToken(), 0);
	}

}
