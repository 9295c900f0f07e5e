/*
 * Fetches the contacts of the customer id given in the intent with one GET. It then builds a fresh
 * ChooseConstractAdapter over the contacts list, passing it the contact chosen so far and the dial
 * prefix. The adapter is created only inside the success callback, so the list has no adapter
 * until the reply arrives. contacts is shared with the click handler, which returns the tapped
 * entry by its position.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ChooseConstractAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.ContractsInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人: the contacts of one customer; tapping one returns it under "Data". The caller passes
 * the customer, the contact chosen so far and the dialling code shown before the numbers.
 */
public class ChooseContactActivity extends BaseAnnotationActivity {

    public static final String EXTRA_CUSTOMER_ID = "customerId";
    public static final String EXTRA_CONTACT = "contact";
    public static final String EXTRA_DIAL = "dial";
    /**
     * These names are aliases. EXTRA_CONTRACT, the KEY_ constants, EXTRA_AREA_CODE and
     * EXTRA_COUNTRY_CODE hold the same three strings as the first three constants, so, for
     * example, EXTRA_AREA_CODE and EXTRA_COUNTRY_CODE both equal "dial" and reach the same extra.
     */
    public static final String EXTRA_CONTRACT = EXTRA_CONTACT;
    public static final String EXTRA_AREA_CODE = EXTRA_DIAL;
    public static final String EXTRA_COUNTRY_CODE = EXTRA_DIAL;
    public static final String KEY_CUSTOMER_ID = EXTRA_CUSTOMER_ID;
    public static final String KEY_CONTACT = EXTRA_CONTACT;
    public static final String KEY_DIAL = EXTRA_DIAL;

    private ListView lv;
    /**
     * Filled by the reply and indexed directly by the click position, since this ListView has no
     * header.
     */
    private List<ContractsInfo.ResultValueEntity> contacts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_contact;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("选择联系人");
        lv = (ListView) findViewById(R.id.lv);
    }

    @Override
    public void initData() {
        HttpRequestUtils.get(ConstantValue.getContacts + getIntent().getStringExtra(EXTRA_CUSTOMER_ID), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ContractsInfo info = new Gson().fromJson(result, ContractsInfo.class);
                // Cleared before the refill. A failed or empty reply leaves the list empty but
                // still sets an adapter.
                contacts.clear();
                if (info != null && info.isSuccess() && info.getResultValue() != null) {
                    contacts.addAll(info.getResultValue());
                }
                ChooseConstractAdapter adapter = new ChooseConstractAdapter(mContext, contacts,
                        (ContractsInfo.ResultValueEntity) getIntent().getParcelableExtra(EXTRA_CONTACT));
                adapter.setPhonePrefix(getIntent().getStringExtra(EXTRA_DIAL));
                lv.setAdapter(adapter);
            }
        });
    }

    @Override
    public void addListneer() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The cast selects the Parcelable overload of putExtra.
                intent.putExtra("Data", (Parcelable) contacts.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
