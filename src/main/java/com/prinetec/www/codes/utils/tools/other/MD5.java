/*
 * Computes the MD5 digest of a string's bytes and renders it as lowercase hexadecimal, using UTF-8
 * unless another charset is given.
 */
package com.prinetec.www.codes.utils.tools.other;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class MD5 {
    //默认编码集
    private static String DEFAULT_CHARSET = "UTF-8";
    /**
     * MD5加密
     *
     * @param sourceStr 需要加密的内容
     * @return 返回加密后的字符串
     */
    public static String Md5(String sourceStr) {
        return Md5(sourceStr,DEFAULT_CHARSET);
    }

    /**
     * 用MD5算法加密字符串
     *
     * @param sourceStr 需要加密的字符串
     * @param charset   编码集
     * @return MD5加密后的字符串
     */
    public static String Md5(String sourceStr, String charset) {
        String result = null;
        try {

            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sourceStr.getBytes(charset));
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so negatives are shifted into 0 to 255; for example -1
                // becomes 255 and prints as ff.
                i = b[offset];
                if (i < 0)
                    i += 256;
                // Values below 16 give one hex digit, so a leading zero keeps each byte at two
                // characters, e.g. 10 gives 0a, for 32 characters in all.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void main(String[] args) {

    }
}
