/*
 * Connects StaffCollectionSummaryActivity to its layout. Binding looks up each view by ID, casts
 * it and stores it in the matching activity field. It gives the staff and type selector views
 * click listeners that forward to onViewClicked. It returns an unbinder that keeps those two views
 * so it can later clear the fields and remove the listeners.
 */
package com.selnerio.esh.activity.application.accessory.stafftakesummary;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class StaffCollectionSummaryActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.accessory.stafftakesummary.StaffCollectionSummaryActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the click-target views can be recorded on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_select_war, "field 'tv_select_war'");
    finder.castView(view, R.id.tv_select_war, "field 'tv_select_war'");
    target.tv_select_war = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_select_type, "field 'tv_select_type'");
    finder.castView(view, R.id.tv_select_type, "field 'tv_select_type'");
    target.tv_select_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
    finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
    target.img_arrow = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
    finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
    target.img_arrow_type = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The view is kept on the unbinder because releaseViews must clear its listener later; the
    // same ID is the staff-selector case in onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_select_staff, "method 'onViewClicked'");
    unbinder.staffSelectView = view;
    // Every click passes the clicked view to onViewClicked, which chooses the action by the view's
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_screen_type, "method 'onViewClicked'");
    unbinder.typeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbinding, plus the two views that received click listeners.
   */
  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.accessory.stafftakesummary.StaffCollectionSummaryActivity> implements Unbinder {
    private T target;

    View staffSelectView;

    View typeSelectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of releasing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Releasing must happen before target is nulled, because releaseViews works on the target.
      releaseViews(target);
      target = null;
    }

    /**
     * Nulling the fields drops the activity's references to the views.
     */
    protected void releaseViews(T target) {
      target.tabLayout = null;

      target.mViewPager = null;

      target.tv_select_war = null;

      target.tv_select_type = null;

      target.img_arrow = null;

      target.img_arrow_type = null;

      target.tl = null;

      // Removing the listeners drops the views' references to the anonymous listeners, which hold
      // the target.
      staffSelectView.setOnClickListener(null);

      typeSelectView.setOnClickListener(null);
    }
  }
}
