/*
 * Turns an album pick or a camera shot into a square crop using the system crop activity. The
 * caller passes its result intent to getDataFromAlbum or getDataFromCamera. Both send a content
 * Uri to crop, which asks for a 300 by 300 bitmap returned inline under REQUEST_CROP. The camera
 * path first saves the returned bitmap to path and inserts it into the media store, because crop
 * needs a Uri.
 */
package com.valrorix.www.Activity.Center.Image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.prinetec.www.codes.utils.tools.other.NoticeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 取照片：相册(2106)、拍照(2107)的结果交给系统裁剪(2108)，裁剪后的位图在结果的"data"里
 */
public class PhotoHelper {
    public static final int REQUEST_ALBUM = 2106;
    public static final int REQUEST_CAMERA = 2107;
    public static final int REQUEST_CROP = 2108;

    private Activity activity;
    private String path;    //拍照得到的图片先存在这里

    public PhotoHelper(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    public void getDataFromAlbum(Intent data) {
        if (data != null && data.getData() != null) {
            crop(data.getData());
        }
    }

    public void getDataFromCamera(Intent data) {
        if (data == null || data.getParcelableExtra("data") == null) {
            return;
        }
        savePhoto(data, path);
        try {
            // insertImage copies the saved file into the media store and returns its Uri string. A
            // null result starts no crop, and a missing file, as after a failed save, throws.
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, "photo", null);
            if (uri != null) {
                crop(Uri.parse(uri));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /*把结果里的位图存成PNG文件*/
    public void savePhoto(Intent data, String path) {
        Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (bitmap == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes any partly written file before telling the user.
            new File(path).delete();
            NoticeUtils.mustToast(activity, "照片保存失败");
        }
    }

    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // return-data asks for the cropped bitmap in the result's "data" extra instead of a file.
        intent.putExtra("return-data", true);
        start(intent, REQUEST_CROP);
    }

    void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // When no app handles the intent, the user gets a toast instead of a crash.
            NoticeUtils.mustToast(activity, "没有可用的应用");
        }
    }
}
