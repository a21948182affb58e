/*
 * Asks the evaluation activity to fetch its data, then tells the evaluation list view that loading
 * has completed.
 */
package com.valrorix.www.Activity.Center;

/**
 * 我的评价加载更多刷新程序
 */
class MyEvaluationRefreshRunnable implements Runnable {
    final CenterMyEvaluationActivity activity;

    MyEvaluationRefreshRunnable(CenterMyEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getData();
        activity.evaluationListView.loadComplete();
    }
}
