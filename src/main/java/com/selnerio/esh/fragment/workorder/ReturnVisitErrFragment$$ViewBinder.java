/*
 * Wires ReturnVisitErrFragment's views by id. bind looks up each required view from source, casts
 * it, stores it in the target's fields and attaches debouncing click listeners that call
 * onViewClicked. The returned InnerUnbinder keeps both clickable views so unbind can detach their
 * listeners and null out the target's fields. unbind works once; a second call throws.
 */
package com.selnerio.esh.fragment.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selnerio.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds tv, edit and btn. Clicks on btn and on view R.id.rl_error_reason are routed to onViewClicked.
 */
public class ReturnVisitErrFragment$$ViewBinder<T extends ReturnVisitErrFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ReturnVisitErrFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method that needs the view, and it appears in the
    // failure message if the id is missing.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // The view is kept on the unbinder because target.btn is nulled during unbind, and the
    // listener still has to be removed from it.
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The error-reason row is looked up only for its click handler; no field on the target
    // receives it.
    view = finder.findRequiredView(source, R.id.rl_error_reason, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReturnVisitErrFragment> implements Unbinder {
    private T target;

    View btnView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindFields(target);

      // Clearing target marks this unbinder as used, which makes the null check above throw on any
      // later call.
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.tv = null;
      target.edit = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      cancelView.setOnClickListener(null);
    }
  }
}
