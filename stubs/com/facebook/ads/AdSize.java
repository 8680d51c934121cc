// Stand-in for the Facebook Audience Network SDK (not served here; ad services are not rebuilt).
// It loads no ad: with no network every load fails and is reported to the listener.
package com.facebook.ads;

public enum AdSize {
	BANNER_HEIGHT_50
}
