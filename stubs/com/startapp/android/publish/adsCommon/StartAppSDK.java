// Stand-in for the StartApp ad SDK (an ad service that is not rebuilt here): see README.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
  private StartAppSDK() {}

  /** Nothing to set up: the stand-in serves every ad from this process. */
  public static void init(Context context, String appId, boolean returnAdsEnabled) {}
}
