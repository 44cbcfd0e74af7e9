// Stand-in for the ad service's InterstitialAd. An ad service is not rebuilt and there is no ad
// network here: loadAd serves no ad and tells the listener so through onError, and show has
// nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null)
			listener.onError(this, new AdError());
	}

	public boolean show() {
		return false;
	}
}
