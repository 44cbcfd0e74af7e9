// Stand-in for the ad service's Ad: an ad service is not rebuilt here (see InterstitialAd).
package com.facebook.ads;

public interface Ad {
}
