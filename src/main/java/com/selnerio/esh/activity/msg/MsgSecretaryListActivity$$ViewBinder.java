/*
 * Fills MsgSecretaryListActivity's expandable_listview and tl fields from the views with those
 * ids. Unlike the message screen's binder it attaches no click handlers, so unbinding only nulls
 * the two fields. The unbinder works once; a second unbind throws because the target reference has
 * been cleared.
 */
package com.selnerio.esh.activity.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class MsgSecretaryListActivity$$ViewBinder<T extends MsgSecretaryListActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
    // castView gives the found view the type of the activity field it is stored in.
    target.expandable_listview = finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.msg.MsgSecretaryListActivity> implements Unbinder {
    @SuppressWarnings("unused")
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so any later call fails here instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.expandable_listview = null;
      target.tl = null;
    }
  }
}
