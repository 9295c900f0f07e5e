/*
 * Offers a list of product categories fetched from the server each time showPop runs, headed by a
 * 全部 row, and reports the tapped category's id and name. names feeds the adapter and categories
 * holds the matching beans, one row behind; both are cleared and refilled together in the request
 * callback. The context set at construction or by setActivity supplies the preferences that pick
 * the space for the request.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品类别: the product categories of the space to filter by; 全部 reports an empty id, a category
 * its id and name.
 */
public class SelectCategoryPopWindow extends PopupWindow {

    /**
     * Not final because setActivity replaces it; showPop reads it when building the request.
     */
    private Context context;
    private final List<ProductNewBean.ResultValueBean.Bean> categories = new ArrayList<>();
    /**
     * Row i of the list shows names[i]. names[0] is 全部, and names[i] for i ≥ 1 is categories[i -
     * 1].
     */
    private final List<String> names = new ArrayList<>();
    private final MoreOperationAdapter adapter;
    private OnCategorySelectLsitener listener;

    public SelectCategoryPopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_select_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        ((TextView) getContentView().findViewById(R.id.tv_title)).setText("产品类别");
        getContentView().findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        ListView lv = (ListView) getContentView().findViewById(R.id.lv);
        // The adapter is given the names list itself, so later changes reach it through
        // notifyDataSetChanged without a new adapter.
        adapter = new MoreOperationAdapter(context, names);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener == null) {
                    return;
                }
                // Row 0 reports an empty id; row 3, for instance, reports categories[2].
                if (position == 0) {
                    listener.onCategorySelect("", "全部");
                } else {
                    listener.onCategorySelect(categories.get(position - 1).getID(), categories.get(position - 1).getName());
                }
            }
        });
    }

    /**
     * The screen the filter belongs to, whose session the categories are loaded for.
     */
    public void setActivity(AppCompatActivity activity) {
        this.context = activity;
    }

    public void setOnCategorySelectListener(OnCategorySelectLsitener listener) {
        this.listener = listener;
    }

    /**
     * Loads the categories afresh and opens below the anchor.
     */
    public void showPop(final View anchor) {
        // The space id is appended directly to the base URL, followed by categoryId=0.
        HttpRequestUtils.get(ConstantValue.getCategoryAndProductList + new Preferences(context).getServiceSpaceId()
                + "&categoryId=0", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ProductNewBean bean = new Gson().fromJson(result, ProductNewBean.class);
                // Both lists are emptied on each response so repeated opens do not stack duplicate
                // rows. The 全部 row is put back first to keep the one-row offset.
                categories.clear();
                names.clear();
                names.add("全部");
                // A null bean or a missing category list leaves only the 全部 row.
                if (bean != null && bean.getResultValue() != null && bean.getResultValue().getCategory() != null) {
                    categories.addAll(bean.getResultValue().getCategory());
                }
                for (ProductNewBean.ResultValueBean.Bean category : categories) {
                    names.add(category.getName());
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Called right after the request is issued, not from onSuccess, so the popup may show the
        // previous rows until the callback refreshes them.
        showAsDropDown(anchor);
    }

    public interface OnCategorySelectLsitener {
        void onCategorySelect(String id, String name);
    }
}
