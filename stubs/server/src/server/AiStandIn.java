package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A plain stand-in for the app's AI service (/api/ai/*, and the AI job match of /api/jobs/match), which
 * can't be had here. It runs no model: each answer is put together from the words and the fields of the
 * request (the question, the moments sent, the category asked for, the skills and city of a job match),
 * so the app's answer paths run on what they asked. The chat, moment-recall and signature answers are
 * bare JSON, as the app decodes them (AIChatResponse, not the /api envelope).
 */
final class AiStandIn {
    private final MiscApi t;

    AiStandIn(MiscApi t) { this.t = t; }

    void routes(Router r) {
        r.get("/api/ai/health", q -> J.o("ai_available", true, "provider", "stand-in"));
        r.post("/api/ai/chat", this::chat);
        r.post("/api/ai/moment-recall", this::momentRecall);
        r.post("/api/ai/signatures", this::signatures);
        r.post("/api/jobs/match", this::jobMatch);
    }

    private static BackendServer.Plain bare(Object... kv) { return BackendServer.Plain.json(J.o(kv)); }

    /** The words of a text: runs of letters or digits, and each Han character run cut to two-character pieces. */
    static List<String> words(String text) {
        Set<String> out = new LinkedHashSet<>();
        for (String w : text.split("[^\\p{L}\\p{N}]+")) {
            if (w.isEmpty()) continue;
            if (w.codePoints().allMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) && w.length() > 2) {
                for (int i = 0; i + 2 <= w.length(); i += 2) out.add(w.substring(i, i + 2));
            } else {
                out.add(w);
            }
        }
        return new ArrayList<>(out);
    }

    private Object chat(Req q) {
        q.user();
        String question = q.s("message");
        if (question.isEmpty()) return bare("success", false, "message", "请输入问题");
        int turns = q.body().has("history") && q.body().get("history").isJsonArray() ? q.body().getAsJsonArray("history").size() : 0;
        List<String> words = words(question);
        String answer = "关于「" + question + "」：" + (words.isEmpty() ? "" : "你提到了" + String.join("、", words.subList(0, Math.min(4, words.size()))) + "。")
                + (turns > 0 ? "结合前面的" + turns + "条对话，" : "") + "建议先说清楚你想要的结果，再一步步去做。";
        return bare("success", true, "content", answer, "reply", answer);
    }

    private Object momentRecall(Req q) {
        q.user();
        JsonElement list = q.body().get("moments");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) return bare("success", false, "message", "还没有可回顾的动态");
        JsonArray moments = list.getAsJsonArray();
        List<String> lines = new ArrayList<>();
        for (JsonElement e : moments) {
            if (!e.isJsonObject()) continue;
            String text = J.str(e.getAsJsonObject(), "content");
            lines.add("· " + (text.length() > 30 ? text.substring(0, 30) + "…" : text));
            if (lines.size() == 3) break;
        }
        String content = "你一共发过" + moments.size() + "条动态，回顾其中几条：\n" + String.join("\n", lines);
        return bare("success", true, "content", content);
    }

    private Object signatures(Req q) {
        q.user();
        String category = q.s("category").isEmpty() ? "生活" : q.s("category");
        long seed = q.l("seed", 0);
        String[] tails = {"慢慢来，比较快", "把日子过成喜欢的样子", "心里有光，脚下有路", "今天也要认真生活", "热爱可抵岁月漫长", "向前走，别回头"};
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 5; i++) out.add(category + "｜" + tails[(int) ((seed + i) % tails.length)]);
        return bare("success", true, "signatures", out);
    }

    /** Jobs that share a word with the skills, the city or the introduction; the reasons and the summary name them. */
    private Object jobMatch(Req q) {
        q.user();
        String skills = q.s("skillsText"), city = q.s("expectedCity");
        if (skills.isEmpty() && q.s("introText").isEmpty()) throw ApiError.bad("请填写技能或自我介绍");
        List<String> words = words(skills + " " + q.s("introText"));
        List<JsonObject> jobs = new ArrayList<>();
        List<String> reasons = new ArrayList<>();
        for (JsonObject j : t.filter("job", j -> J.bool(j, "isActive", true))) {
            String text = J.str(j, "title") + " " + J.str(j, "description") + " " + J.str(j, "requirements") + " " + J.str(j, "tags");
            List<String> hit = words.stream().filter(w -> text.toLowerCase().contains(w.toLowerCase())).toList();
            if (hit.isEmpty()) continue;
            boolean sameCity = !city.isEmpty() && city.equals(J.str(j, "city"));
            jobs.add(t.withUser(j, "publisher"));
            reasons.add(J.str(j, "title") + "：匹配你的" + String.join("、", hit) + (sameCity ? "，且在" + city : ""));
        }
        String summary = jobs.isEmpty() ? "没有找到与「" + skills + "」相符的职位，换几个技能词试试"
                : "按你的技能「" + skills + "」" + (city.isEmpty() ? "" : "和期望城市" + city) + "找到" + jobs.size() + "个职位";
        return J.o("jobs", jobs, "total", jobs.size(), "page", 1, "totalPages", 1, "reasons", reasons, "summary", summary);
    }
}
