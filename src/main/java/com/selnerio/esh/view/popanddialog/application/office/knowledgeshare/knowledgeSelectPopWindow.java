/*
 * Drop-down filter popup with two buttons, both routed through onClick to a single listener. The
 * confirm button hands over a newly created FilterResulter and the reset button hands over null,
 * so listeners tell the two apart by checking for null. Neither button closes the popup itself.
 */
package com.selnerio.esh.view.popanddialog.application.office.knowledgeshare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.common.FilterResulter;

/**
 * 知识筛选弹窗，挂在搜索框下面：确定交回一份筛选结果，重置交回 null（只关闭，不重新加载）。
 */
public class knowledgeSelectPopWindow extends PopupWindow implements View.OnClickListener {

    public interface OnSubmitClickListener {
        void onSubmitClick(FilterResulter result);
    }

    private OnSubmitClickListener onSubmitClickListener;

    public knowledgeSelectPopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_knowledge_filter, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_knowledge_filter_ok).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_knowledge_filter_reset).setOnClickListener(this);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        onSubmitClickListener = listener;
    }

    /**
     * Shows the popup below the anchor at its left edge, using PopupWindow's default drop-down
     * offsets.
     */
    public void showPopWindow(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        if (onSubmitClickListener != null) {
            // A fresh FilterResulter is made on each confirm and holds only what its constructor
            // sets. With no listener set, both buttons do nothing.
            onSubmitClickListener.onSubmitClick(v.getId() == R.id.tv_knowledge_filter_ok ? new FilterResulter() : null);
        }
    }
}
