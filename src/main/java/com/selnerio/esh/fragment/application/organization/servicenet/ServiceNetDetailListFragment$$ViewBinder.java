/*
 * Binds ServiceNetDetailListFragment's two views. bind looks up list_view and ll_no_per in source,
 * checks their types, assigns them to mXListView and ll_no_per, and returns an unbinder holding
 * the target. unbind clears both fields and forgets the target, so a second call throws
 * IllegalStateException.
 */
package com.selnerio.esh.fragment.application.organization.servicenet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class ServiceNetDetailListFragment$$ViewBinder<T extends ServiceNetDetailListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The XListView is found under the id list_view even though the field is named mXListView, and
    // the failure message names the field.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
    finder.castView(view, R.id.list_view, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
    finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
    target.ll_no_per = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceNetDetailListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Both fields are nulled together, so after unbinding neither view is reachable through the
     * fragment.
     */
    protected void clearFields(T target) {
        target.mXListView = null;
        target.ll_no_per = null;
    }
  }
}
