// Stand-in for the ad service's AdError: what InterstitialAd.loadAd hands to onError when it serves
// no ad.
package com.facebook.ads;

public class AdError {
}
