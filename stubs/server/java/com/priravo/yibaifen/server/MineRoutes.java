// Stand-in for the app's backend server: the endpoints of the 我的 section (personal info, home page,
// focus, contacts, sign record, integral, income and withdrawal, share account, feedback, messages,
// logout and account deletion).
package com.priravo.yibaifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.priravo.yibaifen.server.StubServer.USER;
import static com.priravo.yibaifen.server.StubServer.OPEN;
import static com.priravo.yibaifen.server.StubServer.expired;
import static com.priravo.yibaifen.server.StubServer.page;
import static com.priravo.yibaifen.server.StubServer.result;
import static com.priravo.yibaifen.server.StubServer.same;

final class MineRoutes {
    private interface UserEndpoint {
        Object answer(JsonObject user, Map<String, String> p) throws Exception;
    }

    private static final String[] REF_TABLES = {null, "schools", "coaches", "partners"};
    private static final String[] REF_KINDS = {null, "school", "coach", "partner"};
    private static final String[] QUERY = {null, "queryUserReply", "queryUserLetter", "queryUserMessage"};
    private static final String[] READ = {null, "readReply", "readUserLetter", "readUserMessage"};

    private MineRoutes() {
    }

    static void add(StubServer s) {
        Store store = s.store;
        // Fields of the personal info that are sent and not empty are stored on the user; a school,
        // coach or partner with its name.
        user(s, "userCompleteInfo", (u, p) -> {
            for (String f : new String[]{"nick_name", "headimg"}) {
                if (!p.getOrDefault(f, "").isEmpty()) {
                    u.addProperty(f, p.get(f));
                }
            }
            for (int type = 1; type <= 3; type++) {
                JsonObject ref = store.find(REF_TABLES[type], "id", p.get(REF_KINDS[type] + "_id"));
                if (ref != null) {
                    u.add(REF_KINDS[type] + "_id", ref.get("id"));
                    u.add(REF_KINDS[type] + "_name", ref.get("name"));
                }
            }
            return result(200, "保存成功", Store.session(u, p.get("token")));
        });
        user(s, "userLogout", (u, p) -> {
            store.sessions().remove(p.get("token"));
            return result(200, "已退出登录", null);
        });
        user(s, "userDelete", (u, p) -> {
            store.table("users").remove(u);
            store.sessions().values().removeIf(id -> id == u.get("id").getAsInt());
            return result(200, "注销成功", null);
        });
        // The user's own page: the user's figures and the user's posts in the topics, newest first.
        user(s, "queryMyselfHome", (u, p) -> {
            JsonObject data = page(newest(mine(store, "topicPosts", u), "create_time"), p);
            for (String f : new String[]{"nick_name", "headimg", "city", "integral", "sign_count"}) {
                data.add(f, u.get(f));
            }
            data.addProperty("attention", mine(store, "attentions", u).size());
            data.addProperty("contact", mine(store, "contacts", u).size());
            return result(200, "", data);
        });
        // The user's orders: the user's sign-ups (报名), newest first, each with the name of what was
        // signed up with and the course's name and price (fen).
        user(s, "queryUserVipOrderPage", (u, p) -> {
            JsonObject data = page(newest(mine(store, "signUps", u), "create_time"), p);
            JsonArray orders = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("result")) {
                JsonObject order = e.getAsJsonObject().deepCopy();
                JsonObject ref = store.find(REF_TABLES[order.get("ref_type").getAsInt()], "id", Store.text(order, "ref_id"));
                JsonObject course = store.find("applyCourses", "id", Store.text(order, "course_id"));
                order.add("ref_name", ref == null ? null : ref.get("name"));
                order.add("course_name", course == null ? null : course.get("name"));
                order.add("price", course == null ? null : course.get("price"));
                orders.add(order);
            }
            data.add("result", orders);
            return result(200, "", data);
        });
        // Followed schools (1), coaches (2) and partners (3), each with the name of what it points at.
        user(s, "queryUserAttentionPage", (u, p) -> {
            JsonObject data = page(mine(store, "attentions", u), p);
            JsonArray follows = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("result")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                JsonObject ref = store.find(REF_TABLES[a.get("ref_type").getAsInt()], "id", Store.text(a, "ref_id"));
                a.add("name", ref == null ? null : ref.get("name"));
                follows.add(a);
            }
            data.add("result", follows);
            return result(200, "", data);
        });
        // Contacts: the users the user brought in (level 1) and those they brought in (level 2).
        user(s, "queryUserContactPage", (u, p) -> result(200, "", page(mine(store, "contacts", u), p)));
        user(s, "queryUserContactCount", (u, p) -> {
            JsonObject data = new JsonObject();
            data.addProperty("directCount", mine(store, "contacts", u).stream().filter(c -> same(c, "level", "1")).count());
            data.addProperty("indirectCount", mine(store, "contacts", u).stream().filter(c -> same(c, "level", "2")).count());
            return result(200, "", data);
        });
        user(s, "queryUserSignRecord", (u, p) -> {
            JsonObject data = page(newest(mine(store, "signs", u), "sign_date"), p);
            data.add("sign_count", u.get("sign_count"));
            return result(200, "", data);
        });
        // Integral records: those stored and one of each day's sign-in.
        user(s, "queryIntegralPage", (u, p) -> {
            List<JsonObject> rows = mine(store, "integrals", u);
            for (JsonObject sign : mine(store, "signs", u)) {
                JsonObject r = new JsonObject();
                r.addProperty("remark", "签到");
                r.add("integral", sign.get("integral"));
                r.add("create_time", sign.get("sign_date"));
                rows.add(r);
            }
            JsonObject data = page(newest(rows, "create_time"), p);
            data.add("integral", u.get("integral"));
            return result(200, "", data);
        });
        // Money records in fen: income positive, withdrawals negative; last_money is the balance.
        user(s, "queryUserMoneyPage", (u, p) -> {
            List<JsonObject> rows = mine(store, "moneys", u);
            JsonObject data = page(newest(rows, "create_time"), p);
            data.addProperty("last_money", balance(rows));
            return result(200, "", data);
        });
        // A withdrawal of apply_money (yuan) up to the balance, to the account given.
        user(s, "applyWithdraw", (u, p) -> {
            for (String f : new String[]{"apply_money", "receive_type", "receive_account", "receive_user"}) {
                if (p.getOrDefault(f, "").trim().isEmpty()) {
                    return result(-1, "提现信息不完整", null);
                }
            }
            int fen = new BigDecimal(p.get("apply_money")).movePointRight(2).intValueExact();
            if (fen <= 0 || fen > balance(mine(store, "moneys", u))) {
                return result(-1, "提现金额超出余额", null);
            }
            JsonObject w = row(store, "withdraws", u);
            for (String f : new String[]{"apply_type", "receive_type", "receive_account", "receive_user", "remark"}) {
                w.addProperty(f, p.get(f));
            }
            w.addProperty("apply_money", fen);
            w.addProperty("status", 0);
            JsonObject m = row(store, "moneys", u);
            m.addProperty("money", -fen);
            m.addProperty("remark", "提现");
            return result(200, "提交成功", null);
        });
        // A free PC account that a coach hands on: made once a call, kept in pcAccounts.
        user(s, "createFreePcAccountForShare", (u, p) -> {
            boolean coach = false;
            for (JsonElement i : u.has("identitis") ? u.getAsJsonArray("identitis") : new JsonArray()) {
                coach |= same(i.getAsJsonObject(), "identity_type", "2");
            }
            if (!coach) {
                return result(-1, "只有教练可以分享账号", null);
            }
            JsonObject a = row(store, "pcAccounts", u);
            a.addProperty("account", String.format("yb%d%03d", u.get("id").getAsInt(), store.table("pcAccounts").size()));
            a.addProperty("password", String.format("%06d", (int) (Math.random() * 1_000_000)));
            return result(200, "", a);
        });
        s.routes.put(OPEN + "queryFeedbackTypeList.htm", (p, b) -> {
            JsonArray types = new JsonArray();
            store.table("feedbackTypes").forEach(types::add);
            return result(200, "", types);
        });
        s.routes.put(OPEN + "submitFeedback.htm", (p, b) -> {
            JsonObject type = store.find("feedbackTypes", "id", p.get("type_id"));
            if (p.getOrDefault("content", "").trim().isEmpty() || type == null) {
                return result(-1, "请填写反馈内容", null);
            }
            JsonObject f = row(store, "feedbacks", null);
            f.addProperty("user_id", p.get("user_id"));
            f.add("type_name", type.get("name"));
            f.addProperty("content", p.get("content"));
            return result(200, "提交成功", null);
        });
        user(s, "queryUserFeedbackPage", (u, p) -> result(200, "", page(newest(mine(store, "feedbacks", u), "create_time"), p)));
        // Messages by type (1 reply, 2 letter, 3 system): the list, reading one and deleting one.
        for (int type = 1; type <= 3; type++) {
            String t = "" + type;
            user(s, QUERY[type], (u, p) ->
                    result(200, "", page(newest(mine(store, "messages", u).stream().filter(m -> same(m, "type", t))
                            .collect(Collectors.toList()), "create_time"), p)));
            user(s, READ[type], (u, p) -> {
                JsonObject m = message(store, u, p);
                if (m == null || !same(m, "type", t)) {
                    return result(-1, "消息不存在", null);
                }
                m.addProperty("is_read", 1);
                return result(200, "", null);
            });
        }
        user(s, "deleteMessage", (u, p) -> {
            JsonObject m = message(store, u, p);
            return m != null && store.table("messages").remove(m) ? result(200, "删除成功", null) : result(-1, "消息不存在", null);
        });
    }

    private static void user(StubServer s, String name, UserEndpoint e) {
        s.routes.put(USER + "access/" + name + ".htm", (p, b) -> {
            JsonObject u = s.store.sessionUser(p);
            return u == null ? expired() : e.answer(u, p);
        });
    }

    /** The rows of a table that belong to the user (a copy of the list, the rows live). */
    private static List<JsonObject> mine(Store store, String table, JsonObject user) {
        return store.table(table).stream().filter(r -> same(r, "user_id", Store.text(user, "id"))).collect(Collectors.toList());
    }

    private static List<JsonObject> newest(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.text(r, field))).reversed());
        return rows;
    }

    private static int balance(List<JsonObject> moneys) {
        return moneys.stream().mapToInt(m -> m.get("money").getAsInt()).sum();
    }

    private static JsonObject message(Store store, JsonObject user, Map<String, String> p) {
        JsonObject m = store.find("messages", "id", p.get("id"));
        return m != null && same(m, "user_id", Store.text(user, "id")) ? m : null;
    }

    /** A new row of the table with the next id, the user's id (if any) and the time, already stored. */
    private static JsonObject row(Store store, String table, JsonObject user) {
        List<JsonObject> rows = store.table(table);
        JsonObject r = new JsonObject();
        r.addProperty("id", rows.stream().mapToInt(x -> x.has("id") ? x.get("id").getAsInt() : 0).max().orElse(0) + 1);
        if (user != null) {
            r.add("user_id", user.get("id"));
        }
        r.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        rows.add(r);
        return r;
    }
}
