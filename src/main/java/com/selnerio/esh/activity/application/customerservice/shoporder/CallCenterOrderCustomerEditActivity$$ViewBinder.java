/*
 * Finds each required view in the source and wires the activity to it. Nine views are stored in
 * the activity's fields. Five views (btn and four chooser icons) route their clicks through a
 * DebouncingOnClickListener to onViewClicked, which filters rapid repeated taps. The unbinder
 * keeps references to those five clickable views, so clearFields can detach their listeners after
 * nulling the activity's fields.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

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

public class CallCenterOrderCustomerEditActivity$$ViewBinder<T extends CallCenterOrderCustomerEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dial, "field 'tv_dial'");
    finder.castView(view, R.id.tv_dial, "field 'tv_dial'");
    target.tv_dial = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    finder.castView(view, R.id.et_address, "field 'et_address'");
    target.et_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tvConstractArea'");
    finder.castView(view, R.id.tvConstractArea, "field 'tvConstractArea'");
    target.tvConstractArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // btn is both a field and a click target, so its lookup description names both.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so clearFields can remove this view's listener even after target.btn has been nulled.
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The chooser icons are looked up only for their clicks and are stored on the unbinder, never
    // on the activity.
    view = finder.findRequiredView(source, R.id.iv_choose_contact, "method 'onViewClicked'");
    unbinder.contactButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Every click target calls the same onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_choose_customer, "method 'onViewClicked'");
    unbinder.customerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.technicalMyAddressSelectFullImageView, "method 'onViewClicked'");
    unbinder.addressButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.technicalMyAddressSelectDistrictImageView, "method 'onViewClicked'");
    unbinder.districtButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterOrderCustomerEditActivity>
      implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which makes unbind usable only once.
     */
    private T target;

    View btnView;

    View contactButton;

    View customerButton;

    View addressButton;

    View districtButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind always throws, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    /**
     * The activity's fields are nulled first. Then the listeners are removed through the
     * unbinder's own references, which do not depend on those fields.
     */
    protected void clearFields(T target) {
      target.tv_customer = null;
      target.tv_dial = null;
      target.tv_contact = null;
      target.et_phone = null;
      target.et_address = null;
      target.et_remark = null;
      target.tvConstractArea = null;
      target.tl = null;
      target.btn = null;

      // Detaching the listeners stops the views from calling onViewClicked on the activity after
      // unbinding.
      btnView.setOnClickListener(null);

      contactButton.setOnClickListener(null);

      customerButton.setOnClickListener(null);

      addressButton.setOnClickListener(null);

      districtButton.setOnClickListener(null);
    }
  }
}
