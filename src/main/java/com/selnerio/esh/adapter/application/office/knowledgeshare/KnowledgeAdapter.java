/*
 * Fills the knowledge list, one row per article, with the title and an info line of category,
 * author and date. A single flag, changed through setShowExtraInfo, hides or shows the info line
 * on every row at once.
 */
package com.selnerio.esh.adapter.application.office.knowledgeshare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.office.knowledgeshare.KnowledgeBean;

/**
 * Rows of the knowledge list: the title, and, when the extra information is shown, the category,
 * author and date.
 */
public class KnowledgeAdapter extends BaseCommonAdapter<KnowledgeBean.ResultValueBean> {

    /**
     * Starts true, so the info line shows until the caller turns it off.
     */
    private boolean showExtraInfo = true;

    public KnowledgeAdapter(Context context) {
        super(context);
    }

    public void setShowExtraInfo(boolean showExtraInfo) {
        this.showExtraInfo = showExtraInfo;
        // Redraws so rows already on screen follow the new flag.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
        KnowledgeBean.ResultValueBean bean = getItem(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getTitle());
        TextView info = holder.getView(R.id.tv_info);
        info.setVisibility(showExtraInfo ? View.VISIBLE : View.GONE);
        // The text is built even when hidden; null parts are dropped with their separators, so
        // category 'C', no author and time 'T' give 'C  T'.
        info.setText((bean.getCategoryName() == null ? "" : bean.getCategoryName() + "  ")
                + (bean.getCreateUserName() == null ? "" : bean.getCreateUserName() + "  ")
                + (bean.getCreateTime() == null ? "" : bean.getCreateTime()));
        return holder.getConvertView();
    }
}
