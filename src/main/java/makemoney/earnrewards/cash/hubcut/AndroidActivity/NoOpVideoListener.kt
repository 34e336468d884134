/*
 * Provides one shared video listener, whose completion callback does nothing, for the rewarded ad
 * to use before loading.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity

import com.startapp.android.publish.adsCommon.VideoListener

internal class NoOpVideoListener private constructor() : VideoListener {
    override fun onVideoCompleted() {}

    companion object {
        val instance = NoOpVideoListener()
    }
}
