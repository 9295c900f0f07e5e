/*
 * Pairs a CustomerDetailCreateDeviceActivity with one row position, as an ItemInputViewNew
 * text-length listener; both are fixed at construction in final fields.
 */
package com.selnerio.esh.activity.application.customer.customer;

import com.selnerio.esh.view.form.ItemInputViewNew;

public final class DeviceTextLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
  private final CustomerDetailCreateDeviceActivity activity;
  private final int position;

  public DeviceTextLengthListener(CustomerDetailCreateDeviceActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

}
