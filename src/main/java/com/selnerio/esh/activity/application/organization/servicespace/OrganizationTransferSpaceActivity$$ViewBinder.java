/*
 * Connects the activity's view fields and its click handler to the inflated layout. bind finds
 * each view by resource id and assigns the typed fields on the target. It wires the role row,
 * confirm button, person row and type row to onViewClicked through DebouncingOnClickListener.
 * Views with listeners are kept on the returned unbinder so unbind can detach them and null the
 * fields, and unbind may run only once.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class OrganizationTransferSpaceActivity$$ViewBinder<T extends OrganizationTransferSpaceActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookups, so each view that gets a listener can be recorded on it as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    finder.castView(view, R.id.tv_person, "field 'tv_person'");
    target.tv_person = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tv_role'");
    finder.castView(view, R.id.tv_role, "field 'tv_role'");
    target.tv_role = (TextView) view;
    // The role row is both a field on the activity and a click target, so it is stored on the
    // target and on the unbinder.
    view = finder.findRequiredView(source, R.id.ll_role, "field 'll_role' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_role, "field 'll_role'");
    target.ll_role = (LinearLayout) view;
    unbinder.roleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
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
    // The person and type rows have no field on the activity; they are held only on the unbinder
    // so their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.ll_person, "method 'onViewClicked'");
    unbinder.personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationTransferSpaceActivity> implements Unbinder {
    private T target;

    View roleView;

    View btnView;

    View personView;

    View typeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls the target, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed so the views stop calling into the activity, and fields are nulled so
     * the activity drops its view references.
     */
    protected void clearFields(T target) {
      target.tv_person = null;
      target.tv_type = null;
      target.tv_role = null;
      roleView.setOnClickListener(null);
      target.ll_role = null;
      target.tl = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      personView.setOnClickListener(null);
      typeView.setOnClickListener(null);
    }
  }
}
