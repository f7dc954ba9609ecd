// Stand-in for the AdBuddiz SDK (no ad network here): why an ad was not shown.
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizError {
	NO_MORE_AVAILABLE_ADS
}
