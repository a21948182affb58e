/*
 * Handles a location fix by storing its latitude and longitude as strings in static
 * HttpParamValues fields, then stopping further updates from the manager. It reverse-geocodes the
 * point into a short province, city and county string with a trailing 省, 市 or 县 dropped from each
 * part. The other three listener callbacks do nothing.
 */
package location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.valrorix.www.Values.HttpParamValues;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 收到位置后记下经纬度，并解析成"省市县"形式的地址（如"山东临沂临沭"）
 */
public class LocationHelper implements LocationListener {
    private final Context context;
    private final LocationManager manager;

    public LocationHelper(Context context, LocationManager manager) {
        this.context = context;
        this.manager = manager;
    }

    @Override
    public void onLocationChanged(Location location) {
        HttpParamValues.HTTP_VALUE_LATITUDE = String.valueOf(location.getLatitude());
        HttpParamValues.HTTP_VALUE_LONGITUDE = String.valueOf(location.getLongitude());
        // Unregistering on the first fix makes the listener one-shot, whether the fix was
        // delivered by the manager or passed in directly.
        manager.removeUpdates(this);
        try {
            // Only one match is requested. On IOException, ADDRESS_STRING keeps its previous value
            // even though the coordinates above were already replaced.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                HttpParamValues.ADDRESS_STRING = shortName(address.getAdminArea(), "省") + shortName(address.getLocality(), "市")
                        + shortName(address.getSubLocality(), "县");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null parts become empty strings. For example, ("临沂市", "市") gives "临沂" and ("临沭县", "县") gives
     * "临沭". A name without the suffix is returned unchanged.
     */
    private static String shortName(String name, String suffix) {
        if (name == null) {
            return "";
        }
        return name.endsWith(suffix) ? name.substring(0, name.length() - suffix.length()) : name;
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
