/*
 * Butter Knife binding for the customer detail screen: bind looks up three views by id in the
 * source, casts them and stores them in the activity's package-private fields, then returns an
 * unbinder that holds the activity. Calling unbind nulls those fields and drops that reference, so
 * a second unbind throws IllegalStateException.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.taglayout.TagLayout;

public class CustomerDetailActivity$$ViewBinder<T extends CustomerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error Butter Knife reports when this id is not
    // found in the source.
    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tv_contact_name'");
    finder.castView(view, R.id.tv_contact_name, "field 'tv_contact_name'");
    target.tv_contact_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tag_layout'");
    finder.castView(view, R.id.tag_layout, "field 'tag_layout'");
    target.tag_layout = (TagLayout) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (ScrollIndicatorView) view;
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder that also clears any extra
   * fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tv_contact_name = null;
      target.tag_layout = null;
      target.indicator = null;
    }
  }
}
