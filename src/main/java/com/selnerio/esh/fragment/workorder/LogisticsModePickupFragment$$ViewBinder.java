/*
 * Binds the pickup fragment's views for ButterKnife. Each view is looked up by resource id in the
 * source, checked against its field and stored on the target. One more view gets a debounced click
 * listener that forwards to onViewClicked. The returned InnerUnbinder remembers that clicked view.
 * A single unbind call nulls the three view fields and removes the listener; a second call throws
 * IllegalStateException.
 */
package com.selnerio.esh.fragment.workorder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class LogisticsModePickupFragment$$ViewBinder<T extends LogisticsModePickupFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that the clickable view can be recorded on it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method, so a failed lookup or cast can report
    // which binding went wrong.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    finder.castView(view, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.editName, "field 'editName'");
    finder.castView(view, R.id.editName, "field 'editName'");
    target.editName = (EditText) view;
    view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
    finder.castView(view, R.id.editPhone, "field 'editPhone'");
    target.editPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    // Kept so clearFields can detach the listener later.
    unbinder.methodView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LogisticsModePickupFragment> implements Unbinder {
    private T target;

    View methodView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind(){
      // A null target doubles as the "already unbound" flag.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvTime = null;
      target.editName = null;
      target.editPhone = null;

      // Removing the listener drops the view's reference back to the fragment through target.
      methodView.setOnClickListener(null);
    }
  }
}
