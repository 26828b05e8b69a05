// Stand-in for the AMap location SDK: reports the fix Android's LocationManager gives (GPS or
// network; the last known one, then each update), with the address from android.location.Geocoder.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AMapLocationClient implements LocationListener {
    /** Error codes: no location permission, no fix yet, no address found, city not in the table. */
    static final int NO_PERMISSION = 12, NO_FIX = 13, NO_ADDRESS = 4, UNKNOWN_CITY = 6;
    /** City codes of the cities the app serves, by name. */
    private static final String[][] CITY_CODES = {{"东莞", "441900"}, {"广州", "440100"}, {"深圳", "440300"}};
    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "geocoder");
        t.setDaemon(true);
        return t;
    });
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(new AMapLocation(NO_PERMISSION));
            return;
        }
        Location last = null;
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                // Updates are requested every 2000 ms and keep coming until stopLocation, whatever
                // the option says. The AMap SDK takes the interval and the once-only setting from
                // AMapLocationClientOption.
                manager.requestLocationUpdates(p, 2000, 0, this, Looper.getMainLooper());
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            } catch (RuntimeException e) {
                // The provider is absent, or the granted permission does not cover it.
            }
        }
        if (last != null) onLocationChanged(last);
        else deliver(new AMapLocation(NO_FIX));
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        final AMapLocation fix = new AMapLocation(location);
        if (!option.needAddress) {
            deliver(fix);
            return;
        }
        GEOCODER.execute(() -> {
            fix.errorCode = NO_ADDRESS;
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    fix.country = a.getCountryName();
                    fix.province = a.getAdminArea();
                    fix.city = a.getLocality();
                    fix.district = a.getSubLocality();
                    fix.address = a.getAddressLine(0);
                    fix.errorCode = UNKNOWN_CITY;
                    for (String[] c : CITY_CODES) {
                        if (fix.city != null && fix.city.startsWith(c[0])) {
                            // Here cityCode gets the 6-digit administrative code from the table.
                            // In the AMap SDK, getCityCode gives the city's telephone area code,
                            // and the administrative code comes from getAdCode.
                            fix.cityCode = c[1];
                            fix.errorCode = 0;
                        }
                    }
                }
            } catch (Exception e) {
                // No geocoder service or network: the fix goes out with NO_ADDRESS.
            }
            deliver(fix);
        });
    }

    private void deliver(final AMapLocation fix) {
        main.post(() -> {
            if (started && listener != null) listener.onLocationChanged(fix);
        });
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
}
