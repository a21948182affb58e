// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the user's own figures: unread messages, the personal page, the push registration id.
package server;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.money;
import static server.Route.need;

final class UserRoutes {
    /** Order codes (app.data.OrderDictionary) counted as 待付款, 待收货, and done (待评价 until evaluated). */
    static final List<String> PENDING_PAYMENT = Arrays.asList("0", "1"),
            WAITING_RECEIVING = Arrays.asList("2", "3", "4", "6", "7", "18"), DONE = Arrays.asList("5", "8");

    static void addTo(Map<String, Route> r) {
        r.put("user/no-reade-message", UserRoutes::noReadMessage);
        r.put("user/personal", UserRoutes::personal);
        r.put("activity/app-share", UserRoutes::appShare);
    }

    // Recommend.DataEntity: num (a String); "0" for an anonymous session, as the home screen reads it.
    static Object noReadMessage(Map<String, String> p, Store s) {
        String mobile = s.sessionMobile(p.get("jsessionId"));
        return data("num", String.valueOf(mobile == null ? 0 : unread(s, mobile)));
    }

    static int unread(Store s, String mobile) {
        int n = 0;
        for (Store.Message m : s.messages) if (m.mobile.equals(mobile) && !m.read) n++;
        return n;
    }

    // CenterPersonalData (and oauthAPP for WeiXinAccreditActivity's BangDingStateBean).
    static Object personal(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        if (p.containsKey("pushMask")) a.pushMask = p.get("pushMask");
        long pending = 0, receiving = 0, noEvaluated = 0;
        for (Store.Order o : s.orders) {
            if (!o.mobile.equals(a.mobile)) continue;
            if (PENDING_PAYMENT.contains(o.status)) pending++;
            else if (WAITING_RECEIVING.contains(o.status)) receiving++;
            else if (DONE.contains(o.status) && !o.evaluated) noEvaluated++;
        }
        return data("userName", a.name, "mobile", a.mobile, "balance", money(a.balance),
                "myBeen", String.valueOf(a.beans), "myCopon", String.valueOf(usableCoupons(s, a.mobile)),
                "headUrl", a.headUrl == null ? "" : a.headUrl, "isDistributor", a.distributor,
                "isCountyStation", a.countyStationId, "isPromoter", a.promoterId,
                "prom_phone", a.referrer == null ? "" : a.referrer,
                "orderList", data("pendingPayment", pending, "WaitingReceiving", receiving, "noEvaluated", noEvaluated),
                "isExpert", a.expert, "promStatus", a.promStatus,
                "oauthAPP", a.wechatOpenId == null || a.wechatOpenId.isEmpty() ? "0" : "1");
    }

    /** Unused coupons not past their end date (yyyy-MM-dd). */
    static int usableCoupons(Store s, String mobile) {
        String today = LocalDate.now().toString();
        int n = 0;
        for (Store.Coupon c : s.coupons) if (c.mobile.equals(mobile) && !c.used && c.endDate.compareTo(today) >= 0) n++;
        return n;
    }

    // ShareApp: no fields read. Records the push registration id (JPush) of the session's user.
    static Object appShare(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        a.pushMask = need(p, "pushMask");
        return data();
    }
}
