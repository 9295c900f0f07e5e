/*
 * Pairs a CustomerProjectCreateDeviceActivity with a form position as an ItemInputViewNew
 * text-length listener. Both references are final and are set once, by the constructor.
 */
package com.selnerio.esh.activity.application.customer.project;

import com.selnerio.esh.view.form.ItemInputViewNew;

public final class DeviceTextLengthListener
  implements ItemInputViewNew.OnTextLengthChangeListener
{
  private final CustomerProjectCreateDeviceActivity activity;
  private final int position;

  public DeviceTextLengthListener(CustomerProjectCreateDeviceActivity activity, int position)
  {
    this.activity = activity;
    this.position = position;
  }
}
