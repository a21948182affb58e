/*
 * Stand-in for the Alipay SDK's PayTask (billing; no registry serves the Alipay SDK).
 * There is no Alipay client to pay with, so every payment answers "cancelled by the user"
 * (resultStatus 6001) unless a test sets another status.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }

    /** For tests only. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }
}
