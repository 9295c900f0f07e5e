/*
 * Binds OrganizationLogisticsCreateActivity's six view fields by id and sends clicks on btn and on
 * areaView to onViewClicked through debouncing listeners. areaView has no field on the activity,
 * so the unbinder keeps both clicked views itself in order to remove their listeners later.
 * Unbinding clears the six fields and those two listeners, and works only once.
 */
package com.selnerio.esh.activity.application.organization.logisticsaddress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class OrganizationLogisticsCreateActivity$$ViewBinder<T extends OrganizationLogisticsCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    finder.castView(view, R.id.et_address, "field 'et_address'");
    target.et_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tvConstractArea'");
    finder.castView(view, R.id.tvConstractArea, "field 'tvConstractArea'");
    target.tvConstractArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // btn is both a bound field and a click target, so its description names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept on the unbinder so its listener can still be removed after target.btn has been cleared.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click listener is needed for this id; the view is held by the unbinder alone.
    view = finder.findRequiredView(source, R.id.areaView, "method 'onViewClicked'");
    unbinder.areaView = view;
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

  protected static class InnerUnbinder<T extends OrganizationLogisticsCreateActivity> implements Unbinder {
    private T target;

    View submitView;

    View areaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.et_name = null;
      target.et_address = null;
      target.et_phone = null;
      target.tvConstractArea = null;
      target.tl = null;
      // Removing the listeners stops later clicks from calling onViewClicked on an unbound
      // activity.
      submitView.setOnClickListener(null);
      target.btn = null;

      // areaView was never assigned to the activity, so removing its listener is all that
      // unbinding does for it.
      areaView.setOnClickListener(null);
    }
  }
}
