/*
 * Turns a string into a square QR code bitmap by encoding it with ZXing and copying the resulting
 * module grid into ARGB pixels.
 */
package com.valrorix.www.Activity.Detail.Erweima;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * QRCode encoder
 */
public final class QRCodeEncoder {

/**
 * 描述:二维码颜色
 */
private static final int COLOR_BLACK = 0xFF000000;

/**
 * 描述:生成二维码Bitmap
 */
public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
    Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
    // The UTF-8 character set hint lets non-ASCII text, such as Chinese, be encoded.
    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
    BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    // Array entries start at 0, which is fully transparent in ARGB, so only dark modules get a
    // color and the background stays see-through.
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
            // Rows are laid out one after another, so point (x, y) lands at y * width + x. With
            // width 600, (3, 2) goes to index 1203.
            if (matrix.get(x, y))
                pixels[y * width + x] = QRCodeEncoder.COLOR_BLACK;
        }
    }
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
}

}
