/*
 * Checks the network off the UI thread and posts the result as a message to the fragment's
 * refreshHandler.
 */
package com.valrorix.www.Fragment;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.other.BaseUtil;

/**
 * 加载下一页：有网络时通知首页加载(-1)，否则显示网络错误的底部(-3)
 */
class BackgroundRefreshThread extends Thread {

    private final TabHomeFragment fragment;

    BackgroundRefreshThread(TabHomeFragment tabHomeFragment) {
        super();
        fragment = tabHomeFragment;
    }

    @Override
    public void run() {
        Context context = fragment.getContext();
        // getContext returns null once the fragment is detached; in that case no message is sent.
        if (context == null) return;
        fragment.refreshHandler.sendEmptyMessage(BaseUtil.isOpenNetwork(context) ? -1 : -3);
    }
}
