/*
 * Carries a text content and a QR code string; both are read-only and stay null until filled by
 * reflection.
 */
package com.valrorix.www.Entity.Center.OnePro;

/**
 * 我的二维码内容
 */
public class OneProErCode {
    private String content;
    private String qr_code;

    public String getContent() {
        return content;
    }

    public String getQr_code() {
        return qr_code;
    }
}
