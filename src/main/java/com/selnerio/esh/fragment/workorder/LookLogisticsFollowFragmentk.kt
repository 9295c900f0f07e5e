/*
 * Fetches the tracking entries for one work order step and shows them in a list, following the
 * same flow as the sale exchange tracking screen. initData reads the work order and process IDs
 * from the host activity, binds an adapter to trackItems, and then requests the data. The callback
 * clears and refills that shared list in place. A resultCode of 0 shows the entries, -2 shows the
 * unable view with a fixed message, and any other code or a request error shows the empty view.
 */
package com.selnerio.esh.fragment.workorder

import android.widget.ListView
import com.google.gson.Gson
import com.selnerio.esh.R
import com.selnerio.esh.activity.workorder.LookLogisticsActivity
import com.selnerio.esh.adapter.common.LogisticsFollowAdapter
import com.selnerio.esh.base.BaseAnnotationFragment
import com.selnerio.esh.common.ConstantValue
import com.selnerio.esh.domain.workorder.LogisticsFollowBean
import com.selnerio.esh.interfaces.HttpCommonCallBackListener
import com.selnerio.esh.utils.HttpRequestUtils

class LookLogisticsFollowFragmentk : BaseAnnotationFragment() {

    private var workOrderId: String = ""
    private var processId: String = ""
    private var logisticsAdapter: LogisticsFollowAdapter? = null
    /**
     * This list is shared with the adapter by reference, so the callback changes its contents
     * instead of replacing it.
     */
    private var trackItems: ArrayList<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean> = arrayListOf()
    override fun getLayoutId(): Int {
        return R.layout.common_looklogistisfollow_layout
    }

    override fun initView() {

    }

    override fun initData() {
        // Both IDs come from the host, which must be LookLogisticsActivity, and both must be set
        // before requestFollowData runs.
        workOrderId = (mContext as LookLogisticsActivity).getWorkOrderId()
        processId = (mContext as LookLogisticsActivity).getProcessId()

        logisticsAdapter = LogisticsFollowAdapter(mContext, trackItems)
        val listView: ListView = requireView().findViewById(R.id.list_view)
        listView.adapter = logisticsAdapter

        requestFollowData()
    }

    override fun addListneer() {

    }

    private fun requestFollowData() {
        // The URL is built as the base constant plus the work order ID, then "&processId=" and the
        // process ID, with no encoding applied.
        val url: String = ConstantValue.getWorkOrderExpress + workOrderId + "&processId=" + processId
        HttpRequestUtils.sendGet(url, object : HttpCommonCallBackListener() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                trackItems.clear()
                val bean = Gson().fromJson(result, LogisticsFollowBean::class.java)
                // 0 means the data is valid. The -2 branch is checked next, so the service-stopped
                // case gets its own screen rather than the generic empty view.
                if (bean.resultCode == 0) {
                    trackItems.addAll(bean.resultValue.trackList.lastResult.data)
                    logisticsAdapter?.notifyDataSetChanged()
                    hideEmptyView()
                }else if (bean.resultCode==-2) {
                    showUnableView("物流服务已停用，请联系客服人员。")
                }else {
                    showEmptyView()
                }
            }

            override fun onFinished() {
                super.onFinished()
                // Hides the loading dialog after both success and error, because this callback
                // runs in either case.
                hideLoadingDialog()
            }

            override fun onError(ex: Throwable, innerException: Boolean) {
                super.onError(ex, innerException)
                trackItems.clear()
                showEmptyView()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
