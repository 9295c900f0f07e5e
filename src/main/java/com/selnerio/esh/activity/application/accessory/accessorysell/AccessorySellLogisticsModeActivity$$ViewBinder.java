/*
 * Connects the activity's annotated fields to views in the inflated layout and routes the submit
 * button's clicks to onViewClicked. The returned unbinder undoes all of it.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class AccessorySellLogisticsModeActivity$$ViewBinder<T extends AccessorySellLogisticsModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the submit view can be recorded on it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view passes through the finder twice, with the same id and a description naming the
    // field, and is then cast. A layout view of another type fails here with ClassCastException.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    finder.castView(view, R.id.fl, "field 'fl'");
    target.fl = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) view;
    // Kept because btnSubmit on the target is nulled at unbind, yet the listener still has to be
    // removed.
    unbinder.submitView = view;
    // The debouncing listener ignores a tap that arrives while the previous one is still pending,
    // so submit does not run twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AccessorySellLogisticsModeActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a second unbind call always throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tabLayout = null;
      target.fl = null;
      // The listener is removed first so the button can no longer call back into the activity once
      // its fields are cleared.
      submitView.setOnClickListener(null);
      target.btnSubmit = null;
      target.mViewPager = null;
      target.tl = null;
    }
  }
}
