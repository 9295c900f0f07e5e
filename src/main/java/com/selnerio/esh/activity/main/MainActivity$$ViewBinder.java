/*
 * Binds the eight bottom-bar and badge views of MainActivity by id and clears them again on
 * unbind. bind looks up each id as a required view, casts it to the field's type and assigns it,
 * then returns an InnerUnbinder that holds the target. unbind nulls the same eight fields and then
 * drops the target, so a second unbind throws.
 */
package com.selnerio.esh.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. createUnbinder lets a subclass return its own
    // unbinder, for example one that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the view tree, and its message includes the
    // quoted field name. So every field below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_msg_num, "field 'tv_msg_num'");
    target.tv_msg_num = finder.castView(view, R.id.tv_msg_num, "field 'tv_msg_num'");
    view = finder.findRequiredView(source, R.id.img_mine_tip, "field 'img_mine_tip'");
    target.img_mine_tip = finder.castView(view, R.id.img_mine_tip, "field 'img_mine_tip'");
    view = finder.findRequiredView(source, R.id.tv_workerNoticeTip, "field 'tv_workerNoticeTip'");
    target.tv_workerNoticeTip = finder.castView(view, R.id.tv_workerNoticeTip, "field 'tv_workerNoticeTip'");
    view = finder.findRequiredView(source, R.id.bottomindex, "field 'bottomindex'");
    target.bottomindex = finder.castView(view, R.id.bottomindex, "field 'bottomindex'");
    view = finder.findRequiredView(source, R.id.bottomOrder, "field 'bottomOrder'");
    target.bottomOrder = finder.castView(view, R.id.bottomOrder, "field 'bottomOrder'");
    view = finder.findRequiredView(source, R.id.bottomHelper, "field 'bottomHelper'");
    target.bottomHelper = finder.castView(view, R.id.bottomHelper, "field 'bottomHelper'");
    view = finder.findRequiredView(source, R.id.bottom_msg, "field 'bottom_msg'");
    target.bottom_msg = finder.castView(view, R.id.bottom_msg, "field 'bottom_msg'");
    view = finder.findRequiredView(source, R.id.bottomMe, "field 'bottomMe'");
    target.bottomMe = finder.castView(view, R.id.bottomMe, "field 'bottomMe'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplest unbinder, just sets all views to null.
   *
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the views are cleared makes unbind single-use; any later call fails
      // this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.tv_msg_num = null;
      target.img_mine_tip = null;
      target.tv_workerNoticeTip = null;
      target.bottomindex = null;
      target.bottomOrder = null;
      target.bottomHelper = null;
      target.bottom_msg = null;
      target.bottomMe = null;
    }
  }
}
