// Stand-in for the app's backend: the endpoints of schools, coaches and partners (details, comments,
// sign-ups, follows, other users' home pages) and the district lookup of the location picker.
package com.priravo.yibaifen.server;

import static com.priravo.yibaifen.server.StubServer.OPEN;
import static com.priravo.yibaifen.server.StubServer.result;
import static com.priravo.yibaifen.server.StubServer.same;

final class ApplyRoutes {
    private ApplyRoutes() {
    }

    static void add(StubServer s) {
        // The district of the city (name) with the district (name): {id, city_id, city, district, district_code}.
        s.routes.put(OPEN + "queryDistrictByCityAndDistrict.htm", (p, b) -> s.store.table("districts").stream()
                .filter(d -> same(d, "city", p.get("city")) && same(d, "district", p.get("district")))
                .findFirst().map(d -> result(200, "", d)).orElse(result(-1, "没有找到该区县", null)));
    }
}
