/*
 * Builds a full-screen bottom filter sheet for the service-network list, with a multi-select type
 * selector and a province, city and district chain of single-choice pickers. Three indices record
 * the chosen position at each level, -1 for none. Each level opens only once the level above is
 * chosen, and choosing a level clears everything below it. setFilterBean supplies the province
 * tree and type items, and toggleAtAnchor supplies the anchor the pickers show against. Confirm
 * folds the chosen names into one area string before handing both post beans to the submit
 * listener.
 */
package com.selnerio.esh.view.popanddialog.application.organization.servicenet;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.organization.servicenet.ServiceNetListFilterBean;
import com.selnerio.esh.domain.application.organization.servicenet.ServiceNetLstPostBean;
import com.selnerio.esh.domain.common.CityFilterBean;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectListSingleAreaPop;
import com.selnerio.esh.view.popanddialog.common.SelectListSingleCityPop;
import com.selnerio.esh.view.popanddialog.common.SelectListSingleProvincePop;
import com.selnerio.esh.view.popanddialog.common.SelectListSinglePullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 网点列表筛选弹窗
 **/

public class ServiceNetListPop extends PopupWindow implements View.OnClickListener {

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    private SelectItemNormal typeSelector;
    private SelectListSinglePullPop pullPop;

    private SelectListSingleProvincePop provincePicker;
    private SelectListSingleCityPop cityPicker;
    private SelectListSingleAreaPop areaPicker;

    private TextView provinceText;
    private TextView cityText;
    private TextView areaText;

    private RelativeLayout cityRow;

    private int clickedId;
    private OnSubmitClickListener submitListener;

    /**
     * 上传的数据封装
     */
    private ServiceNetLstPostBean postFilter = new ServiceNetLstPostBean();
    /**
     * 上传的数据封装,以及网点区域显示使用
     */
    private ServiceNetLstPostBean postFilterCopy = new ServiceNetLstPostBean();

    /**
     * 重置筛选条件时，需要用到筛选框条目数据的地方
     */
    private ServiceNetListFilterBean.ResultValueBean filterBean;
    /**
     * The province tree from setFilterBean; cities and areas are refilled from it each time their
     * picker opens.
     */
    private List<CityFilterBean.ResultValueBean> provinces = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean> cities = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areas = new ArrayList<>();
    private View anchorView;
    private AppCompatActivity activity;
    /**
     * Positions into provinces, into that province's cities and into that city's areas; -1 means
     * nothing chosen at that level, and the city and area rows check these before opening.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;
    /**
     * Type names last confirmed, handed to typeSelector.setAllNames when the selector is
     * populated.
     */
    private List<String> typeNames = new ArrayList<>();

    public ServiceNetListPop(Context context) {
        this(context, null);
        initView(context);
    }


    public ServiceNetListPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public ServiceNetListPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {


        /**
         * 网点类型筛选框确定监听
         *  selectedIDs 选中的条目的IDs
         *  selectedCount 选中的数量
         *  selectedNames 选中的条目名称
         */
        typeSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {

            @Override
            public void onSelectedResult(List<String> selectedIDs, int selectedCount, List<String> selectedNames) {

                // After clear, containsAll is false whenever selectedNames is non-empty, so
                // typeNames ends up holding exactly the new selection.
                typeNames.clear();

                if (!typeNames.containsAll(selectedNames)) {
                    typeNames.addAll(selectedNames);
                }

                // IDs go into the query object and names into the display copy.
                postFilter.setTypeList(selectedIDs);
                postFilterCopy.setTypeList(selectedNames);
            }
        });


        /**
         * 所选省份回调
         */
        provincePicker.setOnSelectListener(new SelectListSingleProvincePop.OnSelectLsitener() {
            @Override
            public void onSelected(String id, String name, int position) {
                // An empty id stands for the "all" entry, which clears every level below and
                // including the province.
                if (!TextUtils.isEmpty(id)) {

                    // The province is stored by name, not id, because confirm builds the area
                    // string from names.
                    postFilter.setProvince(name);

                    provinceText.setText(name);

                    provinceIndex = position;

                    // Unchecks every city of the newly chosen province so the city picker opens
                    // with none marked, then clears the city and district, which belonged to the
                    // earlier choice.
                    for (int i = 0; i < provinces.get(provinceIndex).getCity().size(); i++) {
                        provinces.get(provinceIndex).getCity().get(i).setChecked(false);
                    }

                    postFilter.setCity(null);

                    cityText.setText("全部");
                    cityIndex = -1;

                    postFilter.setCity_area(null);

                    areaText.setText("全部");
                    areaIndex = -1;
                } else {
                    // Clears province, city, district and the joined area string, and resets every
                    // index and label to "全部".
                    postFilter.setProvince(null);
                    postFilter.setCity(null);
                    postFilter.setCity_area(null);
                    postFilter.setArea(null);

                    cityText.setText("全部");
                    cityIndex = -1;

                    areaText.setText("全部");
                    areaIndex = -1;

                    provinceIndex = -1;
                    provinceText.setText("全部");
                }
                // Closes the province picker after either branch.
                if (provincePicker != null && provincePicker.isShowing()) {
                    provincePicker.dismiss();
                }
            }
        });

        /**
         * 所选城市回调
         */
        cityPicker.setOnSelectListener(new SelectListSingleCityPop.OnSelectLsitener() {
            @Override
            public void onSelected(String id, String name, int position) {
                if (!TextUtils.isEmpty(id)) {
                    postFilter.setCity(name);
                    cityText.setText(name);
                    // cityIndex is a position in provinces.get(provinceIndex).getCity(), the list
                    // the city picker was given; provinceIndex is valid here because the city row
                    // refuses to open while it is -1.
                    cityIndex = position;
                    // Unchecks every district of the chosen city so the district picker opens
                    // clean, then clears the district choice.
                    for (int i = 0; i < provinces.get(provinceIndex).getCity().get(cityIndex).getArea().size(); i++) {
                        provinces.get(provinceIndex).getCity().get(cityIndex).getArea().get(i).setChecked(false);
                    }

                    postFilter.setCity_area(null);
                    areaText.setText("全部");
                    areaIndex = -1;
                } else {
                    // Choosing all cities clears the city and district but keeps the chosen
                    // province.
                    postFilter.setCity(null);
                    postFilter.setCity_area(null);
                    cityIndex = -1;
                    areaIndex = -1;
                    areaText.setText("全部");
                    cityText.setText("全部");
                }
                if (cityPicker != null && cityPicker.isShowing()) {
                    cityPicker.dismiss();
                }
            }
        });

        /**
         * 选择区回调
         */
        areaPicker.setOnSelectListener(new SelectListSingleAreaPop.OnSelectLsitener() {
            @Override
            public void onSelected(String id, String name, int position) {
                // The district is the last level, so nothing below it needs clearing.
                if (!TextUtils.isEmpty(id)) {
                    postFilter.setCity_area(name);
                    areaText.setText(name);
                    areaIndex = position;
                } else {
                    postFilter.setCity_area(null);
                    areaIndex = -1;
                    areaText.setText("全部");
                }

                // Closes the district picker after either branch.
                if (areaPicker != null && areaPicker.isShowing()) {
                    areaPicker.dismiss();
                }
            }
        });
    }

    /**
     * 切换筛选弹窗的显示与隐藏
     *
     * @param anchor 弹窗显示所依附的视图
     */

    public void toggleAtAnchor(View anchor) {
        anchorView = anchor;
        if (!isShowing()) {

            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

        } else {
            dismiss();
        }
    }

    /**
     * 提交按钮点击的监听接口
     */
    public interface OnSubmitClickListener {
        void onSubmit(ServiceNetLstPostBean filter, ServiceNetLstPostBean filterCopy);
    }

    public void setSubmitListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    private void initView(Context context) {
        // context must be an AppCompatActivity, or this cast throws ClassCastException.
        activity = (AppCompatActivity) context;
        // Semi-transparent dark background; focusable plus outside-touchable lets a tap outside or
        // the back key close the window.
        setBackgroundDrawable(new ColorDrawable(0x77333333));

        setFocusable(true);
        setAnimationStyle(R.style.CommonBottomDialog);
        setOutsideTouchable(true);
        setTouchable(true);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Match-parent in both directions makes the window cover the whole screen.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        View inflate = LayoutInflater.from(context).inflate(R.layout.app_service_net_list_filter_pop, null);

        cityRow = (RelativeLayout) (inflate.findViewById(R.id.app_city_root));

        areaText = (TextView) (inflate.findViewById(R.id.app_tv_area_term));
        provinceText = (TextView) (inflate.findViewById(R.id.app_tv_level_one_area_select));
        cityText = (TextView) (inflate.findViewById(R.id.app_tv_the_area_select_third_level));

        typeSelector = (SelectItemNormal) (inflate.findViewById(R.id.app_item_net_type));

        TextView btnReset = (TextView) (inflate.findViewById(R.id.tv_reset));
        TextView btnDetermine = (TextView) (inflate.findViewById(R.id.tv_confirm));

        // The province, city and district rows and both buttons all route to onClick.
        inflate.findViewById(R.id.app_area_root).setOnClickListener(this);
        inflate.findViewById(R.id.app_pro_root).setOnClickListener(this);
        inflate.findViewById(R.id.app_city_root).setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnDetermine.setOnClickListener(this);

        pullPop = new SelectListSinglePullPop(context);
        provincePicker = new SelectListSingleProvincePop(context);
        cityPicker = new SelectListSingleCityPop(context);
        areaPicker = new SelectListSingleAreaPop(context);

        setContentView(inflate);

        bindListeners();

        // Touches that reach the root view itself, not consumed by a child, close the window;
        // returning false leaves the event unconsumed.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

        clickedId = v.getId();

        switch (v.getId()) {

            /**
             * 重置按钮的实现
             */
            case R.id.tv_reset:

                // Uses the stored filterBean, so setFilterBean must have run first.
                resetFilters(filterBean);
                break;

            /**
             * 提交按钮的实现
             */
            case R.id.tv_confirm:

                // The three checks run in order and each later one overwrites area, leaving the
                // most specific form: province P alone gives "P", adding city C gives "P-C", and
                // adding district D gives "P-C-D".
                if (!TextUtils.isEmpty(postFilter.getProvince())) {
                    postFilter.setArea(postFilter.getProvince());
                    postFilterCopy.setArea(postFilter.getProvince());
                }
                if (!TextUtils.isEmpty(postFilter.getProvince()) && !TextUtils.isEmpty(postFilter.getCity())) {
                    postFilter.setArea(postFilter.getProvince() + "-" + postFilter.getCity());
                    postFilterCopy.setArea(postFilter.getProvince() + "-" + postFilter.getCity());
                }
                if (!TextUtils.isEmpty(postFilter.getProvince()) && !TextUtils.isEmpty(postFilter.getCity())
                        && !TextUtils.isEmpty(postFilter.getCity_area())) {
                    postFilter.setArea(postFilter.getProvince() + "-" + postFilter.getCity() + "-" + postFilter.getCity_area());
                    postFilterCopy.setArea(postFilter.getProvince() + "-" + postFilter.getCity() + "-" + postFilter.getCity_area());
                }
                // With no level chosen, the query gets null while the display copy gets an empty
                // string.
                if (TextUtils.isEmpty(postFilter.getProvince()) && TextUtils.isEmpty(postFilter.getCity()) && TextUtils.isEmpty(postFilter.getCity_area())) {
                    postFilter.setArea(null);
                    postFilterCopy.setArea("");
                }

                // Logs the query object as JSON just before it is submitted.
                LogUtils.log("TAG", "shaiXuan:"+new Gson().toJson(postFilter));

                /**
                 * 点击确定后，收集筛选框数据，再调用回调
                 */
                if (submitListener != null) {
                    submitListener.onSubmit(postFilter, postFilterCopy);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;

            case R.id.app_pro_root:

                // The pickers show against the anchor from toggleAtAnchor, so this row does
                // nothing until the window has been toggled once.
                if (anchorView != null) {
                    provincePicker.setData(provinces, "省份");
                    provincePicker.toggleAtAnchor(anchorView);
                }
                break;
            case R.id.app_city_root:

                // A city needs a chosen province; the toast asks for one, and return skips the
                // rest of onClick.
                if (provinceIndex == -1) {

                    CommonUtil.showAppToast("请选择省");
                    return;
                }
                // Refilled from the current province on every open, so a province change shows its
                // own cities; cityIndex tells the picker the current choice, or -1 for none.
                cities.clear();
                cities.addAll(provinces.get(provinceIndex).getCity());
                if (anchorView != null) {
                    cityPicker.setData(cities, "城市",
                            cityIndex);
                    cityPicker.toggleAtAnchor(anchorView);
                }
                break;
            case R.id.app_area_root:

                // A district needs a chosen city, which in turn means a province is chosen, so
                // both indices used below are valid.
                if (cityIndex == -1) {

                    CommonUtil.showAppToast("请选择市");
                    return;
                }
                // Refilled from the chosen city's areas on every open; areaIndex passes the
                // current choice, or -1 for none.
                areas.clear();
                areas.addAll(provinces.get(provinceIndex).getCity().get(cityIndex).getArea());
                if (anchorView != null) {
                    areaPicker.setData(areas, "区县",
                            areaIndex);
                    areaPicker.toggleAtAnchor(anchorView);
                }
                break;
        }

    }

    private void populateSelectors(ServiceNetListFilterBean.ResultValueBean valueBean) {

        // Replaces the whole province tree with the bean's list; valueBean must not be null.
        provinces.clear();
        provinces.addAll(valueBean.getProvinceList());


        /**
         * 填充类型标签
         */
        typeSelector.setData(valueBean.getTypeList());
        typeSelector.setAllNames(typeNames);

    }

    /**
     * 获取筛选框条目的数据
     */
    public void setFilterBean(ServiceNetListFilterBean.ResultValueBean valueBean) {

        filterBean = valueBean;
        populateSelectors(valueBean);
    }

    /**
     * 重置筛选弹窗
     */
    public void resetFilters(ServiceNetListFilterBean.ResultValueBean valueBean) {

        // All three levels are cleared before the province list is refilled below, so no old index
        // points into the new lists.
        provinceIndex = -1;
        cityIndex = -1;
        areaIndex = -1;
        areaText.setText("全部");
        provinceText.setText("全部");
        cityText.setText("全部");
        typeNames.clear();

        populateSelectors(valueBean);

        postFilter = null;
        postFilterCopy = null;

        // Fresh beans drop province, city, district, area and type choices; a listener holding the
        // old pair keeps its values.
        postFilter = new ServiceNetLstPostBean();
        postFilterCopy = new ServiceNetLstPostBean();

    }
}
