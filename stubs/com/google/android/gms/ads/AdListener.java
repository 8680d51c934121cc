// Stand-in for Google Mobile Ads (the old API; ad services are not rebuilt).
// It loads no ad: with no network, onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
