/*
 * Stand-in for the ad service (com.facebook.ads), which is not rebuilt here: no ad is ever loaded.
 */
package com.facebook.ads;

public interface InterstitialAdListener {

	void onAdClicked(Ad ad);

	void onAdLoaded(Ad ad);

	void onError(Ad ad, AdError error);

	void onInterstitialDismissed(Ad ad);

	void onInterstitialDisplayed(Ad ad);
}
