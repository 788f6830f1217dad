// Stand-in for the app's backend server: the VIP courses (a billing stand-in that answers unpaid,
// always), the free VIP minutes, the subject videos, and the topic posts with the moments feed.
package com.priravo.yibaifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static com.priravo.yibaifen.server.StubServer.OPEN;
import static com.priravo.yibaifen.server.StubServer.USER;
import static com.priravo.yibaifen.server.StubServer.expired;
import static com.priravo.yibaifen.server.StubServer.page;
import static com.priravo.yibaifen.server.StubServer.result;
import static com.priravo.yibaifen.server.StubServer.same;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void add(StubServer s) {
        Store store = s.store;
        Comparator<JsonObject> bySequence = Comparator.comparingInt(r -> r.get("sequence").getAsInt());
        Comparator<JsonObject> newestFirst = Comparator.comparingInt(r -> -r.get("id").getAsInt());
        // The courses on sale (status 1) in their order, a page of them.
        s.routes.put(OPEN + "queryVipCoursePage.htm", (p, b) -> result(200, "", page(store.table("vipCourses").stream()
                .filter(c -> same(c, "status", "1")).sorted(bySequence).collect(Collectors.toList()), p)));
        // Buying is open to a user who is not VIP yet.
        s.routes.put(USER + "access/enableBuy.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            if (user == null) {
                return expired();
            }
            JsonObject answer = new JsonObject();
            boolean vip = same(user, "is_vip", "1");
            answer.addProperty("enable_buy", vip ? 0 : 1);
            answer.addProperty("tip", vip ? "您已是VIP会员，无需重复购买" : "");
            return result(200, "", answer);
        });
        // Records the order as unpaid and answers so: no payment can be made here, so nobody becomes VIP.
        s.routes.put(USER + "access/buyVipCourse.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            if (user == null) {
                return expired();
            }
            JsonObject course = store.find("vipCourses", "id", p.get("course_id"));
            if (course == null || !same(course, "status", "1")) {
                return result(-1, "课程不存在", null);
            }
            List<JsonObject> orders = store.table("vipOrders");
            JsonObject order = new JsonObject();
            order.addProperty("id", orders.size() + 1);
            order.add("user_id", user.get("id"));
            order.add("course_id", course.get("id"));
            order.add("price", course.get("price"));
            order.addProperty("use_integral", "1".equals(p.get("use_integral")) ? 1 : 0);
            order.addProperty("status", 0);
            order.addProperty("create_time", now());
            orders.add(order);
            return result(-1, "支付未完成，VIP课程未开通", null);
        });
        // Opens a course only for a paid order of the user; no order is ever paid here.
        s.routes.put(USER + "access/openCourse.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            if (user == null) {
                return expired();
            }
            JsonObject order = store.find("vipOrders", "id", p.get("order_id"));
            if (order == null || !same(order, "user_id", Store.text(user, "id"))) {
                return result(-1, "订单不存在", null);
            }
            return result(-1, "订单未支付，无法开通课程", null);
        });
        // The free VIP minutes left: they can only go down, never below 0.
        s.routes.put(USER + "access/updateUserFreeMinutes.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            if (user == null) {
                return expired();
            }
            String minutes = p.getOrDefault("free_vip_minutes", "");
            int had = user.has("free_vip_minutes") ? user.get("free_vip_minutes").getAsInt() : 0;
            if (!minutes.matches("\\d+") || Integer.parseInt(minutes) > had) {
                return result(-1, "免费时间有误", null);
            }
            user.addProperty("free_vip_minutes", Integer.parseInt(minutes));
            return result(200, "", null);
        });
        // The videos of a subject (type 2 科二, 3 科三, 1 the VIP course) that are shown (status 1), a page.
        s.routes.put(OPEN + "getVideoList.htm", (p, b) -> result(200, "", page(store.table("videos").stream()
                .filter(v -> same(v, "type", p.get("type")) && same(v, "status", "1"))
                .sorted(bySequence).collect(Collectors.toList()), p)));
        // A topic's posts, newest first, a page.
        s.routes.put(OPEN + "queryTopicPage.htm", (p, b) -> result(200, "", page(store.table("topicPosts").stream()
                .filter(t -> same(t, "topic_id", p.get("id"))).sorted(newestFirst).collect(Collectors.toList()), p)));
        // A post of the logged-in user to a topic; an empty one is refused.
        s.routes.put(USER + "access/publishTopic.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            if (user == null) {
                return expired();
            }
            String content = p.getOrDefault("content", "").trim();
            if (content.isEmpty() || !p.getOrDefault("topic_id", "").matches("\\d+")) {
                return result(-1, "请输入内容", null);
            }
            List<JsonObject> posts = store.table("topicPosts");
            JsonObject post = new JsonObject();
            post.addProperty("id", posts.stream().mapToInt(t -> t.get("id").getAsInt()).max().orElse(0) + 1);
            post.addProperty("topic_id", Integer.parseInt(p.get("topic_id")));
            post.add("user_id", user.get("id"));
            post.add("nick_name", user.get("nick_name"));
            post.add("headimg", user.get("headimg"));
            post.addProperty("content", content);
            post.addProperty("create_time", now());
            posts.add(post);
            return result(200, "发布成功", post);
        });
        // The moments feed: every topic's posts, newest first.
        s.routes.put(OPEN + "queryFriendsCirclelist.htm", (p, b) -> {
            JsonArray rows = new JsonArray();
            store.table("topicPosts").stream().sorted(newestFirst).forEach(rows::add);
            return result(200, "", rows);
        });
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
