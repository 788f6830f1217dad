/*
 * Uses the coach entry form unchanged except for its title and the request it is sent with; the
 * school picker is bound to this layout's to_school view.
 */
package com.priravo.yibaifen.ui.apply.activity;

import butterknife.OnClick;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;

import java.util.Map;

import rx.Observable;

/** 陪练入驻: the coach's form (layout and rules), sent with submitPartnerApply. */
public class PartnerEnterActivity extends CoachEnterActivity {

    @Override
    String title() {
        return "陪练入驻";
    }

    /**
     * Receives the fields CoachEnterActivity collected and sends them as a partner application.
     */
    @Override
    Observable<ResultJson> submit(Map<String, Object> map) {
        return NetworkUtil.getApiService().submitPartnerApply(map);
    }

    @OnClick(R.id.to_school)
    void chooseSchool() {
        toChooseSchool();
    }
}
