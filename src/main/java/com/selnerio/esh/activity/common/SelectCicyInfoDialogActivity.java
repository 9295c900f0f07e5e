/*
 * Walks the user down a three-level area tree fetched once from the server: provinces, then a
 * province's cities, then a city's districts. The choice so far is held in province and city,
 * whose null states mark which level is on screen, and showLevel redraws the single name list for
 * that level. Taps fill the next field, back clears the deepest one, and finishWith builds the
 * result from whatever has been chosen, stopping early when a level has no children.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.CityFilterBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.citypicker.model.DistrictInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省市区: province, then city, then district, from the server's area tree. The choice goes back
 * as a DistrictInfo under "districtInfoFlag" and as "省-市-区" text under "Data"; back steps up one
 * level before it leaves.
 */
public class SelectCicyInfoDialogActivity extends BaseAnnotationActivity {

    private TextView tv_title;
    private ListView lv;
    private List<CityFilterBean.ResultValueBean> provinces = new ArrayList<>();
    /**
     * Names of the level on screen, shared with the adapter and refilled in place; positions match
     * the list the names came from.
     */
    private List<String> names = new ArrayList<>();
    private MoreOperationAdapter adapter;
    /**
     * Null means no province is chosen yet, so the province list is showing.
     */
    private CityFilterBean.ResultValueBean province;
    /**
     * Null while province is set means the city list is showing.
     */
    private CityFilterBean.ResultValueBean.CityBean city;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city_info_dialog;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        lv = (ListView) findViewById(R.id.lv);
        adapter = new MoreOperationAdapter(mContext, names);
        lv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        HttpRequestUtils.get(ConstantValue.getCity, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CityFilterBean bean = new Gson().fromJson(result, CityFilterBean.class);
                if (bean != null && bean.isSuccess() && bean.getResultValue() != null) {
                    provinces.addAll(bean.getResultValue());
                }
                // Runs on any reply, so a failed load shows an empty province list.
                showLevel();
            }
        });
    }

    @Override
    public void addListneer() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes whichever list showLevel last drew, picked by the same null
                // checks.
                if (province == null) {
                    province = provinces.get(position);
                } else if (city == null) {
                    city = province.getCity().get(position);
                } else {
                    // A tap on the third level completes the choice with the district name.
                    finishWith(city.getArea().get(position).getName());
                    return;
                }
                showLevel();
            }
        });
    }

    /**
     * Lists the provinces, the chosen province's cities or the chosen city's districts; a level
     * with nothing below it ends the choice there.
     */
    private void showLevel() {
        names.clear();
        if (province == null) {
            tv_title.setText("选择省份");
            for (CityFilterBean.ResultValueBean p : provinces) {
                names.add(p.getName());
            }
        } else if (city == null) {
            // A province with no cities, or a city with no districts below, ends the choice at the
            // deepest level chosen.
            if (province.getCity() == null || province.getCity().isEmpty()) {
                finishWith(null);
                return;
            }
            tv_title.setText(province.getName());
            for (CityFilterBean.ResultValueBean.CityBean c : province.getCity()) {
                names.add(c.getName());
            }
        } else {
            if (city.getArea() == null || city.getArea().isEmpty()) {
                finishWith(null);
                return;
            }
            tv_title.setText(province.getName() + "-" + city.getName());
            for (CityFilterBean.ResultValueBean.CityBean.AreaBean a : city.getArea()) {
                names.add(a.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds "province-city-district" text from the parts chosen; e.g. P, C and D give "P-C-D",
     * while a province with no cities gives "P" and leaves city and district unset on the
     * DistrictInfo. Only reached once a province is chosen.
     */
    private void finishWith(String district) {
        DistrictInfo info = new DistrictInfo();
        info.setProvince(province.getName());
        String text = province.getName();
        if (city != null) {
            info.setCity(city.getName());
            text += "-" + city.getName();
        }
        if (district != null) {
            info.setDistrict(district);
            text += "-" + district;
        }
        Intent intent = new Intent();
        intent.putExtra("districtInfoFlag", info);
        intent.putExtra("Data", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps up one level, district list to city list and city list to province list, and
        // only leaves from the province list.
        if (city != null) {
            city = null;
            showLevel();
        } else if (province != null) {
            province = null;
            showLevel();
        } else {
            super.onBackPressed();
        }
    }
}
