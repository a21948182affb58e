/*
 * Encodes text as UTF-8 and then Base64; NO_WRAP keeps the output on one line.
 */
package com.prinetec.www.codes.utils.tools.other;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 编码(UTF-8)
 */
public class Base64utils {

    public static String encode(String s) {
        return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
