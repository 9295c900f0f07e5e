/*
 * Renders each business-type option from the registration data as a text cell whose background and
 * text colour switch between two styles according to the item's checked flag. The selection state
 * lives only in the beans, so whoever toggles isChecked must refresh the adapter before the new
 * style appears.
 */
package com.selnerio.esh.adapter.launch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.launch.GetRegisterBean;

public class RegisterBusinessTypeAdapter extends BaseCommonAdapter<GetRegisterBean.ResultValueBean.BusinessTypeListBean> {

    public RegisterBusinessTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    final ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.item_register_business_type, position);
    TextView textView = (TextView) viewHolder.getView(R.id.cb_business_type);
    textView.setText(list.get(position).getValue());
        // Both branches set background and colour, so a recycled convert view never keeps the
        // styling of the row it showed before.
        if(list.get(position).isChecked()){
            textView.setBackgroundResource(R.drawable.bg_business_type_selected);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            textView.setBackgroundResource(R.drawable.bg_business_type_normal);
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }

        return viewHolder.getConvertView();
    }



}
