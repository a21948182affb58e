// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the in-memory store, seeded from the classpath resource seed.json (stubs/server/data).
// Each feature reads its own top-level key of the seed through seed(key, type).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {
    public static class Account {
        public String mobile, password, name, referrer, pushMask, headUrl, wechatOpenId;
        public double balance;
        public int beans;
        /** Role flags as the app reads them: promoter / county-station ids, 0 = none. */
        public int promoterId, countyStationId, distributor, expert, promStatus;
        /** Promoter area: the promoterId a member belongs to, the countyStationId a promoter belongs to. */
        public int promoter, county;
        public String address, regTime;
        /** Wallet area: the balance pay password (plain; null = none set). */
        public String payPassword;
    }

    /** A category; parent "" for a first-level one. */
    public static class Category {
        public String id, name, icon, parent = "";
    }

    public static class Brand {
        public String id, name, image;
    }

    public static class Goods {
        public String id, name, cat, brand, img;
        public double marketPrice, salePrice;
        public int stock, moq = 1;
        public boolean hot, offShelf;
    }

    /** A discount package: goods at package prices. */
    public static class Package {
        public String id, name, theme, themeColor, promotionIcon, img;
        public boolean recommend;
        public List<PackageItem> items = new ArrayList<>();

        /** The package price: its items at package prices. */
        public double price() {
            double sum = 0;
            for (PackageItem i : items) sum += i.price * i.number;
            return sum;
        }

        /** What the items cost bought singly at market price. */
        public double marketPrice(Map<String, Goods> goods) {
            double sum = 0;
            for (PackageItem i : items) sum += goods.get(i.goods).marketPrice * i.number;
            return sum;
        }

        /** How many whole packages the items' stock makes. */
        public int stock(Map<String, Goods> goods) {
            int n = Integer.MAX_VALUE;
            for (PackageItem i : items) {
                Goods g = goods.get(i.goods);
                n = Math.min(n, g.offShelf ? 0 : g.stock / Math.max(i.number, 1));
            }
            return items.isEmpty() ? 0 : n;
        }
    }

    public static class PackageItem {
        public String goods;
        public int number;
        public double price;
    }

    /** place "scroll" or "static"; type "1" goods id, "2" URL (param). */
    public static class Banner {
        public String place, type, param, picUrl;
    }

    /** One cart row: a goods or (pkg set) a package, times number. */
    public static class CartLine {
        public String id, mobile, goods, pkg;
        public int number;
        public boolean selected;
        /** Goods detail / free combination: the main goods this goods was bought with at its combination price. */
        public String group;
    }

    public static class Message {
        public String id, mobile, title, content, time;
        public boolean read;
    }

    public static class Coupon {
        public String id, mobile, endDate;
        public double price, minAmount;
        public boolean used;
        /** Wallet area (user/voucher-list): first valid day and where it came from. */
        public String startDate, source;
    }

    /** status: the app's order codes (app.data.OrderDictionary). */
    public static class Order {
        public String sn, mobile, status;
        public boolean evaluated;
        /** id: the order id the app sends back (orderId); placedBy: a promoter's mobile for a help order. */
        public String id, time, payType, deliverType, contact, phone, address, voucher, placedBy;
        /** goods total, discount, voucher, freight and the part the balance paid. */
        public double totalMoney, cutMoney, coupon, freight, balance;
        public List<OrderItem> items = new ArrayList<>();
        /** My orders (bank transfer): the remittance the buyer reported (buyerUser, notifyTime, buyerId, totalFee, tradeNo). */
        public Map<String, String> transfer;

        /** What the order costs after discount and voucher, freight included. */
        public double orderAmount() {
            return totalMoney - cutMoney - coupon + freight;
        }

        /** What is left to pay after the balance part. */
        public double toPay() {
            return orderAmount() - balance;
        }
    }

    /** One goods line of an order (pkg set for a package line): number times price. */
    public static class OrderItem {
        public String goods, pkg, name, spec, img;
        public int number;
        public double price;
        /** My orders (evaluate): this line's goods has been rated. */
        public boolean evaluated;
    }

    /** A province, city or county; parent "" for a province. */
    public static class Area {
        public String id, name, parent = "";
    }

    /** A hot search word (browse jobs): type "1" word, "2" goods id, "4" category, "5" brand (param); times searched. */
    public static class SearchWord {
        public String words, type = "1", param = "";
        public int count;
    }

    /** Confirm order (addresses): a receiving address of an account; fixed = the default one. */
    public static class Address {
        public String id, mobile, name, phone, provinceId, cityId, countyId, address;
        public boolean fixed;
    }

    /** Confirm order: freight of 邮寄到家 (delivery "2"; "1" 配送到家 is free) and the 满减 rule. */
    public static class OrderRules {
        public double mailFreight, fullMinusOver, fullMinus;
    }

    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;

    public final Map<String, String> config;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** jsessionId -> mobile; "" for an anonymous session from index/start. */
    public final Map<String, String> sessions = new HashMap<>();
    public final Set<String> secrets = new HashSet<>();
    /** mobile + "/" + type -> SMS code. */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    public final Set<String> verifiedForReset = new HashSet<>();
    public final List<Map<String, String>> installs = new ArrayList<>();
    public final List<Category> categories;
    public final Map<String, Brand> brands = new LinkedHashMap<>();
    public final Map<String, Goods> goods = new LinkedHashMap<>();
    public final Map<String, Package> packages = new LinkedHashMap<>();
    public final List<Banner> banners;
    public final List<CartLine> carts;
    public final List<Message> messages;
    public final List<Coupon> coupons;
    public final List<Order> orders;
    public final List<Area> areas;
    /** Wallet area: pay passwords, top-ups, gold beans, sign-ins. */
    public final Wallet wallet;
    // Browse jobs (search, web pages): this server's address for page links, units sold per
    // goods id (the 销量 order), hot search words, and the seed web pages by path.
    public String baseUrl = "";
    public final Map<String, Integer> sales;
    public final List<SearchWord> searchWords;
    public final Map<String, String> pages;
    /** Account jobs (AccountRoutes): opinions, red packets, captchas, money records; set by AccountRoutes.addTo. */
    public AccountJobs accountJobs;
    /** Ask an expert (ExpertRoutes). */
    public final Experts experts;
    /** Goods detail, free combinations, comments, package-zone banners (the goods-detail jobs). */
    public final GoodsDetails details;
    /** Promoter and county-station area (DealerRoutes, PromoterRoutes). */
    public final DealerData dealers;
    /** Confirm order area (OrderRoutes, AddressRoutes). */
    public final List<Address> addresses;
    public final OrderRules orderRules;

    public Store(JsonObject seed) {
        this.seed = seed;
        config = seed("config", new TypeToken<Map<String, String>>() {}.getType());
        List<Account> list = seed("accounts", new TypeToken<List<Account>>() {}.getType());
        for (Account a : list) accounts.put(a.mobile, a);
        categories = list("categories", Category.class);
        for (Brand b : list("brands", Brand.class)) brands.put(b.id, b);
        for (Goods g : list("goods", Goods.class)) goods.put(g.id, g);
        for (Package k : list("packages", Package.class)) packages.put(k.id, k);
        banners = list("banners", Banner.class);
        carts = list("carts", CartLine.class);
        messages = list("messages", Message.class);
        coupons = list("coupons", Coupon.class);
        orders = list("orders", Order.class);
        areas = list("areas", Area.class);
        dealers = new DealerData(this);
        wallet = Wallet.of(this);
        Map<String, Integer> sold = seed("goodsSales", new TypeToken<Map<String, Integer>>() {}.getType());
        sales = sold == null ? new HashMap<String, Integer>() : sold;
        searchWords = list("searchWords", SearchWord.class);
        Map<String, String> html = seed("pages", new TypeToken<Map<String, String>>() {}.getType());
        pages = html == null ? new HashMap<String, String>() : html;
        experts = new Experts(this);
        details = new GoodsDetails(this);
        addresses = list("addresses", Address.class);
        orderRules = seed.has("orderRules") ? seed("orderRules", OrderRules.class) : new OrderRules();
    }

    /** A top-level list of the seed (empty when absent). */
    private <T> List<T> list(String key, Class<T> type) {
        List<T> l = seed(key, TypeToken.getParameterized(List.class, type).getType());
        return l == null ? new ArrayList<>() : l;
    }

    /** A store seeded from the classpath resource seed.json. */
    public static Store load() {
        InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(GSON.fromJson(r, JsonObject.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A top-level key of the seed file parsed as the given type (null when absent). */
    public <T> T seed(String key, Type type) {
        return GSON.fromJson(seed.get(key), type);
    }

    public synchronized String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new session for the mobile ("" for anonymous); returns its jsessionId. */
    public synchronized String newSession(String mobile) {
        String id = newId();
        sessions.put(id, mobile);
        return id;
    }

    /** The mobile logged in under this jsessionId, or null. */
    public synchronized String sessionMobile(String jsessionId) {
        String m = jsessionId == null ? null : sessions.get(jsessionId);
        return m == null || m.isEmpty() ? null : m;
    }

    public synchronized Account account(String mobile) {
        return accounts.get(mobile);
    }

    /** Issues a new random 6-digit SMS code for mobile and type. */
    public synchronized String issueCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + type, code);
        lastCodes.put(mobile, code);
        return code;
    }

    /** The last SMS code sent to this mobile (how tests read "the SMS"), or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }
}
