// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the goods-detail side of the store (goods detail, free combinations, comments, brand factory
// pages, package-zone banners), seeded from its own top-level keys of seed.json.
package server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetails {
    /** What the goods row lacks for its detail page; goods of one spu are the specs of one product. */
    public static class Detail {
        public String goods, spu, spec, code, subTitle, describe = "";
        public List<String> pics = new ArrayList<>();
        public double postage;
        /** The price from groupNum pieces on (团购价); groupNum 0 = none. */
        public double groupPrice;
        public int groupNum;
    }

    /** A free combination: goods bought with the main goods at the item price. */
    public static class Group {
        public String goods;
        public List<GroupItem> items = new ArrayList<>();
    }

    public static class GroupItem {
        public String goods;
        public double price;
    }

    /** grade 2 (one star) to 10 (five stars). */
    public static class Comment {
        public String goods, user, content, time;
        public int grade, likes;
    }

    /** type "1" goods or package id, "2" URL (param). */
    public static class PackageBanner {
        public String type, param, picUrl;
    }

    public final Map<String, Detail> details = new LinkedHashMap<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final List<Comment> comments;
    /** brand id -> the factory page (HTML). */
    public final Map<String, String> factories;
    public final List<PackageBanner> packageBanners;

    GoodsDetails(Store s) {
        for (Detail d : list(s, "goodsDetails", Detail.class)) details.put(d.goods, d);
        for (Group g : list(s, "goodsGroups", Group.class)) groups.put(g.goods, g);
        comments = list(s, "goodsComments", Comment.class);
        Map<String, String> f = s.seed("factories", new TypeToken<Map<String, String>>() {}.getType());
        factories = f == null ? new LinkedHashMap<String, String>() : f;
        packageBanners = list(s, "packageBanners", PackageBanner.class);
    }

    private static <T> List<T> list(Store s, String key, Class<T> type) {
        List<T> l = s.seed(key, TypeToken.getParameterized(List.class, type).getType());
        return l == null ? new ArrayList<T>() : l;
    }

    /** The goods' detail, or an empty one (no spu, no group price). */
    public Detail detail(String goodsId) {
        Detail d = details.get(goodsId);
        if (d == null) {
            d = new Detail();
            d.goods = goodsId;
        }
        return d;
    }

    /** The unit price of a goods at this count: the group price from groupNum pieces on. */
    public double unitPrice(Store.Goods g, int number) {
        Detail d = detail(g.id);
        return d.groupNum > 0 && number >= d.groupNum ? d.groupPrice : g.salePrice;
    }

    /** The combination price of goods bought with the main goods, or null when it is no item of its group. */
    public GroupItem groupItem(String main, String goods) {
        Group g = groups.get(main);
        if (g != null) for (GroupItem i : g.items) if (i.goods.equals(goods)) return i;
        return null;
    }
}
