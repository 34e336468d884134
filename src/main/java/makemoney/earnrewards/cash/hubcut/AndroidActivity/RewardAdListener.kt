/*
 * Handles the rewarded video load that the spin screen starts. Once an ad arrives it shows the
 * held StartAppAd and hides the progress dialog; on failure it only hides the dialog.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

import unnamed.ProgressDialog

internal class RewardAdListener(private val startAppAd: StartAppAd) : AdEventListener {
    override fun onReceiveAd(ad: Ad) {
        startAppAd.showAd()
        ProgressDialog.hide()
    }

    override fun onFailedToReceiveAd(ad: Ad) {
        ProgressDialog.hide()
    }
}
