package com.valrorix.www.Activity.Center;

/**
 * Reloads the coupon list for the activity's current ticketType, then tells the list view its load
 * has finished.
 */
class RefreshCouponsRunnable implements Runnable {

    final CenterMyCouponsActivity activity;

    RefreshCouponsRunnable(CenterMyCouponsActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.getTicket(activity.ticketType);
        activity.ticketListView.loadComplete();
    }
}
