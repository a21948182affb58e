/*
 * Loads articles for CenterMyOnePromotersActivity. A response with a non-zero count is passed to
 * setArt, while a count of zero resets the activity's articleIndex to 0 and shows nothing new.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;

import com.valrorix.www.Entity.Center.Message.ArticleData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MyOnePromotersArticleTask extends JGHttpAsyncTask<ArticleData> {
	final CenterMyOnePromotersActivity activity;

	MyOnePromotersArticleTask(
			CenterMyOnePromotersActivity activity,
			String route, Context context, boolean global, boolean init, Class... classes) {
		super(route, context, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(ArticleData data) {
		if (data.getCount() != 0) {
			activity.setArt(data);
		} else {
			activity.articleIndex = 0;
		}
	}
}
