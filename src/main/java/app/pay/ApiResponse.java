/*
 * Plain holder for a server reply: a success flag, code, message text and server time, all kept as
 * strings, plus a nested SignData carrying a single sign string. Values pass through paired
 * setters and getters with no checks or conversion, so any field never set reads back as null.
 */
package app.pay;

/**
 * Api 响应类
 */
public class ApiResponse {
    private String isSuccess;

    private SignData data;

    private String code;

    private String essage;

    private String serverTime;

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setData(SignData data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEssage(String essage) {
        this.essage = essage;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getIsSuccess() {
        return this.isSuccess;
    }

    public SignData getData() {
        return this.data;
    }

    public String getCode() {
        return this.code;
    }

    public String getEssage() {
        return this.essage;
    }

    public String getServerTime() {
        return this.serverTime;
    }


    /**
     * Static nested, so it can be created without an enclosing ApiResponse instance.
     */
    public static class SignData {

        private String sign;

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSign() {
            return this.sign;
        }

    }

}
