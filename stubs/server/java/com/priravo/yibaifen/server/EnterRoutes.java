// Stand-in for the app's backend server: the endpoints of entering as a school, coach or partner, the
// own profiles with their courses and sites, the sign-ups of one's students, and the image upload.
package com.priravo.yibaifen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EnterRoutes {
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
