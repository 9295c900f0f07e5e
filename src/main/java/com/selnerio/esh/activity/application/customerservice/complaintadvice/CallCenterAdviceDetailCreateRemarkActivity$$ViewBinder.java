/*
 * Binds CallCenterAdviceDetailCreateRemarkActivity's remark field, title bar and button from the
 * source by resource id. Clicks on the button go to onViewClicked through a debouncing listener,
 * and the returned InnerUnbinder undoes all of this.
 */
package com.selnerio.esh.activity.application.customerservice.complaintadvice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CallCenterAdviceDetailCreateRemarkActivity$$ViewBinder<T extends CallCenterAdviceDetailCreateRemarkActivity>
implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;

    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Stored so clearFields can still reach this view after target.btn has been set to null.
    unbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterAdviceDetailCreateRemarkActivity> implements Unbinder {
    private T target;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws, since the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.et_remark = null;
      target.tl = null;
      // The click listener is removed before the field is nulled, so the button no longer holds
      // the callback into the activity.
      buttonView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
