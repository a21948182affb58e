/*
 * Holds version-check fields. status is an int, so if it is never filled it reads 0 rather than
 * null, while the other three strings read null.
 */
package com.valrorix.www.Entity.Center;

/**
 * 版本检测结果：status 1 有新版本，0 已是最新
 */
public class UpdataData {
    private int status;
    private String remarks;
    private String upgradeURL;
    private String activityOff;

    public int getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUpgradeURL() {
        return upgradeURL;
    }

    public String getActivityOff() {
        return activityOff;
    }
}
