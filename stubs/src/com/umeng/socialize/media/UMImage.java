/*
 * Stand-in for the share SDK's image attachment (no registry serves the share SDK).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
