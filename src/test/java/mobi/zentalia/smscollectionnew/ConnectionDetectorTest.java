/*
 * Checks that ConnectionDetector.isConnectingToInternet reports a connection only while the
 * Robolectric-shadowed ConnectivityManager has an active network.
 */
package mobi.zentalia.smscollectionnew;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import mobi.zentalia.smscollectionnew.Utility.ConnectionDetector;

@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

    @Test
    public void connectedOnlyWithAnActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow of this system service decides what the detector sees, so no real network is
        // needed.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is made the active one, the case that must yield true.
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(ConnectionDetector.isConnectingToInternet(context));
        // With no active network info at all, the same context must yield false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(ConnectionDetector.isConnectingToInternet(context));
    }
}
