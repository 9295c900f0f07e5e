/*
 * Loads the customer evaluation for one work order, whose id is passed in the fragment arguments,
 * and shows it as four text fields. If the request fails, the ResultCode is not 0, or the JSON is
 * malformed, an empty image is shown instead. The request is sent on every onResume, so the screen
 * refreshes each time it comes back to the foreground. Views are looked up in createView, which
 * runs from onCreateView before onResume, so they exist when the callbacks use them.
 */
package com.selnerio.esh.fragment.workorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.WorkOrderCustomerEvaluationBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerEvaluationFragment extends Fragment {
    private String workOrderId;
    private ProgressBar progressBar;
    private TextView customerNameView;
    private TextView overallView;
    private TextView evaluationView;
    private TextView createTimeView;
    private ImageView emptyImage;
    private LinearLayout contentLayout;
    /**
     * Holds the parsed evaluation between onSuccess and fillViews. It is only set when ResultCode
     * is 0.
     */
    private WorkOrderCustomerEvaluationBean.ResultValueBean resultValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments carrying "workOrderId". Without a Bundle, getArguments returns null
        // and this line throws.
        workOrderId = getArguments().getString("workOrderId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than once at creation means returning from another screen shows
        // the latest evaluation.
        loadEvaluation();
    }

    private void loadEvaluation() {
        HttpRequestUtils.request(ConstantValue.getEvaluation + workOrderId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result changes neither view's visibility; only onFinished hides the
                // progress bar.
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // ResultCode is read with a plain JSONObject first, and Gson parsing runs
                        // only on success. Any other code shows the empty image.
                        if (object.getInt("ResultCode") == 0) {
                            WorkOrderCustomerEvaluationBean evaluationBean = new Gson().fromJson(result, WorkOrderCustomerEvaluationBean.class);
                            resultValue = evaluationBean.getResultValue();
                            emptyImage.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                            fillViews();
                        } else {
                            emptyImage.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON is handled the same way as an error response, with the
                        // empty image shown and the content hidden.
                        emptyImage.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                emptyImage.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The progress bar is hidden here whatever the outcome, because it is the only
                // place that hides it.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each field falls back to "-" when the server value is null or "", since TextUtils.isEmpty
     * treats both as empty.
     */
    private void fillViews() {
        if (TextUtils.isEmpty(resultValue.getCustomerName())) {
            customerNameView.setText("-");
        } else {
            customerNameView.setText(resultValue.getCustomerName());
        }
        if (TextUtils.isEmpty(resultValue.getOverallName())) {
            overallView.setText("-");
        } else {
            overallView.setText(resultValue.getOverallName());
        }
        if (TextUtils.isEmpty(resultValue.getEvaluation())) {
            evaluationView.setText("-");
        } else {
            evaluationView.setText(resultValue.getEvaluation());
        }
        if (TextUtils.isEmpty(resultValue.getCreateTime())) {
            createTimeView.setText("-");
        } else {
            createTimeView.setText(resultValue.getCreateTime());
        }
    }

    @NonNull
    private View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false because the fragment system attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_customer_evaluation, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.fragment_customer_evaluation_progress);
        customerNameView = (TextView) view.findViewById(R.id.customer_evaluation_customer);
        overallView = (TextView) view.findViewById(R.id.customer_evaluation_overall);
        evaluationView = (TextView) view.findViewById(R.id.customer_evaluation);
        createTimeView = (TextView) view.findViewById(R.id.customer_evaluation_time);
        emptyImage = (ImageView) view.findViewById(R.id.empty_img);
        contentLayout = (LinearLayout) view.findViewById(R.id.fragment_work_order_customer_evaluation_content);
        return view;
    }
}
