package com.priravo.yibaifen.ui.apply.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void aTypedAddressReturnsItsPositionAddressAndDistrictCode() {
        TestServer.fresh();
        Intent start = new Intent().putExtra("lat", 43.88).putExtra("lng", 125.32);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, start).setup().get();
        assertTrue(((TextView) map.findViewById(R.id.position)).getText().toString().contains("43.88"));
        Address place = new Address(Locale.CHINA);
        place.setLatitude(30.27);
        place.setLongitude(120.13);
        place.setLocality("杭州市");
        place.setSubLocality("西湖区");
        place.setAddressLine(0, "杭州市西湖区文三路66号");
        shadowOf(map.mGeocoder).setFromLocation(Collections.singletonList(place));

        EditText search = map.findViewById(R.id.search_et);
        search.setText("文三路66号");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> ((TextView) map.findViewById(R.id.position)).getText().toString().contains("文三路"));
        map.findViewById(R.id.submit).performClick();
        TestServer.waitFor(map::isFinishing);

        ShadowActivity shadow = shadowOf(map);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(30.27, result.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(120.13, result.getDoubleExtra("lng", 0), 1e-6);
        assertEquals("杭州市西湖区文三路66号", result.getStringExtra("address"));
        assertEquals("330106", result.getStringExtra("district_code"));
    }
}
