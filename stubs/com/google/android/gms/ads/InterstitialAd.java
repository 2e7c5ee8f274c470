// Stand-in for the Google Mobile Ads SDK: no ad service is reached. Every load succeeds at once,
// and showing only logs and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private AdListener adListener = new AdListener() {
	};

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		// Calls back before loadAd returns; the SDK calls back asynchronously.
		adListener.onAdLoaded();
	}

	public void show() {
		Log.i("InterstitialAd", "interstitial shown");
		adListener.onAdOpened();
	}
}
