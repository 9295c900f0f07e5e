/*
 * Binds CallCenterAdviceDetailActivity's view fields to views looked up by resource id from the
 * given source. It also routes clicks on btn to the activity's onViewClicked. The returned
 * InnerUnbinder keeps the target and the button view, so unbind can later null every field and
 * detach the click listener.
 */
package com.selnerio.esh.activity.application.customerservice.complaintadvice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CallCenterAdviceDetailActivity$$ViewBinder<T extends CallCenterAdviceDetailActivity>
implements butterknife.internal.ViewBinder<T> {
  /**
   * Each view is fetched by id, passed through castView with a field description used in messages,
   * and then cast and stored in the target. Only btn gets a listener. DebouncingOnClickListener
   * drops clicks that come in too soon after one it has already handled.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
    finder.castView(view, R.id.tv_from, "field 'tv_from'");
    target.tv_from = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;

    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    finder.castView(view, R.id.et_content, "field 'et_content'");
    target.et_content = (ScrollEditText) view;

    view = finder.findRequiredView(source, R.id.et_result, "field 'et_result'");
    finder.castView(view, R.id.et_result, "field 'et_result'");
    target.et_result = (ScrollEditText) view;

    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    finder.castView(view, R.id.tv_person, "field 'tv_person'");
    target.tv_person = (TextView) view;

    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept separately because clearFields nulls target.btn but still has to remove the listener
    // from this same view.
    unbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;

    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterAdviceDetailActivity> implements Unbinder {
    private T target;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tv_name = null;
      target.tv_from = null;
      target.tv_phone = null;
      target.tv_date = null;
      target.et_content = null;
      target.et_result = null;
      target.tv_person = null;
      // The listener is detached before btn is nulled, so the view no longer holds the callback
      // into the activity. buttonView itself is never cleared.
      buttonView.setOnClickListener(null);
      target.btn = null;
      target.ll = null;
      target.tl = null;
    }
  }
}
