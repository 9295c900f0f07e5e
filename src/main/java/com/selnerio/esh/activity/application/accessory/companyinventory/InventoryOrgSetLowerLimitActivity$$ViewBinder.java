/*
 * Butterknife view binding for InventoryOrgSetLowerLimitActivity. It looks up btn, tl and et_count
 * by resource id, casts each one and stores it in the activity's field. No click handler is bound
 * here, because the activity sets its own listener in addListneer. The returned InnerUnbinder
 * therefore only nulls the three fields.
 */
package com.selnerio.esh.activity.application.accessory.companyinventory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class InventoryOrgSetLowerLimitActivity$$ViewBinder<T extends InventoryOrgSetLowerLimitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;

    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

    view = finder.findRequiredView(source, R.id.et_count, "field 'et_count'");
    finder.castView(view, R.id.et_count, "field 'et_count'");
    target.et_count = (EditText) view;

    // No listener was attached, so the unbinder holds only the target.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InventoryOrgSetLowerLimitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeated call throws instead of running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * After this the activity's btn, tl and et_count are null, so calling them afterwards would
     * throw.
     */
    protected void clearFields(T target) {
      target.btn = null;
      target.tl = null;
      target.et_count = null;
    }
  }
}
