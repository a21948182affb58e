package com.valrorix.www.Widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;
import com.valrorix.www.nsyh001project.R;

/**
 * Footer loading view for the pull-to-refresh library. It inflates home_footer_loading into itself
 * and pins the loading_view container to the top. It swaps one TextView among three labels as the
 * library moves through the pull, release and refreshing states. It has no image or animation, so
 * reset and onPull do nothing.
 */
public class RefreshFooterLayout extends LoadingLayoutBase {

    public RefreshFooterLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.home_footer_loading, this);
        container = (FrameLayout) findViewById(R.id.loading_view);
        loadingText= (TextView) container.findViewById(R.id.loading_text);
        // These are the container's params inside its FrameLayout parent. The cast relies on that
        // parent type in the layout. The header uses BOTTOM instead.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.gravity = Gravity.TOP;
        // Default labels come from resources. The setters below replace them, and a new label
        // shows only at the next state call.
        pullLabel = context.getString(R.string.home_pulltop_label);
        releaseLabel = context.getString(R.string.home_release_label);
        refreshingLabel =context.getString(R.string.home_refreshing_label);
        reset();
    }

    /**
     * The final fields are declared after the constructor but assigned inside it, which Java
     * allows.
     */
    private final FrameLayout container;

    private final TextView  loadingText;

    private CharSequence pullLabel;
    private CharSequence refreshingLabel;
    private CharSequence releaseLabel;

    /**
     * Reports the container's measured height, which is 0 before layout.
     */
    public int getContentSize() {
        return container.getHeight();
    }

    public void pullToRefresh() {
        loadingText.setText(pullLabel);
    }

    public void releaseToRefresh() {
        loadingText.setText(releaseLabel);
    }

    public void refreshing() {
        loadingText.setText(refreshingLabel);
    }

    public void reset() {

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
