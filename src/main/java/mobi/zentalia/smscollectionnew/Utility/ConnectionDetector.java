/*
 * Reports whether the device has an active network: the connectivity service returns network info,
 * and any non-null answer counts as connected.
 */
package mobi.zentalia.smscollectionnew.Utility;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectionDetector {

    public static boolean isConnectingToInternet(Context _context){
        ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return connectivityManager.getActiveNetworkInfo() != null;
    }
}
