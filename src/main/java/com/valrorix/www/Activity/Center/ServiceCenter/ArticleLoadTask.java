/*
 * Receives article data from an HTTP request and passes it to the service-center activity, or
 * resets that activity's article index to 0 when the reply's count is 0.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.valrorix.www.Entity.Center.Message.ArticleData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ArticleLoadTask
    extends JGHttpAsyncTask<ArticleData>
{

    final CenterServiceCenterActivity activity;

    ArticleLoadTask(CenterServiceCenterActivity host, String route, Context context, boolean global, boolean init, Class... classes)
    {
        super(route, context, global, init, classes);
        activity = host;
    }

    @Override
    public void postExecute(ArticleData data)
    {
        // Any non-zero count, even a negative one, goes to setArt.
        if(data.getCount() != 0)
        {
            activity.setArt(data);
        } else
        {
            activity.articleIndex = 0;
        }
    }
}
