/*
 * Shows the logistics tracking steps of a network allocation in a ListView. initData reads the
 * allocation and process ids from the hosting AllocationLookLogisticsActivity, binds
 * LogisticsFollowAdapter to dataList and then requests the track list. The response callback
 * refills that same list and notifies the adapter, so the adapter always draws from this one list
 * object. A non-zero result code or a request error shows the empty view, and onFinished hides the
 * loading dialog.
 */
package com.selnerio.esh.fragment.application.accessory.netallocation

import android.widget.ListView

import com.google.gson.Gson
import com.selnerio.esh.R
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationLookLogisticsActivity
import com.selnerio.esh.adapter.common.LogisticsFollowAdapter
import com.selnerio.esh.base.BaseAnnotationFragment
import com.selnerio.esh.common.ConstantValue
import com.selnerio.esh.domain.workorder.LogisticsFollowBean
import com.selnerio.esh.interfaces.HttpCommonCallBackListener
import com.selnerio.esh.utils.HttpRequestUtils

class AllocationLookFollowFragmentk : BaseAnnotationFragment() {
    /**
     * Handed to the adapter by reference in initData and only cleared and refilled afterwards, so
     * notifyDataSetChanged is enough to show new steps.
     */
    private var dataList = ArrayList<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean>()
    private var adapter: LogisticsFollowAdapter? = null
    private var allocationId=""
    private var processId=""
    override fun initView() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun initData() {
        allocationId= (mContext as AllocationLookLogisticsActivity).allocationId
        // Both ids come from the host activity, which must be an AllocationLookLogisticsActivity
        // or the cast throws; both must be set before loadTrackList builds the URL.
        processId= (mContext as AllocationLookLogisticsActivity).processId
        adapter = LogisticsFollowAdapter(mContext, dataList)
        val list_view = requireView().findViewById<ListView>(R.id.list_view)
        list_view.adapter = adapter
        loadTrackList()
    }

    override fun addListneer() {

    }

    private fun loadTrackList() {
        HttpRequestUtils.request(
            ConstantValue.getAllocationExpress + allocationId + "&processId="
                    + processId, object : HttpCommonCallBackListener() {
                override fun onSuccess(responseValue: String) {
                    super.onSuccess(responseValue)
                    // Clearing first means a repeated request replaces the earlier steps instead
                    // of appending to them.
                    dataList.clear()
                    val gson = Gson()
                    val logisticsFollowBean: LogisticsFollowBean =
                        gson.fromJson(responseValue, LogisticsFollowBean::class.java)
                    // Only resultCode 0 counts as success; the steps are read from resultValue,
                    // then trackList, lastResult and data.
                    if (logisticsFollowBean.resultCode == 0) {
                        val resultValue: LogisticsFollowBean.ResultValueBean =
                            logisticsFollowBean.getResultValue()
                        val trackList: LogisticsFollowBean.ResultValueBean.TrackListBean =
                            resultValue.getTrackList()
                        val lastResult: LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean =
                            trackList.getLastResult()
                        val dataBean: List<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean> =
                            lastResult.getData()
                        dataList.addAll(dataBean)
                        adapter?.notifyDataSetChanged()
                        hideEmptyView()
                    } else {
                        showEmptyView()
                    }
                }

                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    super.onError(ex, isOnCallback)
                    // An error also clears the rows before the empty view is shown.
                    dataList.clear()
                    showEmptyView()
                }

                override fun onFinished() {
                    super.onFinished()
                    // Closes the base fragment's loading dialog once the request has ended.
                    hideLoadingDialog()
                }
            })
    }
}
