/*
 * Stand-in for the pull-to-refresh library's LoadingLayoutBase (no registry serves the variant the
 * app uses): the header/footer view that a PullToRefreshBase shows while it is pulled.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class LoadingLayoutBase extends FrameLayout {

    public LoadingLayoutBase(Context context) {
        super(context);
    }

    /** Height the pull must reach before a release refreshes. */
    public abstract int getContentSize();

    public abstract void pullToRefresh();

    public abstract void releaseToRefresh();

    public abstract void refreshing();

    public abstract void reset();

    /** scaleOfLayout: pulled distance / content size. */
    public abstract void onPull(float scaleOfLayout);

    public abstract void setPullLabel(CharSequence pullLabel);

    public abstract void setRefreshingLabel(CharSequence refreshingLabel);

    public abstract void setReleaseLabel(CharSequence releaseLabel);
}
