/*
 * Dialog callbacks; item clicks and long clicks report the item's index and its string.
 */
package com.prinetec.www.codes.port;

public interface JGDialogListListener {
    /**
     * 点击取消或者空白处
     */
    void onCancel();

    /**
     * 左侧按钮被点击
     */
    void onLeftBtnClick();

    void onListItemClick(int which, String string);

    void onListItemLongClick(int which, String string);

    /**
     * 右侧按钮被点击
     */
    void onRightBtnClick();
}
