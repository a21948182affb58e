// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// payment: the Alipay order signature and the WeChat prepay fields, for a top-up or an order.
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static server.Route.data;
import static server.Route.money;
import static server.Route.need;

final class PayRoutes {
    /** Stand-in merchant key and ids (no real merchant account). */
    static final String KEY = "stand-in-merchant-key", WX_APP_ID = "YOUR_WECHAT_APP_ID", WX_PARTNER = "1900000109";

    static void addTo(Map<String, Route> r) {
        r.put("payment/ali-sign", PayRoutes::aliSign);
        r.put("payment/wx-payment", PayRoutes::wxPayment);
    }

    /**
     * What orderId pays, as {sn, amount}: an unpaid top-up of the wallet (balance/fund-charge's orderID),
     * or an order of Store.orders by its id, awaiting payment, for what is left after the balance part.
     */
    static Object[] payee(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s), orderId = need(p, "orderId");
        Wallet.Charge c = s.wallet.charge(orderId);
        if (c != null && c.mobile.equals(mobile)) {
            if (c.paid) throw new ApiError("该充值已支付");
            return new Object[]{c.sn, c.amount};
        }
        for (Store.Order o : s.orders) {
            if (!o.id.equals(orderId) || !(mobile.equals(o.mobile) || mobile.equals(o.placedBy))) continue;
            if (!UserRoutes.PENDING_PAYMENT.contains(o.status)) throw new ApiError("该订单不是待付款订单");
            return new Object[]{o.sn, o.toPay()};
        }
        throw new ApiError("订单不存在");
    }

    // ApiResponse.SignData: sign, the Base64 HMAC-SHA1 of the order string str for what orderId pays.
    static Object aliSign(Map<String, String> p, Store s) throws ApiError {
        Object[] payee = payee(p, s);
        String str = need(p, "str");
        if (!str.contains("\"" + payee[0] + "\"") && !str.contains("\"" + p.get("orderId") + "\""))
            throw new ApiError("订单信息与订单不符");
        return data("sign", Base64.getEncoder().encodeToString(hmac(str)));
    }

    // WeChatPayBean.PayData: sign {appid, noncestr, partnerid, prepayid, sign, timestamp, wxpackage}.
    static Object wxPayment(Map<String, String> p, Store s) throws ApiError {
        Object[] payee = payee(p, s);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> f = new TreeMap<>();
        f.put("appid", WX_APP_ID);
        f.put("partnerid", WX_PARTNER);
        f.put("prepayid", "wx" + StubServer.md5(payee[0] + "/" + money((Double) payee[1])).substring(0, 24));
        f.put("noncestr", StubServer.md5(timestamp + payee[0]).substring(0, 16));
        f.put("timestamp", timestamp);
        f.put("package", "Sign=WXPay");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : f.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        String sign = StubServer.md5(sb + "key=" + KEY).toUpperCase();
        return data("sign", data("appid", f.get("appid"), "noncestr", f.get("noncestr"), "partnerid", f.get("partnerid"),
                "prepayid", f.get("prepayid"), "sign", sign, "timestamp", timestamp, "wxpackage", f.get("package")));
    }

    private static byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
