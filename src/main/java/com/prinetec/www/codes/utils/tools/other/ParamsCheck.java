package com.prinetec.www.codes.utils.tools.other;

import android.widget.EditText;

/**
 * 参数检测
 */
public class ParamsCheck {
    /**
     * 检测是否为空
     *
     * @param str
     * @return
     */
    public static boolean isNull(String str) {
        return str == null || str.length() <= 0;
    }
    /**
     * 检测字节数组是否为空
     *
     * @param data
     * @return
     */
    public static boolean isNull(byte[] data) {
        return data == null || data.length <= 0;
    }

    /**
     * 检测是否为空
     *
     * @param editText
     * @return
     */
    public static boolean isNull(EditText editText) {
        // Text made only of spaces counts as non-empty, because nothing is trimmed.
        return editText == null || editText.getText().toString().length() <= 0;
    }

    /**
     * Overloads are chosen at compile time, so a String typed as Object only gets this null check.
     */
    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * 检测log对象是否==
     *
     * @param logUid1
     * @param logUid2
     * @param check   检测是否为空
     * @return
     */
    public static boolean isEquals(String logUid1, String logUid2, boolean check) {


        // Two nulls are equal only when check is true. A single null is never equal. Otherwise
        // String.equals decides.
        return check && logUid1 == null && logUid2 == null ? true : ((logUid1 == null || logUid2 == null) ? false : logUid1.equals(logUid2));
    }
}
