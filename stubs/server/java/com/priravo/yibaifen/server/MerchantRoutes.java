// Stand-in for the app's backend server: the merchant side of the discount shop (a user's shops, the
// registration drafts and their SMS code, the shop settings, goods and goods labels), on the tables
// shops and goods that the buyer side (ShopRoutes) reads, plus shopDrafts, verifyCodes and goodsLabels.
package com.priravo.yibaifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import static com.priravo.yibaifen.server.ShopRoutes.ACCESS;
import static com.priravo.yibaifen.server.ShopRoutes.json;
import static com.priravo.yibaifen.server.StubServer.OPEN;
import static com.priravo.yibaifen.server.StubServer.result;
import static com.priravo.yibaifen.server.StubServer.same;

final class MerchantRoutes {
    private static final Random RANDOM = new Random();
    /** The shop fields that a registration draft sets. */
    private static final String[] REGISTRATION = {"name", "logo", "categoryLv1Id", "categoryLv1Name", "category_id",
            "categoryLv2Name", "address", "lat", "lng", "district_code", "contact_name", "contact_phone", "shopImages"};

    private MerchantRoutes() {
    }

    static void add(StubServer s) {
        Store store = s.store;
        // {phone, type}: a new six-digit code for that phone and type, kept until the next one is sent.
        s.routes.put(OPEN + "sendVerifyCode.htm", (p, b) -> {
            String phone = p.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return result(-1, "手机号格式不正确", null);
            }
            store.table("verifyCodes").removeIf(c -> same(c, "phone", phone) && same(c, "type", p.get("type")));
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("type", p.get("type"));
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            store.table("verifyCodes").add(code);
            return result(200, "发送成功", null);
        });
        // The whole MobileUserSession {token, user}: the user's shops.
        s.routes.put(ACCESS + "getMyShops.htm", (p, b) -> {
            JsonObject session = json(b);
            JsonObject user = session.has("user") && session.get("user").isJsonObject() ? session.getAsJsonObject("user") : new JsonObject();
            Integer owner = store.sessions().get(Store.text(session, "token"));
            if (owner == null || !owner.toString().equals(Store.text(user, "id"))) {
                return StubServer.expired();
            }
            JsonArray shops = new JsonArray();
            store.table("shops").stream().filter(r -> same(r, "user_id", owner.toString())).forEach(shops::add);
            return result(200, "", shops);
        });
        // {draftId}: that draft; {user_id}: the user's newest draft for a new shop; null when there is none.
        s.routes.put(ACCESS + "getNewSubmitedDraft.htm", (p, b) -> {
            JsonObject q = json(b);
            String draftId = Store.text(q, "draftId");
            JsonObject draft = draftId != null ? store.find("shopDrafts", "draftId", draftId) : store.table("shopDrafts").stream()
                    .filter(d -> same(d, "user_id", Store.text(q, "user_id")) && Store.text(d, "id") == null)
                    .max(Comparator.comparingInt(d -> d.get("draftId").getAsInt())).orElse(null);
            return result(200, "", draft);
        });
        // {user_id, id[, draftId]}: that draft, else the newest draft of the user's shop, else the shop itself.
        s.routes.put(ACCESS + "getModifyDraft.htm", (p, b) -> {
            JsonObject q = json(b);
            JsonObject shop = store.find("shops", "id", Store.text(q, "id"));
            if (shop == null || !same(shop, "user_id", Store.text(q, "user_id"))) {
                return result(-1, "店铺不存在", null);
            }
            String draftId = Store.text(q, "draftId");
            JsonObject draft = draftId != null ? store.find("shopDrafts", "draftId", draftId) : store.table("shopDrafts").stream()
                    .filter(d -> same(d, "id", Store.text(shop, "id")))
                    .max(Comparator.comparingInt(d -> d.get("draftId").getAsInt())).orElse(null);
            return result(200, "", draft != null ? draft : shop);
        });
        // A ShopInfoSubmitVo: the SMS code of its contact phone must match; stored as a new draft or over
        // its draftId; data is the draftId. A draft submitted for review (draftStatus 1) is written onto its
        // shop (a new one, pending review, for a new registration), so the shop's registration info shows it.
        s.routes.put(ACCESS + "submitShopInfoDraft.htm", (p, b) -> {
            JsonObject vo = json(b);
            JsonObject code = store.find("verifyCodes", "phone", Store.text(vo, "contact_phone"));
            if (code == null || !same(code, "type", "2") || !same(code, "code", Store.text(vo, "verifyCode"))) {
                return result(-1, "验证码错误", null);
            }
            if (Store.text(vo, "name") == null || Store.text(vo, "user_id") == null) {
                return result(-1, "店铺信息不完整", null);
            }
            List<JsonObject> drafts = store.table("shopDrafts");
            JsonObject old = store.find("shopDrafts", "draftId", Store.text(vo, "draftId"));
            if (old != null) {
                drafts.remove(old);
            } else {
                vo.addProperty("draftId", nextId(drafts, "draftId"));
            }
            drafts.add(vo);
            if (same(vo, "draftStatus", "1")) {
                JsonObject shop = store.find("shops", "id", Store.text(vo, "id"));
                if (shop == null) {
                    shop = new JsonObject();
                    shop.addProperty("id", nextId(store.table("shops"), "id"));
                    shop.add("user_id", vo.get("user_id"));
                    shop.addProperty("code", String.format("%04d", RANDOM.nextInt(10_000)));
                    shop.addProperty("status", 0);
                    shop.add("activityList", new JsonArray());
                    store.table("shops").add(shop);
                    vo.add("id", shop.get("id"));
                }
                for (String field : REGISTRATION) {
                    if (vo.has(field)) {
                        shop.add(field, vo.get(field));
                    }
                }
                shop.add("draftStatus", vo.get("draftStatus"));
            }
            return result(200, "保存成功", vo.get("draftId"));
        });
        // A ShopInfoSubmitVo of an existing shop: its booking phone, notice, image and discounts; new
        // discounts (negative ids) get ids.
        s.routes.put(ACCESS + "saveShopInfoBaicData.htm", (p, b) -> {
            JsonObject vo = json(b);
            JsonObject shop = store.find("shops", "id", Store.text(vo, "id"));
            if (shop == null) {
                return result(-1, "店铺不存在", null);
            }
            List<JsonObject> all = store.table("shops").stream().filter(r -> r.has("activityList"))
                    .flatMap(r -> list(r.getAsJsonArray("activityList")).stream()).collect(Collectors.toList());
            JsonArray activities = vo.has("activityList") && vo.get("activityList").isJsonArray() ? vo.getAsJsonArray("activityList") : new JsonArray();
            for (JsonObject a : list(activities)) {
                if (a.get("id").getAsInt() < 0) {
                    a.addProperty("id", nextId(all, "id"));
                    all.add(a);
                }
            }
            for (String field : new String[]{"reserve_phone", "notice", "shop_img"}) {
                if (vo.has(field)) {
                    shop.add(field, vo.get(field));
                }
            }
            shop.add("activityList", activities);
            return result(200, "保存成功", null);
        });
        // {id}: the goods.
        s.routes.put(ACCESS + "getGoodsById.htm", (p, b) -> {
            JsonObject goods = store.find("goods", "id", Store.text(json(b), "id"));
            return goods == null ? result(-1, "商品不存在", null) : result(200, "", goods);
        });
        // A TShopGoods: new ones (no id) go last in their shop, on sale; others are updated. data is the id.
        s.routes.put(ACCESS + "saveGoods.htm", (p, b) -> {
            JsonObject goods = json(b);
            List<JsonObject> rows = store.table("goods");
            JsonObject row = store.find("goods", "id", Store.text(goods, "id"));
            if (row == null) {
                if (store.find("shops", "id", Store.text(goods, "shop_id")) == null) {
                    return result(-1, "店铺不存在", null);
                }
                row = new JsonObject();
                row.addProperty("id", nextId(rows, "id"));
                row.add("shop_id", goods.get("shop_id"));
                row.addProperty("status", 0);
                row.addProperty("sequence", nextId(shopGoods(store, Store.text(goods, "shop_id")), "sequence"));
                rows.add(row);
            }
            for (String field : new String[]{"name", "description", "unit", "image", "label_id", "label", "price", "sell_count"}) {
                if (goods.has(field)) {
                    row.add(field, goods.get(field));
                }
            }
            return result(200, "保存成功", row.get("id"));
        });
        // {id}: the goods removed.
        s.routes.put(ACCESS + "removeGoods.htm", (p, b) -> {
            JsonObject goods = store.find("goods", "id", Store.text(json(b), "id"));
            if (goods == null) {
                return result(-1, "商品不存在", null);
            }
            store.table("goods").remove(goods);
            return result(200, "删除成功", null);
        });
        // {id, shop_id, sequence}: the goods moved one place up (1), down (-1) or to the top (0) among its
        // shop's goods of the same status (those listed together); they keep their sequence numbers in
        // the new order.
        s.routes.put(ACCESS + "setSquence.htm", (p, b) -> {
            JsonObject q = json(b);
            JsonObject moved = store.find("goods", "id", Store.text(q, "id"));
            if (moved == null || !same(moved, "shop_id", Store.text(q, "shop_id"))) {
                return result(-1, "商品不存在", null);
            }
            List<JsonObject> goods = shopGoods(store, Store.text(q, "shop_id")).stream()
                    .filter(g -> same(g, "status", Store.text(moved, "status"))).collect(Collectors.toList());
            List<Integer> sequences = goods.stream().map(g -> g.get("sequence").getAsInt()).collect(Collectors.toList());
            int from = goods.indexOf(moved), step = q.get("sequence").getAsInt();
            int to = step == 0 ? 0 : Math.max(0, Math.min(goods.size() - 1, from - step));
            goods.remove(from);
            goods.add(to, moved);
            for (int i = 0; i < goods.size(); i++) {
                goods.get(i).addProperty("sequence", sequences.get(i));
            }
            return result(200, "设置成功", null);
        });
        // {id}: the shop's goods labels.
        s.routes.put(ACCESS + "getLabelsByShop.htm", (p, b) -> {
            JsonArray labels = new JsonArray();
            store.table("goodsLabels").stream().filter(l -> same(l, "shop_id", Store.text(json(b), "id"))).forEach(labels::add);
            return result(200, "", labels);
        });
    }

    /** The shop's goods in sequence order. */
    private static List<JsonObject> shopGoods(Store store, String shopId) {
        return store.table("goods").stream().filter(g -> same(g, "shop_id", shopId))
                .sorted(Comparator.comparingInt(g -> g.get("sequence").getAsInt())).collect(Collectors.toList());
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** One more than the largest value of the field among the rows (1 for none). */
    private static int nextId(List<JsonObject> rows, String field) {
        return rows.stream().filter(r -> r.has(field)).mapToInt(r -> r.get(field).getAsInt()).max().orElse(0) + 1;
    }
}
