// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the catalogue: category tree, the brands of a category, goods lists and hot search words.
package server;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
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
        r.put("goods/goods-list", GoodsRoutes::goodsList);
        r.put("goods/hot-search", GoodsRoutes::hotSearch);
        r.put("goods/buy-brand", GoodsRoutes::buyBrand);
    }

    static final int HOT_WORDS = 8;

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
        List<Object> list = new ArrayList<>();
        for (Store.Brand b : brands(s, need(p, "cat"))) list.add(data("brandId", b.id, "image", b.image));
        return list;
    }

    // BrandInfoData: brandInfo [{brandId, bigImage}], the same brands as recommend-brand.
    static Object buyBrand(Map<String, String> p, Store s) throws ApiError {
        List<Object> list = new ArrayList<>();
        for (Store.Brand b : brands(s, need(p, "cat"))) list.add(data("brandId", b.id, "bigImage", b.image));
        return data("brandInfo", list);
    }

    /** The brands with goods on sale in the category or below it. */
    static List<Store.Brand> brands(Store s, String cat) throws ApiError {
        if (category(s, cat) == null) throw new ApiError("分类不存在：" + cat);
        Set<String> ids = new LinkedHashSet<>();
        for (Store.Goods g : s.goods.values())
            if (!g.offShelf && inCategory(s, g.cat, cat)) ids.add(g.brand);
        List<Store.Brand> list = new ArrayList<>();
        for (Store.Brand b : s.brands.values()) if (ids.contains(b.id)) list.add(b);
        return list;
    }

    // SearchReasultBean.DataBean: searchList [{goodsId, goodsName, goodsPicUrl, goodsPrice}], the goods on sale
    // whose name holds word (Base64 or plain), of secondCategoryId or brand; in the order price ("1" low to
    // high, "2" high to low) or sales ("1" most sold first, "2" least), in stock only with isGoods "2";
    // page of pageSize (10). An empty page is a "failure" envelope: the screen reads it as "no more".
    static Object goodsList(Map<String, String> p, Store s) throws ApiError {
        String word = p.containsKey("word") ? word(p.get("word")) : null;
        String cat = p.get("secondCategoryId"), brand = p.get("brand"), price = p.get("price"), sales = p.get("sales");
        if (cat != null && category(s, cat) == null) throw new ApiError("分类不存在：" + cat);
        if (brand != null && !s.brands.containsKey(brand)) throw new ApiError("品牌不存在：" + brand);
        int page = HomeRoutes.page(p), size = p.containsKey("pageSize") ? Integer.parseInt(p.get("pageSize")) : 10;
        List<Store.Goods> found = new ArrayList<>();
        for (Store.Goods g : s.goods.values())
            if (!g.offShelf && (word == null || g.name.contains(word)) && (cat == null || inCategory(s, g.cat, cat))
                    && (brand == null || g.brand.equals(brand)) && !("2".equals(p.get("isGoods")) && g.stock == 0))
                found.add(g);
        if (price != null) {
            Comparator<Store.Goods> byPrice = Comparator.comparingDouble(g -> g.salePrice);
            found.sort("2".equals(price) ? byPrice.reversed() : byPrice);
        } else if (sales != null) {
            Comparator<Store.Goods> bySales = Comparator.comparingInt(g -> s.sales.getOrDefault(g.id, 0));
            found.sort("2".equals(sales) ? bySales : bySales.reversed());
        } else if (page == 1 && word != null && !found.isEmpty()) {
            searched(s, word);
        }
        List<Object> list = new ArrayList<>();
        for (Store.Goods g : found.subList(Math.min((page - 1) * size, found.size()), Math.min(page * size, found.size())))
            list.add(data("goodsId", g.id, "goodsName", g.name, "goodsPicUrl", g.img, "goodsPrice", Route.money(g.salePrice)));
        if (list.isEmpty()) throw ApiError.failure("没有更多商品了");
        return data("searchList", list);
    }

    /** The search word as sent: SearchResultActivity sends it Base64-encoded (UTF-8), the older copy plain. */
    static String word(String sent) {
        try {
            byte[] bytes = Base64.getDecoder().decode(sent);
            if (Base64.getEncoder().encodeToString(bytes).equals(sent))
                return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (IllegalArgumentException | CharacterCodingException e) {
            // not Base64 of UTF-8 text: a plain word
        }
        return sent;
    }

    /** Counts a search of a word that found goods: a hot word's count goes up, a new word becomes one. */
    static void searched(Store s, String word) {
        for (Store.SearchWord w : s.searchWords)
            if (w.words.equals(word)) {
                w.count++;
                return;
            }
        Store.SearchWord w = new Store.SearchWord();
        w.words = word;
        w.count = 1;
        s.searchWords.add(w);
    }

    // SearchTag.DataEntity: hotSearch [{type, param, words}], the HOT_WORDS most searched words that
    // still find goods on sale.
    static Object hotSearch(Map<String, String> p, Store s) {
        List<Store.SearchWord> words = new ArrayList<>(s.searchWords);
        words.sort(Comparator.comparingInt((Store.SearchWord w) -> w.count).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.SearchWord w : words)
            if (list.size() < HOT_WORDS && finds(s, w))
                list.add(data("type", w.type, "param", w.param, "words", w.words));
        return data("hotSearch", list);
    }

    private static boolean finds(Store s, Store.SearchWord w) {
        for (Store.Goods g : s.goods.values()) {
            if (g.offShelf) continue;
            if (w.type.equals("2") ? g.id.equals(w.param) : w.type.equals("4") ? inCategory(s, g.cat, w.param)
                    : w.type.equals("5") ? g.brand.equals(w.param) : g.name.contains(w.words))
                return true;
        }
        return false;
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
