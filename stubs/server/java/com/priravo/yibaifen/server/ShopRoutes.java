// Stand-in for the app's backend server: the discount shop as buyers use it (shop lists, a shop,
// its goods, the points rule and the payment records), on the tables shops, goods, integralRules
// and shopRecords. A shop row holds its discount activities in activityList.
package com.priravo.yibaifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.priravo.yibaifen.server.StubServer.GSON;
import static com.priravo.yibaifen.server.StubServer.OPEN;
import static com.priravo.yibaifen.server.StubServer.result;
import static com.priravo.yibaifen.server.StubServer.same;

final class ShopRoutes {
    static final String ACCESS = "mobile/api/access/";

    private ShopRoutes() {
    }

    static void add(StubServer s) {
        Store store = s.store;
        // QueryCommonVo {page, pageSize, params}: the shops of the level-one category (categorylv1_id),
        // of the sub-category (category_id), of the city (city_id) and whose name holds name, each
        // filter only when given; data is the plain list of the page.
        s.routes.put(OPEN + "queryShopInfo.htm", (p, b) -> {
            JsonObject query = json(b);
            JsonObject f = query.has("params") && query.get("params").isJsonObject() ? query.getAsJsonObject("params") : new JsonObject();
            String name = Store.text(f, "name");
            List<JsonObject> rows = store.table("shops").stream()
                    .filter(r -> match(r, "categoryLv1Id", f, "categorylv1_id") && match(r, "category_id", f, "category_id")
                            && match(r, "city_id", f, "city_id") && (name == null || Store.text(r, "name").contains(name)))
                    .collect(Collectors.toList());
            return result(200, "", StubServer.page(rows, Map.of("page", Store.text(query, "page") == null ? "1" : Store.text(query, "page"),
                    "pageSize", Store.text(query, "pageSize") == null ? "20" : Store.text(query, "pageSize"))).get("result"));
        });
        // {id}: the shop.
        s.routes.put(ACCESS + "getShopInfo.htm", (p, b) -> {
            JsonObject shop = store.find("shops", "id", Store.text(json(b), "id"));
            return shop == null ? result(-1, "店铺不存在", null) : result(200, "", shop);
        });
        // {shop_id, status}: the shop's goods of that status (all when no status) in sequence order.
        s.routes.put(ACCESS + "getGoodsList.htm", (p, b) -> {
            JsonObject f = json(b);
            JsonArray goods = new JsonArray();
            store.table("goods").stream()
                    .filter(g -> same(g, "shop_id", Store.text(f, "shop_id")) && match(g, "status", f, "status"))
                    .sorted(Comparator.comparingInt(g -> g.get("sequence").getAsInt()))
                    .forEach(goods::add);
            return result(200, "", goods);
        });
        s.routes.put(ACCESS + "getDefaultRule.htm", (p, b) -> {
            JsonObject rule = store.find("integralRules", "is_default", "1");
            return rule == null ? result(-1, "没有积分规则", null) : result(200, "", rule);
        });
        // A TShopRecords of a signed-in user: stored with a new id, the points spent taken from the
        // user and the points earned added; data is the new id (as text).
        s.routes.put(ACCESS + "saveShopRecords.htm", (p, b) -> {
            JsonObject record = json(b);
            String userId = Store.text(record, "user_id");
            JsonObject user = store.find("users", "id", userId);
            if (user == null || !store.sessions().containsValue(Integer.valueOf(userId))) {
                return StubServer.expired();
            }
            int integral = user.has("integral") ? user.get("integral").getAsInt() : 0;
            int spent = record.has("points") ? record.get("points").getAsInt() : 0;
            int earned = record.has("points_total") ? record.get("points_total").getAsInt() : 0;
            if (spent < 0 || earned < 0 || spent > integral) {
                return result(-1, "积分不足", null);
            }
            List<JsonObject> records = store.table("shopRecords");
            int id = records.stream().mapToInt(r -> r.get("id").getAsInt()).max().orElse(0) + 1;
            record.addProperty("id", id);
            records.add(record);
            user.addProperty("integral", integral - spent + earned);
            return result(200, "提交成功", new JsonPrimitive("" + id));
        });
    }

    /** A JSON object body; a missing or non-object body is an empty filter. */
    static JsonObject json(String body) {
        JsonElement e = GSON.fromJson(body, JsonElement.class);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The row's field equals the filter's key, or the filter has no such key. */
    private static boolean match(JsonObject row, String field, JsonObject filter, String key) {
        return Store.text(filter, key) == null || same(row, field, Store.text(filter, key));
    }
}
