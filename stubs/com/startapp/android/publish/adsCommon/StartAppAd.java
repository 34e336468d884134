// Stand-in for the StartApp ad SDK (an ad service that is not rebuilt here): see README.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Every load succeeds at once. Showing a loaded rewarded video plays it to its end; an ad shown
 * with a display listener is displayed, then hidden.
 */
public class StartAppAd extends Ad {
  public enum AdMode { REWARDED_VIDEO }

  private AdMode loaded;
  private VideoListener videoListener;

  public StartAppAd(Context context) {}

  public void setVideoListener(VideoListener videoListener) {
    this.videoListener = videoListener;
  }

  public boolean loadAd(AdMode mode, AdEventListener listener) {
    loaded = mode;
    listener.onReceiveAd(this);
    return true;
  }

  public boolean showAd() {
    if (loaded == null) return false;
    AdMode shown = loaded;
    loaded = null;
    if (shown == AdMode.REWARDED_VIDEO && videoListener != null) videoListener.onVideoCompleted();
    return true;
  }

  public boolean showAd(AdDisplayListener listener) {
    listener.adDisplayed(this);
    listener.adHidden(this);
    return true;
  }
}
