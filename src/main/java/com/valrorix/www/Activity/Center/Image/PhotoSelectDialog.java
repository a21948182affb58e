/*
 * Offers a two-item chooser, camera or picture library, and hands the matching intent and request
 * code to PhotoHelper, so the image comes back through the activity's result callback.
 * popSelectDialog builds and shows the dialog with this object as the item listener, and onClick
 * then picks the intent.
 */
package com.valrorix.www.Activity.Center.Image;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 选择图片来源：拍照或相册，结果回到Activity的onActivityResult
 */
public class PhotoSelectDialog implements DialogInterface.OnClickListener {
    private Activity activity;
    private PhotoHelper photoHelper;

    public PhotoSelectDialog(Activity activity, PhotoHelper photoHelper) {
        this.activity = activity;
        this.photoHelper = photoHelper;
    }

    public void popSelectDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(new String[]{"拍照", "从相册选择"}, this)
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 is the camera entry; any other index, here only 1, opens the library picker
        // filtered to images.
        if (which == 0) {
            photoHelper.start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PhotoHelper.REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            photoHelper.start(intent, PhotoHelper.REQUEST_ALBUM);
        }
    }
}
