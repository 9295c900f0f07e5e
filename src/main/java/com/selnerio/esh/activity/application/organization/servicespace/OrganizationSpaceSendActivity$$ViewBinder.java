/*
 * Binds OrganizationSpaceSendActivity's five views from source by id into its fields. Clicks on
 * tv_code and btn are routed to onViewClicked through DebouncingOnClickListener, and the activity
 * tells them apart by view id. The returned unbinder keeps those two views so it can remove their
 * listeners and null every field when unbind is called once.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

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

public class OrganizationSpaceSendActivity$$ViewBinder<T extends OrganizationSpaceSendActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = ((TextView)view);
    // Kept so clearFields can still detach the listener after the activity field has been nulled.
    unbinder.codeView = view;
    // Both listeners forward to the same onViewClicked, whose switch on the view id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    finder.castView(view, R.id.et_code, "field 'et_code'");
    target.et_code = ((EditText)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = ((Button)view);
    // Saved for the same reason as codeView, so the submit listener can be removed on unbind.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationSpaceSendActivity>
    implements Unbinder
  {
    View codeView;
    View submitView;
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // Guards against a second unbind, because target is nulled after the first.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    protected void clearFields(T activity)
    {
      activity.tv_phone = null;
      // Listeners are removed through the saved views, so once cleared they no longer call into
      // the activity.
      this.codeView.setOnClickListener(null);
      activity.tv_code = null;
      activity.et_code = null;
      activity.tl = null;
      this.submitView.setOnClickListener(null);
      activity.btn = null;
    }
  }
}
