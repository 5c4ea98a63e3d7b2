// Stand-in for the Google Mobile Ads SDK: an id of the real shape loads at once; a shown ad closes at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.*;

public class InterstitialAd {
	static final String DOMAIN = "com.google.android.gms.ads";
	FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
		if (adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}")) {
			loadCallback.onAdLoaded(new InterstitialAd());
		} else {
			loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id: " + adUnitId, DOMAIN));
		}
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	/**
	 * With no callback set this throws; the SDK shows the ad without one.
	 */
	public void show(Activity activity) {
		if (activity.isFinishing()) {
			callback.onAdFailedToShowFullScreenContent(new AdError(3, "App not in foreground", DOMAIN));
		} else {
			callback.onAdShowedFullScreenContent();
			callback.onAdDismissedFullScreenContent();
		}
	}
}
