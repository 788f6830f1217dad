/*
 * Lets the user pick a place by typed address and returns its coordinates, address and district.
 * onCreate shows the starting position; a search action or 确定 runs search(), which asks Geocoder
 * for one match (asynchronously on API 33 and later, otherwise on a worker thread) and passes it
 * to located() on the UI thread. located() stores and shows the position, then asks the server for
 * the district of its city and district names. Only when that answer arrives does the text count
 * as resolved. If 确定 started the search, onNext calls submit() again, which then returns the
 * result.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.ThreadUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择位置: shows the position it was given ("lat", "lng"; LocalInfo's when both are 0). The user enters
 * an address and searches it: Geocoder resolves it to a position, queryDistrictByCityAndDistrict gives the
 * code and id of its district. 确定 returns "lat", "lng", "address", "district_code" and "district_id"
 * (searching first when the text was not searched yet).
 */
public class MapActivity extends BaseActivity {
    /**
     * Created in onCreate with Locale.CHINA; search() uses it on both the listener path and the
     * blocking path.
     */
    Geocoder mGeocoder;
    private EditText mSearchEt;
    private TextView mPosition;
    private double lat;
    private double lng;
    private String address;
    /**
     * Reset to "" each time located() takes a new position, so a returned result never carries the
     * district of an earlier place.
     */
    private String district_code = "";
    private int district_id;
    /** The text the shown position was resolved from, null before any search. */
    private String resolved;
    /**
     * Set by submit() when the text still needs a search, so that a successful district answer
     * finishes the submit; cleared on every failure so that a later plain search does not close
     * the screen by itself.
     */
    private boolean returnWhenResolved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_layout);
        mGeocoder = new Geocoder(this, Locale.CHINA);
        mSearchEt = findViewById(R.id.search_et);
        mPosition = findViewById(R.id.position);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // The extras default to 0, and a position of exactly 0,0 counts as none given. In that
        // case the saved user position of LocalInfo row 1 is used when that row exists; otherwise
        // 0,0 is shown.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        LocalInfo info = LocalDao.queryById(1L);
        if (lat == 0 && lng == 0 && info != null) {
            lat = info.getUser_lat();
            lng = info.getUser_lng();
        }
        show();
    }

    private void show() {
        // Before any search, address is null and only the coordinates show, e.g. "纬度：30.5
        // 经度：114.3"; after one, the resolved address is a line above them.
        mPosition.setText((address == null ? "" : address + "\n") + "纬度：" + lat + "  经度：" + lng);
    }

    private void submit() {
        // The field is read again here, so text edited after a search no longer equals resolved
        // and has to be searched again before it can be returned.
        String text = mSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            LecoUtil.showToast(this, "请输入地址");
        } else if (text.equals(resolved)) {
            Intent intent = new Intent();
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            intent.putExtra("address", address);
            intent.putExtra("district_code", district_code);
            intent.putExtra("district_id", district_id);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // onNext checks this flag and calls submit() again once the district answer for this
            // text has arrived.
            returnWhenResolved = true;
            search();
        }
    }

    /** Resolves the typed address with Geocoder, off the main thread, then the district code. */
    private void search() {
        final String text = mSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            LecoUtil.showToast(this, "请输入地址");
            return;
        }
        LecoUtil.hideInput(this, mSearchEt);
        // From API 33 the listener form is used; its callbacks are moved to the UI thread before
        // located() touches views and fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mGeocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(@NonNull List<Address> list) {
                    // An empty match list is passed as null, which located() reports as not found.
                    ThreadUtil.runInUIThread(() -> located(text, list.isEmpty() ? null : list.get(0)));
                }

                @Override
                public void onError(String message) {
                    MLog.e("Geocoder " + message);
                    ThreadUtil.runInUIThread(() -> located(text, null));
                }
            });
        } else {
            // Before API 33 the lookup blocks, so it runs off the main thread.
            ThreadUtil.runInThread(() -> {
                Address place = null;
                try {
                    List<Address> list = mGeocoder.getFromLocationName(text, 1);
                    // A null or empty list gives null, and an exception is logged and also leaves
                    // null, so located() is reached on the UI thread whatever the lookup did.
                    place = list == null || list.isEmpty() ? null : list.get(0);
                } catch (Exception e) {
                    MLog.e("Geocoder " + e);
                }
                final Address found = place;
                ThreadUtil.runInUIThread(() -> located(text, found));
            });
        }
    }

    private void located(String text, Address place) {
        // A match without both coordinates is treated like no match; the previous position and
        // resolved text stay as they were.
        if (place == null || !place.hasLatitude() || !place.hasLongitude()) {
            returnWhenResolved = false;
            LecoUtil.showToast(this, "没有找到该地址");
            return;
        }
        lat = place.getLatitude();
        lng = place.getLongitude();
        // Falls back to the typed text when the match has no first address line.
        address = place.getAddressLine(0) != null ? place.getAddressLine(0) : text;
        district_code = "";
        district_id = 0;
        show();
        // The city is the locality, or the sub-admin area when there is none; a missing city or
        // sub-locality is sent as "".
        String city = place.getLocality() != null ? place.getLocality() : place.getSubAdminArea();
        Map<String, Object> map = new HashMap<>();
        map.put("city", city == null ? "" : city);
        map.put("district", place.getSubLocality() == null ? "" : place.getSubLocality());
        // The answer is delivered on the main thread, so onNext and onError may change fields and
        // call submit() directly.
        mSubscription = NetworkUtil.getApiService().queryDistrictByCityAndDistrict(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // resolved is not updated here, so the next 确定 searches again rather than
                        // returning a position without a lookup answer.
                        returnWhenResolved = false;
                        LecoUtil.showToast(MapActivity.this, "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson json) {
                        // Any other code, or missing data, shows the server's message. The
                        // district code stays "" and the id 0, but the text still counts as
                        // resolved, so 确定 then returns the position without a district.
                        if (json.getCode() == 200 && json.getData() != null) {
                            try {
                                // The data is serialized with Gson and parsed again with org.json.
                                // optString and optInt give "" and 0 for a missing key, and any
                                // parse failure is only logged.
                                JSONObject district = new JSONObject(GsonUtil.getGson().toJson(json.getData()));
                                district_code = district.optString("district_code");
                                district_id = district.optInt("id");
                            } catch (Exception e) {
                                MLog.e("district " + e);
                            }
                        } else {
                            LecoUtil.showToast(MapActivity.this, "" + json.getMsg());
                        }
                        // Set only here, after the district answer for this text, so it pairs the
                        // text with the position and district now held.
                        resolved = text;
                        if (returnWhenResolved) {
                            submit();
                        }
                    }
                });
    }
}
