/*
 * A rating field of a dynamic form: its title and five stars. Tapping the n-th star rates n and
 * tells the listener; setRatingBar shows a given rating.
 */
package com.selnerio.esh.view.popanddialog.workorder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.view.form.BaseView;

public class RatingBarView extends BaseView {
    private static final int STAR_COUNT = 5;
    private TextView titleText;
    private LinearLayout starLayout;
    /**
     * Optional; a tap still fills the stars without it.
     */
    private OnItemClickListener listener;

    public RatingBarView(Context context) {
        super(context, null, 0);
        inflate(context, R.layout.view_rating_bar, this);
        titleText = (TextView) findViewById(R.id.tv_title);
        starLayout = (LinearLayout) findViewById(R.id.ll_stars);
        // Stars are built in code; each click listener keeps its own copy of i, so the n-th star
        // always rates n, from 1 to 5.
        for (int i = 1; i <= STAR_COUNT; i++) {
            final int rating = i;
            TextView star = new TextView(context);
            star.setTextSize(24);
            star.setTextColor(0xFFFFA000);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRatingBar(rating);
                    if (listener != null) {
                        listener.onItemClick(rating);
                    }
                }
            });
            starLayout.addView(star);
        }
        // Starts with all five stars empty.
        setRatingBar(0);
    }

    @Override
    public void setItemTitleText(String text) {
        // Keeps the base class handling of the title and also shows the text in this view's own
        // title.
        super.setItemTitleText(text);
        titleText.setText(text);
    }

    /**
     * Fills the first rating stars and leaves the rest empty.
     */
    public void setRatingBar(int rating) {
        // Star i is filled when i < rating: rating 3 gives ★★★☆☆, 0 or less leaves all empty, and
        // 6 or more fills all five.
        for (int i = 0; i < starLayout.getChildCount(); i++) {
            ((TextView) starLayout.getChildAt(i)).setText(i < rating ? "★" : "☆");
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the rating 1 to 5, not a zero-based index.
         */
        void onItemClick(int position);
    }
}
