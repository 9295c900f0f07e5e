/*
 * View binding for CustomerMergeActivity: bind fills the list, title and button fields from the
 * source, and the unbinder clears them again.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CustomerMergeActivity$$ViewBinder<T extends CustomerMergeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // For each field, the view id and a field description go to finder.findRequiredView and finder.castView, and the
    // view is cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerMergeActivity> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is set to null after the first call.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Mirrors bind by clearing the same three fields.
      target.xlist_view = null;
      target.tl = null;
      target.btn = null;
    }
  }
}
