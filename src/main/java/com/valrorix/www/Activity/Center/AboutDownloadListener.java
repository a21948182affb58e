/*
 * Dialog button handler that starts an APK download of the URL it was built with, labelled with
 * the app_name string resource, then dismisses the dialog.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

import com.dreamsxuan.www.R;

import download.ApkDownloader;

class AboutDownloadListener implements DialogInterface.OnClickListener {

	final CenterAboutActivity activity;
	final String url;

	AboutDownloadListener(CenterAboutActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ApkDownloader.download(activity, url, activity.getResources().getString(R.string.app_name));
		dialog.dismiss();
	}
}
