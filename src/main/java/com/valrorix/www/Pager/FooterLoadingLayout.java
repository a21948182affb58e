/*
 * Footer indicator for a pull-to-refresh list. It inflates its own layout and reacts to the
 * library's state calls only by changing the text of one label. The pull, release and refreshing
 * texts start from string resources and can be replaced through the setters. A replaced text is
 * shown at the next matching state call, not at once.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;
import com.valrorix.www.nsyh001project.R;

public class FooterLoadingLayout extends LoadingLayoutBase {

	private final FrameLayout loadingView;
	private final TextView loadingText;

	private CharSequence pullLabel;
	private CharSequence releaseLabel;
	private CharSequence refreshingLabel;

	public FooterLoadingLayout(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.home_footer_loading, this);

		loadingView = (FrameLayout) findViewById(R.id.loading_view);

		loadingText = (TextView) loadingView.findViewById(R.id.loading_text);
		
		//往上移
		((FrameLayout.LayoutParams)loadingView.getLayoutParams()).gravity = Gravity.TOP;

		pullLabel = context.getString(R.string.home_pulltop_label);
		releaseLabel = context.getString(R.string.home_release_label);
		refreshingLabel = context.getString(R.string.home_refreshing_label);
		// reset is empty, so the label shows whatever text the layout gives it until the first
		// state call.
		reset();
	}

	@Override
	public int getContentSize() {
		// Reports the loading view's current height, which is 0 until that view has been laid out.
		return loadingView.getHeight();
	}

	@Override
	public void pullToRefresh() {
		loadingText.setText(pullLabel);

	}

	@Override
	public void releaseToRefresh() {
		loadingText.setText(releaseLabel);
	}

	@Override
	public void onPull(float scale) {

	}

	@Override
	public void refreshing() {
		loadingText.setText(refreshingLabel);
	}

	@Override
	public void reset() {
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		this.pullLabel = pullLabel;
		
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		this.releaseLabel = releaseLabel;
	}
}
