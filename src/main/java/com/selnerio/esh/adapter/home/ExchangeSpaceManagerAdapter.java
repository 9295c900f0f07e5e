/*
 * Lists service spaces as two-line rows: the space's name, then its edition, if there is one,
 * followed by a state label. The created flag, set by the caller before display, picks which label
 * an active space gets.
 */
package com.selnerio.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.organization.servicespace.ServiceSpsce;

/**
 * 管理服务空间：我创建的或我加入的空间，显示版本和是否可用
 */
public class ExchangeSpaceManagerAdapter extends BaseCommonAdapter<ServiceSpsce.ServiceSpaceItem> {

    private boolean created;

    public ExchangeSpaceManagerAdapter(Context context) {
        super(context);
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, android.R.layout.simple_list_item_2, position);
        ServiceSpsce.ServiceSpaceItem item = list.get(position);
        // Disabled wins over expired, and expired wins over the created flag. A space that is both
        // disabled and expired shows the disabled label; an active space shows the editable label
        // when created is true and the joined label otherwise. A null edition name leaves only the
        // label; otherwise the edition and a dot separator come first.
        String state = item.isDisable() ? "已停用" : item.isExpire() ? "已过期" : created ? "可编辑" : "已加入";
        ((TextView) viewHolder.getView(android.R.id.text1)).setText(item.getServiceSpaceName());
        ((TextView) viewHolder.getView(android.R.id.text2)).setText(
                (item.getEditionName() == null ? "" : item.getEditionName() + " · ") + state);
        return viewHolder.getConvertView();
    }
}
