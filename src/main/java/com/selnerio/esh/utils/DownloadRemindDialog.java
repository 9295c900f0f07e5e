/*
 * Shows download progress in a dialog the user can't cancel: the constructor inflates the layout,
 * finds the bar and label and starts both at 0, and the owner then calls updateProgress with each
 * new percentage.
 */
package com.selnerio.esh.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selnerio.esh.R;

/** Shows the download of a new version with its percentage. */
public class DownloadRemindDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView progressText;

    public DownloadRemindDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_download_remind);
        setCancelable(false);
        progressBar = (ProgressBar) findViewById(R.id.pb_download);
        progressText = (TextView) findViewById(R.id.tv_download_progress);
        updateProgress(0);
    }

    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        // A value of 45 shows as "45%"; it is shown as given, with no clamping.
        progressText.setText(progress + "%");
    }
}
