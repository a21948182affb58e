/*
 * Only passes the context to RefreshHeaderLayout's constructor and adds nothing.
 */
package com.valrorix.www.Widget;

import android.content.Context;

/**
 * 下拉刷新的头部，与RefreshHeaderLayout相同
 */
public class HeaderLayout extends RefreshHeaderLayout {

    public HeaderLayout(Context context) {
        super(context);
    }
}
