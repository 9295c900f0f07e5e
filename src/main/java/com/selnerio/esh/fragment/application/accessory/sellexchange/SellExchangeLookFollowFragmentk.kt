/*
 * Fetches a shipment's tracking entries once, when the fragment's data is set up, and shows them
 * in a list. initData reads the allocation ID from the host activity, binds an adapter to
 * trackItems, then calls requestFollowData. The GET callback refills that same list in place and
 * tells the adapter to redraw, so the adapter and the callback share one list object. A non-zero
 * resultCode or a request error shows the empty view instead, and the loading dialog is hidden
 * once the request finishes.
 */
package com.selnerio.esh.fragment.application.accessory.sellexchange

import android.widget.ListView
import com.google.gson.Gson
import com.selnerio.esh.R
import com.selnerio.esh.activity.application.accessory.sellexchange.SaledExchangeLookLogisticsActivity
import com.selnerio.esh.adapter.common.LogisticsFollowAdapter
import com.selnerio.esh.base.BaseAnnotationFragment
import com.selnerio.esh.common.ConstantValue
import com.selnerio.esh.domain.workorder.LogisticsFollowBean
import com.selnerio.esh.interfaces.HttpCommonCallBackListener
import com.selnerio.esh.utils.HttpRequestUtils

class SellExchangeLookFollowFragmentk : BaseAnnotationFragment() {

    private var allocationId: String = ""
    private var logisticsAdapter: LogisticsFollowAdapter? = null
    /**
     * The adapter keeps a reference to this exact list, so updates must clear and refill it rather
     * than assign a new list.
     */
    private var trackItems: ArrayList<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean> = arrayListOf()
    override fun getLayoutId(): Int {
        return R.layout.common_looklogistisfollow_layout
    }

    override fun initView() {

    }

    override fun initData() {
        // The host must be SaledExchangeLookLogisticsActivity, and the ID has to be read before
        // requestFollowData builds the URL from it.
        allocationId = (mContext as SaledExchangeLookLogisticsActivity).getAllocationId()

        logisticsAdapter = LogisticsFollowAdapter(mContext, trackItems)
        val listView: ListView = requireView().findViewById(R.id.list_view)
        listView.adapter = logisticsAdapter

        requestFollowData()
    }

    override fun addListneer() {

    }

    private fun requestFollowData() {
        // The allocation ID is appended directly to the base constant, followed by the service
        // space ID taken from preferences.
        val url: String = ConstantValue.getSaledExpressInfo + allocationId+"&ServiceSpaceID=" + getPreferences().getServiceSpaceId()
        HttpRequestUtils.sendGet(url, object : HttpCommonCallBackListener() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                // The list is cleared before the result code is checked, so entries from an
                // earlier load are dropped even when this response fails.
                trackItems.clear()
                val bean = Gson().fromJson(result, LogisticsFollowBean::class.java)
                if (bean.resultCode == 0) {
                    trackItems.addAll(bean.resultValue.trackList.lastResult.data)
                    logisticsAdapter?.notifyDataSetChanged()
                    hideEmptyView()
                } else {
                    showEmptyView()
                }
            }

            override fun onFinished() {
                super.onFinished()
                // Runs after either outcome, so the loading dialog is hidden whether the request
                // succeeds or fails.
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
