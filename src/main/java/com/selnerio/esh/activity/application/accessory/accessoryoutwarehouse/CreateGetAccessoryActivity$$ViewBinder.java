/*
 * Assigns the tvWareHouse field of CreateGetAccessoryActivity from the R.id.tv_warehouse view when
 * bind runs. It returns an InnerUnbinder that holds the target so unbind can later null that field
 * again.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

import android.view.View;
import android.widget.TextView;

import com.selnerio.esh.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CreateGetAccessoryActivity$$ViewBinder<T extends CreateGetAccessoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tvWareHouse'");
    finder.castView(view, R.id.tv_warehouse, "field 'tvWareHouse'");
    // The field is package-private so it can be assigned from here.
    target.tvWareHouse = (TextView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateGetAccessoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.tvWareHouse = null;
    }
  }
}
