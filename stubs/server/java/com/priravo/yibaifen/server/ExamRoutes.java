// Stand-in for the app's backend server: the mock-exam endpoints (a finished exam's record, its wrong
// answers, and the week's ranking computed from the uploaded records).
package com.priravo.yibaifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

final class ExamRoutes {
    private ExamRoutes() {
    }

    static void add(StubServer s) {
        // The session user's finished exam: kemu (the bank), type (the subject), score and use_time (seconds).
        s.routes.put(StubServer.USER + "access/uploadExamRecord.htm", (p, b) -> {
            JsonObject user = s.store.sessionUser(p);
            if (user == null) {
                return StubServer.expired();
            }
            JsonObject record = new JsonObject();
            record.add("user_id", user.get("id"));
            for (String k : new String[]{"kemu", "type", "score", "use_time"}) {
                record.addProperty(k, Integer.valueOf(p.get(k)));
            }
            record.addProperty("create_time", System.currentTimeMillis());
            s.store.table("examRecords").add(record);
            return StubServer.result(200, "上传成功", null);
        });
        // The wrong answers of an exam: ids is the comma-separated question ids; user_id when logged in.
        s.routes.put(StubServer.OPEN + "uploadWrongExam.htm", (p, b) -> {
            String ids = p.getOrDefault("ids", "");
            if (ids.isEmpty()) {
                return StubServer.result(-1, "没有错题", null);
            }
            for (String id : ids.split(",")) {
                JsonObject wrong = new JsonObject();
                wrong.addProperty("examination_id", Long.valueOf(id));
                wrong.addProperty("kemu", p.get("kemu"));
                wrong.addProperty("user_id", p.get("user_id"));
                s.store.table("wrongExams").add(wrong);
            }
            return StubServer.result(200, "", null);
        });
        // The week's (from Monday) best record of each user for the bank and subject, best score first, the
        // quicker first at equal scores; 20 at most, each with the user's nick_name.
        s.routes.put(StubServer.OPEN + "weekTop.htm", (p, b) -> {
            long monday = LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            Comparator<JsonObject> better = Comparator.<JsonObject>comparingInt(r -> -r.get("score").getAsInt())
                    .thenComparingInt(r -> r.get("use_time").getAsInt());
            Map<String, JsonObject> best = new LinkedHashMap<>();
            s.store.table("examRecords").stream()
                    .filter(r -> StubServer.same(r, "kemu", p.get("kemu")) && StubServer.same(r, "type", p.get("type"))
                            && r.get("create_time").getAsLong() >= monday)
                    .sorted(better)
                    .forEach(r -> best.putIfAbsent(Store.text(r, "user_id"), r));
            JsonArray top = new JsonArray();
            best.values().stream().limit(20).forEach(r -> {
                JsonObject row = r.deepCopy();
                JsonObject user = s.store.find("users", "id", Store.text(r, "user_id"));
                row.add("nick_name", user == null ? null : user.get("nick_name"));
                top.add(row);
            });
            return StubServer.result(200, "", top);
        });
    }
}
