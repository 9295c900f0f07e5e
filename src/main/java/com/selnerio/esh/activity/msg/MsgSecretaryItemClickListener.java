/*
 * Holds the MsgSecretaryActivity it was built with, for use as a ListPopupMsgWindow item click
 * listener; it declares no methods of its own.
 */
package com.selnerio.esh.activity.msg;

import com.selnerio.esh.view.popanddialog.msg.ListPopupMsgWindow;

public final class MsgSecretaryItemClickListener implements ListPopupMsgWindow.OnItemClickListener {
  private final MsgSecretaryActivity activity;

  public MsgSecretaryItemClickListener(MsgSecretaryActivity activity) {
    this.activity = activity;
  }

}
