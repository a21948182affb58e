// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the logged-in user's cart (goods rows and discount-package rows).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.money;
import static server.Route.need;

final class CartRoutes {
    static void addTo(Map<String, Route> r) {
        r.put("cart/cart-list", CartRoutes::cartList);
        r.put("v1/cart/cart-list", CartRoutes::cartList);
        r.put("cart/add-cart", CartRoutes::addCart);
        // The app posts "/v1/cart/update-cart-num"; the server drops the leading slashes.
        r.put("v1/cart/update-cart-num", CartRoutes::updateCartNum);
        r.put("cart/selected-cart", CartRoutes::selectedCart);
        r.put("cart/del-cart", CartRoutes::delCart);
    }

    // ShopCartBean.DataBean: goodsList; state "1" keeps only the selected rows. An empty cart is
    // isSuccess "failure", which the app reads as "show the empty cart".
    static Object cartList(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        String state = p.get("state");
        List<Object> rows = new ArrayList<>();
        for (Store.CartLine c : s.carts) {
            if (!c.mobile.equals(mobile)) continue;
            if (state != null && !state.isEmpty() && !state.equals(c.selected ? "1" : "0")) continue;
            rows.add(c.pkg == null || c.pkg.isEmpty() ? goodsRow(s, c) : packageRow(s, c));
        }
        if (rows.isEmpty()) throw ApiError.failure("购物车还是空的");
        return data("goodsList", rows);
    }

    // Prices are unit prices; the app multiplies by goodsNumber. isNotBuy "1": not even MOQ in stock.
    private static Object goodsRow(Store s, Store.CartLine c) {
        Store.Goods g = s.goods.get(c.goods);
        int stock = g.offShelf ? 0 : g.stock;
        return row(c, g.id, g.name, g.img, unitPrice(s, c), g.moq, stock, "", new ArrayList<>());
    }

    // A package row: salePrice is the package price; each entry's spPrice is what that entry saves
    // a package against buying it singly.
    private static Object packageRow(Store s, Store.CartLine c) {
        Store.Package k = s.packages.get(c.pkg);
        List<Object> entries = new ArrayList<>();
        for (Store.PackageItem i : k.items) {
            Store.Goods g = s.goods.get(i.goods);
            entries.add(data("goodsImgURL", g.img, "goodsName", g.name, "goodsNumber", String.valueOf(i.number),
                    "salePrice", money(g.salePrice), "spPrice", money((g.salePrice - i.price) * i.number),
                    "stock", String.valueOf(g.offShelf ? 0 : g.stock)));
        }
        return row(c, k.id, k.name, k.img, k.price(), 1, k.stock(s.goods), k.id, entries);
    }

    private static Object row(Store.CartLine c, String goodsId, String name, String img, double price, int moq,
                              int stock, String pid, List<Object> entries) {
        return data("cartId", c.id, "disCountPackageList", entries, "goodsId", goodsId, "goodsImgURL", img,
                "goodsName", name, "goodsNumber", String.valueOf(c.number), "isNotBuy", stock < Math.max(moq, 1) ? "1" : "0",
                "MOQ", String.valueOf(moq), "pid", pid, "salePrice", money(price), "state", c.selected ? "1" : "0",
                "stock", String.valueOf(stock));
    }

    /** A line's unit price: a package's price, a combination goods' combination price, else the price at its count. */
    static double unitPrice(Store s, Store.CartLine c) {
        if (c.pkg != null && !c.pkg.isEmpty()) return s.packages.get(c.pkg).price();
        if (c.group != null) return s.details.groupItem(c.group, c.goods).price;
        return s.details.unitPrice(s.goods.get(c.goods), c.number);
    }

    /** What the cart badge counts: each goods line's number, a package line's number per entry. */
    static int count(Store s, String mobile) {
        int n = 0;
        for (Store.CartLine c : s.carts) {
            if (!c.mobile.equals(mobile)) continue;
            n += c.pkg == null || c.pkg.isEmpty() ? c.number : c.number * s.packages.get(c.pkg).items.size();
        }
        return n;
    }

    // goodsId (a goods or package id), goodsNumber, groupId (combination goods ids, comma-joined, each
    // added goodsNumber times at its combination price). A line of the same goods (and combination)
    // is raised; a line holds at least the MOQ and all lines of a goods no more than its stock.
    // A refusal is a "failure" with the reason, which the app shows.
    static Object addCart(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        String id = need(p, "goodsId");
        int number = number(need(p, "goodsNumber"));
        Store.Package k = s.packages.get(id);
        if (k != null) {
            Store.CartLine c = line(s, mobile, null, k.id, null);
            int total = (c == null ? 0 : c.number) + number;
            if (total > k.stock(s.goods)) throw ApiError.failure("库存不足，该套餐剩余" + k.stock(s.goods) + "件");
            put(s, c, mobile, null, k.id, null, number);
            return null;
        }
        String groupIds = p.get("groupId");
        List<String> group = groupIds == null || groupIds.isEmpty() ? new ArrayList<String>()
                : java.util.Arrays.asList(groupIds.split(","));
        Store.Goods g = s.goods.get(id);
        if (g == null || g.offShelf) throw ApiError.failure("商品不存在或已下架");
        check(s, mobile, g, null, number);
        for (String gid : group) {
            if (s.details.groupItem(id, gid) == null) throw ApiError.failure("不是该商品的搭配商品：" + gid);
            Store.Goods m = s.goods.get(gid);
            if (m.offShelf) throw ApiError.failure(m.name + "已下架");
            check(s, mobile, m, id, number);
        }
        put(s, line(s, mobile, g.id, null, null), mobile, g.id, null, null, number);
        for (String gid : group) put(s, line(s, mobile, gid, null, id), mobile, gid, null, id, number);
        return null;
    }

    private static int number(String v) throws ApiError {
        if (!v.matches("[1-9]\\d{0,4}")) throw ApiError.failure("购买数量不正确：" + v);
        return Integer.parseInt(v);
    }

    /** Refuses when the line would hold less than the MOQ, or the goods' lines more than its stock. */
    private static void check(Store s, String mobile, Store.Goods g, String group, int number) throws ApiError {
        Store.CartLine c = line(s, mobile, g.id, null, group);
        if ((c == null ? 0 : c.number) + number < g.moq) throw ApiError.failure(g.name + "起订量为" + g.moq + "件");
        int inCart = 0;
        for (Store.CartLine o : s.carts) if (o.mobile.equals(mobile) && g.id.equals(o.goods)) inCart += o.number;
        if (inCart + number > g.stock)
            throw ApiError.failure("库存不足，" + g.name + "还能加入" + Math.max(g.stock - inCart, 0) + "件");
    }

    private static Store.CartLine line(Store s, String mobile, String goods, String pkg, String group) {
        for (Store.CartLine c : s.carts)
            if (c.mobile.equals(mobile) && java.util.Objects.equals(goods, c.goods)
                    && java.util.Objects.equals(pkg, c.pkg == null || c.pkg.isEmpty() ? null : c.pkg)
                    && java.util.Objects.equals(group, c.group)) return c;
        return null;
    }

    /** Raises line c, or adds a new selected line. */
    private static void put(Store s, Store.CartLine c, String mobile, String goods, String pkg, String group, int number) {
        if (c != null) {
            c.number += number;
            return;
        }
        c = new Store.CartLine();
        c.id = s.newId();
        c.mobile = mobile;
        c.goods = goods;
        c.pkg = pkg;
        c.group = group;
        c.number = number;
        c.selected = true;
        s.carts.add(c);
    }

    private static Store.CartLine own(Store s, String mobile, String cartId) throws ApiError {
        for (Store.CartLine c : s.carts) if (c.id.equals(cartId) && c.mobile.equals(mobile)) return c;
        throw ApiError.failure("购物车中没有该商品");
    }

    // AddGoodsNum.DataBean {isSuccess "T", priceNow}: cartId, goodsNum (the step), type "1" more,
    // "2" fewer; priceNow is the unit price at the new count. Below the MOQ or past the stock is a "failure".
    static Object updateCartNum(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        Store.CartLine c = own(s, mobile, need(p, "cartId"));
        int step = number(need(p, "goodsNum"));
        String type = need(p, "type");
        if (!type.equals("1") && !type.equals("2")) throw new ApiError("type 只能是 1 或 2：" + type);
        int number = type.equals("1") ? c.number + step : c.number - step;
        boolean pkg = c.pkg != null && !c.pkg.isEmpty();
        int moq = pkg ? 1 : s.goods.get(c.goods).moq;
        int stock = pkg ? s.packages.get(c.pkg).stock(s.goods) : s.goods.get(c.goods).stock;
        if (number < Math.max(moq, 1)) throw ApiError.failure("不能低于起订量" + moq + "件");
        if (type.equals("1") && number > stock) throw ApiError.failure("库存不足，最多可买" + stock + "件");
        c.number = number;
        return data("isSuccess", "T", "priceNow", money(unitPrice(s, c)));
    }

    // cartId, type "1" selected, else ("2") not selected.
    static Object selectedCart(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        Store.CartLine c = own(s, mobile, need(p, "cartId"));
        c.selected = need(p, "type").equals("1");
        return null;
    }

    // cartId: one or more cart ids, comma-joined; ids no longer in the cart are passed over.
    static Object delCart(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        List<String> ids = java.util.Arrays.asList(need(p, "cartId").split(","));
        int before = s.carts.size();
        s.carts.removeIf(c -> c.mobile.equals(mobile) && ids.contains(c.id));
        if (s.carts.size() == before) throw ApiError.failure("商品已不在购物车中");
        return null;
    }
}
