/*
 * Fills the activity's tab-layout, view-pager and title-bar fields from the layout through
 * ButterKnife's Finder. It returns an unbinder that later sets those same fields back to null.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class AccessorySellLookLogisticsActivity$$ViewBinder<T extends AccessorySellLookLogisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two finder calls with its id and a description string, then a cast to the
    // field's declared type; a view of another type in the layout would throw ClassCastException.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity only until unbind, so a single instance can clear it only once.
   */
  protected static class InnerUnbinder<T extends AccessorySellLookLogisticsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference after clearing is what makes the check above catch repeat calls.
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind assigns.
     */
    protected void clearFields(T target) {
      target.tabLayout = null;
      target.mViewPager = null;
      target.tl = null;
    }
  }
}
