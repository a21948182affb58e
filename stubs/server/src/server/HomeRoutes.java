// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the home screen: version check, banners with recommended packages, hot-selling goods.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.money;
import static server.Route.need;

final class HomeRoutes {
    static final int PAGE_SIZE = 10;

    static void addTo(Map<String, Route> r) {
        r.put("index/check-version", HomeRoutes::checkVersion);
        r.put("index/index", HomeRoutes::index);
        r.put("goods/recommend", HomeRoutes::recommend);
    }

    // UpdataData: status 1 = an upgrade exists (remarks, upgradeURL), 0 = up to date.
    static Object checkVersion(Map<String, String> p, Store s) throws ApiError {
        String version = need(p, "version");
        String current = s.config.get("appVersion");
        boolean upgrade = compareVersions(version, current) < 0;
        return data("activityOff", s.config.get("activityOff"), "remarks", upgrade ? s.config.get("upgradeRemarks") : "",
                "status", upgrade ? 1 : 0, "upgradeURL", upgrade ? s.config.get("upgradeURL") : "");
    }

    /** Compares the number runs of two versions, e.g. "1.0.9.0707_release" is 1,0,9,707. */
    static int compareVersions(String a, String b) throws ApiError {
        String[] x = numbers(a), y = numbers(b);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String m = i < x.length ? x[i] : "0", n = i < y.length ? y[i] : "0";
            int c = m.length() != n.length() ? m.length() - n.length() : m.compareTo(n);
            if (c != 0) return c;
        }
        return 0;
    }

    private static String[] numbers(String version) throws ApiError {
        String digits = version.replaceAll("^\\D+|\\D+$", "");
        if (digits.isEmpty()) throw new ApiError("版本号不正确：" + version);
        String[] parts = digits.split("\\D+");
        for (int i = 0; i < parts.length; i++) parts[i] = parts[i].replaceFirst("^0+(?=\\d)", "");
        return parts;
    }

    // BannerPackage.DataEntity: bannerScrollList, bannerStatic, recommendPackage.
    static Object index(Map<String, String> p, Store s) throws ApiError {
        List<Object> scroll = new ArrayList<>();
        Object stat = null;
        for (Store.Banner b : s.banners) {
            if (b.type.equals("1") && !onSale(s, b.param)) continue;
            Object banner = data("param", bannerParam(s, b.type, b.param), "picUrl", b.picUrl, "type", b.type);
            if (b.place.equals("scroll")) scroll.add(banner);
            else if (stat == null) stat = banner;
        }
        if (stat == null) throw new ApiError(500, "首页广告未配置");
        List<Object> packages = new ArrayList<>();
        for (Store.Package k : s.packages.values()) {
            if (!k.recommend || k.stock(s.goods) == 0) continue;
            packages.add(data("goodsID", k.id, "goodsImgURL", k.img, "goodsName", k.name,
                    "marketPrice", money(k.marketPrice(s.goods)), "promotionIcon", k.promotionIcon,
                    "salePrice", money(k.price()), "theme", k.theme, "themeColor", k.themeColor));
        }
        return data("bannerScrollList", scroll, "bannerStatic", stat, "recommendPackage", packages);
    }

    private static boolean onSale(Store s, String goodsId) {
        Store.Goods g = s.goods.get(goodsId);
        return g != null && !g.offShelf;
    }

    // HotSell.DataEntity: goodsList, PAGE_SIZE a page; the app asks for the next page after a full one.
    static Object recommend(Map<String, String> p, Store s) throws ApiError {
        int page = page(p);
        List<Object> list = new ArrayList<>();
        int skip = (page - 1) * PAGE_SIZE;
        for (Store.Goods g : s.goods.values()) {
            if (!g.hot || g.offShelf || skip-- > 0) continue;
            if (list.size() == PAGE_SIZE) break;
            list.add(data("goodsId", g.id, "goodsImgURL", g.img, "goodsName", g.name,
                    "marketPrice", money(g.marketPrice), "salePrice", money(g.salePrice)));
        }
        return data("goodsList", list);
    }

    static int page(Map<String, String> p) throws ApiError {
        String v = need(p, "page");
        if (!v.matches("[1-9]\\d{0,5}")) throw new ApiError("页码不正确：" + v);
        return Integer.parseInt(v);
    }

    // A type "2" banner names a seed page by path: the app opens it as a whole address.
    static String bannerParam(Store s, String type, String param) {
        return type.equals("2") && param.startsWith("/") ? s.baseUrl + param.substring(1) : param;
    }
}
