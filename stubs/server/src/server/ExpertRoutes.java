// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// ask an expert (expert/*): finding experts, free and paid questions, the threads between an asker
// and an expert, accepting and rating answers, the expert's workspace and the expert application.
// The app Base64-encodes the texts it writes (title, content, the form's names); they are decoded here.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.Route.data;
import static server.Route.money;
import static server.Route.need;

final class ExpertRoutes {
    static void addTo(Map<String, Route> r) {
        r.put("expert/hot-expert", ExpertRoutes::hotExpert);
        r.put("expert/search-criteria", ExpertRoutes::searchCriteria);
        r.put("expert/expert-list", ExpertRoutes::expertList);
        r.put("expert/expert-info", ExpertRoutes::expertInfo);
        r.put("expert/free-question", ExpertRoutes::freeQuestion);
        r.put("expert/ask-pay", ExpertRoutes::askPay);
        r.put("expert/pay-ask", ExpertRoutes::payAsk);
        r.put("expert/quesion-answer", ExpertRoutes::quesionAnswer);
        r.put("expert/put-question", ExpertRoutes::putQuestion);
        r.put("expert/accept-answer", ExpertRoutes::acceptAnswer);
        r.put("expert/my-quesion", ExpertRoutes::myQuesion);
        r.put("expert/my-quesion-info", ExpertRoutes::myQuesionInfo);
        r.put("expert/evaluation-expert", ExpertRoutes::evaluationExpert);
        r.put("expert/expert", ExpertRoutes::expert);
        r.put("expert/message-list", ExpertRoutes::messageList);
        r.put("expert/message-detail", ExpertRoutes::messageDetail);
        r.put("expert/my-consulting", ExpertRoutes::myConsulting);
        r.put("expert/consulting-detail", ExpertRoutes::consultingDetail);
        r.put("expert/expert-scert-state", ExpertRoutes::scertState);
        r.put("expert/upload-expert-scert", (StubServer.FileRoute) ExpertRoutes::uploadScert);
        r.put("expert/expert-scert", ExpertRoutes::scert);
    }

    /** A Base64 (UTF-8) text the app encoded. */
    static String decode(Map<String, String> p, String key) throws ApiError {
        try {
            String v = new String(Base64.getDecoder().decode(need(p, key)), StandardCharsets.UTF_8).trim();
            if (v.isEmpty()) throw new ApiError("缺少参数：" + key);
            return v;
        } catch (IllegalArgumentException e) {
            throw new ApiError("参数编码有误：" + key);
        }
    }

    static int number(Map<String, String> p, String key, int absent) throws ApiError {
        String v = p.get(key);
        try {
            return v == null || v.isEmpty() ? absent : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数有误：" + key);
        }
    }

    /** One page (page from 1) of the list, sizeKey items a page. */
    static <T> List<T> page(Map<String, String> p, List<T> all, String sizeKey) throws ApiError {
        int page = Math.max(number(p, "page", 1), 1), size = Math.max(number(p, sizeKey, all.size()), 1);
        int from = Math.min((page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** A filter value: absent, empty or the app's "null" for 全部. */
    static boolean any(String v) {
        return v == null || v.isEmpty() || v.equals("null");
    }

    static Experts.Expert sessionExpert(Map<String, String> p, Store s) throws ApiError {
        Experts.Expert e = s.experts.byMobile(Route.login(p, s));
        if (e == null) throw new ApiError("您还不是认证专家");
        return e;
    }

    /** The session's own question. */
    static Experts.Question own(Map<String, String> p, Store s, String id) throws ApiError {
        Experts.Question q = s.experts.question(id);
        if (!q.mobile.equals(Route.login(p, s))) throw new ApiError("这不是您的提问");
        return q;
    }

    // AskExpert.experts
    static Object expertRow(Experts x, Experts.Expert e) {
        return data("expertId", e.id, "expertName", e.name, "expertPic", e.pic, "expertTitle", e.title,
                "expertLife", String.valueOf(e.life), "expertGood", x.goodNames(e.goods),
                "anwserCount", String.valueOf(x.answered(e)), "expertFees", money(e.fees),
                "thankNum", String.valueOf(x.thanks(e)));
    }

    // AskExpert: experts, the most answering first.
    static Object hotExpert(Map<String, String> p, Store s) throws ApiError {
        final Experts x = s.experts;
        List<Experts.Expert> all = new ArrayList<>(x.experts.values());
        Collections.sort(all, (a, b) -> x.answered(b) - x.answered(a));
        List<Object> rows = new ArrayList<>();
        for (Experts.Expert e : page(p, all, "pageSize")) rows.add(expertRow(x, e));
        return data("experts", rows);
    }

    // AskTypeData: good [{good_id, good_name}], star [{star}] 1-5, province [{address_id, address_name}].
    static Object searchCriteria(Map<String, String> p, Store s) {
        List<Object> goods = new ArrayList<>(), stars = new ArrayList<>(), provinces = new ArrayList<>();
        for (Experts.Crop c : s.experts.crops) goods.add(data("good_id", c.id, "good_name", c.name));
        for (int i = 1; i <= 5; i++) stars.add(data("star", String.valueOf(i)));
        for (Store.Area a : s.areas)
            if (a.parent.isEmpty()) provinces.add(data("address_id", a.id, "address_name", a.name));
        return data("good", goods, "star", stars, "province", provinces);
    }

    // AskExpert: experts with the crop (goods), in the province and of the star level chosen.
    static Object expertList(Map<String, String> p, Store s) throws ApiError {
        Experts x = s.experts;
        String goods = p.get("goods"), province = p.get("province"), star = p.get("star");
        List<Experts.Expert> all = new ArrayList<>();
        for (Experts.Expert e : x.experts.values()) {
            if (!any(goods) && !e.goods.contains(goods)) continue;
            if (!any(province) && !province.equals(e.province)) continue;
            if (!any(star) && !star.equals(String.valueOf(x.star(e)))) continue;
            all.add(e);
        }
        List<Object> rows = new ArrayList<>();
        for (Experts.Expert e : page(p, all, "pageSize")) rows.add(expertRow(x, e));
        return data("experts", rows);
    }

    // ExpertDetail: info {..., star, SumSatisfactions, SumServices, answerList [{question, answer}]}.
    static Object expertInfo(Map<String, String> p, Store s) throws ApiError {
        Experts x = s.experts;
        Experts.Expert e = x.expert(need(p, "expert_id"));
        List<Object> answers = new ArrayList<>();
        for (Experts.Question q : x.questions)
            for (Experts.Reply r : x.thread(q, e.id))
                if (r.state == 2) {
                    answers.add(data("question", x.title(q), "answer", r.content));
                    break;
                }
        return data("info", data("expertName", e.name, "expertPic", e.pic, "expertLife", String.valueOf(e.life),
                "expertTitle", e.title, "expertGood", x.goodNames(e.goods), "thankNum", String.valueOf(x.thanks(e)),
                "star", String.valueOf(x.star(e)), "SumSatisfactions", x.score(e, true),
                "SumServices", x.score(e, false), "expertFees", money(e.fees), "answerList", answers));
    }

    static Experts.Question newQuestion(Store s, String mobile) {
        Experts.Question q = new Experts.Question();
        q.id = s.newId();
        q.mobile = mobile;
        q.time = Experts.now();
        s.experts.questions.add(q);
        return q;
    }

    // QuestionID: a question any expert may answer; the gold reward comes off the asker's beans.
    static Object freeQuestion(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        String title = decode(p, "title"), content = decode(p, "content");
        int reward = number(p, "goldReward", 0);
        if (reward < 0) throw new ApiError("参数有误：goldReward");
        if (reward > a.beans) throw new ApiError("金豆不足");
        a.beans -= reward;
        Experts.Question q = newQuestion(s, a.mobile);
        q.title = title;
        q.content = content;
        q.goldReward = reward;
        return data("questionId", q.id);
    }

    // AskPay: info {expert..., expertFees, userWealth (the asker's beans)}.
    static Object askPay(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        Experts x = s.experts;
        Experts.Expert e = x.expert(need(p, "expert_id"));
        return data("info", data("expertName", e.name, "expertPic", e.pic, "expertLife", String.valueOf(e.life),
                "expertTitle", e.title, "expertGood", x.goodNames(e.goods), "expertFees", money(e.fees),
                "userWealth", String.valueOf(a.beans)));
    }

    // QuestionID: a question to this expert alone, paid with the expert's fee in beans; the asker
    // writes it in the thread that opens next.
    static Object payAsk(Map<String, String> p, Store s) throws ApiError {
        Store.Account a = s.account(Route.login(p, s));
        Experts.Expert e = s.experts.expert(need(p, "expert_id"));
        if (e.fees > a.beans) throw new ApiError("金豆不足，请先充值");
        a.beans -= e.fees;
        Experts.Question q = newQuestion(s, a.mobile);
        q.expertId = e.id;
        return data("questionId", q.id);
    }

    // ChatListData: quesion [{content, type}] of the thread of question pid with expert expert_id,
    // the question first; type 1 the asker, 2 the expert. Paged by limit.
    static Object quesionAnswer(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        Experts x = s.experts;
        Experts.Question q = x.question(need(p, "pid"));
        Experts.Expert e = x.expert(need(p, "expert_id"));
        if (!q.mobile.equals(mobile) && !mobile.equals(e.mobile)) throw new ApiError("这不是您的咨询");
        List<Object> rows = new ArrayList<>();
        if (!q.content.isEmpty()) rows.add(data("content", q.content, "type", 1));
        for (Experts.Reply r : x.thread(q, e.id)) rows.add(data("content", r.content, "type", r.state));
        return data("quesion", page(p, rows, "limit"));
    }

    // ExpertDetail (not read): adds a message to the thread of question pid with expert expert_id;
    // questionAnswerState 1 from the asker, 2 from that expert. A closed question takes none.
    static Object putQuestion(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        Experts x = s.experts;
        Experts.Question q = x.question(need(p, "pid"));
        Experts.Expert e = x.expert(need(p, "expert_id"));
        String state = need(p, "questionAnswerState");
        if (state.equals("1")) {
            if (!q.mobile.equals(mobile)) throw new ApiError("这不是您的提问");
        } else if (state.equals("2")) {
            if (!mobile.equals(e.mobile)) throw new ApiError("您不是该问题的专家");
        } else {
            throw new ApiError("参数有误：questionAnswerState");
        }
        if (!q.expertId.isEmpty() && !q.expertId.equals(e.id)) throw new ApiError("该问题只向其他专家咨询");
        if (!q.accepted.isEmpty()) throw new ApiError("该问题已采纳，咨询已结束");
        Experts.Reply r = new Experts.Reply();
        r.id = s.newId();
        r.question = q.id;
        r.expertId = e.id;
        r.state = Integer.parseInt(state);
        r.content = decode(p, "content");
        r.time = Experts.now();
        x.replies.add(r);
        return data();
    }

    // AcceptAnswer (the app reads isSuccess; a refusal is "failure" with the message): closes the
    // asker's question id for expert expert_id (or its only answering expert) and gives that
    // expert the gold reward.
    static Object acceptAnswer(Map<String, String> p, Store s) throws ApiError {
        Experts x = s.experts;
        Experts.Question q = own(p, s, need(p, "id"));
        if (!q.accepted.isEmpty()) throw ApiError.failure("该问题已采纳");
        List<String> answered = x.answeredBy(q);
        String expertId = p.get("expert_id");
        if (expertId == null || expertId.isEmpty()) expertId = !q.expertId.isEmpty() ? q.expertId
                : answered.size() == 1 ? answered.get(0) : null;
        if (expertId == null) throw ApiError.failure("请选择要采纳的回答");
        if (!answered.contains(expertId)) throw ApiError.failure("该专家还没有回答");
        q.accepted = expertId;
        Store.Account expert = s.account(x.expert(expertId).mobile);
        if (expert != null) expert.beans += q.goldReward;
        return data();
    }

    // AskQuestionList rows: questionAnswerId, title, questionAnswerContent, questionAnswerTime,
    // isAccept "1" accepted / "0" not; the session's questions, newest first.
    static Object myQuesion(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        Experts x = s.experts;
        List<Object> rows = new ArrayList<>();
        for (Experts.Question q : x.newest())
            if (q.mobile.equals(mobile))
                rows.add(data("questionAnswerId", q.id, "title", x.title(q), "questionAnswerContent", x.text(q),
                        "questionAnswerTime", q.time, "isAccept", q.accepted.isEmpty() ? "0" : "1"));
        return data("quesion", page(p, rows, "pageSize"));
    }

    // AskQuziBean.DataBean: quesion {time, content, pictures, answer [{expertId, expertName, expertPic,
    // expertTitle, isAccept, time, title}]}, one answer per answering expert, title its last answer.
    // An answer's isAccept is "0" when the question was accepted for it (the app offers 去评价), else
    // "1" (去采纳).
    static Object myQuesionInfo(Map<String, String> p, Store s) throws ApiError {
        Experts x = s.experts;
        Experts.Question q = own(p, s, need(p, "id"));
        List<Object> answers = new ArrayList<>();
        for (String id : x.answeredBy(q)) {
            Experts.Expert e = x.expert(id);
            Experts.Reply last = null;
            for (Experts.Reply r : x.thread(q, id)) if (r.state == 2) last = r;
            answers.add(data("expertId", e.id, "expertName", e.name, "expertPic", e.pic, "expertTitle", e.title,
                    "isAccept", id.equals(q.accepted) ? "0" : "1", "time", last.time, "title", last.content));
        }
        return data("quesion", data("time", q.time, "content", x.text(q), "pictures", q.pictures, "answer", answers));
    }

    // EvaluateBean (the app reads isSuccess; a refusal is "failure"): rates the expert the asker's
    // question id was accepted for, once.
    static Object evaluationExpert(Map<String, String> p, Store s) throws ApiError {
        Experts.Question q = own(p, s, need(p, "id"));
        if (q.accepted.isEmpty()) throw ApiError.failure("请先采纳专家的回答");
        if (q.evaluated) throw ApiError.failure("您已评价过该回答");
        Experts.Evaluation v = new Experts.Evaluation();
        v.question = q.id;
        v.expertId = q.accepted;
        v.star = range(p, "star", 5);
        v.satisfaction = range(p, "satisfaction", 4);
        v.service = range(p, "service", 4);
        v.thank = range(p, "isThank", 2);
        s.experts.evaluations.add(v);
        q.evaluated = true;
        return data();
    }

    static int range(Map<String, String> p, String key, int max) throws ApiError {
        int v = number(p, key, 0);
        if (v < 1 || v > max) throw ApiError.failure("请确认您的所有选项都已选择");
        return v;
    }

    // ExpertSystem: the session expert's figures: count {fans, thank, satisfaction, service},
    // expert {userName, userImg, fees}, evaluations {avg, answers, total, stars [1星 .. 5星 counts]}.
    static Object expert(Map<String, String> p, Store s) throws ApiError {
        Experts x = s.experts;
        Experts.Expert e = sessionExpert(p, s);
        List<String> fans = new ArrayList<>();
        for (Experts.Question q : x.questions)
            if (x.answeredBy(q).contains(e.id) && !fans.contains(q.mobile)) fans.add(q.mobile);
        int[] stars = new int[5];
        double sum = 0;
        List<Experts.Evaluation> ratings = x.ratings(e);
        for (Experts.Evaluation v : ratings) {
            stars[v.star - 1]++;
            sum += v.star;
        }
        List<String> starList = new ArrayList<>();
        for (int n : stars) starList.add(String.valueOf(n));
        return data("count", data("fans", String.valueOf(fans.size()), "thank", String.valueOf(x.thanks(e)),
                        "satisfaction", x.score(e, true), "service", x.score(e, false)),
                "expert", data("userName", e.name, "userImg", e.pic, "fees", money(e.fees)),
                "evaluations", data("avg", money(ratings.isEmpty() ? 0 : sum / ratings.size()),
                        "answers", String.valueOf(x.answered(e)), "total", String.valueOf(ratings.size()),
                        "stars", starList));
    }

    // ExpertMessage.messageList / ExpertMessageDetail: a question as the expert e sees it.
    static Map<String, Object> messageRow(Store s, Experts.Question q, Experts.Expert e) {
        Store.Account asker = s.account(q.mobile);
        return data("questionAnswerId", q.id, "expertId", e.id, "userName", asker == null ? "" : asker.name,
                "userImg", asker == null || asker.headUrl == null ? "" : asker.headUrl, "title", s.experts.title(q),
                "questionAnswerContent", s.experts.text(q), "questionAnswerTime", q.time,
                "goldReward", String.valueOf(q.goldReward));
    }

    // ExpertMessage: messageList, the open questions the session expert may answer and has not
    // yet (free ones and those asked of this expert), newest first.
    static Object messageList(Map<String, String> p, Store s) throws ApiError {
        Experts x = s.experts;
        Experts.Expert e = sessionExpert(p, s);
        List<Object> rows = new ArrayList<>();
        for (Experts.Question q : x.newest())
            if (q.accepted.isEmpty() && (q.expertId.isEmpty() || q.expertId.equals(e.id))
                    && !q.mobile.equals(e.mobile) && !x.answeredBy(q).contains(e.id))
                rows.add(messageRow(s, q, e));
        return data("messageList", page(p, rows, "pageSize"));
    }

    // ExpertMessageDetail: one question by questionAnswerId, for the session expert.
    static Object messageDetail(Map<String, String> p, Store s) throws ApiError {
        Experts.Expert e = sessionExpert(p, s);
        return messageRow(s, s.experts.question(need(p, "questionAnswerId")), e);
    }

    // ExpertMessage: messageList, the questions the session expert has answered, newest first.
    static Object myConsulting(Map<String, String> p, Store s) throws ApiError {
        Experts x = s.experts;
        Experts.Expert e = sessionExpert(p, s);
        List<Object> rows = new ArrayList<>();
        for (Experts.Question q : x.newest()) if (x.answeredBy(q).contains(e.id)) rows.add(messageRow(s, q, e));
        return data("messageList", page(p, rows, "pageSize"));
    }

    // ExpertZixun: question [{questionAnswerId, title, questionAnswerContent, questionAnswerTime, pid,
    // state}], the question and its thread with the session expert; state 1 the asker, 2 the expert.
    static Object consultingDetail(Map<String, String> p, Store s) throws ApiError {
        Experts x = s.experts;
        Experts.Expert e = sessionExpert(p, s);
        Experts.Question q = x.question(need(p, "questionAnswerId"));
        List<Object> rows = new ArrayList<>();
        if (!q.content.isEmpty())
            rows.add(data("questionAnswerId", q.id, "title", q.title, "questionAnswerContent", q.content,
                    "questionAnswerTime", q.time, "pid", "", "state", 1));
        for (Experts.Reply r : x.thread(q, e.id))
            rows.add(data("questionAnswerId", r.id, "title", x.title(q), "questionAnswerContent", r.content,
                    "questionAnswerTime", r.time, "pid", q.id, "state", r.state));
        return data("question", rows);
    }

    // ExpertInfo: the session's expert application; status "4" when there is none.
    static Object scertState(Map<String, String> p, Store s) throws ApiError {
        Experts.Application a = s.experts.application(Route.login(p, s));
        if (a == null) a = new Experts.Application();
        return data("state", data("createtime", a.createtime, "passtime", a.passtime, "rejecttime", a.rejecttime,
                        "deltime", a.deltime),
                "userName", str(a.userName), "expertTitle", str(a.expertTitle), "idCard", str(a.idCard),
                "life", str(a.workYear), "expertDesc", str(a.content), "unitProof", str(a.proveUrl),
                "awardsProve", str(a.aptitudeUrl), "status", a.status == null ? "4" : a.status,
                "goods", s.experts.names(a.goods));
    }

    static String str(String v) {
        return v == null ? "" : v;
    }

    // ReturnPic: data {dataUrl}; the request body is the picture itself (no form, no sign).
    static Object uploadScert(Map<String, String> p, Store s) throws ApiError {
        byte[] file = Base64.getDecoder().decode(need(p, "file"));
        String url = "/upload/expert/" + s.newId() + ".png";
        s.experts.uploads.put(url, file);
        return data("dataUrl", url);
    }

    // ExpertInfo (not read): stores the session's application as pending ("0"); the two proof
    // pictures must have been uploaded.
    static Object scert(Map<String, String> p, Store s) throws ApiError {
        String mobile = Route.login(p, s);
        Experts x = s.experts;
        Experts.Application old = x.application(mobile);
        if (old != null && "0".equals(old.status)) throw new ApiError("您的申请正在审核中");
        if (old != null && "1".equals(old.status)) throw new ApiError("您已是认证专家");
        Experts.Application a = new Experts.Application();
        a.mobile = mobile;
        a.userName = decode(p, "userName");
        a.expertTitle = decode(p, "expertTitle");
        a.idCard = decode(p, "idCard");
        a.workYear = need(p, "workYear");
        a.content = decode(p, "content");
        a.province = need(p, "provice");
        a.city = need(p, "city");
        a.county = need(p, "county");
        a.address = decode(p, "addressInfomation");
        a.goods = Arrays.asList(need(p, "goods").split(","));
        a.proveUrl = need(p, "proveUrl");
        a.aptitudeUrl = need(p, "aptitudeUrl");
        if (!x.uploads.containsKey(a.proveUrl) || !x.uploads.containsKey(a.aptitudeUrl))
            throw new ApiError("请先上传证明材料");
        a.status = "0";
        a.createtime = Experts.now();
        x.applications.remove(old);
        x.applications.add(a);
        return scertState(p, s);
    }
}
