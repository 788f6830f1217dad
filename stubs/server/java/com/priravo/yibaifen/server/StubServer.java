// Stand-in for the app's backend server: a small HTTP server on loopback (JDK com.sun.net.httpserver
// and Gson) that answers the ApiService paths from the data in Store. Replies are ResultJson
// {code, msg, data}: 200 success, -201 invalid or expired session, -1 other failures; the four
// question-bank update endpoints answer the raw JSON array of newer rows, or an empty body.
package com.priravo.yibaifen.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priravo.yibaifen.utils.AESCrypt;
import com.priravo.yibaifen.utils.LecoUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StubServer {
    interface Endpoint {
        Object answer(Map<String, String> p, String body) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String OPEN = "mobile/api/open/", USER = "mobile/api/user/";
    final Store store = new Store();
    /** Path -> endpoint; each area's routes class adds its own from the constructor. */
    final Map<String, Endpoint> routes = new HashMap<>();
    /** Paths that answer HTTP 500 until the next reset, as a failing server would (for tests of error paths). */
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final HttpServer http;

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Server stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8090).url());
    }

    private StubServer(int port) throws IOException {
        store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        routes.put(USER + "open/userLogin.htm", (p, b) -> {
            JsonObject user = store.find("users", "phone", p.get("phone"));
            if (user == null) {
                return result(-1, "用户不存在", null);
            }
            if (!Store.text(user, "password").equals(p.get("password"))) {
                return result(-1, "密码错误", null);
            }
            return result(200, "登录成功", Store.session(user, store.login(user)));
        });
        routes.put(USER + "access/userUpdateSession.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            return user == null ? expired() : result(200, "", Store.session(user, p.get("token")));
        });
        routes.put(OPEN + "getNewVersion.htm", (p, b) -> result(200, "", store.table("versions").stream()
                .filter(v -> same(v, "type", p.get("type")))
                .max(Comparator.comparingInt(v -> v.get("version_code").getAsInt())).orElse(null)));
        routes.put(OPEN + "getHelpInfo.htm", (p, b) -> {
            JsonObject help = store.find("helps", "id", p.get("id"));
            return help == null ? result(-1, "没有找到帮助信息", null) : result(200, "", help);
        });
        routes.put("mobile/web/help.htm", (p, b) -> {
            JsonObject help = store.find("helps", "id", p.get("id"));
            return help == null ? "<html><body>没有找到</body></html>" : "<html><body><h3>" + Store.text(help, "title")
                    + "</h3><p>" + Store.text(help, "content") + "</p></body></html>";
        });
        routes.put(OPEN + "adList.htm", (p, b) -> {
            JsonArray ads = new JsonArray();
            store.table("ads").stream()
                    .filter(a -> same(a, "type", p.get("type")) && same(a, "status", "1")
                            && (p.get("shop_category_id") == null || same(a, "shop_category_id", p.get("shop_category_id"))))
                    .sorted(Comparator.comparingInt(a -> a.get("sequence").getAsInt()))
                    .forEach(ads::add);
            return result(200, "", ads);
        });
        routes.put(OPEN + "data_base/examStorehouse.htm", (p, b) -> bank(p, "examStorehouse", r -> true));
        routes.put(OPEN + "data_base/chapterCategory.htm", (p, b) -> bank(p, "chapterCategory", r -> true));
        routes.put(OPEN + "storehouse_second/exerciseCategory.htm", (p, b) -> {
            // A bank's categories hang on its subject storehouses (the children of the bank).
            Set<String> subjects = store.table("examStorehouse").stream()
                    .filter(s -> same(s, "parent_id", p.get("id")))
                    .map(s -> Store.text(s, "id")).collect(Collectors.toCollection(HashSet::new));
            subjects.add(p.get("id"));
            return bank(p, "exerciseCategory", r -> p.get("id") == null || subjects.contains(Store.text(r, "exam_storehouse_id")));
        });
        routes.put(OPEN + "storehouse_second/examination.htm", (p, b) -> bank(p, "examination",
                r -> p.get("id") == null || same(r, "second_exam_storehouse_id", p.get("id"))));
        // Schools, coaches and partners that are open (status 1): of the city (a city_id that is no
        // number, e.g. "" or "null" before a city is chosen, means every city), only recommended ones
        // for recommend=1, names containing name; order_by 1 puts the best rated (star) first; then
        // the page of page/pageSize. data = {result, total}.
        BiFunction<String, Map<String, String>, JsonObject> applyPage = (table, p) -> {
            String city = p.getOrDefault("city_id", ""), name = p.getOrDefault("name", "");
            List<JsonObject> rows = store.table(table).stream()
                    .filter(r -> same(r, "status", "1") && (!city.matches("\\d+") || same(r, "city_id", city))
                            && (!"1".equals(p.get("recommend")) || same(r, "recommend", "1"))
                            && Store.text(r, "name").contains(name))
                    .sorted("1".equals(p.get("order_by")) ? Comparator.comparingDouble(r -> -r.get("star").getAsDouble())
                            : (a, c) -> 0)
                    .collect(Collectors.toList());
            return result(200, "", page(rows, p));
        };
        routes.put(OPEN + "querySchoolPage.htm", (p, b) -> applyPage.apply("schools", p));
        routes.put(OPEN + "queryCoachPage.htm", (p, b) -> applyPage.apply("coaches", p));
        routes.put(OPEN + "queryPartnerPage.htm", (p, b) -> applyPage.apply("partners", p));
        // Cities, filtered by each of province_id, city (name), status and hot that is not empty.
        routes.put(OPEN + "queryCityList.htm", (p, b) -> {
            JsonArray cities = new JsonArray();
            store.table("cities").stream()
                    .filter(c -> Stream.of("province_id", "city", "status", "hot")
                            .allMatch(k -> p.getOrDefault(k, "").isEmpty() || same(c, k, p.get(k))))
                    .forEach(cities::add);
            return result(200, "", cities);
        });
        // The user's unread messages by type (1 reply, 2 letter, 3 system) and their sum.
        routes.put(USER + "access/queryUserMessageInfo.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            if (user == null) {
                return expired();
            }
            JsonObject counts = new JsonObject();
            String[] kinds = {"reply", "letter", "system"};
            long all = 0;
            for (int type = 1; type <= 3; type++) {
                String t = "" + type;
                long n = store.table("messages").stream().filter(m -> same(m, "user_id", Store.text(user, "id"))
                        && same(m, "type", t) && same(m, "is_read", "0")).count();
                counts.addProperty(kinds[type - 1], n);
                all += n;
            }
            counts.addProperty("has_message", all);
            return result(200, "", counts);
        });
        // The day's sign-in: one record a user a day; the streak goes on from yesterday or starts at 1, and each
        // sign earns 5 integral. A second sign the same day records nothing and answers the same count.
        routes.put(USER + "access/userSign.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            if (user == null) {
                return expired();
            }
            LocalDate today = LocalDate.now();
            String last = Store.text(user, "sign_date");
            boolean first = !today.toString().equals(last);
            if (first) {
                int count = today.minusDays(1).toString().equals(last) && user.has("sign_count") ? user.get("sign_count").getAsInt() + 1 : 1;
                user.addProperty("sign_date", today.toString());
                user.addProperty("sign_count", count);
                                user.addProperty("integral", (user.has("integral") ? user.get("integral").getAsInt() : 0) + 5);
                JsonObject sign = new JsonObject();
                sign.addProperty("user_id", user.get("id").getAsInt());
                sign.addProperty("sign_date", today.toString());
                sign.addProperty("sign_count", count);
                sign.addProperty("integral", 5);
                store.table("signs").add(sign);
            }
            JsonObject check = new JsonObject();
            check.add("sign_count", user.get("sign_count"));
            return result(200, first ? "签到成功" : "今天已经签到过了", check);
        });
        // The user's own school / coach / partner: the row that the user's identity of that type points at.
        for (String[] own : new String[][]{{"querySchoolInfo", "1", "schools"}, {"queryCoachInfo", "2", "coaches"}, {"queryPartnerInfo", "3", "partners"}}) {
            routes.put(USER + "access/" + own[0] + ".htm", (p, b) -> {
                JsonObject user = store.sessionUser(p);
                if (user == null) {
                    return expired();
                }
                for (JsonElement identity : user.has("identitis") ? user.getAsJsonArray("identitis") : new JsonArray()) {
                    JsonObject row = same(identity.getAsJsonObject(), "identity_type", own[1])
                            ? store.find(own[2], "id", Store.text(identity.getAsJsonObject(), "identity_id")) : null;
                    if (row != null) {
                        return result(200, "", row);
                    }
                }
                return result(-1, "没有找到您的入驻信息", null);
            });
        }
        routes.put(OPEN + "shopCategoryList.htm", (p, b) -> {
            // The JSON body is a category filter or the literal null: the children of its
            // parent_id, or else the top-level categories.
            JsonElement filter = GSON.fromJson(b, JsonElement.class);
            String parent = filter != null && filter.isJsonObject() ? Store.text(filter.getAsJsonObject(), "parent_id") : null;
            JsonArray rows = new JsonArray();
            store.table("shopCategories").stream()
                    .filter(c -> parent == null ? Store.text(c, "parent_id") == null : same(c, "parent_id", parent))
                    .sorted(Comparator.comparingInt(c -> c.get("sequence").getAsInt()))
                    .forEach(rows::add);
            return result(200, "", rows);
        });
        // The update package that versions.json's url names.
        routes.put("upload/app/app-release.apk", (p, b) -> Files.readAllBytes(new File(store.data, "app-release.apk").toPath()));
        // Each area's endpoints (one line each).
        ShopRoutes.add(this);
        ApplyRoutes.add(this);
        EnterRoutes.add(this);
        CourseRoutes.add(this);
        MerchantRoutes.add(this);
        ExamRoutes.add(this);
        MineRoutes.add(this);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for the app's yibaifen.server setting, with the trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads every table from the seed files, ends all sessions and mends every failing path. */
    public void reset() throws IOException {
        store.load();
        failing.clear();
    }

    /** Makes a path (as ApiService names it, e.g. "mobile/api/open/adList.htm") answer HTTP 500 until the next reset. */
    public void fail(String path) {
        failing.add(path);
    }

    public Store store() {
        return store;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // A multipart body (an upload) is read byte for byte as ISO-8859-1 text.
        String body = new String(ex.getRequestBody().readAllBytes(), type != null && type.startsWith("multipart/")
                ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, p);
        }
        Endpoint endpoint = failing.contains(path) ? (q, b) -> {
            throw new IllegalStateException("服务器错误");
        } : routes.get(path);
        int status = 200;
        Object out;
        try {
            if (endpoint == null) {
                status = 404;
                out = result(404, "接口不存在: " + path, null);
            } else {
                synchronized (store) {
                    out = endpoint.answer(p, body);
                }
            }
        } catch (GeneralSecurityException e) {
            status = 403;
            out = result(-1, e.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            out = result(-1, String.valueOf(e), null);
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out
                : (out instanceof String ? (String) out : GSON.toJson((JsonElement) out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? (path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream")
                : (path.startsWith("mobile/web/") ? "text/html" : "application/json") + "; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * A question-bank update: checks sgin = MD5Base64(AES(timelong)), then answers the rows of the
     * table that pass the filter and are newer than timelong (all of them for 0), as a raw JSON
     * array, or an empty body when there are none.
     */
    private String bank(Map<String, String> p, String table, Predicate<JsonObject> filter) throws GeneralSecurityException {
        String time = p.get("timelong");
        if (time == null || !LecoUtil.MD5Base64(AESCrypt.encrypt("YOUR_AES_KEY", time)).equals(p.get("sgin"))) {
            throw new GeneralSecurityException("签名错误");
        }
        long since = Long.parseLong(time);
        JsonArray rows = new JsonArray();
        store.table(table).stream().filter(r -> filter.test(r) && (since == 0 || millis(r) > since)).forEach(rows::add);
        return rows.size() == 0 ? "" : GSON.toJson(rows);
    }

    /** A row's update_time (or modify_time) in milliseconds: a number, or a "yyyy-MM-dd[ HH:mm:ss]" text. */
    private static long millis(JsonObject row) {
        String t = Store.text(row, row.has("update_time") ? "update_time" : "modify_time");
        if (t == null) {
            return 0;
        }
        if (t.matches("\\d+")) {
            return Long.parseLong(t);
        }
        for (String format : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(t).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /** The page of page/pageSize (1 and 20 by default) of the rows: {result, total}. */
    static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "20"));
        JsonArray result = new JsonArray();
        rows.stream().skip((Integer.parseInt(p.getOrDefault("page", "1")) - 1L) * size).limit(size).forEach(result::add);
        JsonObject data = new JsonObject();
        data.add("result", result);
        data.addProperty("total", rows.size());
        return data;
    }

    static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(Store.text(row, field));
    }

    static JsonObject expired() {
        return result(-201, "登录已失效，请重新登录", null);
    }

    static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
