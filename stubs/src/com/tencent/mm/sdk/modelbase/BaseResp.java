/*
 * Stand-in for the WeChat SDK's response base class (billing/sign-in; no registry serves the
 * WeChat SDK). errCode 0 is success, -2 cancelled by the user.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
