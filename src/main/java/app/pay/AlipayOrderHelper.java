/*
 * Builds the client-side pieces of a mobile Alipay payment request. The first piece is an order
 * string of quoted key=value pairs joined by &. The second is a merchant trade number made from
 * the date, the clock and a random int. The third is an RSA signature over a given string, made
 * through RsaSigner. Callers supply the trade number, subject, body and price to getOrderInfoPri,
 * then take the signature and the sign type pair from sign and getSignType.
 */
package app.pay;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 支付宝支付工具类
 */
public class AlipayOrderHelper {
    private Context context;

    // 商户PID 商家签约拿到的PID
    public static final String partnerId = "YOUR_PARTNER_ID";
    //商户收款账号 签约商户的支付宝账号
    public static final String sellerEmail = "pay@merchant.example";
    //服务器异步通知页面路径
    public static final String notifyUrl = "http://api.merchant.example/paynotify/alipay-notify";

    // 商户私钥
    public static final String privateKey = "";
    // 支付宝公钥
    public static final String publicKey = "";
    public static final int sdkPayFlag = 1001;

    public AlipayOrderHelper(Context context) {
        this.context = context;
    }

    /**
     * Values are inserted verbatim between double quotes, so a value containing a quote or &
     * changes the pair layout, and a null argument appears as the text null.
     */
    public String getOrderInfoPri(String outTradeNo, String subject, String body, String price) {

        String orderInfo = getOrderInfo(outTradeNo, subject, body, price);

        return orderInfo;
    }

    /**
     * create the order info. 创建订单信息
     */
    private String getOrderInfo(String outTradeNo, String subject, String body, String price) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + partnerId + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + sellerEmail + "\"";

        //(商品订单号)生成订单编号
        orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间，30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // The result holds twelve pairs in fixed order, the first without a leading &; for example
        // outTradeNo 123 and price 0.01 give ...&out_trade_no="123"...&total_fee="0.01"... and the
        // sign and sign_type pairs are not part of it.
        return orderInfo;
    }

    /**
     * get the out_trade_no for an order. 生成商户订单号
     */
    public String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        // Keeps only the last five digits of the millisecond clock, e.g. a clock string ending in
        // 12345 gives 12345, so two calls within the same moment can share this part.
        String keyString = String.valueOf(System.currentTimeMillis());
        String substring = keyString.substring(keyString.length() - 5, keyString.length());
        Log.i("-----------valueOf--", "----" + keyString + "----" + substring);

        Random r = new Random();
        // nextInt can be negative, so the appended part may begin with a minus sign, e.g. date
        // text + 12345 + -987654321.
        key = key + substring + r.nextInt();
        Log.i("-----------key--", "----" + key);
        // Keeps 8 date characters, 5 clock digits and the first 5 characters of the random int; if
        // the random int is shorter than five characters (e.g. 42), the joined text is under 18
        // long and substring throws StringIndexOutOfBoundsException.
        key = key.substring(0, 18);
        key = key.replaceAll("-", "0");//将字符串中的-字符转换为0字符
        return key;
    }

    /**
     * 签名字符串
     *
     * @param content 需要签名的字符串
     * @return 签名结果
     */
    public String sign(String content) {
        // Signs with this class's privateKey constant; the result is null whenever RsaSigner hits
        // any error, since it swallows exceptions.
        return RsaSigner.sign(content, privateKey);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // Returned as a complete quoted pair, ready to append, unlike the bare values
        // getOrderInfoPri takes.
        return "sign_type=\"RSA\"";
    }
}
