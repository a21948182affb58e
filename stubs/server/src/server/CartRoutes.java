// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the logged-in user's cart (goods rows and discount-package rows).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.money;

final class CartRoutes {
    static void addTo(Map<String, Route> r) {
        r.put("cart/cart-list", CartRoutes::cartList);
        r.put("v1/cart/cart-list", CartRoutes::cartList);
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
        return row(c, g.id, g.name, g.img, g.salePrice, g.moq, stock, "", new ArrayList<>());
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
}
