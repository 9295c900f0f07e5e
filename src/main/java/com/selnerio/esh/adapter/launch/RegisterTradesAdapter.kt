/*
 * Turns each industry entry from the registration response into a row of item_register_trades,
 * showing its name and loading its picture from imageUrl through HttpRequestUtils. Rows come from
 * the inherited list, so getView reads it by position and expects positions inside it.
 */
package com.selnerio.esh.adapter.launch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.selnerio.esh.R
import com.selnerio.esh.adapter.common.ViewHolder
import com.selnerio.esh.base.BaseCommonAdapter
import com.selnerio.esh.domain.launch.GetRegisterBean
import com.selnerio.esh.utils.HttpRequestUtils

class RegisterTradesAdapter(context: Context?) :
    BaseCommonAdapter<GetRegisterBean.ResultValueBean.IndustryListBean>(context) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The holder gives access to the row's child views, and getmConvertView at the end returns
        // the row itself.
        val holder = ViewHolder.get(convertView, parent, R.layout.item_register_trades, position)
        val tv_trade_name = holder.getView<View>(R.id.tv_trade_name) as TextView
        val take_image = holder.getView<View>(R.id.take_image) as ImageView
        val view = holder.getView<View>(R.id.view_line)
        tv_trade_name.text = list.get(position).name
        HttpRequestUtils.loadImage(take_image, list.get(position).imageUrl)
        // the last item has no divider line
        if (position != list.size - 1) {
            // Both branches set visibility because a row passed back as convertView may still be
            // GONE from an earlier last position; with three items, positions 0 and 1 show the
            // line and position 2 hides it.
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
        return holder.getmConvertView()
    }
}
