// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the village-promoter application and its state, notices, and a promoter's members and their crops.
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.need;

final class PromoterRoutes {
    static void addTo(Map<String, Route> r) {
        r.put("user/authentication-state", PromoterRoutes::authenticationState);
        r.put("user/cun-authentication", PromoterRoutes::cunAuthentication);
        r.put("user/user-article", PromoterRoutes::userArticle);
        r.put("user/article-info", PromoterRoutes::articleInfo);
        r.put("user/add-member", PromoterRoutes::addMember);
        r.put("user/get-plant", PromoterRoutes::getPlant);
        r.put("user/add-plant", PromoterRoutes::addPlant);
        r.put("user/user-plant-list", PromoterRoutes::userPlantList);
        r.put("user/delete-user-plants", PromoterRoutes::deleteUserPlants);
    }

    // OneProFailData of the application of promoter userId: status (promStatus), america (the reason it
    // was refused), customerService, accountBank (card number), accountMark (bank), jmyx (advantage),
    // userPhone, address, cunName (village).
    static Object authenticationState(Map<String, String> p, Store s) throws ApiError {
        Route.login(p, s);
        Store.Account a = DealerData.promoter(s, Integer.parseInt(need(p, "userId")));
        DealerData.Application app = a == null ? null : s.dealers.applications.get(a.mobile);
        if (app == null) throw new ApiError("没有该申请");
        return data("status", a.promStatus, "america", app.reason == null ? "" : app.reason,
                "customerService", app.customerService == null ? "" : app.customerService,
                "accountBank", app.bankId, "accountMark", app.bankArea, "jmyx", app.advantage,
                "userPhone", app.mobile, "address", areaName(s, app.provinceId) + areaName(s, app.cityId)
                        + areaName(s, app.countyId) + " " + app.area, "cunName", app.village);
    }

    private static String areaName(Store s, String id) {
        for (Store.Area a : s.areas) if (a.id.equals(id)) return a.name;
        return "";
    }

    // IsSuccessData: isSuccess "T". Stores the session user's application as pending (promStatus 0)
    // under a new promoter id; a pending or accepted one cannot be sent again.
    static Object cunAuthentication(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        DealerData.Application app = new DealerData.Application();
        app.village = DealerData.b64(need(p, "countryName"));
        app.name = DealerData.b64(need(p, "name"));
        app.mobile = need(p, "mobile");
        app.advantage = DealerData.b64(need(p, "advantage"));
        app.provinceId = need(p, "provinceId");
        app.cityId = need(p, "cityId");
        app.countyId = need(p, "countyId");
        app.area = DealerData.b64(need(p, "area"));
        app.bankId = DealerData.b64(need(p, "bankId"));
        app.bankArea = DealerData.b64(need(p, "bankArea"));
        app.idNum = DealerData.b64(need(p, "idNum"));
        if (a.promoterId != 0 && a.promStatus != 2) throw new ApiError("您已提交过申请");
        if (a.promoterId == 0) {
            int max = 0;
            for (Store.Account o : s.accounts.values()) max = Math.max(max, o.promoterId);
            a.promoterId = max + 1;
        }
        a.promStatus = 0;
        s.dealers.applications.put(a.mobile, app);
        return data("isSuccess", "T");
    }

    // ArticleData: count, articleList [{articleId, articleTile}], the notices for articleAc (2
    // promoters, 3 county stations), newest first.
    static Object userArticle(Map<String, String> p, Store s) throws ApiError {
        String audience = need(p, "articleAc");
        List<Object> l = new ArrayList<>();
        for (DealerData.Article a : s.dealers.articles)
            if (a.audience.equals(audience)) l.add(0, data("articleId", a.id, "articleTile", a.title));
        return data("count", l.size(), "articleList", l);
    }

    // ArtitleDetailData: articleTitle, articleContent, articleTime.
    static Object articleInfo(Map<String, String> p, Store s) throws ApiError {
        String id = need(p, "articleId");
        for (DealerData.Article a : s.dealers.articles)
            if (a.id.equals(id)) return data("articleTitle", a.title, "articleContent", a.content, "articleTime", a.time);
        throw new ApiError("没有该公告");
    }

    // UserIDData: userId (the member's mobile). With the SMS code sent to mobile (type 1), makes the
    // account, or links one that has no promoter yet, as the session promoter's member.
    static Object addMember(Map<String, String> p, Store s) throws ApiError {
        Store.Account me = s.account(Route.login(p, s));
        String name = DealerData.b64(need(p, "userName")), mobile = need(p, "mobile");
        String address = DealerData.b64(need(p, "address")), code = need(p, "code");
        if (me.promoterId == 0 || me.promStatus != 1) throw new ApiError("您还不是推广员");
        if (!code.equals(s.codes.get(mobile + "/1"))) throw new ApiError("验证码错误");
        Store.Account a = s.account(mobile);
        if (a != null && a.promoter != 0) throw new ApiError("该用户已是会员");
        if (a == null) {
            a = new Store.Account();
            a.mobile = mobile;
            a.password = "";
            a.name = name;
            a.regTime = LocalDate.now().toString();
            s.accounts.put(mobile, a);
        }
        a.address = address;
        a.promoter = me.promoterId;
        s.codes.remove(mobile + "/1");
        return data("userId", mobile);
    }

    // AddPlantData: plantList [{id, name}], the crops under plantId (none: the first level).
    static Object getPlant(Map<String, String> p, Store s) {
        String parent = p.containsKey("plantId") ? p.get("plantId") : "";
        List<Object> l = new ArrayList<>();
        for (DealerData.Plant c : s.dealers.plants) if (c.parent.equals(parent)) l.add(data("id", c.id, "name", c.name));
        return data("plantList", l);
    }

    /** A member (userId = mobile) of the session promoter. */
    private static Store.Account member(Map<String, String> p, Store s) throws ApiError {
        Store.Account me = s.account(Route.login(p, s));
        Store.Account a = s.account(need(p, "userId"));
        if (a == null || me.promoterId == 0 || a.promoter != me.promoterId) throw new ApiError("不是您的会员");
        return a;
    }

    // IsSuccessData: adds a crop (plantId of the crop tree, plantName Base64) with its area to member userId.
    static Object addPlant(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = member(p, s);
        String plant = need(p, "plantId"), area = need(p, "area");
        DealerData.Plant c = null;
        for (DealerData.Plant x : s.dealers.plants) if (x.id.equals(plant)) c = x;
        if (c == null) throw new ApiError("没有该作物");
        if (!area.matches("\\d+(\\.\\d+)?")) throw new ApiError("面积格式不正确");
        DealerData.UserPlant u = new DealerData.UserPlant();
        u.id = s.newId();
        u.user = a.mobile;
        u.plant = c.id;
        u.name = p.containsKey("plantName") ? DealerData.b64(p.get("plantName")) : c.name;
        u.area = area;
        s.dealers.userPlants.add(u);
        return data("isSuccess", "T");
    }

    // PlantListData: plantList [{id, user_id, plant_id, plant_name, area}], member userId's crops.
    static Object userPlantList(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = member(p, s);
        List<Object> l = new ArrayList<>();
        for (DealerData.UserPlant u : s.dealers.userPlants)
            if (u.user.equals(a.mobile))
                l.add(data("id", u.id, "user_id", u.user, "plant_id", u.plant, "plant_name", u.name, "area", u.area));
        return data("plantList", l);
    }

    // IsSuccessData: deletes the member crop plantId (its row id) of one of the session promoter's members.
    static Object deleteUserPlants(Map<String, String> p, Store s) throws ApiError {
        Store.Account me = s.account(Route.login(p, s));
        String id = need(p, "plantId");
        for (Iterator<DealerData.UserPlant> i = s.dealers.userPlants.iterator(); i.hasNext(); ) {
            DealerData.UserPlant u = i.next();
            Store.Account a = s.account(u.user);
            if (u.id.equals(id) && me.promoterId != 0 && a.promoter == me.promoterId) {
                i.remove();
                return data("isSuccess", "T");
            }
        }
        throw new ApiError("没有该作物");
    }
}
