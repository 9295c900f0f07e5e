/*
 * Wires the views of ServiceNetCreateActivity's layout into that activity's fields and hooks two
 * of them to its onViewClicked handler. bind looks up each view by id through ButterKnife's
 * Finder, which fails when a required view is missing, then stores it in the matching field. The
 * returned InnerUnbinder keeps the two clickable views, so that unbind can later drop their
 * listeners and clear every field.
 */
package com.selnerio.esh.activity.application.organization.servicenet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class ServiceNetCreateActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.organization.servicenet.ServiceNetCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes three steps: find the required view, check its type with castView (the
    // field name goes into any error message), then cast it and store it on the target.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    finder.castView(view, R.id.et_address, "field 'et_address'");
    target.et_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tvConstractArea'");
    finder.castView(view, R.id.tvConstractArea, "field 'tvConstractArea'");
    target.tvConstractArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // btn is both a field and a click source, so its view is also kept in the unbinder before the
    // listener is attached.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // The debouncing listener filters out clicks that come in quick succession before it forwards
    // to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_area has no field on the activity; it is looked up only to route its clicks to the same
    // onViewClicked, which tells the two sources apart by view id.
    view = finder.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the two listener views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.organization.servicenet.ServiceNetCreateActivity> implements Unbinder {
    private T target;

    View btnView;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching the
      // views again.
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
      // Clearing the listeners stops the views from keeping the activity reachable through the
      // anonymous listener classes.
      btnView.setOnClickListener(null);
      target.btn = null;
      clickView.setOnClickListener(null);
    }
  }
}
