// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the account jobs' own state (AccountRoutes), seeded from the seed key "accountJobs".
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountJobs {
    /** A feedback text with the name of its type. */
    public static class Opinion {
        public String mobile, type, content;
    }

    /** Money received through a captcha (activity/send-money). */
    public static class MoneyRecord {
        public String mobile, activity;
        public double money;
    }

    /** The seed key "accountJobs": more accounts and messages, and the figures of these jobs. */
    static class Seed {
        List<Store.Account> accounts = new ArrayList<>();
        List<Store.Message> messages = new ArrayList<>();
        List<String> opinionTypes = new ArrayList<>();
        double redEnvelope;
        Map<String, Double> moneyActivities = new HashMap<>();
        String shareURL = "";
        Map<String, String> areas = new HashMap<>();
    }

    public final Seed seed;
    public final List<Opinion> opinions = new ArrayList<>();
    /** mobile -> the red packet sent to the account's WeChat. */
    public final Map<String, Double> redEnvelopes = new LinkedHashMap<>();
    /** jsessionId -> the sum the session's last captcha image asks for. */
    public final Map<String, Integer> captchas = new HashMap<>();
    public final List<MoneyRecord> moneyRecords = new ArrayList<>();

    AccountJobs(Store s) {
        Seed seed = s.seed("accountJobs", Seed.class);
        this.seed = seed == null ? new Seed() : seed;
        for (Store.Account a : this.seed.accounts) s.accounts.put(a.mobile, a);
        s.messages.addAll(this.seed.messages);
    }
}
