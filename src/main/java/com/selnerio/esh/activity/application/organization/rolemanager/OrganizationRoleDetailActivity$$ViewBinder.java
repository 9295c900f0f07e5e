/*
 * Binds OrganizationRoleDetailActivity's view fields to the views with matching ids and sends
 * clicks on the btn view, through a DebouncingOnClickListener, to onViewClicked. bind fills the
 * fields on the target and returns an InnerUnbinder. That unbinder remembers the button view so it
 * can detach the click listener later.
 */
package com.selnerio.esh.activity.application.organization.rolemanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class OrganizationRoleDetailActivity$$ViewBinder<T extends OrganizationRoleDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    OrganizationRoleDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_des, "field 'et_des'");
    finder.castView(view, R.id.et_des, "field 'et_des'");
    target.et_des = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // The button is kept on the unbinder so that clearFields can remove its listener without going
    // through the target's btn field.
    unbinder.buttonView = view;
    // The listener forwards each accepted click to onViewClicked, which then filters by view id.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationRoleDetailActivity> implements Unbinder {
    private T target;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once; a second call throws because target has already been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.et_des = null;
      target.et_name = null;
      target.list_view = null;
      // Removing the listener drops the anonymous listener's reference to the activity, which it
      // holds through target.
      buttonView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    }
  }
}
