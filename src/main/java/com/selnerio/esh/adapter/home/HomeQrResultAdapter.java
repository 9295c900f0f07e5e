/*
 * Lists the documents a scanned code matched, each as a two-line row with its name above its
 * description.
 */
package com.selnerio.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.home.HomeQrBean;

/**
 * 扫码结果列表：单据名称和说明
 */
public class HomeQrResultAdapter extends BaseCommonAdapter<HomeQrBean.ResultValueBean.QRCodeSearchBean> {

    public HomeQrResultAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row that carries a ViewHolder tag is reused, so the text views found by id
        // come from its cache.
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, android.R.layout.simple_list_item_2, position);
        HomeQrBean.ResultValueBean.QRCodeSearchBean item = list.get(position);
        ((TextView) viewHolder.getView(android.R.id.text1)).setText(item.getName());
        ((TextView) viewHolder.getView(android.R.id.text2)).setText(item.getDescription());
        return viewHolder.getConvertView();
    }
}
