/*
 * Stand-in for the ad service (com.facebook.ads), which is not rebuilt here: no ad is ever loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view where the banner would be. */
public class AdView extends View implements Ad {

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void loadAd() {
	}
}
