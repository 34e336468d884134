/*
 * Shows a StartApp ad through one shared StartAppAd field. Each showAd call builds a new instance
 * for the given context, stores it, and displays it with an AdCallback whose four callbacks do
 * nothing.
 */
package unnamed

import android.content.Context
import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener

object AdManager {

    val appId: String = "YOUR_STARTAPP_APP_ID"

    /**
     * Set only by showAd; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startAppAd: StartAppAd

    fun showAd(context: Context) {
        startAppAd = StartAppAd(context)
        startAppAd.showAd(AdCallback())
    }

    class AdCallback internal constructor() : AdDisplayListener {
        override fun adHidden(ad: Ad) {
        }

        override fun adDisplayed(ad: Ad) {
        }

        override fun adClicked(ad: Ad) {
        }

        override fun adNotDisplayed(ad: Ad) {
        }
    }
}
