/*
 * Holds typed references to the views of a timeline item layout. Each field is set once in the
 * constructor from arguments supplied by the generated subclass.
 */
package com.selnerio.esh.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnerio.esh.view.popanddialog.application.office.stafftrack.TimeLineView;

public abstract class ItemTimeLineLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TimeLineView timeLineView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    /**
     * The localFieldCount is passed to the base class, and the view arguments are stored
     * unchanged.
     */
    protected ItemTimeLineLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout relativeLayout
        , TextView titleText
        , TimeLineView timeLineView
        , TextView contentText
        , LinearLayout contentLayout
        , TextView dateText
        , TextView timeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.relativeLayout = relativeLayout;
        this.titleText = titleText;
        this.timeLineView = timeLineView;
        this.contentText = contentText;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.timeText = timeText;
    }
}
