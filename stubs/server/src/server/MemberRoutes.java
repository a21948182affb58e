// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// start-up, SMS codes, register, log in, password reset and referrer binding.
package server;

import java.util.HashMap;
import java.util.Map;

import static server.Route.data;
import static server.Route.need;

final class MemberRoutes {
    static void addTo(Map<String, Route> r) {
        r.put("index/start", MemberRoutes::start);
        r.put("index/install", MemberRoutes::install);
        r.put("member/message-code", MemberRoutes::messageCode);
        r.put("member/check-code", MemberRoutes::checkCode);
        r.put("member/register", MemberRoutes::signUp);
        r.put("member/login", MemberRoutes::login);
        r.put("member/forget-pwd", MemberRoutes::forgetPwd);
        r.put("user/bindings-prom", MemberRoutes::bindingsProm);
    }

    // lon, lat, imei, mobile ... are optional: the client drops empty values.
    static Object start(Map<String, String> p, Store s) throws ApiError {
        need(p, "system");
        String secret = s.newId();
        s.secrets.add(secret);
        return data("areaId", s.config.get("areaId"), "catVersionId", s.config.get("catVersionId"),
                "jsessionId", s.newSession(""), "secret", secret);
    }

    static Object install(Map<String, String> p, Store s) throws ApiError {
        need(p, "system");
        Map<String, String> record = new HashMap<>(p);
        record.remove("sign");
        s.installs.add(record);
        return data("installs", s.installs.size());
    }

    static Object messageCode(Map<String, String> p, Store s) throws ApiError {
        String mobile = mobile(need(p, "mobile"));
        String type = need(p, "type");
        if (type.equals("1") && s.account(mobile) != null) throw new ApiError("该手机号已注册");
        if (type.equals("3") && s.account(mobile) == null) throw new ApiError("该手机号未注册");
        s.issueCode(mobile, type);
        return data("state", 1);
    }

    static Object checkCode(Map<String, String> p, Store s) throws ApiError {
        String mobile = need(p, "mobile");
        if (!need(p, "verifyCode").equals(s.codes.get(mobile + "/3"))) throw new ApiError("验证码错误");
        s.verifiedForReset.add(mobile);
        return data("isReg", "T");
    }

    static Object signUp(Map<String, String> p, Store s) throws ApiError {
        String mobile = mobile(need(p, "username"));
        String password = need(p, "password");
        String code = need(p, "code");
        if (s.account(mobile) != null) throw new ApiError("该手机号已注册");
        if (!code.equals(s.codes.get(mobile + "/1"))) throw new ApiError("验证码错误");
        checkPassword(password);
        Store.Account a = new Store.Account();
        a.mobile = mobile;
        a.password = password;
        a.name = mobile;
        s.accounts.put(mobile, a);
        s.codes.remove(mobile + "/1");
        return data("isReg", "T", "jsessionId", s.newSession(mobile));
    }

    static Object login(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(need(p, "username"));
        if (a == null || !a.password.equals(need(p, "password"))) throw new ApiError("账号或密码错误");
        if (p.containsKey("pushMask")) a.pushMask = p.get("pushMask");
        return data("jsessionId", s.newSession(a.mobile));
    }

    static Object forgetPwd(Map<String, String> p, Store s) throws ApiError {
        String mobile = need(p, "mobile");
        String pwd = need(p, "pwd");
        String reppwd = need(p, "reppwd");
        Store.Account a = s.account(mobile);
        if (a == null || !s.verifiedForReset.contains(mobile)) throw new ApiError("请先验证手机号");
        if (!pwd.equals(reppwd)) throw new ApiError("两次密码输入不一致");
        checkPassword(pwd);
        a.password = pwd;
        s.verifiedForReset.remove(mobile);
        s.codes.remove(mobile + "/3");
        return data("isSuccess", "T");
    }

    static Object bindingsProm(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        String referrer = p.get("prompPhone");
        if (referrer == null || referrer.isEmpty()) return data("isSuccess", "F");
        // A mobile must be a promoter's; other values are the install channel, kept as given.
        Store.Account prom = s.account(referrer);
        if (referrer.matches("1\\d{10}") && (prom == null || prom.promoterId == 0))
            throw new ApiError("推荐人不是推广员：" + referrer);
        a.referrer = referrer;
        if (p.containsKey("pushMask")) a.pushMask = p.get("pushMask");
        return data("isSuccess", "T");
    }

    private static String mobile(String mobile) throws ApiError {
        if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        return mobile;
    }

    private static void checkPassword(String password) throws ApiError {
        if (password.length() < 6) throw new ApiError("密码不能少于6位");
    }
}
