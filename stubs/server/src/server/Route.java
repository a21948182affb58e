// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// one route handler; its result becomes the envelope's "data". Handlers run holding the store's lock.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public interface Route {
    Object handle(Map<String, String> params, Store store) throws ApiError;

    /** A param the route needs; missing or empty gives an error naming it. */
    static String need(Map<String, String> params, String key) throws ApiError {
        String v = params.get(key);
        if (v == null || v.isEmpty()) throw new ApiError("缺少参数：" + key);
        return v;
    }

    /** The mobile of the logged-in account of the request's jsessionId. */
    static String login(Map<String, String> params, Store store) throws ApiError {
        String mobile = store.sessionMobile(params.get("jsessionId"));
        if (mobile == null) throw new ApiError(401, "请先登录");
        return mobile;
    }

    /** A price as the app shows it: two decimals, e.g. "12.50". */
    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** A JSON object from key, value, key, value ... */
    static Map<String, Object> data(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
