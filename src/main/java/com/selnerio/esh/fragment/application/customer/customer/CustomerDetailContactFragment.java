/*
 * Shows a customer's contacts in a pull-to-refresh list that pages ten rows at a time. The host
 * supplies the customer and a URL fragment through the two setters. Refresh, load-more and
 * onJustDoIt all lead into loadContacts, which builds the request from stored preferences and the
 * paging fields. Results accumulate in the contacts list that the adapter was built over. The
 * response callbacks switch between the list and an empty image, and turn load-more on only while
 * rows are held.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customer.customer.CustomerDetailContactAdapter;
import com.selnerio.esh.base.BaseFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contact.ConstractInfo;
import com.selnerio.esh.domain.application.customer.customer.ContractsResult;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailContactFragment extends BaseFragment implements XListView.IXListViewListener {

	private XListView listView;

	private CustomerDetailContactAdapter contactAdapter;

	/**
	 * Rows accumulated across pages; it is cleared by onRefresh and by onJustDoIt(true) before the
	 * new request goes out, and each successful page appends to it.
	 */
	private List<ConstractInfo> contacts = new ArrayList<ConstractInfo>();

	private ProgressBar loadingBar;

	private ImageView emptyImage;

	/**
	 * Sent as pageSize on every request; the paging logic never changes it.
	 */
	private int pageSize = 10;

	/**
	 * One-based page number sent with the next request; it advances only after a page that
	 * returned at least one row.
	 */
	private int pageIndex = 1;

	/**
	 * Inserted right after the base contacts URL and before the serviceSpaceId parameter; it is
	 * empty by default, so it must be set before the first load to appear in the query.
	 */
	private String urlSuffix = "";

	/**
	 * While this is null, onRefresh, onLoadMore and onJustDoIt send no request at all.
	 */
	private CustomerInfo.CustomerMessage customerMessage;

	/**
	 * True while a load-more request is in flight; it decides whether a non-zero ResultCode shows
	 * a toast or the empty image, and onFinished clears it.
	 */
	private boolean loadingMore;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		return createContentView(inflater, container);

	}


	@Override
	public void onRefresh() {
		// Starts over from page one, dropping rows from earlier pages before the new request is
		// sent.
		contacts.clear();
		contactAdapter.notifyDataSetChanged();
		pageIndex = 1;
		if (customerMessage != null) {
			loadContacts(customerMessage.getID());
		}
	}

	@Override
	public void onLoadMore() {
		// pageIndex is left alone here because it already points past the last page that returned
		// rows.
		if (customerMessage != null) {
			loadingMore = true;
			loadContacts(customerMessage.getID());
		}
	}

	@Override
	public void onJustDoIt(boolean showLoadingView) {
		super.onJustDoIt(showLoadingView);
		// Only a call that asks for the loading view restarts from page one; with false, only the
		// base behaviour runs.
		if (showLoadingView) {
			contacts.clear();
			pageIndex = 1;
			if (customerMessage != null) {
				loadContacts(customerMessage.getID());
			}
		}

	}

	private void loadContacts(String customerId) {
		// The query carries preference values plus the paging fields; with the defaults and no
		// earlier rows, it ends with pageSize=10&pageIndex=1.
		HttpRequestUtils.request(ConstantValue.getCustomerContacts + urlSuffix + "&serviceSpaceId="
				+ getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
				+ "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
				+ getPreferences().getServiceNetworkType() + "&" + "pageSize=" + pageSize + "&" + "pageIndex="
				+ pageIndex,
				new HttpCommonCallBackListener() {
					@Override
					public void onFinished() {
						super.onFinished();
						// Hides the spinner, stops both pull indicators, lets the adapter redraw
						// from the list onSuccess changed, and resets loadingMore for the next
						// request.
						loadingBar.setVisibility(View.GONE);
						listView.stopLoadMore();
						listView.stopRefresh();
						contactAdapter.notifyDataSetChanged();
						loadingMore = false;
					}

					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						try {
							JSONObject jsonObject = new JSONObject(result);
							int ResultCode = jsonObject.getInt("ResultCode");
							// ResultCode 0 means rows came back: the list view is shown again and
							// the parsed rows are appended.
							if (ResultCode == 0) {
								emptyImage.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);
								Gson gson = new Gson();
								ContractsResult Contractsresult = gson.fromJson(result, ContractsResult.class);
								List<ConstractInfo> list = Contractsresult.getResultValue();
								contacts.addAll(list);
								// For example, after a first page of 10 rows pageIndex becomes 2;
								// if page 2 comes back empty it stays 2, so the next load-more
								// asks for page 2 again.
								if (list.size() > 0) {
									pageIndex++;
								}

							} else {
								// A non-zero code while paging keeps the rows already shown and
								// only shows a toast; on a first load the list is swapped for the
								// empty image.
								if (loadingMore) {
									Toast.makeText(getActivity(), R.string.res_not_more_data, Toast.LENGTH_SHORT)
											.show();
								} else {
									emptyImage.setVisibility(View.VISIBLE);
									listView.setVisibility(View.GONE);
								}
							}
							// Load-more is offered only while at least one row is held, whatever
							// the ResultCode was.
							if (contacts.size() == 0) {
								listView.setPullLoadEnable(false);
							} else {
								listView.setPullLoadEnable(true);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

				});
	}

	/**
	 * This must be called before the view is created, because createContentView passes the value
	 * to the adapter only once.
	 */
	public void setCustomerMessage(CustomerInfo.CustomerMessage customerMessage) {
		this.customerMessage = customerMessage;
	}

	public void setUrlSuffix(String urlSuffix) {
		this.urlSuffix = urlSuffix;
	}

	@NonNull
	private View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
		View contentView = inflater.inflate(R.layout.fragment_customer_detail_contact, container, false);
		listView = (XListView) contentView.findViewById(R.id.xlistview);
		// Pull-to-refresh is on from the start, while load-more stays off until a response leaves
		// rows in the list.
		listView.setPullRefreshEnable(true);
		listView.setAutoLoadEnable(false);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		emptyImage = (ImageView) contentView.findViewById(R.id.iv_empty);
		loadingBar = (ProgressBar) contentView.findViewById(R.id.pb_loading);

		contactAdapter = new CustomerDetailContactAdapter(getActivity(), contacts);

		listView.setAdapter(contactAdapter);
		// The adapter gets the customer as it is when the view is created; a later
		// setCustomerMessage does not reach it.
		contactAdapter.setCustomerMessage(customerMessage);
		return contentView;
	}
}
