package com.valrorix.www.Widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;
import com.valrorix.www.nsyh001project.R;

/**
 * Header loading view for the pull-to-refresh library. It inflates home_top, pins its container to
 * the bottom, and changes the label for the pull, release and refreshing states. The arrow image
 * switches to a frame animation when release is reached and back to a static image on reset. The
 * constructor calls reset, so a new header starts with the static image and no animation.
 */
public class RefreshHeaderLayout extends LoadingLayoutBase {

    /**
     * Created lazily by releaseToRefresh and cleared by reset. While it is null, the arrow shows
     * the static image.
     */
    private AnimationDrawable frameAnimation;
    public RefreshHeaderLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.home_top, this);
        container = (FrameLayout) findViewById(R.id.hTopRLFlush);
        arrowView = (ImageView) container.findViewById(R.id.hTopIVFlush);
        labelView = (TextView) container.findViewById(R.id.hTopTVFlush);
        // Gravity BOTTOM keeps the content against the edge nearest the list.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        pullLabel = context.getString(R.string.home_pulldown_label);
        releaseLabel = context.getString(R.string.home_release_label);
        refreshingLabel =context.getString(R.string.home_refreshing_label);
        reset();
    }

    private final FrameLayout container;

    private final TextView labelView;
    private final ImageView arrowView;

    private CharSequence pullLabel;
    private CharSequence refreshingLabel;
    private CharSequence releaseLabel;

    public int getContentSize() {
        return container.getHeight();
    }

    public void pullToRefresh() {
       labelView.setText(pullLabel);
    }
    /**
     * Only the label changes, so an animation started on release keeps running until reset.
     */
    public void refreshing() {
        labelView.setText(refreshingLabel);


    }

    /**
     * The first call after a reset loads the animation drawable and caches it. Later calls restart
     * that same instance.
     */
    public void releaseToRefresh() {
          labelView.setText(releaseLabel);
        if(frameAnimation == null)
        {
            arrowView.setImageResource(R.drawable.pull_to_refresh_anim);
            frameAnimation = (AnimationDrawable)arrowView.getDrawable();
        }
        frameAnimation.start();
    }

    /**
     * Dropping the reference and restoring the static image means the next release loads a fresh
     * animation drawable.
     */
    public void reset() {
        // 停止动画并释放内存
        if (frameAnimation != null)
        {
            frameAnimation.stop();
            frameAnimation = null;
        }
        arrowView.setImageResource(R.drawable.shanglashuaxin);
    }

    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {
       this.refreshingLabel=refreshingLabel;
    }

    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel=releaseLabel;
    }

    @Override
    public void onPull(float scaleOfLayout) {

    }


}
