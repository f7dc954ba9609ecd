// Stand-in for Google Mobile Ads (no ad network here): callbacks that are never fired.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
