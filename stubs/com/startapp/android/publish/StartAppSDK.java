// Stand-in for the StartApp SDK (ad services are not rebuilt): it shows no ad, and logs each call.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(Context context, String appId, boolean returnAds) {
		Log.i("StartAppSDK", "init: " + appId);
	}
}
