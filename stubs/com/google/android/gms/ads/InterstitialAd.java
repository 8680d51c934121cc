// Stand-in for Google Mobile Ads (the old API; ad services are not rebuilt).
// It loads no ad: with no network, onAdLoaded is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "loadAd: AdMob interstitial " + adUnitId);
	}

	public void show() {
		Log.i("InterstitialAd", "show: AdMob interstitial " + adUnitId);
	}
}
