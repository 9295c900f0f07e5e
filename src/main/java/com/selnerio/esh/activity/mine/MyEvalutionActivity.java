/*
 * Shows a user's evaluation summary: a total count, five per-score counts and a satisfaction
 * percentage, fetched for the period chosen on a three-button radio group. initData runs the first
 * fetch with reportTimeType 1. Each button change sets reportTimeType and fetches again, so that
 * field is the only state shared between the listener and the request builder. loadEvaluation
 * shows a loading dialog, which onFinished hides. On ResultCode 0 it parses the whole body with
 * Gson and passes it to showEvaluation; otherwise it shows the empty view.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.mine.EvalutionInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class MyEvalutionActivity extends BaseAnnotationActivity {
	TitleLayout tl;
	TextView tv_total_count;
	TextView tv_value1;
	TextView tv_value2;
	TextView tv_value3;
	TextView tv_value4;
	TextView tv_value5;
	TextView tv_satifactionRate;
	RadioGroup radio_group;
	RadioButton rb1;
	RadioButton rb2;
	RadioButton rb3;
	/**
	 * Period code sent as reportTimeType. It starts at 1, matching the first button, and the radio
	 * listener overwrites it before every refetch.
	 */
	private int reportTimeType = 1;
	@Override
	public void initData() {
		//评价信息
		loadEvaluation();
	}
	@Override
	public void initView() {
		tl.setRight3Visible(false).hideLeft();
	}
	@Override
	public void addListneer() {
		radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group,int checkedId) {
				// checkedId is the id of the newly checked button. Ids outside the three cases are
				// ignored, so the period and the figures stay as they were. Each case sets the
				// field before loadEvaluation because the URL reads it.
				switch (checkedId) {
					case R.id.rb1:
						rb1.setChecked(true);
						reportTimeType = 1;//评价报表时间类型
						loadEvaluation();
						break;
					case R.id.rb2:
						rb2.setChecked(true);
						reportTimeType = 8;
						loadEvaluation();
						break;
					case R.id.rb3:
						rb3.setChecked(true);
						reportTimeType = 9;
						loadEvaluation();
						break;
				}
			}
		});
	}
	/**
	 * 获取评价信息
	 */

	private void loadEvaluation() {
		showLoadingDialog();
		// startdate and enddate are always sent empty, so the period comes from reportTimeType
		// alone.
		String url=ConstantValue.evalutions+getPreferences().getServiceSpaceId() +"&userId="+getPreferences().getUserId()+
                "&reportTimeType="+reportTimeType+"&startdate=&enddate=";
		HttpRequestUtils.request(url,new HttpCommonCallBackListener(){
			@Override public void onFinished() {
				super.onFinished();
				// Hides the dialog that loadEvaluation opened before sending the request.
				hideLoadingDialog();
			}
			@Override public void onSuccess(String result) {
				super.onSuccess(result);
				// A null body or a JSONException leaves the previous figures on screen. Only a
				// non-zero ResultCode switches to the empty view.
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						// The body is read twice: first as a JSONObject only to check ResultCode,
						// then fully by Gson into EvalutionInfo.
						int resultCode = jsonObject.getInt("ResultCode");
						if (resultCode == 0) {
							EvalutionInfo evalutionInfo =
									new Gson().fromJson(result ,EvalutionInfo.class);
							showEvaluation(evalutionInfo);
						} else {
							showEmptyView();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
		@Override
	protected int getLayoutId() {
		return R.layout.activity_my_evalution;
	}
	@Override
	protected void launchLogin() {
		Intent intent = new Intent(mContext ,LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 评价信息展示
	 */
	private void showEvaluation(EvalutionInfo jsonResultData) {
		DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
			EvalutionInfo.EvalutionData evalutionData =jsonResultData.getResultValue();
		int totalCount = evalutionData.getTotalCount();
			tv_total_count.setText(totalCount+"");
			// The division below runs only for a positive total. A total of zero takes the else
			// branch, which writes fixed zero strings.
			if(totalCount>0){
				// Scores 5 and 4 count as satisfied. Summing into a double makes the division
				// floating point: e.g. 3 + 1 satisfied out of 8 gives 4.0 / 8 * 100 = 50, shown as
				// 50.00%.
				double satisfiedCount = evalutionData.getOverallCount5()+evalutionData.getOverallCount4();
				String satisfiedRate = decimalFormat.format(satisfiedCount / totalCount * 100) + "%";
				tv_satifactionRate.setText(satisfiedRate);
				tv_value1.setText(evalutionData.getOverallCount1()+"单");
				tv_value2.setText(evalutionData.getOverallCount2()+"单");
				tv_value3.setText(evalutionData.getOverallCount3()+"单");
				tv_value4.setText(evalutionData.getOverallCount4()+"单");
				tv_value5.setText(evalutionData.getOverallCount5()+"单");
			}else{
				tv_satifactionRate.setText("0.00%");
				tv_value1.setText("0单");
				tv_value2.setText("0单");
				tv_value3.setText("0单");
				tv_value4.setText("0单");
				tv_value5.setText("0单");
			}
	}
}
