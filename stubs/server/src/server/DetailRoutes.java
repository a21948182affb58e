// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// goods detail (a goods or a package), its free combinations and comments, and the package zone.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.money;
import static server.Route.need;

final class DetailRoutes {
    static void addTo(Map<String, Route> r) {
        r.put("v1/goods/goods-info", DetailRoutes::goodsInfo);
        r.put("goods/goods-group", DetailRoutes::goodsGroup);
        r.put("comments/goods-comments", DetailRoutes::goodsComments);
        r.put("goods/package", DetailRoutes::packages);
        r.put("goods/package-banner", DetailRoutes::packageBanner);
    }

    // DetailGoodsBean.DataBean. goodsId is a goods or a package id (the home and package-zone
    // packages open the same page). The specs (selectedList) are the goods of the same spu on sale.
    // cCartNumber: what the cart tab counts for the logged-in account, "" for none.
    static Object goodsInfo(Map<String, String> p, Store s) throws ApiError {
        String id = need(p, "goodsId");
        String mobile = s.sessionMobile(p.get("jsessionId"));
        int inCart = mobile == null ? 0 : CartRoutes.count(s, mobile);
        String cart = inCart == 0 ? "" : String.valueOf(inCart);
        Store.Package k = s.packages.get(id);
        if (k != null) return packageInfo(s, k, cart);
        Store.Goods g = s.goods.get(id);
        if (g == null || g.offShelf) throw new ApiError("商品不存在或已下架");
        GoodsDetails.Detail d = s.details.detail(id);
        List<Object> specs = new ArrayList<>();
        for (Store.Goods o : s.goods.values()) {
            GoodsDetails.Detail od = s.details.detail(o.id);
            boolean same = o == g || d.spu != null && d.spu.equals(od.spu);
            if (!same || o.offShelf) continue;
            specs.add(data("goodsId", o.id, "goodsCode", code(od), "standard", od.spec == null ? o.name : od.spec,
                    "salePrice", money(o.salePrice), "MOQ", String.valueOf(o.moq),
                    "groupPrice", od.groupNum > 0 ? money(od.groupPrice) : "0", "groupNum", String.valueOf(od.groupNum)));
        }
        List<String> pics = d.pics.isEmpty() ? Collections.singletonList(g.img) : d.pics;
        Store.Brand b = s.brands.get(g.brand);
        String factory = s.details.factories.get(g.brand);
        return info(g.name, d.subTitle == null ? "" : d.subTitle, g.salePrice, g.marketPrice,
                d.postage == 0 ? "包邮" : money(d.postage), g.stock, code(d), b == null ? "" : b.name,
                d.spec == null ? "" : d.spec, d.describe, factory == null ? "" : factory, cart, pics, specs);
    }

    private static String code(GoodsDetails.Detail d) {
        return d.code == null ? d.goods : d.code;
    }

    // A package as one spec: its price from its items, its stock the whole packages its items make.
    private static Object packageInfo(Store s, Store.Package k, String cart) {
        StringBuilder standard = new StringBuilder(), describe = new StringBuilder("<ul>");
        for (Store.PackageItem i : k.items) {
            Store.Goods g = s.goods.get(i.goods);
            if (standard.length() > 0) standard.append(" + ");
            standard.append(g.name).append(" ×").append(i.number);
            describe.append("<li>").append(g.name).append(" ×").append(i.number).append(" ￥").append(money(i.price)).append("</li>");
        }
        describe.append("</ul>");
        int stock = k.stock(s.goods);
        List<Object> specs = new ArrayList<>();
        specs.add(data("goodsId", k.id, "goodsCode", k.id, "standard", "套餐", "salePrice", money(k.price()), "MOQ", "1",
                "groupPrice", "0", "groupNum", "0"));
        return info(k.name, k.theme, k.price(), k.marketPrice(s.goods), "包邮", stock, k.id, "", standard.toString(),
                describe.toString(), "", cart, Collections.singletonList(k.img), specs);
    }

    private static Object info(String title, String subTitle, double salePrice, double goodPrice, String postalPrice,
                               int stock, String code, String brand, String standard, String describe, String factory,
                               String cart, List<String> pics, List<Object> specs) {
        return data("title", title, "subTitle", subTitle, "salePrice", money(salePrice), "goodPrice", money(goodPrice),
                "postalPrice", postalPrice, "stock", String.valueOf(stock), "goodsCode", code, "goodsBrand", brand,
                "goodsStandard", standard, "goodsDescribe", describe, "factoryInfor", factory, "cCartNumber", cart,
                "smallGoodsImageUrlList", pics, "bigGoodsImageUrlList", pics, "selectedList", specs);
    }

    // FreeGroupBean.DataBean: goodsList [{goodsId, goodsName, goodsPicUrl, goodsPrice, goodsSave, stock}],
    // the combination's goods on sale at their combination price; goodsSave is what that saves.
    // No combination is a "failure", which hides the page's combination block.
    static Object goodsGroup(Map<String, String> p, Store s) throws ApiError {
        String id = need(p, "goodsId");
        GoodsDetails.Group group = s.details.groups.get(id);
        List<Object> list = new ArrayList<>();
        if (group != null) {
            for (GoodsDetails.GroupItem i : group.items) {
                Store.Goods g = s.goods.get(i.goods);
                if (g.offShelf) continue;
                list.add(data("goodsId", g.id, "goodsName", g.name, "goodsPicUrl", g.img, "goodsPrice", money(i.price),
                        "goodsSave", money(g.salePrice - i.price), "stock", String.valueOf(g.stock)));
            }
        }
        if (list.isEmpty()) throw ApiError.failure("暂无优惠组合");
        return data("goodsList", list);
    }

    // EvaluateBean.DataBean: the counts of all, good (4-5 stars), middle (2-3) and bad (1 star)
    // comments, and one page of evaluateList [{user, assessContent, time, goodAssessNum, assessGrade}],
    // newest first. A page past the end is a "failure" (the app says 没有更多数据).
    static Object goodsComments(Map<String, String> p, Store s) throws ApiError {
        String id = need(p, "goodsId");
        int page = HomeRoutes.page(p);
        String size = p.get("pageSize");
        int pageSize = size != null && size.matches("[1-9]\\d{0,2}") ? Integer.parseInt(size) : 20;
        List<GoodsDetails.Comment> all = new ArrayList<>();
        int good = 0, middle = 0, bad = 0;
        for (GoodsDetails.Comment c : s.details.comments) {
            if (!c.goods.equals(id)) continue;
            all.add(c);
            if (c.grade >= 8) good++;
            else if (c.grade >= 4) middle++;
            else bad++;
        }
        all.sort((a, b) -> b.time.compareTo(a.time));
        int from = (page - 1) * pageSize;
        if (from >= all.size()) throw ApiError.failure("没有更多数据");
        List<Object> list = new ArrayList<>();
        for (GoodsDetails.Comment c : all.subList(from, Math.min(from + pageSize, all.size())))
            list.add(data("user", c.user, "assessContent", c.content, "time", c.time,
                    "goodAssessNum", String.valueOf(c.likes), "assessGrade", c.grade));
        return data("goodsEvaluate", String.valueOf(all.size()), "goodsAssess", String.valueOf(good),
                "averageAssess", String.valueOf(middle), "badAssess", String.valueOf(bad), "evaluateList", list);
    }

    // MealListBean.DataBean: packageList [{goodsID, goodsName, goodsImgURL, salePrice}], the packages
    // whose items are in stock, priced from their items.
    static Object packages(Map<String, String> p, Store s) throws ApiError {
        List<Object> list = new ArrayList<>();
        for (Store.Package k : s.packages.values()) {
            if (k.stock(s.goods) == 0) continue;
            list.add(data("goodsID", k.id, "goodsName", k.name, "goodsImgURL", k.img, "salePrice", money(k.price())));
        }
        if (list.isEmpty()) throw ApiError.failure("暂无套餐");
        return data("packageList", list);
    }

    // MealBannerBean.DataBean: packageBanner {picUrl, type, param}, the first package-zone banner
    // whose goods or package can be bought (type "1") or that links a page (type "2").
    static Object packageBanner(Map<String, String> p, Store s) throws ApiError {
        for (GoodsDetails.PackageBanner b : s.details.packageBanners) {
            if (b.type.equals("1")) {
                Store.Goods g = s.goods.get(b.param);
                Store.Package k = s.packages.get(b.param);
                if ((g == null || g.offShelf) && (k == null || k.stock(s.goods) == 0)) continue;
            }
            return data("packageBanner", data("picUrl", b.picUrl, "type", b.type, "param", b.param));
        }
        throw ApiError.failure("暂无套餐广告");
    }
}
