/*
 * Lets the user pick one industry from a list the caller supplies, then hands the choice back.
 * initView attaches an empty adapter to the list. initData reads the "data" extra into
 * industryList and passes it to that adapter, so the adapter must already exist for the safe call
 * to reach it. A tap puts the item at the tapped row into the result under "tardes" and closes the
 * screen.
 */
package com.selnerio.esh.activity.launch

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.selnerio.esh.R
import com.selnerio.esh.adapter.launch.RegisterTradesAdapter
import com.selnerio.esh.base.BaseAnnotationActivity
import com.selnerio.esh.domain.launch.GetRegisterBean
import com.selnerio.esh.view.titlelayout.TitleLayout

class RegisterTradesActivity : BaseAnnotationActivity() {
    /**
     * Replaced as a whole in initData. The click handler indexes it by row position, so it must be
     * the same list the adapter shows.
     */
    var industryList = ArrayList<GetRegisterBean.ResultValueBean.IndustryListBean>()
    private var adapter: RegisterTradesAdapter?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_register_trades
    }

    override fun initView() {
        findViewById<TitleLayout>(R.id.tl).setRight3Visible(false)
        hideLoadingDialog()
        adapter= RegisterTradesAdapter(this)
        var lv: ListView =findViewById(R.id.list_view)
        lv.adapter=adapter

    }

    override fun addListneer() {
        findViewById<ListView>(R.id.list_view).setOnItemClickListener(object :AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Return the chosen industry to the calling activity
                var intent=intent
                intent.putExtra("tardes",industryList.get(position))
                // The screen's own launch intent, now holding the chosen item, is sent back as the
                // result.
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }

        )

    }
    override fun initData() {
        // The caller must put a serializable list under "data". Without it, this cast throws.
        industryList =intent.getSerializableExtra("data") as ArrayList<GetRegisterBean.ResultValueBean.IndustryListBean>
        adapter?.setData(industryList)
    }
}
