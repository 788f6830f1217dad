// Stand-in for the app's backend server: the endpoints of entering as a school, coach or partner, the
// own profiles with their courses and sites, the sign-ups of one's students, and the image upload.
package com.priravo.yibaifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EnterRoutes {
    /** The tables of the three identities, by identity type (1 school, 2 coach, 3 partner). */
    private static final String[] TABLES = {null, "schools", "coaches", "partners"};
    /** The courses and the training sites (shown on the detail pages too). */
    private static final String COURSES = "applyCourses", SITES = "schoolSites";
    /** Request fields that are no data of the row they come with. */
    private static final Set<String> AUTH = Set.of("user_id", "client_type", "token", "id", "site", "status");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private EnterRoutes() {
    }

    static void add(StubServer s) {
        Store store = s.store;
        // One image as multipart (a "file" part with its filename and a "jsonStr" part): the file is
        // kept in a folder of its own and served back at the path the answer gives ({path}).
        s.routes.put("signleImageUpload.htm", (p, b) -> {
            byte[] file = null;
            String filename = null, json = null;
            String boundary = b.startsWith("--") ? b.substring(0, b.indexOf("\r\n")) : null;
            for (String part : boundary == null ? new String[0] : b.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head), content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                Matcher name = NAME.matcher(headers), fn = FILENAME.matcher(headers);
                if (!name.find()) {
                    continue;
                }
                if (name.group(1).startsWith("file")) {
                    file = content.getBytes(StandardCharsets.ISO_8859_1);
                    filename = fn.find() ? fn.group(1) : name.group(1);
                } else if ("jsonStr".equals(name.group(1))) {
                    json = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
            }
            if (file == null || file.length == 0) {
                return StubServer.result(-1, "请选择图片", null);
            }
            int dot = filename.lastIndexOf('.');
            String path = "upload/image/" + UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? ".jpg" : filename.substring(dot));
            File saved = new File(uploads(), path.substring(path.lastIndexOf('/') + 1));
            Files.write(saved.toPath(), file);
            JsonObject row = new JsonObject();
            row.addProperty("path", path);
            row.addProperty("file", saved.getPath());
            row.addProperty("name", filename);
            row.add("options", json == null ? null : StubServer.GSON.fromJson(json, JsonElement.class));
            store.table("uploads").add(row);
            s.routes.put(path, (q, c) -> {
                JsonObject up = store.find("uploads", "path", path);
                return up == null ? StubServer.result(404, "文件不存在", null) : Files.readAllBytes(new File(Store.text(up, "file")).toPath());
            });
            JsonObject answer = new JsonObject();
            answer.addProperty("path", path);
            return StubServer.result(200, "上传成功", answer);
        });

        // First-level course types with their course types (children).
        s.routes.put(StubServer.OPEN + "queryCourseTypes.htm", (p, b) -> array(store.table("courseTypes")));
        // The open schools whose name contains name (all for none), for a picker.
        s.routes.put(StubServer.OPEN + "querySchoolList.htm", (p, b) -> array(store.table("schools").stream()
                .filter(r -> StubServer.same(r, "status", "1") && Store.text(r, "name").contains(p.getOrDefault("name", "")))
                .collect(Collectors.toList())));
        String[][] kinds = {{"School", "1"}, {"Coach", "2"}, {"Partner", "3"}};
        for (String[] kind : kinds) {
            int type = Integer.parseInt(kind[1]);
            // An application: a new row of the identity's table (waiting for review, status 0) with
            // the fields sent; its course type becomes a course and its site a training site, both
            // off until the owner turns them on; the user holds the identity from now on.
            s.routes.put(StubServer.USER + "access/submit" + kind[0] + "Apply.htm", (p, b) -> {
                JsonObject user = store.sessionUser(p);
                if (user == null) {
                    return StubServer.expired();
                }
                if (identity(user, type) != null) {
                    return StubServer.result(-1, "您已经入驻过了", null);
                }
                if (p.getOrDefault("name", "").isEmpty()) {
                    return StubServer.result(-1, "请填写名称", null);
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", nextId(store.table(TABLES[type])));
                row.addProperty("user_id", user.get("id").getAsInt());
                row.addProperty("status", 0);
                copy(p, row);
                store.table(TABLES[type]).add(row);
                int id = row.get("id").getAsInt();
                if (!p.getOrDefault("course_type", "").isEmpty()) {
                    JsonObject course = new JsonObject();
                    course.addProperty("id", nextId(store.table(COURSES)));
                    course.addProperty("ref_type", type);
                    course.addProperty("ref_id", id);
                    course.addProperty("name", p.get("course_type") + "课程");
                    course.addProperty("course_type", p.get("course_type"));
                    course.addProperty("price", 0);
                    course.addProperty("status", 0);
                    store.table(COURSES).add(course);
                }
                if (!p.getOrDefault("site", "").isEmpty()) {
                    JsonObject place = JsonParser.parseString(p.get("site")).getAsJsonObject();
                    place.addProperty("id", nextId(store.table(SITES)));
                    place.addProperty("ref_type", type);
                    place.addProperty("ref_id", id);
                    if (type == 1) {
                        place.addProperty("school_id", id);
                    }
                    place.addProperty("status", 0);
                    store.table(SITES).add(place);
                }
                JsonObject identity = new JsonObject();
                identity.addProperty("identity_type", type);
                identity.addProperty("identity_id", id);
                if (!user.has("identitis")) {
                    user.add("identitis", new JsonArray());
                }
                user.getAsJsonArray("identitis").add(identity);
                return StubServer.result(200, "提交成功", null);
            });
            // The owner changes the fields sent of the own school / coach / partner.
            s.routes.put(StubServer.USER + "access/update" + kind[0] + "Apply.htm", (p, b) -> {
                JsonObject user = store.sessionUser(p);
                if (user == null) {
                    return StubServer.expired();
                }
                String id = identity(user, type);
                JsonObject row = id == null ? null : store.find(TABLES[type], "id", id);
                if (row == null) {
                    return StubServer.result(-1, "没有找到您的入驻信息", null);
                }
                copy(p, row);
                return StubServer.result(200, "修改成功", row);
            });
        }
        // The courses and the training sites of one of the user's identities (ref_type, ref_id).
        for (String[] list : new String[][]{{"queryCourseList", COURSES}, {"queryPlaceList", SITES}}) {
            s.routes.put(StubServer.USER + "access/" + list[0] + ".htm", (p, b) -> {
                JsonObject user = store.sessionUser(p);
                if (user == null) {
                    return StubServer.expired();
                }
                if (!owns(user, p.get("ref_type"), p.get("ref_id"))) {
                    return StubServer.result(-1, "参数错误", null);
                }
                String owner = p.get("ref_type") + ":" + p.get("ref_id");
                // A site without photos answers an empty list of them.
                return array(store.table(list[1]).stream().filter(r -> owner.equals(owner(r))).map(r -> {
                    JsonObject row = r.deepCopy();
                    if (!row.has("imgs") && list[1].equals(SITES)) {
                        row.add("imgs", new JsonArray());
                    }
                    return row;
                }).collect(Collectors.toList()));
            });
        }
        // A training site for one of the user's identities (ref_type, ref_id), on from the start.
        s.routes.put(StubServer.USER + "access/addPlace.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            if (user == null) {
                return StubServer.expired();
            }
            if (!owns(user, p.get("ref_type"), p.get("ref_id")) || p.getOrDefault("name", "").isEmpty()) {
                return StubServer.result(-1, "参数错误", null);
            }
            JsonObject place = new JsonObject();
            place.addProperty("id", nextId(store.table(SITES)));
            place.addProperty("status", 1);
            copy(p, place);
            if ("1".equals(p.get("ref_type"))) {
                place.add("school_id", place.get("ref_id"));
            }
            store.table(SITES).add(place);
            return StubServer.result(200, "添加场地成功", place);
        });
        // Changes of a course or site (by id) of the user's own: its fields, or only its status.
        for (String[] change : new String[][]{{"updateCourse", COURSES}, {"updateCourseStatus", COURSES},
                {"updatePlace", SITES}, {"updatePlaceStatus", SITES}}) {
            boolean status = change[0].endsWith("Status");
            s.routes.put(StubServer.USER + "access/" + change[0] + ".htm", (p, b) -> {
                JsonObject user = store.sessionUser(p);
                if (user == null) {
                    return StubServer.expired();
                }
                JsonObject row = store.find(change[1], "id", p.get("id"));
                if (row == null || !owns(user, owner(row).split(":")[0], owner(row).split(":")[1])) {
                    return StubServer.result(-1, "参数错误", null);
                }
                if (status) {
                    row.addProperty("status", Integer.parseInt(p.get("status")));
                } else {
                    p.remove("ref_type");
                    p.remove("ref_id");
                    copy(p, row);
                }
                return StubServer.result(200, "修改成功", row);
            });
        }
        // The sign-ups with one of the user's identities (ref_type, ref_id), or with any of them
        // when no ref_id is given; newest first, paged.
        s.routes.put(StubServer.USER + "access/querySignUpPage.htm", (p, b) -> {
            JsonObject user = store.sessionUser(p);
            if (user == null) {
                return StubServer.expired();
            }
            boolean all = p.getOrDefault("ref_id", "").isEmpty();
            if (!all && !owns(user, p.get("ref_type"), p.get("ref_id"))) {
                return StubServer.result(-1, "参数错误", null);
            }
            List<JsonObject> rows = store.table("signUps").stream()
                    .filter(r -> all ? owns(user, Store.text(r, "ref_type"), Store.text(r, "ref_id"))
                            : StubServer.same(r, "ref_type", p.get("ref_type")) && StubServer.same(r, "ref_id", p.get("ref_id")))
                    .sorted(Comparator.comparingInt((JsonObject r) -> r.get("id").getAsInt()).reversed())
                    .collect(Collectors.toList());
            return StubServer.result(200, "", StubServer.page(rows, p));
        });
    }

    /** The id of the user's identity of the type, or null. */
    static String identity(JsonObject user, int type) {
        for (JsonElement e : user.has("identitis") ? user.getAsJsonArray("identitis") : new JsonArray()) {
            if (StubServer.same(e.getAsJsonObject(), "identity_type", "" + type)) {
                return Store.text(e.getAsJsonObject(), "identity_id");
            }
        }
        return null;
    }

    /** Whose a course or site is, as "type:id"; the seed's school sites name only their school_id. */
    private static String owner(JsonObject row) {
        return row.has("ref_type") ? Store.text(row, "ref_type") + ":" + Store.text(row, "ref_id") : "1:" + Store.text(row, "school_id");
    }

    private static boolean owns(JsonObject user, String type, String id) {
        return type != null && type.matches("[123]") && id != null && id.equals(identity(user, Integer.parseInt(type)));
    }

    /** Copies the request's data fields into the row: JSON arrays and numbers as such, the rest (and codes) as text. */
    private static void copy(Map<String, String> p, JsonObject row) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (AUTH.contains(e.getKey())) {
                continue;
            }
            String v = e.getValue();
            if (v.startsWith("[")) {
                row.add(e.getKey(), JsonParser.parseString(v));
            } else if (!e.getKey().endsWith("_code") && v.matches("-?(0|[1-9]\\d{0,8})(\\.\\d+)?")) {
                row.add(e.getKey(), JsonParser.parseString(v));
            } else {
                row.addProperty(e.getKey(), v);
            }
        }
    }

    private static int nextId(List<JsonObject> rows) {
        return rows.stream().mapToInt(r -> r.get("id").getAsInt()).max().orElse(0) + 1;
    }

    private static JsonObject array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return StubServer.result(200, "", a);
    }

    private static File folder;

    /** The folder that holds uploaded files, made on the first upload. */
    private static synchronized File uploads() throws java.io.IOException {
        if (folder == null) {
            folder = Files.createTempDirectory("yibaifen-uploads").toFile();
            folder.deleteOnExit();
        }
        return folder;
    }
}
