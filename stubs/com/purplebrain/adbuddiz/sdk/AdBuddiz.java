// Stand-in for the AdBuddiz SDK (no ad network here): caching does nothing and showAd always
// reports didFailToShowAd to the delegate.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public class AdBuddiz {
	private static AdBuddizDelegate delegate;

	public static void cacheAds(Activity activity) {
	}

	public static void setDelegate(AdBuddizDelegate d) {
		delegate = d;
	}

	public static void showAd(Activity activity) {
		if (delegate != null)
			delegate.didFailToShowAd(AdBuddizError.NO_MORE_AVAILABLE_ADS);
	}
}
