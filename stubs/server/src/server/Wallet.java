// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the wallet area's state (pay passwords, top-ups, gold beans, sign-ins), seeded from the seed key "wallet".
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Wallet {
    /** A balance top-up; paid once the money came in (then it is a fund record of the statement). */
    public static class Charge {
        public String id, sn, mobile, payType, time, tier;
        /** money paid; bonus: the extra money of a type "2" tier. */
        public double amount, bonus;
        public boolean paid;
    }

    /** A top-up tier (充值活动): type "1" gives a voucher of bonus, "2" bonus money. */
    public static class Tier {
        public String id, type;
        public double money, bonus;
    }

    /** Gold beans got (number > 0) or spent (number < 0). */
    public static class BeanRecord {
        public String mobile, time, title;
        public int number;
    }

    /** Seed only: mobile -> pay password, put on Store.Account.payPassword. */
    private Map<String, String> payPasswords = new HashMap<>();
    public List<Tier> tiers = new ArrayList<>();
    public List<Charge> charges = new ArrayList<>();
    public List<BeanRecord> beans = new ArrayList<>();
    /** Beans one daily sign-in earns. */
    public int signBeans;
    /** Days signed, "mobile/yyyy-MM-dd". */
    public Set<String> signs = new HashSet<>();
    /** Mobiles whose balance/send-yzm code was checked, allowed one balance/update-pay-pass. */
    public transient Set<String> codeChecked = new HashSet<>();

    static Wallet of(Store s) {
        Wallet w = s.seed("wallet", Wallet.class);
        if (w == null) w = new Wallet();
        w.codeChecked = new HashSet<>();
        for (Map.Entry<String, String> e : w.payPasswords.entrySet()) s.account(e.getKey()).payPassword = e.getValue();
        return w;
    }

    public Charge charge(String id) {
        for (Charge c : charges) if (c.id.equals(id)) return c;
        return null;
    }
}
