package dranonex.com.yichatong.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import dranonex.com.yichatong.db.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** initlocation() takes one fix from the device's location providers and keeps it for the shop lists. */
@RunWith(RobolectricTestRunner.class)
public class InitLocationTest {

    @Test
    public void storesTheDevicesFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.67);
        fix.setLongitude(104.06);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);

        MyApplication.getApplication().initlocation();
        for (int i = 0; i < 100 && DataBase.getString("lat").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("30.67", DataBase.getString("lat"));
        assertEquals("104.06", DataBase.getString("lon"));
    }
}
