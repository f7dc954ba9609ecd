// Stand-in for Google Mobile Ads (no ad network here): the one banner size the game asks for.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
