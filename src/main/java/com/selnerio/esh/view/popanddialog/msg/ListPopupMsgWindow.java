package com.selnerio.esh.view.popanddialog.msg;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Menu popup of the assistant channel screen; the screen hands it its item listener.
 */
public class ListPopupMsgWindow extends PopupWindow {
    private OnItemClickListener onMenuClickListener;

    public ListPopupMsgWindow(Context context) {
        super(context);
    }

    public void setOnMenuClickListener(OnItemClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public interface OnItemClickListener {
    }
}
