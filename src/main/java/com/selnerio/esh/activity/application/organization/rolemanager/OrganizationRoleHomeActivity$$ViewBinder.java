/*
 * Binds OrganizationRoleHomeActivity's indicator, title layout and create image fields to the
 * views with matching ids. It returns an unbinder that clears those fields again. No click
 * listeners are attached here; the activity sets its own in addListneer.
 */
package com.selnerio.esh.activity.application.organization.rolemanager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class OrganizationRoleHomeActivity$$ViewBinder<T extends OrganizationRoleHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    OrganizationRoleHomeActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.accessoryIndicator, "field 'accessoryIndicator'");
    finder.castView(view, R.id.accessoryIndicator, "field 'accessoryIndicator'");
    target.accessoryIndicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationRoleHomeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one nulls target after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * This only nulls the references; the click listener the activity sets on img_create is not
     * removed here.
     */
    protected void clearFields(T target) {
      target.accessoryIndicator = null;
      target.tl = null;
      target.img_create = null;
    }
  }
}
