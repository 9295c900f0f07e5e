/*
 * Shows a paged, searchable list of service networks for a work order, lets the user tap one, and
 * posts an assignment or, with "isEdited", a reassignment. onCreate runs initView, which reads the
 * intent extras and wires the list, the search box and the title. It then always fetches the
 * network the order is currently assigned to, and that request's success loads the list again,
 * this time with the current network's ID known. The shared fields pageIndex, pageSize and
 * searchKey go into every list request. Refresh, search and clearing the search reset pageIndex to
 * 1 so the next response replaces networkItems instead of appending. A tap sets selectedItem,
 * which onClick needs before it can post.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.workorder.DistributeToNetWorkAdapter;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ServiceNetWorks;
import com.selnerio.esh.domain.workorder.ServicenetWorkInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DistributeToNetWorkActivity extends BaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {
	private LinearLayout listLayout;
	private LinearLayout emptyLayout;
	private ImageView emptyImage;
	private ProgressBar progressBar; // 进度条
	// listView组件
	private XListView listView;
	private Button assignButton; // 分配工单按钮
	private DistributeToNetWorkAdapter adapter;
	private ServiceNetWorks.ServiceNetWorkItem selectedItem;
	private SimpleSearchView searchView;
	private boolean edited;// 是否为重新分配
	private ServicenetWorkInfo currentNetwork; // 当前服务网点

	private String workOrderId;
	private boolean fromIndexOrder;

	/**
	 * The adapter is built on this same list instance, so adding or clearing items here shows on
	 * screen after notifyDataSetChanged.
	 */
	final List<ServiceNetWorks.ServiceNetWorkItem> networkItems = new ArrayList<>();
	/**
	 * Every list request asks for 20 items; pageIndex starts at 1 and only onLoadMore moves it
	 * past 1.
	 */
	private int pageSize = 20;
	private int pageIndex = 1;

	/**
	 * Goes into every list query; clearing the search box sets it back to empty and reloads page
	 * 1.
	 */
	private String searchKey = "";
	private Preferences preferences;
	private TitleLayout titleLayout;

	private void initView() {
		preferences = new Preferences(this);
		workOrderId = getIntent().getStringExtra("workOrderId");
		edited = getIntent().getBooleanExtra("isEdited", false);
		fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
		this.searchView = (SimpleSearchView) findViewById(R.id.searchView);
		listLayout = (LinearLayout) findViewById(R.id.list_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyImage = (ImageView) findViewById(R.id.emptyImage);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		listView = (XListView) findViewById(R.id.listView);
		assignButton = (Button) findViewById(R.id.assignButton);
		titleLayout = (TitleLayout) findViewById(R.id.titleLayout);
		// Closing opens MainActivity with fragment_type 1 when the screen came from the index
		// order list and 2 otherwise, then finishes.
		titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
			@Override
			public void onClose() {
				if(fromIndexOrder){
					Intent getMyOrderIntent = new Intent(getApplicationContext(), MainActivity.class);
					getMyOrderIntent.putExtra("fragment_type", 1);
					startActivity(getMyOrderIntent);
				}else{
					Intent getCopyToMeIntent = new Intent(getApplicationContext(), MainActivity.class);
					getCopyToMeIntent.putExtra("fragment_type", 2);
					startActivity(getCopyToMeIntent);
				}
				finish();
			}
		});
		if (edited){
			titleLayout.setTitle("重新分配");
		}else {
			titleLayout.setTitle("分配工单");
		}
		adapter = new DistributeToNetWorkAdapter(this, networkItems);
		listView.setAdapter(adapter);
		assignButton.setOnClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);

		listView.setXListViewListener(this);
		searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
			@Override
			public void onQueryDelete() {
				searchKey = "";
				pageIndex = 1;
				loadNetworks(preferences.getStringByKey("ServiceSpaceID"),
						preferences.getStringByKey("ServiceNetworkID"));
			}
		});
		searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// An empty query only shows a toast, but searchKey is still overwritten with the
				// empty text and is used by the next refresh or page load.
				searchKey = searchView.getQueryText();
				if (TextUtils.isEmpty(searchKey)) {
					CommonUtil.showAppToast("请输入服务网点名称");
				} else {
					pageIndex = 1;
					loadNetworks(preferences.getStringByKey("ServiceSpaceID"),
							preferences.getStringByKey("ServiceNetworkID"));
				}
				return false;
			}
		});
	}

	/**
	 * Every finish, including the one after a successful assignment, uses the slide-out animation.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
	}

	@Override
	protected void launchLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	/**
	 * 事件监听处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.assignButton:
				// In edit mode the current network is preselected by the adapter, but selectedItem
				// stays null until a tap, so an untouched list means "same network". If the
				// current network never loaded, the tap does nothing.
				if (edited){
					if (currentNetwork != null && selectedItem == null){
						Toast.makeText(DistributeToNetWorkActivity.this, "您重新分配的服务网点与原服务网点相同！", Toast.LENGTH_SHORT).show();
					}
					if (currentNetwork!=null && selectedItem !=null){
						String currentNetId = currentNetwork.getResultValue().getID();
						String newNetId = selectedItem.getID();
						if (currentNetId.equals(newNetId)){
							Toast.makeText(DistributeToNetWorkActivity.this, "您重新分配的服务网点与原服务网点相同！", Toast.LENGTH_SHORT).show();
						}else {
							// The progress bar and the disabled button last until assignNetwork's
							// onFinished undoes both.
							progressBar.setVisibility(View.VISIBLE);
							assignButton.setClickable(false);
							assignNetwork(workOrderId, preferences.getUserId(), selectedItem);
						}
					}
				}else {
					if (selectedItem != null) {
						progressBar.setVisibility(View.VISIBLE);
						assignButton.setClickable(false);
						assignNetwork(workOrderId, preferences.getUserId(), selectedItem);
					} else {
						Toast.makeText(this, "请选择要分配的服务网点", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_from_right_init,R.anim.slide_to_left_init);
		setContentView(R.layout.activity_distributeto_network);
		initView();
		// In edit mode the list waits for loadCurrentNetwork, so the current network's ID is ready
		// for preselection. Otherwise it loads at once and again after the current network
		// arrives; pageIndex is still 1 then, so the second response replaces the first.
		if(!edited){
			loadNetworks(preferences.getStringByKey("ServiceSpaceID"),
					preferences.getStringByKey("ServiceNetworkID"));
		}
		loadCurrentNetwork(workOrderId);
	}

	@Override
	public void onLoadMore() {
		// The next page is appended: after one load-more, items 1–20 are followed by items 21–40.
		pageIndex = pageIndex + 1;
		loadNetworks(preferences.getStringByKey("ServiceSpaceID"),
				preferences.getStringByKey("ServiceNetworkID"));
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadNetworks(preferences.getStringByKey("ServiceSpaceID"),
				preferences.getStringByKey("ServiceNetworkID"));
	}

	private void loadCurrentNetwork(final String workOrderId) {
		String targetUrl = ConstantValue.getAssignedServiceNetwork+workOrderId;
		HttpRequestUtils.get(targetUrl, new HttpCommonCallBackListener(){
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				if (result != null) {
					try {
						JSONObject object = new JSONObject(result);
						// ResultCode 0 stores the current network and starts the list load. In
						// edit mode, -1 hides the list, shows the empty image and toasts ErrorMsg.
						// Any other edit-mode result leaves the list unloaded.
						if (object.getInt("ResultCode") == 0) {
							currentNetwork = new Gson().fromJson(result, ServicenetWorkInfo.class);
							loadNetworks(preferences.getStringByKey("ServiceSpaceID"),
									preferences.getStringByKey("ServiceNetworkID"));
							return;
						}else if (edited && object.getInt("ResultCode") == -1){
							listLayout.setVisibility(View.GONE);
							emptyImage.setVisibility(View.VISIBLE);
							emptyLayout.setVisibility(View.GONE);
							Toast.makeText(DistributeToNetWorkActivity.this, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFinished() {
				super.onFinished();
				progressBar.setVisibility(View.GONE);
			}
		});
	}

	private void loadNetworks(String serviceSpaceID, String serviceNetworkID) {
		// The query is built by plain string concatenation from the space and network IDs, the
		// order and user IDs, the network type from preferences, the URL-encoded search key and
		// both paging values.
		String targetUrl = ConstantValue.getWorkOrderServiceNetworks
				+ "serviceSpaceId=" + serviceSpaceID + "&workOrderId="
				+ workOrderId + "&userId=" + getPreferences().getUserId()
				+ "&serviceNetworkType="
				+ getPreferences().getServiceNetworkType() + "&searchKey="
				+ Uri.encode(searchKey) + "&pageSize=" + pageSize + "&pageIndex="
				+ pageIndex + "&serviceNetworkId=" + serviceNetworkID;
		HttpRequestUtils.get(targetUrl, new HttpCommonCallBackListener(){

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				// Page 1 is cleared before the body is checked, so a failed first-page request
				// leaves an empty list.
				if (pageIndex == 1){
					networkItems.clear();
				}
				try {
					if (result != null){
						JSONObject object = new JSONObject(result);
						if (object.getInt("ResultCode") == 0){
							ServiceNetWorks serviceNetWorks =
									new Gson().fromJson(result, ServiceNetWorks.class);
							List<ServiceNetWorks.ServiceNetWorkItem> temp =
									serviceNetWorks.getResultValue();
							// Only in edit mode is the current network's ID handed to the adapter
							// as the preselected row; for a new assignment nothing is preselected.
							String currentNetId = currentNetwork ==null?null:
									currentNetwork.getResultValue().getID();
							final String selectedId;
							if (edited){
								selectedId = currentNetId;
							}else {
								selectedId = null;
							}
							networkItems.addAll(temp);
							adapter.setSelectedId(selectedId);
							// The click listener is installed again on every successful page. The
							// tapped position is reduced by one before indexing networkItems, to
							// skip the XListView's refresh header row.
							listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position
										, long id) {
									adapter.clearSelection();
									adapter.getSelectedMap().put(position-1,true);
									adapter.notifyDataSetChanged();
									selectedItem = networkItems.get(position-1);
									Intent intent = new Intent();
									intent.putExtra("Data", networkItems.get(position-1));
									// Each tap also sets result code 1001 with the tapped item
									// under "Data", so the caller gets the last tapped network
									// whenever this activity finishes.
									setResult(1001,intent);
								}
							});
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFinished() {
				super.onFinished();
				adapter.notifyDataSetChanged();
				progressBar.setVisibility(View.GONE);
				listView.stopRefresh();
				listView.stopLoadMore();
			}
		});

	}

	private void assignNetwork(String workOrderId, String userID, ServiceNetWorks.ServiceNetWorkItem item) {
		String targetUrl ;
		// The edit flag picks the reassignment endpoint; otherwise the first-assignment endpoint
		// is used. Both get the same form fields.
		if (edited) {
			targetUrl = ConstantValue.reAssigned;
		}else {
			targetUrl = ConstantValue.assignedWorkOrder;
		}
		Map<String, String> params = new HashMap<>();
		params.put("WorkOrderID",workOrderId);
		params.put("ServiceNetworkID",item.getID());
		params.put("ServiceNetworkName",item.getName());
		params.put("UserID",userID);
		HttpRequestUtils.post(targetUrl, params, new HttpCommonCallBackListener(){
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				Log.e("gton","onError: ");
			}

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				Log.e("gton","onSuccess: ");
				if (result != null){
					try {
						JSONObject object = new JSONObject(result);
						// ResultCode 0 shows a toast and finishes; any other code shows the
						// server's ErrorMsg and stays on the list so the user can pick again.
						if (object.getInt("ResultCode") == 0 ){
							Toast.makeText(DistributeToNetWorkActivity.this, "分配成功！", Toast.LENGTH_SHORT).show();
							DistributeToNetWorkActivity.this.finish();
						}else {
							Toast.makeText(DistributeToNetWorkActivity.this, object.getString("ErrorMsg") , Toast.LENGTH_SHORT).show();
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFinished() {
				// The progress bar is hidden and the button re-enabled whatever the outcome,
				// undoing what onClick set before the request.
				super.onFinished();
				progressBar.setVisibility(View.GONE);
				assignButton.setClickable(true);
				Log.e("gton","onFinished: ");
			}
		});
	}
}
