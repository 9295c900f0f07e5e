/*
 * Connects the picker activity's fields to views from its layout. bind looks up four views by
 * resource id, casts each to its field's type, and stores it on the target. The InnerUnbinder it
 * returns keeps the target and, when unbinding, sets the same four fields back to null.
 */
package com.selnerio.esh.activity.common;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class ChooseAccessoryMultipleActivity$$ViewBinder<T extends ChooseAccessoryMultipleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before binding so the returned unbinder refers to the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    // The cast throws ClassCastException if the layout puts a different view type under this id.
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_result, "field 'fl'");
    finder.castView(view, R.id.fragment_result, "field 'fl'");
    target.fl = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.accessory_info_titleLayout, "field 'tl'");
    finder.castView(view, R.id.accessory_info_titleLayout, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChooseAccessoryMultipleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of clearing
      // anything twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tabLayout = null;
      target.fl = null;
      target.mViewPager = null;
      target.tl = null;
    }
  }
}
