// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

/**
 * An interface here; the SDK's is an abstract class.
 */
public interface FullScreenContentCallback {
	void onAdDismissedFullScreenContent();
	void onAdFailedToShowFullScreenContent(AdError adError);
	void onAdShowedFullScreenContent();
}
