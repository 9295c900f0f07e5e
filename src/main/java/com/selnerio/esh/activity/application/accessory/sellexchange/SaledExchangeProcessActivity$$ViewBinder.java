/*
 * Connects the process screen's list to its layout. bind finds the required view with id
 * xlist_view, casts it to XListView and stores it in the activity. It returns an unbinder that
 * clears that field once. A second unbind call throws IllegalStateException.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class SaledExchangeProcessActivity$$ViewBinder<T extends SaledExchangeProcessActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks this id, binding fails with a message that names the xlist_view field.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SaledExchangeProcessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the field is cleared, which is what makes any repeated
      // call fail here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.xlist_view = null;
    }
  }
}
