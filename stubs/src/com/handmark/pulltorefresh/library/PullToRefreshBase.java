/*
 * Stand-in for the pull-to-refresh library (no registry serves the variant the app uses, with
 * LoadingLayoutBase and setHeaderLayout/setFooterLayout): a vertical layout of header,
 * refreshable view and footer. Pulling down at the top (or up at the end, with
 * OnRefreshListener2) past the header's size and releasing calls the listener; the screen calls
 * onRefreshComplete when its load is done.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private LoadingLayoutBase header, footer;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    /**
     * Scrolling while refreshing starts enabled here; the library starts it disabled, so touches
     * during a refresh are blocked until setScrollingWhileRefreshingEnabled(true).
     */
    private boolean ready, refreshing, scrollingWhileRefreshing = true;
    private int pulling; // 1 down (header), -1 up (footer), 0 none
    private float downY;
    private final int touchSlop;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        // Every refreshable view is left without an id here, where the library gives each kind an
        // id of its own.
        refreshableView.setId(View.NO_ID);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The default header and footer here are one line of fixed text; the library's own default
        // layouts also show an indicator image.
        setHeaderLayout(new TextLoadingLayout(context, "下拉刷新", "释放立即刷新"));
        setFooterLayout(new TextLoadingLayout(context, "上拉加载更多", "释放加载更多"));
        ready = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    /** Children declared inside this view in XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (ready && refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setHeaderLayout(LoadingLayoutBase layout) {
        header = replace(header, layout, 0);
    }

    public void setFooterLayout(LoadingLayoutBase layout) {
        footer = replace(footer, layout, -1);
    }

    private LoadingLayoutBase replace(LoadingLayoutBase old, LoadingLayoutBase layout, int index) {
        if (old != null) {
            removeView(old);
        }
        layout.setVisibility(GONE);
        super.addView(layout, index, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        return layout;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshing = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
        // Both layouts vanish at once here; the library scrolls back with an animation.
        hide(header);
        hide(footer);
    }

    private void hide(LoadingLayoutBase layout) {
        layout.reset();
        layout.getLayoutParams().height = 0;
        layout.setVisibility(GONE);
        layout.requestLayout();
    }

    private int direction(float dy) {
        if (dy > touchSlop && !refreshableView.canScrollVertically(-1)) {
            return 1;
        }
        // Pulling up needs only an OnRefreshListener2 here; the library also requires a mode that
        // allows pulling from the end, which this stub lacks.
        if (dy < -touchSlop && listener2 != null && !refreshableView.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return !scrollingWhileRefreshing;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            pulling = direction(ev.getY() - downY);
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || pulling == 0) {
            return refreshing && !scrollingWhileRefreshing;
        }
        LoadingLayoutBase layout = pulling > 0 ? header : footer;
        int distance = (int) Math.max(0, (ev.getY() - downY) * pulling / 2);
        int size = Math.max(1, layout.getContentSize() > 0 ? layout.getContentSize() : touchSlop * 4);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            layout.setVisibility(VISIBLE);
            // The layout grows by its height here, where the library scrolls the whole view by the
            // pull instead.
            layout.getLayoutParams().height = distance;
            layout.requestLayout();
            layout.onPull(distance / (float) size);
            if (distance >= size) {
                layout.releaseToRefresh();
            } else {
                layout.pullToRefresh();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (distance >= size && ev.getAction() == MotionEvent.ACTION_UP) {
                refreshing = true;
                layout.refreshing();
                notifyRefresh(pulling);
            } else {
                hide(layout);
            }
            pulling = 0;
        }
        return true;
    }

    private void notifyRefresh(int direction) {
        if (listener2 != null) {
            if (direction > 0) {
                listener2.onPullDownToRefresh(this);
            } else {
                listener2.onPullUpToRefresh(this);
            }
        } else if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** The default header and footer: one line of text. */
    private static class TextLoadingLayout extends LoadingLayoutBase {
        private final TextView label;
        private CharSequence pullLabel, releaseLabel, refreshingLabel = "正在加载…";

        TextLoadingLayout(Context context, CharSequence pull, CharSequence release) {
            super(context);
            pullLabel = pull;
            releaseLabel = release;
            label = new TextView(context);
            label.setTextSize(14);
            label.setGravity(Gravity.CENTER);
            label.setText(pull);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public int getContentSize() {
            return (int) (48 * getResources().getDisplayMetrics().density);
        }

        public void pullToRefresh() {
            label.setText(pullLabel);
        }

        public void releaseToRefresh() {
            label.setText(releaseLabel);
        }

        public void refreshing() {
            label.setText(refreshingLabel);
        }

        public void reset() {
            label.setText(pullLabel);
        }

        public void onPull(float scaleOfLayout) {
        }

        public void setPullLabel(CharSequence pullLabel) {
            this.pullLabel = pullLabel;
        }

        public void setRefreshingLabel(CharSequence refreshingLabel) {
            this.refreshingLabel = refreshingLabel;
        }

        public void setReleaseLabel(CharSequence releaseLabel) {
            this.releaseLabel = releaseLabel;
        }
    }
}
