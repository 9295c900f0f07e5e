/*
 * Connects CreateCustomerContractActivity's view fields and click handlers to a given source. bind
 * assigns each activity field the View that the finder's call returns for a resource ID, cast to
 * the field's type, and routes clicks on eight views to the activity's onViewClicked through
 * DebouncingOnClickListener. Two of those views are also fields; the other six exist only for
 * their clicks. The returned InnerUnbinder keeps every clickable view so that unbind can later
 * drop their listeners and null the activity's view fields, and it may run only once.
 */
package com.selnerio.esh.activity.application.customer.contract;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CreateCustomerContractActivity$$ViewBinder<T extends CreateCustomerContractActivity>
  implements ViewBinder<T>
{
  /**
   * Fields are filled in the order shown; each cast assumes the view at that ID has the field's
   * type, otherwise a ClassCastException stops the bind part-way through.
   */
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // Made first so that each view given a listener can be recorded on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = ((ScrollEditText)view);
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = ((TextView)view);
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    finder.castView(view, R.id.et_code, "field 'et_code'");
    target.et_code = ((EditText)view);
    view = finder.findRequiredView(source, R.id.img_code, "field 'img_code' and method 'onViewClicked'");
    finder.castView(view, R.id.img_code, "field 'img_code'");
    target.img_code = ((ImageView)view);
    // Kept so unbindViews can remove this listener; the same view also fills img_code.
    unbinder.imgCodeClickView = view;
    // The debouncing listener passes the click to onViewClicked, where this ID selects the
    // contract number toggle.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = ((EditText)view);
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = ((TextView)view);
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    finder.castView(view, R.id.et_price, "field 'et_price'");
    target.et_price = ((EditText)view);
    view = finder.findRequiredView(source, R.id.et_sign_name, "field 'et_sign_name'");
    finder.castView(view, R.id.et_sign_name, "field 'et_sign_name'");
    target.et_sign_name = ((EditText)view);
    view = finder.findRequiredView(source, R.id.tv_date_sign, "field 'tv_date_sign'");
    finder.castView(view, R.id.tv_date_sign, "field 'tv_date_sign'");
    target.tv_date_sign = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = ((TextView)view);
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = ((ExpendListView)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    // btn carries both the submit click and the clickability that submitContract turns off during
    // a request.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = ((Button)view);
    // Recorded so unbindViews can clear the submit listener.
    unbinder.submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // The remaining six views get a click listener but no activity field, so the unbinder holds
    // the only reference kept to them.
    unbinder.chooseCustomerView = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    unbinder.chooseCustomerView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    unbinder.chooseTypeView = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    unbinder.chooseTypeView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    unbinder.signDateView = finder.findRequiredView(source, R.id.ll_date_sign, "method 'onViewClicked'");
    unbinder.signDateView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    unbinder.startDateView = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
    unbinder.startDateView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    unbinder.endDateView = finder.findRequiredView(source, R.id.ll_date_end, "method 'onViewClicked'");
    unbinder.endDateView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    unbinder.chooseDeviceView = finder.findRequiredView(source, R.id.imgChooseDevice, "method 'onViewClicked'");
    unbinder.chooseDeviceView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }
  
  /**
   * Protected hook, so a subclass of this binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  /**
   * Holds the bound activity and the clicked views until unbind.
   */
  protected static class InnerUnbinder<T extends CreateCustomerContractActivity>
    implements Unbinder
  {
    View chooseCustomerView;
    View chooseDeviceView;
    View chooseTypeView;
    View endDateView;
    View imgCodeClickView;
    /**
     * Non-null while bindings are live; set to null by unbind, which is what marks the bindings as
     * cleared.
     */
    private T target;
    View signDateView;
    View startDateView;
    View submitClickView;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Final so the once-only guard cannot be bypassed; a second call finds target null and throws
     * IllegalStateException.
     */
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Views are unbound before target is cleared, since unbindViews works through that
      // reference.
      unbindViews(this.target);
      this.target = null;
    }
    
    /**
     * Nulls every activity view field and removes the listeners from the views this unbinder
     * recorded; after this, activity code that reads fields such as et_code or btn sees null.
     */
    protected void unbindViews(T target)
    {
      target.et_remark = null;
      target.tv_customer = null;
      target.et_code = null;
      this.imgCodeClickView.setOnClickListener(null);
      target.img_code = null;
      target.et_name = null;
      target.tv_type = null;
      target.et_price = null;
      target.et_sign_name = null;
      target.tv_date_sign = null;
      target.tv_date_start = null;
      target.tv_date_end = null;
      target.list_view = null;
      target.tl = null;
      this.submitClickView.setOnClickListener(null);
      target.btn = null;
      this.chooseCustomerView.setOnClickListener(null);
      this.chooseTypeView.setOnClickListener(null);
      this.signDateView.setOnClickListener(null);
      this.startDateView.setOnClickListener(null);
      this.endDateView.setOnClickListener(null);
      this.chooseDeviceView.setOnClickListener(null);
    }
  }
}
