/*
 * Checks, through the system connectivity service, whether an active network exists and is
 * connected.
 */
package jo.com.ase.asenews.Tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStatus {
    Context _Context;

    public NetStatus(Context vContext) {
        _Context = vContext;
    }

    public boolean isNetworkAvailable () {
        ConnectivityManager cm = (ConnectivityManager)_Context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni=cm.getActiveNetworkInfo();
        // Null means there is no active network, which counts as unavailable.
        return ni!=null&&ni.isConnected();

    }
}
