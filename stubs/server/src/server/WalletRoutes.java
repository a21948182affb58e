// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the wallet: pay password, balance and top-ups, the balance statement, gold beans, coupons, sign-in.
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import static server.Route.data;
import static server.Route.need;

final class WalletRoutes {
    static void addTo(Map<String, Route> r) {
        PayRoutes.addTo(r);
        r.put("balance/send-yzm", WalletRoutes::sendYzm);
        r.put("balance/check-yzm", WalletRoutes::checkYzm);
        r.put("balance/update-pay-pass", WalletRoutes::updatePayPass);
        r.put("balance/check-pay-pass", WalletRoutes::checkPayPass);
    }

    /** MobileCode.DataBean: isSuccess "T" or "F" (the app reads every answer of these four as data). */
    private static Object done(boolean ok) {
        return data("isSuccess", ok ? "T" : "F");
    }

    /** The logged-in account; the mobile the screen sends must be its own. */
    private static Store.Account own(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        if (!a.mobile.equals(need(p, "mobile"))) throw new ApiError("手机号与登录账号不符");
        return a;
    }

    // Sends an SMS code to the account's mobile (kept like member/message-code's, type "pay").
    static Object sendYzm(Map<String, String> p, Store s) throws ApiError {
        s.issueCode(own(p, s).mobile, "pay");
        return done(true);
    }

    // A right code allows one balance/update-pay-pass; a wrong one answers "F".
    static Object checkYzm(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = own(p, s);
        boolean ok = need(p, "yzm").equals(s.codes.get(a.mobile + "/pay"));
        if (ok) {
            s.codes.remove(a.mobile + "/pay");
            s.wallet.codeChecked.add(a.mobile);
        }
        return done(ok);
    }

    // payPass: the six digits Base64-encoded; needs a checked code first.
    static Object updatePayPass(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = own(p, s);
        String pass = payPass(p);
        if (!pass.matches("\\d{6}") || !s.wallet.codeChecked.remove(a.mobile)) return done(false);
        a.payPassword = pass;
        return done(true);
    }

    static Object checkPayPass(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = own(p, s);
        return done(a.payPassword != null && a.payPassword.equals(payPass(p)));
    }

    private static String payPass(Map<String, String> p) throws ApiError {
        try {
            return new String(Base64.getDecoder().decode(need(p, "payPass")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError("支付密码格式不正确");
        }
    }
}
