package com.priravo.yibaifen.common.citypick;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TCity;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.home.fragment.DriveFragment;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择城市: the server's cities (queryCityList) grouped by province, the provinces on the left and
 * the cities of the chosen one on the right; the stored province is the one opened at start. Tapping a city
 * stores it as the selected province and city in LocalInfo row 1, sends
 * USER_SECELETED_CITY_UPDATED_BROADCAST_ACTION (the tabs re-read the row and reload) and closes.
 */
public class CityPickerActivity extends BaseActivity {

    /** The cities of each province, in the server's order. */
    private final List<List<TCity>> mProvinces = new ArrayList<>();
    private List<TCity> mShownCities = new ArrayList<>();
    private ListView mProvinceList;
    private ArrayAdapter<String> mProvinceAdapter;
    private ArrayAdapter<String> mCityAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_picker_layout);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        String city = LocalDao.queryById(1L).getUser_select_city();
        ((TextView) findViewById(R.id.current_city)).setText("当前城市：" + (TextUtils.isEmpty(city) ? "未选择" : city));

        mProvinceList = findViewById(R.id.province_list);
        mProvinceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1);
        mProvinceList.setAdapter(mProvinceAdapter);
        mProvinceList.setOnItemClickListener((parent, view, position, id) -> showProvince(position));

        ListView cityList = findViewById(R.id.city_list);
        mCityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        cityList.setAdapter(mCityAdapter);
        cityList.setOnItemClickListener((parent, view, position, id) -> choose(mShownCities.get(position)));

        queryCityList();
    }

    private void showProvince(int position) {
        mProvinceList.setItemChecked(position, true);
        mShownCities = mProvinces.get(position);
        mCityAdapter.clear();
        for (TCity city : mShownCities) {
            mCityAdapter.add(city.getCity());
        }
    }

    private void choose(TCity city) {
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_select_province_id(city.getProvince_id());
        info.setUser_select_city_id("" + city.getId());
        info.setUser_select_city(city.getCity());
        LocalDao.updateLocal(info);
        sendBroadcast(new Intent(DriveFragment.USER_SECELETED_CITY_UPDATED_BROADCAST_ACTION));
        finish();
    }

    private void queryCityList() {
        Map<String, Object> map = new HashMap<>();
        map.put("province_id", "");
        map.put("city", "");
        map.put("status", "1");
        map.put("hot", "");
        mSubscription = NetworkUtil.getApiService().queryCityList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LecoUtil.showToast(CityPickerActivity.this, "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson json) {
                        if (json.getCode() != 200 || json.getData() == null) {
                            LecoUtil.showToast(CityPickerActivity.this, "" + json.getMsg());
                            return;
                        }
                        List<TCity> list = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()),
                                new TypeToken<List<TCity>>() {
                                }.getType());
                        Map<Integer, List<TCity>> byProvince = new LinkedHashMap<>();
                        for (TCity city : list) {
                            if (!byProvince.containsKey(city.getProvince_id())) {
                                byProvince.put(city.getProvince_id(), new ArrayList<>());
                            }
                            byProvince.get(city.getProvince_id()).add(city);
                        }
                        Integer selected = LocalDao.queryById(1L).getUser_select_province_id();
                        int shown = 0;
                        for (List<TCity> cities : byProvince.values()) {
                            if (Objects.equals(cities.get(0).getProvince_id(), selected)) {
                                shown = mProvinces.size();
                            }
                            mProvinces.add(cities);
                            mProvinceAdapter.add(cities.get(0).getProvince());
                        }
                        if (!mProvinces.isEmpty()) {
                            showProvince(shown);
                        }
                    }
                });
    }
}
