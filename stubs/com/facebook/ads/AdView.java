// Stand-in for the Facebook Audience Network SDK (not served here; ad services are not rebuilt).
// It loads no ad: with no network every load fails and is reported to the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
	private final String placementId;
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		this.placementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Log.i("AdView", "loadAd: Facebook banner " + placementId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onError(AdView.this, new AdError("No network"));
			}
		});
	}

	public void destroy() {
		Log.i("AdView", "destroy: Facebook banner " + placementId);
	}
}
