// Stand-in for the StartApp SDK (ad services are not rebuilt): it shows no ad, and logs each call.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void loadAd() {
		Log.i("StartAppAd", "loadAd: interstitial");
	}

	public boolean showAd() {
		Log.i("StartAppAd", "showAd: interstitial");
		return false;
	}

	public void onResume() {
		Log.i("StartAppAd", "onResume");
	}

	public void onPause() {
		Log.i("StartAppAd", "onPause");
	}
}
