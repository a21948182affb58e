// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// confirm order: the bill of the selected cart rows, placing the order, the vouchers the order allows.
package server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.money;
import static server.Route.need;

final class OrderRoutes {
    static void addTo(Map<String, Route> r) {
        r.put("v1/order/order-bill", OrderRoutes::orderBill);
        r.put("order/order-bill", OrderRoutes::orderBill);
        r.put("v1/order/add-order", OrderRoutes::addOrder);
        r.put("order/add-order", OrderRoutes::addOrder);
        r.put("order/user-voucher", OrderRoutes::userVoucher);
    }

    /** The bill of the logged-in user's selected cart rows for the chosen delivery, voucher, address and balance use. */
    static final class Bill {
        String payer, owner;
        List<Store.CartLine> rows = new ArrayList<>();
        List<Store.OrderItem> items = new ArrayList<>();
        Store.Coupon voucher;
        Store.Address address;
        double total, cut, coupon, freight, balance;

        double payable() {
            return total - cut - coupon + freight;
        }
    }

    /**
     * member: the param naming the member of a help order; delivery: "1" 配送到家 (free), "2" 邮寄到家;
     * voucherId, addressId (else the owner's default address) and useBalance as the request gives them.
     */
    static Bill bill(Map<String, String> p, Store s, String member, String delivery, String voucherId,
                     String addressId, boolean useBalance) throws ApiError {
        Bill b = new Bill();
        b.payer = Route.login(p, s);
        b.owner = AddressRoutes.owner(p, s, member);
        for (Store.CartLine c : s.carts) {
            if (!c.mobile.equals(b.payer) || !c.selected) continue;
            Store.OrderItem i = new Store.OrderItem();
            if (c.pkg != null && !c.pkg.isEmpty()) {
                Store.Package k = s.packages.get(c.pkg);
                i.pkg = k.id;
                i.name = k.name;
                i.img = k.img;
            } else {
                Store.Goods g = s.goods.get(c.goods);
                i.goods = g.id;
                i.name = g.name;
                i.img = g.img;
                i.spec = s.details.detail(g.id).spec;
            }
            i.price = CartRoutes.unitPrice(s, c);
            if (i.spec == null) i.spec = "";
            i.number = c.number;
            b.rows.add(c);
            b.items.add(i);
            b.total += i.price * i.number;
        }
        if (b.rows.isEmpty()) throw ApiError.failure("请先选择要结算的商品");
        Store.OrderRules rules = s.orderRules;
        if (rules.fullMinusOver > 0 && b.total >= rules.fullMinusOver) b.cut = rules.fullMinus;
        if (delivery.equals("2")) b.freight = rules.mailFreight;
        else if (!delivery.equals("1")) throw new ApiError("配送方式不正确：" + delivery);
        if (voucherId != null && !voucherId.isEmpty()) {
            for (Store.Coupon c : usable(s, b.payer, b.total)) if (c.id.equals(voucherId)) b.voucher = c;
            if (b.voucher == null) throw new ApiError("优惠券不可用：" + voucherId);
            b.coupon = b.voucher.price;
        }
        if (addressId != null && !addressId.isEmpty()) b.address = AddressRoutes.find(s, b.owner, addressId);
        if (b.address == null) b.address = AddressRoutes.preferred(s, b.owner);
        if (useBalance) b.balance = Math.max(0, Math.min(s.account(b.payer).balance, b.payable()));
        return b;
    }

    /** The account's unused vouchers, not past their end date, whose minimum the goods total reaches. */
    static List<Store.Coupon> usable(Store s, String mobile, double total) {
        String today = LocalDate.now().toString();
        List<Store.Coupon> l = new ArrayList<>();
        for (Store.Coupon c : s.coupons)
            if (c.mobile.equals(mobile) && !c.used && c.endDate.compareTo(today) >= 0 && c.minAmount <= total) l.add(c);
        return l;
    }

    private static void payWay(String way) throws ApiError {
        if (!Arrays.asList("5", "7", "9").contains(way)) throw new ApiError("支付方式不正确：" + way);
    }

    // QueRenOrderBean.DataBean: bill {total (left to pay), payable_total (goods), yunfei, voucher, manjian,
    // blance}, goods [{goodsName, goodsImg, goodsCount, price, specification}], userInfo {userName, phone,
    // address (of the order's owner), balanceMoney, isBalance, isPass (of the payer)}, userReceiving
    // {receivingId, receivUser, phone, receiving, countyId} ("" each when the owner has no address).
    // Params: delivery, payType, voucher, addressId, isBalance "1", userId (the member of a help order).
    static Object orderBill(Map<String, String> p, Store s) throws ApiError {
        payWay(need(p, "payType"));
        Bill b = bill(p, s, "userId", need(p, "delivery"), p.get("voucher"), p.get("addressId"),
                "1".equals(p.get("isBalance")));
        List<Object> goods = new ArrayList<>();
        for (Store.OrderItem i : b.items)
            goods.add(data("goodsName", i.name, "goodsImg", i.img, "goodsCount", String.valueOf(i.number),
                    "price", money(i.price), "specification", i.spec));
        Store.Account owner = s.account(b.owner), payer = s.account(b.payer);
        Store.Address a = b.address;
        String full = a == null ? "" : AddressRoutes.full(s, a);
        return data("bill", data("total", money(b.payable() - b.balance), "payable_total", money(b.total),
                        "yunfei", money(b.freight), "voucher", money(b.coupon), "manjian", money(b.cut),
                        "blance", money(b.balance)),
                "goods", goods,
                "userInfo", data("userName", owner.name, "phone", owner.mobile, "address", full,
                        "balanceMoney", money(payer.balance), "isBalance", b.balance > 0 ? "1" : "0",
                        "isPass", isPass(payer)),
                "userReceiving", data("receivingId", a == null ? "" : a.id, "receivUser", a == null ? "" : a.name,
                        "phone", a == null ? "" : a.phone, "receiving", full, "countyId", a == null ? "" : a.countyId));
    }

    /** "1" when the account has a pay password. */
    static String isPass(Store.Account a) {
        return a.payPassword == null || a.payPassword.isEmpty() ? "0" : "1";
    }

    // ConFimorderBean.DataBean {isCommit "T", orderId, orderSn}: modeWay (delivery), payWay, addressId,
    // couponsId, blance (present: the balance pays what it can), helpPersonId (the member of a help order).
    // The order takes the rows out of the cart, uses the voucher and takes the balance part off the payer;
    // status "3" (paid) when the balance paid it all, else "0".
    static Object addOrder(Map<String, String> p, Store s) throws ApiError {
        String way = need(p, "payWay");
        payWay(way);
        String addressId = need(p, "addressId");
        Bill b = bill(p, s, "helpPersonId", need(p, "modeWay"), p.get("couponsId"), addressId, p.containsKey("blance"));
        if (b.address == null || !b.address.id.equals(addressId)) throw new ApiError("收货地址不存在：" + addressId);
        Store.Order o = new Store.Order();
        o.id = s.newId();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        int n = 1;
        for (Store.Order x : s.orders) if (x.sn.startsWith(day)) n++;
        o.sn = day + String.format("%03d", n);
        o.mobile = b.owner;
        if (!b.owner.equals(b.payer)) o.placedBy = b.payer;
        o.status = b.payable() - b.balance <= 0 ? "3" : "0";
        o.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        o.payType = way;
        o.deliverType = need(p, "modeWay");
        o.contact = b.address.name;
        o.phone = b.address.phone;
        o.address = AddressRoutes.full(s, b.address);
        o.totalMoney = b.total;
        o.cutMoney = b.cut;
        o.coupon = b.coupon;
        o.freight = b.freight;
        o.balance = b.balance;
        o.items = b.items;
        if (b.voucher != null) {
            o.voucher = b.voucher.id;
            b.voucher.used = true;
        }
        s.account(b.payer).balance -= b.balance;
        s.carts.removeAll(b.rows);
        s.orders.add(o);
        return data("isCommit", "T", "orderId", o.id, "orderSn", o.sn);
    }

    // CouPonBean.DataBean: voucherList [{couponId, price, canSave, source, tetm, useRule}], the vouchers the
    // goods total of the selected cart rows allows, 10 a page (countyId: the order's county); none is a "failure".
    static Object userVoucher(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        need(p, "countyId");
        int page = Integer.parseInt(need(p, "page")), size = Integer.parseInt(need(p, "pagesize"));
        double total = 0;
        for (Store.CartLine c : s.carts) if (c.mobile.equals(mobile) && c.selected) total += CartRoutes.unitPrice(s, c) * c.number;
        List<Store.Coupon> l = usable(s, mobile, total);
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(l.size(), page * size); i++) {
            Store.Coupon c = l.get(i);
            rows.add(data("couponId", c.id, "price", money(c.price), "canSave", "可省" + money(c.price) + "元",
                    "source", c.source == null ? "平台发放" : c.source, "tetm", "至" + c.endDate, "useRule", "满" + money(c.minAmount) + "元可用"));
        }
        if (rows.isEmpty()) throw ApiError.failure("没有可用的优惠券");
        return data("voucherList", rows);
    }
}
