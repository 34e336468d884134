/*
 * Starts the StartApp ad SDK with AdManager's app id when the application process is created.
 */
package makemoney.earnrewards.cash.hubcut.AndroidAppClass

import android.app.Application

import com.startapp.android.publish.adsCommon.StartAppSDK

import unnamed.AdManager

class HubCut_AppActivity : Application() {
    override fun onCreate() {
        super.onCreate()
        StartAppSDK.init(this, AdManager.appId, true)
    }

}
