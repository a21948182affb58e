/*
 * Stand-in for the WeChat SDK's request base class (billing/sign-in; no registry serves the
 * WeChat SDK).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
