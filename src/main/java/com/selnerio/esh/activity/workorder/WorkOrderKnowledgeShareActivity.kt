/*
 * Shows a paged, searchable list of knowledge-sharing entries for one work order, and opens the
 * tapped entry's URL in KnowledgeDetailActivity. pageIndex, searchKey and knowledgeList are shared
 * state. Refresh, load-more, the search button, query submit, query delete and clearing the text
 * each set those fields and then call loadKnowledgeList. The response handler clears knowledgeList
 * only when pageIndex is 1, so the first page replaces the list and later pages append to it.
 * initData must set workOrderId before the first load because it is part of every request.
 */
package com.selnerio.esh.activity.workorder

import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import com.selnerio.esh.R
import com.selnerio.esh.activity.application.office.knowledgeshare.KnowledgeDetailActivity
import com.selnerio.esh.adapter.workorder.KnowledgeShareAdapter
import com.selnerio.esh.base.BaseAnnotationActivity
import com.selnerio.esh.common.ConstantValue
import com.selnerio.esh.domain.application.office.knowledgeshare.KnowledgeSharingList
import com.selnerio.esh.interfaces.HttpCommonCallBackListener
import com.selnerio.esh.utils.CommonUtil
import com.selnerio.esh.utils.HttpRequestUtils
import com.selnerio.esh.view.searchview.SimpleSearchView
import com.selnerio.esh.view.titlelayout.TitleLayout
import com.selnerio.esh.view.xlistview.XListView
import org.json.JSONObject
import java.net.URLEncoder

class WorkOrderKnowledgeShareActivity : BaseAnnotationActivity(), XListView.IXListViewListener,View.OnClickListener {
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_goSearch -> {
                // The button reads the box's current text directly, while the submit path takes
                // the query handed to the listener.
                searchKey = findViewById<SimpleSearchView>(R.id.simple_search_view).queryText
                pageIndex = 1
                loadKnowledgeList()
            }
        }
    }

    override fun onLoadMore() {
        // No reset here, so the next page is appended. For example, after a full first page of 20
        // items, this requests page 2 and the list can grow to 40.
        pageIndex++
        loadKnowledgeList()
    }

    override fun onRefresh() {
        pageIndex = 1
        loadKnowledgeList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_work_order_knowledge_share
    }

    private var workOrderId = ""
    private val pageSize = 20
    var pageIndex = 1
    var searchKey = ""
    /**
     * Collects every page fetched since the last page-1 load. It is the list the adapter displays,
     * and the click handler indexes into it.
     */
    val knowledgeList = ArrayList<KnowledgeSharingList.KnowledgeInfo>()
    private var adapter: KnowledgeShareAdapter? = null
    override fun initView() {
        findViewById<TitleLayout>(R.id.tl).setRight3Visible(false)
        findViewById<XListView>(R.id.xlist_view).setXListViewListener(this)
        findViewById<XListView>(R.id.xlist_view).setPullLoadEnable(true)
        findViewById<XListView>(R.id.xlist_view).setPullRefreshEnable(true)

        findViewById<XListView>(R.id.xlist_view).choiceMode = ListView.CHOICE_MODE_SINGLE
        adapter = KnowledgeShareAdapter(this)
        findViewById<XListView>(R.id.xlist_view).adapter = adapter


    }

    override fun addListneer() {
        findViewById<XListView>(R.id.xlist_view).setOnItemClickListener { _, _, position, _ ->
            var intent = Intent(this, KnowledgeDetailActivity::class.java)
            // Position is offset by one because of the list header
            var url = knowledgeList.get(position - 1).url
            intent.putExtra("knowledgeUrl", url)
            startActivity(intent)
        }
        findViewById<SimpleSearchView>(R.id.simple_search_view).setOnQueryTextListener(object : SimpleSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    searchKey = query
                }
                pageIndex = 1
                loadKnowledgeList()
                return false
            }
        })

        findViewById<SimpleSearchView>(R.id.simple_search_view).setOnQueryDeleteListener(object : SimpleSearchView.OnQueryDeleteListener {
            override fun onQueryDelete() {
                searchKey = ""
                pageIndex = 1
                loadKnowledgeList()
            }
        })

        findViewById<SimpleSearchView>(R.id.simple_search_view).setOnTextChangedListener(object : SimpleSearchView.OnTextChangedListener {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Only an emptied box triggers a reload without a filter. Typing other text
                    // sends no request until the user submits or taps search.
                    if (s.length == 0) {
                        searchKey = ""
                        pageIndex = 1
                        loadKnowledgeList()
                    }
                }
            }
        })

        findViewById<TextView>(R.id.tv_goSearch).setOnClickListener(this)
    }

    override fun initData() {
        workOrderId = intent.getStringExtra("workOrderId")
        loadKnowledgeList()
    }

    private fun loadKnowledgeList() {
        // The base constant is followed directly by the ServiceSpaceID preference value, and the
        // rest of the parameters are joined as name=value pairs. searchKey is URL-encoded before it
        // is appended.
        val requestedPage = pageIndex
        HttpRequestUtils.get(ConstantValue.getKonwlegdes + preferences.getStringByKey("ServiceSpaceID") + "&networkType=" + preferences.getInt("ServiceNetworkType") + "&serviceNetworkId=" + preferences.getStringByKey("ServiceNetworkID")
                + "&workOrderId=" + workOrderId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex + "&searchKey=" + URLEncoder.encode(searchKey, "UTF-8"), object : HttpCommonCallBackListener() {
            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                super.onError(ex, isOnCallback)
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--
                }
                CommonUtil.showErrorToast(mContext)
            }

            override fun onFinished() {
                super.onFinished()
                // This runs after both success and error. It stops the refresh and load-more
                // indicators whichever one started the request.
                hideLoadingDialog()
                findViewById<XListView>(R.id.xlist_view).stopRefresh()
                findViewById<XListView>(R.id.xlist_view).stopLoadMore()
            }

            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                // A reply for a later page than the current one was overtaken by a refresh and is
                // dropped. The clear happens only after ResultCode is checked, so a failed page-1
                // response leaves the list as it was.
                if (requestedPage > pageIndex) {
                    return
                }
                val json = JSONObject(response)
                if (json.getInt("ResultCode") == 0) {
                    if (requestedPage == 1) {
                        knowledgeList.clear()
                    }
                    val knowledgeShare = Gson().fromJson(response, KnowledgeSharingList::class.java)
                    val resultValue = knowledgeShare.resultValue
                    // The empty view is shown only when the first page comes back empty. An empty
                    // later page just adds nothing.
                    if (resultValue.size == 0 && pageIndex == 1) {
                        showEmptyView()
                    }
                    knowledgeList.addAll(resultValue)
                    // The same growing list is handed over on every success, so the adapter always
                    // gets all pages loaded so far.
                    adapter?.setData(knowledgeList as MutableList<Any>)
                }
            }
        })
    }
}
