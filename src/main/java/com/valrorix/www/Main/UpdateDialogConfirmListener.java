/*
 * Positive-button handler for the upgrade dialog: it passes the upgrade URL and the app_name
 * string to ApkDownloader.download, then dismisses the dialog.
 */
package com.valrorix.www.Main;

import android.content.DialogInterface;

import com.dreamsxuan.www.R;

import dd.ApkDownloader;

class UpdateDialogConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final String downloadUrl;

    UpdateDialogConfirmListener(MainActivity activity, String downloadUrl) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ApkDownloader.download(activity, downloadUrl, activity.getResources().getString(R.string.app_name));
        dialog.dismiss();
    }
}
