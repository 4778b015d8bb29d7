/*
 * Stand-in for the ad service (com.facebook.ads), which is not rebuilt here: no ad is ever loaded.
 */
package com.facebook.ads;

public enum AdSize {
	BANNER_HEIGHT_50, BANNER_HEIGHT_90
}
