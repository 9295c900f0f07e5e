/*
 * Pairs a CustomerDetailCreateCustomerProjectActivity with one row position, as an
 * ItemInputViewNew text-length listener; both are fixed at construction in final fields.
 */
package com.selnerio.esh.activity.application.customer.customer;

import com.selnerio.esh.view.form.ItemInputViewNew;

public final class ProjectTextLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
  private final CustomerDetailCreateCustomerProjectActivity activity;
  private final int position;

  public ProjectTextLengthListener(CustomerDetailCreateCustomerProjectActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

}
