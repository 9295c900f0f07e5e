/*
 * Lists a user's settlement statements in a pull-to-refresh list and shows the total income for a
 * selectable period. The period lives in reportTimeType, startDate, endDate and dateLabel. It
 * starts at type 8 with empty dates and the label 本月. Tapping the time row opens
 * HomePageDataChooseDateActivity with these values; an OK result replaces all four and reruns both
 * requests. loadIncomeList pages 20 rows at a time by pageIndex, which refresh resets to 1 and
 * load-more increments, while loadTotalIncome fills tv_price with one amount. Tapping a row opens
 * MyIncomeDetailActivity with that statement's id and dates.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.home.HomePageDataChooseDateActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.mine.MyIncomeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.mine.StatementData;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIncomeActivity extends BaseAnnotationActivity
		implements View.OnClickListener,XListView.IXListViewListener {
	TextView tv_time;
	XListView list_view;
	TextView tv_price;
	TitleLayout tl;
	private MyIncomeAdapter adapter;
	/**
	 * Backing list shared with MyIncomeAdapter. It is changed in place and followed by
	 * notifyDataSetChanged, so the adapter must keep this same instance.
	 */
	private List<StatementData.JieSaunDanInfo> incomes = new ArrayList<StatementData.JieSaunDanInfo>();
	private DecimalFormat priceFormat = new DecimalFormat("0.00");
	/**
	 * Tags the date-picker request, so onActivityResult reacts only to that result.
	 */
	private final int requestCode = 4193;
	private int reportTimeType = 8;
	/**
	 * One-based page number. At 1, the next response replaces the list instead of appending to it.
	 */
	private int pageIndex = 1; //页码
	private String startDate = ""; //开始时间
	private String endDate = "";  //结束时间
	private String dateLabel  = "本月";

	@Override
	public void addListneer() {
		list_view.setOnItemClickListener((parent ,view ,position ,id)->{ //列表头部占据position 0，所以要减1
			// For example, tapping the first data row arrives as position 1 and reads
			// incomes.get(0).
			position=position-1;
			Intent intent = new Intent(mContext ,MyIncomeDetailActivity.class);
			intent.putExtra("jieSuanId" ,incomes.get(position).getID());
			intent.putExtra("startTime" ,incomes.get(position).getStartDate());
			intent.putExtra("endTime" ,incomes.get(position).getEndDate());
			startActivity(intent);
		});
		findViewById(R.id.rl_time).setOnClickListener(this);
	}

	@Override
	public void initData() {
		// Both requests run independently and write different views. Only the list request's
		// onFinished hides the loading dialog.
		loadIncomeList();
		loadTotalIncome();
	}

	@Override
	public void initView() {
		tl.setRight3Visible(false).hideLeft();
		adapter = new MyIncomeAdapter(mContext ,incomes);
		list_view.setAdapter(adapter);
		// Load-more starts disabled and is turned on only after a successful response; refresh is
		// always available.
		list_view.setPullLoadEnable(false);
		list_view.setPullRefreshEnable(true);
		list_view.setXListViewListener(this);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_income;
	}

	@Override
	protected void launchLogin() {
		Intent intent = new Intent(mContext ,LoginActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode ,int resultCode ,Intent data) {
		super.onActivityResult(requestCode ,resultCode ,data);
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			String time = data.getStringExtra("name");
			// Falls back to 8, the starting period, when the result carries no reportTimeType
			// extra.
			reportTimeType = data.getIntExtra("reportTimeType" ,8);
			startDate = data.getStringExtra("startDate");
			endDate = data.getStringExtra("endDate");
			tv_time.setText(time);
			dateLabel = time;
			// The dialog is closed again by loadIncomeList's onFinished.
			showLoadingDialog();
			loadIncomeList();
			loadTotalIncome();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_time:
				// Hands the picker the current label and dates. Its answer comes back through
				// onActivityResult under requestCode.
				Intent intent = new Intent(mContext ,HomePageDataChooseDateActivity.class);
				intent.putExtra("name" ,dateLabel);
				intent.putExtra("startDate" ,startDate);
				intent.putExtra("endDate" ,endDate);
				startActivityForResult(intent ,requestCode);
				break;
		}
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request, so the response for page 2 onward is appended to incomes
		// rather than replacing them.
		pageIndex += 1;
		loadIncomeList();
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadIncomeList();
	}

	//加载收入列表
	private void loadIncomeList() {
		// pageSize is fixed at 20, and the dates are sent as they stand, empty for the default
		// period.
		String url = ConstantValue.getStaffStatementOrders +getPreferences().getServiceSpaceId()+"&userId="+getPreferences().getUserId()+
                "&serviceNetworkType="+getPreferences().getServiceNetworkType()+
				"&reportTimeType=" +reportTimeType+"&startDate="+startDate+"&endDate="+endDate+"&pageSize=20"+ "&pageIndex="+pageIndex+"&serviceNetworkId="+getPreferences().getServiceNetworkId();
		HttpRequestUtils.request(url,new HttpCommonCallBackListener(){
			@Override public void onError(Throwable ex ,boolean isOnCallback) {
				super.onError(ex ,isOnCallback);
				// On failure only the first page empties the list. A failed later page keeps the
				// rows already loaded.
				if (pageIndex == 1) {
					incomes.clear();
					showEmptyView();
				}
				adapter.notifyDataSetChanged();
			}
			@Override public void onFinished() {
				super.onFinished();
				// Stops both list indicators whichever gesture started the request, and also hides
				// the dialog shown in onActivityResult.
				list_view.stopRefresh();
				list_view.stopLoadMore();
				hideLoadingDialog();
			}
			@Override public void onSuccess(String result) {
				super.onSuccess(result);
				// Clearing happens before the ResultCode check, so a page-1 error response also
				// leaves an empty list.
				if (pageIndex == 1) { //pageIndex = 1；page为第一页，清空list，执行notifyDataSetChanged;
					incomes.clear();
				}
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.getInt("ResultCode") == 0) {
						StatementData incomeData = new Gson().fromJson(result ,StatementData.class);
						incomes.addAll(incomeData.getResultValue());
						// Checks the accumulated list, not just this page. An empty later page
						// that follows earlier rows goes to the else branch and keeps load-more
						// enabled.
						if (incomes.size() == 0) { //没有数据
							if (pageIndex == 1) {
								showEmptyView();
								list_view.setPullLoadEnable(false);
							} else { //page > 1;
								hideEmptyView();
								list_view.setPullLoadEnable(true);//滚动加载可用
							}
						} else {
							hideEmptyView();
							list_view.setPullLoadEnable(true);
						}
					} else {
						showEmptyView();
						// A non-zero ResultCode also resets the total, which shows as ¥0.00.
						tv_price.setText("¥" + priceFormat.format(0.0f));
					}
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 加载总收入
	 */
	private void loadTotalIncome() {
		// The serviceSpaceId parameter name is appended here, and no serviceNetworkType is sent,
		// unlike the list request.
		String url = ConstantValue.getStaffStatementOrderAmount +"?serviceSpaceId="+getPreferences().getServiceSpaceId() +"&userId="+getPreferences().getUserId()
				+ "&reportTimeType=" +reportTimeType+"&startDate="+startDate+"&endDate="+endDate+"&pageSize=20"+ "&pageIndex="+pageIndex+"&serviceNetworkId="+getPreferences().getServiceNetworkId();
		HttpRequestUtils.request(url,new HttpCommonCallBackListener(){
			@Override public void onError(Throwable ex ,boolean isOnCallback) {
				super.onError(ex ,isOnCallback);
				adapter.notifyDataSetChanged();
			}
			@Override public void onFinished() {
				super.onFinished();
			}
			@Override public void onSuccess(String result) {
				super.onSuccess(result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.getInt("ResultCode") == 0) {
						// ResultValue is read as a string and converted to a number in
						// showTotalIncome.
						String amount = jsonObject.getString("ResultValue"); //总的收入
						showTotalIncome(amount);
					} else {
						tv_price.setText("¥" + priceFormat.format(0.0f));
					}
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 显示总收入
	 */
	private void showTotalIncome(String incomePrice) {
		// For example, "1234.5" parses to 1234.5 and is formatted as "1234.50" before
		// CommonUtil.formatPrice receives it.
		double v = Double.parseDouble(incomePrice);
		String format = priceFormat.format(v);
		tv_price.setText("¥ " + CommonUtil.formatPrice(format));
	}
}
