/*
 * Banner page holder that shows a local drawable resource in a centre-cropped ImageView.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 轮播页：本地图片资源
 */
public class ImageHolder implements Holder<Integer> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // Uses the view made in createView, which must run first; data is a drawable resource id.
        imageView.setImageResource(data);
    }
}
