/*
 * Wires CustomerContactDetailActivity to its layout with ButterKnife: bind looks up each required
 * view by id, type-checks it and stores it in the activity's field of the same name. The call icon
 * and the delete button also get a DebouncingOnClickListener that forwards to onViewClicked. Those
 * two views are kept in InnerUnbinder. unbind may be called once; it removes both listeners and
 * nulls every field, so the activity must not touch its views afterwards.
 */
package com.selnerio.esh.activity.application.customer.contact;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CustomerContactDetailActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.customer.contact.CustomerContactDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field in that error. castView's result is discarded; it serves as a type check
    // before the plain cast two lines down.
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    finder.castView(view, R.id.tv_position, "field 'tv_position'");
    target.tv_position = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mail, "field 'tv_mail'");
    finder.castView(view, R.id.tv_mail, "field 'tv_mail'");
    target.tv_mail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    finder.castView(view, R.id.tv_area, "field 'tv_area'");
    target.tv_area = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    finder.castView(view, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_callTel, "field 'iv_callTel' and method 'onViewClicked'");
    finder.castView(view, R.id.iv_callTel, "field 'iv_callTel'");
    target.iv_callTel = (ImageView) view;
    // Kept so clearViews can remove this listener even though the matching target field is nulled
    // in the same pass.
    unbinder.callTelView = view;
    // The debouncing listener ignores further clicks until a posted reset runs, so a fast double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = (TextView) view;
    // btn and iv_callTel share onViewClicked, which switches on the view id to decide between
    // showing the delete dialog and dialing.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears more views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.customer.contact.CustomerContactDetailActivity> implements Unbinder {
    View callTelView;

    View btnView;

    /**
     * Nulled by unbind; a null target marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of clearing again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tv_customer = null;
      target.tv_name = null;
      target.tv_sex = null;
      target.tv_position = null;
      target.tv_phone = null;
      target.tv_mail = null;
      target.tv_area = null;
      target.tv_address = null;
      // Listeners are detached through the saved views, because the activity's fields are being
      // set to null here.
      callTelView.setOnClickListener(null);
      target.iv_callTel = null;
      target.tv_remark = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    }
  }
}
