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
        public String mobile, password, name, referrer, pushMask;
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

    public Store(JsonObject seed) {
        this.seed = seed;
        config = seed("config", new TypeToken<Map<String, String>>() {}.getType());
        List<Account> list = seed("accounts", new TypeToken<List<Account>>() {}.getType());
        for (Account a : list) accounts.put(a.mobile, a);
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
