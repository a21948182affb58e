// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// my orders: the list by status, one order's details, cancel / confirm receipt / refund, the bank
// remittance of a bank-transfer order, and the bought goods still to be rated.
package server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.money;
import static server.Route.need;

final class MyOrderRoutes {
    /** Orders a refund may be asked for: paid, not yet shipped. */
    static final List<String> REFUNDABLE = Arrays.asList("2", "3", "6");
    /** Shipped orders, whose receipt the buyer confirms. */
    static final List<String> SHIPPED = Arrays.asList("4", "7");

    static void addTo(Map<String, Route> r) {
        r.put("order/order-list", MyOrderRoutes::orderList);
        r.put("order/order-details", MyOrderRoutes::orderDetails);
        r.put("order/change-order", MyOrderRoutes::changeOrder);
        r.put("bank-transfer/update", MyOrderRoutes::bankTransferUpdate);
        r.put("bank-transfer/info", MyOrderRoutes::bankTransferInfo);
        r.put("user/is-evaluvtion", MyOrderRoutes::noEvaluation);
        r.put("comments/put-comment", MyOrderRoutes::putComment);
    }

    // MyOrderListData: orderList, newest first, `limit` a page. status "1" = 待付款, "2" = 待收货 (the
    // groups of the personal page), another code = that status; none = all. A page past the end is
    // a "failure" envelope.
    static Object orderList(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        String status = p.get("status");
        List<String> codes = "1".equals(status) ? UserRoutes.PENDING_PAYMENT
                : "2".equals(status) ? UserRoutes.WAITING_RECEIVING : status == null ? null : Collections.singletonList(status);
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : newestFirst(s)) {
            if (o.mobile.equals(mobile) && (codes == null || codes.contains(o.status))) mine.add(o);
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : page(mine, p, "limit")) {
            rows.add(data("orderId", o.id, "orderSn", o.sn, "orderStatus", o.status, "payType", o.payType,
                    "orderAmount", money(o.toPay()), "orderGoodsList", goodsLines(o)));
        }
        if (rows.isEmpty()) throw ApiError.failure(mine.isEmpty() ? "暂无订单" : "没有更多订单了");
        return data("orderList", rows);
    }

    // ServiceOrderDetailData: orderAmount is what is left to pay after the balance part.
    static Object orderDetails(Map<String, String> p, Store s) throws ApiError {
        Store.Order o = order(s, DealerRoutes.owner(p, s), need(p, "orderId"), null);
        return data("orderSn", o.sn, "orderStatus", o.status, "payType", o.payType, "deliverType", o.deliverType,
                "contact", o.contact, "mobile", o.phone, "address", o.address, "orderAmount", money(o.toPay()),
                "totalMoney", money(o.totalMoney), "cutMoney", money(o.cutMoney), "coupon", money(o.coupon),
                "yunfei", money(o.freight), "balance", money(o.balance), "orderGoodsList", goodsLines(o));
    }

    // IsSuccessData. status as the order detail sends it: 1 cancel an unpaid order (the balance part
    // goes back to the account, the voucher is free again), 2 confirm receipt of a shipped one,
    // 14 ask for a refund of a paid one.
    static Object changeOrder(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        if (!p.containsKey("status")) return DealerRoutes.ship(p, s);
        Store.Order o = order(s, mobile, need(p, "orderId"), null);
        String action = need(p, "status");
        if (action.equals("1") && UserRoutes.PENDING_PAYMENT.contains(o.status)) {
            o.status = "11";
            s.account(mobile).balance += o.balance;
            for (Store.Coupon c : s.coupons) if (c.id.equals(o.voucher)) c.used = false;
        } else if (action.equals("2") && SHIPPED.contains(o.status)) {
            o.status = "8";
        } else if (action.equals("14") && REFUNDABLE.contains(o.status)) {
            o.status = "14";
        } else {
            throw new ApiError("订单当前状态不能进行此操作");
        }
        return data("isSuccess", "T");
    }

    // IsSuccessData. The remittance of a bank-transfer order (pay type 9); buyerUser comes Base64
    // encoded. The order then waits for the shop to confirm it (18); a second call changes it.
    static Object bankTransferUpdate(Map<String, String> p, Store s) throws ApiError {
        Store.Order o = order(s, Route.login(p, s), null, need(p, "orderSn"));
        if (!"9".equals(o.payType)) throw new ApiError("该订单不是银行转账订单");
        if (!o.status.equals("18") && !UserRoutes.PENDING_PAYMENT.contains(o.status)) {
            throw new ApiError("订单当前状态不能填写汇款信息");
        }
        Map<String, String> t = new LinkedHashMap<>();
        t.put("buyerUser", decode(need(p, "buyerUser")));
        for (String key : new String[]{"notifyTime", "buyerId", "totalFee", "tradeNo"}) t.put(key, need(p, key));
        o.transfer = t;
        o.status = "18";
        return data("isSuccess", "T");
    }

    // BankTransferData: info {buyerUser, notifyTime, buyerId, totalFee, tradeNo}.
    static Object bankTransferInfo(Map<String, String> p, Store s) throws ApiError {
        Store.Order o = order(s, Route.login(p, s), null, need(p, "orderSn"));
        if (o.transfer == null) throw new ApiError("该订单还没有汇款信息");
        return data("info", o.transfer);
    }

    // NoEvaluvtionData: noEvaluvtion [{goodsId, orderSn, goodsName, goodsImg}], the goods lines of
    // received orders not yet rated, `pageSize` a page; none is a "failure" envelope.
    static Object noEvaluation(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        List<Object> all = new ArrayList<>();
        for (Store.Order o : newestFirst(s)) {
            if (!o.mobile.equals(mobile) || !UserRoutes.DONE.contains(o.status) || o.evaluated) continue;
            for (Store.OrderItem i : o.items) {
                if (i.goods != null && !i.evaluated) {
                    all.add(data("goodsId", i.goods, "orderSn", o.sn, "goodsName", i.name, "goodsImg", i.img));
                }
            }
        }
        List<Object> rows = page(all, p, "pageSize");
        if (rows.isEmpty()) throw ApiError.failure(all.isEmpty() ? "暂无待评价商品" : "没有更多了");
        return data("noEvaluvtion", rows);
    }

    // IsSuccessData. Rates one goods line of a received order: star 2-10 (two per star), content
    // Base64 encoded; the comment joins the goods' comments (comments/goods-comments). The order
    // counts as evaluated once all its goods are rated.
    static Object putComment(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        Store.Order o = order(s, mobile, null, need(p, "orderSn"));
        String goodsId = need(p, "goodsId");
        String content = decode(need(p, "content"));
        int star = number(need(p, "star"));
        if (star < 1 || star > 10) throw new ApiError("评分不正确");
        Store.OrderItem line = null;
        for (Store.OrderItem i : o.items) if (goodsId.equals(i.goods) && !i.evaluated) line = i;
        if (line == null || !UserRoutes.DONE.contains(o.status)) throw new ApiError("该商品不能评价");
        line.evaluated = true;
        boolean all = true;
        for (Store.OrderItem i : o.items) all &= i.goods == null || i.evaluated;
        o.evaluated = all;
        GoodsDetails.Comment c = new GoodsDetails.Comment();
        c.goods = goodsId;
        c.user = s.account(mobile).name;
        c.content = content;
        c.time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        c.grade = star;
        s.details.comments.add(c);
        return data("isSuccess", "T");
    }

    /** The account's order with this id or this sn. */
    static Store.Order order(Store s, String mobile, String id, String sn) throws ApiError {
        for (Store.Order o : s.orders) {
            if (o.mobile.equals(mobile) && (o.id.equals(id) || o.sn.equals(sn))) return o;
        }
        throw new ApiError("订单不存在");
    }

    private static List<Store.Order> newestFirst(Store s) {
        List<Store.Order> list = new ArrayList<>(s.orders);
        list.sort(Comparator.comparing((Store.Order o) -> o.time).reversed());
        return list;
    }

    /** The page `page` (from 1) of the list, `sizeKey` (default 10) rows a page. */
    private static <T> List<T> page(List<T> all, Map<String, String> p, String sizeKey) throws ApiError {
        int page = p.containsKey("page") ? number(p.get("page")) : 1;
        int size = p.containsKey(sizeKey) ? number(p.get(sizeKey)) : 10;
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + size, all.size()));
    }

    // orderGoodsList rows of the list and the detail: goodsMoney the unit price.
    private static List<Object> goodsLines(Store.Order o) {
        List<Object> lines = new ArrayList<>();
        for (Store.OrderItem i : o.items) {
            lines.add(data("goodsId", i.goods != null ? i.goods : i.pkg, "goodsName", i.name, "goodsStandard", i.spec,
                    "goodsMoney", money(i.price), "goodsPicUrl", i.img, "goodsAuantity", String.valueOf(i.number)));
        }
        return lines;
    }

    private static int number(String v) throws ApiError {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError("参数不是数字：" + v);
        }
    }

    /** A form field the app sends Base64 encoded (Base64utils). */
    static String decode(String v) throws ApiError {
        try {
            return new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError("参数编码不正确");
        }
    }
}
