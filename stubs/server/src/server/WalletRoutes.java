// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the wallet: pay password, balance and top-ups, the balance statement, gold beans, coupons, sign-in.
package server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.money;
import static server.Route.need;

final class WalletRoutes {
    static void addTo(Map<String, Route> r) {
        PayRoutes.addTo(r);
        r.put("balance/send-yzm", WalletRoutes::sendYzm);
        r.put("balance/check-yzm", WalletRoutes::checkYzm);
        r.put("balance/update-pay-pass", WalletRoutes::updatePayPass);
        r.put("balance/check-pay-pass", WalletRoutes::checkPayPass);
        r.put("balance/fund-my", WalletRoutes::fundMy);
        r.put("balance/fund-charge", WalletRoutes::fundCharge);
        r.put("balance/fund-index", WalletRoutes::fundIndex);
        r.put("balance/fund-info", WalletRoutes::fundInfo);
        r.put("user/kindoa", WalletRoutes::kindoa);
        r.put("user/voucher-list", WalletRoutes::voucherList);
        r.put("user/user-sign", WalletRoutes::userSign);
        r.put("user/sign-list", WalletRoutes::signList);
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

    /** A number as the tier texts show it: "100", "12.5". */
    private static String plain(double v) {
        return new BigDecimal(money(v)).stripTrailingZeros().toPlainString();
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    // MyBalance.DataBean: balance and the top-up tiers {money, recharge_activity_id, type, voucher_money}.
    static Object fundMy(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        List<Object> list = new ArrayList<>();
        for (Wallet.Tier t : s.wallet.tiers)
            list.add(data("money", plain(t.money), "recharge_activity_id", t.id, "type", t.type, "voucher_money", plain(t.bonus)));
        return data("balance", money(a.balance), "list", list);
    }

    // BalanceAdd.DataBean: {isSuccess "T", data {orderID, orderSn, total, mGoodName, mGoodDesc}}; records an
    // unpaid top-up of balanceMoney, with the bonus money of the tier (rechargeActivityId) it reaches.
    static Object fundCharge(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        double amount;
        try {
            amount = Double.parseDouble(need(p, "balanceMoney"));
        } catch (NumberFormatException e) {
            throw new ApiError("充值金额不正确");
        }
        if (amount <= 0) throw new ApiError("充值金额不正确");
        String payType = need(p, "payType");
        if (!Arrays.asList("1", "2", "6").contains(payType)) throw new ApiError("不支持的支付方式");
        Wallet.Charge c = new Wallet.Charge();
        // The top-up's id is its serial number (流水号), which the success screen shows as orderID.
        c.id = c.sn = "CZ" + now("yyyyMMddHHmmss") + String.format("%03d", s.wallet.charges.size() + 1);
        c.mobile = a.mobile;
        c.payType = payType;
        c.time = now("yyyy-MM-dd HH:mm:ss");
        c.amount = amount;
        c.tier = "0";
        for (Wallet.Tier t : s.wallet.tiers)
            if (t.id.equals(p.get("rechargeActivityId")) && amount >= t.money) {
                c.tier = t.id;
                if ("2".equals(t.type)) c.bonus = t.bonus;
            }
        s.wallet.charges.add(c);
        String desc = p.containsKey("explain") ? p.get("explain") : "充值" + plain(amount) + "元";
        return data("isSuccess", "T", "data", data("orderID", c.id, "orderSn", c.sn, "total", money(amount),
                "mGoodName", "余额充值", "mGoodDesc", desc));
    }

    /** One line of the balance statement: a paid top-up or the balance part of an order. */
    static class Fund {
        String id, name, time, sn, payType, note;
        double paid, change, after;
    }

    /** The account's fund records, oldest first, each with the balance after it. */
    static List<Fund> funds(Store s, Store.Account a) {
        List<Fund> list = new ArrayList<>();
        for (Wallet.Charge c : s.wallet.charges) {
            if (!c.mobile.equals(a.mobile) || !c.paid) continue;
            Fund f = new Fund();
            f.id = c.id;
            f.name = "余额充值";
            f.time = c.time;
            f.sn = c.sn;
            f.payType = PAY_TYPES.getOrDefault(c.payType, c.payType);
            f.paid = c.amount;
            f.change = c.amount + c.bonus;
            f.note = "充值" + plain(c.amount) + "元" + (c.bonus > 0 ? "，赠送" + plain(c.bonus) + "元" : "");
            list.add(f);
        }
        for (Store.Order o : s.orders) {
            if (!a.mobile.equals(o.mobile) || o.balance <= 0) continue;
            Fund f = new Fund();
            f.id = o.id;
            f.name = "订单支付";
            f.time = o.time;
            f.sn = o.sn;
            f.payType = "余额支付";
            f.paid = o.orderAmount();
            f.change = -o.balance;
            f.note = "订单" + o.sn;
            list.add(f);
        }
        list.sort(Comparator.comparing((Fund f) -> f.time));
        double after = a.balance;
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).after = after;
            after -= list.get(i).change;
        }
        return list;
    }

    static final Map<String, String> PAY_TYPES = new java.util.HashMap<>();
    static {
        PAY_TYPES.put("1", "银联支付");
        PAY_TYPES.put("2", "支付宝支付");
        PAY_TYPES.put("6", "微信支付");
    }

    private static int number(Map<String, String> p, String key, int dflt) throws ApiError {
        try {
            return p.containsKey(key) ? Integer.parseInt(p.get(key)) : dflt;
        } catch (NumberFormatException e) {
            throw new ApiError("参数格式不正确：" + key);
        }
    }

    /** Rows page (1-based) of size out of all, or an empty list past the end. */
    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + size, all.size()));
    }

    // BalanceListBean.DataBean list: newest first; type "1" money in, "2" money out, none or "" all.
    static Object fundIndex(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        String type = p.getOrDefault("type", "");
        List<Fund> all = funds(s, a);
        Collections.reverse(all);
        List<Object> rows = new ArrayList<>();
        for (Fund f : all) {
            if (type.equals("1") && f.change < 0 || type.equals("2") && f.change > 0) continue;
            rows.add(data("records_id", f.id, "name", f.name, "date", f.time, "real_pay_money", money(f.paid),
                    "change_money", (f.change > 0 ? "+" : "-") + money(Math.abs(f.change))));
        }
        return page(rows, number(p, "page", 1), number(p, "pagesize", 10));
    }

    // BalanceDetail.DataBean of one fund record (recordsId).
    static Object fundInfo(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        String id = need(p, "recordsId");
        for (Fund f : funds(s, a))
            if (f.id.equals(id))
                return data("trade_no", f.sn, "pay_type", f.payType, "real_pay_money", money(f.paid),
                        "records_time", f.time, "balance", money(f.after), "note", f.note);
        throw new ApiError("记录不存在");
    }

    // MybeanData {getBeanList [{getTime, getNumber, getType, getStatus}]} for type 1 (beans got),
    // ConsumeBeanData {consumeBeanList [{consumeTime, consumeNumber, consumeType, consumeStatus}]} for 2 (spent).
    static Object kindoa(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        boolean got = !"2".equals(need(p, "type"));
        String k = got ? "get" : "consume";
        List<Object> rows = new ArrayList<>();
        for (int i = s.wallet.beans.size() - 1; i >= 0; i--) {
            Wallet.BeanRecord b = s.wallet.beans.get(i);
            if (!b.mobile.equals(mobile) || (b.number > 0) != got) continue;
            rows.add(data(k + "Time", b.time, k + "Number", String.valueOf(Math.abs(b.number)), k + "Type", b.title, k + "Status", "1"));
        }
        return data(got ? "getBeanList" : "consumeBeanList", page(rows, number(p, "page", 1), number(p, "pageSize", 10)));
    }

    // MyTicketsData {couponList} for type 1 (unused, not past endDate), MyTickestsNoData {getBeanList}
    // for 2 (past endDate); rows {price, priceRange, source, startTime, endTime}.
    static Object voucherList(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        boolean usable = !"2".equals(need(p, "type"));
        String today = LocalDate.now().toString();
        List<Object> rows = new ArrayList<>();
        for (Store.Coupon c : s.coupons) {
            if (!c.mobile.equals(mobile)) continue;
            boolean expired = c.endDate.compareTo(today) < 0;
            if (usable ? expired || c.used : !expired) continue;
            rows.add(data("price", plain(c.price), "priceRange", plain(c.minAmount), "source", c.source,
                    "startTime", c.startDate, "endTime", c.endDate));
        }
        return data(usable ? "couponList" : "getBeanList", page(rows, number(p, "page", 1), number(p, "pageSize", 10)));
    }

    // TodaySignData: isSign 1 signed now (beans added), 2 already signed today.
    static Object userSign(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        if (!s.wallet.signs.add(a.mobile + "/" + LocalDate.now())) return data("isSign", 2);
        a.beans += s.wallet.signBeans;
        Wallet.BeanRecord b = new Wallet.BeanRecord();
        b.mobile = a.mobile;
        b.time = now("yyyy-MM-dd HH:mm:ss");
        b.title = "签到赠送";
        b.number = s.wallet.signBeans;
        s.wallet.beans.add(b);
        return data("isSign", 1);
    }

    // SignInData {count, signList [{signDay, userType}]}: the signed days of timeStamp's month
    // ("yyyy-M-d", or Unix seconds of a month's first day as DataUtils.getTimeStamp gives).
    static Object signList(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s), stamp = need(p, "timeStamp");
        LocalDate month;
        try {
            if (stamp.matches("\\d+")) {
                month = java.time.Instant.ofEpochSecond(Long.parseLong(stamp)).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            } else {
                String[] ymd = stamp.split("-");
                month = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), 1);
            }
        } catch (RuntimeException e) {
            throw new ApiError("日期格式不正确");
        }
        List<Object> days = new ArrayList<>();
        for (int d = 1; d <= month.lengthOfMonth(); d++)
            if (s.wallet.signs.contains(mobile + "/" + month.withDayOfMonth(d))) days.add(data("signDay", d, "userType", 1));
        return data("count", days.size(), "signList", days);
    }
}
