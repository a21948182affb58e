/*
 * Signs a UTF-8 string with SHA1-with-RSA using a Base64 PKCS#8 private key and returns the
 * signature as one-line Base64, or null on any failure.
 */
package app.pay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝签名工具
 */

public class RsaSigner {
    private static final String keyAlgorithm = "RSA";
    private static final String signAlgorithm = "SHA1WithRSA";
    private static final String charset = "UTF-8";

    /**
     * 签名字符串
     *
     * @param content    待签名字符串
     * @param privateKey Base64编码的PKCS8私钥
     * @return 签名后的字符串，失败时为null
     */
    public static String sign(String content, String privateKey) {
        String sign = null;
        try {
            // NO_WRAP means the key text is read as Base64 without expected line breaks; text that
            // fails to decode or parse throws into the catch below.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64.decode(privateKey, Base64.NO_WRAP));
            KeyFactory keyf = KeyFactory.getInstance(keyAlgorithm);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            Signature signature = Signature.getInstance(signAlgorithm);

            signature.initSign(priKey);
            signature.update(content.getBytes(charset));

            byte[] signed = signature.sign();

            // NO_WRAP keeps the signature on one line so it can be appended inside a single
            // request string.
            sign = Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, including a bad key or null content, is printed and swallowed, so
            // callers receive null instead of an exception.
            e.printStackTrace();
        }
        return sign;
    }
}
