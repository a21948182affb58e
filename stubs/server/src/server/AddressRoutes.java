// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the receiving addresses of an account (or, for a help order, of the member a promoter orders for).
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.need;

final class AddressRoutes {
    static void addTo(Map<String, Route> r) {
        r.put("user/user-receiving", AddressRoutes::userReceiving);
        r.put("user/add-receiving", AddressRoutes::addReceiving);
        r.put("user/change-receiving", AddressRoutes::changeReceiving);
    }

    /** The account the request acts for: the logged-in one, or the member (a mobile) of its promoter or station named by param key. */
    static String owner(Map<String, String> p, Store s, String key) throws ApiError {
        String mobile = Route.login(p, s);
        String member = p.get(key);
        if (member == null || member.isEmpty() || member.equals(mobile)) return mobile;
        Store.Account me = s.account(mobile), m = s.account(member);
        if (m == null || !(me.promoterId != 0 && DealerData.members(s, 2, me.promoterId).contains(m)
                || me.countyStationId != 0 && DealerData.members(s, 1, me.countyStationId).contains(m)))
            throw new ApiError("不是您的会员：" + member);
        return member;
    }

    static List<Store.Address> of(Store s, String mobile) {
        List<Store.Address> l = new ArrayList<>();
        for (Store.Address a : s.addresses) if (a.mobile.equals(mobile)) l.add(a);
        return l;
    }

    /** The owner's address of this id, else null. */
    static Store.Address find(Store s, String mobile, String id) {
        for (Store.Address a : of(s, mobile)) if (a.id.equals(id)) return a;
        return null;
    }

    /** The owner's default address, else the first one, else null. */
    static Store.Address preferred(Store s, String mobile) {
        List<Store.Address> l = of(s, mobile);
        for (Store.Address a : l) if (a.fixed) return a;
        return l.isEmpty() ? null : l.get(0);
    }

    static String areaName(Store s, String id) {
        for (Store.Area a : s.areas) if (a.id.equals(id)) return a.name;
        return "";
    }

    /** Province, city, county and street as one line. */
    static String full(Store s, Store.Address a) {
        return areaName(s, a.provinceId) + areaName(s, a.cityId) + areaName(s, a.countyId) + a.address;
    }

    // ReceiveAddress.DataBean: receivingList [{receivingId, name, phone, provinceId, provinceName, cityId,
    // cityName, districtId, districtName, address, fixed}], page by page; none is a "failure".
    static Object userReceiving(Map<String, String> p, Store s) throws ApiError {
        List<Store.Address> l = of(s, owner(p, s, "userId"));
        int page = Integer.parseInt(need(p, "page")), size = Integer.parseInt(need(p, "pageSize"));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(l.size(), page * size); i++) {
            Store.Address a = l.get(i);
            rows.add(data("receivingId", a.id, "name", a.name, "phone", a.phone,
                    "provinceId", a.provinceId, "provinceName", areaName(s, a.provinceId),
                    "cityId", a.cityId, "cityName", areaName(s, a.cityId),
                    "districtId", a.countyId, "districtName", areaName(s, a.countyId),
                    "address", a.address, "fixed", a.fixed ? "1" : "0"));
        }
        if (rows.isEmpty()) throw ApiError.failure("您还没有收货地址");
        return data("receivingList", rows);
    }

    // IsSuccessData {isSuccess "T"}: name and address Base64, phone, provinceId, cityId, countyId (a county
    // of that city of that province), fixed "1" makes it the default; id edits that address.
    static Object addReceiving(Map<String, String> p, Store s) throws ApiError {
        String mobile = owner(p, s, "userId");
        String id = p.get("id");
        Store.Address a;
        if (id != null && !id.isEmpty()) {
            a = find(s, mobile, id);
            if (a == null) throw new ApiError("收货地址不存在：" + id);
        } else {
            a = new Store.Address();
        }
        String name = base64(need(p, "name")), address = base64(need(p, "address")), phone = need(p, "phone");
        String province = need(p, "provinceId"), city = need(p, "cityId"), county = need(p, "countyId");
        if (!parent(s, county).equals(city) || !parent(s, city).equals(province) || !parent(s, province).isEmpty())
            throw new ApiError("所选地区不正确");
        a.name = name;
        a.phone = phone;
        a.address = address;
        a.provinceId = province;
        a.cityId = city;
        a.countyId = county;
        boolean fixed = "1".equals(p.get("fixed"));
        if (fixed) for (Store.Address o : of(s, mobile)) o.fixed = false;
        a.fixed = fixed;
        if (a.id == null) {
            a.id = s.newId();
            a.mobile = mobile;
            s.addresses.add(a);
        }
        return data("isSuccess", "T");
    }

    private static String parent(Store s, String id) throws ApiError {
        for (Store.Area a : s.areas) if (a.id.equals(id)) return a.parent;
        throw new ApiError("地区不存在：" + id);
    }

    private static String base64(String v) throws ApiError {
        try {
            return new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            throw new ApiError("编码不正确：" + v);
        }
    }

    // DeleteAddressBean (no fields): addressId, operationType "1" deletes it.
    static Object changeReceiving(Map<String, String> p, Store s) throws ApiError {
        String mobile = owner(p, s, "userId");
        String id = need(p, "addressId");
        if (!need(p, "operationType").equals("1")) throw new ApiError("不支持的操作：" + p.get("operationType"));
        for (Iterator<Store.Address> i = s.addresses.iterator(); i.hasNext(); ) {
            Store.Address a = i.next();
            if (a.mobile.equals(mobile) && a.id.equals(id)) {
                i.remove();
                return data();
            }
        }
        throw new ApiError("收货地址不存在：" + id);
    }
}
