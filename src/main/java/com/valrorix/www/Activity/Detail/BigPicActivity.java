/*
 * Full-screen image viewer: a pager shows one zoomable Fresco drawee per URL in a static list, and
 * tapping a photo closes the screen. onCreate builds the adapter once, jumps to the requested page
 * and wires the listeners; the adapter creates each page view on demand and resizes it once its
 * image is decoded.
 */
package com.valrorix.www.Activity.Detail;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.valrorix.www.Pager.MultiTouchViewPager;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class BigPicActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so every instance shares it; the one-argument constructor is the only code here that
     * writes it, and onCreate calls size() on it, so it must be non-null by then.
     */
    private static List<String> imageUrls;
    private static final String LOCKED_KEY = "isLocked";
    private MultiTouchViewPager viewPager;
    private MenuItem menuItem;
    private DraweePagerAdapter pagerAdapter = null;

    public BigPicActivity() {
    }

    public BigPicActivity(List<String> imageUrl) {
        this.imageUrls = imageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_pic);
        // Without a position extra the pager opens at index 1, the second image; ViewPager clamps
        // the index when the list is shorter.
        int currentItem = getIntent().getIntExtra("position", 1);
        viewPager = (MultiTouchViewPager) findViewById(R.id.view_pager);
        // An empty list leaves the pager without an adapter; the null check keeps one adapter per
        // instance.
        if (imageUrls.size() != 0 && pagerAdapter == null) {
            pagerAdapter = new DraweePagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentItem);
        }
        initListeners();
    }

    /**
     * 为图片翻页控件绑定点击与翻页监听器
     */
    private void initListeners() {
        viewPager.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page selection notifies the adapter, so the pager queries getCount again.
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Only the pager id is handled: a click on it shows a short toast, then closes the
        // activity.
        switch (v.getId()) {
            case R.id.view_pager:
                Toast.makeText(getBaseContext(), "wobeidianjile", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    /**
     * Each page's view is also its key object, which is why isViewFromObject compares by identity
     * and destroyItem removes the object as a view.
     */
    public class DraweePagerAdapter extends PagerAdapter {
        final BigPicActivity activity = BigPicActivity.this;
        private int[] placeholders = {R.drawable.zhanweitu, R.drawable.zhanweitu, R.drawable.zhanweitu};

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PhotoDraweeView photoDraweeView = new PhotoDraweeView(container.getContext());
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            // setOldController hands over the new view's current controller so the builder can
            // reuse it.
            controller.setUri(Uri.parse(imageUrls.get(position)));
            controller.setOldController(photoDraweeView.getController());
            photoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String s, ImageInfo imageInfo, Animatable anim) {
                    PhotoDraweeView draweeView = photoDraweeView;
                    if (photoDraweeView != null) {
                        if (imageInfo == null) {
                            return;
                        }
                        draweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                }

            });
            photoDraweeView.setController(controller.build());
            // If addView throws, the trace is printed and the view is still returned as the page
            // key, though it is not attached.
            try {
                container.addView(photoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                photoDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photoDraweeView;
        }
    }
}
