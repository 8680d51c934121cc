// Stand-in for the Facebook Audience Network SDK (not served here; ad services are not rebuilt).
// It loads no ad: with no network every load fails and is reported to the listener.
package com.facebook.ads;

public interface AdListener {
	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);
}
