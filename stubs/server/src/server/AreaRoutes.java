// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the province / city / county tree that the address pickers walk a level at a time.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.need;

final class AreaRoutes {
    static void addTo(Map<String, Route> r) {
        r.put("user/show-receiving", AreaRoutes::showReceiving);
    }

    // AddressData / ChoiceAddrBean.DataBean: areaList [{id, name}], the children of addressId;
    // the app sends "null" for the provinces.
    static Object showReceiving(Map<String, String> p, Store s) throws ApiError {
        String parent = need(p, "addressId");
        if (parent.equals("null")) parent = "";
        List<Object> list = new ArrayList<>();
        for (Store.Area a : s.areas)
            if (a.parent.equals(parent)) list.add(data("id", a.id, "name", a.name));
        return data("areaList", list);
    }
}
