/*
 * Lets the user pick one principal and any number of synergetic staff for a work order, then posts
 * them as JSON to either the dispatch or the re-dispatch endpoint. The intent's "isEdited" flag
 * picks the endpoint and the title and, when set, first fetches the existing assignment so the
 * principal, the synergetic names and the remark are prefilled. Each picker screen is started for
 * a result and is given both current selections; onActivityResult stores what comes back in
 * principalPerson and synergeticPersons, which submit then serializes. initData writes to
 * titleLayout, which only initView assigns, so initView has to have run first.
 */
package com.selnerio.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.StaffInfo;
import com.selnerio.esh.domain.workorder.DispatchOrderInfo;
import com.selnerio.esh.domain.workorder.WorkerInfoResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DispatchOrderActivity extends BaseAnnotationActivity implements
		View.OnClickListener {
	private Button submitButton;
	private EditText remarkEdit;

	private String submitUrl;
	private boolean fromIndexOrder;
	private String workOrderId;
	private boolean edited;

	/**
	 * The two request codes tell the picker results apart in onActivityResult; both pickers return
	 * their selection under the same "Data" key.
	 */
	private final int principalRequestCode = 10001;
	private final int synergyRequestCode = 10002;
	private TextView principalText;
	private TextView synergeticText;
	private TitleLayout titleLayout;

	private StaffInfo principalPerson;
	/**
	 * The same list object is kept for the activity's life: the synergy result clears and refills
	 * it, while loadDispatchOrder appends to it, so a second successful load would show every name
	 * twice.
	 */
	private ArrayList<StaffInfo> synergeticPersons = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_dispatch_order;
	}

	@Override
	public void initData() {
		this.fromIndexOrder = this.getIntent().getBooleanExtra(
				"isFragmentIndexOrder", false);
		this.workOrderId = this.getIntent().getStringExtra("workOrderId");
		this.edited = this.getIntent().getBooleanExtra("isEdited", false);
		if (this.edited) {
			this.submitUrl = ConstantValue.reDispatchWorkOrder;
			this.titleLayout.setTitle("重新派工");
		} else {
			this.submitUrl = ConstantValue.dispatchWorkOrder;
			this.titleLayout.setTitle("工单派工");
		}
		// Only the edit case has anything to fetch; otherwise the loading dialog is hidden here,
		// and in the edit case loadDispatchOrder's onFinished hides it.
		if (edited) {
			// 加载数据
			loadDispatchOrder(workOrderId);
		} else {
			// 不加载数据

			hideLoadingDialog();
		}
	}
	@Override
	public void initView() {
		this.titleLayout = (TitleLayout) findViewById(R.id.titleLayout);
		this.submitButton = (Button) findViewById(R.id.submitButton);
		this.titleLayout.setOnCloseListener(new TitleLayout.OnCloseListener() {
			@Override
			public void onClose() {
				// Closing hands fromIndexOrder on to intent2Main before finishing.
				DispatchOrderActivity.this
						.intent2Main(fromIndexOrder);
				DispatchOrderActivity.this.finish();
			}
		});

		this.findViewById(R.id.principal_rl).setOnClickListener(this);
		this.findViewById(R.id.synergetic_rl).setOnClickListener(this);
		this.findViewById(R.id.submitButton).setOnClickListener(this);
		this.principalText = (TextView) findViewById(R.id.principal_text);
		this.synergeticText = (TextView) findViewById(R.id.synergetic_text);
		this.remarkEdit = (EditText) findViewById(R.id.remarkEdit);
	}

	@Override
	protected void launchLogin() {
		this.startActivity(new Intent(this, LoginActivity.class));
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.principalRequestCode
				&& resultCode == Activity.RESULT_OK && data != null) {
			// A null parcel leaves the earlier principal and its label unchanged.
			principalPerson = data.getParcelableExtra("Data");
			if (this.principalPerson != null) {
				this.principalText.setText(principalPerson.getName());
			}

		} else if (requestCode == this.synergyRequestCode
				&& resultCode == Activity.RESULT_OK && data != null) {
			// The picker's list replaces the previous selection rather than merging with it; the
			// label is rebuilt from the returned list, e.g. two staff named A and B give "A,B".
			ArrayList<StaffInfo> temp = data
					.getParcelableArrayListExtra("Data");
			StringBuilder builder = joinStaffNames(temp);
			this.synergeticText.setText(builder.toString());
			this.synergeticPersons.clear();
			this.synergeticPersons.addAll(temp);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.principal_rl:
			Intent choosePrincipalIntent = new Intent(this,
					WorkOrderChoosePrincipalActivity.class);
			// Both pickers get the current principal and synergetic list, so each screen can see
			// what the other one has already chosen.
			choosePrincipalIntent.putExtra("workOrderId", workOrderId);
			choosePrincipalIntent.putExtra("staffInfoFlag", principalPerson);
			choosePrincipalIntent.putExtra("selectedStaffInfoFlag", synergeticPersons);
			this.startActivityForResult(choosePrincipalIntent,
					this.principalRequestCode);
			break;
		case R.id.synergetic_rl:
			// 选择协同人
			Intent chooseSynergicIntent = new Intent(this,
					WorkOrderChooseSynergyActivity.class);
			chooseSynergicIntent.putExtra("selectedStaffInfoFlag", synergeticPersons);
			chooseSynergicIntent.putExtra("workOrderId", workOrderId);
			chooseSynergicIntent.putExtra("staffInfoFlag", principalPerson);
			this.startActivityForResult(chooseSynergicIntent, synergyRequestCode);
			break;
		case R.id.submitButton: // 提交数据

			// Submitting needs a principal with a non-empty staff ID; an empty synergetic list is
			// allowed and is sent as is.
			if (principalPerson == null || TextUtils.isEmpty(principalPerson.getStaffID())) {
				Toast.makeText(this, "请选择负责人", Toast.LENGTH_SHORT).show();
				return;
			}

			// The payload combines the user and service-network IDs from preferences with the
			// order ID, the remark text and both selections, and Gson turns it into the JSON body.
			DispatchOrderInfo orderInfo = new DispatchOrderInfo();
			orderInfo.setUserID(getPreferences().getUserId());
			orderInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
			orderInfo.setWorkOrderID(workOrderId);
			orderInfo.setRemark(remarkEdit.getText().toString());
			orderInfo.setPrincipalPerson(principalPerson);
			orderInfo.setSynergeticPersons(synergeticPersons);
			submitDispatch(new Gson().toJson(orderInfo));
			break;
		default:
			break;
		}
	}

	/***
	 * 提交派工
	 * 
	 * @param param
	 */
	private void submitDispatch(String param) {
		// The button stays unclickable until onFinished, so a second tap can't post again while
		// the request is pending.
		submitButton.setClickable(false);
		showLoadingDialog();
		HttpRequestUtils.postJson(submitUrl, param,
				new HttpCommonCallBackListener() {
					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
					}
					@Override
					public void onFinished() {
						super.onFinished();
						submitButton.setClickable(true);
						DispatchOrderActivity.this.hideLoadingDialog();
					}

					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						
						try {
							JSONObject object = new JSONObject(result);
							// ResultCode 0 closes the screen with a toast; any other code shows
							// the server's ErrorMsg and keeps the form open. A body that isn't
							// valid JSON is only logged, and onFinished still re-enables the
							// button.
							if (object.getInt("ResultCode") == 0 ) {
								DispatchOrderActivity.this.finish();
								DispatchOrderActivity.this.showToast("派工成功");
							}else{
								DispatchOrderActivity.this.showToast(object.getString("ErrorMsg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/***
	 * 加载派工信息
	 * 
	 * @param workOrderId
	 */
	private void loadDispatchOrder(String workOrderId) {
		// 获取请求地址
		String requestUrl = ConstantValue.getDispatchServicePerson
				+ workOrderId;
		// The order ID is appended directly to the base address to form the request URL.
		HttpRequestUtils.get(requestUrl,
				new HttpCommonCallBackListener() {
					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
					}

					@Override
					public void onFinished() {
						super.onFinished();
						DispatchOrderActivity.this.hideLoadingDialog();
					}

					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						try {
							JSONObject object = new JSONObject(result);
							// Any non-zero ResultCode leaves the form empty with no message; the
							// Gson parse reuses the same body to get the typed DispatchOrderInfo.
							if (object.getInt("ResultCode") == 0) {
								// 解析数据

								WorkerInfoResult workerInfoResult = new Gson()
										.fromJson(result, WorkerInfoResult.class);
								DispatchOrderInfo orderInfo = workerInfoResult
										.getResultValue();
								principalPerson = orderInfo.getPrincipalPerson();
								synergeticPersons.addAll(orderInfo.getSynergeticPersons());
								principalText.setText(principalPerson.getName());
								StringBuilder builder = joinStaffNames(synergeticPersons);
								synergeticText.setText(builder.toString());
								if (!TextUtils.isEmpty(orderInfo.getRemark())) {
									remarkEdit.setText(orderInfo.getRemark());
									// The cursor is moved to the end of the prefilled remark so
									// typing continues after it.
									remarkEdit.setSelection(orderInfo.getRemark().length());
								}
								return;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@NonNull
	private StringBuilder joinStaffNames(ArrayList<StaffInfo> synergeticPersons) {
		StringBuilder builder = new StringBuilder();
		if (synergeticPersons.size() > 0) {
			for (int i = 0; i < synergeticPersons.size(); i++) {
				builder.append(synergeticPersons.get(i).getName());
				if (i < synergeticPersons.size() - 1) {
					builder.append(",");
				}
			}
		}
		return builder;
	}

	/**
	 * No extra listeners are needed here; initView already registers the click listeners.
	 */
	@Override
	public void addListneer() {

	}
}
