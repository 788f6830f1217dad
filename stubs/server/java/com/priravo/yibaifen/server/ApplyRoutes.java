// Stand-in for the app's backend: the endpoints of schools, coaches and partners (details, comments,
// sign-ups, follows, other users' home pages) and the district lookup of the location picker.
package com.priravo.yibaifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.priravo.yibaifen.server.StubServer.OPEN;
import static com.priravo.yibaifen.server.StubServer.USER;
import static com.priravo.yibaifen.server.StubServer.expired;
import static com.priravo.yibaifen.server.StubServer.page;
import static com.priravo.yibaifen.server.StubServer.result;
import static com.priravo.yibaifen.server.StubServer.same;

final class ApplyRoutes {
    /** The tables of ref_type 1 school, 2 coach, 3 partner. */
    private static final String[] TABLES = {null, "schools", "coaches", "partners"};

    private ApplyRoutes() {
    }

    static void add(StubServer s) {
        Store store = s.store;
        // The district of the city (name) with the district (name): {id, city_id, city, district, district_code}.
        s.routes.put(OPEN + "queryDistrictByCityAndDistrict.htm", (p, b) -> store.table("districts").stream()
                .filter(d -> same(d, "city", p.get("city")) && same(d, "district", p.get("district")))
                .findFirst().map(d -> result(200, "", d)).orElse(result(-1, "没有找到该区县", null)));
        // A school's, coach's or partner's page: its row, with the profile fields the row lacks, its courses
        // and a school's sites that are offered (status not 0), and attention_id when the user (user_id + token) follows it.
        for (int type = 1; type <= 3; type++) {
            String kind = new String[]{null, "School", "Coach", "Partner"}[type], t = "" + type;
            s.routes.put(OPEN + "query" + kind + "Detail.htm", (p, b) -> {
                JsonObject row = store.find(TABLES[Integer.parseInt(t)], "id", p.get("id"));
                if (row == null || !same(row, "status", "1")) {
                    return result(-1, "没有找到该信息", null);
                }
                JsonObject detail = row.deepCopy();
                store.table("applyProfiles").stream().filter(r -> same(r, "ref_type", t) && same(r, "ref_id", p.get("id")))
                        .findFirst().ifPresent(r -> r.entrySet().forEach(e -> {
                            if (!detail.has(e.getKey())) {
                                detail.add(e.getKey(), e.getValue());
                            }
                        }));
                detail.add("courses", rows(store, "applyCourses", r -> same(r, "ref_type", t) && same(r, "ref_id", p.get("id"))
                        && !same(r, "status", "0")));
                if ("1".equals(t)) {
                    detail.add("sites", rows(store, "schoolSites", r -> same(r, "school_id", p.get("id")) && !same(r, "status", "0")));
                }
                JsonObject user = store.sessionUser(p);
                if (user != null) {
                    store.table("attentions").stream().filter(a -> same(a, "user_id", Store.text(user, "id"))
                            && same(a, "ref_type", t) && same(a, "ref_id", p.get("id")))
                            .findFirst().ifPresent(a -> detail.add("attention_id", a.get("id")));
                }
                return result(200, "", detail);
            });
        }
        // Comments, newest first, of ref_type/ref_id and of query_user_id and star when given, each with its
        // writer's nick_name and headimg; data = {result, total}.
        s.routes.put(OPEN + "queryComment.htm", (p, b) -> {
            List<JsonObject> rows = store.table("comments").stream()
                    .filter(c -> matches(c, "ref_type", p) && matches(c, "ref_id", p) && matches(c, "star", p)
                            && (empty(p.get("query_user_id")) || same(c, "user_id", p.get("query_user_id"))))
                    .sorted(Comparator.comparing((JsonObject c) -> Store.text(c, "create_time")).reversed())
                    .map(c -> {
                        JsonObject row = c.deepCopy();
                        JsonObject writer = store.find("users", "id", Store.text(c, "user_id"));
                        row.addProperty("nick_name", writer == null ? "" : Store.text(writer, "nick_name"));
                        row.addProperty("headimg", writer == null ? "" : Store.text(writer, "headimg"));
                        return row;
                    }).collect(Collectors.toList());
            return result(200, "", page(rows, p));
        });
        // The sign-ups of user_id to ref_type, as an array.
        s.routes.put(OPEN + "queryMobileSignUpByUserAndType.htm", (p, b) ->
                result(200, "", rows(store, "signUps", r -> same(r, "user_id", p.get("user_id")) && same(r, "ref_type", p.get("ref_type")))));
        // A sign-up of the session's user to an open school, coach or partner (and one of its courses), with a
        // name and a phone.
        s.routes.put(USER + "access/userSignUp.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            if (user == null) {
                return expired();
            }
            if (empty(p.get("name")) || empty(p.get("phone"))) {
                return result(-1, "请填写姓名和联系电话", null);
            }
            String type = p.getOrDefault("ref_type", "");
            JsonObject ref = type.matches("[123]") ? store.find(TABLES[Integer.parseInt(type)], "id", p.get("ref_id")) : null;
            if (ref == null || !same(ref, "status", "1")) {
                return result(-1, "报名对象不存在", null);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(store, "signUps"));
            row.add("user_id", user.get("id"));
            row.addProperty("ref_type", Integer.parseInt(type));
            row.add("ref_id", ref.get("id"));
            if (!empty(p.get("course_id"))) {
                row.addProperty("course_id", Integer.parseInt(p.get("course_id")));
            }
            row.addProperty("sign_up_type", Integer.parseInt(p.getOrDefault("sign_up_type", "1")));
            for (String k : new String[]{"name", "phone", "remark"}) {
                row.addProperty(k, p.getOrDefault(k, ""));
            }
            row.addProperty("create_time", now());
            store.table("signUps").add(row);
            return result(200, "报名成功", row);
        });
        // Follows: with id, the user's follow of that id is cancelled; without, ref_type/ref_id is followed
        // (once). data = the follow.
        s.routes.put(USER + "access/addOrCancleAttention.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            if (user == null) {
                return expired();
            }
            String uid = Store.text(user, "id");
            List<JsonObject> all = store.table("attentions");
            if (!empty(p.get("id"))) {
                JsonObject old = all.stream().filter(a -> same(a, "id", p.get("id")) && same(a, "user_id", uid)).findFirst().orElse(null);
                if (old == null) {
                    return result(-1, "没有关注", null);
                }
                all.remove(old);
                return result(200, "已取消关注", old);
            }
            JsonObject follow = all.stream().filter(a -> same(a, "user_id", uid) && same(a, "ref_type", p.get("ref_type"))
                    && same(a, "ref_id", p.get("ref_id"))).findFirst().orElse(null);
            if (follow == null) {
                follow = new JsonObject();
                follow.addProperty("id", nextId(store, "attentions"));
                follow.add("user_id", user.get("id"));
                follow.addProperty("ref_type", Integer.parseInt(p.get("ref_type")));
                follow.addProperty("ref_id", Integer.parseInt(p.get("ref_id")));
                follow.addProperty("create_time", now());
                all.add(follow);
            }
            return result(200, "关注成功", follow);
        });
        // Another user's public page: id, nick_name, headimg, city, district and the number of comments.
        s.routes.put(OPEN + "queryOthersHome.htm", (p, b) -> {
            JsonObject user = store.find("users", "id", p.get("id"));
            if (user == null) {
                return result(-1, "用户不存在", null);
            }
            JsonObject home = new JsonObject();
            for (String k : new String[]{"id", "nick_name", "headimg", "city", "district"}) {
                home.add(k, user.get(k));
            }
            home.addProperty("comment_count", store.table("comments").stream().filter(c -> same(c, "user_id", p.get("id"))).count());
            return result(200, "", home);
        });
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    /** An empty or absent filter passes every row. */
    private static boolean matches(JsonObject row, String field, Map<String, String> p) {
        return empty(p.get(field)) || same(row, field, p.get(field));
    }

    private static JsonArray rows(Store store, String table, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        store.table(table).stream().filter(filter).forEach(out::add);
        return out;
    }

    private static int nextId(Store store, String table) {
        return store.table(table).stream().mapToInt(r -> r.get("id").getAsInt()).max().orElse(0) + 1;
    }
}
