/*
 * Carries only a listener for a chosen period, given as a name with start and end date strings,
 * plus a dismiss callback; the constructor gives the popup no content.
 */
package com.selnerio.esh.view.popanddialog.home;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 数据看板的时间段选择弹窗
 */
public class PopHomePageSelectDate extends PopupWindow {

    private OnSelectLsitener onSelectListener;

    public PopHomePageSelectDate(Context context) {
        super(context);
    }

    public void setOnSelectListener(OnSelectLsitener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectLsitener {
        void onSelect(String name, String startDate, String endDate);

        void onDismiss();
    }
}
