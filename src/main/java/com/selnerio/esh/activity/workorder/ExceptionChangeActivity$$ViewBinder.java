/*
 * Uses ButterKnife to bind ExceptionChangeActivity: it looks up the five required views, stores
 * them in the activity's fields, and routes clicks on the submit button and the logistics row to
 * onViewClicked. The unbinder it returns holds both clickable views so that unbind can clear the
 * fields and remove the two listeners.
 */
package com.selnerio.esh.activity.workorder;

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

public class ExceptionChangeActivity$$ViewBinder<T extends ExceptionChangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so each clickable view can be recorded on it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with this description; castView verifies the type
    // before the cast.
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    finder.castView(view, R.id.text_name, "field 'text_name'");
    target.text_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_logistics, "field 'text_logistics'");
    finder.castView(view, R.id.text_logistics, "field 'text_logistics'");
    target.text_logistics = (TextView) view;
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edt_content'");
    finder.castView(view, R.id.edt_content, "field 'edt_content'");
    target.edt_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Stored so the listener can be removed after the activity's btn field is nulled.
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Bound only for its click; the activity keeps no field for this row.
    view = finder.findRequiredView(source, R.id.logisticsView, "method 'onViewClicked'");
    unbinder.logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ExceptionChangeActivity> implements Unbinder {
    private T target;

    View btnView;

    View logisticsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws if called twice; target is nulled only after releaseViews finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.text_name = null;
      target.text_logistics = null;
      target.edt_content = null;
      target.tl = null;
      target.btn = null;

      // Uses the views saved at bind time, since the target's fields were cleared just above.
      btnView.setOnClickListener(null);
      logisticsView.setOnClickListener(null);
    }
  }
}
