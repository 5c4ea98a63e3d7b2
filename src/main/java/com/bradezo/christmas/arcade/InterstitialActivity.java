package com.bradezo.christmas.arcade;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialActivity extends Activity {
	public static InterstitialAd AdmobInterstitial;
	public static String AdMobInterstitialId = "ca-app-pub-0000000000000000/0000000000";
	public static final String TAG = "ADMOB::";
	public static long mLastInterstitialTime;
	/**
	 * Milliseconds, compared against elapsedRealtime, so changing the wall clock does not affect
	 * it; 60 * 1000 is 60 seconds.
	 */
	public static long InterstitialShowPeriod = 60 * 1000;

	public void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(this, AdMobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// The AdmobInterstitial reference will be null until
				// an ad is loaded.
				AdmobInterstitial = interstitialAd;
				Log.i(TAG, "Interstitial Ad Loaded");
				interstitialAd.setFullScreenContentCallback(
						new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								AdmobInterstitial = null;
								Log.d("TAG", "The interstitial ad was dismissed.");
								// Reloads right after dismissal so a later show finds a ready ad.
								loadInterstitialAd();
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								AdmobInterstitial = null;
								Log.d("TAG", "The interstitial ad failed to show.");
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
								Log.d("TAG", "The interstitial ad was shown.");
							}
						});
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Handle the error
				Log.i(TAG, loadAdError.getMessage());

				AdmobInterstitial = null;

				String error =
						String.format(
								"domain: %s, code: %d, message: %s",
								loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
				Log.d("TAG", "The interstitial ad failed to load with error:" + error);
			}
		});
	}

	public void ShowInterstitial()
	{
		// Show on every third call or once the show period has elapsed
		if (--CountToNextInterstitialShow == 0 || SystemClock.elapsedRealtime() - mLastInterstitialTime >= InterstitialShowPeriod) {
			// Both gates reset together, so after any show the next needs three more calls or
			// another full period.
			mLastInterstitialTime = SystemClock.elapsedRealtime();
			CountToNextInterstitialShow = 3;

			try {
				// The ad is shown and reloaded on the UI thread, so ShowInterstitial can be called
				// from other threads.
				runOnUiThread(new Runnable() {
					public void run() {
						if (AdmobInterstitial != null) {
							AdmobInterstitial.show(InterstitialActivity.this);
						} else {
							Log.i(TAG, "Interstitial Ad did not load");
						}
						// A new load is requested every time the gate passes, whether or not an ad
						// was shown.
						loadInterstitialAd();
					}
				});
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts at 3, so without the time gate the third call shows.
	 */
	public static int CountToNextInterstitialShow = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interstitial);

		loadInterstitialAd();
	}

	@Override
	protected void onDestroy() {
		AdmobInterstitial = null;
		super.onDestroy();
	}
}
