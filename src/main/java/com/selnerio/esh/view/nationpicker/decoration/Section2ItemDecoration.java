/*
 * Draws a letter header in the gap above the first row of each section, instead of one pinned at
 * the top. A row starts a section when it is first or when its letter differs from the row before.
 * Extra top space is reserved only for those rows, and the header is drawn into it. The base
 * class's pinned header is turned off.
 */
package com.selnerio.esh.view.nationpicker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selnerio.esh.domain.workorder.NationInfo;

import java.util.List;

/** A header with the section's letter above the first row of each section. */
public class Section2ItemDecoration extends SectionItemDecoration {

    public Section2ItemDecoration(Context context, List<NationInfo.NationNameInfo> data) {
        super(context, data);
    }

    private boolean startsSection(int position) {
        String section = section(position);
        // A null section means the position is out of range, and such a row gets no header.
        return section != null && (position == 0 || !section.equals(section(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition can return -1 for a row being removed. section(-1) is null, so
        // that row gets no extra space.
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? sectionHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The header's bottom is the child's top, so it fills the sectionHeight gap reserved
            // above the child.
            if (startsSection(position)) drawSection(canvas, parent, child.getTop(), section(position));
        }
    }

    /**
     * Empty, so the base class's pinned header is not drawn on top.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    }
}
