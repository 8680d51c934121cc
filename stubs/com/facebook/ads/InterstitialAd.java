// Stand-in for the Facebook Audience Network SDK (not served here; ad services are not rebuilt).
// It loads no ad: with no network every load fails and is reported to the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Log.i("InterstitialAd", "loadAd: Facebook interstitial " + placementId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onError(InterstitialAd.this, new AdError("No network"));
			}
		});
	}

	public boolean isAdLoaded() {
		return false;
	}

	public boolean show() {
		Log.i("InterstitialAd", "show: Facebook interstitial " + placementId);
		return false;
	}

	public void destroy() {
		Log.i("InterstitialAd", "destroy: Facebook interstitial " + placementId);
	}
}
