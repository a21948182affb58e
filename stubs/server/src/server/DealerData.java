// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the promoter and county-station area (DealerRoutes, PromoterRoutes): its accounts and orders
// (seed keys dealerAccounts, dealerOrders, joined to the store's accounts and orders), promoter
// applications, notices, the crop tree, members' crops and the commission rates.
package server;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DealerData {
    /** A village-promoter application (user/cun-authentication); reason set when refused. */
    static class Application {
        String mobile, village, name, advantage, provinceId, cityId, countyId, area, bankId, bankArea, idNum,
                reason, customerService;
    }

    /** A notice; audience is the app's articleAc: 2 promoters, 3 county stations. */
    static class Article {
        String id, title, content, time, audience;
    }

    /** A crop of the three-level crop tree; parent "" for the first level. */
    static class Plant {
        String id, name, parent = "";
    }

    /** A crop a member grows: user is the member's mobile, area in mu. */
    static class UserPlant {
        String id, user, plant, name, area;
    }

    final Map<String, Application> applications = new LinkedHashMap<>();
    final List<Article> articles;
    final List<Plant> plants;
    final List<UserPlant> userPlants;
    /** Commission rates: "promoter" on its members' orders, "county" on all orders under the station. */
    final Map<String, Double> rates;

    DealerData(Store s) {
        for (Store.Account a : DealerData.<Store.Account>list(s, "dealerAccounts", Store.Account.class))
            s.accounts.put(a.mobile, a);
        s.orders.addAll(DealerData.<Store.Order>list(s, "dealerOrders", Store.Order.class));
        for (Application a : DealerData.<Application>list(s, "dealerApplications", Application.class))
            applications.put(a.mobile, a);
        articles = list(s, "articles", Article.class);
        plants = list(s, "plants", Plant.class);
        userPlants = list(s, "userPlants", UserPlant.class);
        rates = s.seed("commissionRates", new TypeToken<Map<String, Double>>() {}.getType());
    }

    private static <T> List<T> list(Store s, String key, Class<T> type) {
        Type t = TypeToken.getParameterized(List.class, type).getType();
        List<T> l = s.seed(key, t);
        return l == null ? new ArrayList<T>() : l;
    }

    /** The account with this promoter id (0 = none), or null. */
    static Store.Account promoter(Store s, int promoterId) {
        for (Store.Account a : s.accounts.values()) if (promoterId != 0 && a.promoterId == promoterId) return a;
        return null;
    }

    /** The account with this county-station id, or null. */
    static Store.Account county(Store s, int countyStationId) {
        for (Store.Account a : s.accounts.values())
            if (countyStationId != 0 && a.countyStationId == countyStationId) return a;
        return null;
    }

    /** The accepted promoters of a county station. */
    static List<Store.Account> promotersOf(Store s, int countyStationId) {
        List<Store.Account> l = new ArrayList<>();
        for (Store.Account a : s.accounts.values())
            if (a.county == countyStationId && a.promoterId != 0 && a.promStatus == 1) l.add(a);
        return l;
    }

    /** The members of a promoter (type 2) or of every promoter of a county station (type 1). */
    static List<Store.Account> members(Store s, int type, int id) {
        List<Integer> promoters = new ArrayList<>();
        if (type == 2) promoters.add(id);
        else for (Store.Account p : promotersOf(s, id)) promoters.add(p.promoterId);
        List<Store.Account> l = new ArrayList<>();
        for (Store.Account a : s.accounts.values()) if (a.promoter != 0 && promoters.contains(a.promoter)) l.add(a);
        return l;
    }

    /** The orders of these members, newest first. */
    static List<Store.Order> ordersOf(Store s, List<Store.Account> members) {
        List<String> mobiles = new ArrayList<>();
        for (Store.Account a : members) mobiles.add(a.mobile);
        List<Store.Order> l = new ArrayList<>();
        for (Store.Order o : s.orders) if (mobiles.contains(o.mobile)) l.add(o);
        l.sort((a, b) -> b.time.compareTo(a.time));
        return l;
    }

    static String b64(String v) {
        return new String(java.util.Base64.getDecoder().decode(v), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** One page (from 1) of a list. */
    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(from + size, l.size())));
    }

    static int num(Map<String, String> p, String key, int dflt) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
    }
}
