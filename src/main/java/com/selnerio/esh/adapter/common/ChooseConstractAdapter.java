/*
 * Shows contacts as name-plus-telephone rows and tracks which one is selected. At construction,
 * initSelection marks in checkedMap each position whose name equals the preselected contact's
 * name. It also copies that entry's address, area, mail, customer ID, telephone, gender and title
 * into the preselected object the caller passed in. setPhonePrefix normalises a dialling prefix,
 * and getView shows the prefix between name and number only when it differs from +86. uncheckAll
 * and getSelectedMap let the caller reset and read the position-to-flag map.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.ContractsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseConstractAdapter extends BaseCommonAdapter<ContractsInfo.ResultValueEntity> {
    /**
     * Rows whose prefix equals this value omit the prefix from the displayed text.
     */
    private String defaultPrefix = "+86";
    public String phonePrefix;
    private Context context;
    private List<ContractsInfo.ResultValueEntity> list;
    private Map<Integer, Boolean> checkedMap;
    private ContractsInfo.ResultValueEntity selectedContract;

    public ChooseConstractAdapter(Context context, List<ContractsInfo.ResultValueEntity> storeAddress, ContractsInfo.ResultValueEntity selectedContract) {
        super(context, storeAddress);
        this.context = context;
        list = storeAddress;
        this.selectedContract = selectedContract;
        checkedMap = new HashMap<>();
        initSelection();
    }

    /**
     * Normalises the prefix: null or empty gives +86, "86" becomes "+86", and "+1" is kept as it
     * is.
     */
    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
        if (TextUtils.isEmpty(phonePrefix))
            this.phonePrefix = defaultPrefix;
        else if (!this.phonePrefix.startsWith("+")) {
            this.phonePrefix = "+" + phonePrefix;
        }
    }

    /**
     * Sets every position to false in checkedMap without touching the preselected contact object.
     */
    public void uncheckAll(){
        for (int i = 0; i < list.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    /**
     * Returns the map itself, so changes the caller makes are what this adapter holds.
     */
    public Map<Integer, Boolean> getSelectedMap() {
        return checkedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.yc_address_book_item, position);
        TextView contractName = holder.getView(R.id.tv_contractName);
        if (!defaultPrefix.equals(phonePrefix)) {
            contractName.setText(list.get(position).getName() + "  " +  phonePrefix +"  " + list.get(position).getTelephone());
        } else {
            contractName.setText(list.get(position).getName() + "  " + list.get(position).getTelephone());
        }
        return holder.getConvertView();
    }

    /**
     * Matching is by name only. If several entries share the name, all are marked true, and the
     * fields of the last one end up in the preselected contact.
     */
    public void initSelection(){
        for(int i = 0; i< list.size(); i++){
            //表名是否选中
            if (selectedContract != null &&!TextUtils.isEmpty(selectedContract.getName()) && selectedContract.getName().equals(list.get(i).getName())) {
                checkedMap.put(i, true);
                fillContract(i);
            } else {//未选中
                checkedMap.put(i, false);
            }
        }
    }

    /**
     * Writes into the object the caller passed as selectedContract, so the caller sees the filled
     * fields.
     */
    private void fillContract(int i) {
        selectedContract.setAddress(list.get(i).getAddress());
        selectedContract.setArea(list.get(i).getArea());
        selectedContract.setMail(list.get(i).getMail());
        selectedContract.setCustomerID(list.get(i).getCustomerID());
        selectedContract.setTelephone(list.get(i).getTelephone());
        selectedContract.setGender(list.get(i).getGender());
        selectedContract.setTitle(list.get(i).getTitle());
    }

}
