/*
 * Reuses the coach profile screen for the partner profile, swapping in type 3 and the partner
 * query and update endpoints.
 */
package com.priravo.yibaifen.ui.mine.activity;

import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;

import java.util.Map;

import rx.Observable;

/** The own partner profile: the coach's profile screen over the partner entry. */
public class PartnerInfoActivity extends CoachInfoActivity {

    @Override
    int type() {
        // 3 is the partner kind, matching ref_type 3 in the follow list.
        return 3;
    }

    @Override
    Observable<ResultJson> query(Map<String, Object> map) {
        return NetworkUtil.getApiService().queryPartnerInfo(map);
    }

    @Override
    Observable<ResultJson> update(Map<String, Object> map) {
        return NetworkUtil.getApiService().updatePartnerInfo(map);
    }
}
