/*
 * Copies views from the source into the fields of a LookFaultDetectionActivity and returns an
 * unbinder that can later null those same fields. bind looks up eight views in turn and writes
 * each one straight into a package-visible field of the target. The returned InnerUnbinder keeps
 * the target until unbind clears it. A required view that is missing stops bind at that lookup.
 * Fields assigned before that point stay set.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class LookFaultDetectionActivity$$ViewBinder<T extends LookFaultDetectionActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first and takes the target, but it is handed back only after all eight
    // fields have been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field follows the same pattern: finder.findRequiredView, then finder.castView with the same number and
    // description, then a cast to the field's declared type. A view of another type throws
    // ClassCastException at the cast.
    view = finder.findRequiredView(source, R.id.ll_accessory, "field 'll_accessory'");
    finder.castView(view, R.id.ll_accessory, "field 'll_accessory'");
    target.ll_accessory = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_fault_category, "field 'mTextFaultCategory'");
    finder.castView(view, R.id.text_fault_category, "field 'mTextFaultCategory'");
    target.mTextFaultCategory = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_repair_state, "field 'mTextRepairState'");
    finder.castView(view, R.id.text_repair_state, "field 'mTextRepairState'");
    target.mTextRepairState = (TextView) view;
    view = finder.findRequiredView(source, R.id.listAccessory, "field 'listAccessory'");
    finder.castView(view, R.id.listAccessory, "field 'listAccessory'");
    target.listAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
    finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
    target.gridview_file = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.editContent, "field 'mEditText'");
    finder.castView(view, R.id.editContent, "field 'mEditText'");
    target.mEditText = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, for example one
   * whose clearFields also nulls extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target between bind and unbind. A null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends LookFaultDetectionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws here, because the first call set target to null after
      // clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls the same eight fields that bind assigned, so the activity no longer holds references
     * to these views.
     */
    protected void clearFields(T target) {
      target.ll_accessory = null;
      target.mTextFaultCategory = null;
      target.mTextRepairState = null;
      target.listAccessory = null;
      target.gridview_image = null;
      target.gridview_file = null;
      target.mEditText = null;
      target.tl = null;
    }
  }
}
