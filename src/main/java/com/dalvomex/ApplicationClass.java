/*
 * Holds a single app-wide interstitial ad that activities create, load and show through it.
 * createNewIntersitial must run before loadAd or any use of getInterstitial, because the field
 * starts out null.
 */
package com.dalvomex;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ApplicationClass extends Application {

	private InterstitialAd interstitial;

	@Override
	public void onCreate() {
		super.onCreate();

	}

	public void createNewIntersitial(Activity activity)
	{

		// Each call replaces the previous interstitial with a new one.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

	}

	/**
	 * Requests an ad for the current interstitial and throws NullPointerException if
	 * createNewIntersitial has not run yet.
	 */
	public void loadAd()
	{
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.

		interstitial.loadAd(adRequest);

	}
	public InterstitialAd getInterstitial() 
	{
		return interstitial;
	}

	public void setInterstitial(InterstitialAd interstitial)
	{
		this.interstitial = interstitial;
	}

}
