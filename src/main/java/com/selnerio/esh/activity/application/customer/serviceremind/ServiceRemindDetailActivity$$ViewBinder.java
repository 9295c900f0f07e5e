/*
 * A ButterKnife binder that finds each required view of ServiceRemindDetailActivity by id and
 * assigns it to the matching field. For the call icon and the button it also attaches debounced
 * click listeners that forward to onViewClicked. The returned unbinder keeps those two views so
 * that unbind can detach their listeners and set every bound field back to null, once only.
 */
package com.selnerio.esh.activity.application.customer.serviceremind;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class ServiceRemindDetailActivity$$ViewBinder<T extends ServiceRemindDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that the clickable views can be recorded on it while
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so every
    // listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_service_type = finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.et_explain, "field 'et_explain'");
    target.et_explain = finder.castView(view, R.id.et_explain, "field 'et_explain'");
    view = finder.findRequiredView(source, R.id.iv_callTel, "field 'iv_callTel' and method 'onViewClicked'");
    target.iv_callTel = finder.castView(view, R.id.iv_callTel, "field 'iv_callTel'");
    // The view is kept here because clearBindings must remove its listener after the target's
    // field has already been set to null.
    unbinder.callTelView = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceRemindDetailActivity> implements Unbinder {
    /**
     * The target becomes null after unbind, which marks the bindings as cleared.
     */
    private T target;

    View callTelView;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws instead of silently clearing the bindings again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.tv_customer = null;
      target.tv_name = null;
      target.tv_service_type = null;
      target.tv_contact = null;
      target.tv_phone = null;
      target.tv_date = null;
      target.tv_state = null;
      target.et_explain = null;
      // Removing the listener stops the view from holding a reference to the activity through the
      // anonymous click listener.
      callTelView.setOnClickListener(null);
      target.iv_callTel = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    }
  }
}
