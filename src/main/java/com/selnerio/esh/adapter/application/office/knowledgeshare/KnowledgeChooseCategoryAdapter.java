/*
 * Builds the list of knowledge views in code, each row holding the view's name and then one line
 * per category, cut to the first four unless showAll is set. Tapping a category passes the view's
 * ID, the category's ID and the view's sort list to the OnSecondItemClick listener that the screen
 * supplies.
 */
package com.selnerio.esh.adapter.application.office.knowledgeshare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.office.knowledgeshare.KnowledgeCategoryBean;
import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * Knowledge views, each followed by its categories (all of them when showAll is set, else the
 * first few); a tapped category is handed to OnSecondItemClick with its view and sort options.
 */
public class KnowledgeChooseCategoryAdapter extends BaseCommonAdapter<KnowledgeCategoryBean.ResultValueBean> {

    /**
     * Categories shown per view while folded: with 6 categories 4 show, and with 2 both show.
     */
    private static final int FOLDED_COUNT = 4;

    /**
     * Shared by every row; setShowAll redraws so all rows unfold or fold together.
     */
    private boolean showAll;
    private OnSecondItemClick onSecondItemClick;

    public KnowledgeChooseCategoryAdapter(Context context) {
        super(context);
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    public void setOnSecondItemClick(OnSecondItemClick onSecondItemClick) {
        this.onSecondItemClick = onSecondItemClick;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is not used, so nothing from another
        // row's views carries over. Padding values are pixels and the text size is in sp.
        final KnowledgeCategoryBean.ResultValueBean view = getItem(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);
        TextView name = new TextView(context);
        name.setText(view.getName());
        name.setTextColor(context.getResources().getColor(R.color.black));
        name.setTextSize(16);
        row.addView(name);
        List<BaseFilter> categories = view.getCategoryList();
        if (categories != null) {
            // Math.min keeps the folded count within the list: 4 when there are at least 4
            // categories, otherwise the list size.
            int count = showAll ? categories.size() : Math.min(FOLDED_COUNT, categories.size());
            for (int i = 0; i < count; i++) {
                final BaseFilter category = categories.get(i);
                TextView item = new TextView(context);
                item.setText(category.getName());
                item.setPadding(32, 12, 0, 12);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so one set after the rows were drawn
                        // is still used; without one the tap does nothing.
                        if (onSecondItemClick != null) {
                            onSecondItemClick.onSecondItemClick(view.getViewID(), category.getID(), view.getSortList());
                        }
                    }
                });
                row.addView(item);
            }
        }
        return row;
    }

    /**
     * Receives the tapped category together with its parent view's ID and that view's sort
     * options.
     */
    public interface OnSecondItemClick {
        void onSecondItemClick(String viewId, String categoryId, List<BaseFilter> sortList);
    }
}
