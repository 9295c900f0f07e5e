/*
 * Uses ButterKnife to bind ExceptionCancleActivity: it finds the five required views in the
 * source, assigns them to the activity's fields, and sends clicks on the button and the logistics
 * row to onViewClicked. The returned unbinder keeps the two clickable views so that unbind can
 * null the fields and detach both listeners.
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

public class ExceptionCancleActivity$$ViewBinder<T extends ExceptionCancleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click target can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, and the description string names the field in
    // that error; castView then checks the type before the plain cast.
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
    // Kept so that releaseViews can still detach the listener after target.btn is nulled.
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The logistics row has no field in the activity; the unbinder's reference is the only handle
    // to it.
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

  protected static class InnerUnbinder<T extends ExceptionCancleActivity> implements Unbinder {
    private T target;

    View btnView;

    View logisticsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws; target is cleared only after the views are released.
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

      // Listeners are removed through the stored views, because the target's fields were just set
      // to null.
      btnView.setOnClickListener(null);
      logisticsView.setOnClickListener(null);
    }
  }
}
