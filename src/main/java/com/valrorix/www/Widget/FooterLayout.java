/*
 * Only passes the context to RefreshFooterLayout's constructor and adds nothing.
 */
package com.valrorix.www.Widget;

import android.content.Context;

/**
 * 上拉加载的底部，与RefreshFooterLayout相同
 */
public class FooterLayout extends RefreshFooterLayout {

    public FooterLayout(Context context) {
        super(context);
    }
}
