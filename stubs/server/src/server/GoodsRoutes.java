// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the catalogue: category tree and the brands of a category.
package server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Route.data;
import static server.Route.need;

final class GoodsRoutes {
    static void addTo(Map<String, Route> r) {
        r.put("goods/goods-class", GoodsRoutes::goodsClass);
        r.put("goods/recommend-brand", GoodsRoutes::recommendBrand);
    }

    // SortList.DataEntity / SortListData: catList [{catId, catName, catIcon, secList [{catId, catName, catIcon}]}].
    static Object goodsClass(Map<String, String> p, Store s) throws ApiError {
        List<Object> top = new ArrayList<>();
        for (Store.Category c : s.categories) {
            if (!c.parent.isEmpty()) continue;
            List<Object> sec = new ArrayList<>();
            for (Store.Category d : s.categories)
                if (d.parent.equals(c.id)) sec.add(data("catId", d.id, "catName", d.name, "catIcon", d.icon));
            top.add(data("catId", c.id, "catName", c.name, "catIcon", c.icon, "secList", sec));
        }
        return data("catList", top);
    }

    // SortRecommend: data is the list [{brandId, image}] of the brands with goods on sale in the category.
    static Object recommendBrand(Map<String, String> p, Store s) throws ApiError {
        String cat = need(p, "cat");
        if (category(s, cat) == null) throw new ApiError("分类不存在：" + cat);
        Set<String> ids = new LinkedHashSet<>();
        for (Store.Goods g : s.goods.values())
            if (!g.offShelf && inCategory(s, g.cat, cat)) ids.add(g.brand);
        List<Object> list = new ArrayList<>();
        for (Store.Brand b : s.brands.values())
            if (ids.contains(b.id)) list.add(data("brandId", b.id, "image", b.image));
        return list;
    }

    static Store.Category category(Store s, String id) {
        for (Store.Category c : s.categories) if (c.id.equals(id)) return c;
        return null;
    }

    /** Whether category catId is cat or lies below it. */
    static boolean inCategory(Store s, String catId, String cat) {
        for (Store.Category c = category(s, catId); c != null; c = c.parent.isEmpty() ? null : category(s, c.parent))
            if (c.id.equals(cat)) return true;
        return false;
    }
}
