/*
 * Connects the audit activity's fields and click handler to views found in the given source, and
 * undoes this on unbind. bind looks up each required view by numeric id, checks its type with
 * castView, and stores it on the target. It keeps the two clickable views in the unbinder so their
 * listeners can be removed later. Both views send clicks through a DebouncingOnClickListener to
 * onViewClicked, which tells them apart by id.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CallCenterShopReturnExchangeDetailAuditActivity$$ViewBinder<T extends CallCenterShopReturnExchangeDetailAuditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the view is absent, and the description string names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_approval_content, "field 'et_approval_content'");
    finder.castView(view, R.id.et_approval_content, "field 'et_approval_content'");
    target.et_approval_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select view has no field on the activity. It is kept only in the unbinder so its
    // listener can be cleared.
    view = finder.findRequiredView(source, R.id.ll_result, "method 'onViewClicked'");
    unbinder.selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailAuditActivity> implements Unbinder {
    private T target;

    View btnView;

    View selectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of working on a target that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.tv_approval_result = null;
      target.et_approval_content = null;
      target.tl = null;
      // Listeners are removed along with the fields, so clicks stop reaching the activity after
      // unbinding.
      btnView.setOnClickListener(null);
      target.btn = null;
      selectView.setOnClickListener(null);
    }
  }
}
