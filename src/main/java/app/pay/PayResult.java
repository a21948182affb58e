/*
 * Parses a payment result string of the form key={value};… by splitting on semicolons and keeping
 * the resultStatus and result values.
 */
package app.pay;

import android.text.TextUtils;

/**
 * 支付宝支付结果，如 resultStatus={9000};memo={};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Null or empty input leaves both fields null, as does a missing key.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus={")) {
                resultStatus = getValue(param);
            } else if (param.startsWith("result={")) {
                result = getValue(param);
            }
        }
    }

    private static String getValue(String param) {
        // Takes the text between the first "={" and the last "}", so resultStatus={9000} gives
        // 9000.
        return param.substring(param.indexOf("={") + 2, param.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
