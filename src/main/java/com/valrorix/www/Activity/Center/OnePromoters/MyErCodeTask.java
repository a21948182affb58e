/*
 * Fetches the user's QR content for CenterMyerCodeActivity and renders it with QRCodeEncoder at
 * size 600. It draws the app logo in the centre and shows the result in the activity's
 * qrCodeImage. Every outcome, success or either error, ends by cancelling qrCodeDialog.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Activity.Detail.Erweima.QRCodeEncoder;
import com.valrorix.www.Entity.Center.OnePro.OneProErCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

class MyErCodeTask extends JGHttpAsyncTask<OneProErCode> {
	final CenterMyerCodeActivity activity;

	MyErCodeTask(CenterMyerCodeActivity activity, String route,
			Context context, boolean global, boolean init, Class... classes) {
		super(route, context, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void onError(ErrorRequest errorRequest) {
		super.onError(errorRequest);
		activity.qrCodeDialog.cancel();
	}

	@Override
	public void onError(Exception exception) {
		super.onError(exception);
		activity.qrCodeDialog.cancel();
	}

	@Override
	public void postExecute(OneProErCode code) {
		code.getContent();
		Resources resources = activity.getResources();
		try {
			String s = code.getQr_code();
			// An empty content string leaves the image unchanged, and the dialog is still closed
			// below.
			if (!s.equals("")) {
				Bitmap bitmap = QRCodeEncoder.createQRCode(s, 600);
				Bitmap bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.ercode_logo);
				// The composite copies the QR bitmap's size and config, then layers the logo on
				// top. Centring uses integer halves: a code 600 wide with a logo 120 wide puts the
				// logo's left edge at 300 - 60 = 240.
				android.graphics.Bitmap.Config config = bitmap.getConfig();
				Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(),
						bitmap.getHeight(), config);
				Canvas canvas = new Canvas(bitmap2);
				canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
				// 将 logo 绘制在二维码中央
				canvas.drawBitmap(bitmap1, bitmap.getWidth() / 2
						- bitmap1.getWidth() / 2, bitmap.getHeight() / 2
						- bitmap1.getHeight() / 2, null);
				activity.qrCodeImage.setImageBitmap(bitmap2);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		activity.qrCodeDialog.cancel();
	}
}
