/*
 * Stand-in for the ad service (com.facebook.ads), which is not rebuilt here: no ad is ever loaded.
 */
package com.facebook.ads;

public class AdError {
}
