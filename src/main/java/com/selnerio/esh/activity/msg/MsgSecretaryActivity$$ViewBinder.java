/*
 * Wires MsgSecretaryActivity's views once its layout exists: each field is filled from the view
 * with the matching id, and clicks on tv_new and v_line are forwarded to onViewClicked. The
 * returned unbinder keeps the two clickable views so it can later detach their listeners and null
 * the activity's fields. It can be used only once.
 */
package com.selnerio.esh.activity.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class MsgSecretaryActivity$$ViewBinder<T extends MsgSecretaryActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded in it as they are
    // bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mRefresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.mRefresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    // tv_new is both a field and a click source, so its view is kept in the unbinder as well as in
    // the activity.
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tv_new' and method 'onViewClicked'");
    target.tv_new = finder.castView(view, R.id.tv_new, "field 'tv_new'");
    unbinder.tvNewView = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, which then switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // v_line has no field in the activity; clickableView is the only place its view is kept.
    view = finder.findRequiredView(source, R.id.v_line, "method 'onViewClicked'");
    unbinder.clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.msg.MsgSecretaryActivity> implements Unbinder {
    @SuppressWarnings("unused")
    private T target;

    View tvNewView;

    View clickableView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected, since target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mRefresh = null;
      target.list_view = null;
      // Removing the listeners drops the anonymous classes that capture target, so these views no
      // longer reference the activity.
      tvNewView.setOnClickListener(null);
      target.tv_new = null;
      target.ll_bottom = null;
      target.tl = null;
      clickableView.setOnClickListener(null);
    }
  }
}
