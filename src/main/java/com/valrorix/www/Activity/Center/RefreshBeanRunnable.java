package com.valrorix.www.Activity.Center;

/**
 * Reloads the bean list for the activity's current dataType, then tells the list view its load has
 * finished.
 */
class RefreshBeanRunnable implements Runnable {

    final CenterMyBeanActivity activity;

    RefreshBeanRunnable(CenterMyBeanActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.getData(activity.dataType);
        activity.beanListView.loadComplete();
    }
}
