/*
 * Checks connectivity through the system ConnectivityManager, and shows a long error-style custom
 * toast when there is no connection.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

object NetworkUtils {

    fun isNetworkAvailable(context: Context): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        // No active network gives false; a network that is still connecting counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    fun showNoInternetToast(context: Context) {
        CustomToast.makeToast(context, "Please Check Your Internet Connection",
                Toast.LENGTH_LONG, CustomToast.errorType, true).show()
    }
}
