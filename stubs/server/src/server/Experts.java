// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the ask-an-expert state (ExpertRoutes): experts, their crops, questions, the messages of each
// question's threads, ratings, expert applications and uploaded proof pictures. Asker and expert
// share it: what one side writes is what the other reads.
package server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Experts {
    /** An expert; mobile is the expert's own account, province an area id, goods crop ids. */
    public static class Expert {
        public String id, mobile, name, pic, title, province;
        public int life, fees;
        public List<String> goods = new ArrayList<>();
    }

    /** A crop (擅长领域); the application form sends the same ids. */
    public static class Crop {
        public String id, name;
    }

    /** A question; expertId "" for a free one any expert may answer, accepted the expert id once closed. */
    public static class Question {
        public String id, mobile, expertId = "", title = "", content = "", time, accepted = "";
        public int goldReward;
        public boolean evaluated;
        public List<String> pictures = new ArrayList<>();
    }

    /** One message of the thread between a question's asker and one expert; state 1 asker, 2 expert. */
    public static class Reply {
        public String id, question, expertId, content, time;
        public int state;
    }

    /** A rating of the expert a question was accepted for: star 1-5, satisfaction/service 1 (best)-4, thank 1 yes 2 no. */
    public static class Evaluation {
        public String question, expertId;
        public int star, satisfaction, service, thank;
    }

    /** An expert application; status "0" pending, "1" passed, "2" rejected, "3" cancelled. */
    public static class Application {
        public String mobile, userName, expertTitle, idCard, workYear, content, province, city, county, address,
                proveUrl, aptitudeUrl, status, createtime = "", passtime = "", rejecttime = "", deltime = "";
        public List<String> goods = new ArrayList<>();
    }

    public final Map<String, Expert> experts = new LinkedHashMap<>();
    public final List<Crop> crops;
    public final List<Question> questions;
    public final List<Reply> replies;
    public final List<Evaluation> evaluations;
    public final List<Application> applications;
    /** Uploaded files: URL -> bytes. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();

    Experts(Store s) {
        for (Expert e : list(s, "experts", Expert.class)) experts.put(e.id, e);
        for (Store.Account a : list(s, "expertAccounts", Store.Account.class)) s.accounts.put(a.mobile, a);
        crops = list(s, "expertCrops", Crop.class);
        questions = list(s, "expertQuestions", Question.class);
        replies = list(s, "expertReplies", Reply.class);
        evaluations = list(s, "expertEvaluations", Evaluation.class);
        applications = list(s, "expertApplications", Application.class);
    }

    private static <T> List<T> list(Store s, String key, Class<T> type) {
        List<T> l = s.seed(key, com.google.gson.reflect.TypeToken.getParameterized(List.class, type).getType());
        return l == null ? new ArrayList<T>() : l;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    Question question(String id) throws ApiError {
        for (Question q : questions) if (q.id.equals(id)) return q;
        throw new ApiError("问题不存在");
    }

    Expert expert(String id) throws ApiError {
        Expert e = experts.get(id);
        if (e == null) throw new ApiError("专家不存在");
        return e;
    }

    /** The expert whose account this is, or null. */
    Expert byMobile(String mobile) {
        for (Expert e : experts.values()) if (mobile.equals(e.mobile)) return e;
        return null;
    }

    Application application(String mobile) {
        for (Application a : applications) if (a.mobile.equals(mobile)) return a;
        return null;
    }

    /** The thread of question q with expert e, oldest first. */
    List<Reply> thread(Question q, String expertId) {
        List<Reply> l = new ArrayList<>();
        for (Reply r : replies) if (r.question.equals(q.id) && r.expertId.equals(expertId)) l.add(r);
        return l;
    }

    /** The experts who answered q, in the order of their first answer. */
    List<String> answeredBy(Question q) {
        List<String> l = new ArrayList<>();
        for (Reply r : replies)
            if (r.question.equals(q.id) && r.state == 2 && !l.contains(r.expertId)) l.add(r.expertId);
        return l;
    }

    /** What the question asks: its content, or for a paid one asked in its thread, the first message. */
    String text(Question q) {
        if (!q.content.isEmpty()) return q.content;
        for (Reply r : replies) if (r.question.equals(q.id) && r.state == 1) return r.content;
        return "";
    }

    String title(Question q) {
        return q.title.isEmpty() ? text(q) : q.title;
    }

    /** The questions, newest first (by time, then the later asked). */
    List<Question> newest() {
        List<Question> l = new ArrayList<>(questions);
        java.util.Collections.reverse(l);
        l.sort((a, b) -> b.time.compareTo(a.time));
        return l;
    }

    /** The questions expert e has answered. */
    int answered(Expert e) {
        int n = 0;
        for (Question q : questions) if (answeredBy(q).contains(e.id)) n++;
        return n;
    }

    List<Evaluation> ratings(Expert e) {
        List<Evaluation> l = new ArrayList<>();
        for (Evaluation v : evaluations) if (v.expertId.equals(e.id)) l.add(v);
        return l;
    }

    /** The star level: the mean star of the ratings, rounded; 0 without ratings. */
    int star(Expert e) {
        List<Evaluation> l = ratings(e);
        double sum = 0;
        for (Evaluation v : l) sum += v.star;
        return l.isEmpty() ? 0 : (int) Math.round(sum / l.size());
    }

    /** Mean satisfaction (which 1) or service score, 4 best (the app's choice 1) to 1 worst. */
    String score(Expert e, boolean satisfaction) {
        List<Evaluation> l = ratings(e);
        double sum = 0;
        for (Evaluation v : l) sum += 5 - (satisfaction ? v.satisfaction : v.service);
        return Route.money(l.isEmpty() ? 0 : sum / l.size());
    }

    int thanks(Expert e) {
        int n = 0;
        for (Evaluation v : ratings(e)) if (v.thank == 1) n++;
        return n;
    }

    /** The crop names of these crop ids. */
    List<String> names(List<String> ids) {
        List<String> l = new ArrayList<>();
        for (String id : ids)
            for (Crop c : crops)
                if (c.id.equals(id)) l.add(c.name);
        return l;
    }

    String goodNames(List<String> ids) {
        return String.join(",", names(ids));
    }
}
