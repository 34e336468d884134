/*
 * Runs a StartApp ad as soon as it loads and hides ProgressDialog; a failed load only hides
 * ProgressDialog, so either outcome ends the wait.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

import unnamed.ProgressDialog

class AdRewardListener : AdEventListener {
    private var startAppAd: StartAppAd

    constructor(startAppAd: StartAppAd) {
        this.startAppAd = startAppAd
    }

    override fun onReceiveAd(ad: Ad) {
        startAppAd.showAd()
        ProgressDialog.hide();
    }

    override fun onFailedToReceiveAd(ad: Ad) {
        ProgressDialog.hide();
    }
}
