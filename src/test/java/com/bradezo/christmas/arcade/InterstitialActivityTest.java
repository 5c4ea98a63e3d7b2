/*
 * Robolectric tests for InterstitialActivity's ad logic, run against the stub ad SDK and checked
 * through what the activity logs. The activity's ad state is static: AdmobInterstitial,
 * CountToNextInterstitialShow, mLastInterstitialTime and AdMobInterstitialId. That state outlives
 * each test, so every test first sets the fields it depends on.
 */
package com.bradezo.christmas.arcade;

import static com.bradezo.christmas.arcade.InterstitialActivity.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialActivityTest {
	InterstitialActivity activity;

	@Before
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bradezo.christmas.arcade");
		// Builds whatever activity the manifest's launcher intent names and takes it through the
		// lifecycle with setup(); the cast fails unless that activity is InterstitialActivity.
		activity = (InterstitialActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup().get();
	}

	boolean logged(String tag, String message) {
		// Matches a substring of any message logged under the tag, so a test needs only a fragment
		// of the text.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(message));
	}

	@Test
	public void startSetsLayoutAndLoadsAnAd() {
		assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		assertNotNull(AdmobInterstitial);
	}

	@Test
	public void malformedIdFailsToLoad() {
		String id = AdMobInterstitialId;
		// The stub's pattern needs 16 and 10 digits, so this id fails to load with code 1; the old
		// id is put back before the asserts so a failure cannot leak it.
		AdMobInterstitialId = "ca-app-pub-1/2";
		activity.loadInterstitialAd();
		AdMobInterstitialId = id;
		assertNull(AdmobInterstitial);
		assertTrue(logged("TAG", "domain: com.google.android.gms.ads, code: 1, message: Invalid"));
	}

	@Test
	public void showsOnEveryThirdCallOrOnceThePeriodHasPassed() {
		// Setting the time to now keeps the period from expiring, so only the count can trigger
		// the first three calls.
		mLastInterstitialTime = SystemClock.elapsedRealtime();
		CountToNextInterstitialShow = 3;
		activity.ShowInterstitial();
		activity.ShowInterstitial();
		assertFalse(logged("TAG", "shown"));
		activity.ShowInterstitial();
		assertTrue(logged("TAG", "shown"));
		assertEquals(3, CountToNextInterstitialShow);
		ShadowLog.clear();
		// Under Robolectric this moves the fake clock forward by one full period without real
		// waiting, so this call must show on elapsed time alone.
		SystemClock.sleep(InterstitialShowPeriod);
		activity.ShowInterstitial();
		assertTrue(logged("TAG", "shown"));
	}

	@Test
	public void showWithNoAdRequestsOne() {
		AdmobInterstitial = null;
		CountToNextInterstitialShow = 1;
		activity.ShowInterstitial();
		assertTrue(logged(TAG, "did not load"));
		assertNotNull(AdmobInterstitial);
	}

	@Test
	public void dismissedAdIsReplacedAndFailedShowDropsIt() {
		InterstitialAd shown = AdmobInterstitial;
		// The stub calls shown and then dismissed at once, so the test expects the activity's
		// dismiss handling to have stored a new ad.
		shown.show(activity);
		assertNotNull(AdmobInterstitial);
		assertNotSame(shown, AdmobInterstitial);
		// Finishing makes isFinishing true, which sends the stub's show down the failed-to-show
		// path.
		activity.finish();
		AdmobInterstitial.show(activity);
		assertTrue(logged("TAG", "failed to show"));
		assertNull(AdmobInterstitial);
	}
}
