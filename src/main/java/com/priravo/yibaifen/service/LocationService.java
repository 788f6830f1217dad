/*
 * onStartCommand checks permissions, then takes the newest cached fix or asks one provider for a
 * single update on the main looper. Either path ends in located(). located() reverse-geocodes on a
 * worker thread, then hops to the UI thread to write the row, broadcast and stop. The service is
 * not sticky, so a start that is killed is not redelivered. onDestroy unregisters the listener in
 * case a requested update never arrived.
 */
package com.priravo.yibaifen.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.utils.ThreadUtil;

import java.util.List;
import java.util.Locale;

/**
 * Locates the device once per start: the newest last known position of the enabled providers,
 * else one fresh fix. The city comes from Geocoder. Writes user_lat, user_lng, user_city and
 * user_city_code (the postal code of the place) into LocalInfo row 1, then sends
 * ACTION_LOCATION_CHANGED and stops. Without location permission or provider it just stops.
 */
public class LocationService extends Service {
    /**
     * Action of the broadcast sent after LocalInfo row 1 has been updated; it carries no extras.
     */
    public static final String ACTION_LOCATION_CHANGED = "com.priravo.yibaifen.user.locationchanged";

    private LocationManager mLocationManager;
    Geocoder mGeocoder;

    /**
     * Only onLocationChanged matters: requestSingleUpdate delivers at most one fix here, and the
     * provider callbacks are left empty.
     */
    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            located(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With Locale.CHINA, the Geocoder is asked for address fields in that locale, which is the
        // form stored as user_city.
        mGeocoder = new Geocoder(this, Locale.CHINA);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Fetched on every start, so onDestroy removes updates from the manager used by the latest
        // start.
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        // Either permission is enough to go on; the GPS branch below also demands fine.
        if (mLocationManager == null || !(fine || coarse)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        try {
            Location best = null;
            // getProviders(true) lists only enabled providers, so disabled ones are never read.
            for (String provider : mLocationManager.getProviders(true)) {
                Location last = mLocationManager.getLastKnownLocation(provider);
                // Keeps the fix with the largest timestamp. For example, a network fix at time
                // 1000 beats a GPS fix at time 900, whatever their accuracy.
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                located(best);
            } else if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                mLocationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, mListener, Looper.getMainLooper());
            } else if (fine && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                mLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, mListener, Looper.getMainLooper());
            } else {
                // No enabled provider to ask, so nothing can call back; the service must stop here
                // or it would stay alive.
                stopSelf();
            }
        } catch (SecurityException | IllegalArgumentException e) {
            MLog.e("LocationService " + e);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /** Looks up the city off the main thread, then stores the place on the main thread. */
    private void located(final Location location) {
        ThreadUtil.runInThread(() -> {
            Address address = null;
            try {
                // Asks for at most one match. The call may block on the network or throw when the
                // backend is unavailable, which is why it runs off the main thread.
                List<Address> list = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    address = list.get(0);
                }
            } catch (Exception e) {
                MLog.e("Geocoder " + e);
            }
            // A final copy so the UI-thread lambda can capture it; it is null when the lookup
            // failed or found nothing.
            final Address place = address;
            // LocalInfo row 1 is written on the main thread, like every other writer of it.
            ThreadUtil.runInUIThread(() -> {
                LocalInfo info = LocalDao.queryById(1L);
                if (info != null) {
                    info.setUser_lat(location.getLatitude());
                    info.setUser_lng(location.getLongitude());
                    if (place != null) {
                        // Takes the most specific non-null name: locality, else sub-admin area,
                        // else admin area. A place with only an admin area stores that as the
                        // city.
                        String city = place.getLocality() != null ? place.getLocality()
                                : place.getSubAdminArea() != null ? place.getSubAdminArea() : place.getAdminArea();
                        if (city != null) {
                            info.setUser_city(city);
                        }
                        // When the place has no postal code, the previous user_city_code is left
                        // as it was.
                        if (place.getPostalCode() != null) {
                            info.setUser_city_code(place.getPostalCode());
                        }
                    }
                    // Latitude and longitude are written even when geocoding failed, so the
                    // position can be newer than the stored city.
                    LocalDao.updateLocal(info);
                    sendBroadcast(new Intent(ACTION_LOCATION_CHANGED));
                }
                // Stops even when row 1 is missing; in that case nothing is written and no
                // broadcast is sent.
                stopSelf();
            });
        });
    }

    @Override
    public void onDestroy() {
        if (mLocationManager != null) {
            try {
                // Drops a pending single-update request that did not fire before the service
                // stopped.
                mLocationManager.removeUpdates(mListener);
            } catch (SecurityException ignored) {
            }
        }
        super.onDestroy();
    }
}
