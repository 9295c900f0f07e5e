/*
 * Binds the activity's update badge and title layout fields, wires the permission row's click to
 * onViewClicked, and returns an unbinder that clears these bindings.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_update, "field 'img_update'");
    finder.castView(view, R.id.img_update, "field 'img_update'");
    target.img_update = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.rl_permission_info, "method 'onViewClicked'");
    unbinder.boundView = view;
    // DebouncingOnClickListener forwards to doClick, which passes the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemSettingActivity> implements Unbinder {
    private T target;

    View boundView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.img_update = null;
      target.tl = null;
      // boundView was kept in bind so the click listener can be removed here.
      boundView.setOnClickListener(null);
    }
  }
}
