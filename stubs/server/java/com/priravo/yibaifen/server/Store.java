// Stand-in for the app's backend server: its data. Tables of JSON rows loaded from every
// stubs/server/data/<table>.json plus the four question-bank arrays of src/main/assets/tiku.json,
// and the login sessions (token -> user id). Tests read and change it through StubServer.store().
package com.priravo.yibaifen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    /** stubs/server/data, found above the working directory. */
    File data;

    /** Rows of a table, live; a table that no file seeds starts empty (e.g. things submitted later). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Login sessions: token -> user id. Removing a token makes that session expired. */
    public synchronized Map<String, Integer> sessions() {
        return sessions;
    }

    /** The first row of the table whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    synchronized void load() throws IOException {
        tables.clear();
        sessions.clear();
        File root = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (root != null && !new File(root, "stubs/server/data").isDirectory()) {
            root = root.getParentFile();
        }
        if (root == null) {
            throw new IOException("stubs/server/data not found above " + System.getProperty("user.dir"));
        }
        data = new File(root, "stubs/server/data");
        File[] files = data.listFiles((d, n) -> n.endsWith(".json"));
        for (File f : files) {
            put(f.getName().substring(0, f.getName().length() - 5), read(f));
        }
        File tiku = new File(root, "src/main/assets/tiku.json");
        if (tiku.isFile()) {
            for (Map.Entry<String, JsonElement> e : read(tiku).getAsJsonObject().entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }
    }

    private void put(String name, JsonElement rows) {
        List<JsonObject> list = table(name);
        for (JsonElement row : rows.getAsJsonArray()) {
            list.add(row.getAsJsonObject());
        }
    }

    private static JsonElement read(File f) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    /** Starts a new session for the user (ending the user's earlier ones) and returns its token. */
    synchronized String login(JsonObject user) {
        int id = user.get("id").getAsInt();
        sessions.values().removeIf(v -> v == id);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, id);
        return token;
    }

    /** The user of a request's user_id + token, or null when the session is invalid or expired. */
    synchronized JsonObject sessionUser(Map<String, String> p) {
        Integer id = sessions.get(p.get("token"));
        return id != null && id.toString().equals(p.get("user_id")) ? find("users", "id", p.get("user_id")) : null;
    }

    /** MobileUserSession as JSON: {token, user} where user is the stored row without its password. */
    static JsonObject session(JsonObject user, String token) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        // is_sign means "signed today".
        u.addProperty("is_sign", LocalDate.now().toString().equals(text(user, "sign_date")) ? 1 : 0);
        JsonObject s = new JsonObject();
        s.addProperty("token", token);
        s.add("user", u);
        return s;
    }

    /** A field as text ("8" for 8), or null when absent or null. */
    static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
