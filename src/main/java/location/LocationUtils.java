/*
 * Updates the stored position only when coarse location permission is granted. The last known
 * network fix, if there is one, is handed to a LocationHelper at once. Then one fresh network fix
 * is requested and delivered to the same helper on the main looper.
 */
package location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * 定位：先用最近一次的位置，再请求一次网络定位；结果经LocationHelper写入HttpParamValues
 */
public class LocationUtils {

    public static void getLocation(Context context) {
        // Without the permission, the method returns without touching HttpParamValues, so earlier
        // coordinates and the earlier address stay in place.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationHelper helper = new LocationHelper(context, manager);
        Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (last != null) {
            helper.onLocationChanged(last);
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // The single update is only requested while the network provider is enabled; otherwise
            // the last known fix, if any, is all that gets stored.
            manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, helper, context.getMainLooper());
        }
    }
}
