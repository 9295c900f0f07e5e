/*
 * Shows one read-only line of text. The constructors chain to the three-argument one, which
 * inflates a layout into this BaseView and keeps its text view for setTextContent to write to.
 */
package com.selnerio.esh.view.popanddialog.workorder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.view.form.BaseView;

public class ShowTextView extends BaseView {
    private TextView contentView;

    public ShowTextView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        // Attaching to this view makes the inflated layout its child, and the text view is looked
        // up inside it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_item_work_do_info_show_text, this, true);
        contentView = rootView.findViewById(R.id.text_city_code);
    }

    public void setRatingBar(int level) {
    }

    public void setTextContent(String text){
        contentView.setText(text);
    }

    public ShowTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ShowTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
