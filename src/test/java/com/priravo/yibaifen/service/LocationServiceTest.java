/*
 * Runs the location service under Robolectric with a faked last known network position and a faked
 * geocoder answer. It checks what the service leaves in the local store and whether it broadcasts
 * the location change. One test grants fine location and expects coordinates and city to be
 * stored. The other grants nothing and expects neither a stored city nor a broadcast.
 */
package com.priravo.yibaifen.service;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Searches every broadcast the application sent during the test for the service's
     * location-changed action.
     */
    private static boolean located() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> LocationService.ACTION_LOCATION_CHANGED.equals(i.getAction()));
    }

    @Test
    public void storesThePositionAndCityAndBroadcasts() {
        TestServer.fresh();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(43.88);
        here.setLongitude(125.32);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setLocality("长春市");
        address.setPostalCode("130000");
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
        // The answer is set after create() and before startCommand, so the service's geocoder
        // already exists and is primed when the command runs.
        shadowOf(service.get().mGeocoder).setFromLocation(Collections.singletonList(address));

        service.startCommand(0, 1);
        // Waits on the broadcast rather than on the store, so the assertions run only after the
        // service has announced the change.
        TestServer.waitFor(LocationServiceTest::located);

        LocalInfo info = LocalDao.queryById(1L);
        assertEquals(43.88, info.getUser_lat(), 1e-6);
        assertEquals(125.32, info.getUser_lng(), 1e-6);
        assertEquals("长春市", info.getUser_city());
        assertEquals("130000", info.getUser_city_code());
    }

    @Test
    public void withoutPermissionItStopsAndStoresNothing() {
        TestServer.fresh();
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // With no permission there is no broadcast to wait for, so the main looper runs once
        // before the test checks that nothing happened.
        TestServer.waitFor(() -> true);
        assertNull(LocalDao.queryById(1L).getUser_city());
        assertEquals(false, located());
    }
}
