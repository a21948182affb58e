/*
 * Banner page holder that loads an image from a URL string into a Fresco SimpleDraweeView.
 */
package banner;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 轮播页：网络图片(Fresco)
 */
public class NetworkImageHolder implements Holder<String> {
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Relies on createView having set imageView; the string is parsed into a Uri that Fresco
        // fetches.
        imageView.setImageURI(Uri.parse(data));
    }
}
