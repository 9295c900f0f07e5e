/*
 * Pins the section header of the first visible row at the top of a list of nation names. The
 * section is the upper-cased first letter of a row's name. drawSection paints a sectionHeight band
 * ending at a given bottom edge and writes the letter in it. When the next row starts a different
 * section and the first row has scrolled above the band, the band's bottom follows that row, so
 * the pinned header slides up and out.
 */
package com.selnerio.esh.view.nationpicker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selnerio.esh.domain.workorder.NationInfo;

import java.util.List;

/**
 * Keeps the letter of the section at the top of the list pinned above the rows while they scroll.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    protected List<NationInfo.NationNameInfo> data;
    protected final Paint background = new Paint();
    protected final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int sectionHeight;

    public SectionItemDecoration(Context context, List<NationInfo.NationNameInfo> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        // 28 dp in pixels. At density 3 this is 84.
        sectionHeight = (int) (28 * density);
        background.setColor(Color.parseColor("#F0F0F0"));
        text.setColor(Color.DKGRAY);
        text.setTextSize(14 * density);
    }

    public void setData(List<NationInfo.NationNameInfo> data) {
        this.data = data;
    }

    /** The section of a row: the first letter of its name, upper case. */
    protected String section(int position) {
        // Returns null for positions outside the data, including the -1 that RecyclerView gives
        // for a view with no adapter position.
        if (data == null || position < 0 || position >= data.size()) return null;
        String name = data.get(position).getName();
        // For example, "france" gives "F". A null or empty name is grouped under "#".
        return name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase();
    }

    protected void drawSection(Canvas canvas, RecyclerView parent, int bottom, String section) {
        canvas.drawRect(parent.getPaddingLeft(), bottom - sectionHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
        // The letter is indented half a band from the left padding, and its baseline is a third of
        // the band above the bottom. For an 84 px band ending at 84, that gives x = left + 42 and
        // baseline 56.
        canvas.drawText(section, parent.getPaddingLeft() + sectionHeight / 2f, bottom - sectionHeight / 3f, text);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String section = section(position);
        if (section == null) return;
        int bottom = sectionHeight;
        // The next section's header pushes the pinned one up as it arrives.
        String next = section(position + 1);
        // For example, with an 84 px band, if the first row's bottom is at 50 and the next row's
        // letter differs, the band is drawn from -34 to 50, so the new section pushes it up.
        if (next != null && !next.equals(section) && first.getBottom() < sectionHeight) {
            bottom = first.getBottom();
        }
        drawSection(canvas, parent, bottom, section);
    }
}
