/*
 * Network task whose result carries a share URL. On completion it encodes that URL as a QR bitmap
 * of size 600, stamps a logo bitmap in its centre, and shows the combined image in the about
 * activity's QR image view. An empty URL leaves the view unchanged, and any exception during
 * drawing is only printed.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.valrorix.www.Activity.Detail.Erweima.QRCodeEncoder;
import com.valrorix.www.Entity.Center.ShareData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

class AboutShareQrTask extends JGHttpAsyncTask<ShareData> {

	final CenterAboutActivity activity;

	AboutShareQrTask(CenterAboutActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
		super(route, context, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(ShareData t) {

		t.getContent();
		Resources res = activity.getResources();
		try {
			String url = t.getUrl();
			if (!url.equals("")) {
				Bitmap bitmap = QRCodeEncoder.createQRCode(url, 600);
				Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.ercode_logo);
				// draw the logo centred over the QR code
				Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
				Canvas cv = new Canvas(output);
				cv.drawBitmap(bitmap, 0, 0, null);
				// Centring uses integer halves: with a 600-wide code and a 100-wide logo, the
				// logo's left edge lands at 300 - 50 = 250.
				cv.drawBitmap(bmp, bitmap.getWidth() / 2 - bmp.getWidth() / 2, bitmap.getHeight() / 2 - bmp.getHeight() / 2, null);
				activity.qrCodeView.setImageBitmap(output);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
