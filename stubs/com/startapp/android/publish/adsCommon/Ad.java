// Stand-in for the StartApp ad SDK (an ad service that is not rebuilt here): see README.
package com.startapp.android.publish.adsCommon;

public class Ad {}
