package com.priravo.yibaifen.common.citypick;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.priravo.yibaifen.ui.home.ApplyTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    /**
     * Turns adapter items into strings so they compare directly with expected names.
     */
    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return items;
    }

    @Test
    public void aChosenCityIsStoredAndTheTabShowsIt() {
        TestServer.fresh();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the first load to fill the school list with four rows, so the later check sees
        // rows that changed after the city was picked.
        TestServer.waitFor(() -> rows(home, R.id.driving_school_list).size() == 4);
        home.findViewById(R.id.area_tv).performClick();
        // The home screen starts the picker by intent; building it from that intent gives it the
        // same extras.
        Intent open = shadowOf(home).getNextStartedActivity();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, open).setup().get();
        ListView provinces = picker.findViewById(R.id.province_list);
        ListView cities = picker.findViewById(R.id.city_list);
        TestServer.waitFor(() -> provinces.getAdapter().getCount() == 4);
        // Nothing chosen yet: the first province is open.
        assertEquals(Arrays.asList("北京市"), items(cities));

        shadowOf(provinces).performItemClick(items(provinces).indexOf("浙江省"));
        assertEquals(Arrays.asList("杭州市", "宁波市"), items(cities));
        shadowOf(cities).performItemClick(0);

        // The stored province id is read as an Integer and the city id as a string, matching the
        // getters' types.
        LocalInfo info = LocalDao.queryById(1L);
        assertEquals(Integer.valueOf(33), info.getUser_select_province_id());
        assertEquals("3301", info.getUser_select_city_id());
        assertEquals("杭州市", info.getUser_select_city());
        assertTrue(picker.isFinishing());
        TextView area = home.findViewById(R.id.area_tv);
        TestServer.waitFor(() -> "杭州市".equals(area.getText().toString())
                && rows(home, R.id.driving_school_list).equals(Arrays.asList("杭州西湖驾校"))
                && rows(home, R.id.coach_list).equals(Arrays.asList("赵教练"))
                && rows(home, R.id.partner_list).equals(Arrays.asList("陈陪练")));

        // Opened again, the picker names the chosen city and opens its province.
        CityPickerActivity again = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        // This second picker is built without an intent, so its current city and open province can
        // come only from what was stored.
        ListView againCities = again.findViewById(R.id.city_list);
        TestServer.waitFor(() -> againCities.getAdapter().getCount() > 0);
        assertEquals("当前城市：杭州市", ((TextView) again.findViewById(R.id.current_city)).getText().toString());
        assertEquals(Arrays.asList("杭州市", "宁波市"), items(againCities));
    }
}
