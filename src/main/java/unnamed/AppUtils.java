package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * appsUrl is not final: StartScreensTest assigns it to send fetches to its loopback server.
 */
public class AppUtils {
    /**
     * Address of the app-list JSON. It points at this machine's app-list server unless the
     * system property laz.appsUrl names another.
     */
    public static String appsUrl = System.getProperty("laz.appsUrl", "http://localhost:8000/apps.json");

    /**
     * True when an active network is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, so the null check must stay first.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
