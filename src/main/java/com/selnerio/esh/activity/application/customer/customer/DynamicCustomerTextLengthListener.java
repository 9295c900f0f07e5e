/*
 * Pairs a CreateDynamicCustomerActivity with one row position, as an ItemInputViewNew text-length
 * listener; both are fixed at construction in final fields.
 */
package com.selnerio.esh.activity.application.customer.customer;

import com.selnerio.esh.view.form.ItemInputViewNew;

public final class DynamicCustomerTextLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
  private final CreateDynamicCustomerActivity activity;
  private final int position;

  public DynamicCustomerTextLengthListener(CreateDynamicCustomerActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

}
