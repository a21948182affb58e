/*
 * Single-method callback that hands the implementer one boolean state.
 */
package com.prinetec.www.codes.port;

/**
 * 加载成功或失败之后的接口
 */

public interface BalanceDialogInterface {
    void returnBalanceDialogInterface(boolean state);
}
