/*
 * Binds the tab strip, view pager and title bar of a LookLogisticsActivity, and returns an
 * unbinder that sets them back to null.
 */
package com.selnerio.esh.activity.workorder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

/**
 * Fills tabLayout, mViewPager and tl from source, using the same pattern for each field: finder.findRequiredView,
 * finder.castView, then a cast to the declared type.
 */
public class LookLogisticsActivity$$ViewBinder<T extends LookLogisticsActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // Returned only after all three fields are set. A failed lookup stops bind before this point.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an InnerUnbinder subclass whose clearFields
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LookLogisticsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once. After it the target is null, and a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Clears exactly the three fields that bind set, releasing the activity's references to these
     * views.
     */
    protected void clearFields(T target) {
      target.tabLayout = null;
      target.mViewPager = null;
      target.tl = null;
    }
  }
}
