/*
 * Binds the tab strip, pager and title layout of SaledExchangeLookLogisticsActivity, and clears
 * them on unbind. The binding method bind looks each id up in source, passes the result to finder.castView
 * with the same id and label, casts it and stores it in the matching field. The returned
 * InnerUnbinder nulls these three fields once and throws IllegalStateException if it is called
 * again.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class SaledExchangeLookLogisticsActivity$$ViewBinder<T extends SaledExchangeLookLogisticsActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    // If the view under this id is of another type, the cast throws ClassCastException.
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SaledExchangeLookLogisticsActivity>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first clear, so a repeat call ends here.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      target = null;
    }

    /**
     * Must null the same three fields the binding method set, so any newly bound view needs a line
     * here too.
     */
    protected void clearFields(T target) {
      target.tabLayout = null;
      target.mViewPager = null;
      target.tl = null;
    }
  }
}
