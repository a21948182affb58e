// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the promoter and county-station figures: centre summary, QR code, members, promoters, orders under
// them, commissions computed from the members' paid orders and the rates, the station list.
// The app sends userId = its stored promoter id (type 2) or county-station id (type 1); a member's or
// promoter's own userId in the lists is its mobile.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.money;
import static server.Route.need;

final class DealerRoutes {
    /** Order codes (app.data.OrderDictionary): paid and waiting for shipment (待发货), shipped (已发货). */
    static final List<String> TO_SHIP = Arrays.asList("2", "3", "6"), SHIPPED = Arrays.asList("4", "7");

    static void addTo(Map<String, Route> r) {
        r.put("dealers/member-list", DealerRoutes::memberList);
        r.put("dealers/dealer-core", DealerRoutes::dealerCore);
        r.put("dealers/user-qr-code", DealerRoutes::userQrCode);
        r.put("dealers/county-order-list", DealerRoutes::countyOrderList);
        r.put("dealers/county-dealers", DealerRoutes::countyDealers);
        r.put("dealers/member-info", DealerRoutes::memberInfo);
        r.put("dealers/county-core-list", DealerRoutes::countyCoreList);
        r.put("dealers/commission-list", DealerRoutes::commissionList);
        r.put("dealers/commission-finance-list", DealerRoutes::commissionFinanceList);
    }

    // MemberListData: count, userList [{userId, userName, userAccount, addressInfomation}]; the members
    // of a promoter (type 2) or of a county station's promoters (type 1), searchKey (Base64) on name
    // or mobile, paged.
    static Object memberList(Map<String, String> p, Store s) throws ApiError {
        Route.login(p, s);
        int type = DealerData.num(p, "type", 1), id = Integer.parseInt(need(p, "userId"));
        return people(DealerData.members(s, type, id), p);
    }

    private static Map<String, Object> people(List<Store.Account> all, Map<String, String> p) {
        String key = p.containsKey("searchKey") ? DealerData.b64(p.get("searchKey")) : "";
        List<Object> rows = new ArrayList<>();
        for (Store.Account a : all) {
            if (!a.name.contains(key) && !a.mobile.contains(key)) continue;
            rows.add(data("userId", a.mobile, "userName", a.name, "userAccount", a.mobile,
                    "addressInfomation", a.address == null ? "" : a.address));
        }
        return data("count", rows.size(),
                "userList", DealerData.page(rows, DealerData.num(p, "page", 1), DealerData.num(p, "pageSize", 10)));
    }

    /** The commission record status (0 待确认, 1 已结算, 2 待结算, 3 已退款) of an order, null for none. */
    static String commissionStatus(Store.Order o) {
        switch (o.status) {
            case "2": case "3": case "4": case "6": case "7": case "9": return "2";
            case "5": case "8": return "1";
            case "14": case "15": case "16": case "17": return "3";
            case "18": return "0";
            default: return null;
        }
    }

    /** The commission an account earns as promoter (type 2) or county station (type 1) on an order. */
    static double commission(Store s, int type, Store.Order o) {
        return Math.round(o.orderAmount() * s.dealers.rates.get(type == 2 ? "promoter" : "county") * 100) / 100.0;
    }

    /** The role id the app sent (type 1 county, 2 promoter); type 3 (我的收益) is the session's own role. */
    private static int[] role(Map<String, String> p, Store s) throws ApiError {
        Store.Account me = s.account(Route.login(p, s));
        int type = DealerData.num(p, "type", 1);
        if (type == 3) {
            if (me.promoterId != 0 && me.promStatus == 1) return new int[] {2, me.promoterId};
            if (me.countyStationId != 0) return new int[] {1, me.countyStationId};
            throw ApiError.failure("暂无收益");
        }
        return new int[] {type, Integer.parseInt(need(p, "userId"))};
    }

    /** Commission records of a role: {order, status, money}, newest first. */
    private static List<Object[]> commissions(Store s, int type, int id) {
        List<Object[]> l = new ArrayList<>();
        for (Store.Order o : DealerData.ordersOf(s, DealerData.members(s, type, id))) {
            String st = commissionStatus(o);
            if (st != null) l.add(new Object[] {o, st, commission(s, type, o)});
        }
        return l;
    }

    private static double sum(List<Object[]> records, String status) {
        double sum = 0;
        for (Object[] r : records) if (status == null ? !r[1].equals("3") : r[1].equals(status)) sum += (Double) r[2];
        return sum;
    }

    // OneProCenterData: name, num (mobile), count (members of a promoter, promoters of a station),
    // commission (earned, refunds left out), finance (settled).
    static Object dealerCore(Map<String, String> p, Store s) throws ApiError {
        int[] role = role(p, s);
        Store.Account a = role[0] == 2 ? DealerData.promoter(s, role[1]) : DealerData.county(s, role[1]);
        if (a == null) throw new ApiError("没有该推广员或县站");
        int count = role[0] == 2 ? DealerData.members(s, 2, role[1]).size() : DealerData.promotersOf(s, role[1]).size();
        List<Object[]> records = commissions(s, role[0], role[1]);
        return data("name", a.name, "num", a.mobile, "count", count,
                "commission", money(sum(records, null)), "finance", money(sum(records, "1")));
    }

    // OneProErCode: content, qr_code (what the code encodes: the registration link with this promoter
    // as referrer).
    static Object userQrCode(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        if (a.promoterId == 0 || a.promStatus != 1) throw new ApiError("您还不是推广员");
        return data("content", "扫码注册，推荐人：" + a.name, "qr_code", "member/register?prom_phone=" + a.mobile);
    }

    // CenterOrderOneEntity.DataBean (userType 2, a promoter: backCount 待发货, deliveredCount 已发货) /
    // OrderListData (a county station: noPayCount 待发货, backCount 已发货): allCount and orderList
    // [{mongoId, userId, orderSn, status, payType, recevingUser, phone, delivery, address}] of the
    // members' orders; status 9 all, 8 待发货, 7 已发货; paged.
    static Object countyOrderList(Map<String, String> p, Store s) throws ApiError {
        Route.login(p, s);
        boolean promoter = "2".equals(p.get("userType"));
        List<Store.Order> all = DealerData.ordersOf(s,
                DealerData.members(s, promoter ? 2 : 1, Integer.parseInt(need(p, "userId"))));
        String status = need(p, "status");
        List<Object> rows = new ArrayList<>();
        int toShip = 0, shipped = 0;
        for (Store.Order o : all) {
            if (TO_SHIP.contains(o.status)) toShip++;
            if (SHIPPED.contains(o.status)) shipped++;
            if (status.equals("8") && !TO_SHIP.contains(o.status) || status.equals("7") && !SHIPPED.contains(o.status))
                continue;
            rows.add(data("mongoId", o.id, "userId", o.mobile, "orderSn", o.sn, "status", o.status,
                    "payType", o.payType, "recevingUser", o.contact, "phone", o.phone, "delivery", o.deliverType,
                    "address", o.address));
        }
        List<Object> page = DealerData.page(rows, DealerData.num(p, "page", 1), DealerData.num(p, "pageSize", 10));
        return promoter
                ? data("allCount", String.valueOf(all.size()), "backCount", String.valueOf(toShip),
                        "deliveredCount", String.valueOf(shipped), "orderList", page)
                : data("allCount", String.valueOf(all.size()), "noPayCount", String.valueOf(toShip),
                        "backCount", String.valueOf(shipped), "orderList", page);
    }

    /** Whose orders a request reads: the session's own, or member userId's for its promoter or station. */
    static String owner(Map<String, String> p, Store s) throws ApiError {
        Store.Account me = s.account(Route.login(p, s));
        Store.Account member = p.containsKey("userId") ? s.account(p.get("userId")) : null;
        if (member == null || member == me || member.promoter == 0) return me.mobile;
        Store.Account promoter = DealerData.promoter(s, member.promoter);
        if (member.promoter == me.promoterId
                || me.countyStationId != 0 && promoter != null && promoter.county == me.countyStationId)
            return member.mobile;
        throw new ApiError("不是您的会员的订单");
    }

    // ServiceOrderDetailData (order/change-order without a status, from the station's order detail):
    // ships a paid order of a member (to 4, 已发货) and answers its detail.
    static Object ship(Map<String, String> p, Store s) throws ApiError {
        Store.Order o = MyOrderRoutes.order(s, owner(p, s), need(p, "orderId"), null);
        if (!TO_SHIP.contains(o.status)) throw new ApiError("订单当前状态不能发货");
        o.status = "4";
        return MyOrderRoutes.orderDetails(p, s);
    }

    // MemberListData: the accepted promoters of a county station (userId), as member-list rows.
    static Object countyDealers(Map<String, String> p, Store s) throws ApiError {
        Route.login(p, s);
        return people(DealerData.promotersOf(s, Integer.parseInt(need(p, "userId"))), p);
    }

    // OneProDetailData (regTime, code, countryName (the village), contact, mobile, address, members, totalPerformance)
    // and MemberListData (count, userList: a promoter's members) of one account, userId = its mobile.
    static Object memberInfo(Map<String, String> p, Store s) throws ApiError {
        Route.login(p, s);
        Store.Account a = s.account(need(p, "userId"));
        if (a == null) throw new ApiError("没有该用户");
        boolean promoter = a.promoterId != 0 && a.promStatus == 1;
        List<Store.Account> members = promoter ? DealerData.members(s, 2, a.promoterId) : new ArrayList<Store.Account>();
        double performance = 0;
        List<Store.Account> whose = promoter ? members : Arrays.asList(a);
        for (Store.Order o : DealerData.ordersOf(s, whose)) if (commissionStatus(o) != null) performance += o.orderAmount();
        DealerData.Application app = s.dealers.applications.get(a.mobile);
        Map<String, Object> d = data("regTime", a.regTime == null ? "" : a.regTime,
                "code", promoter ? String.valueOf(a.promoterId) : "",
                "countryName", app == null ? "" : app.village, "contact", a.name, "mobile", a.mobile,
                "address", a.address == null ? "" : a.address, "members", String.valueOf(members.size()),
                "totalPerformance", money(performance));
        d.putAll(people(members, p));
        return d;
    }

    // ChangeCountryData: countyLlist [{userId (the station id), nickName}].
    static Object countyCoreList(Map<String, String> p, Store s) throws ApiError {
        Route.login(p, s);
        List<Object> l = new ArrayList<>();
        for (Store.Account a : s.accounts.values())
            if (a.countyStationId != 0) l.add(data("userId", String.valueOf(a.countyStationId), "nickName", a.name));
        return data("countyLlist", l);
    }

    // CommissionData: waitaccount (待结算 sum), commissionList [{orderNo, commissionStatus, commissionDate,
    // orderPrice, commissionMoney}]; status filter 10 all, 1 待结算, 2 已结算; paged.
    static Object commissionList(Map<String, String> p, Store s) throws ApiError {
        int[] role = role(p, s);
        List<Object[]> records = commissions(s, role[0], role[1]);
        String want = filter(DealerData.num(p, "status", 10));
        List<Object> rows = new ArrayList<>();
        for (Object[] r : records) if (want == null || want.equals(r[1])) rows.add(record(r));
        return data("waitaccount", money(sum(records, "2")),
                "commissionList", DealerData.page(rows, DealerData.num(p, "page", 1), DealerData.num(p, "pageSize", 10)));
    }

    /** A filter code of the app's tabs and picker (1 待结算, 2 已结算, 3 已退款, 4 待确认, 10 all) as a record status. */
    private static String filter(int status) {
        switch (status) {
            case 1: return "2";
            case 2: return "1";
            case 3: return "3";
            case 4: return "0";
            default: return null;
        }
    }

    private static Map<String, Object> record(Object[] r) {
        Store.Order o = (Store.Order) r[0];
        return data("orderNo", o.sn, "commissionStatus", r[1], "commissionDate", o.time.substring(0, 10),
                "orderPrice", money(o.orderAmount()), "price", money(o.totalMoney), "commissionMoney", money((Double) r[2]));
    }

    // CountryAccountData.DataBean: waitaccount (待结算 sum of the month), commissionList [{commissionDate,
    // commissionMoney, commissionStatus, orderNo, orderPrice, price}] of the month of time (yyyyMMdd),
    // status filter as above; page, pagesize.
    static Object commissionFinanceList(Map<String, String> p, Store s) throws ApiError {
        int[] role = role(p, s);
        String time = need(p, "time");
        if (!time.matches("\\d{6,8}")) throw new ApiError("时间格式不正确");
        String month = time.substring(0, 4) + "-" + time.substring(4, 6);
        List<Object[]> inMonth = new ArrayList<>();
        for (Object[] r : commissions(s, role[0], role[1])) if (((Store.Order) r[0]).time.startsWith(month)) inMonth.add(r);
        String want = filter(DealerData.num(p, "status", 10));
        List<Object> rows = new ArrayList<>();
        for (Object[] r : inMonth) if (want == null || want.equals(r[1])) rows.add(record(r));
        return data("waitaccount", money(sum(inMonth, "2")),
                "commissionList", DealerData.page(rows, DealerData.num(p, "page", 1), DealerData.num(p, "pagesize", 20)));
    }
}
